/*
 * Checked exception for sensor commands, carrying either a message, such as a command status name,
 * or a wrapped cause.
 */
package com.telmeria.scale.model.scalecore.device;

/**
 * Device Sensor Exception object.
 */
public class DeviceSensorException extends Exception {

    public DeviceSensorException() {
        super();
    }

    public DeviceSensorException(String message) {
        super(message);
    }

    public DeviceSensorException(Exception ex) {
        super(ex);
    }
}
