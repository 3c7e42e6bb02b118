/*
 * Lets the user pick a load cell unit in a dialog, then sends the units select command with that
 * choice for the sensor that an ActionSensorIfc reports. doPreAction shows the dialog and stores
 * the choice in the unit field, and doBackgroundAction reads it, so the pre-action step has to run
 * first. Setters inject the device controller, the sensor source and the parent window. The object
 * is its own callback.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCDoUnitsAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private final static Logger logger = LoggerFactory.getLogger(SCDoUnitsAction.class.getName());

	private DeviceController deviceController;
	private Window parent;
	private ActionSensorIfc actionSensorIfc;

	/**
	 * Written by doPreAction and read by doBackgroundAction; it is null before the first dialog
	 * and after a cancelled one.
	 */
	private SensorUnitEnum unit;

	public SCDoUnitsAction() {
		super();
		putValue(Action.NAME, "Units");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.units");
		putValue(Action.SHORT_DESCRIPTION, "Select sensor unit of measure.");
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

		// Ask the user for the unit; cancelling the dialog aborts the action
		SensorUnitEnum[] valueArray = SensorUnitEnum.getLoadCellUnits();
		// showInputDialog returns the chosen array element, or null on cancel. The first unit is
		// preselected, so getLoadCellUnits must return a non-empty array. The dialog is centred on
		// parent, or on a default frame when parent is null.
		unit = (SensorUnitEnum) JOptionPane.showInputDialog(parent, "Select sensor units", "Units Select", JOptionPane.PLAIN_MESSAGE,
		        null, valueArray, // possibilities
		        valueArray[0]); // initial selection value
		if (unit == null) {
			return false;
		}

		// Reached only with a non-null unit, so the background step always has a choice to send.
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		int sensorId = actionSensorIfc.getActionSensor();
		if (sensorId < 0)
			throw new Exception("Invalid sensor ID: " + sensorId);

		setMessage("Units Select " + sensorId);

		// Sends the unit captured by the dialog; the sensor ID is checked only for being
		// non-negative.
		CommandStatusEnum status = deviceController.getSensorController().CmdUnitsSelect(sensorId, unit)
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
