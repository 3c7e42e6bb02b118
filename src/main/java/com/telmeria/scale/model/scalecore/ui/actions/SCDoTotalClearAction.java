/*
 * Sends the total clear command for the sensor that an ActionSensorIfc reports, as a
 * BackgroundAction that also acts as its own callback. Setters inject the device controller, the
 * sensor source and the parent window before the action runs. doBackgroundAction throws on a
 * negative ID or on a command status other than CMD_STATUS_NO_ERROR. The callbacks then post
 * "Complete" or call failDefault.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.awt.Window;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCDoTotalClearAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoTotalClearAction.class.getName());

	/**
	 * Dereferenced without a check in doBackgroundAction, so it must be non-null whenever the
	 * action runs.
	 */
	private DeviceController deviceController;
	private Window parent;
	private ActionSensorIfc actionSensorIfc;

	public SCDoTotalClearAction() {
		super();
		putValue(Action.NAME, "Total Clear");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.totalclear");
		putValue(Action.SHORT_DESCRIPTION, "Clear all weight from total accumulation.");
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

	/**
	 * Drops the controller reference; the action needs a new setDeviceController call before it
	 * runs again.
	 */
	public void clearDeviceController() {
		this.deviceController = null;
	}

	@Override
	public boolean doPreAction() {
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		int sensorId = actionSensorIfc.getActionSensor();
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		// The message names the sensor, for example "Clear Total 0" for sensor 0.
		setMessage("Clear Total " + sensorId);

		CommandStatusEnum status = deviceController.getSensorController().CmdTotalClear(sensorId)
				.getCommandStatusEnum();
		// A failed command surfaces as an exception carrying the status's toString.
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
