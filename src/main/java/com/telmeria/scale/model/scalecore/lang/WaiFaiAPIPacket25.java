/*
 * Wraps a generic packet already tagged as command 0x25 and pulls sensor statistics out of its
 * parameter list, choosing which fields to fill by the packet's attribute. The constructor does
 * all checks and parsing once, and the getters then hand back what it stored, with null for fields
 * the chosen attribute does not carry. A QUERY carries only the sensor ID, while an INDEXED packet
 * carries the ID and a total, plus a count when a third parameter is present. Equality and hashing
 * cover the source packet and every parsed field.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * Implementation of sensor statistics command. Command ID is 0x25.
 *
  */
public class WaiFaiAPIPacket25
{
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private Double total;
    /**
     * Starts at -1 rather than null, so it keeps -1 after a QUERY or a two-parameter INDEXED
     * packet.
     */
    private Integer numttl=-1;

    /**
     *Constructor for command 25 object that takes the generic
     *WaiFaiAPIPacket as its argument and builds itself from information
     *therein.
     * 
     * @param packet WaiFaiAPIPacket to use.
     * @throws IllegalArgumentException for errors.
     */
    public WaiFaiAPIPacket25 (WaiFaiAPIPacket packet)
    {
        ArgsValidation.checkforNull(packet);
       
        // The command ID is checked before the attribute, so a packet of another command is
        // refused whatever parameters it holds.
        if(packet.getCommandIDEnum()!=CmdID.CMD25)
        {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        switch(packet.getCmdAttribute())
        {
            case QUERY:
                if(packet.getParameters().length!=1)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                // Parse failures are rethrown as IllegalArgumentException, so callers only see the
                // exception type the constructor documents.
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case INDEXED:
                // Two or three parameters are accepted: ["3","12.5"] sets sensor ID 3 and total
                // 12.5 and leaves the count at -1, while ["3","12.5","8"] also sets the count to
                // 8.
                if(packet.getParameters().length==2)
                {
                    try {
                        this.sensorID = packet.getParameterAsInteger(0);
                        this.total = packet.getParameterAsDouble(1);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(e);
                    }
                }else if(packet.getParameters().length==3)
                {
                    try {
                        this.sensorID = packet.getParameterAsInteger(0);
                        this.total = packet.getParameterAsDouble(1);
                        this.numttl = packet.getParameterAsInteger(2);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
                else
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                break;
            case REPLY:
            case ASSIGN:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException ("Unexpected attribute.");
            // Attributes not named above leave the parsed fields at their defaults, but the packet
            // is still kept.
            default:
                break;
        }
        // Stored only after every check passes, because any failure above throws before this
        // point.
        this.packet=packet;

    }

    /**
     * get the sensor ID
     * 
     * @return sensor ID
     * 
     */
    public Integer getSensorID() {
        return sensorID;
    }

    /**
     * get the run total kg
     * 
     * @return total kg
     * 
     */
    public Double getTotal() {
        return total;
    }

    /**
     * get the run total number
     * 
     * @return run total number
     * 
     */
    public Integer getNmbrTtl()
    {
    	return numttl;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Each field is folded in as hash = 97 * hash + fieldHash, starting from 5, with a null
        // field adding 0, so the hash uses the same fields that equals compares.
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 97 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 97 * hash + (this.total != null ? this.total.hashCode() : 0);
        hash = 97 * hash + (this.numttl != null ? this.numttl.hashCode() : 0);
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
        final WaiFaiAPIPacket25 other = (WaiFaiAPIPacket25) obj;
        
        // The identity test covers two nulls or the same object; otherwise a null here or a failed
        // equals makes the instances differ.
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        if (this.total != other.total && (this.total == null || !this.total.equals(other.total))) {
            return false;
        }
        if (this.numttl != other.numttl && (this.numttl == null || !this.numttl.equals(other.numttl))) {
            return false;
        }
        return true;
    }
   
}
