/*
 * Enumerates the command identifiers used in packets: 96 contiguous codes from 0 to 95 plus a
 * separate code 255, each holding its integer value. translate turns a received number back into a
 * constant, getValue gives the number back, and toPacketString hands it to UByte to be written as
 * a two-digit hex field. The switch in translate is written out by hand, so it must be kept in
 * step with the constant list.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.comm.lang.UByte;

public enum CmdID 
{
	     /**
	      * Each name's suffix is its value in hex, so CMD0A holds 10 and CMD5F holds 95; values
	      * run without gaps from 0 to 95, then jump to 255 for CMDFF.
	      */
	     CMD00 ( 0 )
	    , CMD01 ( 1 )
	    , CMD02 ( 2 )
	    , CMD03 ( 3 )
	    , CMD04 ( 4 )
	    , CMD05 ( 5 )
	    , CMD06 ( 6 )
	    , CMD07 ( 7 )
	    , CMD08 ( 8 )
	    , CMD09 ( 9 )
	    , CMD0A ( 10 )
	    , CMD0B ( 11 )
	    , CMD0C ( 12 )
	    , CMD0D ( 13 )
	    , CMD0E ( 14 )
	    , CMD0F ( 15 )
	    , CMD10 ( 16 )
	    , CMD11 ( 17 )
	    , CMD12 ( 18 )
	    , CMD13 ( 19 )
	    , CMD14 ( 20 )
	    , CMD15 ( 21 )
	    , CMD16 ( 22 )
	    , CMD17 ( 23 )
	    , CMD18 ( 24 )
	    , CMD19 ( 25 )
	    , CMD1A ( 26 )
	    , CMD1B ( 27 )
		, CMD1C ( 28 )
		, CMD1D ( 29 )
		, CMD1E ( 30 )
		, CMD1F ( 31 )
		, CMD20 ( 32 )
		, CMD21 ( 33 )
		, CMD22 ( 34 )
		, CMD23 ( 35 )
		, CMD24 ( 36 )
		, CMD25 ( 37 )
		, CMD26 ( 38 )
		, CMD27 ( 39 )
		, CMD28 ( 40 )
		, CMD29 ( 41 )
		, CMD2A ( 42 )
		, CMD2B ( 43 )
		, CMD2C ( 44 )
		, CMD2D ( 45 )
		, CMD2E ( 46 )
		, CMD2F ( 47 )
		, CMD30 ( 48 )
		, CMD31 ( 49 )
		, CMD32 ( 50 )
		, CMD33 ( 51 )
		, CMD34 ( 52 )
		, CMD35 ( 53 )
		, CMD36 ( 54 )
		, CMD37 ( 55 )
		, CMD38 ( 56 )
		, CMD39 ( 57 )
		, CMD3A ( 58 )
		, CMD3B ( 59 )
	    , CMD3C ( 60 )
	    , CMD3D ( 61 )
	    , CMD3E ( 62 )
	    , CMD3F ( 63 )
	    , CMD40 ( 64 )
	    , CMD41 ( 65 )
	    , CMD42 ( 66 )
	    , CMD43 ( 67 )
	    , CMD44 ( 68 )		
	    , CMD45 ( 69 )
	    , CMD46 ( 70 )
	    , CMD47 ( 71 )
	    , CMD48 ( 72 )
	    , CMD49 ( 73 )
	    , CMD4A ( 74 )
	    , CMD4B ( 75 )
	    , CMD4C ( 76 )
	    , CMD4D ( 77 )
	    , CMD4E ( 78 )
	    , CMD4F ( 79 )
		, CMD50 ( 80 )
		, CMD51 ( 81 )
		, CMD52 ( 82 )
		, CMD53 ( 83 )
		, CMD54 ( 84 )
		, CMD55 ( 85 )
		, CMD56 ( 86 )
		, CMD57 ( 87 )
		, CMD58 ( 88 )
		, CMD59 ( 89 )
		, CMD5A ( 90 )
		, CMD5B ( 91 )
		, CMD5C ( 92 )
		, CMD5D ( 93 )
		, CMD5E ( 94 )
		, CMD5F ( 95 )
	    , CMDFF ( 255 );
	
	/**
	 * The private attributes of the enum item that holds the value of the cmdID.
	 */
	private final int value;
	
	/**
	 * Constructor of the enum item
	 * @param value
	 */
	private CmdID( int value ) {
		this.value = value;
	}
	
	/**
	 * Returns the integer value of the cmdID
	 * @return
	 */
	public int getValue() {
		// For every constant except CMDFF, translate(getValue()) gives the same constant back; for
		// example CMD1F returns 31 and translate(31) yields CMD1F.
		return value;
	}	
	
	/**
	 * Returns the 2-digit hex cmdID in the packet
	 * @return
	 */
	public String toPacketString() {
		// A new UByte is built on each call and the formatting, including width and letter case,
		// comes from its toHexString2Digit; the largest value is 255, so every value fits one
		// unsigned byte.
		return new UByte( value ).toHexString2Digit();
	}
	
	/**
	 * This method translates a value in the range 0..95 to the corresponding cmd id;
	 * any other value is rejected with an IllegalArgumentException.
	 * 
	 * @param value
	 * @return
	 */
	public static CmdID translate( int value ) {
		// Each case maps a value to the constant whose hex suffix matches it, e.g. 58 is 0x3A and
		// returns CMD3A; a new constant needs its own case here or it cannot be reached through
		// translate.
		switch( value ) {
		case  0: return CMD00;
		case  1: return CMD01;
		case  2: return CMD02;
		case  3: return CMD03;
		case  4: return CMD04;
		case  5: return CMD05;
		case  6: return CMD06;
		case  7: return CMD07;
		case  8: return CMD08;
		case  9: return CMD09;
		case 10: return CMD0A;
		case 11: return CMD0B;
		case 12: return CMD0C;
		case 13: return CMD0D;
		case 14: return CMD0E;
		case 15: return CMD0F;
		case 16: return CMD10;
		case 17: return CMD11;
		case 18: return CMD12;
		case 19: return CMD13;
		case 20: return CMD14;
		case 21: return CMD15;
		case 22: return CMD16;
		case 23: return CMD17;
		case 24: return CMD18;
		case 25: return CMD19;
		case 26: return CMD1A;
		case 27: return CMD1B;
		case 28: return CMD1C;
		case 29: return CMD1D;
		case 30: return CMD1E;
		case 31: return CMD1F;		
		case 32: return CMD20;
		case 33: return CMD21;
		case 34: return CMD22;
		case 35: return CMD23;
		case 36: return CMD24;
		case 37: return CMD25;
		case 38: return CMD26;
		case 39: return CMD27;
		case 40: return CMD28;
		case 41: return CMD29;
		case 42: return CMD2A;
		case 43: return CMD2B;
		case 44: return CMD2C;
		case 45: return CMD2D;
		case 46: return CMD2E;
		case 47: return CMD2F;
		case 48: return CMD30;
		case 49: return CMD31;
		case 50: return CMD32;
		case 51: return CMD33;
		case 52: return CMD34;
		case 53: return CMD35;
		case 54: return CMD36;
		case 55: return CMD37;
		case 56: return CMD38;
		case 57: return CMD39;
		case 58: return CMD3A;
		case 59: return CMD3B;
		case 60: return CMD3C;
		case 61: return CMD3D;
		case 62: return CMD3E;
		case 63: return CMD3F;
		case 64: return CMD40;
		case 65: return CMD41;
		case 66: return CMD42;
		case 67: return CMD43;
		case 68: return CMD44;
		case 69: return CMD45;
		case 70: return CMD46;
		case 71: return CMD47;
		case 72: return CMD48;
		case 73: return CMD49;
		case 74: return CMD4A;
		case 75: return CMD4B;
		case 76: return CMD4C;
		case 77: return CMD4D;
		case 78: return CMD4E;
		case 79: return CMD4F;		
		case 80: return CMD50;
		case 81: return CMD51;
		case 82: return CMD52;
		case 83: return CMD53;
		case 84: return CMD54;
		case 85: return CMD55;
		case 86: return CMD56;
		case 87: return CMD57;
		case 88: return CMD58;
		case 89: return CMD59;
		case 90: return CMD5A;
		case 91: return CMD5B;
		case 92: return CMD5C;
		case 93: return CMD5D;
		case 94: return CMD5E;
		case 95: return CMD5F;
		// Reached for negatives, for 96 through 254, and also for 255, so CMDFF is never returned
		// by translate; callers get an IllegalArgumentException naming the value.
		default: throw new IllegalArgumentException( "Invalid command ID: " + value );
		}
	}
}
