/*
 * Wraps a CMD35 packet. QUERY must carry exactly one parameter and INDEXED exactly two; REPLY,
 * ASSIGN, RESET and ACTION are refused. Values stay as raw strings that are read from the packet
 * on demand, and equals and hashCode depend on the packet alone.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket35 {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket35(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD35) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {

            case QUERY:

                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                break;

            case INDEXED:

                // An INDEXED packet adds the second parameter that getRcalValue reads.
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                break;

            case REPLY:
            case ASSIGN:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;

    }

    public String getSensorID() {
        // Index 0 is present under both accepted attributes.
        return packet.getParameter(0);
    }

    public String getRcalValue() {
        // Index 1 exists only in INDEXED packets, since a QUERY packet carries just one parameter;
        // call this only on INDEXED ones.
        return packet.getParameter(1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final WaiFaiAPIPacket35 other = (WaiFaiAPIPacket35) obj;

        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Seed 5 and multiplier 73 over the packet alone.
        int hash = 5;
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
