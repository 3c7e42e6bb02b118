package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SetpointCmpVModeBF;
import com.telmeria.util.ArgsValidation;

/**
 * <P><b>Description:</b>
 * <UL><LI>This class is a model for the parameters
 * of a digital setpoint.</UL>
 * <P><b>Folder:</b><UL>com.telmeria.scale.model.scalecore.data.model</UL>
 * 
 */
public class SCMdlSetpointConfig implements Comparable<SCMdlSetpointConfig> {

    private int number;
    private int sensor;
    private SetpointCmpVModeBF cmp;
    private int hyst;
    private double value;

    /**
     * This constructor creates an object with an
     * empty cmp - all other fields set to 0 or
     * equivalent.
     */
    public SCMdlSetpointConfig() {
        // cmp starts as a new object, so getCmp never returns null after this constructor.
        cmp = new SetpointCmpVModeBF();
    }

    /**
     * @param number
     * @param sensor
     * @param cmp
     * @param hyst
     * @param value
     */
    public SCMdlSetpointConfig(
            int number,
            int sensor,
            SetpointCmpVModeBF cmp,
            int hyst,
            double value) {
        // precondition: cmp != null
        ArgsValidation.checkforNull(cmp);
        // The checkforNull call comes before any assignment, so a rejected call leaves no partly
        // built object.
        this.number = number;
        this.sensor = sensor;
        this.cmp = cmp;
        this.hyst = hyst;
        this.value = value;
    }

    /**
     * @param rhs
     */
    public SCMdlSetpointConfig(SCMdlSetpointConfig rhs) {
        // The copy gets its own SetpointCmpVModeBF, so changing the copy's cmp later does not
        // alter rhs.
        this(rhs.number,
                rhs.sensor,
                new SetpointCmpVModeBF(rhs.cmp),
                rhs.hyst,
                rhs.value);
    }

    /**
     * @return the cmp
     */
    public SetpointCmpVModeBF getCmp() {
        return cmp;
    }

    /**
     * @param cmp the cmp to set
     */
    public void setCmp(SetpointCmpVModeBF cmp) {
        // precondition: cmp != null
        ArgsValidation.checkforNull(cmp);
        // Keeps the given reference without copying it, so the caller and this setpoint share it.
        this.cmp = cmp;
    }

    /**
     * @return the hyst
     */
    public int getHyst() {
        return hyst;
    }

    /**
     * @param hyst the hyst to set
     */
    public void setHyst(int hyst) {
        this.hyst = hyst;
    }

    /**
     * @return the number
     */
    public int getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * @return the sensor
     */
    public int getSensor() {
        return sensor;
    }

    /**
     * @param sensor the sensor to set
     */
    public void setSensor(int sensor) {
        this.sensor = sensor;
    }

    /**
     * @return the value
     */
    public double getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Equal only for the same runtime class with number, sensor, cmp, hyst and value all matching.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlSetpointConfig other = (SCMdlSetpointConfig) obj;
        if (this.number != other.number) {
            return false;
        }
        if (this.sensor != other.sensor) {
            return false;
        }
        // Treats cmp as equal when both references are the same, including both null; otherwise
        // compares with cmp.equals.
        if ((this.cmp != other.cmp)
                &&
                ((this.cmp == null)
                || !this.cmp.equals(other.cmp))) {
            return false;
        }
        if (this.hyst != other.hyst) {
            return false;
        }
        // Compares with ==, so a NaN value never equals itself, and 0.0 equals -0.0 even though
        // their hash inputs differ.
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 67 * hash + this.number;
        hash = 67 * hash + this.sensor;
        hash = 67 * hash + (this.cmp != null ? this.cmp.hashCode() : 0);
        hash = 67 * hash + this.hyst;
        // Folds the 64-bit pattern of the double into an int, as Double.hashCode does.
        hash = 67 * hash + (int) (Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32));
        return hash;
    }

    @Override
    public String toString() {
        // The fields are concatenated with no separators, for example "number=1sensor=2...".
        return "SCMdlSetpointConfig{"
                + "number="
                + number
                + "sensor="
                + sensor
                + "cmp="
                + cmp
                + "hyst="
                + hyst
                + "value="
                + value
                + '}';
    }

    /**
     * Orders by setpoint number only; setpoints with the same number compare as 0 whatever their
     * other fields.
     */
    @Override
    public int compareTo(SCMdlSetpointConfig o) {
        if (this.number < o.number) {
            return -1;
        }
        if (this.number == o.number) {
            return 0;
        }
        return 1;
    }

}
