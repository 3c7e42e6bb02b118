/*
 * Validates a packet with command ID CMD00 and, for a reply, decodes its two decimal parameters
 * into the command ID being reported on and that command's status. A query must carry no
 * parameters, and the other four attributes parseAttribute can return are rejected. A query leaves
 * both decoded fields null. Equality and hashing cover the packet and both decoded fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket00 {

    private WaiFaiAPIPacket packet;
    private CmdID cmdID;
    private CommandStatusEnum cmdStatus;

    public WaiFaiAPIPacket00(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD00) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        // parseAttribute only returns the six constants listed here, so the default branch is
        // reached only by some other constant.
        switch (packet.getCmdAttribute()) {
            case REPLY:
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    // For example, parameters "1;0" give CmdID.translate(1) and
                    // CommandStatusEnum.translate(0), since Integer.parseInt reads them in
                    // decimal.
                    cmdID = CmdID.translate(packet.getParameterAsInteger(0));
                    cmdStatus = CommandStatusEnum.translate(packet.getParameterAsInteger(1));
                } catch (NumberFormatException e) {
                    // A non-numeric parameter is rethrown as IllegalArgumentException, which
                    // matches the other validation failures.
                    throw new IllegalArgumentException(e);
                }
                break;
            case QUERY:
                if (packet.getParameters().length != 0) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                break;
            case INDEXED:
            case ASSIGN:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
            default:
                break;
        }
        // The packet is stored only after validation passes.
        this.packet = packet;
    }

    public CmdID getCmdID() {
        return cmdID;
    }

    public CommandStatusEnum getCommandStatusEnum() {
        return cmdStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket00 other = (WaiFaiAPIPacket00) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.cmdID != other.cmdID && (this.cmdID == null || !this.cmdID.equals(other.cmdID))) {
            return false;
        }
        if (this.cmdStatus != other.cmdStatus && (this.cmdStatus == null || !this.cmdStatus.equals(other.cmdStatus))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 41 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 41 * hash + (this.cmdID != null ? this.cmdID.hashCode() : 0);
        hash = 41 * hash + (this.cmdStatus != null ? this.cmdStatus.hashCode() : 0);
        return hash;
    }
}
