/*
 * Wraps a CMD31 packet that is accepted only as INDEXED or ASSIGN with exactly three parameters.
 * Nothing is parsed: getDACChannel, getCalType and getOpCode return the raw strings at indexes 0,
 * 1 and 2. equals and hashCode depend on the wrapped packet alone.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket31 {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket31(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD31) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {

            case INDEXED:
            case ASSIGN:

                // This count check is what keeps indexes 0 to 2 in range for the three getters.
                if (packet.getParameters().length != 3) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                break;

            case REPLY:
            case QUERY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public String getDACChannel() {
        // Returned as text; callers convert it themselves.
        return packet.getParameter(0);

    }

    public String getCalType() {
        return packet.getParameter(1);

    }

    public String getOpCode() {
        return packet.getParameter(2);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final WaiFaiAPIPacket31 other = (WaiFaiAPIPacket31) obj;

        // The packet is the only state kept, so it alone decides equality.
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Seed 7 and multiplier 41 over the packet alone.
        int hash = 7;
        hash = 41 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
