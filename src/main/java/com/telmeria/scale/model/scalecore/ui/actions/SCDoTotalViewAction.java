/*
 * Calls the device controller's UpdateTotalStats for the sensor that an ActionSensorIfc reports,
 * as a BackgroundAction that is its own callback. Unlike the command-sending actions, it checks no
 * command status and sets no progress text before the call. A negative ID, or an exception from
 * the call, ends in failDefault; otherwise "Complete" is posted.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.device.DeviceController;

import java.awt.Window;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCDoTotalViewAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoTotalViewAction.class.getName());

	private DeviceController deviceController;
	private Window parent;
	/**
	 * Supplies the sensor ID on each run; it must be injected before the action runs.
	 */
	private ActionSensorIfc actionSensorIfc;

	public SCDoTotalViewAction() {
		super();
		putValue(Action.NAME, "Total View");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.totalview");
		putValue(Action.SHORT_DESCRIPTION, "Display/Refresh total and statistics accumulation.");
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
		// Negative IDs are refused before the controller is touched; for example, -2 throws
		// "Invalid sensor ID: -2".
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		// No status is inspected, so success here means only that UpdateTotalStats returned
		// without throwing.
		deviceController.UpdateTotalStats(sensorId);

		return null;
	}

	@Override
	public void backgroundSuccess(Object result) {
		// This is the only progress message this action posts.
		setMessage("Complete");
		return;
	}

	@Override
	public void backgroundFail(String phase, Exception e) {
		failDefault(phase, e, parent);
		return;
	}

}
