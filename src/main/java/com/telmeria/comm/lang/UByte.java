package com.telmeria.comm.lang;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Wraps around a byte, which is a signed entity in Java, but our protocol
 * deals with values between 0 and 255. This class will be used sort of like
 * an Integer, but bounded by the size of a byte. UByte will keep track of the
 * encoding and decoding done by Strings. The easiest thing to do is represent
 * Strings and non-displayable bytes as an array of unsigned bytes.
 */
public final class UByte 
    extends Number
    implements Comparable< UByte >, Serializable
{
    /**
     * Smallest value allowed for a UByte is zero.
     */
    public static final int MIN_VALUE = 0;
    /**
     * Largest value allowed for a UByte is 255.
     */    
    public static final int MAX_VALUE = 255;
    
    /**
     * Always in 0..255. Both constructors keep this rule, so the other methods can rely on it
     * without checking.
     */
    private final int value;

    /**
     * Constructs a new UByte from a byte.
     * 
     * @param b value to wrap around a UByte
     */
    public UByte( final byte b ) {
	// convert maps the signed byte onto 0..255, so a byte of -1 is stored as 255.
	value = UByteUtils.convert(b);
    }

    /**
     * Constructs a new UByte from an integer value
     * 
     * @param value the integer to convert, must be between 0 and 255
     * @throws NumberFormatException if the value is not a valid byte
     */
    public UByte( final int value ) 
	throws NumberFormatException
    {
	// Rejects anything outside 0..255, so 256 or -1 throws instead of being wrapped round.
	if ( isValidByte( value ) )
	    this.value = value;
	else
	    throw new NumberFormatException( "UByte("+
					     "int "+
					     String.valueOf( value )+
					     ")" );
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Equal values give equal hashes, as equals requires. Each of the 256 values gets its own
        // hash, for example 5 gives 29*7+5 = 208.
        hash = 29 * hash + this.value;
        return hash;
    }

    @Override
    public boolean equals( final Object object ) {
        if ( object == null )
            return false;
        // Compares exact classes. The class is final, so this only rejects other types.
        if ( getClass() != object.getClass() )
            return false;
        final UByte ub = (UByte) object;
        if ( this.value != ub.value )
            return false;
        return true;
    }

    /** {@inheritDoc} */
    public int intValue() {
	return value;
    }

    /** {@inheritDoc} */
    public long longValue() {
	return new Integer(value).longValue();
    }

    /** {@inheritDoc} */
    public float floatValue() {
	return new Integer( value ).floatValue();
    }

    /** {@inheritDoc} */
    public double doubleValue() {
	return new Integer( value ).doubleValue();
    }

    /** {@inheritDoc} */
    public byte byteValue() {
	// Narrows back to a signed byte, so a value of 200 comes out as -56.
	return new Integer( value ).byteValue();
    }

    /** {@inheritDoc} */
    public short shortValue() {
	return new Integer( value ).shortValue();
    }

    /**
     * Compares two UBytes. If the two UBytes are 
     * equal in value, returns zero. 
     * If the value of <i>this</i> UByte is less than
     * the specified UByte, returns a negative value.
     * If the value of <i>this</i> UByte is greater than
     * the specified UByte, returns a positive value.
     * 
     * @param ub the UByte to compare against
     * @return the comparison of the two UBytes
     */
    public int compareTo( final UByte ub ) {
	final int thisVal = this.value;
	final int anotherVal = ub.value;
	// Returns only -1, 0 or 1. A subtraction would give the same sign, because both values lie in
	// 0..255.
	return ( thisVal<anotherVal ? -1 : 
		 ( thisVal ==anotherVal ? 0 : 1) );
    }

    /**
     * Returns a String object representing the specified UByte.
     * The decimal representation is used.
     * The behavior of this method is the same as 
     * Integer.toString(int) methd.
     * 
     * @return decimal representation of value
     * @see java.lang.Integer#toString( int )
     */
    @Override
    public String toString() {
    	return Integer.toString( value );
    }

    /**
     * Returns a String object representing the specified UByte.
     * The representation is the specified radix.
     * The behavior of this method is the same as 
     * Integer.toString(int,int) methd.
     * 
     * @param radix the base
     * @return radix representation of value
     * @see java.lang.Integer#toString( int, int)
     */
    public String toString( final int radix ) {
	return Integer.toString( value, radix );
    }

    /**
     * Returns a <i>decimal</i> UByte representing the specified String.
     * The behavior of this function is the same as
     * as the Integer.parseInt()
     * method. 
     * 
     * @param s the <i>decimal</i> String representation of  a UByte
     * @throws NumberFormatException
     * @return UByte object representing <i>s</i>
     * @see java.lang.Integer#parseInt( String )
     */
    public static UByte valueOf( final String s ) 
	throws NumberFormatException
    { 
	return new UByte( Integer.parseInt( s ) );
    }

    /**
     * Returns a <i>decimal</i> UByte representing the specified String
     * and given a specified radix. The behavior of this function 
     * is the same as the Integer.parseInt()
     * method. 
     * 
     * @param s the String representation of a UByte
     * @param radix the base
     * @throws NumberFormatException
     * @return UByte object representing <i>s</i>
     * @see java.lang.Integer#parseInt( String )
     */
    public static UByte valueOf( final String s, final int radix ) 
	throws NumberFormatException
    { 
	return new UByte( Integer.parseInt( s, radix ) );
    }

    public static UByte decode( final String s ) 
	throws NumberFormatException
    {
	// Accepts the prefixes that Integer.decode accepts, so "0xFF" and "#FF" both give 255. The
	// UByte constructor still rejects results outside 0..255.
	return new UByte( Integer.decode( s ).intValue() );
    }

    /**
     * Returns a string representation of the UByte, as an unsigned integer
     * and base 16. The behavior of this method is the same
     * as Integer.toHex( int ).
     * 
     * @return hexadecimal string representation of the numerical value of 
     * this UByte
     * @see java.lang.Integer#toHexString( int )
     */
    public String toHexString() {
	return Integer.toHexString( this.value );
    }

    /**
     * Returns a string representation of the UByte, as an unsigned integer
     * and base 16. The behavior of this method is the same
     * as Integer.toHex( int ).
     * This method makes sure a one character string still has a 0 in front.
     * 
     * @return hexadecimal string representation of the numerical value of 
     * this UByte, always two digits long
     * @see java.lang.Integer#toHexString( int )
     */
    public String toHexString2Digit() {
	final String out = this.toHexString();
	// Values 0..15 have one hex digit, so 10 becomes "0a". Values 16..255 already have two digits.
	if( 1 == out.length() )
	    return "0"+out;
	else
	    return out;
    }
    
    /**
     * Returns a string representation of the UByte, as an unsigned integer
     * and base 2. The behavior of this method is the same
     * as Integer.toBinaryString( int ).
     * 
     * @return binary string representation of the numerical value of 
     * this UByte
     * @see java.lang.Integer#toBinaryString( int )
     */
    public String toBinaryString() {
	return Integer.toBinaryString( this.value );
    }

    /**
     * Validates that an integer value is a valid UByte value
     * 
     * @param value to be tested
     * @return true if the int is a valid byte (unsigned)
     */
    public static boolean isValidByte( final int value ) {
	if (( value >= MIN_VALUE ) && ( value <= MAX_VALUE ))
	    return true;
	else
	    return false;
    }

    /**
     * Returns the value of this UByte as a char.
     */
    public char charValue() {
	// Maps the value to the char with the same number, as in Latin-1, without using any charset.
	return (char) this.value;
    }

    /**
     * Determines if this ubyte contains an ascii readable character.
     *
     * @return true/false
     */
    public boolean isDisplayable() {
	// Displayable means printable ASCII: space (32) through '~' (126). DEL (127) and everything
	// from 128 up are not displayable.
	if (( this.value >= 32 ) && ( this.value <= 126 ))
	    return true;
	else
	    return false;
    }

    /**
     * Turn this UByte into a set of 8 bits, most significant bit at index 0.
     * 
     * @return BitSet representing UByte value.
     */
    public BitSet toBitSet() {
	// The BitSet is ordered most significant bit first. For example 0x81 sets indexes 0 and 7, and
	// 0x01 sets only index 7.
	final BitSet out = new BitSet( 8 );
	int i,tmp,bitValue;
	for( i = 0; i < 8; i++ ) {
	    tmp = this.value;
	    switch ( i ) {
	    case 0:
		tmp &= 1;
		break;
	    case 1:
		tmp &= 2;
		break;
	    case 2:
		tmp &= 4;
		break;
	    case 3:
		tmp &= 8;
		break;
	    case 4:
		tmp &= 16;
		break;
	    case 5:
		tmp &= 32;
		break;
	    case 6:
		tmp &= 64;
		break;
	    case 7:
		tmp &= 128;
		break;
	    }
	    /* shift the masked bit down to position 0 */
	    bitValue = tmp >>> i;
	    if( bitValue == 1 )
		out.set( 7-i, true );
	    else
		out.set( 7-i, false );
	}

	return out;
    }

    /**
     * This will do the come-from, do what I mean magic to either print the
     * ubyte as ascii, or its ascii code. If it's a control character like CR
     * or NAK, we'll print the ascii string.
     *
     * @return ubyte as an ascii character
     * @throws NumberFormatException if the ubyte is larger than 127
     */
    public String to7BitASCIIString() 
	throws NumberFormatException
    {
	final StringBuffer buf = new StringBuffer();
	// Only 0..127 can be written as 7-bit text, so 128..255 throw here.
	if ( ( this.value < 0 ) || ( this.value > 127 ) )
	    throw new NumberFormatException();

	switch (this.value) {
	case 0:
	    buf.append(SevenBitASCIIControlStrings.ASCII_0);
	    break;
	case 1:
	    buf.append(SevenBitASCIIControlStrings.ASCII_1);
	    break;
	case 2:
	    buf.append(SevenBitASCIIControlStrings.ASCII_2);
	    break;
	case 3:
	    buf.append(SevenBitASCIIControlStrings.ASCII_3);
	    break;
	case 4:
	    buf.append(SevenBitASCIIControlStrings.ASCII_4);
	    break;
	case 5:
	    buf.append(SevenBitASCIIControlStrings.ASCII_5);
	    break;
	case 6:
	    buf.append(SevenBitASCIIControlStrings.ASCII_6);
	    break;
	case 7:
	    buf.append(SevenBitASCIIControlStrings.ASCII_7);
	    break;
	case 8:
	    buf.append(SevenBitASCIIControlStrings.ASCII_8);
	    break;
	case 9:
	    buf.append(SevenBitASCIIControlStrings.ASCII_9);
	    break;
	case 10:
	    buf.append(SevenBitASCIIControlStrings.ASCII_10);
	    break;
	case 11:
	    buf.append(SevenBitASCIIControlStrings.ASCII_11);
	    break;
	case 12:
	    buf.append(SevenBitASCIIControlStrings.ASCII_12);
	    break;
	case 13:
	    buf.append(SevenBitASCIIControlStrings.ASCII_13);
	    break;
	case 14:
	    buf.append(SevenBitASCIIControlStrings.ASCII_14);
	    break;
	case 15:
	    buf.append(SevenBitASCIIControlStrings.ASCII_15);
	    break;
	case 16:
	    buf.append(SevenBitASCIIControlStrings.ASCII_16);
	    break;  
	case 17:
	    buf.append(SevenBitASCIIControlStrings.ASCII_17);
	    break;
	case 18:
	    buf.append(SevenBitASCIIControlStrings.ASCII_18);
	    break;
	case 19:
	    buf.append(SevenBitASCIIControlStrings.ASCII_19);
	    break;
	case 20:
	    buf.append(SevenBitASCIIControlStrings.ASCII_20);
	    break;
	case 21:
	    buf.append(SevenBitASCIIControlStrings.ASCII_21);
	    break;
	case 22:
	    buf.append(SevenBitASCIIControlStrings.ASCII_22);
	    break;
	case 23:
	    buf.append(SevenBitASCIIControlStrings.ASCII_23);
	    break;
	case 24:
	    buf.append(SevenBitASCIIControlStrings.ASCII_24);
	    break;
	case 25:
	    buf.append(SevenBitASCIIControlStrings.ASCII_25);
	    break;
	case 26:
	    buf.append(SevenBitASCIIControlStrings.ASCII_26);
	    break;
	case 27:
	    buf.append(SevenBitASCIIControlStrings.ASCII_27);
	    break;
	case 28:
	    buf.append(SevenBitASCIIControlStrings.ASCII_28);
	    break;
	case 29:
	    buf.append(SevenBitASCIIControlStrings.ASCII_29);
	    break;
	case 30:
	    buf.append(SevenBitASCIIControlStrings.ASCII_30);
	    break;
	case 31:
	    buf.append(SevenBitASCIIControlStrings.ASCII_31);
	    break;
	case 127:
	    buf.append(SevenBitASCIIControlStrings.ASCII_127);
	    break;
	// Codes 32..126 come out as the character itself, for example 65 gives "A".
	default:
	    buf.append(this.charValue());
	}

    return buf.toString();
    }
    
    /**
     * This will return the most significant byte of an bitstring if it is cast
     * as little endian.
     *
     * @param bw the byte word
     * @return most significant byte
     */
    public static int getHighByte(int bw) {
	// Integer division, so this is only meaningful for 0..65535. For example 0x1234 gives 0x12. A
	// negative input rounds toward zero, giving 0 for -1.
	return bw / 256;
    }
    
    /**
     * This will return the least significant byte of an bitstring if it is cast
     * as little endian.
     *
     * @param bw the byte word
     * @return least significant byte
     */
    public static int getLowByte(int bw) {
	int MSB = UByte.getHighByte(bw);
	// Same as bw % 256 for non-negative input, for example 0x1234 gives 0x34.
	int LSB = bw - MSB * 256;
	return LSB;
    }
}
