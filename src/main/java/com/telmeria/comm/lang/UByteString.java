package com.telmeria.comm.lang;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.BitSet;

import org.slf4j.LoggerFactory;

/**
 * Converts between the protocol java 8 bit 'binary' values to java 'displayable' character strings.
 * In protocol we deal with strings represented by 1 byte (0-255) and not Java
 * unicode characters (0 - 65,535). The constructors take in contiguous
 * signed bytes from -128 to 127, UBytes, or a String.
 *
 */
public final class UByteString 
    implements CharSequence, Serializable, Comparable< UByteString >
{
    /**
     * Never null, and every constructor builds a new array. Elements are shared UByte objects,
     * which is fine because UByte is immutable.
     */
    private final UByte[] ubstr;

    /**
     * one and two are not used by any code in this class.
     */
    private byte one;
    private byte two;

    /**
     * Constructs an empty string.
     */
    public UByteString() {
	ubstr = new UByte[0];
    }

    /**
     * Constructor which will consume a single UByte character.
     *
     * @param ub
     */
    public UByteString( final UByte ub ) {
	ubstr = new UByte[1];
	ubstr[0] = ub;
    }

    /**
     * Copy Constructor which will consume a string of protocol bytes.
     *
     * @param ustr
     */
    public UByteString( final UByteString ustr ) {
	final int size = ustr.ubstr.length;
	ubstr = new UByte[ size ];
	// Copies the array so that the two strings do not share storage. The UByte elements themselves
	// are shared.
	System.arraycopy( ustr.ubstr, 0, ubstr, 0, size );
    }

    /**
     * Constructor which will consume a string of protocol bytes.
     *
     * @param b
     */
    public UByteString( final byte[] b ) {
	// Each signed byte is widened to 0..255, so the length always equals b.length.
	ubstr = new UByte[ b.length ];
	for( int i = 0; i < b.length; i++ )
	    ubstr[i] = new UByte( b[i] );
    }

    /**
     * Constructor which will consume a string of protocol bytes.
     *
     * @param ub
     */
    public UByteString( final UByte[] ub ) {
	final int size = ub.length;
	ubstr = new UByte[size];
	// Only the array is copied, so later changes to ub do not affect this string. A null element
	// stays null and will throw later in toString or charAt.
	System.arraycopy( ub, 0, ubstr, 0, ubstr.length );
	/* Sanity check that I did the above array copy right. */
	for( int i = 0; i < size; i++ )
	    if( ub[i] != ubstr[i] )
		LoggerFactory.getLogger( UByteString.class.getName() ).error( "FUBAR" );
    }

    /**
     * Constructor which will consume a string of chars.
     *
     * @param s
     */
    public UByteString( final String s ) {
	 // getBytes uses ISO-8859-1, so each char 0..255 becomes one byte; a char above 255 is
	 // replaced by '?'.
	 this(s.getBytes(StandardCharsets.ISO_8859_1));
    }
    
    /**
     * Get char at index
     */
    public char charAt( final int index ) 
	throws IndexOutOfBoundsException
    {
	if( ! boundscheck( index ) ) 
	    throw new IndexOutOfBoundsException( "Index("+
						 String.valueOf( index )+
						 ") Size("+
						 String.valueOf( this.length() )+
						 ": "+
						 this.toHexString() );
	// Each byte becomes one char in 0..255, so toString never decodes multibyte text.
	return ubstr[ index ].charValue();
    }

    /**
     * Get ubyte at index
     */
    public UByte uByteAt( final int index ) 
	throws IndexOutOfBoundsException
    {
	if( ! boundscheck( index ) ) 
	    throw new IndexOutOfBoundsException( "Index("+
						 String.valueOf( index )+
						 ") Size("+
						 String.valueOf( this.length() )+
						 ": "+
						 this.toHexString() );
	return ubstr[ index ];
    }

    /**
     * Get number of chars stored in string.
     */
    public int length() {
	return ubstr.length;
    }

    public CharSequence subSequence( final int start, final int end ) 
	throws IndexOutOfBoundsException
    {
	// end is exclusive, and start == end is allowed, giving an empty result.
	if( ! boundscheck( start, end ) ) 
	    throw new IndexOutOfBoundsException( "Start("+start+") End("+end+")"+
						 " Size("+this.length()+"):"+this.toHexString() );
	final UByteStringBuffer out = new UByteStringBuffer();
	for( int i=start; i< end; i++ ) 
	    out.append( ubstr[i] );
	return out.toUByteString();
    }

    /** 
     * Converts to a "standard" Java 2 string.
     */
    @Override
    public String toString() {
	final StringBuilder sb = new StringBuilder();
	for( int i = 0; i < ubstr.length; i++ ) 
	    sb.append( ubstr[i].charValue() );
        return sb.toString();
    }

    public String toDecimalString() {
	final StringBuilder sb = new StringBuilder( "[" );
	for( int i = 0; i < ubstr.length; i++ ) {
	    sb.append( ubstr[i].intValue() );
	    if( i < ubstr.length - 1 )
		sb.append( ", " );
	}
	sb.append( "]" );
        return sb.toString();
    }

    public String toHexString() {
	final StringBuilder sb = new StringBuilder();
	sb.append( "[" );
	for( int i = 0; i < ubstr.length; i++ ) {
	    sb.append( ubstr[i].toHexString() );
	    if( i < ubstr.length - 1 )
		sb.append( ", " );
	}
	sb.append( "]" );
        return sb.toString();
    }

    /**
     * Determines if entire stream is made of ascii readable characters.
     *
     * @return true if readable
     */
    public boolean isDisplayable() {
	for( int i = 0; i < ubstr.length; i++ )
	    if( ! ubstr[i].isDisplayable() )
		return false;
        return true;
    }

    /**
     * Test if substring between indexes are displayable.
     */
    public boolean isSubStringDisplayable( final int start, final int end ) 
	throws IndexOutOfBoundsException
    {
	if( ! boundscheck( start, end ) ) 
	    throw new IndexOutOfBoundsException( "Start("+start+") End("+end+")"+
						 "Size("+this.length()+"):"+this.toHexString() );
	for( int i=start; i< end; i++ ) 
	    if( ! ubstr[i].isDisplayable() )
		return false;
	return true;
    }

    /**
     * Return the trimmed version of this string.
     */
    public UByteString trim() {
	/* Empty String */
	if (ubstr.length == 0 )
	    return this;
	/* Nothing to trim. */
	if (ubstr[0].intValue() > 32 && ubstr[ubstr.length-1].intValue( )> 32 )
	    return this;
	/* Check for all whitespace string. */
	boolean allBlank = true;
	for( int i=0; i < ubstr.length; i++ ) {
	    if( ubstr[i].intValue( )> 32 )
		allBlank = false;
	}
	// This check is needed before the scans below, which could otherwise run off the array.
	if( allBlank )
	    return new UByteString();
	int start = 0;
	while( ubstr[start].intValue() <= 32 ) {
	    start++;
	}
	int end = ubstr.length-1;
	while( ubstr[end].intValue() <= 32 ) {
	    end--;
	}
	// end is the index of the last kept byte, so +1 turns it into the exclusive bound. For example
	// [20,41,42,20] gives the two bytes 41 and 42.
	return subUByteString( start, end+1 );
    }

    /**
     * Make sure we that position is within string.
     */
    private boolean boundscheck( final int pos ) {
	return pos >= 0 && pos < ubstr.length;
    }

    /**
     * Make sure we that start and end are a valid range.
     */
    private boolean boundscheck( final int start, final int end ) {
	return start >= 0 && end <= ubstr.length && start <= end;
    }

    /**
     * Get position in string of out first occurance of this string.
     */
    public int indexOf( final String s ) {
	 // Searches the char form, where char i is byte i, so the string index equals the byte index.
	 return this.toString().indexOf( s );
    }

    /**
     * Return first occurance of s after index "from".
     */
    public int indexOf( final String s, final int from ) {
	 return this.toString().indexOf( s, from );
    }

    public int indexOf( final UByteString ub ) {
	 return indexOf(ub.toString());
    }

    public int indexOf( final UByteString ub, final int from ) {
	 return indexOf(ub.toString(), from);
    }

    /**
     * Return first occurance of ub, or -1 if not found.
     */
    public int indexOf( final UByte ub ) {
	return indexOf( ub, 0 );
    }
    
    /**
     * Return first occurance of ub at or after index "from", or -1 if not found.
     */
    public int indexOf( final UByte ub, final int from ) 
    throws IndexOutOfBoundsException 
    {
        int indexInstance = -1;
    	// A negative from throws ArrayIndexOutOfBoundsException on the first read. A from at or
    	// past the length returns -1.
    	for (int i = from; i < ubstr.length; i++) {
    		// Matches by value. An element that is null would throw here.
    		if (ubstr[i].equals(ub)) {
    			indexInstance = i;
    			break;
    		}
    	}
			return indexInstance;
    }

    /**
     * Get substring starting at index "from" and stopping at index "to"
     * from string.
     */
    public String subString( final int from, final int to ) 
	throws IndexOutOfBoundsException
    {
	return subSequence( from, to ).toString();
    }

    /**
     * Get substring starting at index "from" and stopping at index "to"
     * from string.
     */
    public UByteString subUByteString( final int from, final int to ) 
	throws IndexOutOfBoundsException
    {
	return new UByteString( getUBytes( from, to ) );
    }

    /**
     * Get substring starting at index "from" and stopping at index "to"
     * from string and change it to an integer. Surrounding blanks are
     * trimmed first.
     */
    public int subStringToInteger( final int from, final int to ) 
	throws IndexOutOfBoundsException, NumberFormatException
    {
	// String.trim removes chars at or below space, the same rule as trim in this class.
	return Integer.valueOf( subString( from, to ).trim() ).intValue();
    }

    /**
     * Get substring starting at index "from" and stopping at index "to"
     * from string and change it to a double.
     */
    public double subStringToDouble( final int from, final int to ) 
	throws IndexOutOfBoundsException, NumberFormatException
    {
	return Double.valueOf( subString( from, to ).trim() ).doubleValue();
    }

    /**
     * Return bit set of region.
     */
    public BitSet subStringToBitSet( final int from, final int to ) 
	throws IndexOutOfBoundsException
    {
	if( ! boundscheck( from, to ) ) 
	    throw new IndexOutOfBoundsException( "Start("+from+") End("+to+")"+
						 "Size("+this.length()+"):"+this.toHexString() );
	// The size argument is only a hint. Each byte adds 8 bits, with the most significant bit
	// first, so byte i fills bits i*8 to i*8+7.
	final BitSet out = new BitSet( to - from );
	for( int i = 0; i < to-from;  i++ ) {
	    final BitSet m = ubstr[from + i].toBitSet();
	    for( int j = 0; j< 8; j++ ) 
		out.set( i * 8 + j, m.get( j ) );
	}
	return out;
    }

    /**
     * Compares this object with the specified object for order.
     * Returns a negative integer, zero, or a positive integer 
     * as this object is 
     * less than, equal to, or greater than the specified object.
     */
    public int compareTo(final UByteString anotherUByteString) {
	// Each byte maps to one char, so the ordering is by unsigned byte value, and a shorter prefix
	// sorts first.
	return this.toString().compareTo( anotherUByteString.toString() );
    }

    /**
     * Compares this object with the specified object for order.
     * Returns a negative integer, zero, or a positive integer 
     * as this object is 
     * less than, equal to, or greater than the specified object.
     */
    public int compareTo( final String s ) {
	return this.toString().compareTo( s );
    }

    /**
     * Compares two Strings lexicographically, ignoring case differences. 
     * This method returns an integer whose sign is that of calling 
     * compareTo with normalized versions of the strings where 
     * case differences have been eliminated by 
     * String.CASE_INSENSITIVE_ORDER.Comparator.
     * Note that this method does not take locale into account, 
     * and will result in an unsatisfactory ordering for certain locales.     
     */
    public int compareToIgnoreCase( final UByteString anotherUByteString ) {
	return this.toString().compareToIgnoreCase( anotherUByteString.toString() );
    }

    /**
     * Compares two Strings lexicographically, ignoring case differences. 
     * This method returns an integer whose sign is that of calling 
     * compareTo with normalized versions of the strings where 
     * case differences have been eliminated by 
     * String.CASE_INSENSITIVE_ORDER.Comparator.
     * Note that this method does not take locale into account, 
     * and will result in an unsatisfactory ordering for certain locales.     
     */
    public int compareToIgnoreCase( final String s ) {
	return this.toString().compareToIgnoreCase( s );
    }
    
    /**
     * Convert this string to an array of bytes.
     * 
     * @return UByte[]
     */
    public UByte[] getUBytes() {
	final int size = ubstr.length;
	final UByte[] out = new UByte[ size ];
	System.arraycopy( ubstr, 0, out, 0, size );
	return out;
    }

    /**
     * Convert this string to an array of bytes starting at index "from"
     * and ending at index "to". (begin inclusive, end exclusive).
     * 
     * @param from the start index
     * @param to the end index
     * @return UByte[]
     */
    public UByte[] getUBytes( final int from, final int to ) {
	if( ! boundscheck( from, to ) ) 
	    throw new IndexOutOfBoundsException( "Start("+from+") End("+to+")"+
						 "Size("+this.length()+"):"+this.toHexString() );
	final int size = to-from;
	final UByte[] out = new UByte[ size ];
	System.arraycopy( ubstr, from, out, 0, size );
	return out;
    }

    /**
     * Turn a sub string into an integer of the given specified radix.
     * 
     * @param from the start index
     * @param to the end index
     * @param radix the base
     */
    public Integer valueofSubString( final int from,
				     final int to, 
				     final int radix )
	throws IndexOutOfBoundsException, NumberFormatException
    {
	// Unlike subStringToInteger this does not trim, so surrounding spaces cause
	// NumberFormatException.
	return Integer.valueOf( subString( from, to ), radix );
    }
    
    /**
     * This method returns all of the bytes in this UByteString object
     * as integer values. This method is generally used for low level,
     * arithmetic manipulation of binary data.
     * 
     * @return int[] listing integer values of all UBytes in the
     * UByteString object
     */
    public int[] getIntegers() {
	final int[] out = new int[ ubstr.length ];
	for( int i = 0; i < ubstr.length; i++ )
	    out[i] = ubstr[i].intValue();

	return out;
    }

    /**
     * This method returns all of the bytes in this UByteString object
     * as <i>byte</i> values. This method is generally used for low level,
     * arithmetic manipulation of binary data.
     * 
     * @return byte[] listing of all UBytes in the
     * UByteString object as <i>byte</i>
     */
    public byte[] getBytes() {
	final byte[] out = new byte[ ubstr.length ];
	for( int i = 0; i < ubstr.length; i++ )
	    out[i] = ubstr[i].byteValue();

	return out;
    }

    /**
     * Return all the UBytes in this string object as an integer
     * array starting at offset "from" and stopping at offset "to"
     * (begin being inclusive and end being exclusive)
     * This method is generally used for low level,
     * arithmetic manipulation of binary data.
     * 
     * @param from begin inclusive
     * @param to end exclusive
     * 
     * @return int[] listing integer values of all UBytes in the
     * UByteString object stating at "from" and ending at "to"
     */
    public int[] getIntegers( final int from, final int to ) 
	throws IndexOutOfBoundsException {
	if( ! boundscheck( from, to ) ) 
	    throw new IndexOutOfBoundsException( "Start("+from+") End("+to+")"+
						 "Size("+this.length()+"):"+this.toHexString() );
	final int[] out = new int[ to - from ];
	for( int i = from; i < to; i++ )
	    out[i-from] = ubstr[i].intValue();
	return out;
    }

    /**
     * Checks if two UByteStrings are equal by comparing their
     * underlying UByte arrays element by element.
     * @param object the Object to compare against
     * @return true if the two objects are equal, false otherwise
     */
    @Override
    public boolean equals( final Object object ) {
        if ( object == null ){
            return false;
        }
        if ( getClass() != object.getClass() ){
            return false;
        }
        final UByteString ubsObject = (UByteString)object;
        // Arrays.equals calls UByte.equals on each element, so equal contents are enough even when
        // the element objects differ.
        if ((this.ubstr != ubsObject.ubstr) && (this.ubstr == null || !Arrays.equals(this.ubstr, ubsObject.ubstr))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        
        for (UByte ubyteObject : this.ubstr) {
            // Follows the same element-by-element equality as equals, so equal strings hash alike.
            // An empty string hashes to 7.
            hash = 17 * hash + (ubyteObject != null ? ubyteObject.hashCode() : 0);
        }
        
        return hash;
    }
}
