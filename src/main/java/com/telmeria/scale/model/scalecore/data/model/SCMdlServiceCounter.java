/*
 * Mutable holder for one sensor's liftCounter and overloadCounter, keyed by sensorID. Instances
 * are filled through the constructors or setters; equals and hashCode use all three ints, while
 * ordering uses sensorID alone.
 */
package com.telmeria.scale.model.scalecore.data.model;

/**
 * <P><b>Description:</b>
 * <UL><LI>This simple model class holds a complete
 * dataset for the service counter data items.</UL>
 * <P><b>Folder:</b><UL>com.telmeria.scale.model.scalecore.data.model</UL>
 * 
 */
public class SCMdlServiceCounter implements Comparable<SCMdlServiceCounter> {

    private int sensorID;
    private int liftCounter;
    private int overloadCounter;

    /**
     * All three fields start at 0.
     */
    public SCMdlServiceCounter() {
    }

    /**
     * @param sensorID
     * @param liftCounter
     * @param overloadCounter
     */
    public SCMdlServiceCounter(
            int sensorID,
            int liftCounter,
            int overloadCounter) {
        this.sensorID = sensorID;
        this.liftCounter = liftCounter;
        this.overloadCounter = overloadCounter;
    }

    /**
     * @param rhs
     */
    public SCMdlServiceCounter(SCMdlServiceCounter rhs) {
        // Copies field by field through the three-argument constructor; only ints are involved, so
        // nothing is shared with rhs.
        this(rhs.sensorID, rhs.liftCounter, rhs.overloadCounter);
    }

    /**
     * @return the liftCounter
     */
    public int getLiftCounter() {
        return liftCounter;
    }

    /**
     * @param liftCounter the liftCounter to set
     */
    public void setLiftCounter(int liftCounter) {
        this.liftCounter = liftCounter;
    }

    /**
     * @return the overloadCounter
     */
    public int getOverloadCounter() {
        return overloadCounter;
    }

    /**
     * @param overloadCounter the overloadCounter to set
     */
    public void setOverloadCounter(int overloadCounter) {
        this.overloadCounter = overloadCounter;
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlServiceCounter other = (SCMdlServiceCounter) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.liftCounter != other.liftCounter) {
            return false;
        }
        if (this.overloadCounter != other.overloadCounter) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplier 19 from seed 3. For sensorID 1 with both counters 0: (3*19+1) = 58, then
        // 58*19 = 1102, then 1102*19 = 20938.
        int hash = 3;
        hash = 19 * hash + this.sensorID;
        hash = 19 * hash + this.liftCounter;
        hash = 19 * hash + this.overloadCounter;
        return hash;
    }

    @Override
    public int compareTo(SCMdlServiceCounter o) {
        // Comparing with < and == instead of subtracting keeps the sign correct for widely
        // separated ids, where sensorID minus o.sensorID could overflow. The counters play no
        // part, so equal ids give 0.
        if (this.sensorID < o.sensorID) {
            return -1;
        }
        if (this.sensorID == o.sensorID) {
            return 0;
        }
        return 1;
    }

}
