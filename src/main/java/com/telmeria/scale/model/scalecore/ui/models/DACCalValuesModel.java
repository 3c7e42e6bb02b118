/*
 * Holds thirteen bindable properties of one DAC channel: four flags, the sensor ID, four text
 * values of the sensor and four integer calibration values. Every setter follows the same pattern:
 * keep the old value, store the new one, then pass the property name with the old and new values
 * to the inherited EDTPropertyChange, which delivers the change to listeners. Values are stored on
 * the calling thread before listeners hear of them.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;

import java.io.Serializable;

/**
 * Bindable status, output configuration and calibration values of the DAC channel shown by
 * DACCalValuesPanel. The setters are called from the DAC controller's callback thread; the
 * property changes are fired on the EDT.
 */
public class DACCalValuesModel extends AbstractPropertyChangeBean implements Serializable {

    // PROPERTIES
    public static final String PROP_CALIBRATED = "calibrated";
    /**
     * Each name must match the bean property derived from its getter and setter, such as inCal
     * from isInCal and setInCal, because bindings by name and the fired events must agree;
     * renaming one side means renaming both.
     */
    public static final String PROP_ENABLED = "enabled";
    public static final String PROP_INCAL = "inCal";
    public static final String PROP_MANUALMODE = "manualMode";
    public static final String PROP_SENSORID = "sensorID";
    public static final String PROP_SENSORUNITS = "sensorUnits";
    public static final String PROP_SENSORVALUETYPE = "sensorValueType";
    public static final String PROP_SENSORVALUEMIN = "sensorValueMin";
    public static final String PROP_SENSORVALUEMAX = "sensorValueMax";
    public static final String PROP_OFFSET = "offset";
    public static final String PROP_GAIN = "gain";
    public static final String PROP_MINSPAN = "minspan";
    public static final String PROP_MAXSPAN = "maxspan";

    // FIELDS
    private boolean calibrated;
    /**
     * Flags start false until the controller first sets them.
     */
    private boolean enabled;
    private boolean inCal;
    private boolean manualMode;
    /**
     * Starts at 0 until the first setSensorID.
     */
    private int sensorID;
    /**
     * The text properties start null, so bound components receive null before the first set.
     */
    private String sensorUnits;
    private String sensorValueType;
    private String sensorValueMin;
    private String sensorValueMax;
    /**
     * Offset, gain and the span limits start at 0 until set.
     */
    private int offset;
    private int gain;
    private int minspan;
    private int maxspan;

    public boolean isCalibrated() {
        return calibrated;
    }

    public void setCalibrated(boolean calibrated) {
        // The old value is read before assigning so the event carries both; for example,
        // calibrated false followed by setCalibrated(true) sends false to true.
        boolean oldCalibrated = this.calibrated;
        this.calibrated = calibrated;
        // Booleans are boxed with Boolean.valueOf for the Object parameters of the change event.
        EDTPropertyChange(PROP_CALIBRATED, Boolean.valueOf(oldCalibrated), Boolean.valueOf(this.calibrated));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        boolean oldEnabled = this.enabled;
        this.enabled = enabled;
        EDTPropertyChange(PROP_ENABLED, Boolean.valueOf(oldEnabled), Boolean.valueOf(this.enabled));
    }

    public boolean isInCal() {
        return inCal;
    }

    public void setInCal(boolean inCal) {
        boolean oldInCal = this.inCal;
        this.inCal = inCal;
        EDTPropertyChange(PROP_INCAL, Boolean.valueOf(oldInCal), Boolean.valueOf(this.inCal));
    }

    public boolean isManualMode() {
        return manualMode;
    }

    public void setManualMode(boolean manualMode) {
        boolean oldManualMode = this.manualMode;
        this.manualMode = manualMode;
        EDTPropertyChange(PROP_MANUALMODE, Boolean.valueOf(oldManualMode), Boolean.valueOf(this.manualMode));
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        int oldSensorID = this.sensorID;
        this.sensorID = sensorID;
        // The ints are autoboxed to Integer here, the same result as the explicit boxing used for
        // the flags.
        EDTPropertyChange(PROP_SENSORID, oldSensorID, this.sensorID);
    }

    public String getSensorUnits() {
        return sensorUnits;
    }

    public void setSensorUnits(String sensorUnits) {
        String oldSensorUnits = this.sensorUnits;
        this.sensorUnits = sensorUnits;
        // Strings are passed as they are, so setting null is allowed and is sent as the new value.
        EDTPropertyChange(PROP_SENSORUNITS, oldSensorUnits, this.sensorUnits);
    }

    public String getSensorValueType() {
        return sensorValueType;
    }

    public void setSensorValueType(String sensorValueType) {
        String oldSensorValueType = this.sensorValueType;
        this.sensorValueType = sensorValueType;
        EDTPropertyChange(PROP_SENSORVALUETYPE, oldSensorValueType, this.sensorValueType);
    }

    public String getSensorValueMin() {
        return sensorValueMin;
    }

    public void setSensorValueMin(String sensorValueMin) {
        String oldSensorValueMin = this.sensorValueMin;
        this.sensorValueMin = sensorValueMin;
        EDTPropertyChange(PROP_SENSORVALUEMIN, oldSensorValueMin, this.sensorValueMin);
    }

    public String getSensorValueMax() {
        return sensorValueMax;
    }

    public void setSensorValueMax(String sensorValueMax) {
        String oldSensorValueMax = this.sensorValueMax;
        this.sensorValueMax = sensorValueMax;
        EDTPropertyChange(PROP_SENSORVALUEMAX, oldSensorValueMax, this.sensorValueMax);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        int oldOffset = this.offset;
        this.offset = offset;
        // For example, setOffset(12) after an offset of 0 sends 0 to 12 under PROP_OFFSET.
        EDTPropertyChange(PROP_OFFSET, oldOffset, this.offset);
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        int oldGain = this.gain;
        this.gain = gain;
        EDTPropertyChange(PROP_GAIN, oldGain, this.gain);
    }

    public int getMinspan() {
        return minspan;
    }

    public void setMinspan(int minspan) {
        int oldMinspan = this.minspan;
        this.minspan = minspan;
        EDTPropertyChange(PROP_MINSPAN, oldMinspan, this.minspan);
    }

    public int getMaxspan() {
        return maxspan;
    }

    public void setMaxspan(int maxspan) {
        int oldMaxspan = this.maxspan;
        this.maxspan = maxspan;
        // Like every setter here, maxspan is not range-checked, so any int is stored and sent.
        EDTPropertyChange(PROP_MAXSPAN, oldMaxspan, this.maxspan);
    }
}
