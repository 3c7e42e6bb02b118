/*
 * Wraps a generic WaiFaiAPIPacket carrying command 13 and unpacks its parameters into a sensor ID
 * and an RCalStatusEnum value. Fields are set only in the constructor. It checks the command ID,
 * then picks a parameter layout from the packet's attribute. It rejects wrong parameter counts,
 * unparsable numbers and attributes that have no layout here. The getters expose the parsed
 * values, and equals and hashCode combine the source packet with every parsed field.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.RCalStatusEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket13 {

    /**
     * Source packet. It is assigned last, after parsing succeeds, and takes part in equals, so
     * wrappers of unequal packets are unequal even when their parsed fields match.
     */
    private WaiFaiAPIPacket packet;
    //Parameters
    private Integer sensorID;
    /**
     * Stays null for a QUERY packet, which carries only the sensor ID.
     */
    private RCalStatusEnum rcalstatus;

    public WaiFaiAPIPacket13(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD13) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        /**
         * QUERY : [Sensor ID] - 1 param 
         * INDEXED / ASSIGN: [Sensor ID, rcalstatus] - 2 param
         * REPLY: N/A
         * ACTION/RESET: N/A
         */
        switch (packet.getCmdAttribute()) {
            case QUERY:
                // The count is checked before any index is read, so index 0 below is known to
                // exist.
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case INDEXED:
            case ASSIGN:
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    sensorID = packet.getParameterAsInteger(0);
                    // The status arrives as an integer code and is mapped by
                    // RCalStatusEnum.parseValue; an exception it throws other than
                    // NumberFormatException is not rewrapped.
                    rcalstatus = RCalStatusEnum.parseValue(packet.getParameterAsInteger(1));
                    
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case REPLY:
            case RESET:
            case ACTION:
                // These attributes are refused outright; an attribute matching no case at all
                // would leave both parameter fields null.
                throw new IllegalArgumentException("Unexpected attribute.");
        }
        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    /**
     * Returns the RCalStatusEnum parsed from parameter 1, or null when the packet was a QUERY.
     */
    public RCalStatusEnum getRCalEnable() {
        return rcalstatus;
    }

    @Override
    public int hashCode() {
        // Null fields add 0, and Integer's hash is its value. Example with a packet hash of 0,
        // sensor ID 3 and null status: 5*17=85, 85*17+3=1448, 1448*17=24616.
        int hash = 5;
        hash = 17 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 17 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 17 * hash + (this.rcalstatus != null ? this.rcalstatus.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        // There is no same-reference shortcut, so a self-comparison walks every field; the exact
        // getClass match makes any subclass instance unequal.
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        final WaiFaiAPIPacket13 packet = (WaiFaiAPIPacket13)o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        if (this.sensorID != packet.sensorID && (this.sensorID == null || !this.sensorID.equals(packet.sensorID))) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is exact equality here, including
        // when both are null.
        if (this.rcalstatus != packet.rcalstatus) {
            return false;
        }
        return true;
    }
}
