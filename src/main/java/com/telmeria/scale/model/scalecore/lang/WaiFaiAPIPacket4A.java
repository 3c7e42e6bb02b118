/*
 * Wraps a CMD4A packet and, for ASSIGN or INDEXED, decodes three integer parameters into a scan
 * list number, a remote device ID and a remote sensor ID. A QUERY must carry no parameters and
 * leaves these fields null. REPLY is rejected here, unlike the CMD48 and CMD49 types, which accept
 * it. The constructor validates and decodes once, and equality and hashing combine the wrapped
 * packet with all three fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket4A {

	/**
	 * Wai-Fai Packet code
	 */
	private WaiFaiAPIPacket packet;
	
	/**
	 * Scan List Number
	 */
	private Integer scanlistID;
	
	/**
	 * Remote Device ID
	 */
	private DeviceID remoteDeviceID;
	
	/**
	 * Remote Sensor ID
	 */
	private Integer remoteSensorID;
	
	/**
	 * Create a WaiFaiAPIPacket4A from a generic WaiFaiAPIPacket
	 * @param packet the generic packet to use as base
	 */
	public WaiFaiAPIPacket4A(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		
		if (packet.getCommandIDEnum() != CmdID.CMD4A) {
			throw new IllegalArgumentException("Invalid command ID.");
		}
		switch (packet.getCmdAttribute()) {
		case QUERY:
			if (packet.getParameters().length != 0) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			break;
		// ASSIGN and INDEXED share one layout of exactly three parameters.
		case ASSIGN:
		case INDEXED:
			if (packet.getParameters().length != 3) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			try {
				this.scanlistID			= packet.getParameterAsInteger(0);
				// The second parameter is parsed as an integer and wrapped in a DeviceID, while
				// the first and third stay plain Integers.
				this.remoteDeviceID		= new DeviceID(packet.getParameterAsInteger(1));
				this.remoteSensorID		= packet.getParameterAsInteger(2);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(e);
			}
			
			break;
		case REPLY:
		case RESET:
		case ACTION:
			throw new IllegalArgumentException("Unexpected attribute.");
		}
		
		this.packet = packet;
	}
	
	public Integer getScanlistID() {
		return scanlistID;
	}
	
	public DeviceID getRemoteDeviceID() {
		return remoteDeviceID;
	}

	public Integer getRemoteSensorID() {
		return remoteSensorID;
	}
	
	public int hashCode() {
		// The hash uses seed 3 and multiplier 97, with a null field adding 0. For example, three
		// null fields and a packet hash of 1 give 97 * 3 + 1 = 292, then 292 * 97 * 97 * 97 =
		// 266500516.
		int hash = 3;
		hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 97 * hash + (this.scanlistID != null ? this.scanlistID.hashCode() : 0);
		hash = 97 * hash + (this.remoteDeviceID != null ? this.remoteDeviceID.hashCode() : 0);
		hash = 97 * hash + (this.remoteSensorID != null ? this.remoteSensorID.hashCode() : 0);
		return hash;
	}

	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		final WaiFaiAPIPacket4A other = (WaiFaiAPIPacket4A) obj;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.scanlistID != other.scanlistID && (this.scanlistID == null || !this.scanlistID.equals(other.scanlistID))) {
			return false;
		}
		if ((this.remoteDeviceID != other.remoteDeviceID && (this.remoteDeviceID == null || !this.remoteDeviceID.equals(other.remoteDeviceID)))) {
			return false;
		}
		if ((this.remoteSensorID != other.remoteSensorID && (this.remoteSensorID == null || !this.remoteSensorID.equals(other.remoteSensorID)))) {
			return false;
		}
		return true;
	}
}
