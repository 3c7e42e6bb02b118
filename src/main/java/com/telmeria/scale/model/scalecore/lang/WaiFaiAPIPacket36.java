/*
 * Wraps a generic packet whose command ID is CMD36, accepting it only with the ASSIGN attribute
 * and exactly one parameter, and exposes that parameter unparsed as a sensor ID string. Equality
 * and hashing depend only on the wrapped packet.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket36 {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket36(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        // The checks run in this order: command ID, then attribute, then parameter count. The
        // field is assigned only after all of them pass. Because the packet is dereferenced here,
        // a constructed instance never holds a null packet.
        if (packet.getCommandIDEnum() != CmdID.CMD36) {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        // The switch has no default, so an attribute value not named in any case skips the
        // parameter check and is accepted.
        switch (packet.getCmdAttribute()) {
            case ASSIGN:
                if (packet.getParameters().length != 1) {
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

    /**
     * The string is returned as stored; the ASSIGN check guarantees that index 0 exists.
     */
    public String getSensorID() {
        return this.packet.getParameter(0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket36 packet = (WaiFaiAPIPacket36) o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a wrapped packet hash h, the result is 73 * 5 + h = 365 + h.
        int hash = 5;
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
