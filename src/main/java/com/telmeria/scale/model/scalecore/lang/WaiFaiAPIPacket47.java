/*
 * Wraps a generic packet whose command ID is CMD47 after checking that it is an ASSIGN carrying
 * exactly one parameter, and exposes that parameter as a sensor ID. The constructor does all the
 * checking, while equality and hashing depend only on the wrapped packet.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket47 {

	/**
	 * Wai-Fai Packet code
	 */
	private WaiFaiAPIPacket packet;
	
	/**
	 * Create a WaiFaiAPIPacket47 from a generic WaiFaiAPIPacket
	 * @param packet the generic packet to use as base
	 */
	public WaiFaiAPIPacket47(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		
		if (packet.getCommandIDEnum() != CmdID.CMD47) {
			throw new IllegalArgumentException("Invalid command ID.");
		}
		// An ASSIGN with one parameter passes, and each attribute listed after it throws before
		// the packet field is set.
		switch (packet.getCmdAttribute()) {
		case ASSIGN:
			if (packet.getParameters().length != 1) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			
			break;
		case QUERY:
		case REPLY:
		case INDEXED:
		case RESET:
		case ACTION:
			throw new IllegalArgumentException("Unexpected attribute.");
		}
		
		this.packet = packet;
	}
	

	/**
	 * Reads index 0, the one parameter an ASSIGN must carry to pass the constructor.
	 */
	public String getSensorID() {
		return this.packet.getParameter(0);
	}
	
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		final WaiFaiAPIPacket47 other = (WaiFaiAPIPacket47) obj;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int hash = 5;
		// For example, a packet hash of 10 gives 73 * 5 + 10 = 375.
		hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);

		return hash;
	}
}
