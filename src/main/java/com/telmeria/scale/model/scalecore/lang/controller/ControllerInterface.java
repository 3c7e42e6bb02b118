/*
 * Getters and setters for the source and destination device addresses that a controller uses when
 * building packets.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.DeviceID;

public interface ControllerInterface {
    public DeviceID getDestination();
    public void setDestination(DeviceID destination);
    public DeviceID getSource();
    public void setSource(DeviceID source);
}
