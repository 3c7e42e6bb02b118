/*
 * Validates a WaiFaiAPIPacket carrying command 1E and decodes its parameters into a sensor ID, a
 * SensorFeaturesBF bit field, a cnvSpeed value and a SensorTypeEnum. A QUERY carries only the
 * sensor ID, and INDEXED and ASSIGN carry all four. REPLY, ACTION and RESET throw
 * IllegalArgumentException. After a QUERY, features, cnvSpeed and type are left null.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket1E {
	
	private WaiFaiAPIPacket packet;
	/**
	 * Sensor ID from parameter 0, set for every accepted attribute and returned by getSensorID.
	 */
	private Integer sid;
	private SensorFeaturesBF features;
	private Integer cnvSpeed;
	private SensorTypeEnum type;
	
	public WaiFaiAPIPacket1E(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD1E)
			throw new IllegalArgumentException("Invalid command ID.");
		switch(packet.getCmdAttribute()) {
			case QUERY:
				if(packet.getParameters().length != 1)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					sid = packet.getParameterAsInteger(0);
				}
				catch (NumberFormatException ex) {
					// The parse failure becomes the cause of a new IllegalArgumentException, with
					// no packet text in the message, unlike the 1B, 1C and 1D decoders.
					throw new IllegalArgumentException(ex);
				}
				break;
			case REPLY:
				throw new IllegalArgumentException("Unexpected attribute.");
			case INDEXED:
			case ASSIGN:
				// Positions are fixed: sensor ID, feature bit field, cnvSpeed, sensor type.
				if(packet.getParameters().length != 4)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					sid = packet.getParameterAsInteger(0);
					// Parameter 1 is kept as a feature bit field and parameter 3 is mapped to a
					// sensor type through parseValue, while parameter 2 stays a raw integer.
					features = new SensorFeaturesBF(packet.getParameterAsInteger(1));
					cnvSpeed = packet.getParameterAsInteger(2);
					type = SensorTypeEnum.parseValue(packet.getParameterAsInteger(3));
				}
				catch (NumberFormatException ex) {
					throw new IllegalArgumentException(ex);
				}
				break;
			case ACTION:
			case RESET:
				throw new IllegalArgumentException("Unexpected attribute.");
		}
		this.packet = packet;
	}
	
	public Integer getSensorID() {
		return sid;
	}

	public SensorFeaturesBF getFeatures() {
		return features;
	}

	/**
	 * Returns the cnvSpeed field as it stands.
	 */
	public Integer getCnvSpeed() {
		return cnvSpeed;
	}

	public SensorTypeEnum getSensorType() {
		return type;
	}

	@Override
	public int hashCode() {
		int hash = 5;
		// Seed 5, multiplier 23, null counting as 0; for sid 4 this step adds 4, since an Integer
		// hashes to its value.
		hash = 23 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 23 * hash + (this.sid != null ? this.sid.hashCode() : 0);
		hash = 23 * hash + (this.features != null ? this.features.hashCode() : 0);
		hash = 23 * hash + (this.cnvSpeed != null ? this.cnvSpeed.hashCode() : 0);
		hash = 23 * hash + (this.type != null ? this.type.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		final WaiFaiAPIPacket1E other = (WaiFaiAPIPacket1E) o;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.sid != other.sid && (this.sid == null || !this.sid.equals(other.sid))) {
			return false;
		}
		if (this.features != other.features && (this.features == null || !this.features.equals(other.features))) {
			return false;
		}
		if (this.cnvSpeed != other.cnvSpeed && (this.cnvSpeed == null || !this.cnvSpeed.equals(other.cnvSpeed))) {
			return false;
		}
		// Sensor type is compared by reference only.
		if (this.type != other.type) {
			return false;
		}
		return true;
	}
	
}
