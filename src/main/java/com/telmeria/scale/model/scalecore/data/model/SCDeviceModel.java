/*
 * Couples a configuration model and a data model for one scale device and tracks a connection
 * state. The constructor registers a handler on the configuration model. An LCSENSORS event
 * creates data entries for each listed load-cell/math, temperature and voltage ID. A SENSORS event
 * disables the entries of sensors whose features are not enabled. Connection changes arrive
 * through setStateLinked and setStateDisconnected, which notify device-model listeners;
 * disconnecting also disables every data entry.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;

import java.util.HashSet;

/**
 * Simple model of the scale device, provides access to Scale Command data model, and Scale Configuration model
 *
 */
public class SCDeviceModel {

    public enum ModelState {
        DEFAULT,
        INVALID,
        LOADED,
        LINKED,
        DISCONNECTED
    }

    private final SCConfigurationModel scCfgModel;
    private final SCDataModel scDataModel;
    /**
     * Starts at DEFAULT; only the two setState methods change it.
     */
    private ModelState modelState = ModelState.DEFAULT;

    private final HashSet<SCDeviceModelListener> listeners = new HashSet<>();
    private final DataListener dataListener;
    private final SCModelHandler scModelHandler;

    /**
     * Wires the handler into the configuration model, so sensor events reach scDataModel, and
     * attaches dataListener to the data model.
     */
    public SCDeviceModel() {
        scCfgModel = new SCConfigurationModel();
        scDataModel = new SCDataModel();
        dataListener = new DataListener();
        scModelHandler = new SCModelHandler();
        scCfgModel.register(scModelHandler);
        scDataModel.addSCDataModelListener(dataListener);
    }

    public ModelState getModelState() {
        return modelState;
    }

    public SCConfigurationModel getSCConfigurationModel() {
        return scCfgModel;
    }

    public SCDataModel getScDataModel() {
        return scDataModel;
    }

    /**
     * Listeners are notified before the data entries are disabled, so during ModelStateChanged
     * they still see the old enabled flags; the event fires even when the state was already
     * DISCONNECTED.
     */
    public void setStateDisconnected() {
        ModelState oldState = modelState;
        modelState = ModelState.DISCONNECTED;
        fireModelStateChanged(oldState, modelState);
        scDataModel.disableAll();
    }

    /**
     * Fires even when already LINKED, with old and new state equal; data entries are not
     * re-enabled here.
     */
    public void setStateLinked() {
        ModelState oldState = modelState;
        modelState = ModelState.LINKED;
        fireModelStateChanged(oldState, modelState);
    }

    public void addSCDeviceModelListener(SCDeviceModelListener l) {
        if (l == null) {
            return;
        }
        listeners.add(l);
    }

    public void removeSCDeviceModelListener(SCDeviceModelListener l) {
        if (l == null) {
            return;
        }
        listeners.remove(l);
    }

    /**
     * Iterates a snapshot, so listeners may unregister themselves during the callback.
     */
    private void fireModelStateChanged(ModelState oldState, ModelState newState) {
        SCDeviceModelListener[] ls = listeners.toArray(new SCDeviceModelListener[0]);
        for (SCDeviceModelListener l : ls) {
            l.ModelStateChanged(this, oldState, newState);
        }
    }

    /**
     * Reports through getTypes that it handles SENSORS and LCSENSORS events; any other type falls
     * through the switch untouched.
     */
    private class SCModelHandler implements SCConfigModelEventHandler {

        private final AbstractSCConfigModelEvent.TYPE[] types = {AbstractSCConfigModelEvent.TYPE.SENSORS,
                AbstractSCConfigModelEvent.TYPE.LCSENSORS};

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent e) {
            switch (e.getType()) {
                case SENSORS:
                    // Only disabled sensors are acted on; enabled ones are left alone, so this
                    // path never re-enables an entry.
                    for (SCMdlSensorConfig ssc : e.getSource().listSCMdlSensorConfig()) {
                        if (!ssc.getFeatures().isEnabled()) {
                            switch (ssc.getType()) {
                                // LOADCELL and MATH both live in the load-cell/math list; sensor
                                // types not named here are skipped. The disable calls create the
                                // entry if it is absent.
                                case LOADCELL:
                                case MATH:
                                    scDataModel.disableSensor(ssc.getSensorID());
                                    break;
                                case TEMP:
                                    scDataModel.disableTemperature(ssc.getSensorID());
                                    break;
                                case VOLTMON:
                                    scDataModel.disableVoltage(ssc.getSensorID());
                                    break;
                            }
                        }
                    }
                    break;
                case LCSENSORS: {
                    // Fills the three lists from the ID arrays; add skips IDs already present, so
                    // a repeated event adds only new IDs and never removes IDs missing from the
                    // arrays.
                    int[] lcSensorsRef = e.getSource().getLCMathSensorsRef();
                    for (int i = 0; i < lcSensorsRef.length; i++) {
                        scDataModel.addSensor(lcSensorsRef[i]);
                    }
                    int[] tempSensorsRef = e.getSource().getTempSensorsRef();
                    for (int i = 0; i < tempSensorsRef.length; i++) {
                        scDataModel.addTemperature(tempSensorsRef[i]);
                    }
                    int[] voltSensorsRef = e.getSource().getVoltSensorsRef();
                    for (int i = 0; i < voltSensorsRef.length; i++) {
                        scDataModel.addVoltage(voltSensorsRef[i]);
                    }
                    break;
                }
            }
        }
    }

    private class DataListener implements SCDataModelListener {

        public void SensorDataListChanged(SCDataModel source) {
        }

        public void SCSensorDataModelUpdate(SCDataModel source, SCSensorDataModel sensorModel, SCSensorDataModelListener.SensorDataUpdateTypeEnum sdute) {
        }

        public void TemperatureDataListChanged(SCDataModel source) {
        }

        public void SCTemperatureDataModelUpdate(SCDataModel source, SCTemperatureDataModel temperatureModel, SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum tdute) {
        }

        public void VoltageDataListChanged(SCDataModel source) {
        }

        public void SCVoltageDataModelUpdate(SCDataModel source, SCVoltageDataModel voltageModel, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum vdute) {
        }

        @Override
        public void SetpointStateChange(SCDataModel source, int setpoint, boolean state) {
        }

        @Override
        public void SystemErrorCode(SCDataModel source, SysUsrErrCodeEnum sysErrorCode) {
        }
    }
}
