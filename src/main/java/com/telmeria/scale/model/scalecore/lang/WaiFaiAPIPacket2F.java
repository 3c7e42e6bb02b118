/*
 * Wraps a CMD2F packet and exposes two integer parameters, intensity and param1. QUERY must carry
 * no parameters and leaves both values null. ASSIGN and REPLY must carry exactly two, which are
 * parsed in order. INDEXED, RESET and ACTION are refused with IllegalArgumentException, and equals
 * and hashCode cover the packet and both values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket2F {

    private WaiFaiAPIPacket packet;
    private Integer intensity;
    private Integer param1;

    public WaiFaiAPIPacket2F(WaiFaiAPIPacket packet) {

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD2F) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {

            case QUERY:

                // A query takes no parameters at all, so nothing is parsed and both getters return
                // null.
                if (packet.getParameters().length != 0) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                break;

            case ASSIGN:
            case REPLY:

                // ASSIGN and REPLY share one two-parameter layout.
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                try {

                    // Wire order is param1 first and intensity second, the reverse of the field
                    // declarations; swapping these lines would swap what the two getters return.
                    this.param1 = packet.getParameterAsInteger(0);
                    this.intensity = packet.getParameterAsInteger(1);

                } catch (NumberFormatException ex) {
                    // A non-numeric value becomes IllegalArgumentException, matching the count
                    // errors, with the cause kept.
                    throw new IllegalArgumentException(ex);
                }

                break;

            case INDEXED:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getIntensity() {
        return intensity;
    }

    public Integer getParam1() {
        return param1;
    }

    @Override
    public int hashCode() {
        // Seed 7 and multiplier 59; null fields, as after a QUERY, add 0.
        int hash = 7;
        hash = 59 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 59 * hash + (this.intensity != null ? this.intensity.hashCode() : 0);
        hash = 59 * hash + (this.param1 != null ? this.param1.hashCode() : 0);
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

        final WaiFaiAPIPacket2F other = (WaiFaiAPIPacket2F) obj;

        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }

        if (this.intensity != other.intensity && (this.intensity == null || !this.intensity.equals(other.intensity))) {
            return false;
        }

        if (this.param1 != other.param1 && (this.param1 == null || !this.param1.equals(other.param1))) {
            return false;
        }

        return true;
    }

}
