/*
 * Wraps a command 0x2C packet describing one setpoint and parses its parameters according to the
 * packet's attribute. A QUERY carries only the setpoint number. INDEXED and ASSIGN share a path
 * that needs five values in order: setpoint number, sensor ID, a comparison mode, an integer
 * hysteresis value and a decimal comparison value. The comparison-mode integer is handed to
 * SetpointCmpVModeBF, and that object is stored and returned as is; equality and hashing cover the
 * source packet and all five parsed fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SetpointCmpVModeBF;
import com.telmeria.util.ArgsValidation;

/**
 * Implementation of setpoints command. Command ID is 0x2C.
 *
  */
public class WaiFaiAPIPacket2C
{
    private WaiFaiAPIPacket packet;
    private Integer number;
    private Integer sensor;
    /**
     * Built from the third parameter's integer; stays null when no INDEXED or ASSIGN packet was
     * parsed.
     */
    private SetpointCmpVModeBF cmp;
    private Integer hyst;
    private Double value;

    /**
     *Constructor for command 2C object that takes the generic
     *WaiFaiAPIPacket as its argument and builds itself from information
     *therein.
     * 
     * @param packet WaiFaiAPIPacket to use.
     * @throws IllegalArgumentException for errors.
     */
    public WaiFaiAPIPacket2C(WaiFaiAPIPacket packet)
    {
    	 ArgsValidation.checkforNull(packet);
       
        if(packet.getCommandIDEnum()!=CmdID.CMD2C)
        {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        switch(packet.getCmdAttribute())
        {
            // Here parameter 0 is the setpoint number, not a sensor ID as in the sensor commands,
            // so the sensor field stays null.
            case QUERY:
                if(packet.getParameters().length!=1)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                try {
                    this.number = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case INDEXED:
            case ASSIGN:
                // Exactly five parameters are required; ["1","2","3","5","10.0"] gives setpoint 1,
                // sensor 2, a mode built from 3, hysteresis 5 and value 10.0.
                if(packet.getParameters().length!=5)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                try {
                    this.number = packet.getParameterAsInteger(0);
                    this.sensor = packet.getParameterAsInteger(1);
                    // Only a NumberFormatException is converted, so any other exception thrown
                    // while building the mode object passes out unchanged.
                    this.cmp = new SetpointCmpVModeBF(packet.getParameterAsInteger(2));
                    this.hyst = packet.getParameterAsInteger(3);
                    this.value = packet.getParameterAsDouble(4);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            // ASSIGN is accepted above, so this refusal list is shorter than for the read-only
            // statistics commands.
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException ("Unexpected attribute.");
            default:
                break;
        }
        this.packet=packet;

    }

    /**
     * get the setpoint number
     * 
     * @return setpoint number
     * 
     */
    public Integer getsetpointnum() {
        return number;
    }    

    /**
     * get the setpoint sensor
     * 
     * @return setpoint sensor ID
     * 
     */
    public Integer getsensorID() {
        // Null after a QUERY, which reads only the setpoint number.
        return sensor;
    }
    
    /**
     * get the setpoint logic value mode
     * 
     * @return logic value mode
     * 
     */
    public SetpointCmpVModeBF getcmplogicvalueMode() {
        return cmp;
    }
    

    /**
     * get the setpoint hystCB value
     * 
     * @return hystCB setpoint
     * 
     */
    public Integer gethystCB() {
        return hyst;
    }

    /**
     * get the setpoint logic value
     * 
     * @return logic value for setpoint
     * 
     */
    public Double getfcmpValue() { 
        return value;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 47 * hash + (this.number != null ? this.number.hashCode() : 0);
        hash = 47 * hash + (this.sensor != null ? this.sensor.hashCode() : 0);
        // The mode object's own hashCode is used, so it must agree with that object's equals for
        // this hash to stay consistent with equals below.
        hash = 47 * hash + (this.cmp != null ? this.cmp.hashCode() : 0);
        hash = 47 * hash + (this.hyst != null ? this.hyst.hashCode() : 0);
        hash = 47 * hash + (this.value != null ? this.value.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket2C other = (WaiFaiAPIPacket2C) obj;
      
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.number != other.number && (this.number == null || !this.number.equals(other.number))) {
            return false;
        }
        if (this.sensor != other.sensor && (this.sensor == null || !this.sensor.equals(other.sensor))) {
            return false;
        }
        if (this.cmp != other.cmp && (this.cmp == null || !this.cmp.equals(other.cmp))) {
            return false;
        }
        if (this.hyst != other.hyst && (this.hyst == null || !this.hyst.equals(other.hyst))) {
            return false;
        }
        if (this.value != other.value && (this.value == null || !this.value.equals(other.value))) {
            return false;
        }
        return true;
    }

 
}
