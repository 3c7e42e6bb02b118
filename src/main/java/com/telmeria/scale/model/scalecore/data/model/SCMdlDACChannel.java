/*
 * Holds the settings of one DAC channel: its number, status bit-field, assigned sensor, units,
 * value type and the voltage range given by vMin and vMax. The objects are plain mutable records.
 * The full constructor and the setters for status, units and type pass each reference to
 * ArgsValidation.checkforNull, while the numeric fields accept any value. equals and hashCode
 * cover all seven fields, so a new field must be added to both, whereas compareTo orders by
 * channel number alone.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.util.ArgsValidation;

public class SCMdlDACChannel implements Comparable<SCMdlDACChannel> {

    //----------------------------------------------------------------
    // Attributes
    //----------------------------------------------------------------
    private int channel; /* channel number */
    private DACStatusBF status; /* status of this channel */
    private int sensorID; /* assigned sensor ID */
    private SensorUnitEnum units; /* units of this channel */
    private SensorValueTypeEnum type; /* type of this channel */
    private double vMin; /* voltage min */
    private double vMax; /* voltage max */

    //----------------------------------------------------------------
    // Constructor(s)
    //----------------------------------------------------------------
    public SCMdlDACChannel() {
        // The no-arg constructor leaves channel, sensorID, vMin and vMax at Java's zero defaults
        // and gives status, units and type non-null values, the same kind of state the checked
        // constructor produces.
        this.status = new DACStatusBF(0);
        this.units = SensorUnitEnum.LB;
        this.type = SensorValueTypeEnum.GROSS;
    }

    public SCMdlDACChannel(int channel, DACStatusBF status, int sensorID,
            SensorUnitEnum units, SensorValueTypeEnum type, double vMin, double vMax) {
        // All three reference arguments are checked before any field is assigned. Channel,
        // sensorID and the two voltages are stored as given with no range check, so a vMin above
        // vMax is accepted.
        ArgsValidation.checkforNull(status);
        ArgsValidation.checkforNull(units);
        ArgsValidation.checkforNull(type);

        this.channel = channel;
        this.status = status;
        this.sensorID = sensorID;
        this.units = units;
        this.type = type;
        this.vMin = vMin;
        this.vMax = vMax;
    }

    /**
     * Copies are shallow: the new object shares the same status instance as the source, which
     * cannot be changed in place.
     */
    public SCMdlDACChannel(SCMdlDACChannel copy) {
        // Delegating to the full constructor runs the null checks again on the source's fields; a
        // null copy argument throws NullPointerException when its fields are read.
        this(copy.channel, copy.status, copy.sensorID, copy.units, copy.type, copy.vMin, copy.vMax);
    }

    //----------------------------------------------------------------
    public int getChannel() {
        return channel;
    }

    //----------------------------------------------------------------
    public void setChannel(int channel) {
        this.channel = channel;
    }

    //----------------------------------------------------------------
    public int getSensorID() {
        return sensorID;
    }

    //----------------------------------------------------------------
    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    //----------------------------------------------------------------
    public DACStatusBF getStatus() {
        return status;
    }

    //----------------------------------------------------------------
    public void setStatus(DACStatusBF status) {
        ArgsValidation.checkforNull(status);

        this.status = status;
    }

    //----------------------------------------------------------------
    public SensorValueTypeEnum getType() {
        return type;
    }

    //----------------------------------------------------------------
    public void setType(SensorValueTypeEnum type) {
        ArgsValidation.checkforNull(type);

        this.type = type;
    }

    //----------------------------------------------------------------
    public SensorUnitEnum getUnits() {
        return units;
    }

    //----------------------------------------------------------------
    public void setUnits(SensorUnitEnum units) {
        ArgsValidation.checkforNull(units);

        this.units = units;
    }

    //----------------------------------------------------------------
    public double getvMax() {
        return vMax;
    }

    //----------------------------------------------------------------
    public void setvMax(double vMax) {
        this.vMax = vMax;
    }

    //----------------------------------------------------------------
    public double getvMin() {
        return vMin;
    }

    //----------------------------------------------------------------
    public void setvMin(double vMin) {
        this.vMin = vMin;
    }

    //----------------------------------------------------------------
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlDACChannel other = (SCMdlDACChannel) obj;
        if (this.channel != other.channel) {
            return false;
        }
        // Identical references, including two nulls, pass at once; otherwise DACStatusBF.equals
        // decides. Units and type below follow the same pattern.
        if (this.status != other.status && (this.status == null || !this.status.equals(other.status))) {
            return false;
        }
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.units != other.units && (this.units == null || !this.units.equals(other.units))) {
            return false;
        }
        if (this.type != other.type && (this.type == null || !this.type.equals(other.type))) {
            return false;
        }
        // Voltages are compared with the primitive != operator, so they must match exactly; 2.5
        // and 2.5000001 make two channels unequal.
        if (this.vMin != other.vMin) {
            return false;
        }
        if (this.vMax != other.vMax) {
            return false;
        }
        return true;
    }

    //----------------------------------------------------------------
    @Override
    public int hashCode() {
        // Each field is folded in as hash = 53 * hash + fieldHash, in the same order as equals,
        // and int overflow simply wraps.
        int hash = 5;
        hash = 53 * hash + this.channel;
        hash = 53 * hash + (this.status != null ? this.status.hashCode() : 0);
        hash = 53 * hash + this.sensorID;
        hash = 53 * hash + (this.units != null ? this.units.hashCode() : 0);
        hash = 53 * hash + (this.type != null ? this.type.hashCode() : 0);
        // The 64 bits of a double are reduced to an int by XOR-ing the high half into the low
        // half; for vMin = 1.0 the bits 0x3FF0000000000000 become 0x3FF00000 after the cast.
        hash = 53 * hash + (int) (Double.doubleToLongBits(this.vMin) ^ (Double.doubleToLongBits(this.vMin) >>> 32));
        hash = 53 * hash + (int) (Double.doubleToLongBits(this.vMax) ^ (Double.doubleToLongBits(this.vMax) >>> 32));
        return hash;
    }

    //----------------------------------------------------------------
    @Override
    public String toString() {
        // Produces, for example, "DACChannel(3): <status>,7,LB,GROSS,0.0,10.0", where the status
        // part is whatever DACStatusBF.toString returns.
        return "DACChannel(" + channel + "): " + status + "," + sensorID + "," + units + "," + type + "," + vMin + "," + vMax;
    }

    //----------------------------------------------------------------
    @Override
    public int compareTo(SCMdlDACChannel o) {
        // Comparing boxed Integers avoids the overflow a subtraction could hit. Channel 2 sorts
        // before 5, and two objects on channel 3 compare as 0 even when equals is false, so a
        // sorted set keeps only one of them. A null o throws NullPointerException.
        return (new Integer(channel)).compareTo(o.channel);
    }
}
