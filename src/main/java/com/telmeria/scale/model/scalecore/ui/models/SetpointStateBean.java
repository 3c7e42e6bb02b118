/*
 * Acts as a data model listener that reacts only to setpoint state changes. Zero-based setpoint
 * numbers 0, 1 and 2 update setpoint1, setpoint2 and setpoint3. Each update passes the old and new
 * values, under the matching PROP_ name, to the inherited EDTPropertyChange. The getters return
 * the last state received, which is false until the first event. All sensor, temperature, voltage
 * and error callbacks are ignored.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModelListener;

// Listens to Setpoint state changes and converts them to JavaBeans properties.
public class SetpointStateBean extends AbstractPropertyChangeBean implements SCDataModelListener {
    
    /**
     * Property names carried by the change events; bound listeners should compare against these
     * constants.
     */
    public static final String PROP_SP1 = "setpoint1";
    public static final String PROP_SP2 = "setpoint2";
    public static final String PROP_SP3 = "setpoint3";
    private boolean setpoint1;
    private boolean setpoint2;
    private boolean setpoint3;
    
    public SetpointStateBean () {
    }
    
    public boolean isSetpoint1() {
        return setpoint1;
    }
    
    public boolean isSetpoint2() {
        return setpoint2;
    }
    
    public boolean isSetpoint3() {
        return setpoint3;
    }
    
    /**
     * No-op, as are the other non-setpoint callbacks below. They exist only because the listener
     * interface declares them.
     */
    @Override
    public void SensorDataListChanged(SCDataModel sc) {
    }

    @Override
    public void SCSensorDataModelUpdate(SCDataModel sc, SCSensorDataModel sensorData, SCSensorDataModelListener.SensorDataUpdateTypeEnum updateType) {
    }

    @Override
    public void SetpointStateChange(SCDataModel sc, int setpoint, boolean state) {
        // Setpoint numbers are zero-based. For example, an event with setpoint 1 and state true
        // sets setpoint2 to true and reports it under PROP_SP2.
        switch (setpoint) {
            case 0:
                // The old value is read before assignment so that the event can carry both the
                // previous and the new state.
                boolean old = setpoint1;
                setpoint1 = state;
                EDTPropertyChange(PROP_SP1, old, setpoint1);
                break;
            case 1:
                old = setpoint2;
                setpoint2 = state;
                EDTPropertyChange(PROP_SP2, old, setpoint2);
                break;
            case 2:
                old = setpoint3;
                setpoint3 = state;
                EDTPropertyChange(PROP_SP3, old, setpoint3);
                break;
            // Any other setpoint number is ignored, with no state change and no event.
            default:
        }
    }

    @Override
    public void SystemErrorCode(SCDataModel sc, SysUsrErrCodeEnum errorCode) {
    }

    @Override
    public void TemperatureDataListChanged(SCDataModel sc) {
    }

    @Override
    public void SCTemperatureDataModelUpdate(SCDataModel sc, SCTemperatureDataModel scTempDataModel, SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum updateType) {
    }

    @Override
    public void VoltageDataListChanged(SCDataModel sc) {
    }

    @Override
    public void SCVoltageDataModelUpdate(SCDataModel sc, SCVoltageDataModel scVoltDataModel, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum updateType) {
    }

}
