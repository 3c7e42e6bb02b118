/*
 * Sends a zero-return command for one sensor from a background task. The sensor number comes from
 * the ActionSensorIfc given to setActionSensorIfc. The command goes through the sensor controller
 * of the DeviceController given to setDeviceController, so both must be set before the action
 * fires. The object registers itself as its own callback. A negative sensor number or any command
 * status other than no-error becomes an exception, which backgroundFail reports. Success only sets
 * the status message.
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

public class SCDoZeroReturnAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    private static final Logger logger = LoggerFactory.getLogger(SCDoZeroReturnAction.class.getName());
    /**
     * Must be set before doBackgroundAction runs, because the zero-return command is sent through
     * its sensor controller. clearDeviceController sets it back to null.
     */
    private DeviceController deviceController;

    private Window parent;
    private ActionSensorIfc actionSensorIfc;

    public SCDoZeroReturnAction() {
        putValue(Action.NAME, "Zero Return");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.do.zeroreturn");
        putValue(Action.SHORT_DESCRIPTION, "Return zero to last value");

        // Registers this object as its own callback, so backgroundSuccess and backgroundFail below
        // receive the outcome of doBackgroundAction.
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
     * Returns true unconditionally, because this action asks for no input or confirmation before
     * the background step.
     */
    @Override
    public boolean doPreAction() {

        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {

        int sensor = actionSensorIfc.getActionSensor();
        // Negative numbers are rejected before any command is sent. For example, -1 fails with the
        // message "Invalid sensor ID: -1".
        if (sensor < 0) {
            throw new Exception("Invalid sensor ID: " + sensor);
        }
        setMessage("Zero Return " + sensor);
        CommandStatusEnum statusEnum = deviceController.getSensorController().CmdZeroReturnSensor(sensor).getCommandStatusEnum();
        // Any status other than CMD_STATUS_NO_ERROR is thrown as an exception whose message is the
        // status name, so the failure path reports what the device answered.
        if (statusEnum != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(statusEnum.toString());
        }


        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String errorMessage, Exception e) {
        // The parent window is passed so the error report is shown against the window set with
        // setParent.
        failDefault(errorMessage, e, parent);

    }
}
