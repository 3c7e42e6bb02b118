/*
 * Converts radio configuration enum values and raw ints into the text the UI displays.
 * CirronetConfigUIBean uses it to derive its formatted access-mode and alternate-frequency
 * properties. Each enum overload that checks for null returns an empty string for null, and also
 * for any constant without a case, so callers always get a string back.
 */
package com.telmeria.comm.ui;

import com.telmeria.comm.cirronet2.model.AccessModeEnum;
import com.telmeria.comm.cirronet2.model.AltFrequencyEnum;
import com.telmeria.comm.cirronet2.model.DataRateDiviserEnum;
import com.telmeria.comm.cirronet2.model.ProtocolMode;
import com.telmeria.comm.cirronet2.model.SerialModeEnum;
import com.telmeria.comm.cirronet2.model.TransceiverModeEnum;
import com.telmeria.comm.cirronet2.model.TransmitPowerEnum;
import com.telmeria.comm.lang.UByte;

public class CNetConfigFormatter {
	/**
	 * Returns the rate as bare digits with no unit, e.g. DATARATE_9600 gives "9600".
	 */
	public static String format(DataRateDiviserEnum value) {
		if(value == null) {
			return "";
		}
		switch (value) {
		case DATARATE_115200:
			return "115200";
		case DATARATE_19200:
			return "19200";
		case DATARATE_230400:
			return "230400";
		case DATARATE_2400:
			return "2400";
		case DATARATE_38400:
			return "38400";
		case DATARATE_57600:
			return "57600";
		case DATARATE_9600:
			return "9600";
		// A constant not listed above falls through to here and also yields an empty string.
		default:
			return "";
		}
	}
	public static String format(ProtocolMode value) {
		// Renders the numeric value as lowercase hex with no padding or prefix: a value of 26
		// gives "1a". This overload has no null guard, so a null argument throws
		// NullPointerException at getValue.
		return Integer.toHexString(value.getValue());
	}
	public static String format(SerialModeEnum value) {
		if(value==null) {
			return "";
		}
		// Each constant becomes a lowercase comma-separated triple, e.g. O81 becomes "o,8,1".
		switch (value) {
		case E72:
			return "e,7,2";
		case E81:
			return "e,8,1";
		case N72:
			return "n,7,2";
		case N81:
			return "n,8,1";
		case O72:
			return "o,7,2";
		case O81:
			return "o,8,1";
		default:
			return "";
		}
	}
	public static String format(AccessModeEnum value) {
		if(value == null) {
			return "";
		}
		switch (value) {
		case CSMA_CONTENTION:
			return "CSMA contention";
		case CSMA_POLLING:
			return "CSMA polling";
		case TDMA_AUTOSLOTS:
			return "TDMA auto slots";
		case TDMA_FIXEDSLOTS:
			return "TDMA fixed slots";
		case TDMA_OVERRIDE:
			return "TDMA override";
		default:
			return "";
		}
	}
	public static String format(TransceiverModeEnum value) {		
		if(value == null) {
			return "";
		}
		switch(value) {
		case BASE_STATION:
			return "base station";
		case REMOTE:
			return "remote";
		case REPEATER:
			return "repeater";
		case ROOT:
			return "root";
		default:
			return "";
		}
	}
	public static String formatHex(int value) {
		// Wraps the int in a UByte and returns that object's toHexString2Digit text.
		return new UByte(value).toHexString2Digit();
	}
	
		
	public static String format(TransmitPowerEnum value) {
		if(value == null) {
			return "";
		}
		// Each label gives the same power level in two units, milliwatts and dBm.
		switch(value) {
		case LOW:
			return "10mW / 10dBm";
		case MEDIUM:
			return "63mW / 18dBm";
		case HIGH:
			return "250mW / 24dBm";
		default:
			return "";
		}
	}
	
		
	public static String format(AltFrequencyEnum value) {
		if(value == null) {
			return "";
		}
		// These labels contain non-ASCII dash characters, so the source file's encoding must be
		// kept when editing them.
		switch(value) {
		case FCC:
			return "FCC/ETSI operation. (2400.2 – 2474.5MHz)";
		case AVOID_1_2:
			return "(2431.3 – 2474.5 MHz) Avoids 802.11b bands 1 & 2";
		case AVOID_3_4:
			return "(2400.2 – 2409.7 & 2440.8 – 2474.5 MHz) Avoids bands 3 & 4";
		case AVOID_5_6:
			return "(2400.2 – 2418.3 & 2449.4 – 2474.5 MHz) Avoids bands 5 & 6";
		case AVOID_7_8:
			return "(2400.2 – 2428.7 & 2459.8 – 2474.5 MHz) Avoids bands 7 & 8";
		case AVOID_9_10:
			return "(2400.2 – 2437.3 & 2468.4 – 2474.5 MHz) Avoids bands 9 & 10";
		case AVOID_11_12:
			return "(2400.2 – 2452.0 MHz) Avoids bands 11 & 12 (French compliant)";
		case AVOID_1_10_11_12:
			return "(2421.7 – 2446.8 MHz) Avoids bands 1, 10, 11 & 12";
		case AVOID_1T6:
			return "(2457.2 – 2449.4 MHz) Avoids bands 1 - 6";	
		case AVOID_6T12:
			return "(2400.2 – 2426.1 MHz) Avoids bands 6 - 12";
		case AVOID_1_2_3_11:
			return "(2431.3 – 2456.3 MHz) Avoids bands 1, 2, 3 & 11";
		default:
			return "";
		}
	}
}
