/*
 * Validates a WaiFaiAPIPacket carrying command 1A and decodes its integer parameters into typed
 * fields, which the getters return. The constructor checks the command ID, then switches on the
 * command attribute. QUERY expects one parameter, the listener number. INDEXED and ASSIGN expect
 * six in a fixed order, and REPLY, ACTION and RESET are refused. Fields a QUERY does not carry
 * stay null, so callers must expect null from the other getters.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.ListenerModeEnum;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket1A {
	
	/**
	 * Source packet, kept by reference and stored only after decoding succeeds; it takes part in
	 * equals and hashCode.
	 */
	private WaiFaiAPIPacket packet;
	private Integer listenerNmbr;
	private DeviceID destID;
	private StreamTypeEnum streamType;
	private Integer sensorID;
	private ListenerModeEnum outputMode;
	private Integer interval;
	
	public WaiFaiAPIPacket1A(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD1A)
			throw new IllegalArgumentException("Invalid command ID.");
		switch(packet.getCmdAttribute()) {
			case QUERY:
				if(packet.getParameters().length != 1)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					// A non-numeric parameter raises NumberFormatException, which is rethrown
					// below as a plain IllegalArgumentException with the parse error as its cause.
					listenerNmbr = packet.getParameterAsInteger(0);
				}
				catch (NumberFormatException ex) {
					throw new IllegalArgumentException(ex);
				}
				break;
			case REPLY:
				throw new IllegalArgumentException("Unexpected attribute.");
			case INDEXED:
			case ASSIGN:
				// INDEXED shares the ASSIGN layout: 0 listener, 1 destination device, 2 stream
				// type code, 3 sensor, 4 output mode code, 5 interval.
				if(packet.getParameters().length != 6)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					listenerNmbr = packet.getParameterAsInteger(0);
					destID = new DeviceID(packet.getParameterAsInteger(1));
					streamType = StreamTypeEnum.parseValue(packet.getParameterAsInteger(2));
					sensorID = packet.getParameterAsInteger(3);
					outputMode = ListenerModeEnum.parseValue(packet.getParameterAsInteger(4));
					interval = packet.getParameterAsInteger(5);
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

	public Integer getListenerNmbr() {
		return listenerNmbr;
	}

	public DeviceID getDestID() {
		return destID;
	}

	public StreamTypeEnum getStreamType() {
		return streamType;
	}

	public Integer getSensorID() {
		return sensorID;
	}

	public ListenerModeEnum getOutputMode() {
		return outputMode;
	}

	public Integer getInterval() {
		return interval;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Each step multiplies by 37 and adds one field's hash, with null counting as 0. An
		// Integer hashes to its own value, so listener 2 adds 2 here before five more
		// multiplications by 37.
		hash = 37 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 37 * hash + (this.listenerNmbr != null ? this.listenerNmbr.hashCode() : 0);
		hash = 37 * hash + (this.destID != null ? this.destID.hashCode() : 0);
		hash = 37 * hash + (this.streamType != null ? this.streamType.hashCode() : 0);
		hash = 37 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
		hash = 37 * hash + (this.outputMode != null ? this.outputMode.hashCode() : 0);
		hash = 37 * hash + (this.interval != null ? this.interval.hashCode() : 0);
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
		final WaiFaiAPIPacket1A other = (WaiFaiAPIPacket1A) o;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.listenerNmbr != other.listenerNmbr && (this.listenerNmbr == null || !this.listenerNmbr.equals(other.listenerNmbr))) {
			return false;
		}
		if (this.destID != other.destID && (this.destID == null || !this.destID.equals(other.destID))) {
			return false;
		}
		// Stream type and output mode are compared by reference only, so they match when both are
		// null or both hold the same object.
		if (this.streamType != other.streamType) {
			return false;
		}
		if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
			return false;
		}
		if (this.outputMode != other.outputMode) {
			return false;
		}
		if (this.interval != other.interval && (this.interval == null || !this.interval.equals(other.interval))) {
			return false;
		}
		return true;
	}
	
}
