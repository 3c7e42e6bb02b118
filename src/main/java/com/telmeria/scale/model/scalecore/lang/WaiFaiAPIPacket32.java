/*
 * Wraps a CMD32 packet holding integer settings for a DAC channel and parses them. QUERY carries
 * only the channel. INDEXED and ASSIGN carry five integers in order: channel, offset, gain,
 * minimum span and maximum span. REPLY, RESET and ACTION are refused, and non-numeric values
 * become IllegalArgumentException. equals and hashCode include the packet and all five values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket32 {

    /**
     * Stored after validation and read only by equals and hashCode.
     */
    private WaiFaiAPIPacket packet;

    private Integer dacchannel;
    /**
     * Offset, gain and both spans stay null after a QUERY, so their getters return null then.
     */
    private Integer offset;
    private Integer gain;
    private Integer minspan;
    private Integer maxspan;

    public WaiFaiAPIPacket32(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD32) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {

            case QUERY:

                // A query must name exactly one channel and nothing else.
                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    this.dacchannel = packet.getParameterAsInteger(0);
                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);
                }
                break;

            case INDEXED:
            case ASSIGN:

                // Five parameters at indexes 0 to 4; the count is checked first, so a short packet
                // never reaches getParameterAsInteger.
                if (packet.getParameters().length != 5) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                try {
                    this.dacchannel = packet.getParameterAsInteger(0);
                    this.offset = packet.getParameterAsInteger(1);
                    this.gain = packet.getParameterAsInteger(2);
                    // Indexes 3 and 4 feed getCntMinSpan and getCntMaxSpan.
                    this.minspan = packet.getParameterAsInteger(3);
                    this.maxspan = packet.getParameterAsInteger(4);

                } catch (NumberFormatException ex) {
                    // Wrapped so a bad value surfaces like a bad count, with the cause kept.
                    throw new IllegalArgumentException(ex);
                }

                break;

            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");

        }

        this.packet = packet;
    }

    public Integer getDACChannel() {
        return dacchannel;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getGain() {
        return gain;
    }

    public Integer getCntMinSpan() {
        return minspan;
    }

    public Integer getCntMaxSpan() {
        return maxspan;
    }

    @Override
    public int hashCode() {
        // Seed 7 and multiplier 59; for a QUERY the four null fields add 0 each.
        int hash = 7;
        hash = 59 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 59 * hash + (this.dacchannel != null ? this.dacchannel.hashCode() : 0);
        hash = 59 * hash + (this.offset != null ? this.offset.hashCode() : 0);
        hash = 59 * hash + (this.gain != null ? this.gain.hashCode() : 0);
        hash = 59 * hash + (this.minspan != null ? this.minspan.hashCode() : 0);
        hash = 59 * hash + (this.maxspan != null ? this.maxspan.hashCode() : 0);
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

        final WaiFaiAPIPacket32 other = (WaiFaiAPIPacket32) obj;

        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }

        // != is a quick reference check on the Integer boxes; equals() decides when references
        // differ, and two nulls match.
        if (this.dacchannel != other.dacchannel && (this.dacchannel == null || !this.dacchannel.equals(other.dacchannel))) {
            return false;
        }

        if (this.offset != other.offset && (this.offset == null || !this.offset.equals(other.offset))) {
            return false;
        }

        if (this.gain != other.gain && (this.gain == null || !this.gain.equals(other.gain))) {
            return false;
        }

        if (this.minspan != other.minspan && (this.minspan == null || !this.minspan.equals(other.minspan))) {
            return false;
        }

        if (this.maxspan != other.maxspan && (this.maxspan == null || !this.maxspan.equals(other.maxspan))) {
            return false;
        }

        return true;
    }

}
