/*
 * Wraps a WaiFaiAPIPacket carrying command 0F, accepted only in ASSIGN form with two parameters: a
 * sensor ID parsed as an integer and a value parsed as a double. The constructor checks the
 * command ID, then the attribute and parameter count, then parses, and every failure surfaces as
 * IllegalArgumentException. Once built, both fields are set, and equals and hashCode compare them
 * together with the wrapped packet.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 *
 * @CMD 0F
 */
public class WaiFaiAPIPacket0F {
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private Double value;

    public WaiFaiAPIPacket0F(WaiFaiAPIPacket packet) {
        super();

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD0F) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case ASSIGN:
                // Exactly two parameters are required; a packet with only the sensor ID or with
                // extra values is refused before any parsing.
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    this.value = packet.getParameterAsDouble(1);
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
                // All attributes other than ASSIGN are refused, so no query form of 0F is handled
                // here.
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // With p, s and v the hashes of the packet, sensor ID and value, the result is 79*(79*(553
        // + p) + s) + v.
        hash = 79 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 79 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 79 * hash + (this.value != null ? this.value.hashCode() : 0);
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
        final WaiFaiAPIPacket0F other = (WaiFaiAPIPacket0F) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        if (this.value != other.value && (this.value == null || !this.value.equals(other.value))) {
            return false;
        }
        return true;
    }
}
