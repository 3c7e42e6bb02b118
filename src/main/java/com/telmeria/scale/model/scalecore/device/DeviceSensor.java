/*
 * Represents one sensor of a DeviceController, chosen by sensorID. Configuration getters read the
 * controller's configuration model on every call, readings come from the sensor data model, and
 * commands go through the sensor controller. Each controller state change runs
 * synchronizeDeviceSensor, which sets the device state (ONLINE or OFFLINE) and the sensor state
 * (AVAILABLE, UNAVAILABLE or ERROR), and attaches or detaches the data-update listener.
 * Configuration events and data updates are passed on to DeviceSensorListeners as typed callbacks.
 * The sensor state gates the rest: data getters return fixed defaults and commands throw unless it
 * is AVAILABLE.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.scale.model.scalecore.data.Countby;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModelListener;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceSensor implements DeviceSensorInterface {

    private static final Logger logger = LoggerFactory.getLogger(DeviceSensor.class.getName());

    /**
     * Key for every lookup into the configuration and data models and for every sensor-controller
     * command.
     */
    private final int sensorID;
    private final DeviceController dc;

    /**
     * Both states start at their offline values and change only inside fireDeviceStateChange and
     * fireSensorStateChange.
     */
    private SCDeviceState dState = SCDeviceState.OFFLINE;
    private SCSensorState sState = SCSensorState.UNAVAILABLE;

    /**
     * Each listener object is created once per sensor. The constructor registers the first three,
     * while synchronizeDeviceSensor adds and removes scSensorDMLstnr as the controller state
     * changes.
     */
    private DeviceCtrlLstnr dclistener = new DeviceCtrlLstnr();
    private DeviceSCModelLstnr devMdllistener = new DeviceSCModelLstnr();
    private SCModelHandler scModelHandler = new SCModelHandler();
    private SCSensorDMLstnr scSensorDMLstnr = new SCSensorDMLstnr();

    /**
     * Plain ArrayList, so the same listener may be added twice and is then called twice per event.
     */
    private ArrayList<DeviceSensorListener> listeners = new ArrayList<DeviceSensorListener>();

    /**
     * Listeners are registered before synchronizeDeviceSensor runs, so a controller state change
     * between the two steps is still caught. The states fired during construction reach nobody
     * because listeners is still empty. Observers added later must read getDeviceState and
     * getSensorState to learn the starting values.
     */
    DeviceSensor(DeviceController dc, int sensorID) {

        this.dc = dc;
        this.sensorID = sensorID;

        this.dc.addCHICtrlrAdminListener(dclistener);
        this.dc.addSCDeviceModelListener(devMdllistener);
        this.dc.getDeviceModel().getSCConfigurationModel().register(scModelHandler);

        synchronizeDeviceSensor();
    }

    @Override
    public int getSensorID() {
        return this.sensorID;
    }

    @Override
    public SCDeviceState getDeviceState() {
        return dState;
    }

    @Override
    public SCSensorState getSensorState() {
        return sState;
    }

    @Override
    public boolean isBargraphActive() {
        // True when the bargraph configuration names this sensor's ID. It is looked up on each
        // call, so the result follows configuration changes.
        return dc.getDeviceModel().getSCConfigurationModel().getSCMdlBargraphConfig().getSensorID() == sensorID;
    }

    @Override
    public SensorTypeEnum getSensorType() {
        // Unlike the display getters below, this method and getSensorName catch nothing, so any
        // exception from the lookup reaches the caller.
        return dc.getDeviceModel().getSCConfigurationModel().getSCMdlSensorConfig(sensorID).getType();
    }

    @Override
    public String getSensorName() {
        return dc.getDeviceModel().getSCConfigurationModel().getSCMdlSensorConfig(sensorID).getName();
    }

    @Override
    public String getMathExpression() {
        String s = "";
        // A sensor with no math channel makes the lookup throw IndexOutOfBoundsException, which is
        // swallowed so the initial value is returned.
        try {
            s = dc.getDeviceModel().getSCConfigurationModel().getSCMdlMathChannelForSensor(sensorID).getExpression();
        } catch (IndexOutOfBoundsException iex) {
        }
        return s;
    }

    @Override
    public StandardModeBF.StdMode getStandardMode() {
        return dc.getDeviceModel().getSCConfigurationModel().getStandardMode().getStdMode();
    }

    @Override
    public double getDisplayCapacity() {
        // Stays 0 when there is no load-cell sensor entry for this ID.
        double d = 0;
        try {
            d = dc.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(sensorID).getDisplayCfg().getCapacity();
        } catch (IndexOutOfBoundsException ex) {
        }
        return d;
    }

    @Override
    public Countby getDisplayCountby() {
        // countbyi and countbydp come from two separate lookups. If either throws, this
        // default-constructed Countby is returned instead.
        Countby countby = new Countby();
        try {
            int countbyi = dc.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(sensorID).getDisplayCfg().getCountbyi();
            int countbydp = dc.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(sensorID).getDisplayCfg().getCountbydp();
            countby = new Countby(countbyi, countbydp);
        } catch (IndexOutOfBoundsException ex) {
        }
        return countby;
    }

    @Override
    public SensorUnitEnum getDisplayUnits() {
        // LB is the fallback when there is no load-cell entry for this sensor.
        SensorUnitEnum sue = SensorUnitEnum.LB;
        try {
            sue = dc.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(sensorID).getDisplayCfg().getCbUnits();
        } catch (IndexOutOfBoundsException ex) {
        }
        return sue;
    }

    @Override
    public int getADCCount() {
        // Every data getter checks sState first, so nothing is read from the data model while the
        // sensor is UNAVAILABLE or ERROR. This one returns 0 in that case.
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        int i = 0;
        // Only IndexOutOfBoundsException is caught here, whereas the getters below catch any
        // Exception.
        try {
            i = getSCSensorDataModel().getADCCount();
        } catch (IndexOutOfBoundsException ex) {
        }
        return i;
    }

    @Override
    public double getGrossWeight() {
        // A result of 0 can come from an unavailable sensor, a failed lookup or a real zero
        // reading. Callers that must tell these apart should check getSensorState.
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getGrossWeight();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public int getLitSegments() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        int i = 0;
        try {
            i = getSCSensorDataModel().getLitSegments();
        } catch (Exception ex) {
        }
        return i;
    }

    @Override
    public double getNetWeight() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getNetWeight();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public SCSensorDataModel.SensorStatus getSensorStatus() {
        if (sState != SCSensorState.AVAILABLE) {
            // DISABLED is returned both for a sensor that is not AVAILABLE and for a failed
            // lookup.
            return SCSensorDataModel.SensorStatus.DISABLED;
        }
        SCSensorDataModel.SensorStatus s = SCSensorDataModel.SensorStatus.DISABLED;
        try {
            s = getSCSensorDataModel().getSensorStatus();
        } catch (Exception ex) {
        }
        return s;
    }

    @Override
    public double getStatMaxTtl() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getStatMaxTtl();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public double getStatMinTtl() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getStatMinTtl();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public int getStatNumTtl() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        int i = 0;
        try {
            i = getSCSensorDataModel().getStatNumTtl();
        } catch (Exception ex) {
        }
        return i;
    }

    @Override
    public double getStatSumSqr() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getStatSumSqr();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public double getStatTotal() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getStatTotal();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public double getTareWeight() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getTareWeight();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public SensorUnitEnum getUnits() {
        if (sState != SCSensorState.AVAILABLE) {
            // Same LB fallback as getDisplayUnits, used both when the sensor is unavailable and
            // when the lookup fails.
            return SensorUnitEnum.LB;
        }
        SensorUnitEnum s = SensorUnitEnum.LB;
        try {
            s = getSCSensorDataModel().getUnits();
        } catch (Exception ex) {
        }
        return s;
    }

    @Override
    public double getValue() {
        if (sState != SCSensorState.AVAILABLE) {
            return 0;
        }
        double d = 0;
        try {
            d = getSCSensorDataModel().getValue();
        } catch (Exception ex) {
        }
        return d;
    }

    @Override
    public boolean isCoz() {
        // The boolean flags all read false when the sensor is not AVAILABLE or the lookup fails.
        if (sState != SCSensorState.AVAILABLE) {
            return false;
        }
        boolean b = false;
        try {
            b = getSCSensorDataModel().isCoz();
        } catch (Exception ex) {
        }
        return b;
    }

    @Override
    public boolean isMotion() {
        if (sState != SCSensorState.AVAILABLE) {
            return false;
        }
        boolean b = false;
        try {
            b = getSCSensorDataModel().isMotion();
        } catch (Exception ex) {
        }
        return b;
    }

    @Override
    public boolean isNetMode() {
        if (sState != SCSensorState.AVAILABLE) {
            return false;
        }
        boolean b = false;
        try {
            b = getSCSensorDataModel().isNetMode();
        } catch (Exception ex) {
        }
        return b;
    }

    @Override
    public void cmdZero() throws DeviceSensorException {
        // All eight commands share this shape. The availability check throws outside the try, so
        // its message reaches the caller directly rather than being wrapped.
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            // A status other than CMD_STATUS_NO_ERROR is thrown inside the try, and the catch
            // below wraps it again. The caller therefore gets a DeviceSensorException whose cause
            // holds the status name. Exceptions from the controller call are wrapped the same way.
            CommandStatusEnum cse = dc.getSensorController().CmdZeroSensor(sensorID).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void cmdZeroReturn() throws DeviceSensorException {
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            CommandStatusEnum cse = dc.getSensorController().CmdZeroReturnSensor(sensorID).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void cmdUnitsSelect(SensorUnitEnum sue) throws DeviceSensorException {
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            // The requested unit is passed to the controller as given, with no comparison against
            // the current units.
            CommandStatusEnum cse = dc.getSensorController().CmdUnitsSelect(sensorID, sue).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void cmdTare() throws DeviceSensorException {
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            CommandStatusEnum cse = dc.getSensorController().CmdTareSensor(sensorID).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void cmdTareClear() throws DeviceSensorException {
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            CommandStatusEnum cse = dc.getSensorController().CmdTareClearSensor(sensorID).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void cmdNetGross() throws DeviceSensorException {
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            CommandStatusEnum cse = dc.getSensorController().CmdNetGrossSensor(sensorID).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void cmdTotal() throws DeviceSensorException {
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            CommandStatusEnum cse = dc.getSensorController().CmdTotal(sensorID).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void cmdTotalClear() throws DeviceSensorException {
        if (sState != SCSensorState.AVAILABLE) {
            throw new DeviceSensorException("Sensor unavailable.");
        }
        try {
            CommandStatusEnum cse = dc.getSensorController().CmdTotalClear(sensorID).getCommandStatusEnum();
            if (cse != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                throw new DeviceSensorException(cse.toString());
            }
        } catch (Exception e) {
            throw new DeviceSensorException(e);
        }
    }

    @Override
    public void addDeviceSensorListener(DeviceSensorListener listener) {
        // Null is ignored rather than stored, so the fire methods never call a null listener.
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public void removeDeviceSensorListener(DeviceSensorListener listener) {
        if (listener == null) {
            return;
        }
        // ArrayList.remove drops only the first matching entry, so a listener that was added twice
        // stays registered once.
        listeners.remove(listener);
    }

    private class DeviceCtrlLstnr implements DeviceCtrlrAdminListener {

        @Override
        public void DeviceControllerStateChanged(DeviceController dc, DeviceController.CtrlrState oldState, DeviceController.CtrlrState newState) {
            // Every controller state change re-derives both states, whatever the old and new
            // controller states were.
            synchronizeDeviceSensor();
        }

        @Override
        public void DeviceIDChanged(DeviceController dc, DeviceID devid) {
        }
    }

    private class DeviceSCModelLstnr implements SCDeviceModelListener {

        @Override
        public void ModelStateChanged(SCDeviceModel mdl, SCDeviceModel.ModelState oldStatus, SCDeviceModel.ModelState newStatus) {
        }
    }

    private class SCModelHandler implements SCConfigModelEventHandler {

        /**
         * These are the configuration event types this handler reports through getTypes, and each
         * one has a case in handleSCConfigModelEvent.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = {AbstractSCConfigModelEvent.TYPE.STANDARD,
            AbstractSCConfigModelEvent.TYPE.SENSORS,
            AbstractSCConfigModelEvent.TYPE.LCSENSORS,
            AbstractSCConfigModelEvent.TYPE.CALIBRATION,
            AbstractSCConfigModelEvent.TYPE.MATH,
            AbstractSCConfigModelEvent.TYPE.BARGRAPH};

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
            // The event's sensor is not checked, so this handler passes on every event of its
            // types. SENSORS, MATH and LCSENSORS all become a single SensorCfgUpdate callback.
            switch (evt.getType()) {
                case STANDARD:
                    fireStandardModeCfgUpdate();
                    break;
                case SENSORS:
                case MATH:
                case LCSENSORS:
                    fireSensorCfgUpdate();
                    break;
                case CALIBRATION:
                    fireCalibrationUpdate();
                    break;
                case BARGRAPH:
                    fireBargraphCfgUpdate();
                    break;
            }
        }
    }

    private class SCSensorDMLstnr implements SCSensorDataModelListener {

        @Override
        public void Update(SCSensorDataModel model, SCSensorDataModel.SystemStatus status) {
        }

        @Override
        public void Update(SCSensorDataModel model, SensorDataUpdateTypeEnum sdute) {
            // Each data update kind maps to one listener callback, with DATA becoming
            // UpdateWeight. A kind without a case produces no callback.
            switch (sdute) {
                case ADC:
                    fireUpdateADC();
                    break;
                case DATA:
                    fireUpdateWeight();
                    break;
                case TOTAL:
                    fireUpdateTotals();
                    break;
                case STATS:
                    fireUpdateStatistics();
                    break;
            }
        }
    }

    private void fireDeviceStateChange(SCDeviceState newState) {
        // The field is updated before listeners run, so a listener that calls getDeviceState sees
        // the new value. Nothing compares the old and new states, so a repeated NORMAL
        // notification fires ONLINE to ONLINE again.
        SCDeviceState oldState = dState;
        dState = newState;
        // Listeners are copied to an array first, so a listener that adds or removes listeners
        // inside its callback does not disturb the loop. Each fire method below does the same.
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.DeviceStateChange(this, oldState, dState);
        }
    }

    private void fireSensorStateChange(SCSensorState newState) {

        SCSensorState oldState = sState;
        sState = newState;
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.SensorStateChange(this, oldState, sState);
        }
    }

    private void fireUpdateADC() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.UpdateADC(this);
        }
    }

    private void fireUpdateWeight() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.UpdateWeight(this);
        }
    }

    private void fireUpdateTotals() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.UpdateTotals(this);
        }
    }

    private void fireUpdateStatistics() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.UpdateStatistics(this);
        }
    }

    private void fireStandardModeCfgUpdate() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.StandardModeCfgUpdate(this);
        }
    }

    private void fireBargraphCfgUpdate() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.BargraphCfgUpdate(this);
        }
    }

    private void fireSensorCfgUpdate() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.SensorCfgUpdate(this);
        }
    }

    private void fireCalibrationUpdate() {
        DeviceSensorListener[] l = listeners.toArray(new DeviceSensorListener[0]);
        for (DeviceSensorListener listener : l) {
            listener.CalibrationUpdate(this);
        }
    }

    // Aligns the sensor and device states with the controller state and (un)subscribes from sensor data updates.
    private void synchronizeDeviceSensor() {
        // A negative index means the data model has no entry for this sensor. That decides whether
        // the data listener may be touched and, in NORMAL, whether the sensor becomes AVAILABLE or
        // ERROR.
        int i = dc.getDeviceModel().getScDataModel().indexOfLCMath(sensorID);

        // A controller state without a case here leaves both states unchanged. The sensor state is
        // always fired before the device state. For example, CONFIGURING to NORMAL with index 2
        // delivers SensorStateChange UNAVAILABLE to AVAILABLE, then DeviceStateChange OFFLINE to
        // ONLINE.
        switch (dc.getCtrlrState()) {
            case DORMANT:
            case SEARCHING:
            case DISCOVERY:
            case CONFIGURING:
                if (i >= 0) {
                    getSCSensorDataModel().removeSCSensorDataModelListener(this.scSensorDMLstnr);
                }
                fireSensorStateChange(SCSensorState.UNAVAILABLE);
                fireDeviceStateChange(SCDeviceState.OFFLINE);
                break;
            case NORMAL:
                if (i >= 0) {
                    // Repeated NORMAL notifications add the same data listener again; the data
                    // model keeps its listeners in a set, so it stays registered once.
                    getSCSensorDataModel().addSCSensorDataModelListener(this.scSensorDMLstnr);
                    fireSensorStateChange(SCSensorState.AVAILABLE);
                } else {
                    // A NORMAL controller with no data entry for this sensor still reports the
                    // device ONLINE. The sensor is marked ERROR, so its getters return defaults
                    // and its commands throw.
                    logger.warn("Sensor configuration error");
                    fireSensorStateChange(SCSensorState.ERROR);
                }
                fireDeviceStateChange(SCDeviceState.ONLINE);
                break;
        }
    }

    private SCSensorDataModel getSCSensorDataModel() throws IndexOutOfBoundsException {
        // The data model is looked up again on every call rather than held. This method declares
        // IndexOutOfBoundsException, which the data getters catch, and synchronizeDeviceSensor
        // calls it only after a non-negative index check.
        return dc.getDeviceModel().getScDataModel().getSensorData(sensorID);
    }
}
