/*
 * Packs five protocol flags into one immutable bit mask, from 0x01 for data transmit up to 0x10
 * for RSSI, and reads each flag back with a mask test. Instances come either from the boolean
 * constructor or from toProtocolMode, which accepts any raw mask from 0 to 31; equality and
 * hashing depend on the mask alone.
 */
package com.telmeria.comm.cirronet2.model;

import com.telmeria.comm.lang.UByte;

public final class ProtocolMode
{
	private final int value;

	private ProtocolMode(int value)
	{
		this.value = value;
	}

	public ProtocolMode(boolean dataTX, boolean dataRX, boolean connect, boolean instrument, boolean rssi)
	{
		int v = 0;

		if(dataTX)
			v |= 0x01;

		if(dataRX)
			v |= 0x02;

		if(connect)
			v |= 0x04;

		if(instrument)
			v |= 0x08;

		if(rssi)
			v |= 0x10;

		value = v;
	}

	public int getValue()
	{
		return value;
	}

	public boolean isDataTX()
	{
		// A nonzero masked result means the bit is set; the mask always stays within 0 to 31, so
		// this test never sees a negative value.
		if((value & 0x01) > 0)
			return true;

		return false;
	}

	public boolean isDataRX()
	{
		if((value & 0x02) > 0)
			return true;

		return false;
	}

	public boolean isConnect()
	{
		if((value & 0x04) > 0)
			return true;

		return false;
	}

	public boolean isInstrument()
	{
		if((value & 0x08) > 0)
			return true;

		return false;
	}

	public boolean isRSSI()
	{
		if((value & 0x10) > 0)
			return true;

		return false;
	}

	public static ProtocolMode toProtocolMode(int value) throws IllegalArgumentException
	{
		// The range 0 to 31 covers exactly the five flag bits; for example 0x0A yields dataRX and
		// instrument, while 32 or -1 throws.
		if(value < 0 || value > 31)
			throw new IllegalArgumentException();

		return new ProtocolMode(value);
	}

	@Override
	public boolean equals(Object obj)
	{
		if(obj == null)
			return false;

		if(getClass() != obj.getClass())
			return false;

		final ProtocolMode other = (ProtocolMode)obj;

		if(this.value != other.value)
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int hash = 3;
		hash = 83 * hash + this.value;
		return hash;
	}

	public String toHexString()
	{
		return new UByte(value).toHexString2Digit();
	}
} // ProtocolMode
