/*
 * Validates a generic WaiFaiAPIPacket tagged with command CMD22 and splits its positional
 * parameters into seven Integer fields. The constructor performs all the validation. It checks the
 * command ID, selects the layout from the packet's attribute, checks the parameter count and
 * parses each slot, so construction fails unless everything passed. The getters return the stored
 * fields, and equals and hashCode take in the wrapped packet and all seven values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket22
{
  private WaiFaiAPIPacket packet;
  
  /**
   * Parameter 0, the only field filled for a QUERY packet; the other six remain null then.
   */
  private Integer sensorID;
  
  private Integer zeroBandLow;
  
  private Integer zeroBandHi;
  
  private Integer azmRange;
  
  private Integer azmPeriod;
  
  private Integer pwrupZeroLow;
  
  private Integer pwrupZeroHi;

  public WaiFaiAPIPacket22(WaiFaiAPIPacket packet)
  {
    ArgsValidation.checkforNull(packet);
    if (packet.getCommandIDEnum() != CmdID.CMD22)
    {
      throw new IllegalArgumentException("Invalid command ID.");
    }
    switch (packet.getCmdAttribute())
    {
      case QUERY:
        // A QUERY holds only the sensor ID, so the parameter count must be exactly one; other
        // counts are rejected, with the packet text in the message.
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
          // Keeping the NumberFormatException as cause means bad input always reaches the caller
          // as an IllegalArgumentException.
          throw new IllegalArgumentException(nfe);
        }
        break;
        
      // ASSIGN and INDEXED share a seven-slot order: sensor ID, zero band low and high, azm range,
      // azm period, then power-up zero low and high.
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
        
      // These attributes are rejected, so no wrapper ever comes from them.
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
   * This and each later getter return null for a wrapper made from a QUERY packet.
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
   * Seeds 5 and folds in the packet and the seven values in field order as hash = 79 * hash +
   * fieldHash, with 0 for a null field. A QUERY wrapper yields ((5*79 + packetHash)*79 +
   * sensorHash)*79^6, and int overflow wraps silently.
   */
  public int hashCode()
  {
    int hash = 5;
    hash = 79 * hash + (this.packet != null ? this.packet.hashCode() : 0);
    hash = 79 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
    hash = 79 * hash + (this.zeroBandLow != null ? this.zeroBandLow.
      hashCode() : 0);
    hash = 79 * hash + (this.zeroBandHi != null ? this.zeroBandHi.
      hashCode() : 0);
    hash = 79 * hash + (this.azmRange != null ? this.azmRange.
      hashCode() : 0);
    hash = 79 * hash + (this.azmPeriod != null ? this.azmPeriod.
      hashCode() : 0);
    hash = 79 * hash + (this.pwrupZeroLow != null ? this.pwrupZeroLow.
      hashCode() : 0);
    hash = 79 * hash + (this.pwrupZeroHi != null ? this.pwrupZeroHi.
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
    WaiFaiAPIPacket22 other = (WaiFaiAPIPacket22)obj;
    // A field matches when both references are identical or both are null. Otherwise this side
    // must be non-null and equal to the other.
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
