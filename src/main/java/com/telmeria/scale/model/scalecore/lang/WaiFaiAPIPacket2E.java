/*
 * Wraps a generic WaiFaiAPIPacket whose command ID is CMD2E and turns its text parameters into
 * typed load cell service values. The constructor first checks the command ID, then lets the
 * attribute pick the layout. QUERY carries only a sensor ID. INDEXED carries a sensor ID, lift and
 * drop threshold percentages, and an integer that becomes an LCServiceStatusBF. A wrong count or a
 * non-numeric value surfaces as IllegalArgumentException, and equals and hashCode combine the
 * wrapped packet with the parsed values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.LCServiceStatusBF;
import com.telmeria.util.ArgsValidation;

/**
 * Load Cell service packet.
 *
 */
public class WaiFaiAPIPacket2E {

    /**
     * Set at the end of the constructor and read only by equals and hashCode.
     */
    private WaiFaiAPIPacket packet;
    /**
     * Filled for both accepted attributes; the three fields below stay null after a QUERY, so
     * their getters return null then.
     */
    private Integer sensorID;
    private Integer liftThresholdPcnt;
    private Integer dropThresholdPcnt;
    private LCServiceStatusBF status;

    public WaiFaiAPIPacket2E(WaiFaiAPIPacket packet) {

        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD2E) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        // ASSIGN, REPLY, RESET and ACTION are refused; only QUERY and INDEXED produce an object.
        switch (packet.getCmdAttribute()) {

            case QUERY:

                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                // NumberFormatException is wrapped so a non-numeric parameter reaches the caller
                // as IllegalArgumentException, like the count errors, with the cause kept.
                try {
                    this.sensorID = packet.getParameterAsInteger(0);

                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);
                }

                break;

            case INDEXED:

                // Four parameters at indexes 0 to 3; the count is checked before any parsing.
                if (packet.getParameters().length != 4) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                    this.liftThresholdPcnt = packet.getParameterAsInteger(1);
                    this.dropThresholdPcnt = packet.getParameterAsInteger(2);
                    // The fourth parameter is parsed as an integer and passed to the
                    // LCServiceStatusBF constructor.
                    this.status = new LCServiceStatusBF(packet.getParameterAsInteger(3));

                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);
                }

                break;

            case ASSIGN:
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        // Assigned last, so no object exists unless every check above passed.
        this.packet = packet;

    }

    public Integer getSensorID() {
        return sensorID;
    }

    public Integer getLiftThresholdPcnt() {
        return liftThresholdPcnt;
    }

    public Integer getDropThresholdPcnt() {
        return dropThresholdPcnt;
    }

    public LCServiceStatusBF getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Seed 3 and multiplier 37 over five fields, each null field adding 0; a QUERY result
        // mixes only the packet and sensor ID. If every term were 0 the result would be 3 × 37^5 =
        // 208031871.
        int hash = 3;
        hash = 37 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 37 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 37 * hash + (this.liftThresholdPcnt != null ? this.liftThresholdPcnt.hashCode() : 0);
        hash = 37 * hash + (this.dropThresholdPcnt != null ? this.dropThresholdPcnt.hashCode() : 0);
        hash = 37 * hash + (this.status != null ? this.status.hashCode() : 0);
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

        final WaiFaiAPIPacket2E other = (WaiFaiAPIPacket2E) obj;

        // Each test uses != first as a quick reference check on the boxes; equals() decides when
        // references differ, and two nulls match.
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }

        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }

        if (this.liftThresholdPcnt != other.liftThresholdPcnt
                && (this.liftThresholdPcnt == null || !this.liftThresholdPcnt.equals(other.liftThresholdPcnt))) {
            return false;
        }

        if (this.dropThresholdPcnt != other.dropThresholdPcnt
                && (this.dropThresholdPcnt == null || !this.dropThresholdPcnt.equals(other.dropThresholdPcnt))) {
            return false;
        }

        if (this.status != other.status && (this.status == null || !this.status.equals(other.status))) {
            return false;
        }

        return true;
    }

}
