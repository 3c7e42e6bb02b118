/*
 * Wraps a WaiFaiAPIPacket carrying command 10 whose only accepted form is an ASSIGN with exactly
 * one parameter, the sensor ID. The constructor checks the command ID, rejects every other
 * attribute, checks the count and parses the ID as an integer, turning each failure into an
 * IllegalArgumentException. equals and hashCode compare the wrapped packet and the sensor ID.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * @CMD 10
 */
public class WaiFaiAPIPacket10 {
    private WaiFaiAPIPacket packet;
    private Integer sensorID;

    public WaiFaiAPIPacket10(WaiFaiAPIPacket packet) {
        super();

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD10) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case ASSIGN:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                }
                catch(NumberFormatException nfe) {
                    // The NumberFormatException is kept as the cause, so it still appears in the
                    // stack trace.
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case QUERY:
            case REPLY:
            case INDEXED:
            case RESET:
            case ACTION:
                // Any attribute but ASSIGN is refused before the parameters are looked at.
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Start 7, multiplier 71: the result is 71*(497 + packet hash) + sensor ID hash, with a
        // null ID adding 0.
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
        final WaiFaiAPIPacket10 other = (WaiFaiAPIPacket10) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        return true;
    }
}
