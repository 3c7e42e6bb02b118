/*
 * Maps 7-bit control codes (0 to 31, and 127) to short mnemonic strings, held as public constants
 * named by their code number. toASCIIString picks the constant for a code through a switch.
 * UByte.to7BitASCIIString reads the same constants directly, so changing a constant's text changes
 * both outputs.
 */
package com.telmeria.comm.lang;

public class SevenBitASCIIControlStrings {

    /**
     * Each constant's suffix is the code it labels. The set stops at 31 and resumes at 127,
     * leaving the printable range 32 to 126 without a name.
     */
    public static final String ASCII_0 = "NUL";
    public static final String ASCII_1 = "SOH";
    public static final String ASCII_2 = "STX";
    public static final String ASCII_3 = "ETX";
    public static final String ASCII_4 = "EOT";
    public static final String ASCII_5 = "ENQ";
    public static final String ASCII_6 = "ACK";
    public static final String ASCII_7 = "BEL";
    public static final String ASCII_8 = "BS";
    public static final String ASCII_9 = "HT";
    public static final String ASCII_10 = "LF";
    public static final String ASCII_11 = "VT";
    public static final String ASCII_12 = "FF";
    public static final String ASCII_13 = "CR";
    public static final String ASCII_14 = "SO";
    public static final String ASCII_15 = "SI";
    public static final String ASCII_16 = "DLE";
    public static final String ASCII_17 = "DC1";
    public static final String ASCII_18 = "DC2";
    public static final String ASCII_19 = "DC3";
    public static final String ASCII_20 = "DC4";
    public static final String ASCII_21 = "NAK";
    public static final String ASCII_22 = "SYN";
    public static final String ASCII_23 = "ETB";
    public static final String ASCII_24 = "SYN";
    public static final String ASCII_25 = "EM";
    public static final String ASCII_26 = "DUB";
    public static final String ASCII_27 = "ESC";
    public static final String ASCII_28 = "FS";
    public static final String ASCII_29 = "GS";
    public static final String ASCII_30 = "RS";
    public static final String ASCII_31 = "US";
    public static final String ASCII_127 = "DEL";

    /**
     * Looks up the label for code through the switch below, so 13 yields CR and 127 yields DEL.
     * Any other value, such as 65, a negative number or 200, falls to default and returns an empty
     * string rather than null. Callers can therefore append the result without a check.
     */
    public static String toASCIIString(int code) {
	// The buffer starts empty, so it holds at most one label when returned.
	StringBuffer buf = new StringBuffer( "" );
	switch (code) {
	case 0:
	    buf.append(ASCII_0);
	    break;
	case 1:
	    buf.append(ASCII_1);
	    break;
	case 2:
	    buf.append(ASCII_2);
	    break;
	case 3:
	    buf.append(ASCII_3);
	    break;
	case 4:
	    buf.append(ASCII_4);
	    break;
	case 5:
	    buf.append(ASCII_5);
	    break;
	case 6:
	    buf.append(ASCII_6);
	    break;
	case 7:
	    buf.append(ASCII_7);
	    break;
	case 8:
	    buf.append(ASCII_8);
	    break;
	case 9:
	    buf.append(ASCII_9);
	    break;
	case 10:
	    buf.append(ASCII_10);
	    break;
	case 11:
	    buf.append(ASCII_11);
	    break;
	case 12:
	    buf.append(ASCII_12);
	    break;
	case 13:
	    buf.append(ASCII_13);
	    break;
	case 14:
	    buf.append(ASCII_14);
	    break;
	case 15:
	    buf.append(ASCII_15);
	    break;
	case 16:
	    buf.append(ASCII_16);
	    break;
	case 17:
	    buf.append(ASCII_17);
	    break;
	case 18:
	    buf.append(ASCII_18);
	    break;
	case 19:
	    buf.append(ASCII_19);
	    break;
	case 20:
	    buf.append(ASCII_20);
	    break;
	case 21:
	    buf.append(ASCII_21);
	    break;
	case 22:
	    buf.append(ASCII_22);
	    break;
	case 23:
	    buf.append(ASCII_23);
	    break;
	case 24:
	    buf.append(ASCII_24);
	    break;
	case 25:
	    buf.append(ASCII_25);
	    break;
	case 26:
	    buf.append(ASCII_26);
	    break;
	case 27:
	    buf.append(ASCII_27);
	    break;
	case 28:
	    buf.append(ASCII_28);
	    break;
	case 29:
	    buf.append(ASCII_29);
	    break;
	case 30:
	    buf.append(ASCII_30);
	    break;
	case 31:
	    buf.append(ASCII_31);
	    break;
	// 127 gets its own case because DEL is the only control code outside the 0 to 31 block.
	case 127:
	    buf.append(ASCII_127);
	    break;
	default:
	    break;
	}
	return buf.toString();
    }
}
