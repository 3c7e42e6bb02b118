/*
 * Wraps a command 0x26 packet and parses sensor statistics from its parameters according to the
 * packet's attribute, doing all validation in the constructor. A QUERY holds just the sensor ID.
 * An INDEXED packet must hold exactly five values in a fixed order: sensor ID, sum of squares,
 * count, minimum and maximum. Fields the attribute does not carry stay null, and the getters pass
 * them through unchanged; equality and hashing compare the source packet plus all five parsed
 * fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * Implementation of sensor statistics command. Command ID is 0x26.
 *
  */
public class WaiFaiAPIPacket26
{
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private Double sumsqr;
    /**
     * Unlike command 0x25 there is no -1 default here, so this stays null unless an INDEXED packet
     * was parsed.
     */
    private Integer numttl;
    private Double minttl;
    private Double maxttl;

    /**
     *Constructor for command 26 object that takes the generic
     *WaiFaiAPIPacket as its argument and builds itself from information
     *therein.
     *
     * @param packet WaiFaiAPIPacket to use.
     * @throws IllegalArgumentException for errors.
     */
    public WaiFaiAPIPacket26 (WaiFaiAPIPacket packet)
    {
    	 ArgsValidation.checkforNull(packet);

        if(packet.getCommandIDEnum()!=CmdID.CMD26)
        {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        switch(packet.getCmdAttribute())
        {
            case QUERY:
                // A QUERY needs exactly one parameter; any other count is refused, with the
                // packet's text in the message.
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
                // Only exactly five parameters pass; ["2","40.5","6","1.5","4.0"] gives sensor 2,
                // sum of squares 40.5, count 6, minimum 1.5 and maximum 4.0.
                if(packet.getParameters().length!=5)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                // If a later parameter fails to parse, earlier fields are already set, but the
                // constructor throws, so the half-filled object is never returned.
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    this.sumsqr = packet.getParameterAsDouble(1);
                    this.numttl = packet.getParameterAsInteger(2);
                    this.minttl = packet.getParameterAsDouble(3);
                    this.maxttl = packet.getParameterAsDouble(4);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case REPLY:
            case ASSIGN:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException ("Unexpected attribute.");
            // Any attribute not listed falls through here, leaving every parsed field null.
            default:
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
     * get the kg^2 run total
     *
     * @return run total kg^2
     *
     */
    public Double getSumSqrTtl() {
        // Null unless the object was built from an INDEXED packet.
        return sumsqr;
    }

    /**
     * get the run total number
     *
     * @return run total number
     *
     */
    public Integer getNmbrTtl() {
        return numttl;
    }

    /**
     * get the min value
     *
     * @return min kg
     *
     */
    public Double getMinTtl() {
        return minttl;
    }

    /**
     * get the max value
     *
     * @return max kg
     *
     */
    public Double getMaxTtl() {
        return maxttl;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Uses the same fold as the other packet classes, but with multiplier 79 from a start of
        // 5, taking one step per field in the order equals checks them.
        hash = 79 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 79 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 79 * hash + (this.sumsqr != null ? this.sumsqr.hashCode() : 0);
        hash = 79 * hash + (this.numttl != null ? this.numttl.hashCode() : 0);
        hash = 79 * hash + (this.minttl != null ? this.minttl.hashCode() : 0);
        hash = 79 * hash + (this.maxttl != null ? this.maxttl.hashCode() : 0);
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
        final WaiFaiAPIPacket26 other = (WaiFaiAPIPacket26) obj;
        
        // Two fields match when they are the same reference, including both null, or when a
        // non-null field equals the other.
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        if (this.sumsqr != other.sumsqr && (this.sumsqr == null || !this.sumsqr.equals(other.sumsqr))) {
            return false;
        }
        if (this.numttl != other.numttl && (this.numttl == null || !this.numttl.equals(other.numttl))) {
            return false;
        }
        if (this.minttl != other.minttl && (this.minttl == null || !this.minttl.equals(other.minttl))) {
            return false;
        }
        if (this.maxttl != other.maxttl && (this.maxttl == null || !this.maxttl.equals(other.maxttl))) {
            return false;
        }
        return true;
    }
}
