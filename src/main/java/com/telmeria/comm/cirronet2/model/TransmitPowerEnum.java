/*
 * Maps the three transmit power levels to codes 0 to 2 and back, with toTransmitPowerEnum as the
 * inverse of getValue.
 */
package com.telmeria.comm.cirronet2.model;

public enum TransmitPowerEnum
{
	LOW(0),
	MEDIUM(1),
	HIGH(2);

	private int value;

	private TransmitPowerEnum(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public static TransmitPowerEnum toTransmitPowerEnum(int value) throws IllegalArgumentException
	{
		switch(value)
		{
			case 0:
				return LOW;

			case 1:
				return MEDIUM;

			case 2:
				return HIGH;

			default:
				// Any code outside 0 to 2 throws IllegalArgumentException.
				throw new IllegalArgumentException();
		}
	}
} // TransmitPowerEnum
