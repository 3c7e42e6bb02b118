/*
 * Adds a database entity id to a configuration profile so that stored rows can be matched to
 * profiles held in memory.
 */
package com.telmeria.scale.model.scalecore.data.profile.manager;

import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.profile.ConfigProfile;

public class ConfigProfileEntity extends ConfigProfile {

	private int entityID;
	
	/**
	 * The entity id stays at the int default of 0 here, while the two-argument constructor sets it
	 * to -1.
	 */
	public ConfigProfileEntity( String profileID ) {
		super( profileID );
	}
	
	public ConfigProfileEntity( String profileID, SCConfigurationModel configModel ) {
		super( profileID, configModel );
		// -1 marks a profile that is not yet stored; a successful DAO insert replaces it with the
		// generated key.
		entityID = -1;
	}
	
	public int getEntityID() {
		return entityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}
}
