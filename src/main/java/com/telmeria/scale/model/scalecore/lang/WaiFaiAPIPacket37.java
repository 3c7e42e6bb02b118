/*
 * Accepts a CMD37 packet only with the ASSIGN attribute and a single parameter, and returns that
 * parameter as a raw string. Equality and hashing use the wrapped packet alone.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket37 {

	private WaiFaiAPIPacket packet;

	public WaiFaiAPIPacket37(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		// The field is set only after every check succeeds, so a thrown exception leaves no usable
		// instance.
		if (packet.getCommandIDEnum() != CmdID.CMD37) {
			throw new IllegalArgumentException("Invalid command ID.");
		}
		// There is no default branch, so any attribute value not listed falls through without a
		// parameter-count check.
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

	public String getSensorID() {
		// Nothing is parsed here; a non-numeric value comes back as it is.
		return this.packet.getParameter(0);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		final WaiFaiAPIPacket37 packet = (WaiFaiAPIPacket37) o;
		if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// For a packet hash of 10, this gives 73 * 5 + 10 = 375.
		int hash = 5;
		hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		return hash;
	}
}
