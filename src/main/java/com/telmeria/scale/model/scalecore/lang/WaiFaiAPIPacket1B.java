/*
 * Validates a WaiFaiAPIPacket carrying command 1B and decodes its integer parameters into a stream
 * registry number, a source device ID and a stream type. A QUERY must hold exactly one parameter
 * and sets only the registry number. INDEXED and ASSIGN must hold three, read in order, and REPLY,
 * ACTION and RESET are rejected. equals, hashCode and toString all include the wrapped packet as
 * well as the decoded fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket1B {
	
	private WaiFaiAPIPacket packet;
	private Integer streamRegistryNumber;
	private DeviceID sourceID;
	private StreamTypeEnum streamType;
	
	public WaiFaiAPIPacket1B(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD1B)
			throw new IllegalArgumentException("Invalid command ID.");
		switch(packet.getCmdAttribute()) {
			case QUERY:
				if(packet.getParameters().length != 1)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					streamRegistryNumber = packet.getParameterAsInteger(0);
				}
				catch (NumberFormatException ex) {
					// Non-numeric text becomes an IllegalArgumentException whose message is the
					// packet's own text, with the parse error as its cause.
					throw new IllegalArgumentException(packet.toString(), ex);
				}
				break;
			case REPLY:
				throw new IllegalArgumentException("Unexpected attribute.");
			case INDEXED:
			case ASSIGN:
				if(packet.getParameters().length != 3)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					streamRegistryNumber = packet.getParameterAsInteger(0);
					// Position 1 is wrapped as a DeviceID and position 2 goes through
					// StreamTypeEnum.parseValue; sourceID and streamType stay null after a QUERY.
					sourceID = new DeviceID(packet.getParameterAsInteger(1));
					streamType = StreamTypeEnum.parseValue(packet.getParameterAsInteger(2));
				}
				catch (NumberFormatException ex) {
					throw new IllegalArgumentException(packet.toString(), ex);
				}
				break;
			case ACTION:
			case RESET:
				throw new IllegalArgumentException("Unexpected attribute.");
		}
		this.packet = packet;
	}

	public DeviceID getSourceID() {
		return sourceID;
	}

	public Integer getStreamRegistryNumber() {
		return streamRegistryNumber;
	}

	public StreamTypeEnum getStreamType() {
		return streamType;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		// Starts at 3 and folds in each field as 29 * hash + fieldHash, with null fields counting
		// as 0.
		hash = 29 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 29 * hash + (this.streamRegistryNumber != null ? this.streamRegistryNumber.hashCode() : 0);
		hash = 29 * hash + (this.sourceID != null ? this.sourceID.hashCode() : 0);
		hash = 29 * hash + (this.streamType != null ? this.streamType.hashCode() : 0);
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
		final WaiFaiAPIPacket1B other = (WaiFaiAPIPacket1B) o;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.streamRegistryNumber != other.streamRegistryNumber && (this.streamRegistryNumber == null || !this.streamRegistryNumber.equals(other.streamRegistryNumber))) {
			return false;
		}
		if (this.sourceID != other.sourceID && (this.sourceID == null || !this.sourceID.equals(other.sourceID))) {
			return false;
		}
		// Stream type is compared by reference, without calling equals.
		if (this.streamType != other.streamType) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Builds on packet.toString(), which the constructor also uses in its error messages.
		return "WaiFaiAPIPacket1B{" +
				"packet=" + packet +
				", streamRegistryNumber=" + streamRegistryNumber +
				", sourceID=" + sourceID +
				", streamType=" + streamType +
				'}';
	}
	
}
