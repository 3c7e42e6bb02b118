/*
 * Validates a WaiFaiAPIPacket carrying command 1D and, for INDEXED or ASSIGN, decodes its single
 * parameter into an EthernetSettingsBF bit field. A QUERY must carry no parameters and leaves the
 * settings null. REPLY, ACTION and RESET are rejected.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.EthernetSettingsBF;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket1D {

	private WaiFaiAPIPacket packet;
	private EthernetSettingsBF ethernetSettingsBF;
	
	public WaiFaiAPIPacket1D(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD1D)
			throw new IllegalArgumentException("Invalid command ID.");
		switch(packet.getCmdAttribute()) {
			case QUERY:
				// In this decoder a QUERY names nothing, so any parameter count other than zero is
				// refused.
				if(packet.getParameters().length != 0)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				break;
			case REPLY:
				throw new IllegalArgumentException("Unexpected attribute.");
			case INDEXED:
			case ASSIGN:
				if(packet.getParameters().length != 1)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					// The whole settings word arrives as one integer and is handed to
					// EthernetSettingsBF; non-numeric text is rethrown with the packet text as the
					// message.
					ethernetSettingsBF = new EthernetSettingsBF(packet.getParameterAsInteger(0));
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

	public EthernetSettingsBF getEthernetSettingsBF() {
		return ethernetSettingsBF;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		final WaiFaiAPIPacket1D other = (WaiFaiAPIPacket1D) o;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.ethernetSettingsBF != other.ethernetSettingsBF && (this.ethernetSettingsBF == null || !this.ethernetSettingsBF.equals(other.ethernetSettingsBF))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		// Seed 3, multiplier 37; the null settings of a QUERY object add 0.
		hash = 37 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 37 * hash + (this.ethernetSettingsBF != null ? this.ethernetSettingsBF.hashCode() : 0);
		return hash;
	}
	
}
