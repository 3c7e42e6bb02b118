/*
 * Wraps a command 0x27 packet that names one sensor whose statistics are to be cleared, taking the
 * sensor ID from its single parameter. Only the ASSIGN attribute fills the ID. The five other
 * listed attributes are refused, and any unlisted attribute leaves the ID null. Equality and
 * hashing use the source packet and the ID.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * Implementation of clear sensor statistics command. Command ID is 0x27.
 *
 */
public class WaiFaiAPIPacket27
{
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    
    /**
     *Constructor for command 27 object that takes the generic
     *WaiFaiAPIPacket as its argument and builds itself from information
     *therein.
     * 
     * @param packet WaiFaiAPIPacket to use.
     * @throws IllegalArgumentException for errors.
     */
    public WaiFaiAPIPacket27(WaiFaiAPIPacket packet)
    {
        ArgsValidation.checkforNull(packet);
       
        if(packet.getCommandIDEnum()!=CmdID.CMD27)
        {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        switch(packet.getCmdAttribute())
        {
            // ASSIGN is the only attribute that fills the ID, and it must carry exactly one
            // parameter.
            case ASSIGN:
                if(packet.getParameters().length!=1)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+ packet.toString());
                }
                // A non-numeric parameter is rethrown as IllegalArgumentException, with the parse
                // error kept as its cause.
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case QUERY:
            case INDEXED:
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
            // An attribute missing from the case list lands here and yields an object with a null
            // sensor ID.
            default:
                break;
        }
        this.packet = packet;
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

    @Override
    public int hashCode() {
        int hash = 7;
        // With packet hash 10 and sensor ID 3, the result is (7 * 71 + 10) * 71 + 3 = 36000, since
        // an Integer hashes to its own value.
        hash = 71 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 71 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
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
        final WaiFaiAPIPacket27 other = (WaiFaiAPIPacket27) obj;
       
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        return true;
    }
}
