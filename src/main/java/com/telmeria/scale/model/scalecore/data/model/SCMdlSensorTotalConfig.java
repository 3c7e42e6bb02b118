/*
 * Holds settings for one sensor: sensorID, an LCOpModeBF, a TotalModeEnum and three ints,
 * ttlDropThreshold, ttlRiseThreshold and minStableTime. The two object fields get defaults in the
 * no-argument constructor, a new LCOpModeBF and DISABLED, and every other path that sets them
 * passes the value to ArgsValidation.checkforNull; the ints are stored unchecked. equals and
 * hashCode cover all six fields while compareTo uses sensorID only. No toString is defined, so
 * Object's default form is printed.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.LCOpModeBF;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.util.ArgsValidation;

public class SCMdlSensorTotalConfig implements Comparable<SCMdlSensorTotalConfig> {
    private int sensorID;
    private LCOpModeBF lcOpMode;
    private TotalModeEnum totalMode;
    private int ttlDropThreshold;
    private int ttlRiseThreshold;
    private int minStableTime;


    /**
     * sensorID and the three int settings start at 0.
     */
    public SCMdlSensorTotalConfig() {
        lcOpMode = new LCOpModeBF();
        totalMode = TotalModeEnum.DISABLED;
    }

    /**
     * Both object arguments are checked for null before any field is set.
     */
    public SCMdlSensorTotalConfig(int sensorID, LCOpModeBF lcOpMode, TotalModeEnum totalMode, int ttlDropThreshold, int ttlRiseThreshold, int minStableTime) {
        ArgsValidation.checkforNull(lcOpMode);
        ArgsValidation.checkforNull(totalMode);
        this.sensorID = sensorID;
        this.lcOpMode = lcOpMode;
        this.totalMode = totalMode;
        this.ttlDropThreshold = ttlDropThreshold;
        this.ttlRiseThreshold = ttlRiseThreshold;
        this.minStableTime = minStableTime;
    }

    /**
     * Goes through the checking constructor and shares the same LCOpModeBF instance with the
     * source; its value cannot be changed in place.
     */
    public SCMdlSensorTotalConfig(SCMdlSensorTotalConfig that) {
        this(that.sensorID, that.lcOpMode, that.totalMode, that.ttlDropThreshold, that.ttlRiseThreshold, that.minStableTime);
    }

    public LCOpModeBF getLcOpMode() {
        return lcOpMode;
    }

    /**
     * Replaces the held instance rather than changing it, so a copy made earlier keeps the old
     * LCOpModeBF.
     */
    public void setLcOpMode(LCOpModeBF lcOpMode) {
        ArgsValidation.checkforNull(lcOpMode);
        this.lcOpMode = lcOpMode;
    }

    public int getMinStableTime() {
        return minStableTime;
    }

    public void setMinStableTime(int minStableTime) {
        this.minStableTime = minStableTime;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    public TotalModeEnum getTotalMode() {
        return totalMode;
    }

    public void setTotalMode(TotalModeEnum totalMode) {
        ArgsValidation.checkforNull(totalMode);
        this.totalMode = totalMode;
    }

    public int getTtlDropThreshold() {
        return ttlDropThreshold;
    }

    public void setTtlDropThreshold(int ttlDropThreshold) {
        this.ttlDropThreshold = ttlDropThreshold;
    }

    public int getTtlRiseThreshold() {
        return ttlRiseThreshold;
    }

    public void setTtlRiseThreshold(int ttlRiseThreshold) {
        this.ttlRiseThreshold = ttlRiseThreshold;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlSensorTotalConfig other = (SCMdlSensorTotalConfig) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        // Identical references, including two nulls, pass; otherwise a null here fails and
        // LCOpModeBF.equals decides.
        if (this.lcOpMode != other.lcOpMode && (this.lcOpMode == null || !this.lcOpMode.equals(other.lcOpMode))) {
            return false;
        }
        // TotalModeEnum is compared by identity, which is enough for enum constants.
        if (this.totalMode != other.totalMode) {
            return false;
        }
        if (this.ttlDropThreshold != other.ttlDropThreshold) {
            return false;
        }
        if (this.ttlRiseThreshold != other.ttlRiseThreshold) {
            return false;
        }
        if (this.minStableTime != other.minStableTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 7 and multiplies by 79 before adding each field, in the order equals checks
        // them, so equal configs hash alike.
        int hash = 7;
        hash = 79 * hash + this.sensorID;
        hash = 79 * hash + (this.lcOpMode != null ? this.lcOpMode.hashCode() : 0);
        hash = 79 * hash + (this.totalMode != null ? this.totalMode.hashCode() : 0);
        hash = 79 * hash + this.ttlDropThreshold;
        hash = 79 * hash + this.ttlRiseThreshold;
        hash = 79 * hash + this.minStableTime;
        return hash;
    }

    public int compareTo(SCMdlSensorTotalConfig that) {
        // Orders by sensorID only; a null argument throws NullPointerException when that.sensorID
        // is read.
        Integer thisId = new Integer(this.sensorID);
        Integer thatId = new Integer(that.sensorID);
        return thisId.compareTo(thatId);
    }
}
