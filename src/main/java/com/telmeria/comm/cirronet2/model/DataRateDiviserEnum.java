/*
 * Pairs each supported data rate with a raw divisor byte and converts between that divisor, the
 * enum constant and a serial-port baud-rate object. toDataRateDiviserEnum is the inverse of
 * getValue, and toHexString formats the divisor through UByte.
 */
package com.telmeria.comm.cirronet2.model;

import com.telmeria.comm.lang.UByte;
import com.telmeria.comm.serial.SerialParamBaudRate;

public enum DataRateDiviserEnum
{
	DATARATE_2400(0xBF),
	DATARATE_9600(0x2F),
	DATARATE_19200(0x17),
	DATARATE_38400(0x0B),
	DATARATE_57600(0x07),
	DATARATE_115200(0x03),
	DATARATE_230400(0x01);

	private int value;

	private DataRateDiviserEnum(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * Any int other than the seven listed divisors throws IllegalArgumentException with no
	 * message; for example 0x2F returns DATARATE_9600.
	 */
	public static DataRateDiviserEnum toDataRateDiviserEnum(int value) throws IllegalArgumentException
	{
		switch(value)
		{
			case 0xBF:
				return DATARATE_2400;

			case 0x2F:
				return DATARATE_9600;

			case 0x17:
				return DATARATE_19200;

			case 0x0B:
				return DATARATE_38400;

			case 0x07:
				return DATARATE_57600;

			case 0x03:
				return DATARATE_115200;

			case 0x01:
				return DATARATE_230400;

			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Switches on the divisor and has cases only for the six rates from 2400 to 115200; any other
	 * divisor reaches the default branch and throws IllegalArgumentException.
	 */
	public SerialParamBaudRate toSerialParamBaudRate()
	{
		switch(value)
		{
			case 0xBF:
				return new SerialParamBaudRate(2400);

			case 0x2F:
				return new SerialParamBaudRate(9600);

			case 0x17:
				return new SerialParamBaudRate(19200);

			case 0x0B:
				return new SerialParamBaudRate(38400);

			case 0x07:
				return new SerialParamBaudRate(57600);

			case 0x03:
				return new SerialParamBaudRate(115200);

			default:
				throw new IllegalArgumentException();
		}
	}

	public String toHexString()
	{
		return new UByte(value).toHexString2Digit();
	}
}
