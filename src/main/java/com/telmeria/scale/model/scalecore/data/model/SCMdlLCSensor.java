/*
 * Groups the configuration parts of one load-cell sensor into a single record: the sensor,
 * display, three zero configs (Std, NTEP, OIML), motion, total, total-on-accept, lift count and
 * peak settings, plus a peakSupported flag. The no-argument constructor fills every part with a
 * fresh default object. The full constructor runs each object part through
 * ArgsValidation.checkforNull and stores it, and the copy constructor rebuilds every part through
 * that part's own copy constructor before passing the results to the full constructor. equals and
 * hashCode cover all eleven fields, while sort order and getCountby read only one part each.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.Countby;
import com.telmeria.util.ArgsValidation;

public class SCMdlLCSensor
        implements Comparable<SCMdlLCSensor> {

    /**
     * The only field compareTo reads, so it alone decides where a sensor lands when sensors are
     * sorted.
     */
    private SCMdlSensorConfig sensorCfg;
    private SCMdlSensorDisplayConfig displayCfg;
    private SCMdlSensorZeroConfig zeroCfgStd;
    private SCMdlSensorZeroConfig zeroCfgNTEP;
    private SCMdlSensorZeroConfig zeroCfgOIML;
    private SCMdlSensorMotionConfig motionCfg;
    private SCMdlSensorTotalConfig totalCfg;
    private SCMdlSensorTtlOnAcceptConfig ttlOnAcceptCfg;
    private SCMdlLiftCountConfig liftcountCfg;
    /**
     * Boxed, so setPeakSupported can store null; hashCode and equals handle null, but the copy
     * constructor unboxes this value into a boolean parameter and throws NullPointerException on
     * null.
     */
    private Boolean peakSupported = false;
    private SCMdlPeakConfig peakCfg;

    /**
     * No part is left null here, and peakSupported keeps its false initializer.
     */
    public SCMdlLCSensor() {
        this.sensorCfg = new SCMdlSensorConfig();
        this.displayCfg = new SCMdlSensorDisplayConfig();
        this.zeroCfgStd = new SCMdlSensorZeroConfig();
        this.zeroCfgNTEP = new SCMdlSensorZeroConfig();
        this.zeroCfgOIML = new SCMdlSensorZeroConfig();
        this.motionCfg = new SCMdlSensorMotionConfig();
        this.totalCfg = new SCMdlSensorTotalConfig();
        this.ttlOnAcceptCfg = new SCMdlSensorTtlOnAcceptConfig();
        this.liftcountCfg = new SCMdlLiftCountConfig();
        this.peakCfg = new SCMdlPeakConfig();
    }

    /**
     * All ten object parts are checked before any field is assigned. The parts are stored as
     * given, not copied, so the caller still holds references to them. The targetCfg parameter
     * fills ttlOnAcceptCfg.
     */
    public SCMdlLCSensor(
            SCMdlSensorConfig sensorCfg,
            SCMdlSensorDisplayConfig displayCfg,
            SCMdlSensorZeroConfig zeroCfgStd,
            SCMdlSensorZeroConfig zeroCfgNTEP,
            SCMdlSensorZeroConfig zeroCfgOIML,
            SCMdlSensorMotionConfig motionCfg,
            SCMdlSensorTotalConfig totalCfg,
            SCMdlSensorTtlOnAcceptConfig targetCfg,
            SCMdlLiftCountConfig liftcountCfg,
            boolean peakSupported,
            SCMdlPeakConfig peakCfg) {
        ArgsValidation.checkforNull(sensorCfg);
        ArgsValidation.checkforNull(displayCfg);
        ArgsValidation.checkforNull(zeroCfgStd);
        ArgsValidation.checkforNull(zeroCfgNTEP);
        ArgsValidation.checkforNull(zeroCfgOIML);
        ArgsValidation.checkforNull(motionCfg);
        ArgsValidation.checkforNull(totalCfg);
        ArgsValidation.checkforNull(targetCfg);
        ArgsValidation.checkforNull(liftcountCfg);
        ArgsValidation.checkforNull(peakCfg);

        this.sensorCfg = sensorCfg;
        this.displayCfg = displayCfg;
        this.zeroCfgStd = zeroCfgStd;
        this.zeroCfgNTEP = zeroCfgNTEP;
        this.zeroCfgOIML = zeroCfgOIML;
        this.motionCfg = motionCfg;
        this.totalCfg = totalCfg;
        this.ttlOnAcceptCfg = targetCfg;
        this.liftcountCfg = liftcountCfg;
        this.peakSupported = peakSupported;
        this.peakCfg = peakCfg;
    }

    /**
     * The copy is only as deep as each part's copy constructor makes it: SCMdlLiftCountConfig's
     * copy reuses the same status object, so the new sensor and src share it. A null src throws
     * NullPointerException on the first field read.
     */
    public SCMdlLCSensor(SCMdlLCSensor src) {
        this(new SCMdlSensorConfig(src.sensorCfg),
                new SCMdlSensorDisplayConfig(src.displayCfg),
                new SCMdlSensorZeroConfig(src.zeroCfgStd),
                new SCMdlSensorZeroConfig(src.zeroCfgNTEP),
                new SCMdlSensorZeroConfig(src.zeroCfgOIML),
                new SCMdlSensorMotionConfig(src.motionCfg),
                new SCMdlSensorTotalConfig(src.totalCfg),
                new SCMdlSensorTtlOnAcceptConfig(src.ttlOnAcceptCfg),
                new SCMdlLiftCountConfig(src.liftcountCfg),
                src.isPeakSupported(),
                new SCMdlPeakConfig(src.peakCfg)
                );
    }

    /**
     * This getter and the others return the held part itself, so any change made through it is a
     * change to this sensor, including its hashCode.
     */
    public SCMdlSensorDisplayConfig getDisplayCfg() {
        return displayCfg;
    }

    public void setDisplayCfg(SCMdlSensorDisplayConfig displayCfg) {
        ArgsValidation.checkforNull(displayCfg);
        this.displayCfg = displayCfg;
    }

    public SCMdlSensorMotionConfig getMotionCfg() {
        return motionCfg;
    }

    public void setMotionCfg(SCMdlSensorMotionConfig motionCfg) {
        ArgsValidation.checkforNull(motionCfg);
        this.motionCfg = motionCfg;
    }

    public SCMdlSensorConfig getSensorCfg() {
        return sensorCfg;
    }

    public void setSensorCfg(SCMdlSensorConfig sensorCfg) {
        ArgsValidation.checkforNull(sensorCfg);
        this.sensorCfg = sensorCfg;
    }

    public SCMdlSensorZeroConfig getZeroCfgStd() {
        return zeroCfgStd;
    }

    public void setZeroCfgStd(SCMdlSensorZeroConfig zeroCfgStd) {
        ArgsValidation.checkforNull(zeroCfgStd);
        this.zeroCfgStd = zeroCfgStd;
    }

    public SCMdlSensorZeroConfig getZeroCfgNTEP() {
        return zeroCfgNTEP;
    }

    public void setZeroCfgNTEP(SCMdlSensorZeroConfig zeroCfgNTEP) {
        ArgsValidation.checkforNull(zeroCfgNTEP);
        this.zeroCfgNTEP = zeroCfgNTEP;
    }

    public SCMdlSensorZeroConfig getZeroCfgOIML() {
        return zeroCfgOIML;
    }

    public void setZeroCfgOIML(SCMdlSensorZeroConfig zeroCfgOIML) {
        ArgsValidation.checkforNull(zeroCfgOIML);
        this.zeroCfgOIML = zeroCfgOIML;
    }

    /**
     * Reads the same field as getTtlOnAcceptCfg; the two getters are interchangeable.
     */
    public SCMdlSensorTtlOnAcceptConfig getTargetCfg() {
        return ttlOnAcceptCfg;
    }

    /**
     * Writes ttlOnAcceptCfg after a null check, whereas setTtlOnAcceptCfg writes the same field
     * with no check.
     */
    public void setTargetCfg(SCMdlSensorTtlOnAcceptConfig targetCfg) {
        ArgsValidation.checkforNull(targetCfg);
        this.ttlOnAcceptCfg = targetCfg;
    }

    public SCMdlSensorTotalConfig getTotalCfg() {
        return totalCfg;
    }

    public void setTotalCfg(SCMdlSensorTotalConfig totalCfg) {
        ArgsValidation.checkforNull(totalCfg);
        this.totalCfg = totalCfg;
    }

    public SCMdlLiftCountConfig getLiftcountCfg() {
        return liftcountCfg;
    }

    public void setLiftcountCfg(SCMdlLiftCountConfig liftcountCfg) {
        ArgsValidation.checkforNull(liftcountCfg);
        this.liftcountCfg = liftcountCfg;
    }

    public Boolean isPeakSupported() {
        return peakSupported;
    }

    public void setPeakSupported(Boolean peakSupported) {
        this.peakSupported = peakSupported;
    }

    public SCMdlPeakConfig getPeakCfg() {
        return peakCfg;
    }

    /**
     * No null check here, unlike the full constructor, so a null peakCfg can be stored; hashCode,
     * equals and toString all tolerate it.
     */
    public void setPeakCfg(SCMdlPeakConfig peakCfg) {
        this.peakCfg = peakCfg;
    }

    public SCMdlSensorTtlOnAcceptConfig getTtlOnAcceptCfg() {
        return ttlOnAcceptCfg;
    }

    public void setTtlOnAcceptCfg(SCMdlSensorTtlOnAcceptConfig ttlOnAcceptCfg) {
        this.ttlOnAcceptCfg = ttlOnAcceptCfg;
    }

    /**
     * Starts at 7 and, for each field in declaration order, multiplies by 89 and adds the field's
     * hash, using 0 for null; int overflow simply wraps. It uses the same fields as equals, so
     * equal sensors hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + (this.sensorCfg != null ? this.sensorCfg.hashCode() : 0);
        hash = 89 * hash + (this.displayCfg != null ? this.displayCfg.hashCode() : 0);
        hash = 89 * hash + (this.zeroCfgStd != null ? this.zeroCfgStd.hashCode() : 0);
        hash = 89 * hash + (this.zeroCfgNTEP != null ? this.zeroCfgNTEP.hashCode() : 0);
        hash = 89 * hash + (this.zeroCfgOIML != null ? this.zeroCfgOIML.hashCode() : 0);
        hash = 89 * hash + (this.motionCfg != null ? this.motionCfg.hashCode() : 0);
        hash = 89 * hash + (this.totalCfg != null ? this.totalCfg.hashCode() : 0);
        hash = 89 * hash + (this.ttlOnAcceptCfg != null ? this.ttlOnAcceptCfg.hashCode() : 0);
        hash = 89 * hash + (this.liftcountCfg != null ? this.liftcountCfg.hashCode() : 0);
        hash = 89 * hash + (this.peakSupported != null ? this.peakSupported.hashCode() : 0);
        hash = 89 * hash + (this.peakCfg != null ? this.peakCfg.hashCode() : 0);

        return hash;
    }

    /**
     * A field passes if both sides hold the same reference (which covers both null) or equals says
     * so; null on only one side fails. The getClass test keeps a subclass instance from ever
     * equalling this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlLCSensor other = (SCMdlLCSensor) obj;
        if (this.sensorCfg != other.sensorCfg && (this.sensorCfg == null || !this.sensorCfg.equals(other.sensorCfg))) {
            return false;
        }
        if (this.displayCfg != other.displayCfg && (this.displayCfg == null || !this.displayCfg.equals(other.displayCfg))) {
            return false;
        }
        if (this.zeroCfgStd != other.zeroCfgStd && (this.zeroCfgStd == null || !this.zeroCfgStd.equals(other.zeroCfgStd))) {
            return false;
        }
        if (this.zeroCfgNTEP != other.zeroCfgNTEP && (this.zeroCfgNTEP == null || !this.zeroCfgNTEP.equals(other.zeroCfgNTEP))) {
            return false;
        }
        if (this.zeroCfgOIML != other.zeroCfgOIML && (this.zeroCfgOIML == null || !this.zeroCfgOIML.equals(other.zeroCfgOIML))) {
            return false;
        }
        if (this.motionCfg != other.motionCfg && (this.motionCfg == null || !this.motionCfg.equals(other.motionCfg))) {
            return false;
        }
        if (this.totalCfg != other.totalCfg && (this.totalCfg == null || !this.totalCfg.equals(other.totalCfg))) {
            return false;
        }
        if (this.ttlOnAcceptCfg != other.ttlOnAcceptCfg && (this.ttlOnAcceptCfg == null || !this.ttlOnAcceptCfg.equals(other.ttlOnAcceptCfg))) {
            return false;
        }
        if (this.liftcountCfg != other.liftcountCfg && (this.liftcountCfg == null || !this.liftcountCfg.equals(other.liftcountCfg))) {
            return false;
        }
        if (this.peakSupported != other.peakSupported && (this.peakSupported == null || !this.peakSupported.equals(other.peakSupported))) {
            return false;
        }
        if (this.peakCfg != other.peakCfg && (this.peakCfg == null || !this.peakCfg.equals(other.peakCfg))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SCMdlLCSensor{" + "sensorCfg=" + sensorCfg + ", displayCfg=" + displayCfg
                + ", zeroCfgStd=" + zeroCfgStd + ", zeroCfgNTEP=" + zeroCfgNTEP + ", zeroCfgOIML=" + zeroCfgOIML
                + ", motionCfg=" + motionCfg + ", totalCfg=" + totalCfg + ", ttlOnAcceptCfg=" + ttlOnAcceptCfg + ", liftcountCfg=" + liftcountCfg
                + ", peakSupported=" + peakSupported + ", peakCfg=" + peakCfg + '}';
    }

    /**
     * Two sensors that differ only outside sensorCfg compare as 0 while equals is false, so a
     * TreeSet or TreeMap keeps just one of them. A null src throws NullPointerException.
     */
    @Override
    public int compareTo(SCMdlLCSensor src) {
        return this.sensorCfg.compareTo(src.sensorCfg);
    }

    /**
     * Builds a new Countby on each call from the display config's current countbyi and countbydp,
     * so later changes to displayCfg show up on the next call.
     */
    public Countby getCountby() {
        return new Countby(this.getDisplayCfg().getCountbyi(), this.getDisplayCfg().getCountbydp());
    }
}
