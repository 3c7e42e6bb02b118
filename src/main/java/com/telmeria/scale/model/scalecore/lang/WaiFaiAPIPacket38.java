/*
 * Validates a CMD38 packet and parses its parameters into a sensor ID, plus an LC bridge status
 * for the INDEXED form. QUERY needs one parameter and INDEXED needs two. Any other listed
 * attribute is rejected. A NumberFormatException raised while parsing is rethrown as
 * IllegalArgumentException, so callers handle one exception type for bad input. The getters return
 * the parsed fields, and equals and hashCode compare the packet together with both parsed values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.LCBridgeStatusEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket38 {
	
	private WaiFaiAPIPacket packet;
	private Integer sensorID;
	/**
	 * This field is set only on the INDEXED path, so it stays null for a QUERY packet.
	 */
	private LCBridgeStatusEnum lcbstat;
	
	public WaiFaiAPIPacket38(WaiFaiAPIPacket packet) {
		
		ArgsValidation.checkforNull(packet);
		if (packet.getCommandIDEnum() != CmdID.CMD38) {
			throw new IllegalArgumentException("Invalid command ID.");
		}

		switch (packet.getCmdAttribute()) {
			
		// A query carries only the sensor ID.
		case QUERY:
			if (packet.getParameters().length != 1) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			
			try{
				sensorID = packet.getParameterAsInteger(0);
			} 
			catch (NumberFormatException e){
					throw new IllegalArgumentException(e);
			}
			break;
			
		// The layout is index 0 for the sensor ID and index 1 for the integer status code passed
		// to LCBridgeStatusEnum.parseValue.
		case INDEXED:
			if (packet.getParameters().length != 2) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			
			try{
				sensorID = packet.getParameterAsInteger(0);
				// The code is first read as an integer and then mapped. For example, "2" becomes 2
				// before the enum lookup.
				lcbstat = LCBridgeStatusEnum.parseValue(packet.getParameterAsInteger(1));
			} 
			catch (NumberFormatException e){
					throw new IllegalArgumentException(e);
			}
			break;
			
		case ASSIGN:
		case REPLY:
		case RESET:
		case ACTION:
			throw new IllegalArgumentException("Unexpected attribute.");
		}
		this.packet = packet;
	}
	
	public Integer getSensorID(){
		return this.sensorID;
	}
	
	/**
	 * Returns the value parsed from parameter 1, or null when the packet was a QUERY.
	 */
	public LCBridgeStatusEnum getInputStatus(){
		return this.lcbstat;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Example with packet hash p, sensor ID 3 and a null status: 7 * 23 + p = 161 + p, then
		// times 23 plus 3 gives 3706 + 23p, then times 23 plus 0 gives 85238 + 529p. Int overflow
		// wraps silently.
		hash = 23 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 23 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
		hash = 23 * hash + (this.lcbstat != null ? this.lcbstat.hashCode() : 0);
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
		final WaiFaiAPIPacket38 packet = (WaiFaiAPIPacket38) o;
		if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
			return false;
		}
		if (this.sensorID != packet.sensorID && (this.sensorID == null || !this.sensorID.equals(packet.sensorID))) {
			return false;
		}
        // Enum constants are compared by identity, which also treats two nulls as equal.
        if (this.lcbstat != packet.lcbstat) {
			return false;
		}
		return true;
	}
}
