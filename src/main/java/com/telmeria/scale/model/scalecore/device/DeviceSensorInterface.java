/*
 * Defines the contract for one sensor: listener registration, device and sensor state,
 * configuration values, live readings and statistics, and commands that report failure by throwing
 * DeviceSensorException. DeviceSensor implements it on top of a device controller. Listener
 * callbacks receive the sensor as this interface, so observers depend only on this contract.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.scale.model.scalecore.data.Countby;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;

/**
 * Device Sensor interface defines how interaction with a sensor occurs.
 *
 * Device Sensor objects provide an interface to interact with a device.
 */
public interface DeviceSensorInterface {

    void addDeviceSensorListener(DeviceSensorListener listener);

    void removeDeviceSensorListener(DeviceSensorListener listener);

    int getSensorID();

    /**
     * These getters return the latest state, and each transition is also pushed to listeners
     * through DeviceStateChange and SensorStateChange.
     */
    SCDeviceState getDeviceState();

    SCSensorState getSensorState();

    boolean isBargraphActive();

    SensorTypeEnum getSensorType();

    String getSensorName();

    String getMathExpression();

    StandardModeBF.StdMode getStandardMode();

    double getDisplayCapacity();

    Countby getDisplayCountby();

    SensorUnitEnum getDisplayUnits();

    int getADCCount();

    double getGrossWeight();

    int getLitSegments();

    double getNetWeight();

    SCSensorDataModel.SensorStatus getSensorStatus();

    double getStatMaxTtl();

    double getStatMinTtl();

    int getStatNumTtl();

    double getStatSumSqr();

    double getStatTotal();

    double getTareWeight();

    SensorUnitEnum getUnits();

    double getValue();

    boolean isCoz();

    boolean isMotion();

    boolean isNetMode();

    /**
     * DeviceSensor throws when the sensor is not AVAILABLE or when the command status is not
     * CMD_STATUS_NO_ERROR.
     */
    void cmdZero() throws DeviceSensorException;

    void cmdZeroReturn() throws DeviceSensorException;

    void cmdUnitsSelect(SensorUnitEnum sue) throws DeviceSensorException;

    void cmdTare() throws DeviceSensorException;

    void cmdTareClear() throws DeviceSensorException;

    void cmdNetGross() throws DeviceSensorException;

    void cmdTotal() throws DeviceSensorException;

    void cmdTotalClear() throws DeviceSensorException;

}
