/*
 * Validates a generic packet as a CMD42 message and decodes a single listener number from it. Only
 * INDEXED and ASSIGN are accepted, and each needs exactly one integer parameter. QUERY, REPLY,
 * RESET and ACTION throw IllegalArgumentException. Any other attribute is kept, with the listener
 * number left null.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket42 {

    private WaiFaiAPIPacket packet;
    private Integer listenerNmbr;

    public WaiFaiAPIPacket42(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD42) {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        // Process the packet based on command attribute
        switch (packet.getCmdAttribute()) {
            case INDEXED:
            case ASSIGN:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                // Catches any exception, not only NumberFormatException, so every parse failure
                // surfaces as IllegalArgumentException.
                try {
                    this.listenerNmbr = packet.getParameterAsInteger(0);
                } catch (Exception e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case QUERY:
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
            default:
        }
        this.packet = packet;
    }

    public Integer getListenerNmbr() {
        return listenerNmbr;
    }

    @Override
    public int hashCode() {
        // Integer's hash is its value. For listener number 3, the result is 89 * (89 * 5 + packet
        // hash) + 3.
        int hash = 5;
        hash = 89 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 89 * hash + (this.listenerNmbr != null ? this.listenerNmbr.hashCode() : 0);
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
        final WaiFaiAPIPacket42 other = (WaiFaiAPIPacket42) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.listenerNmbr != other.listenerNmbr && (this.listenerNmbr == null || !this.listenerNmbr.equals(other.listenerNmbr))) {
            return false;
        }
        return true;
    }
}
