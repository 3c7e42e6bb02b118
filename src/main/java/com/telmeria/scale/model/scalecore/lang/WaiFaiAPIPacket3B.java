/*
 * Accepts a CMD3B packet only as ASSIGN with one parameter and returns that parameter unparsed
 * through getPassword. No other attribute in the switch is allowed. Equality and hashing rest on
 * the wrapped packet only.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket3B {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket3B(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        // The wrapped packet is stored only after every check passes. Because the packet is
        // dereferenced on this line, the stored field cannot be null.
        if (packet.getCommandIDEnum() != CmdID.CMD3B) {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        // There is no default case, so an attribute value outside the listed cases is accepted
        // without counting parameters.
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
        // The raw string at index 0 is returned with no length or content check.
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
        final WaiFaiAPIPacket3B other = (WaiFaiAPIPacket3B) o;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Example: a packet hash of 1 gives 73 * 5 + 1 = 366.
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
