/*
 * Wraps a WaiFaiAPIPacket carrying command 11 and accepts it only as an ASSIGN holding one integer
 * sensor ID. The checks run in order: command ID, attribute, parameter count, then parsing, and
 * each failure throws IllegalArgumentException. The class has the same shape as the command 10
 * wrapper; only the command ID checked and the hash constants differ.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * @CMD 11
 */
public class WaiFaiAPIPacket11 {
    private WaiFaiAPIPacket packet;
    private Integer sensorID;

    public WaiFaiAPIPacket11(WaiFaiAPIPacket packet) {
        super();

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD11) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case ASSIGN:
                // A packet with no parameters or with more than one is refused before the ID is
                // parsed.
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                }
                catch(NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case QUERY:
            case REPLY:
            case INDEXED:
            case RESET:
            case ACTION:
                // QUERY, REPLY, INDEXED, RESET and ACTION are all refused.
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Start 5, multiplier 31: the result is 31*(155 + packet hash) + sensor ID hash, with a
        // null ID adding 0.
        hash = 31 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 31 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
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
        final WaiFaiAPIPacket11 other = (WaiFaiAPIPacket11) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        return true;
    }

}
