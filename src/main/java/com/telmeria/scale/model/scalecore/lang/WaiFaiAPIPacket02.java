/*
 * Wraps a generic packet whose command ID is CMD02 and checks its shape for each attribute. A
 * REPLY must carry exactly one parameter, which is parsed as an integer and mapped to a system
 * status. A QUERY must carry none. Any other attribute, a wrong command ID or a wrong count makes
 * the constructor throw IllegalArgumentException, so an instance exists only for a packet that
 * passed these checks.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SystemStatusEnum;
import com.telmeria.util.ArgsValidation;

/**
 * Class for CMD02, query system state
 *
 */
public class WaiFaiAPIPacket02 {

    private WaiFaiAPIPacket packet;

    /**
     * Set only for a REPLY; it stays null for a QUERY, so callers must allow for null.
     */
    private SystemStatusEnum systemStatus;

    public WaiFaiAPIPacket02(WaiFaiAPIPacket packet) {
        super();
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() == CmdID.CMD02) {
            switch (packet.getCmdAttribute()) {
                case ACTION:
                case ASSIGN:
                case INDEXED:
                case RESET:
                    throw new IllegalArgumentException("Unexpected attribute.");

                case REPLY:
                    if (packet.getParameters().length == 1) {
                        try {
                            // Any exception from the integer parse or the status mapping is caught
                            // below and rethrown as IllegalArgumentException, so callers see one
                            // exception type.
                            systemStatus = SystemStatusEnum.parseValue(packet.getParameterAsInteger(0));
                        } catch (Exception ex) {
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
            // Stored only after the checks pass, so every constructed instance holds its packet.
            this.packet = packet;
        } else {
            throw new IllegalArgumentException("Invalid command ID.");
        }
    }

    public SystemStatusEnum getSystemStatusValue() {
        return systemStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket02 other = (WaiFaiAPIPacket02) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.systemStatus != other.systemStatus) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With packet hash p and status hash s this yields 47*(47*7 + p) + s = 15463 + 47p + s,
        // with int overflow wrapping.
        int hash = 7;
        hash = 47 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 47 * hash + (this.systemStatus != null ? this.systemStatus.hashCode() : 0);
        return hash;
    }
}
