/*
 * Holds four plain ints for one sensor, sensorID, period, band and pendingTime, which every
 * constructor and setter stores as given with no range check; equals and hashCode use all four,
 * while compareTo and the toString label key on sensorID.
 */
package com.telmeria.scale.model.scalecore.data.model;

public class SCMdlSensorMotionConfig implements Comparable<SCMdlSensorMotionConfig> {
    private int sensorID;
    private int period;
    private int band;
    private int pendingTime;

    /**
     * All four fields start at 0.
     */
    public SCMdlSensorMotionConfig() {
    }

    public SCMdlSensorMotionConfig(int sensorID, int period, int band, int pendingTime) {
        this.sensorID = sensorID;
        this.period = period;
        this.band = band;
        this.pendingTime = pendingTime;
    }

    public SCMdlSensorMotionConfig(SCMdlSensorMotionConfig that) {
        // Copies field by field; a null source throws NullPointerException.
        this(that.sensorID, that.period, that.band, that.pendingTime);
    }

    public int getBand() {
        return band;
    }

    public void setBand(int band) {
        this.band = band;
    }

    public int getPendingTime() {
        return pendingTime;
    }

    public void setPendingTime(int pendingTime) {
        this.pendingTime = pendingTime;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlSensorMotionConfig other = (SCMdlSensorMotionConfig) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.period != other.period) {
            return false;
        }
        if (this.band != other.band) {
            return false;
        }
        if (this.pendingTime != other.pendingTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from 7, each field is added after multiplying by 79, in the order equals checks
        // them, so equal objects hash alike.
        int hash = 7;
        hash = 79 * hash + this.sensorID;
        hash = 79 * hash + this.period;
        hash = 79 * hash + this.band;
        hash = 79 * hash + this.pendingTime;
        return hash;
    }

    @Override
    public String toString() {
        // With sensorID 2, period 10, band 5 and pendingTime 3 this prints MtnCfg(2): 10,5,3.
        return "MtnCfg(" + sensorID + "): " + period + "," + band + "," + pendingTime;
    }

    @Override
    public int compareTo(SCMdlSensorMotionConfig that) {
        // Orders by sensorID only; configs that differ in period, band or pendingTime but share an
        // ID compare as 0.
        Integer thisId = new Integer(this.sensorID);
        Integer thatId = new Integer(that.sensorID);
        return thisId.compareTo(thatId);
    }


}
