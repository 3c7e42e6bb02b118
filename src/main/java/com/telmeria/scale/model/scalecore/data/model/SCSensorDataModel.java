/*
 * Keeps the live state of one sensor, fixed by the sensorID given at construction, and notifies
 * registered listeners after each change. Four update overloads take an ADC reading, a sensor data
 * frame, a total and a statistics snapshot. Each one except the total drops null input or input
 * for another sensor, then copies the relevant values into fields and fires an event naming what
 * changed. The frame path does the most work: it first derives a system status from the Anc4
 * flags, then a sensor status from the Anc1 to Anc3 flags, and only for a classified valid weight
 * takes over the weight strings, numbers, unit and mode flags. Getters return the stored fields.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.Anc4BF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;

import java.util.HashSet;

/**
 * <P><b>Description:</b>
 * <UL><LI>implementation of SCSensorDataModelInterface,
 * amalgamates status, sensor data into consistent
 * state, with notification</UL>
 * <P><b>Folder:</b><UL>com.telmeria.scale.model.scalecore.data.model</UL>
 * 
 */
public class SCSensorDataModel
        implements
            SCSensorDataModelInterface,
            Comparable<SCSensorDataModel> {

    /**
     * Values are assigned only by update(SCMdlSensorData) and setDisabled; a new model reports
     * DISABLED until its first enabled frame arrives.
     */
    public enum SensorStatus {
        /*********************************************
         * Sense model for status:
         * 
         * DISABLED
         * INPUTS_DISABLED
         * IN_CALIBRATION
         * UNCALIBRATED
         * OVER_RANGE
         * UNDER_RANGE
         * OVER_LOAD
         * UNDER_LOAD
         * NORMAL
         * 
         * How to apply status:
         *      1) CHECK sensor enabled:
         *  Anc1 Enabled==false
         * =============================> {DISABLED}
         *  else
         *      2) CHECK sensor state:
         *  Anc3 InputsDisabled==true
         * =============================> {INPUTS_DISABLED}
         *  else if Anc1 InCal==true
         * =============================> {IN_CALIBRATION}
         *  else if Anc3 Uncalibrated==true
         * =============================> {UNCALIBRATED}
         *  else
         *      3) CHECK sensor data:
         *  Anc2 GotValidWgt==false or Anc3 ADCBusy==true
         * =============================> no change
         *  else if
         *  Anc3 WrongMathExpression==true
         * =============================> {DISABLED}
         *  else
         *      if Anc3 OverRange==true
         * =============================> {OVER_RANGE}
         *      else if Anc3 UnderRange==true
         * =============================> {UNDER_RANGE}
         *      else if Anc2 OL==true
         * =============================> {OVER_LOAD}
         *      else if Anc2 UL==true
         * =============================> {UNDER_LOAD}
         *      else
         *  NORMAL
         *******************************************/
        DISABLED,
        INPUTS_DISABLED,
        IN_CALIBRATION,
        UNCALIBRATED,
        OVER_RANGE,
        UNDER_RANGE,
        OVER_LOAD,
        UNDER_LOAD,
        NORMAL
    }

    /**
     * Chosen from the Anc4 flags by updateSystemStatus; the status is OK only when none of the
     * four flags is set.
     */
    public enum SystemStatus {
        OK,
        LOBAT,
        OVERTEMP,
        UNDERTEMP,
        HIRESMODE,
    }
    /**
     * Being a HashSet, adding the same listener twice registers it once, and the notification
     * order is not defined.
     */
    private final HashSet<SCSensorDataModelListener> listeners = new HashSet<>();
    // inputs
    private final int sensorID;
    // model
    private int adccount;
    /**
     * Written only by update(SCMdlADCValue), together with adccount.
     */
    private double value;
    /**
     * Each weight kind has a display string and a number. The strings stay null until the first
     * frame with a valid weight; after that, each such frame fills one string and sets the other
     * three to "".
     */
    private String wgtGrossString;
    private double wgtGross;
    private String wgtNetString;
    private double wgtNet;
    private String wgtTareString;
    private double wgtTare;
    private String wgtPeakString;
    private double wgtPeak;
    private SensorUnitEnum unit = SensorUnitEnum.LB;    // default lbs
    private int litSegments;
    private boolean motion;
    private boolean coz;
    private boolean netmode;
    private boolean peakMode;
    private SensorStatus status = SensorStatus.DISABLED;    // default status
    private SystemStatus systemStatus = SystemStatus.OK;    // default status
    // total
    double total;
    // statistics
    private double sumsqr;
    private int numttl;
    private double minttl;
    private double maxttl;

    /**
     * sensorID is final, so a model serves one sensor for its lifetime; every other field keeps
     * its default until the first matching update.
     */
    public SCSensorDataModel(final int sensorID) {
        this.sensorID = sensorID;
    }

    /**
     * Package-private. It forces DISABLED and fires a DATA event even when the status was already
     * DISABLED.
     */
    void setDisabled() {
        status = SensorStatus.DISABLED;
        fireUpdate(SCSensorDataModelListener.SensorDataUpdateTypeEnum.DATA);
    }

    public void update(final SCMdlADCValue adcValue) {
        // Readings for another sensor are dropped silently, without any event.
        if (adcValue == null || adcValue.getSensorID() != sensorID) {
            return;
        }

        adccount = adcValue.getAdccount();
        value = adcValue.getValue();

        fireUpdate(SCSensorDataModelListener.SensorDataUpdateTypeEnum.ADC);
    }

    private boolean updateSystemStatus(final Anc4BF BF) {
        // The first flag that is set decides the status. For example, with LOBAT current and both
        // under-voltage and over-temperature set, the status stays LOBAT.
        if (BF.isUnderVoltage()) {
            return setSystemStatus(SystemStatus.LOBAT);
        }
        if (BF.isOverTemperature()) {
            return setSystemStatus(SystemStatus.OVERTEMP);
        }
        if (BF.isUnderTemperature()) {
            return setSystemStatus(SystemStatus.UNDERTEMP);
        }
        if (BF.isHiresMode()) {
            return setSystemStatus(SystemStatus.HIRESMODE);
        }

        // When no flag is set, the status falls back to OK. A change is reported only if the
        // previous status was something else, so a steady OK fires nothing.
        if (systemStatus != SystemStatus.OK) {
            systemStatus = SystemStatus.OK;
            return true;
        }
        return false;
    }

    /**
     * Returns whether the status actually changed; the caller fires the system-status event only
     * on true.
     */
    private boolean setSystemStatus(final SystemStatus newStatus) {
        final boolean changed = systemStatus != newStatus;
        systemStatus = newStatus;
        return changed;
    }

    public void update(final SCMdlSensorData sensorData) {
        if (sensorData == null || sensorData.getSensorID() != sensorID) {
            return;
        }

        // The system status is handled first and has its own event, sent before the DATA event at
        // the end, so one frame can produce two notifications.
        if (updateSystemStatus(sensorData.getAnc4())) {
            fireUpdate(systemStatus);
        }

        // Status is derived as described in SensorStatus; weights are
        // only taken over when a valid weight is available.
        boolean okflag = false;
        // The first matching check wins: a sensor flagged as both in calibration and uncalibrated
        // reports IN_CALIBRATION.
        if (!sensorData.getAnc1().isEnabled()) {
            status = SensorStatus.DISABLED;
        } else if (sensorData.getAnc3().isInputsDisabled()) {
            status = SensorStatus.INPUTS_DISABLED;
        } else if (sensorData.getAnc1().isInCal()) {
            status = SensorStatus.IN_CALIBRATION;
        } else if (sensorData.getAnc3().isUncalibrated()) {
            status = SensorStatus.UNCALIBRATED;
        } else if (!sensorData.getAnc2().isGotValidWgt()
                ||
                sensorData.getAnc3().isADCBusy()) {
            // NO CHANGES WITHOUT VALID WEIGHT OR DURING ADC BUSY
        } else if (sensorData.getAnc3().isWrongMathExpression()) {
            // This sets DISABLED but leaves okflag false, so the weights keep their previous
            // values.
            status = SensorStatus.DISABLED;
        } else {
            // Only these five outcomes set okflag, so the weights and mode flags are copied only
            // for a valid, non-busy reading that was classified.
            if (sensorData.getAnc3().isOverRange()) {
                status = SensorStatus.OVER_RANGE;
                okflag = true;
            } else if (sensorData.getAnc3().isUnderRange()) {
                status = SensorStatus.UNDER_RANGE;
                okflag = true;
            } else if (sensorData.getAnc2().isOverload()) {
                status = SensorStatus.OVER_LOAD;
                okflag = true;
            } else if (sensorData.getAnc2().isUnderload()) {
                status = SensorStatus.UNDER_LOAD;
                okflag = true;
            } else {
                status = SensorStatus.NORMAL;
                okflag = true;
            }
        }

        // Each case fills one display string and one number and empties the other three strings,
        // while the other numbers keep their last values. Example: a NET frame of 12.5 after a
        // GROSS frame of 40 leaves getNetWeight at 12.5, getGrossWeight at 40 and
        // getWgtGrossString at "".
        if (okflag) {
            switch (sensorData.getType()) {
                case GROSS:
                case GROSS_NOF:
                    wgtGrossString = sensorData.getDataString();
                    wgtNetString = "";
                    wgtTareString = "";
                    wgtPeakString = "";
                    wgtGross = sensorData.getData();
                    break;
                case NET:
                case NET_NOF:
                    wgtGrossString = "";
                    wgtNetString = sensorData.getDataString();
                    wgtTareString = "";
                    wgtPeakString = "";
                    wgtNet = sensorData.getData();
                    break;
                case TARE:
                case TARE_NOF:
                    wgtGrossString = "";
                    wgtNetString = "";
                    wgtTareString = sensorData.getDataString();
                    wgtPeakString = "";
                    wgtTare = sensorData.getData();
                    break;
                case CUR_MODE:
                case CUR_MODE_NOF:
                    // CUR_MODE frames are stored as net or gross according to the net-mode flag in
                    // the same frame.
                    if (sensorData.getAnc3().isNetMode()) {
                        wgtGrossString = "";
                        wgtNetString = sensorData.getDataString();
                        wgtTareString = "";
                        wgtPeakString = "";
                        wgtNet = sensorData.getData();
                    } else {
                        wgtGrossString = sensorData.getDataString();
                        wgtNetString = "";
                        wgtTareString = "";
                        wgtPeakString = "";
                        wgtGross = sensorData.getData();
                    }
                    break;
                case PEAK:
                case PEAK_NOF:
                    wgtGrossString = "";
                    wgtNetString = "";
                    wgtTareString = "";
                    wgtPeakString = sensorData.getDataString();
                    wgtPeak = sensorData.getData();
                    break;
                // Other frame types leave the weights unchanged, but the unit and flags below are
                // still copied.
                default:
                    break;
            }

            unit = sensorData.getUnit();
            motion = sensorData.getAnc2().isMotion();
            coz = sensorData.getAnc2().isCOZ();
            netmode = sensorData.getAnc3().isNetMode();
            peakMode = sensorData.getAnc1().isPeakHoldEnabled();
            litSegments = sensorData.getLitSegments();
        }

        // DATA fires for every accepted frame, even when status and weights were left unchanged
        // because the ADC was busy or no valid weight was present.
        fireUpdate(SCSensorDataModelListener.SensorDataUpdateTypeEnum.DATA);
    }

    /**
     * Unlike the other updates, no null or sensor check applies here; the value is stored and
     * TOTAL fires on every call.
     */
    public void update(final double total) {
        this.total = total;

        fireUpdate(
                SCSensorDataModelListener.SensorDataUpdateTypeEnum.TOTAL);
    }

    public void update(final SCMdlStatistics stats) {
        // Statistics for another sensor are ignored; only the four measured values are kept, not
        // the snapshot itself.
        if (stats == null || stats.getSensorID() != sensorID) {
            return;
        }

        this.sumsqr = stats.getSumsqr();
        this.numttl = stats.getNumttl();
        this.minttl = stats.getMinttl();
        this.maxttl = stats.getMaxttl();

        fireUpdate(
                SCSensorDataModelListener.SensorDataUpdateTypeEnum.STATS);
    }

    //------------------------------------------------------------
    // SCSensorDataModelInterface Implementation
    //------------------------------------------------------------
    @Override
    public int getSensorID() {
        return sensorID;
    }

    @Override
    public SensorStatus getSensorStatus() {
        return status;
    }

    @Override
    public int getADCCount() {
        return adccount;
    }

    @Override
    public double getValue() {
        return value;
    }

    /**
     * The string getters are not interface overrides. They return null before the first valid
     * weight, and "" for weight kinds not carried by the last classified frame.
     */
    public String getWgtGrossString() {
        return wgtGrossString;
    }

    @Override
    public double getGrossWeight() {
        return wgtGross;
    }

    public String getWgtNetString() {
        return wgtNetString;
    }

    @Override
    public double getNetWeight() {
        return wgtNet;
    }

    public String getWgtTareString() {
        return wgtTareString;
    }

    @Override
    public double getTareWeight() {
        return wgtTare;
    }

    public String getWgtPeakString() {
        return wgtPeakString;
    }

    @Override
    public double getPeakWeight() {
        return wgtPeak;
    }

    @Override
    public SensorUnitEnum getUnits() {
        return unit;
    }

    @Override
    public boolean isMotion() {
        return motion;
    }

    @Override
    public boolean isCoz() {
        return coz;
    }

    @Override
    public boolean isNetMode() {
        return netmode;
    }

    @Override
    public boolean isPeakMode() {
        return peakMode;
    }

    @Override
    public int getLitSegments() {
        return litSegments;
    }

    /**
     * Comes from update(double), not from the statistics snapshot.
     */
    @Override
    public double getStatTotal() {
        return total;
    }

    @Override
    public double getStatSumSqr() {
        return sumsqr;
    }

    @Override
    public int getStatNumTtl() {
        return numttl;
    }

    @Override
    public double getStatMinTtl() {
        return minttl;
    }

    @Override
    public double getStatMaxTtl() {
        return maxttl;
    }

    @Override
    public SystemStatus getSystemStatus() {
        return systemStatus;
    }

    @Override
    public void addSCSensorDataModelListener(
            final SCSensorDataModelListener listener) {
        // null is ignored rather than stored, so the notification loops never call a null
        // listener.
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    @Override
    public void removeSCSensorDataModelListener(
            final SCSensorDataModelListener listener) {
        if (listener == null) {
            return;
        }

        listeners.remove(listener);
    }

    private void fireUpdate(
            final SCSensorDataModelListener.SensorDataUpdateTypeEnum type) {
        // Make a copy of the listeners in case a listener action
        // updates this set (ConcurrentModification).
        final SCSensorDataModelListener[] lc =
                listeners.toArray(new SCSensorDataModelListener[0]);
        // Listeners are called synchronously on the caller's thread; an exception from one ends
        // the loop, and the remaining listeners miss this event.
        for (SCSensorDataModelListener l : lc) {
            l.Update(this, type);
        }
    }

    private void fireUpdate(
            final SystemStatus systemStatus) {
        // Make a copy of the listeners in case a listener action
        // updates this set (ConcurrentModification).
        final SCSensorDataModelListener[] lc =
                listeners.toArray(new SCSensorDataModelListener[0]);
        // Same pattern as the event-type overload, but passes the new SystemStatus to the
        // listener's other Update overload.
        for (SCSensorDataModelListener l : lc) {
            l.Update(this, systemStatus);
        }
    }

    @Override
    public int compareTo(SCSensorDataModel o) {
        // Orders models by sensorID, so a sorted collection of models lists sensors in ascending
        // id order.
        Integer x = new Integer(this.sensorID);
        Integer y = Integer.valueOf(o.sensorID);
        return x.compareTo(y);
    }

}
