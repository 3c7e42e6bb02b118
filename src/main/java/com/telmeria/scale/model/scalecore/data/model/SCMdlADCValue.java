/*
 * Mutable value object pairing a sensor ID with a raw ADC count and its converted value, with
 * equality over all three fields.
 */
package com.telmeria.scale.model.scalecore.data.model;

public class SCMdlADCValue {
    
    private int sensorID;
    private int adccount;
    private double value;

    public SCMdlADCValue() {
    }

    public SCMdlADCValue(int sensorID, int adccount, double value) {
        this.sensorID = sensorID;
        this.adccount = adccount;
        this.value = value;
    }

    /**
     * Copy constructor, field by field.
     */
    public SCMdlADCValue(SCMdlADCValue value) {
        this(value.sensorID, value.adccount, value.value);
    }

    public int getAdccount() {
        return adccount;
    }

    public void setAdccount(int adccount) {
        this.adccount = adccount;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
    
    /**
     * Equal only for the exact same class and identical sensor ID, count and value; the value is
     * compared with ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {return false;}
        if (getClass() != obj.getClass()) {return false;}
        final SCMdlADCValue other = (SCMdlADCValue) obj;
        if (this.sensorID != other.sensorID) {return false;}
        if (this.adccount != other.adccount) {return false;}
        return this.value == other.value;
    }

    /**
     * Mixes the fields with multiplier 97 from seed 7: sensorID 1, count 0 and value 0.0 give
     * 97*(97*(97*7+1)+0)+0 = 6398120.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + this.sensorID;
        hash = 97 * hash + this.adccount;
        // Folds the 64-bit pattern of value into an int by XOR of its high and low halves, the
        // same scheme Double.hashCode uses.
        hash = 97 * hash + (int) (Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32));
        return hash;
    }

    @Override
    public String toString() {
        return "SCMdlADCValue{" + "sid=" + sensorID + "adccount=" + adccount + "value=" + value + '}';
    }
}
