/*
 * Re-reads the device configuration through the DeviceController in a background step. doPreAction
 * allows every run, since there is nothing to confirm or choose first. No callback is set here, so
 * this class defines no success or failure handling of its own.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;

import javax.swing.Action;

public class SCReadDeviceAction extends BackgroundAction<Object> {

//////////////////////////////////////////////////////////////////////////////
// Members
//////////////////////////////////////////////////////////////////////////////
    private DeviceController deviceController;

//////////////////////////////////////////////////////////////////////////////
// Action
//////////////////////////////////////////////////////////////////////////////

    public SCReadDeviceAction() {
        super();

	// initialize action values
        putValue(Action.NAME, "Read Device");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.readdevice");
        putValue(Action.SHORT_DESCRIPTION, "Read the SC Device Configuration");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

    }

	public DeviceController getDeviceController() {
		return deviceController;
	}

	public void setDeviceController(DeviceController deviceController) {
		this.deviceController = deviceController;
	}

	public void clearDeviceController() {
		this.deviceController=null;
	}
	
    @Override
    public boolean doPreAction() {
        // Always true: no input is needed before reading.
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
    // With no controller set, the background step does nothing and still returns null, so firing
    // the action before a controller is set has no effect.
    if (deviceController != null)
        deviceController.readDevice();
        return null;
    }
    
}
