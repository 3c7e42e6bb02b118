/*
 * Wraps a CMD48 packet and, for ASSIGN or REPLY, parses its two parameters into a listener number
 * and a text. A QUERY must carry no parameters and leaves both fields null. The constructor
 * validates and extracts once, the getters return the cached values, and equality and hashing
 * combine the wrapped packet with both fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket48 {

	/**
	 * Wai-Fai Packet code
	 */
	private WaiFaiAPIPacket packet;
	
	/**
	 * Listener Number
	 */
	private Integer listenerNmbr;
	
	/**
	 * Text
	 */
	private String text;
	
	/**
	 * Create a WaiFaiAPIPacket48 from a generic WaiFaiAPIPacket
	 * @param packet the generic packet to use as base
	 */
	public WaiFaiAPIPacket48(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		
		if (packet.getCommandIDEnum() != CmdID.CMD48) {
			throw new IllegalArgumentException("Invalid command ID.");
		}
		// QUERY needs zero parameters and ASSIGN and REPLY need exactly two, while INDEXED, RESET
		// and ACTION are rejected.
		switch (packet.getCmdAttribute()) {
		case QUERY:
			if (packet.getParameters().length != 0) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			break;
		case ASSIGN:
		case REPLY:
			if (packet.getParameters().length != 2) {
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			try {
				this.listenerNmbr	= packet.getParameterAsInteger(0);
				this.text 		= packet.getParameter(1);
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
	
	/**
	 * Null when the packet was a QUERY.
	 */
	public Integer getListenerNmbr() {
		return listenerNmbr;
	}
	
	public String getText() {
		return text;
	}
	
	public int hashCode() {
		int hash = 5;
		hash = 59 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 59 * hash + (this.listenerNmbr != null ? this.listenerNmbr.hashCode() : 0);
		hash = 59 * hash + (this.text != null ? this.text.hashCode() : 0);
		return hash;
	}

	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		final WaiFaiAPIPacket48 other = (WaiFaiAPIPacket48) obj;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		if (this.listenerNmbr != other.listenerNmbr && (this.listenerNmbr == null || !this.listenerNmbr.equals(other.listenerNmbr))) {
			return false;
		}
		// Null-aware text comparison, where two null texts count as equal but a null and a
		// non-null do not.
		if ((this.text == null) ? (other.text != null) : !this.text.equals(other.text)) {
			return false;
		}
		return true;
	}
}
