/*
 * Two values marking a device as online or offline.
 */
package com.telmeria.scale.model.scalecore.device;

public enum SCDeviceState {ONLINE, OFFLINE}
