/*
 * Sends the tare clear command for the sensor that an ActionSensorIfc reports, as a
 * BackgroundAction that registers itself as its callback. Setters supply the device controller,
 * the sensor source and the parent window before use. The background step throws on a negative
 * sensor ID or on a command status other than CMD_STATUS_NO_ERROR. Success posts "Complete" and
 * failure goes to failDefault.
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

public class SCDoTareClearAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoTareClearAction.class.getName());

	private DeviceController deviceController;
	private Window parent;
	/**
	 * Must be injected before the action runs, because doBackgroundAction calls getActionSensor on
	 * it without a null check.
	 */
	private ActionSensorIfc actionSensorIfc;

	public SCDoTareClearAction() {
		super();
		putValue(Action.NAME, "Tare Clear");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.tareclear");
		putValue(Action.SHORT_DESCRIPTION, "Remove any Tare weight from sensor.");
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
		int sensorId = actionSensorIfc.getActionSensor();
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		// The progress text carries the ID, for example "Tare Clear 4" for sensor 4.
		setMessage("Tare Clear " + sensorId);

		CommandStatusEnum status = deviceController.getSensorController().CmdTareClearSensor(sensorId)
				.getCommandStatusEnum();
		// A non-success status is turned into an exception whose message is the status's toString.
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
		// Passes parent as the owner window for failure reporting; parent stays null unless
		// setParent was called.
		failDefault(phase, e, parent);
		return;
	}

}
