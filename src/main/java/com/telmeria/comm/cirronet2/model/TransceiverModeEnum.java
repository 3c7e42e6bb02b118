/*
 * Maps the four transceiver roles to codes 0 to 3 and back, with toTransceiverModeEnum as the
 * inverse of getValue.
 */
package com.telmeria.comm.cirronet2.model;

public enum TransceiverModeEnum
{
	REMOTE(0),
	BASE_STATION(1),
	ROOT(2),
	REPEATER(3);

	private int value;

	private TransceiverModeEnum(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public static TransceiverModeEnum toTransceiverModeEnum(int value) throws IllegalArgumentException
	{
		switch(value)
		{
			case 0:
				return REMOTE;

			case 1:
				return BASE_STATION;

			case 2:
				return ROOT;

			case 3:
				return REPEATER;

			default:
				// Any code outside 0 to 3 throws IllegalArgumentException.
				throw new IllegalArgumentException();
		}
	}
} // TransceiverModeEnum
