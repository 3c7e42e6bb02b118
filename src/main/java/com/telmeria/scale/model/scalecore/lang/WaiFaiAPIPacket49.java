/*
 * Wraps a CMD49 packet and, for ASSIGN or REPLY, decodes its five parameters in a fixed order:
 * focus sensor, maximum sensor count, summing mode focus, summing mode and reroute mode. The last
 * three are converted from integers through each enum type's parseValue. A QUERY must carry no
 * parameters and leaves every decoded field null. Decoding happens once in the constructor, the
 * getters return the cached values, and getPacket exposes the wrapped generic packet. Equality and
 * hashing cover the packet and all five fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.RerouteModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeFocusEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket49 {

	/**
	 * Wai-Fai Packet code
	 */
	private WaiFaiAPIPacket packet;
	
	/**
	 * focusSensor
	 */
	private Integer focusSensor;
	
	/**
	 * MaxNumSensor
	 */
	private Integer MaxNumSensor;
	
	/**
	 * Summing Mode Focus
	 */
	private SummingModeFocusEnum summingModeFocus;

	/**
	 * Summing Mode
	 */
	private SummingModeEnum summingMode;
	
	/**
	 * Reroute Mode
	 */
	private RerouteModeEnum rerouteMode;
	
	/**
	 * Create a WaiFaiAPIPacket49 from a generic WaiFaiAPIPacket
	 * @param packet the generic packet to use as base
	 */
	public WaiFaiAPIPacket49(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		
		if (packet.getCommandIDEnum() != CmdID.CMD49) {
			throw new IllegalArgumentException("Invalid command ID.");
		}
		// QUERY needs zero parameters and ASSIGN and REPLY need exactly five, while INDEXED, RESET
		// and ACTION throw before the packet field is set.
		switch (packet.getCmdAttribute()) {
		case QUERY:
			if (packet.getParameters().length != 0) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			break;
		case ASSIGN:
		case REPLY:
			if (packet.getParameters().length != 5) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			// Any parameter that fails integer parsing has its NumberFormatException rethrown as
			// IllegalArgumentException, so one malformed field rejects the whole packet.
			try {
				this.focusSensor = packet.getParameterAsInteger(0);
				this.MaxNumSensor = packet.getParameterAsInteger(1);
				this.summingModeFocus = SummingModeFocusEnum.parseValue(packet.getParameterAsInteger(2));
				this.summingMode = SummingModeEnum.parseValue(packet.getParameterAsInteger(3));
				this.rerouteMode = RerouteModeEnum.parseValue(packet.getParameterAsInteger(4));
		
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(e);
			}
			
			break;
		case INDEXED:
		case RESET:
		case ACTION:
			throw new IllegalArgumentException("Unexpected attribute.");
		}
		
		this.packet = packet;
	}
	
	public WaiFaiAPIPacket getPacket() {
		return packet;
	}

	public Integer getFocusSensor() {
		return focusSensor;
	}
	
	public Integer getMaxNumSensor() {
		return MaxNumSensor;
	}
	
	public SummingModeFocusEnum getSummingModeFocus() {
		return summingModeFocus;
	}
	
	public SummingModeEnum getSummingMode() {
		return summingMode;
	}
	
	public RerouteModeEnum getRerouteMode() {
		return rerouteMode;
	}
	
	public int hashCode() {
		// The hash is seeded with 7 and multiplied by 89 per field, and a null field adds 0, so
		// for a QUERY only the packet hash varies the result.
		int hash = 7;
		hash = 89 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 89 * hash + (this.focusSensor != null ? this.focusSensor.hashCode() : 0);
		hash = 89 * hash + (this.MaxNumSensor != null ? this.MaxNumSensor.hashCode() : 0);
		hash = 89 * hash + (this.summingModeFocus != null ? this.summingModeFocus.hashCode() : 0);
		hash = 89 * hash + (this.summingMode != null ? this.summingMode.hashCode() : 0);
		hash = 89 * hash + (this.rerouteMode != null ? this.rerouteMode.hashCode() : 0);
		return hash;
	}

	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		final WaiFaiAPIPacket49 other = (WaiFaiAPIPacket49) obj;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.focusSensor != other.focusSensor && (this.focusSensor == null || !this.focusSensor.equals(other.focusSensor))) {
			return false;
		}
		if (this.MaxNumSensor != other.MaxNumSensor && (this.MaxNumSensor == null || !this.MaxNumSensor.equals(other.MaxNumSensor))) {
			return false;
		}
		// The three mode fields are compared with != on references, so they match only when both
		// hold the same instance or both are null.
		if ((this.summingModeFocus != other.summingModeFocus)) {
			return false;
		}
		if ((this.summingMode != other.summingMode)) {
			return false;
		}
		if ((this.rerouteMode != other.rerouteMode)) {
			return false;
		}
		return true;
	}
}
