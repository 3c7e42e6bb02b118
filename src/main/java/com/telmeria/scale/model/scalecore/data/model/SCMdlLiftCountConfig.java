/*
 * Holds the lift-count settings tied to one sensor: its sensorID, a lift and a drop threshold
 * given as percentages, and an LCServiceStatusBF status. Construction and setStatus check status
 * with ArgsValidation.checkforNull, equals and hashCode cover all four fields, and ordering goes
 * by sensorID alone.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.LCServiceStatusBF;
import com.telmeria.util.ArgsValidation;

public class SCMdlLiftCountConfig
    implements Comparable<SCMdlLiftCountConfig> {

    private int sensorID;
    private int liftThresholdPcnt;
    private int dropThresholdPcnt;
    private LCServiceStatusBF status;

    /**
     * The int fields start at 0 and status is a fresh default object, so status is non-null from
     * the start.
     */
    public SCMdlLiftCountConfig() {
        this.status = new LCServiceStatusBF();
    }

    /**
     * Neither percentage is range-checked here or in its setter; any int is stored as given.
     */
    public SCMdlLiftCountConfig(
            int sensorID,
            int liftThresholdPcnt,
            int dropThresholdPcnt,
            LCServiceStatusBF status) {
        ArgsValidation.checkforNull(status);
        this.sensorID = sensorID;
        this.liftThresholdPcnt = liftThresholdPcnt;
        this.dropThresholdPcnt = dropThresholdPcnt;
        this.status = status;
    }

    /**
     * The status object is shared with the source, not copied; it cannot be changed in place.
     */
    public SCMdlLiftCountConfig(SCMdlLiftCountConfig src) {
        this(src.sensorID, src.liftThresholdPcnt, src.dropThresholdPcnt, src.status);
    }

    public int getDropThresholdPcnt() {
        return dropThresholdPcnt;
    }

    public void setDropThresholdPcnt(int dropThresholdPcnt) {
        this.dropThresholdPcnt = dropThresholdPcnt;
    }

    public int getLiftThresholdPcnt() {
        return liftThresholdPcnt;
    }

    public void setLiftThresholdPcnt(int liftThresholdPcnt) {
        this.liftThresholdPcnt = liftThresholdPcnt;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    public LCServiceStatusBF getStatus() {
        return status;
    }

    public void setStatus(LCServiceStatusBF status) {
        ArgsValidation.checkforNull(status);
        this.status = status;
    }

    /**
     * The three ints are compared by value and status through its equals, with a same-reference
     * shortcut.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlLiftCountConfig other = (SCMdlLiftCountConfig) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.liftThresholdPcnt != other.liftThresholdPcnt) {
            return false;
        }
        if (this.dropThresholdPcnt != other.dropThresholdPcnt) {
            return false;
        }
        if (this.status != other.status && (this.status == null || !this.status.equals(other.status))) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 7 and folds in the three ints and then status, multiplying by 83 each step; a null
     * status adds 0.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + this.sensorID;
        hash = 83 * hash + this.liftThresholdPcnt;
        hash = 83 * hash + this.dropThresholdPcnt;
        hash = 83 * hash + (this.status != null ? this.status.hashCode() : 0);
        return hash;
    }

    /**
     * Orders by sensorID ascending; two configs with the same sensorID compare as 0 even when
     * thresholds or status differ. For example, IDs 4 and 9 give a negative result.
     */
    @Override
    public int compareTo(SCMdlLiftCountConfig src) {
        return new Integer(this.sensorID).compareTo(new Integer(src.sensorID));
    }

}
