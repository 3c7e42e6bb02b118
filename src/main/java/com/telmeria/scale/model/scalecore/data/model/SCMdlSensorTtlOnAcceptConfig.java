/*
 * Holds a pair of double bounds for one sensor, onAcceptUpper and onAcceptLower, stored exactly as
 * passed with no check of their order or range. equals compares the bounds by bit pattern and
 * hashCode folds the same patterns, so the two agree; compareTo orders by sensorID only, and no
 * toString is defined.
 */
package com.telmeria.scale.model.scalecore.data.model;

public class SCMdlSensorTtlOnAcceptConfig implements Comparable<SCMdlSensorTtlOnAcceptConfig> {
    private int sensorID;
    private double onAcceptUpper;
    private double onAcceptLower;

    /**
     * sensorID starts at 0 and both bounds at 0.0.
     */
    public SCMdlSensorTtlOnAcceptConfig() {
    }

    /**
     * Takes onAcceptUpper before onAcceptLower; swapping them at a call site is not detected,
     * since no order between the bounds is enforced.
     */
    public SCMdlSensorTtlOnAcceptConfig(int sensorID, double onAcceptUpper, double onAcceptLower) {
        this.sensorID = sensorID;
        this.onAcceptUpper = onAcceptUpper;
        this.onAcceptLower = onAcceptLower;
    }

    public SCMdlSensorTtlOnAcceptConfig(SCMdlSensorTtlOnAcceptConfig that) {
        this(that.sensorID, that.onAcceptUpper, that.onAcceptLower);
    }

    public double getOnAcceptLower() {
        return onAcceptLower;
    }

    public void setOnAcceptLower(double onAcceptLower) {
        this.onAcceptLower = onAcceptLower;
    }

    public double getOnAcceptUpper() {
        return onAcceptUpper;
    }

    public void setOnAcceptUpper(double onAcceptUpper) {
        this.onAcceptUpper = onAcceptUpper;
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
        final SCMdlSensorTtlOnAcceptConfig other = (SCMdlSensorTtlOnAcceptConfig) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        // Bit-pattern comparison makes NaN equal to NaN and 0.0 differ from -0.0, consistent with
        // hashCode.
        if (Double.doubleToLongBits(this.onAcceptUpper) != Double.doubleToLongBits(other.onAcceptUpper)) {
            return false;
        }
        if (Double.doubleToLongBits(this.onAcceptLower) != Double.doubleToLongBits(other.onAcceptLower)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + this.sensorID;
        // Each double is folded to 32 bits by XOR of its high and low halves before mixing with
        // multiplier 89.
        hash = 89 * hash + (int) (Double.doubleToLongBits(this.onAcceptUpper) ^ (Double.doubleToLongBits(this.onAcceptUpper) >>> 32));
        hash = 89 * hash + (int) (Double.doubleToLongBits(this.onAcceptLower) ^ (Double.doubleToLongBits(this.onAcceptLower) >>> 32));
        return hash;
    }

    public int compareTo(SCMdlSensorTtlOnAcceptConfig that) {
        // Two configs for the same sensor compare as 0 regardless of their bounds.
        Integer thisId = new Integer(this.sensorID);
        Integer thatId = new Integer(that.sensorID);
        return thisId.compareTo(thatId);
    }
}
