/*
 * Validates a generic WaiFaiAPIPacket whose command ID is CMD21 and unpacks its positional
 * parameters into seven Integer fields. The constructor does every check. It confirms the command
 * ID, chooses the parameter layout from the attribute, verifies the count for that layout and
 * converts each slot, so a wrapper only exists for a packet that passed all of them. The getters
 * simply read the fields, and equals and hashCode compare the source packet together with every
 * parsed value.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket21
{
  private WaiFaiAPIPacket packet;
  
  /**
   * Parameter 0; for a QUERY packet this is the only field set, and the remaining six are left
   * null.
   */
  private Integer sensorID;
  
  private Integer zeroBandLow;
  
  private Integer zeroBandHi;
  
  private Integer azmRange;
  
  private Integer azmPeriod;
  
  private Integer pwrupZeroLow;
  
  private Integer pwrupZeroHi;

  public WaiFaiAPIPacket21(WaiFaiAPIPacket packet)
  {
    ArgsValidation.checkforNull(packet);
    if (packet.getCommandIDEnum() != CmdID.CMD21)
    {
      throw new IllegalArgumentException("Invalid command ID.");
    }
    switch (packet.getCmdAttribute())
    {
      case QUERY:
        // A QUERY carries only the sensor ID, so any count other than one is rejected, with the
        // packet's text in the message.
        if (packet.getParameters().length != 1)
        {
          throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
        }
        try
        {
          this.sensorID = packet.getParameterAsInteger(0);
        }
        catch (NumberFormatException nfe)
        {
          // The parse failure becomes the cause of an IllegalArgumentException, so callers see a
          // single exception type for malformed input.
          throw new IllegalArgumentException(nfe);
        }
        break;
        
      // ASSIGN and INDEXED use one seven-slot order: sensor ID, zero band low, zero band high, azm
      // range, azm period, power-up zero low, power-up zero high.
      case ASSIGN:
      case INDEXED:
        if (packet.getParameters().length != 7)
        {
          throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
        }
        try
        {
          this.sensorID = packet.getParameterAsInteger(0);
          this.zeroBandLow = packet.getParameterAsInteger(1);
          this.zeroBandHi = packet.getParameterAsInteger(2);
          this.azmRange = packet.getParameterAsInteger(3);
          this.azmPeriod = packet.getParameterAsInteger(4);
          this.pwrupZeroLow = packet.getParameterAsInteger(5);
          this.pwrupZeroHi = packet.getParameterAsInteger(6);
        }
        catch (NumberFormatException nfe)
        {
          throw new IllegalArgumentException(nfe);
        }
        break;
        
      // A packet with any of these attributes is rejected outright.
      case RESET:
      case REPLY:
      case ACTION:
        throw new IllegalArgumentException("Unexpected attribute.");
    }
    this.packet = packet;
  }
  
  public Integer getSensorID()
  {
    return this.sensorID;
  }
  
  /**
   * Like every getter below it, this returns null when the wrapper came from a QUERY packet.
   */
  public Integer getZeroBandLow()
  {
    return this.zeroBandLow;
  }
  
  public Integer getZeroBandHigh()
  {
    return this.zeroBandHi;
  }
  
  public Integer getAZMRange()
  {
    return this.azmRange;
  }
  
  public Integer getAZMPeriod()
  {
    return this.azmPeriod;
  }
  
  public Integer getZeroPwrUpBandLow()
  {
    return this.pwrupZeroLow;
  }
  
  public Integer getZeroPwrUpBandHigh()
  {
    return this.pwrupZeroHi;
  }
  
  /**
   * Seeds 5, then for the packet and each of the seven values in field order computes hash = 97 *
   * hash + fieldHash, where a null adds 0. For a QUERY wrapper that is ((5*97 + packetHash)*97 +
   * sensorHash)*97^6, and int overflow wraps without error.
   */
  public int hashCode()
  {
    int hash = 5;
    hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
    hash = 97 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
    hash = 97 * hash + (this.zeroBandLow != null ? this.zeroBandLow.
      hashCode() : 0);
    hash = 97 * hash + (this.zeroBandHi != null ? this.zeroBandHi.
      hashCode() : 0);
    hash = 97 * hash + (this.azmRange != null ? this.azmRange.
      hashCode() : 0);
    hash = 97 * hash + (this.azmPeriod != null ? this.azmPeriod.
      hashCode() : 0);
    hash = 97 * hash + (this.pwrupZeroLow != null ? this.pwrupZeroLow.
      hashCode() : 0);
    hash = 97 * hash + (this.pwrupZeroHi != null ? this.pwrupZeroHi.
      hashCode() : 0);
    return hash;
  }
  
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    WaiFaiAPIPacket21 other = (WaiFaiAPIPacket21)obj;
    // For each field, identical references or two nulls count as a match. Otherwise this side must
    // be non-null and equal the other.
    if ((this.packet != other.packet) && ((this.packet == null) || (!this.packet.equals(other.packet)))) {
      return false;
    }
    if ((this.sensorID != other.sensorID) && ((this.sensorID == null) || (!this.sensorID.equals(other.sensorID)))) {
      return false;
    }
    if ((this.zeroBandLow != other.zeroBandLow) && ((this.zeroBandLow == null) || (!this.zeroBandLow.equals(other.zeroBandLow)))) {
      return false;
    }
    if ((this.zeroBandHi != other.zeroBandHi) && ((this.zeroBandHi == null) || (!this.zeroBandHi.equals(other.zeroBandHi)))) {
      return false;
    }
    if ((this.azmRange != other.azmRange) && ((this.azmRange == null) || (!this.azmRange.equals(other.azmRange)))) {
      return false;
    }
    if ((this.azmPeriod != other.azmPeriod) && ((this.azmPeriod == null) || (!this.azmPeriod.equals(other.azmPeriod)))) {
      return false;
    }
    if ((this.pwrupZeroLow != other.pwrupZeroLow) && ((this.pwrupZeroLow == null) || (!this.pwrupZeroLow.equals(other.pwrupZeroLow)))) {
      return false;
    }
    if ((this.pwrupZeroHi != other.pwrupZeroHi) && ((this.pwrupZeroHi == null) || (!this.pwrupZeroHi.equals(other.pwrupZeroHi)))) {
      return false;
    }
    return true;
  }
}
