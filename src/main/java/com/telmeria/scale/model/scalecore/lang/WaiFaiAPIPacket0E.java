/*
 * Wraps a WaiFaiAPIPacket carrying command 0E whose only accepted form is an ASSIGN with a single
 * sensor ID parameter. The constructor checks the command ID, refuses every other attribute,
 * requires exactly one parameter and parses it as an integer, turning any failure into an
 * IllegalArgumentException. equals and hashCode compare the wrapped packet and the sensor ID.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * @CMD 0E
 */
public class WaiFaiAPIPacket0E {
    private WaiFaiAPIPacket packet;
    private Integer sid;           // sensor ID

    public WaiFaiAPIPacket0E(WaiFaiAPIPacket packet) {
        super();

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD0E) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch(packet.getCmdAttribute()) {
            case ASSIGN:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.sid = packet.getParameterAsInteger(0);
                }
                catch(NumberFormatException nfe) {
                    // The NumberFormatException is kept as the cause of the
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(nfe);
                }
                break;
            case REPLY:
            case QUERY:
            case INDEXED:
            case RESET:
            case ACTION:
                // Every attribute other than ASSIGN ends here, so a 0E query or reply cannot be
                // wrapped.
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        this.packet = packet;
    }

    public Integer getSensorID() {
        return sid;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Start 3, multiplier 19: the result is 19*(57 + packet hash) + sensor ID hash, with a
        // null ID adding 0.
        hash = 19 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 19 * hash + (this.sid != null ? this.sid.hashCode() : 0);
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
        final WaiFaiAPIPacket0E other = (WaiFaiAPIPacket0E) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sid != other.sid && (this.sid == null || !this.sid.equals(other.sid))) {
            return false;
        }
        return true;
    }
}
