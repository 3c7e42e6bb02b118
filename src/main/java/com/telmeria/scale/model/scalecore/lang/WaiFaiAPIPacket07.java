/*
 * Validates a CMD07 packet holding the system run mode. ASSIGN and REPLY need exactly one integer
 * parameter, which is mapped to a run mode enum. QUERY needs none and leaves the mode null.
 * ACTION, INDEXED, RESET, another command ID or a wrong count throw IllegalArgumentException.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SystemRunModeEnum;
import com.telmeria.util.ArgsValidation;

/**
 * Class for handling packet CMD07
 *
 */
public class WaiFaiAPIPacket07 {

    private WaiFaiAPIPacket packet;

    /**
     * Null for a QUERY packet; set for ASSIGN and REPLY.
     */
    private SystemRunModeEnum systemRunMode;

    public WaiFaiAPIPacket07(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() == CmdID.CMD07) {
            switch (packet.getCmdAttribute()) {
                case ACTION:
                case INDEXED:
                case RESET:
                    throw new IllegalArgumentException("Unexpected attribute.");
                case ASSIGN:
                case REPLY:
                    if (packet.getParameters().length == 1) {
                        try {
                            // Only NumberFormatException is rewrapped here, as
                            // IllegalArgumentException with the parse error as cause; any other
                            // unchecked exception from parseValue propagates unchanged.
                            systemRunMode = SystemRunModeEnum.parseValue(packet.getParameterAsInteger(0));
                        } catch (NumberFormatException ex) {
                            throw new IllegalArgumentException(ex);
                        }
                    } else {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
                case QUERY:
                    if (packet.getParameters().length != 0) {
                        throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                    }
                    break;
            }
            this.packet = packet;
        } else {
            throw new IllegalArgumentException("Invalid command ID.");
        }
    }

    public SystemRunModeEnum getRunMode() {
        return systemRunMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket07 other = (WaiFaiAPIPacket07) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        // Compared with equals after a reference check, which for enum constants gives the same
        // answer as a plain reference compare.
        if (this.systemRunMode != other.systemRunMode && (this.systemRunMode == null || !this.systemRunMode.equals(other.systemRunMode))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Starting from 5, this gives 97*5 = 485 plus packet hash p, then times 97 plus run mode
        // hash r, i.e. 47045 + 97p + r.
        hash = 97 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 97 * hash + (this.systemRunMode != null ? this.systemRunMode.hashCode() : 0);
        return hash;
    }
}
