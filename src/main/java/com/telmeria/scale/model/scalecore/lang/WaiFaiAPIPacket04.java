/*
 * Validates a CMD04 packet without parsing anything. ASSIGN and REPLY need exactly three
 * parameters and QUERY none; other attributes or command IDs throw IllegalArgumentException. The
 * three getters return parameters 0, 1 and 2 as raw text straight from the stored packet, and
 * equality and hashing rest on that packet alone.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket04 {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket04(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() == CmdID.CMD04) {
            switch (packet.getCmdAttribute()) {
                case ASSIGN:
                case REPLY:
                    if (packet.getParameters().length != 3) {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
                case QUERY:
                    if (packet.getParameters().length != 0) {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
                case ACTION:
                case INDEXED:
                case RESET:
                    throw new IllegalArgumentException("Unexpected attribute.");
            }
            this.packet = packet;
        } else {
            throw new IllegalArgumentException("Invalid command ID.");
        }
    }

    /**
     * Reads by position, so it is meaningful only for ASSIGN or REPLY packets, the attributes that
     * were checked to carry three parameters.
     */
    public String getActionType() {
        return packet.getParameter(0);
    }

    public String getCommandLock() {
        return packet.getParameter(1);
    }

    public String getPassword() {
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
        final WaiFaiAPIPacket04 other = (WaiFaiAPIPacket04) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For packet hash p this gives 83*5 + p = 415 + p, or 415 when the packet is null.
        int hash = 5;
        hash = 83 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
