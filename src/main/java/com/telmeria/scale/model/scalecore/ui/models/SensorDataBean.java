/*
 * Keeps bound display properties for one focused sensor of a scale device: weight, mode, CoZ,
 * motion, units, totals, a status message, and sensor and capacity labels. setSCDeviceModel
 * registers the bean both as a configuration event handler and as a data model listener.
 * Configuration events rebuild the sensor and capacity labels from the configuration model. Sensor
 * data events for the focused sensor fill in the weight, status-message or total properties. Every
 * setter stores the new value at once, then queues a Runnable on the Swing event dispatch thread
 * carrying the property name with its old and new values, so notification happens on the EDT
 * whatever thread called. Changing the focus sensor blanks the reading properties until that
 * sensor reports.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.Countby;
import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModelListener;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.SwingUtilities;

/**
 * Serves both as the bound-property source for the UI and as the callback target for the attached
 * device's configuration and data model events.
 */
public class SensorDataBean extends AbstractPropertyChangeBean implements SCConfigModelEventHandler, SCDataModelListener, Serializable {
    /**
     * Null until setSCDeviceModel is called and again after clearSCDeviceModel. The label updaters
     * return early while it is null.
     */
    private SCDeviceModel deviceModel;

    // bound data
    private int focusSensorID;
    private Color messageForeground;
    private Color messageBackground;
    private String messageText;
    private Color displayForeground;
    private Color displayBackground;
    private String sensorLbl;
    private String capacityLbl;
    /**
     * Starts as an empty string, whereas the other string properties start as null.
     */
    private String systemLbl = "";
    private String weightValue;
    private String motionLbl;
    private String cozLbl;
    private String unitsLbl;
    private String modeLbl;
    /**
     * True while a non-NORMAL sensor status is shown in place of the weight. updateMessage sets it
     * and updateWeight clears it.
     */
    private boolean messageDisplay;
    /**
     * Number of totals reported by the sensor statistics. Reset to 0 when the focus changes.
     */
    private int totalCount;
    private String totalValue;

    // Config event types handled by this bean: sensors, calibration and LC sensors
    private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[] {AbstractSCConfigModelEvent.TYPE.SENSORS, AbstractSCConfigModelEvent.TYPE.CALIBRATION, AbstractSCConfigModelEvent.TYPE.LCSENSORS};

    /**
     * Order matters: the previous device is released first, then the bean is added to the new
     * device's configuration and data models, and last the labels are rebuilt for the current
     * focus sensor. A null argument is not accepted because it is dereferenced right away.
     */
    public void setSCDeviceModel(SCDeviceModel deviceModel) {
        clearSCDeviceModel();
        this.deviceModel = deviceModel;
        // Registering with the configuration model routes events to handleSCConfigModelEvent.
        // Registering with the data model routes sensor readings to SCSensorDataModelUpdate.
        this.deviceModel.getSCConfigurationModel().register(this);
        this.deviceModel.getScDataModel().addSCDataModelListener(this);
        // refresh the sensorLbl and capacityLbl
        UpdateSensorLabel();
        UpdateCapacityLabel();
    }

    public void clearSCDeviceModel() {
        if (deviceModel != null) {
            deviceModel.getSCConfigurationModel().unregister(this);
            deviceModel.getScDataModel().removeSCDataModelListener(this);
            deviceModel = null;
        }
        // With deviceModel now null, both updaters return at once and the labels keep their last
        // values.
        UpdateSensorLabel();
        UpdateCapacityLabel();
    }

    /**
     * @return the focusSensorID
     */
    public int getFocusSensorID() {
        return focusSensorID;
    }

    /**
     * @param focusSensorID the focusSensorID to set
     */
    public void setFocusSensorID(int focusSensorID) {
        // Sensor and capacity labels are rebuilt for the new ID. Every reading property is blanked
        // and the total count set to 0, so values from the previous sensor are not shown before
        // the new one reports.
        this.focusSensorID = focusSensorID;
        UpdateSensorLabel();
        UpdateCapacityLabel();
        setCozLbl("");
        setModeLbl("");
        setMotionLbl("");
        setTotalCount(0);
        setTotalValue("");
        setUnitsLbl("");
        setWeightValue("");
    }

    /**
     * @return the capacityLbl
     */
    public String getCapacityLbl() {
        return capacityLbl;
    }

    /**
     * @param capacityLbl the capacityLbl to set
     */
    public void setCapacityLbl(String capacityLbl) {
        String oldCapacityLbl = this.capacityLbl;
        this.capacityLbl = capacityLbl;
        // The update is queued even when the value is unchanged. The EDT task receives both the
        // old and the new value.
        SwingUtilities.invokeLater( new EDTUpdateString("capacityLbl", oldCapacityLbl, this.capacityLbl) );
    }

    /**
     * @return the systemLbl
     */
    public String getSystemLbl() {
        return systemLbl;
    }

    /**
     * @param systemLbl the systemLbl to set
     */
    public void setSystemLbl(String systemLbl) {
        String oldSystemLbl = this.systemLbl;
        this.systemLbl = systemLbl;
        SwingUtilities.invokeLater( new EDTUpdateString("systemLbl", oldSystemLbl, this.systemLbl) );
    }

    /**
     * @return the cozLbl
     */
    public String getCozLbl() {
        return cozLbl;
    }

    /**
     * @param cozLbl the cozLbl to set
     */
    public void setCozLbl(String cozLbl) {
        String oldCozLbl = this.cozLbl;
        this.cozLbl = cozLbl;
        SwingUtilities.invokeLater( new EDTUpdateString("cozLbl", oldCozLbl, this.cozLbl) );
    }

    /**
     * @return the displayBackground
     */
    public Color getDisplayBackground() {
        return displayBackground;
    }

    /**
     * @param displayBackground the displayBackground to set
     */
    public void setDisplayBackground(Color displayBackground) {
        Color oldDisplayBackground = this.displayBackground;
        this.displayBackground = displayBackground;
        // Colour properties use the generic EDTUpdate runnable rather than the String variant.
        SwingUtilities.invokeLater( new EDTUpdate("displayBackground", oldDisplayBackground, this.displayBackground) );
    }

    /**
     * @return the displayForeground
     */
    public Color getDisplayForeground() {
        return displayForeground;
    }

    /**
     * @param displayForeground the displayForeground to set
     */
    public void setDisplayForeground(Color displayForeground) {
        Color oldDisplayForeground = this.displayForeground;
        this.displayForeground = displayForeground;
        SwingUtilities.invokeLater( new EDTUpdate("displayForeground", oldDisplayForeground, this.displayForeground) );
    }

    /**
     * @return the messageDisplay
     */
    public boolean isMessageDisplay() {
        return messageDisplay;
    }

    /**
     * @param messageDisplay the messageDisplay to set
     */
    public void setMessageDisplay(boolean messageDisplay) {
        boolean oldMessageDisplay = this.messageDisplay;
        this.messageDisplay = messageDisplay;
        // The boolean's old and new values go through the generic EDTUpdate runnable.
        SwingUtilities.invokeLater( new EDTUpdate("messageDisplay", oldMessageDisplay, this.messageDisplay) );
    }

    /**
     * @return the messageBackground
     */
    public Color getMessageBackground() {
        return messageBackground;
    }

    /**
     * @param messageBackground the messageBackground to set
     */
    public void setMessageBackground(Color messageBackground) {
        Color oldMessageBackground = this.messageBackground;
        this.messageBackground = messageBackground;
        SwingUtilities.invokeLater( new EDTUpdate("messageBackground", oldMessageBackground, this.messageBackground) );
    }

    /**
     * @return the messageForeground
     */
    public Color getMessageForeground() {
        return messageForeground;
    }

    /**
     * @param messageForeground the messageForeground to set
     */
    public void setMessageForeground(Color messageForeground) {
        Color oldMessageForeground = this.messageForeground;
        this.messageForeground = messageForeground;
        SwingUtilities.invokeLater( new EDTUpdate("messageForeground", oldMessageForeground, this.messageForeground) );
    }

    /**
     * @return the messageText
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     * @param messageText the messageText to set
     */
    public void setMessageText(String messageText) {
        String oldMessageText = this.messageText;
        this.messageText = messageText;
        SwingUtilities.invokeLater( new EDTUpdateString("messageText", oldMessageText, this.messageText) );
    }

    /**
     * @return the modeLbl
     */
    public String getModeLbl() {
        return modeLbl;
    }

    /**
     * @param modeLbl the modeLbl to set
     */
    public void setModeLbl(String modeLbl) {
        String oldModeLbl = this.modeLbl;
        this.modeLbl = modeLbl;
        SwingUtilities.invokeLater( new EDTUpdateString("modeLbl", oldModeLbl, this.modeLbl) );
    }

    /**
     * @return the motionLbl
     */
    public String getMotionLbl() {
        return motionLbl;
    }

    /**
     * @param motionLbl the motionLbl to set
     */
    public void setMotionLbl(String motionLbl) {
        String oldMotionLbl = this.motionLbl;
        this.motionLbl = motionLbl;
        SwingUtilities.invokeLater( new EDTUpdateString("motionLbl", oldMotionLbl, this.motionLbl) );
    }

    /**
     * @return the sensorLbl
     */
    public String getSensorLbl() {
        return sensorLbl;
    }

    /**
     * @param sensorLbl the sensorLbl to set
     */
    public void setSensorLbl(String sensorLbl) {
        String oldSensorLbl = this.sensorLbl;
        this.sensorLbl = sensorLbl;
        SwingUtilities.invokeLater( new EDTUpdateString("sensorLbl", oldSensorLbl, this.sensorLbl) );
    }

    /**
     * @return the unitsLbl
     */
    public String getUnitsLbl() {
        return unitsLbl;
    }

    /**
     * @param unitsLbl the unitsLbl to set
     */
    public void setUnitsLbl(String unitsLbl) {
        String oldUnitsLbl = this.unitsLbl;
        this.unitsLbl = unitsLbl;
        SwingUtilities.invokeLater( new EDTUpdateString("unitsLbl", oldUnitsLbl, this.unitsLbl) );
    }

    /**
     * @return the weightValue
     */
    public String getWeightValue() {
        return weightValue;
    }

    /**
     * @param weightValue the weightValue to set
     */
    public void setWeightValue(String weightValue) {
        String oldWeightValue = this.weightValue;
        this.weightValue = weightValue;
        SwingUtilities.invokeLater( new EDTUpdateString("weightValue", oldWeightValue, this.weightValue) );
    }

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * @param totalCount the totalCount to set
     */
    public void setTotalCount(int totalCount) {
        int oldTotalCount = this.totalCount;
        this.totalCount = totalCount;
        // This integer property uses the EDTUpdateInt runnable.
        SwingUtilities.invokeLater( new EDTUpdateInt("totalCount", oldTotalCount, this.totalCount) );
    }

    /**
     * @return the totalValue
     */
    public String getTotalValue() {
        return totalValue;
    }

    /**
     * @param totalValue the totalValue to set
     */
    public void setTotalValue(String totalValue) {
        String oldTotalValue = this.totalValue;
        this.totalValue = totalValue;
        SwingUtilities.invokeLater( new EDTUpdateString("totalValue", oldTotalValue, this.totalValue) );
    }

    private void UpdateSensorLabel() {
        // Without a device model there is no configuration to read, so the current label is kept.
        if (deviceModel == null) return;
        try {
            // Looks up the configuration for the focused sensor ID. A failed lookup, or a null
            // result dereferenced below, lands in the catch.
            SCMdlSensorConfig scmdl = deviceModel.getSCConfigurationModel().getSCMdlSensorConfig(focusSensorID);
            StringBuilder sb = new StringBuilder();
            // For example, sensor ID 2 named "Left" gives "2 - Left".
            sb.append(scmdl.getSensorID()).append(" - ").append(scmdl.getName());
            // string will be processed on the EDT thread, so setting it now is safe.
            setSensorLbl(sb.toString());
        } catch (Exception x) {
            // Any failure while reading the configuration shows, for sensor 5, "Err 5".
            setSensorLbl("Err " + focusSensorID);
        }
    }

    private void UpdateCapacityLabel() {
        if (deviceModel == null) return;
        try {
            // The capacity text comes from the LC sensor's display configuration. SCUtils formats
            // the capacity using the countby integer and decimal places, then a space and the
            // countby units are appended.
            SCMdlLCSensor scmdl = deviceModel.getSCConfigurationModel().getSCMdlLCSensor(focusSensorID);
            // string will be processed on the EDT thread, so setting it now is safe.
            setCapacityLbl( SCUtils.formatScaleCapacityString(scmdl.getDisplayCfg().getCapacity(), scmdl.getDisplayCfg().getCountbyi(), scmdl.getDisplayCfg().getCountbydp()) + " " + scmdl.getDisplayCfg().getCbUnits());
        } catch (Exception x) {
            // Any failure in this lookup or formatting shows the fixed text "C-Err".
            setCapacityLbl("C-Err");
        }
    }

    // SCDataModelListener methods
    public void SensorDataListChanged(SCDataModel newValue) { }
    /**
     * Events for any sensor other than focusSensorID return before anything changes. DATA events
     * split on sensor status, and STATS and TOTAL events refresh the totals.
     */
    public void SCSensorDataModelUpdate(SCDataModel scDataModel, SCSensorDataModel scSensorDataModel, SCSensorDataModelListener.SensorDataUpdateTypeEnum updateType) {
        
        // ignore all but the sensorID we are focused on.
        if (scSensorDataModel.getSensorID() != focusSensorID) return;
        
        switch (updateType) {
        case DATA:
            // Only the status decides between the weight display and the message. For a non-NORMAL
            // status the weight values are not read.
            switch (scSensorDataModel.getSensorStatus()) {
            case NORMAL:
                // update the value
                updateWeight(scSensorDataModel);
                break;
            // Each of these statuses replaces the weight with a message naming the status.
            case DISABLED:
            case INPUTS_DISABLED:
            case IN_CALIBRATION:
            case OVER_LOAD:
            case OVER_RANGE:
            case UNCALIBRATED:
            case UNDER_LOAD:
            case UNDER_RANGE:
                // display the message
                updateMessage(scSensorDataModel.getSensorStatus());
                break;
            }
            break;
        // STATS and TOTAL share the same handling.
        case STATS:
        case TOTAL:
            // update the total values
            updateTotals(scSensorDataModel);
            break;
        }
    }
    
    private void updateTotals(SCSensorDataModel scSensorDataModel) {
        // collect the countby i.e. decimal point from scale configuration
        Countby countby = deviceModel.getSCConfigurationModel().getSCMdlLCSensor(scSensorDataModel.getSensorID()).getCountby();
        // The total uses the same countby integer and decimal point formatting as weight values.
        // The count comes from getStatNumTtl.
        setTotalValue( SCUtils.formatWeighValue(scSensorDataModel.getStatTotal(), countby.getIValue(), countby.getDecimalPoint()) );
        setTotalCount(scSensorDataModel.getStatNumTtl());
    }
    
    private void updateWeight(SCSensorDataModel scSensorDataModel) {
        // A NORMAL reading hides any status message. The check avoids queuing an update when the
        // message is already hidden.
        if (messageDisplay) {
            setMessageDisplay(false);
        }
        // collect the countby from scale configuration
        Countby countby = deviceModel.getSCConfigurationModel().getSCMdlLCSensor(scSensorDataModel.getSensorID()).getCountby();
        // Peak mode shows the peak weight with mode "PEAK" and blanks the CoZ and motion labels,
        // which are only filled for net or gross readings.
        if (scSensorDataModel.isPeakMode()) {
            setWeightValue( SCUtils.formatWeighValue(scSensorDataModel.getPeakWeight(), countby.getIValue(), countby.getDecimalPoint()) );
            setWeightValue(scSensorDataModel.getWgtPeakString());
            setModeLbl("PEAK");
            setCozLbl("");
            setMotionLbl("");
        } else {
            // Net mode is labelled "NET"; otherwise the gross weight is shown labelled "GRS".
            if (scSensorDataModel.isNetMode()) {
                setWeightValue( SCUtils.formatWeighValue(scSensorDataModel.getNetWeight(), countby.getIValue(), countby.getDecimalPoint()) );
                setWeightValue(scSensorDataModel.getWgtNetString());
                setModeLbl("NET");
            } else {
                setWeightValue( SCUtils.formatWeighValue(scSensorDataModel.getGrossWeight(), countby.getIValue(), countby.getDecimalPoint()) );
                setWeightValue(scSensorDataModel.getWgtGrossString());
                setModeLbl("GRS");
            }
            // "CoZ" and "MTN" appear only while isCoz and isMotion, respectively, are true, and
            // are cleared otherwise.
            if (scSensorDataModel.isCoz()) {
                setCozLbl("CoZ");
            } else {
                setCozLbl("");
            }
            if (scSensorDataModel.isMotion()) {
                setMotionLbl("MTN");
            } else {
                setMotionLbl("");
            }
        }
        // Units are set on every NORMAL reading in any mode, taken from the reading itself rather
        // than from the configuration.
        setUnitsLbl(scSensorDataModel.getUnits().toString());
    }
    
    private void updateMessage(SCSensorDataModel.SensorStatus sensorStatus) {
        // messageDisplay is queued only when it actually switches on.
        if (! messageDisplay) {
            setMessageDisplay(true);
        }
        // The text is rewritten on every non-NORMAL DATA event, even when the status is unchanged.
        setMessageText(sensorStatus.toString());
    }
    
    /**
     * Setpoint, error, temperature and voltage events, like a change of the whole sensor list, do
     * not affect this bean and are ignored.
     */
    public void SetpointStateChange(SCDataModel scDataModel, int i, boolean b) { }
    public void SystemErrorCode(SCDataModel scDataModel, SysUsrErrCodeEnum sysUsrErrCodeEnum) { }
    public void TemperatureDataListChanged(SCDataModel scDataModel) { }
    public void SCTemperatureDataModelUpdate(SCDataModel scDataModel, SCTemperatureDataModel scTemperatureDataModel, SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum temperatureDataUpdateTypeEnum) { }
    public void VoltageDataListChanged(SCDataModel newValue) { }
    public void SCVoltageDataModelUpdate(SCDataModel scDataModel, SCVoltageDataModel scVoltageDataModel, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum voltageDataUpdateTypeEnum) { }
    
    /**
     * Returns the same array on each call, naming SENSORS, CALIBRATION and LCSENSORS as the event
     * types this handler takes.
     */
    public AbstractSCConfigModelEvent.TYPE[] getTypes() {
        return types;
    }

    /**
     * The event itself is not inspected. Any delivered configuration event rebuilds both labels
     * from the current configuration.
     */
    public void handleSCConfigModelEvent(AbstractSCConfigModelEvent newValue) {
        UpdateSensorLabel();
        UpdateCapacityLabel();
    }
    

}
