/*
 * Drives a bargraph display from live sensor data. It acts on DATA updates from the one sensor it
 * is focused on and publishes four bound properties: the first and last segment labels, the
 * segment count and the lit-segment count. The scaling comes from the bargraph configuration of
 * the attached SCDeviceModel. When no device model is set, or that configuration names a different
 * sensor, every property is reset to zero. Each setter reports its old and new value through
 * EDTPropertyChange. Temperature, voltage, setpoint, error and list-change callbacks do nothing.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModelListener;

import java.io.Serializable;

/**
 * This model listens to other models that have bargraph data, and
 *  displays that data accordingly
 */
public class BargraphModel extends AbstractPropertyChangeBean implements
        SCDataModelListener,
        Serializable {

    // Device model supplying the bargraph configuration
    private SCDeviceModel deviceModel;
    /**
     * The sensor whose updates drive the bar. It defaults to 0, and it must match both the
     * incoming sensor ID and the configured bargraph sensor before anything is lit.
     */
    private int focusSensorID;

    /*
     * These properties describe the actual bargraph - and are what are bound to the
     *  bargraph component.
     */
    protected String firstSegment;
    public static final String PROP_FIRSTSEGMENT = "firstSegment";
    protected String lastSegment;
    public static final String PROP_LASTSEGMENT = "lastSegment";
    protected int maxSegments;
    public static final String PROP_MAXSEGMENTS = "maxSegments";
    protected int litSegments;
    public static final String PROP_LITSEGMENTS = "litSegments";

    public BargraphModel() {
        // These are the labels before any update. Once update or clearBG runs they are replaced,
        // and clearBG sets the last label to "0" rather than "100".
        firstSegment = "0";
        lastSegment = "100";
    }

    public void setSCDeviceModel(SCDeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getFocusSensorID() {
        return focusSensorID;
    }

    /**
     * Re-evaluates at once with zero lit segments. After a focus change the bar shows the new
     * sensor's range but stays dark until that sensor's next data update.
     */
    public void setFocusSensorID(int focusSensorID) {
        this.focusSensorID = focusSensorID;
        update(0);
    }

    public int getLitSegments() {
        return litSegments;
    }

    public void setLitSegments(int litSegments) {
        int oldLitSegments = this.litSegments;
        this.litSegments = litSegments;
        EDTPropertyChange(PROP_LITSEGMENTS, oldLitSegments, this.litSegments);
    }

    public int getMaxSegments() {
        return maxSegments;
    }

    public void setMaxSegments(int maxSegments) {
        int oldMaxSegments = this.maxSegments;
        this.maxSegments = maxSegments;
        EDTPropertyChange(PROP_MAXSEGMENTS, oldMaxSegments, maxSegments);
    }

    public String getLastSegment() {
        return lastSegment;
    }

    public void setLastSegment(String lastSegment) {
        String oldLastSegment = this.lastSegment;
        this.lastSegment = lastSegment;
        EDTPropertyChange(PROP_LASTSEGMENT, oldLastSegment, lastSegment);
    }

    public String getFirstSegment() {
        return firstSegment;
    }

    public void setFirstSegment(String firstSegment) {
        String oldFirstSegment = this.firstSegment;
        this.firstSegment = firstSegment;
        EDTPropertyChange(PROP_FIRSTSEGMENT, oldFirstSegment, firstSegment);
    }

    /******************************************************************************************************
     * SCDataModelListener Implementation
     ******************************************************************************************************/
    @Override
    public void SensorDataListChanged(SCDataModel sCDataModel) {
        /*
         * Do Nothing
         */
    }

    @Override
    public void SCSensorDataModelUpdate(
            final SCDataModel sCdataModel,
            final SCSensorDataModel scSensorDataModel,
            final SCSensorDataModelListener.SensorDataUpdateTypeEnum type) {
        // Update types other than DATA never change the bar.
        if(type != SCSensorDataModelListener.SensorDataUpdateTypeEnum.DATA)
            return; // Bail if non-data update
        if(scSensorDataModel.getSensorID() != focusSensorID) {
            return; // Bail if wrong sensorID
        }

        // The sensorID is good so check if in good status to display segments
        switch (scSensorDataModel.getSensorStatus()) {
            // Disabled, inputs-disabled, in-calibration and uncalibrated sensors keep the
            // configured range but show zero lit segments. Normal, over/under load and over/under
            // range states pass the sensor's own lit-segment count. A status not listed here
            // leaves the bar as it was.
            case DISABLED:
            case INPUTS_DISABLED:
            case IN_CALIBRATION:
            case UNCALIBRATED:
                update(0);
                break;
            case NORMAL:
            case OVER_LOAD:
            case OVER_RANGE:
            case UNDER_LOAD:
            case UNDER_RANGE:
                update(scSensorDataModel.getLitSegments());
                break;
        }
    }

    @Override
    public void TemperatureDataListChanged(SCDataModel sCDataModel) {
        /*
         * Do Nothing
         */
    }

    @Override
    public void SCTemperatureDataModelUpdate(
            final SCDataModel sCdataModel,
            final SCTemperatureDataModel scTemperatureDataModel,
            final SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum type) {
        /*
         * Do Nothing
         */
    }

    @Override
    public void VoltageDataListChanged(SCDataModel sCDataModel) {
        /*
         * Do Nothing
         */
    }

    @Override
    public void SCVoltageDataModelUpdate(
            final SCDataModel sCdataModel,
            final SCVoltageDataModel scVoltageDataModel,
            final SCVoltageDataModelListener.VoltageDataUpdateTypeEnum type) {
        /*
         * Do Nothing
         */
    }

    @Override
    public void SetpointStateChange(
            SCDataModel sCDataModel,
            int i,
            boolean bln) {
        /*
         * Do Nothing
         */
    }

    @Override
    public void SystemErrorCode(
            SCDataModel sCDataModel,
            SysUsrErrCodeEnum errCode) {
        /*
         * Do Nothing
         */
    }






    /**
     * Applies a lit count using the device's bargraph configuration. It sets the labels first,
     * then the segment count, then the lit count. For example, a config with first segment 0 and
     * last segment 100 produces the labels "0.0" and "100.0", because Double.toString prints a
     * decimal part for these values.
     */
    private void update(int litsegs) {
        if(deviceModel == null) {
            clearBG();
            return;
        }
        // Requires the configuration model and its bargraph config to be non-null once a device
        // model is attached; a null here throws.
        SCMdlBargraphConfig bgConfig = deviceModel.getSCConfigurationModel().getSCMdlBargraphConfig();
        // The configured bargraph belongs to one sensor. Focusing any other sensor blanks the bar
        // rather than scaling its data with another sensor's range.
        if(bgConfig.getSensorID() != focusSensorID) {
            clearBG();
            return;
        }
        setFirstSegment(Double.toString(bgConfig.getFirstSegment()));
        setLastSegment(Double.toString(bgConfig.getLastSegment()));
        setMaxSegments(bgConfig.getMaxSegments());
        setLitSegments(litsegs);
    }

    /**
     * Zeroes every property, including the last-segment label, so the bar shows no range and no
     * lit segments.
     */
    private void clearBG() {
        setFirstSegment("0");
        setLastSegment("0");
        setMaxSegments(0);
        setLitSegments(0);
    }

}
