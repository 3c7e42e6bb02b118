/*
 * Maps the six serial framing modes to codes 0 to 5 and back, with toSerialModeEnum as the inverse
 * of getValue.
 */
package com.telmeria.comm.cirronet2.model;

public enum SerialModeEnum
{
	N81(0),
	O81(1),
	E81(2),
	N72(3),
	E72(4),
	O72(5);

	private int value;

	private SerialModeEnum(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public static SerialModeEnum toSerialModeEnum(int value) throws IllegalArgumentException
	{
		switch(value)
		{
			case 0:
				return N81;

			case 1:
				return O81;

			case 2:
				return E81;

			case 3:
				return N72;

			case 4:
				return E72;

			case 5:
				return O72;

			default:
				// Codes below 0 or above 5 throw IllegalArgumentException without a message.
				throw new IllegalArgumentException();
		}
	}
} // SerialModeEnum
