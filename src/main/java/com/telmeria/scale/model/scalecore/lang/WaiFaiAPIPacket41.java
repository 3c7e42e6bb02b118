/*
 * Wraps a generic packet whose command ID must be CMD41. Depending on the command attribute, it
 * checks the parameter count and decodes a formatter number. For INDEXED and ASSIGN it also
 * decodes a print formatter parsed from the second parameter. All decoding happens once in the
 * constructor, and the getters return the stored values, so any field the accepted attribute does
 * not carry stays null. REPLY, RESET and ACTION are rejected with IllegalArgumentException.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SCPrintFormatter;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket41 {

    /**
     * The source packet. It is assigned only after every check passes, and it takes part in equals
     * and hashCode.
     */
    private WaiFaiAPIPacket packet;
    private Integer formatternumber;
    private SCPrintFormatter formatter;

    public WaiFaiAPIPacket41(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD41) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        // Process the packet based on command attribute
        switch (packet.getCmdAttribute()) {
            // QUERY carries only the formatter number, so the formatter field stays null.
            case QUERY:
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.formatternumber = packet.getParameterAsInteger(0);
                } catch (NumberFormatException nfe) {
                    throw new IllegalArgumentException(nfe);
                }
            break;
            // INDEXED and ASSIGN share one layout: parameter 0 is the formatter number and
            // parameter 1 is the formatter text. Any exception from either parse is rethrown as
            // IllegalArgumentException.
            case INDEXED:
            case ASSIGN:
                if (packet.getParameters().length != 2) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.formatternumber = packet.getParameterAsInteger(0);
                    this.formatter = SCPrintFormatter.parse(packet.getParameter(1));
                } catch (Exception e) {
                    throw new IllegalArgumentException(e);
                }
            break;
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
            // Any other attribute value passes without checks, leaving both decoded fields null.
            default:
        }
        this.packet = packet;
    }

    public SCPrintFormatter getFormatter() {
        return formatter;
    }

    public Integer getFormatternumber() {
        return formatternumber;
    }

    @Override
    public int hashCode() {
        // Null fields add 0. For a QUERY with formatter number 2, the result is 43 * (43 * (43 * 7
        // + packet hash) + 2).
        int hash = 7;
        hash = 43 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 43 * hash + (this.formatternumber != null ? this.formatternumber.hashCode() : 0);
        hash = 43 * hash + (this.formatter != null ? this.formatter.hashCode() : 0);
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
        final WaiFaiAPIPacket41 other = (WaiFaiAPIPacket41) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.formatternumber != other.formatternumber && (this.formatternumber == null || !this.formatternumber.equals(other.formatternumber))) {
            return false;
        }
        if (this.formatter != other.formatter && (this.formatter == null || !this.formatter.equals(other.formatter))) {
            return false;
        }
        return true;
    }

}
