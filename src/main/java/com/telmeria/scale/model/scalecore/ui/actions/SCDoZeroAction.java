/*
 * Sends the zero command for the sensor that an ActionSensorIfc reports, as a BackgroundAction
 * that registers itself as its callback. The device controller, the sensor source and the parent
 * window are injected by setters before use. The background step throws on a negative ID or on any
 * status other than CMD_STATUS_NO_ERROR. The callbacks post "Complete" or delegate the failure to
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

public class SCDoZeroAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoZeroAction.class.getName());

	/**
	 * Must be non-null when the action runs; clearDeviceController resets it to null.
	 */
	private DeviceController deviceController;
	private Window parent;
	private ActionSensorIfc actionSensorIfc;

	public SCDoZeroAction() {
		super();
		putValue(Action.NAME, "Zero");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.zero");
		putValue(Action.SHORT_DESCRIPTION, "Zero the sensor reading");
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

		// Progress text names the sensor, for example "Zero Sensor 3".
		setMessage("Zero Sensor " + sensorId);

		CommandStatusEnum status = deviceController.getSensorController().CmdZeroSensor(sensorId)
				.getCommandStatusEnum();
		// The status's toString becomes the exception message, so failDefault receives the
		// device's status name.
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
		// Uses parent as the owner window for reporting; it is null unless setParent was called.
		failDefault(phase, e, parent);
		return;
	}

}
