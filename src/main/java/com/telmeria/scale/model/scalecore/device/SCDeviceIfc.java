package com.telmeria.scale.model.scalecore.device;

/**
 * This is the interface definition of a Scale Device.
 * Every device must implement this interface to have its device name, device controller accessible.
 */
public interface SCDeviceIfc {
	/**
	 * Returns the device's name.
	 */
	public String getDeviceName();
	
	/**
	 * Returns the device's controller.
	 */
	public DeviceController getDeviceController();
}
