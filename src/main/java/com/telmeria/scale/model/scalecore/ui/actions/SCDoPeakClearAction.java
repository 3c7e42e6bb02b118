/*
 * Sends the peak hold mode command with PeakHoldOpModeEnum.CLEAR to the sensor that an
 * ActionSensorIfc reports, and is its own callback. The owner injects the device controller, the
 * sensor source and the parent window through setters. The background step throws on a negative ID
 * or a failed command status. The callbacks post "Complete" or defer to failDefault with the
 * parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.data.PeakHoldOpModeEnum;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.awt.Window;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCDoPeakClearAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoPeakClearAction.class.getName());

	/**
	 * Dereferenced in doBackgroundAction without a null check, so it must be injected before the
	 * action runs.
	 */
	private DeviceController deviceController;
	private Window parent;
	private ActionSensorIfc actionSensorIfc;

	public SCDoPeakClearAction() {
		super();
		putValue(Action.NAME, "Peak Clear");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.peakclear");
		putValue(Action.SHORT_DESCRIPTION, "Clear the peak hold value.");
		setCallback(this);
	}

	public void setActionSensorIfc(ActionSensorIfc actionSensorIfc) {
		this.actionSensorIfc = actionSensorIfc;
	}

	public void setParent(Window parent) {
		this.parent = parent;
	}

	public DeviceController getDeviceController() {
		return deviceController;
	}

	public void setDeviceController(DeviceController deviceController) {
		this.deviceController = deviceController;
	}

	public void clearDeviceController() {
		this.deviceController = null;
	}

	/**
	 * Always returns true, since this action needs no user input before the background step.
	 */
	@Override
	public boolean doPreAction() {
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		int sensorId = actionSensorIfc.getActionSensor();
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		// The message names the sensor, for example "Peak Clear 2" for sensor 2; backgroundSuccess
		// later overwrites it with "Complete".
		setMessage("Peak Clear " + sensorId);

		CommandStatusEnum status = deviceController.getSensorController()
				.CmdPeakHoldMode(sensorId, PeakHoldOpModeEnum.CLEAR).getCommandStatusEnum();
		// Only CMD_STATUS_NO_ERROR counts as success; any other status becomes the exception text
		// through toString.
		if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
			throw new Exception(status.toString());
		}

		return null;
	}

	@Override
	public void backgroundSuccess(Object result) {
		setMessage("Complete");
		return;
	}

	@Override
	public void backgroundFail(String phase, Exception e) {
		failDefault(phase, e, parent);
		return;
	}

}
