/*
 * Validates a WaiFaiAPIPacket carrying command 1F and decodes up to four integers: sensor ID,
 * period, band and pending time. QUERY supplies only the sensor ID, and INDEXED and ASSIGN supply
 * all four in that order. REPLY, ACTION and RESET are rejected. All values stay plain Integers
 * with no enum or bit-field conversion, and equals and hashCode cover them together with the
 * wrapped packet.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket1F {
	
	private WaiFaiAPIPacket packet;
	private Integer sensorID;
	private Integer period;
	private Integer band;
	private Integer pendingTime;
	
	public WaiFaiAPIPacket1F(WaiFaiAPIPacket packet) {
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD1F)
			throw new IllegalArgumentException("Invalid command ID.");
		switch(packet.getCmdAttribute()) {
			case QUERY:
				if(packet.getParameters().length != 1)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					sensorID = packet.getParameterAsInteger(0);
				}
				catch (NumberFormatException ex) {
					throw new IllegalArgumentException(ex);
				}
				break;
			case REPLY:
				throw new IllegalArgumentException("Unexpected attribute.");
			case INDEXED:
			case ASSIGN:
				// Exactly four values, at positions 0 to 3: sensor ID, period, band, pending time.
				// A packet with three or five values throws before any parsing.
				if(packet.getParameters().length != 4)
					throw new IllegalArgumentException(
							"Invalid number of parameters: " + packet.toString());
				try {
					sensorID = packet.getParameterAsInteger(0);
					period = packet.getParameterAsInteger(1);
					band = packet.getParameterAsInteger(2);
					pendingTime = packet.getParameterAsInteger(3);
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

	/**
	 * Returns the value read from parameter 0, the field stored as sensorID, so after a QUERY it
	 * is the only getter that returns a non-null value.
	 */
	public Integer getChannel() {
		return sensorID;
	}

	public Integer getMtnPeriod() {
		return period;
	}

	public Integer getMtnBand() {
		return band;
	}

	public Integer getPendingTime() {
		return pendingTime;
	}

	@Override
	public int hashCode() {
		int hash = 5;
		// Seed 5, multiplier 89; null fields, as period, band and pending time are after a QUERY,
		// add 0.
		hash = 89 * hash + (this.packet != null ? this.packet.hashCode() : 0);
		hash = 89 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
		hash = 89 * hash + (this.period != null ? this.period.hashCode() : 0);
		hash = 89 * hash + (this.band != null ? this.band.hashCode() : 0);
		hash = 89 * hash + (this.pendingTime != null ? this.pendingTime.hashCode() : 0);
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
		final WaiFaiAPIPacket1F other = (WaiFaiAPIPacket1F) o;
		if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
			return false;
		}
		// Each Integer field gets a reference check first and then falls back to equals, so two
		// nulls match and a null never matches a value.
		if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
			return false;
		}
		if (this.period != other.period && (this.period == null || !this.period.equals(other.period))) {
			return false;
		}
		if (this.band != other.band && (this.band == null || !this.band.equals(other.band))) {
			return false;
		}
		if (this.pendingTime != other.pendingTime && (this.pendingTime == null || !this.pendingTime.equals(other.pendingTime))) {
			return false;
		}
		return true;
	}
	
}
