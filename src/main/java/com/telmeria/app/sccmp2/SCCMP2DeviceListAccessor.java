/*
 * Presents the one device controller as the device list used by profile actions. The controller
 * must be injected through setDeviceController before use.
 */
package com.telmeria.app.sccmp2;

import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;

import java.util.ArrayList;
import java.util.List;

public class SCCMP2DeviceListAccessor implements ProfileActionsDeviceListAccessor {

	
	private DeviceController deviceController;
	
	public void setDeviceController(DeviceController dc) {
		deviceController = dc;
	}
	
	@Override
	public List<SCDeviceIfc> getScaleCoreDevices() {
		// A fresh list is built on each call, so callers may modify it without affecting later
		// results.
		List<SCDeviceIfc> devices = new ArrayList<>();
		devices.add(deviceController);
		return devices;
	}

}
