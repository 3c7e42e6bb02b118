/*
 * Callbacks through which SCDataModel reports membership changes for each sensor list, forwarded
 * updates of single child models, setpoint trip changes and system error code changes. Every
 * callback receives the firing SCDataModel as source, and implementations must supply all eight.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;

public interface SCDataModelListener {
    
    public void SensorDataListChanged(SCDataModel source);
    
    public void SCSensorDataModelUpdate(SCDataModel source, SCSensorDataModel sensorDataModel, SCSensorDataModelListener.SensorDataUpdateTypeEnum sdute);

    public void TemperatureDataListChanged(SCDataModel source);
    
    public void SCTemperatureDataModelUpdate(SCDataModel source, SCTemperatureDataModel temperatureDataModel, SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum tdute);

    public void VoltageDataListChanged(SCDataModel source);
    
    public void SCVoltageDataModelUpdate(SCDataModel source, SCVoltageDataModel voltageDataModel, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum vdute);

    public void SetpointStateChange(SCDataModel source, int setpoint, boolean state);
    
    public void SystemErrorCode(SCDataModel source, SysUsrErrCodeEnum sysErrorCode);
}
