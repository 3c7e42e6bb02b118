/*
 * Validates a CMD08 packet carrying a state and a code as two plain integers. ASSIGN and REPLY
 * need exactly two parameters, parsed into state and code, and QUERY needs none. ACTION, INDEXED,
 * RESET, another command ID or a wrong count throw IllegalArgumentException. For a QUERY both
 * getters return null.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket08 {

    private WaiFaiAPIPacket packet;
    /**
     * Kept as raw integers with no enum mapping, so any value the parse accepts is stored.
     */
    private Integer state;
    private Integer code;

    public WaiFaiAPIPacket08(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() == CmdID.CMD08) {
            switch (packet.getCmdAttribute()) {
                case INDEXED:
                case RESET:
                case ACTION:
                    throw new IllegalArgumentException("Unexpected attribute.");
                case ASSIGN:
                case REPLY:
                    if (packet.getParameters().length == 2) {
                        try {
                            // Parameter 0 is the state and 1 the code; a NumberFormatException
                            // from either is rewrapped as IllegalArgumentException.
                            state = packet.getParameterAsInteger(0);
                            code = packet.getParameterAsInteger(1);
                        } catch (NumberFormatException ex) {
                            throw new IllegalArgumentException(ex);
                        }
                    } else {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
                // As the last case it needs no break: any nonzero count throws, and zero falls out
                // of the switch.
                case QUERY:
                    if (packet.getParameters().length != 0) {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
            }
            this.packet = packet;
        } else {
            throw new IllegalArgumentException("Invalid command ID.");
        }
    }

    public Integer getState() {
        return state;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public int hashCode() {
        // Each step computes 97*hash plus the next field's hash, giving 2738019 + 9409p + 97s + c
        // for packet hash p, state hash s and code hash c, with int overflow wrapping.
        int hash = 3;
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 97 * hash + (this.state != null ? this.state.hashCode() : 0);
        hash = 97 * hash + (this.code != null ? this.code.hashCode() : 0);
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
        final WaiFaiAPIPacket08 other = (WaiFaiAPIPacket08) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        // Integer values compare by equals after the reference check, so two separately boxed
        // equal values still match.
        if (this.state != other.state && (this.state == null || !this.state.equals(other.state))) {
            return false;
        }
        if (this.code != other.code && (this.code == null || !this.code.equals(other.code))) {
            return false;
        }
        return true;
    }
}
