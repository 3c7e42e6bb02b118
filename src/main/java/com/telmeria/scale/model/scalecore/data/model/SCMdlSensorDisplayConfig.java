/*
 * Holds display settings for one sensor: sensorID, capacity, countbyi, countbydp, the cbUnits and
 * opUnits enums and pcntUnderload. Both unit fields start as LB in the no-argument constructor,
 * and every other path that sets them, the full constructor, the copy constructor through it and
 * both unit setters, passes the value to ArgsValidation.checkforNull first. equals and hashCode
 * use all seven fields, compareTo uses sensorID alone, and toString renders the capacity through
 * SCUtils.formatScaleCapacityString.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.util.ArgsValidation;

public class SCMdlSensorDisplayConfig implements Comparable<SCMdlSensorDisplayConfig> {

    private int sensorID;
    private double capacity;
    private int countbyi;
    private int countbydp;
    private SensorUnitEnum cbUnits;
     private SensorUnitEnum opUnits;
    private int pcntUnderload;

    /**
     * Only the two units get values here; sensorID, capacity, countbyi, countbydp and
     * pcntUnderload start at zero.
     */
    public SCMdlSensorDisplayConfig() {
        opUnits = SensorUnitEnum.LB;
        cbUnits = SensorUnitEnum.LB;
    }

    public SCMdlSensorDisplayConfig(int sensorID, double capacity, int countbyi, int countbydp, SensorUnitEnum cbUnits, SensorUnitEnum opUnits, int pcntUnderload) {
        // Both unit checks run before any field is assigned.
        ArgsValidation.checkforNull(cbUnits);
        ArgsValidation.checkforNull(opUnits);
        this.sensorID = sensorID;
        this.capacity = capacity;
        this.countbyi = countbyi;
        this.countbydp = countbydp;
        this.cbUnits = cbUnits;
        this.opUnits = opUnits;
        this.pcntUnderload = pcntUnderload;
    }



    public SCMdlSensorDisplayConfig(SCMdlSensorDisplayConfig that) {
        // Routes through the checking constructor, so the source's units are checked again; a null
        // source throws NullPointerException.
        this(that.sensorID, that.capacity, that.countbyi, that.countbydp, that.cbUnits, that.opUnits, that.pcntUnderload);
    }

    public double getCapacity() {
        return capacity;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public int getCountbydp() {
        return countbydp;
    }

    public void setCountbydp(int countbydp) {
        this.countbydp = countbydp;
    }

    public int getCountbyi() {
        return countbyi;
    }

    public void setCountbyi(int countbyi) {
        this.countbyi = countbyi;
    }

    public SensorUnitEnum getCbUnits() {
        return cbUnits;
    }

    public void setCbUnits(SensorUnitEnum cbUnits) {
        ArgsValidation.checkforNull(cbUnits);
        this.cbUnits = cbUnits;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    public SensorUnitEnum getOpUnits() {
        return opUnits;
    }

    public void setOpUnits(SensorUnitEnum opUnits) {
        ArgsValidation.checkforNull(opUnits);
        this.opUnits = opUnits;
    }

    public int getPcntUnderload() {
        return pcntUnderload;
    }

    public void setPcntUnderload(int pcntUnderload) {
        this.pcntUnderload = pcntUnderload;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlSensorDisplayConfig other = (SCMdlSensorDisplayConfig) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.capacity != other.capacity) {
            return false;
        }
        if (this.countbyi != other.countbyi) {
            return false;
        }
        if (this.countbydp != other.countbydp) {
            return false;
        }
        // Identical references, including two nulls, pass; a null on only one side returns false.
        if (this.cbUnits != other.cbUnits && (this.cbUnits == null || !this.cbUnits.equals(other.cbUnits))) {
            return false;
        }
        if (this.opUnits != other.opUnits && (this.opUnits == null || !this.opUnits.equals(other.opUnits))) {
            return false;
        }
        if (this.pcntUnderload != other.pcntUnderload) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 43 * hash + this.sensorID;
        // Folds the 64-bit pattern of capacity into 32 bits by XOR of its high and low halves.
        hash = 43 * hash + (int) (Double.doubleToLongBits(this.capacity) ^ (Double.doubleToLongBits(this.capacity) >>> 32));
        hash = 43 * hash + this.countbyi;
        hash = 43 * hash + this.countbydp;
        hash = 43 * hash + (this.cbUnits != null ? this.cbUnits.hashCode() : 0);
        hash = 43 * hash + (this.opUnits != null ? this.opUnits.hashCode() : 0);
        hash = 43 * hash + this.pcntUnderload;
        return hash;
    }

    @Override
    public String toString() {
        // Prints only the ID, the formatted capacity and cbUnits; opUnits and pcntUnderload do not
        // appear, so sensor 1 prints as SensorDisplayCfg(1): followed by the formatter's text and
        // LB.
        return "SensorDisplayCfg(" + sensorID + "): " + SCUtils.formatScaleCapacityString(capacity, countbyi, countbydp) + " " + cbUnits;
    }

    @Override
    public int compareTo(SCMdlSensorDisplayConfig that) {
        // Orders by sensorID alone, so two configs for the same sensor compare as 0 even when
        // capacity or units differ.
        Integer thisId = new Integer(this.sensorID);
        Integer thatId = new Integer(that.sensorID);
        return thisId.compareTo(thatId);
    }

}
