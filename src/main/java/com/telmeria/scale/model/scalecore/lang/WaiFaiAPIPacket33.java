/*
 * Wraps a CMD33 packet that is accepted only with the ASSIGN attribute and exactly two parameters;
 * every other attribute is refused with IllegalArgumentException. The getters return the raw
 * strings at indexes 0 and 1 without parsing. equals and hashCode depend only on the wrapped
 * packet.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket33 {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket33(final WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD33) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {

            case ASSIGN:

                // This check keeps both getters' indexes in range.
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                break;

            case QUERY:
            case REPLY:
            case INDEXED:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public String getDAcChannel() {
        // Unparsed; callers must convert the string themselves.
        return packet.getParameter(0);

    }

    public String getDacCnt() {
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

        final WaiFaiAPIPacket33 other = (WaiFaiAPIPacket33) obj;

        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seed 5 and multiplier 97 over the packet alone.
        int hash = 5;
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
