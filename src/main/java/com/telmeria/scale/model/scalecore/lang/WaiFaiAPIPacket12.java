/*
 * Wraps a WaiFaiAPIPacket carrying command 12 and, when it carries a value, decodes that value
 * into a StandardModeBF. A QUERY must have no parameters and leaves the mode null; REPLY and
 * ASSIGN must have exactly one, which is parsed as an integer and passed as an int to the
 * StandardModeBF constructor. INDEXED, RESET and ACTION are refused with IllegalArgumentException,
 * as are a wrong command ID or a wrong parameter count. equals and hashCode compare the wrapped
 * packet and the mode.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.util.ArgsValidation;

/**
 * @CMD 12
 */
public class WaiFaiAPIPacket12 {
    private WaiFaiAPIPacket packet;
    private StandardModeBF modeBF;

    public WaiFaiAPIPacket12(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD12) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case QUERY:
                // A QUERY must be empty; even one parameter is refused, and on success modeBF
                // stays null.
                if (packet.getParameters().length != 0) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                break;
            case REPLY:
            case ASSIGN:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    // REPLY and ASSIGN share this path, so a reported mode and an assigned one are
                    // decoded the same way.
                    this.modeBF = new StandardModeBF(packet.getParameterAsInteger(0).intValue());
                }
                catch(NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case INDEXED:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public StandardModeBF getScaleStandardMode() {
        return modeBF;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket12 other = (WaiFaiAPIPacket12) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.modeBF != other.modeBF && (this.modeBF == null || !this.modeBF.equals(other.modeBF))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Start 7, multiplier 67: the result is 67*(469 + packet hash) + mode hash, where a
        // QUERY's null mode adds 0.
        hash = 67 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 67 * hash + (this.modeBF != null ? this.modeBF.hashCode() : 0);
        return hash;
    }
}
