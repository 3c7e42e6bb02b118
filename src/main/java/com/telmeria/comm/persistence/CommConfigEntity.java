/*
 * Abstract base for a communication configuration, holding an id, an identity string, an autostart
 * flag and a comm type. Equality and hashing cover exactly these four fields and also require the
 * same runtime class.
 */
package com.telmeria.comm.persistence;

import com.telmeria.comm.CommType;

public abstract class CommConfigEntity {

	public static final int COMMIDENTITY_MAXLENGTH = 100;

	protected int entityID;
	protected String commIdentity;
	protected boolean autostart;
	protected CommType commType;
        
	// Constructors
	public CommConfigEntity() {}
	/**
	 * Leaves entityID at its default of 0.
	 */
	public CommConfigEntity(String commIdentity, boolean autostart, CommType commType) {
		this.commIdentity = commIdentity;
		this.autostart = autostart;
		this.commType = commType;
	}
	public CommConfigEntity(int entityID, String commIdentity, boolean autostart, CommType commType) {
		this.entityID = entityID;
		this.commIdentity = commIdentity;
		this.autostart = autostart;
		this.commType = commType;
	}

	// Accessors
	public boolean isAutostart() {
		return autostart;
	}
	public void setAutostart(boolean autostart) {
		this.autostart = autostart;
	}
	public String getCommIdentity() {
		return commIdentity;
	}
	public void setCommIdentity(String commIdentity) {
		this.commIdentity = commIdentity;
	}
	public CommType getCommType() {
		return commType;
	}
	public void setCommType(CommType commType) {
		this.commType = commType;
	}
	public int getEntityID() {
		return entityID;
	}
	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Comparing runtime classes means two different subclasses never compare equal, even when
		// all four shared fields match; fields added by subclasses are not compared here.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final CommConfigEntity other = (CommConfigEntity) obj;
		if (this.entityID != other.entityID) {
			return false;
		}
		// Null-safe: two null identities are equal, but a null and a non-null one are not.
		if ((this.commIdentity == null) ? (other.commIdentity != null) : !this.commIdentity.equals(other.commIdentity)) {
			return false;
		}
		if (this.autostart != other.autostart) {
			return false;
		}
		if (this.commType != other.commType) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the same four fields that equals uses, so equal objects hash alike. With id 0,
		// a null identity, autostart false and a null type, the result is 7 times 53 to the fourth
		// power, which is 55233367.
		int hash = 7;
		hash = 53 * hash + this.entityID;
		hash = 53 * hash + (this.commIdentity != null ? this.commIdentity.hashCode() : 0);
		hash = 53 * hash + (this.autostart ? 1 : 0);
		hash = 53 * hash + (this.commType != null ? this.commType.hashCode() : 0);
		return hash;
	}

	@Override
	public String toString() {
		return "CommConfigEntity{" + "entityID=" + entityID + ", commIdentity=" + commIdentity + ", autostart=" + autostart + ", commType=" + commType + '}';
	}
        
       }
