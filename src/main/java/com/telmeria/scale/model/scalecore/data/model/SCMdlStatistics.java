/*
 * Mutable snapshot of one sensor's statistics, keyed by sensorID and carrying sumsqr, numttl,
 * minttl and maxttl. SCSensorDataModel.update copies these four values into its own fields when
 * the snapshot's sensorID matches the model's. equals and hashCode cover all five fields, while
 * the natural ordering uses sensorID only.
 */
package com.telmeria.scale.model.scalecore.data.model;

/**
 * <P><b>Description:</b>
 * <UL><LI>This simple model class holds a complete
 * dataset for the statistics of a sensor.</UL>
 * <P><b>Folder:</b><UL>com.telmeria.scale.model.scalecore.data.model</UL>
 * 
 */
public class SCMdlStatistics implements Comparable<SCMdlStatistics> {

    private int sensorID;
    private double sumsqr;
    private int numttl;
    private double minttl;
    private double maxttl;

    /**
     * All fields start at 0 or 0.0.
     */
    public SCMdlStatistics() {
    }

    /**
     * @param sensorID
     * @param sumsqr
     * @param numttl
     * @param minttl
     * @param maxttl
     */
    public SCMdlStatistics(
            int sensorID,
            double sumsqr,
            int numttl,
            double minttl,
            double maxttl) {
        this.sensorID = sensorID;
        this.sumsqr = sumsqr;
        this.numttl = numttl;
        this.minttl = minttl;
        this.maxttl = maxttl;
    }

    /**
     * @param rhs
     */
    public SCMdlStatistics(SCMdlStatistics rhs) {
        // Copies every field of rhs through the full constructor; all fields are primitives, so
        // the copy is independent of rhs.
        this(rhs.sensorID,
                rhs.sumsqr,
                rhs.numttl,
                rhs.minttl,
                rhs.maxttl);
    }

    /**
     * @return the maxttl
     */
    public double getMaxttl() {
        return maxttl;
    }

    /**
     * @param maxttl the maxttl to set
     */
    public void setMaxttl(double maxttl) {
        this.maxttl = maxttl;
    }

    /**
     * @return the minttl
     */
    public double getMinttl() {
        return minttl;
    }

    /**
     * @param minttl the minttl to set
     */
    public void setMinttl(double minttl) {
        this.minttl = minttl;
    }

    /**
     * @return the numttl
     */
    public int getNumttl() {
        return numttl;
    }

    /**
     * @param numttl the numttl to set
     */
    public void setNumttl(int numttl) {
        this.numttl = numttl;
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
     * @return the sumsqr
     */
    public double getSumsqr() {
        return sumsqr;
    }

    /**
     * @param sumsqr the sumsqr to set
     */
    public void setSumsqr(double sumsqr) {
        this.sumsqr = sumsqr;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlStatistics other = (SCMdlStatistics) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        // Doubles are compared with !=, so values differing in the last bit, such as 1.0 and
        // 1.0000000000000002, make otherwise matching snapshots unequal.
        if (this.sumsqr != other.sumsqr) {
            return false;
        }
        if (this.numttl != other.numttl) {
            return false;
        }
        if (this.minttl != other.minttl) {
            return false;
        }
        if (this.maxttl != other.maxttl) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each double is hashed by folding its 64-bit pattern into 32 bits, high half XOR low
        // half, which is the same value Double.hashCode gives. Ints are added directly, with
        // multiplier 97 from seed 3.
        int hash = 3;
        hash = 97 * hash + this.sensorID;
        hash = 97 * hash + (int) (Double.doubleToLongBits(this.sumsqr) ^ (Double.doubleToLongBits(this.sumsqr) >>> 32));
        hash = 97 * hash + this.numttl;
        hash = 97 * hash + (int) (Double.doubleToLongBits(this.minttl) ^ (Double.doubleToLongBits(this.minttl) >>> 32));
        hash = 97 * hash + (int) (Double.doubleToLongBits(this.maxttl) ^ (Double.doubleToLongBits(this.maxttl) >>> 32));
        return hash;
    }

    @Override
    public String toString() {
        return "SCMdlStatistics{"
                + "sensorID="
                + sensorID
                + "sumsqr="
                + sumsqr
                + "numttl="
                + numttl
                + "minttl="
                + minttl
                + "maxttl="
                + maxttl
                + '}';
    }

    @Override
    public int compareTo(SCMdlStatistics o) {
        // Same three-way comparison as the other models: only sensorID counts, and no subtraction
        // is used, so extreme ids cannot overflow.
        if (this.sensorID < o.sensorID) {
            return -1;
        }
        if (this.sensorID == o.sensorID) {
            return 0;
        }
        return 1;
    }

}
