/*
 * Wraps a command 0x2D packet carrying lift counters for one sensor, filling fields according to
 * the packet's attribute. A QUERY carries only the sensor ID. An INDEXED packet must carry exactly
 * three integers in order: sensor ID, lift counter and overload counter. ASSIGN is refused along
 * with REPLY, RESET and ACTION, so no object is built from such packets; equality and hashing
 * compare the source packet and all three parsed fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * Implementation of lift counters command. Command ID is 0x2D.
 *
  */
public class WaiFaiAPIPacket2D
{
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private Integer liftCounter;
    private Integer overloadCounter;

    /**
     *Constructor for command 2D object that takes the generic
     *WaiFaiAPIPacket as its argument and builds itself from information
     *therein.
     *
     * @param packet WaiFaiAPIPacket to use.
     * @throws IllegalArgumentException for errors.
     */
    public WaiFaiAPIPacket2D(WaiFaiAPIPacket packet)
    {
    	 ArgsValidation.checkforNull(packet);

        if(packet.getCommandIDEnum()!=CmdID.CMD2D)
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
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case INDEXED:
                // Exactly three parameters pass; ["1","120","2"] gives sensor 1, lift counter 120
                // and overload counter 2.
                if(packet.getParameters().length!=3)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                // If any counter fails to parse, the whole constructor throws, so no object exists
                // with only some counters set.
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    this.liftCounter = packet.getParameterAsInteger(1);
                    this.overloadCounter = packet.getParameterAsInteger(2);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case ASSIGN:
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException ("Unexpected attribute.");
            default:
                // Attributes outside the case list leave the ID and both counters null.
                break;
        }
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
     * get the lift counter
     *
     * @return lift counter
     *
     */
    public Integer getLiftCounter() {
        // Null unless the packet was INDEXED.
        return liftCounter;
    }

    /**
     * get the overload counter
     *
     * @return overload counter
     *
     */
    public Integer getOverloadCounter() {
        return overloadCounter;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Starting at 5 with multiplier 97 per field, packet hash 10, sensor 1, lift counter 120
        // and overload counter 2 give 495, then 48016, then 4657672, and finally 451794186, which
        // still fits in an int.
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 97 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 97 * hash + (this.liftCounter != null ? this.liftCounter.hashCode() : 0);
        hash = 97 * hash + (this.overloadCounter != null ? this.overloadCounter.hashCode() : 0);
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
        final WaiFaiAPIPacket2D other = (WaiFaiAPIPacket2D) obj;
        // Fields are compared by reference first, so two null counters match without calling
        // equals.
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        if (this.liftCounter != other.liftCounter && (this.liftCounter == null || !this.liftCounter.equals(other.liftCounter))) {
            return false;
        }
        if (this.overloadCounter != other.overloadCounter && (this.overloadCounter == null || !this.overloadCounter.equals(other.overloadCounter))) {
            return false;
        }
        return true;
    }

}
