/*
 * Stores a three-byte serial number as separate high, middle and low ints that are validated on
 * construction and never changed afterwards. It converts to a bracketed uppercase hex string for
 * display and to three bytes, high byte first, the same order in which BasePacketParser reads them
 * from a packet. Equality, hashing and ordering all use the same three fields, so instances can be
 * used as map keys or sorted consistently.
 */
package com.telmeria.comm.cirronet2.model;

import com.telmeria.comm.lang.UByte;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.lang.UByteStringBuffer;

/**
 * Immutable class to handle 24bit CNet4 Serialnumbers of base and remote.
 */
public final class CNetSerialNumber implements Comparable<CNetSerialNumber>
{
    
    private final int snhigh;
    private final int snmiddle;
    private final int snlow;
    
    /**
     * Creates new immutable object for Serialnumbers of base and remote
     * @param snhigh - higher byte
     * @param snmiddle - middle byte
     * @param snlow - lower byte
     * @throws IllegalArgumentException if any value is not a valid byte
     */
    public CNetSerialNumber(int snhigh,int snmiddle,int snlow) throws IllegalArgumentException
    {
        if(UByte.isValidByte(snhigh)&&
           UByte.isValidByte(snmiddle)&&
           UByte.isValidByte(snlow))
        {
            this.snhigh=snhigh;
            this.snmiddle=snmiddle;
            this.snlow=snlow;
        } else
        {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Copy constructor
     * @param other 
     */
    public CNetSerialNumber(CNetSerialNumber other)
    {
        // Reads the fields of other directly, so a null argument throws NullPointerException.
        this.snhigh=other.snhigh;
        this.snmiddle=other.snmiddle;
        this.snlow=other.snlow;
    }
    
    
    public int getSNHighByte()
    {
        return snhigh;
    }
    
    public int getSNMiddleByte()
    {
        return snmiddle;
    }
    
    public int getSNLowByte()
    {
        return snlow;
    }
    
   
    /**
     * Formats the serialnumber according to CNet4 documentation omitting '-'
     * @return Serial number string for CNet
     */
    public String toCNetString()
    {
        // Values of 0x0F or less get a leading zero so single-digit bytes pad to two digits.
        // Example: 0x01, 0xAB and 0x0C give [01AB0C].
        StringBuilder sb = new StringBuilder("[");
        //append each byte as at least two hex digits
        if(snhigh<=0x0F) sb.append("0");
        sb.append(Integer.toHexString(snhigh).toUpperCase());
        if(snmiddle<=0x0F) sb.append("0");
        sb.append(Integer.toHexString(snmiddle).toUpperCase());
        if(snlow<=0x0F) sb.append("0");
        sb.append(Integer.toHexString(snlow).toUpperCase());
        sb.append("]");
        return sb.toString();
    }
    
    public UByteString toUByteString()
    {
        UByteStringBuffer usb = new UByteStringBuffer();
        // High byte first, matching the order in which the parser passes the bytes at offsets 2, 3
        // and 4 to the constructor.
        usb.append(new UByte(snhigh));
        usb.append(new UByte(snmiddle));
        usb.append(new UByte(snlow));
        return usb.toUByteString();
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Compares exact classes; because the class is final, this matches an instanceof check for
        // every non-null argument.
        if (getClass() != o.getClass())
        {
            return false;
        }
        final CNetSerialNumber other = (CNetSerialNumber) o;
        if (this.snhigh != other.snhigh)
        {
            return false;
        }
        if (this.snmiddle != other.snmiddle)
        {
            return false;
        }
        if (this.snlow != other.snlow)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in high, middle, low order. Example: 0x01, 0x02, 0x03 gives
        // ((7*67+1)*67+2)*67+3 = 2109967.
        int hash = 7;
        hash = 67 * hash + this.snhigh;
        hash = 67 * hash + this.snmiddle;
        hash = 67 * hash + this.snlow;
        return hash;
    }

    @Override
    public String toString()
    {
        return "CNetSerialNumber{" + "snhigh=" + Integer.toHexString(snhigh) + "snmiddle=" + Integer.toHexString(snmiddle) + "snlow=" + Integer.toHexString(snlow) +'}';
    }

   
    @Override
    public int compareTo(CNetSerialNumber o)
    {
        // Orders by the high byte, then the middle byte, then the low byte. Example: [010000]
        // sorts after [00FFFF] because the high bytes 1 and 0 decide. A null argument throws
        // NullPointerException.
        int rv = new Integer(this.snhigh).compareTo(new Integer(o.snhigh));
        if(rv!=0) return rv;
        rv = new Integer(this.snmiddle).compareTo(new Integer(o.snmiddle));
        if(rv!=0) return rv;
        return new Integer(this.snlow).compareTo(new Integer(o.snlow));
        
    }
    
    
}
