/*
 * Validates a generic WaiFaiAPIPacket carrying command CMD24 and unpacks a sensor ID plus lower
 * and upper onAccept values given as doubles. The constructor checks the command ID, the attribute
 * and the parameter count before converting anything. The getters read the fields, and equals and
 * hashCode cover the packet and all three values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket24
{
  private WaiFaiAPIPacket packet;
  
  private Integer sensorID;
  
  private Double onAcceptLower;
  
  private Double onAcceptUpper;

  public WaiFaiAPIPacket24(WaiFaiAPIPacket packet)
  {
    ArgsValidation.checkforNull(packet);
    if (packet.getCommandIDEnum() != CmdID.CMD24)
    {
      throw new IllegalArgumentException("Invalid command ID.");
    }
    switch (packet.getCmdAttribute())
    {
      case QUERY:
        // A QUERY carries only the sensor ID, so both onAccept fields stay null.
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
          throw new IllegalArgumentException(nfe);
        }
        break;
        
      case ASSIGN:
      case INDEXED:
        // ASSIGN and INDEXED need three slots: the sensor ID, then the lower and upper onAccept
        // values, which are parsed with getParameterAsDouble.
        if (packet.getParameters().length != 3)
        {
          throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
        }
        try
        {
          this.sensorID = packet.getParameterAsInteger(0);
          this.onAcceptLower = packet.getParameterAsDouble(1);
          this.onAcceptUpper = packet.getParameterAsDouble(2);
        }
        catch (NumberFormatException nfe)
        {
          // A parse failure in any slot becomes an IllegalArgumentException, with the original
          // exception kept as cause.
          throw new IllegalArgumentException(nfe);
        }
        break;
        
      // These attributes are rejected outright.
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
  
  public Double getonAcceptLowerWt()
  {
    return this.onAcceptLower;
  }
  
  public Double getonAcceptUpperWt()
  {
    return this.onAcceptUpper;
  }
  
  /**
   * Seeds 7, then for each field in order multiplies by 37 and adds the field's hash, with 0 for a
   * null field.
   */
  public int hashCode()
  {
    int hash = 7;
    hash = 37 * hash + (this.packet != null ? this.packet.hashCode() : 0);
    hash = 37 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
    hash = 37 * hash + (this.onAcceptLower != null ? this.onAcceptLower.
      hashCode() : 0);
    hash = 37 * hash + (this.onAcceptUpper != null ? this.onAcceptUpper.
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
    WaiFaiAPIPacket24 other = (WaiFaiAPIPacket24)obj;
    if ((this.packet != other.packet) && ((this.packet == null) || (!this.packet.equals(other.packet)))) {
      return false;
    }
    if ((this.sensorID != other.sensorID) && ((this.sensorID == null) || (!this.sensorID.equals(other.sensorID)))) {
      return false;
    }
    // Double.equals compares bit patterns, so 0.0 and -0.0 count as different, while two NaN
    // values count as equal.
    if ((this.onAcceptLower != other.onAcceptLower) && ((this.onAcceptLower == null) || (!this.onAcceptLower.equals(other.onAcceptLower)))) {
      return false;
    }
    if ((this.onAcceptUpper != other.onAcceptUpper) && ((this.onAcceptUpper == null) || (!this.onAcceptUpper.equals(other.onAcceptUpper)))) {
      return false;
    }
    return true;
  }
}
