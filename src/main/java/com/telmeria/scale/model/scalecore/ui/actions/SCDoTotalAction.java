/*
 * Sends the total command for the sensor that an ActionSensorIfc reports, running it as a
 * BackgroundAction that is its own callback. The device controller, the sensor source and the
 * parent window come in through setters. The background step throws when the ID is negative or the
 * command status is not CMD_STATUS_NO_ERROR. The callbacks post "Complete" or hand the failure to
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

public class SCDoTotalAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoTotalAction.class.getName());

	private DeviceController deviceController;
	private Window parent;
	/**
	 * Read once per run to pick the sensor; it must be set before the action runs.
	 */
	private ActionSensorIfc actionSensorIfc;

	public SCDoTotalAction() {
		super();
		putValue(Action.NAME, "Total");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.total");
		putValue(Action.SHORT_DESCRIPTION, "Add weight to total accumulation");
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

		// Shows which sensor is being totalled, for example "Total 1".
		setMessage("Total " + sensorId);

		// Only CMD_STATUS_NO_ERROR is success; any other status is thrown with its toString as the
		// message, and the null return is never reached.
		CommandStatusEnum status = deviceController.getSensorController().CmdTotal(sensorId)
				.getCommandStatusEnum();
		if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
			throw new Exception(status.toString());
		}

		return null;
	}

	@Override
	public void backgroundSuccess(Object result) {
		// Overwrites the progress text set in doBackgroundAction; the result argument is ignored.
		setMessage("Complete");
		return;
	}

	@Override
	public void backgroundFail(String phase, Exception e) {
		failDefault(phase, e, parent);
		return;
	}

}
