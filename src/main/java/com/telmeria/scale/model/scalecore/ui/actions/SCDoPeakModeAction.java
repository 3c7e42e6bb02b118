/*
 * Toggles peak hold on one sensor. It reads whether the device model records that sensor as being
 * in peak mode, then sends the peak hold mode command with DISABLED if it is and ENABLED if it is
 * not. The sensor comes from an ActionSensorIfc, and the device controller and parent window are
 * injected by setters. The object is its own callback, posting "Complete" on success or passing
 * the failure to failDefault.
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

public class SCDoPeakModeAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoPeakModeAction.class.getName());

	private DeviceController deviceController;
	private Window parent;
	/**
	 * Queried on every run, so the target sensor can change between invocations without rebuilding
	 * the action.
	 */
	private ActionSensorIfc actionSensorIfc;

	public SCDoPeakModeAction() {
		super();
		putValue(Action.NAME, "Peak Mode");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.peakmode");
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
		// Rejected before the model lookup below, which uses the ID directly; for example, -3
		// throws "Invalid sensor ID: -3".
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		CommandStatusEnum status;
		// getSensorData must return data for this ID, since isPeakMode is called on it directly;
		// the check above covers only negative IDs.
		boolean imPeaking = deviceController.getDeviceModel().getScDataModel().getSensorData(sensorId).isPeakMode();
		if (!imPeaking) {
			/* Enable peak mode */
			setMessage("Peak Enable " + sensorId);
			status = deviceController.getSensorController()
					.CmdPeakHoldMode(sensorId, PeakHoldOpModeEnum.ENABLED).getCommandStatusEnum();
			// Either branch throws with the status text unless the command reports
			// CMD_STATUS_NO_ERROR, so a rejected toggle does not fall through to the null return.
			if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
				throw new Exception(status.toString());
			}
		} else {
			/* Disable peak mode */
			setMessage("Peak Disable " + sensorId);
			status = deviceController.getSensorController()
					.CmdPeakHoldMode(sensorId, PeakHoldOpModeEnum.DISABLED).getCommandStatusEnum();
			if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
				throw new Exception(status.toString());
			}
		}

		// Returns null because backgroundSuccess ignores its result argument.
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
