/*
 * Sends the tare command for the sensor that an ActionSensorIfc reports, running it as a
 * BackgroundAction that is also its own callback. The device controller, the sensor source and the
 * parent window are injected by setters. The background step throws on a negative ID or on any
 * non-success status. The callbacks post "Complete" or delegate the failure to failDefault with
 * the parent window.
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

public class SCDoTareAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoTareAction.class.getName());

	private DeviceController deviceController;
	private Window parent;
	/**
	 * Queried on every run, so one instance can act on different sensors over time.
	 */
	private ActionSensorIfc actionSensorIfc;

	public SCDoTareAction() {
		super();
		putValue(Action.NAME, "Tare");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.tare");
		putValue(Action.SHORT_DESCRIPTION, "Tare the sensor reading");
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

	@Override
	public boolean doPreAction() {
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		// A negative value is rejected on the next line; for example, -1 becomes "Invalid sensor
		// ID: -1" and no command is sent.
		int sensorId = actionSensorIfc.getActionSensor();
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		setMessage("Tare " + sensorId);

		// The status comes from the command result's getCommandStatusEnum; only
		// CMD_STATUS_NO_ERROR lets the method reach its null return.
		CommandStatusEnum status = deviceController.getSensorController().CmdTareSensor(sensorId)
				.getCommandStatusEnum();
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
