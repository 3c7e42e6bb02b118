/*
 * Mutable value holder for one sensor's zero-related settings: a sensorID plus six int parameters.
 * Values come in through the seven-argument constructor, the copy constructor or the setters, and
 * are read back through the matching getters. Equality and hashing cover all seven fields, while
 * the natural ordering looks only at sensorID, so sorting a list of these arranges them by sensor.
 * toString renders the same seven values on one line.
 */
package com.telmeria.scale.model.scalecore.data.model;

/**
 * <P><b>Description:</b>
 * <UL><LI>This class is a model for per-sensor
 * configuration of zero-related
 * fields.</UL>
 * <P><b>Folder:</b><UL>com.telmeria.scale.model.scalecore.data.model</UL>
 * 
 */
public class SCMdlSensorZeroConfig implements Comparable<SCMdlSensorZeroConfig> {

    /**
     * Sole key of compareTo, and also the first field checked in equals and mixed into hashCode.
     */
    private int sensorID;
    /**
     * zeroBandLow/zeroBandHi, like the pwrupZeroLow/pwrupZeroHi pair below, are stored
     * independently; nothing here checks that a low value is below its high value.
     */
    private int zeroBandLow;
    private int zeroBandHi;
    private int azmRange;
    private int azmPeriod;
    private int pwrupZeroLow;
    private int pwrupZeroHi;

    /**
     * Leaves every field at 0, sensorID included, so such an object sorts as sensor 0 until
     * setSensorID is called.
     */
    public SCMdlSensorZeroConfig() {
    }

    /**
     * @param sensorID
     * @param zeroBandLow
     * @param zeroBandHi
     * @param azmRange
     * @param azmPeriod
     * @param pwrupZeroLow
     * @param pwrupZeroHi
     */
    public SCMdlSensorZeroConfig(
            int sensorID,
            int zeroBandLow,
            int zeroBandHi,
            int azmRange,
            int azmPeriod,
            int pwrupZeroLow,
            int pwrupZeroHi) {
        // Values are stored exactly as given, with no range or ordering checks.
        this.sensorID = sensorID;
        this.zeroBandLow = zeroBandLow;
        this.zeroBandHi = zeroBandHi;
        this.azmRange = azmRange;
        this.azmPeriod = azmPeriod;
        this.pwrupZeroLow = pwrupZeroLow;
        this.pwrupZeroHi = pwrupZeroHi;
    }

    /**
     * @param rhs
     */
    public SCMdlSensorZeroConfig(SCMdlSensorZeroConfig rhs) {
        // Delegates to the full constructor; with only int fields, the copy shares no state with
        // rhs. A null rhs throws NullPointerException on the first field read.
        this(rhs.sensorID,
                rhs.zeroBandLow,
                rhs.zeroBandHi,
                rhs.azmRange,
                rhs.azmPeriod,
                rhs.pwrupZeroLow,
                rhs.pwrupZeroHi);
    }

    /**
     * @return the azmPeriod
     */
    public int getAzmPeriod() {
        return azmPeriod;
    }

    /**
     * @param azmPeriod the azmPeriod to set
     */
    public void setAzmPeriod(int azmPeriod) {
        this.azmPeriod = azmPeriod;
    }

    /**
     * @return the azmRange
     */
    public int getAzmRange() {
        return azmRange;
    }

    /**
     * @param azmRange the azmRange to set
     */
    public void setAzmRange(int azmRange) {
        this.azmRange = azmRange;
    }

    /**
     * @return the pwrupZeroHi
     */
    public int getPwrupZeroHi() {
        return pwrupZeroHi;
    }

    /**
     * @param pwrupZeroHi the pwrupZeroHi to set
     */
    public void setPwrupZeroHi(int pwrupZeroHi) {
        this.pwrupZeroHi = pwrupZeroHi;
    }

    /**
     * @return the pwrupZeroLow
     */
    public int getPwrupZeroLow() {
        return pwrupZeroLow;
    }

    /**
     * @param pwrupZeroLow the pwrupZeroLow to set
     */
    public void setPwrupZeroLow(int pwrupZeroLow) {
        this.pwrupZeroLow = pwrupZeroLow;
    }

    /**
     * @return the sensorID
     */
    public int getSensorID() {
        return sensorID;
    }

    /**
     * @param sensorID the sensorID to set
     */
    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    /**
     * @return the zeroBandHi
     */
    public int getZeroBandHi() {
        return zeroBandHi;
    }

    /**
     * @param zeroBandHi the zeroBandHi to set
     */
    public void setZeroBandHi(int zeroBandHi) {
        this.zeroBandHi = zeroBandHi;
    }

    /**
     * @return the zeroBandLow
     */
    public int getZeroBandLow() {
        return zeroBandLow;
    }

    /**
     * @param zeroBandLow the zeroBandLow to set
     */
    public void setZeroBandLow(int zeroBandLow) {
        this.zeroBandLow = zeroBandLow;
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects of any other runtime class, subclasses included, are unequal, because
        // getClass is compared rather than using instanceof.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlSensorZeroConfig other = (SCMdlSensorZeroConfig) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.zeroBandLow != other.zeroBandLow) {
            return false;
        }
        if (this.zeroBandHi != other.zeroBandHi) {
            return false;
        }
        if (this.azmRange != other.azmRange) {
            return false;
        }
        if (this.azmPeriod != other.azmPeriod) {
            return false;
        }
        if (this.pwrupZeroLow != other.pwrupZeroLow) {
            return false;
        }
        if (this.pwrupZeroHi != other.pwrupZeroHi) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same seven fields as equals with multiplier 41 from seed 7, so equal objects
        // hash alike; int overflow simply wraps. With every field 0, the result is 7 times 41 to
        // the seventh power, wrapped to int.
        int hash = 7;
        hash = 41 * hash + this.sensorID;
        hash = 41 * hash + this.zeroBandLow;
        hash = 41 * hash + this.zeroBandHi;
        hash = 41 * hash + this.azmRange;
        hash = 41 * hash + this.azmPeriod;
        hash = 41 * hash + this.pwrupZeroLow;
        hash = 41 * hash + this.pwrupZeroHi;
        return hash;
    }

    @Override
    public String toString() {
        // "ZeroCfg(x): xxx,xxx,xxx,xxx,xxx,xxx"
        StringBuilder result = new StringBuilder();
        // For sensor 3 with values 10, 20, 1, 5, 0 and 100, the output is ZeroCfg(3):
        // 10,20,1,5,0,100, with the six values in constructor order after the id.
        result.append("ZeroCfg(");
        result.append(sensorID);
        result.append("): ");
        result.append(zeroBandLow);
        result.append(",");
        result.append(zeroBandHi);
        result.append(",");
        result.append(azmRange);
        result.append(",");
        result.append(azmPeriod);
        result.append(",");
        result.append(pwrupZeroLow);
        result.append(",");
        result.append(pwrupZeroHi);
        return result.toString();
    }

    @Override
    public int compareTo(SCMdlSensorZeroConfig o) {
        // Only sensorID decides the order, so two configs for the same sensor with different
        // settings compare as 0 even though equals returns false; a TreeSet or TreeMap ordered
        // this way keeps only one of them.
        Integer a = new Integer(this.sensorID);
        Integer b = Integer.valueOf(o.sensorID);
        return a.compareTo(b);
    }

}
