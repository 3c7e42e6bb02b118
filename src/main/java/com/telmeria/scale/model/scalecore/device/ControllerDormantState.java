/*
 * Idle controller state for a down link: entering it stops the packet multiplexer and marks the
 * device model disconnected. It moves the controller to SEARCHING once the comm driver reports
 * NORMAL.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverState;
import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ControllerDormantState extends AbstractControllerState {

    private static final Logger logger = LoggerFactory.getLogger(ControllerDormantState.class.getName());

    public ControllerDormantState(DeviceController c) {
	super(c);
    }

    @Override
    public void stateKill() {
	isActive = false;

    }

    @Override
    public void stateInit() {
	isActive = true;
	// On moving to Dormant we disconnect the device
	if (null != controller.pktMux) {
	    controller.pktMux.Stop();
	}
	controller.getDeviceModel().setStateDisconnected();
    }

    @Override
    public void stateRun() {
	// Both conditions must hold, a running controller and a NORMAL driver; otherwise the state
	// waits for handleCDIStateChange.
	if (controller.isRunning() && controller.cdi.getCommDriverState() == CommDriverState.NORMAL) {
	    try {
		if (isActive) {
		    controller.setCurrent(DeviceController.CtrlrState.SEARCHING, "DORM-START");
		}
	    } catch (DeviceCtrlrStateException e) {
		logger.error(controller.deviceName, e);
	    }
	}

    }

    @Override
    public void handleCommFail() {
	// We are already there

    }

    @Override
    public void handleCDIStateChange(CommDriverState newState) {
	switch (newState) {
	case NORMAL:
	    try {
		if (isActive) {
		    controller.setCurrent(DeviceController.CtrlrState.SEARCHING, "DORM-handleCDI");
		}
	    } catch (DeviceCtrlrStateException e) {
		logger.error(controller.deviceName, e);
	    } catch (Exception e) {
		logger.error(controller.deviceName, e);
	    }
	    break;
	// Other driver states leave the controller dormant.
	default:
	    break;
	}

    }

    @Override
    public void handleWriteDevice(DeviceProfile devProf) throws DeviceCtrlrStateException {
	// Reads and writes are refused while disconnected.
	throw new DeviceCtrlrStateException();

    }

    @Override
    public void handleReadDevice() throws DeviceCtrlrStateException {
	throw new DeviceCtrlrStateException();

    }

}
