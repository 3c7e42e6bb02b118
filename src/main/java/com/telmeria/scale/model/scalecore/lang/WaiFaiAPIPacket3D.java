/*
 * Accepts a CMD3D packet only as ASSIGN with one parameter and returns that parameter as a sensor
 * ID string. The other listed attributes are rejected. Equality and hashing depend on the wrapped
 * packet alone.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket3D {

    private WaiFaiAPIPacket packet;

    public WaiFaiAPIPacket3D(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        // Because the packet is dereferenced here before the field is set, a successfully built
        // instance holds a non-null packet.
        if (packet.getCommandIDEnum() != CmdID.CMD3D) {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        // An attribute value missing from these cases matches nothing and passes through with no
        // count check.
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

    public String getSensorID() {
        // The sensor ID is kept as text rather than parsed, so a non-numeric value is not
        // rejected.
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
        final WaiFaiAPIPacket3D other = (WaiFaiAPIPacket3D) o;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Example: a packet hash of -5 yields 365 - 5 = 360.
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        return hash;
    }
}
