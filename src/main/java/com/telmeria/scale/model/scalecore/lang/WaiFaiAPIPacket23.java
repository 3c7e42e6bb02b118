/*
 * Validates a generic WaiFaiAPIPacket carrying command CMD23 and turns its parameters into a
 * sensor ID, an LCOpModeBF, a TotalModeEnum and three Integer values. The constructor checks the
 * command ID, the attribute and the parameter count for that attribute, then converts each slot.
 * The getters only read the results, and equals and hashCode cover the packet plus all six values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.LCOpModeBF;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket23
{
  private WaiFaiAPIPacket packet;
  
  /**
   * Parameter 0; for a QUERY packet it is the only field set, and the other five stay null.
   */
  private Integer sensorID;
  
  private LCOpModeBF lcOpMode;
  
  private TotalModeEnum totalMode;
  
  private Integer ttlDropThreshold;
  
  private Integer ttlRiseThreshold;
  
  private Integer minStableTime;

  public WaiFaiAPIPacket23(WaiFaiAPIPacket packet)
  {
    ArgsValidation.checkforNull(packet);
    if (packet.getCommandIDEnum() != CmdID.CMD23)
    {
      throw new IllegalArgumentException("Invalid command ID.");
    }
    switch (packet.getCmdAttribute())
    {
      case QUERY:
        // Only the sensor ID travels with a QUERY, so the count must be exactly one.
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
        // ASSIGN and INDEXED need six slots: sensor ID, the LCOpModeBF value, total mode, drop
        // threshold, rise threshold and minimum stable time.
        if (packet.getParameters().length != 6)
        {
          throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
        }
        try
        {
          this.sensorID = packet.getParameterAsInteger(0);
          // Slot 1 is unboxed to int before it reaches the LCOpModeBF constructor.
          this.lcOpMode = new LCOpModeBF(packet.getParameterAsInteger(1).intValue());
          
          this.totalMode = TotalModeEnum.parseValue(packet.getParameterAsInteger(2));
          this.ttlDropThreshold = packet.getParameterAsInteger(3);
          this.ttlRiseThreshold = packet.getParameterAsInteger(4);
          this.minStableTime = packet.getParameterAsInteger(5);
        }
        catch (NumberFormatException nfe)
        {
          // Only NumberFormatException is rewrapped here; anything else thrown by LCOpModeBF or
          // TotalModeEnum.parseValue passes out unchanged.
          throw new IllegalArgumentException(nfe);
        }
        break;
        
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
   * Like the getters after it, this returns null when the wrapper came from a QUERY packet.
   */
  public LCOpModeBF getLCopModes()
  {
    return this.lcOpMode;
  }
  
  public TotalModeEnum gettotalMode()
  {
    return this.totalMode;
  }
  
  public Integer getdropThreshold()
  {
    return this.ttlDropThreshold;
  }
  
  public Integer getriseThreshold()
  {
    return this.ttlRiseThreshold;
  }
  
  public Integer getminStableTime()
  {
    return this.minStableTime;
  }
  
  /**
   * Seeds 5 and folds in the packet and the six values in field order as hash = 41 * hash +
   * fieldHash, with a null adding 0. This uses the same fields that equals compares.
   */
  public int hashCode()
  {
    int hash = 5;
    hash = 41 * hash + (this.packet != null ? this.packet.hashCode() : 0);
    hash = 41 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
    hash = 41 * hash + (this.lcOpMode != null ? this.lcOpMode.
      hashCode() : 0);
    hash = 41 * hash + (this.totalMode != null ? this.totalMode.
      hashCode() : 0);
    hash = 41 * hash + (this.ttlDropThreshold != null ? this.ttlDropThreshold.
      hashCode() : 0);
    hash = 41 * hash + (this.ttlRiseThreshold != null ? this.ttlRiseThreshold.
      hashCode() : 0);
    hash = 41 * hash + (this.minStableTime != null ? this.minStableTime.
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
    WaiFaiAPIPacket23 other = (WaiFaiAPIPacket23)obj;
    // For these fields, identical references or two nulls count as a match. Otherwise this side
    // must be non-null and equal the other.
    if ((this.packet != other.packet) && ((this.packet == null) || (!this.packet.equals(other.packet)))) {
      return false;
    }
    if ((this.sensorID != other.sensorID) && ((this.sensorID == null) || (!this.sensorID.equals(other.sensorID)))) {
      return false;
    }
    if ((this.lcOpMode != other.lcOpMode) && ((this.lcOpMode == null) || (!this.lcOpMode.equals(other.lcOpMode)))) {
      return false;
    }
    // totalMode alone is compared by reference. It matches only when both sides hold the same
    // instance or both are null.
    if (this.totalMode != other.totalMode) {
      return false;
    }
    if ((this.ttlDropThreshold != other.ttlDropThreshold) && ((this.ttlDropThreshold == null) || (!this.ttlDropThreshold.equals(other.ttlDropThreshold)))) {
      return false;
    }
    if ((this.ttlRiseThreshold != other.ttlRiseThreshold) && ((this.ttlRiseThreshold == null) || (!this.ttlRiseThreshold.equals(other.ttlRiseThreshold)))) {
      return false;
    }
    if ((this.minStableTime != other.minStableTime) && ((this.minStableTime == null) || (!this.minStableTime.equals(other.minStableTime)))) {
      return false;
    }
    return true;
  }
}
