/*
 * Lists the callbacks a sensor makes to its observers: state transitions with old and new values,
 * configuration changes, and live data updates. Each call passes the sensor itself, so one
 * listener can serve several sensors.
 */
package com.telmeria.scale.model.scalecore.device;

public interface DeviceSensorListener {

    public void DeviceStateChange(DeviceSensorInterface dsi, SCDeviceState oldState, SCDeviceState newState);

    public void SensorStateChange(DeviceSensorInterface dsi, SCSensorState oldState, SCSensorState newState);

    public void StandardModeCfgUpdate(DeviceSensorInterface dsi);

    public void BargraphCfgUpdate(DeviceSensorInterface dsi);

    public void SensorCfgUpdate(DeviceSensorInterface dsi);

    public void CalibrationUpdate(DeviceSensorInterface dsi);

    public void UpdateADC(DeviceSensorInterface dsi);

    public void UpdateWeight(DeviceSensorInterface dsi);

    public void UpdateTotals(DeviceSensorInterface dsi);

    public void UpdateStatistics(DeviceSensorInterface dsi);
}
