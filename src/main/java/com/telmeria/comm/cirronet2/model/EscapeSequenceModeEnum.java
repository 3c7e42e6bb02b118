/*
 * Maps the three escape-sequence modes to codes 0 to 2 and back, with toEscapeSequenceModeEnum as
 * the inverse of getValue.
 */
package com.telmeria.comm.cirronet2.model;

public enum EscapeSequenceModeEnum
{
	DISABLED(0),
	ONCE(1),
	UNLIMITED(2);

	private int value;

	private EscapeSequenceModeEnum(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public static EscapeSequenceModeEnum toEscapeSequenceModeEnum(int value) throws IllegalArgumentException
	{
		switch(value)
		{
			case 0:
				return DISABLED;

			case 1:
				return ONCE;

			case 2:
				return UNLIMITED;

			default:
				// Any code other than 0, 1 or 2 throws IllegalArgumentException.
				throw new IllegalArgumentException();
		}
	}
} // EscapeSequenceModeEnum
