/*
 * Accepts a CMD3E packet only with the ASSIGN attribute and a single parameter, which getPassword
 * returns as a raw string. The other listed attributes throw. equals and hashCode compare the
 * wrapped packet only.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket3E {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket3E(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        // Checks run in order: command ID, attribute, then parameter count. The field is written
        // only when all of them succeed.
        if (packet.getCommandIDEnum() != CmdID.CMD3E) {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        // With no default branch, an unlisted attribute value skips validation and is accepted.
        switch (packet.getCmdAttribute()) {
            case ASSIGN:
                // validate parameters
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

    public String getPassword() {
        // Returns the stored string exactly, including an empty one.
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
        final WaiFaiAPIPacket3E other = (WaiFaiAPIPacket3E) o;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // For packet hash h the result is 365 + h.
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
