/*
 * Sends the net/gross command to the sensor that an ActionSensorIfc reports, as a BackgroundAction
 * that also serves as its own callback. Setters inject the device controller, the sensor source
 * and the parent window before use. doBackgroundAction throws on a negative sensor ID or on a
 * non-success command status. The callbacks either post "Complete" or pass the failure to
 * failDefault.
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

public class SCDoNetGrossAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoNetGrossAction.class.getName());

	/**
	 * Must be set before doBackgroundAction runs, because it is dereferenced there without a
	 * check; clearDeviceController resets it to null.
	 */
	private DeviceController deviceController;
	private Window parent;
	private ActionSensorIfc actionSensorIfc;

	public SCDoNetGrossAction() {
		super();
		putValue(Action.NAME, "Net/Gross");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.netgross");
		putValue(Action.SHORT_DESCRIPTION, "Toggle between Net and Gross weigh mode.");
		// Makes this object the callback, so backgroundSuccess and backgroundFail below receive
		// the outcome of the background step.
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
		// A negative ID stops the action before any command is sent; for example, -1 gives the
		// message "Invalid sensor ID: -1".
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		setMessage("Toggle Net/Gross " + sensorId);

		CommandStatusEnum status = deviceController.getSensorController().CmdNetGrossSensor(sensorId)
				.getCommandStatusEnum();
		// Any status other than CMD_STATUS_NO_ERROR is thrown, with the status's toString as the
		// message.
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
