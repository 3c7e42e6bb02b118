/*
 * Validates a WaiFaiAPIPacket carrying command 1C and decodes its integer parameters into an RF
 * device status bit field, channel, network number, RF device type and network mode. The
 * constructor checks the command ID, then picks a layout by attribute. QUERY holds one parameter,
 * the status value, and INDEXED and ASSIGN hold five in a fixed order. REPLY, ACTION and RESET
 * throw IllegalArgumentException. Getters return the decoded values, or null where the chosen
 * layout did not carry them.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.NetworkModeEnum;
import com.telmeria.scale.model.scalecore.data.RFDeviceStatusBF;
import com.telmeria.scale.model.scalecore.data.RFDeviceTypeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket1C {
	
	private WaiFaiAPIPacket packet;
	private RFDeviceStatusBF rfDeviceStatusBF;
	private Integer channel;
	private Integer network;
	private RFDeviceTypeEnum rfDeviceTypeEnum;
	private NetworkModeEnum networkModeEnum;
	
	public WaiFaiAPIPacket1C(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD1C)
			throw new IllegalArgumentException("Invalid command ID.");
		switch(packet.getCmdAttribute()) {
			case QUERY :
				if(packet.getParameters().length != 1)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					// Even in a QUERY the single parameter is read as a status bit field and
					// wrapped in RFDeviceStatusBF rather than kept as a plain integer.
					rfDeviceStatusBF = new RFDeviceStatusBF(packet.getParameterAsInteger(0));
				}
				catch (NumberFormatException ex) {
					throw new IllegalArgumentException(packet.toString(), ex);
				}
				break;
			case REPLY:
				throw new IllegalArgumentException("Unexpected attribute.");
			case INDEXED:
			case ASSIGN:
				// Layout: 0 status bit field, 1 channel, 2 network, 3 device type code, 4 network
				// mode code; any other count fails before any parsing.
				if(packet.getParameters().length != 5)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					rfDeviceStatusBF = new RFDeviceStatusBF(packet.getParameterAsInteger(0));
					channel = packet.getParameterAsInteger(1);
					network = packet.getParameterAsInteger(2);
					rfDeviceTypeEnum = RFDeviceTypeEnum.parseValue(packet.getParameterAsInteger(3));
					networkModeEnum = NetworkModeEnum.parseValue(packet.getParameterAsInteger(4));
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

	public Integer getChannel() {
		return channel;
	}

	public Integer getNetwork() {
		return network;
	}

	public NetworkModeEnum getNetworkModeEnum() {
		return networkModeEnum;
	}

	public RFDeviceStatusBF getRfDeviceStatusBF() {
		return rfDeviceStatusBF;
	}

	public RFDeviceTypeEnum getRfDeviceTypeEnum() {
		return rfDeviceTypeEnum;
	}

	@Override
	public int hashCode() {
		int hash = 5;
		// Mixes six values with multiplier 97 from seed 5, and null fields add 0, so for a QUERY
		// object only the packet and the status change the result.
		hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 97 * hash + (this.rfDeviceStatusBF != null ? this.rfDeviceStatusBF.hashCode() : 0);
		hash = 97 * hash + (this.channel != null ? this.channel.hashCode() : 0);
		hash = 97 * hash + (this.network != null ? this.network.hashCode() : 0);
		hash = 97 * hash + (this.rfDeviceTypeEnum != null ? this.rfDeviceTypeEnum.hashCode() : 0);
		hash = 97 * hash + (this.networkModeEnum != null ? this.networkModeEnum.hashCode() : 0);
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
		final WaiFaiAPIPacket1C other = (WaiFaiAPIPacket1C) o;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.rfDeviceStatusBF != other.rfDeviceStatusBF && (this.rfDeviceStatusBF == null || !this.rfDeviceStatusBF.equals(other.rfDeviceStatusBF))) {
			return false;
		}
		if (this.channel != other.channel && (this.channel == null || !this.channel.equals(other.channel))) {
			return false;
		}
		if (this.network != other.network && (this.network == null || !this.network.equals(other.network))) {
			return false;
		}
		// Both enum-typed fields are compared by reference alone, matching only when both are null
		// or both refer to the same object.
		if (this.rfDeviceTypeEnum != other.rfDeviceTypeEnum) {
			return false;
		}
		if (this.networkModeEnum != other.networkModeEnum) {
			return false;
		}
		return true;
	}
	
}
