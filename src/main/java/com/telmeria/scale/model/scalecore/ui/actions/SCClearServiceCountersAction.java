/*
 * Asks for a password behind a caution about lifting-equipment fatigue, then sends a
 * clear-service-counters command through the device controller's test controller. doPreAction
 * stores the typed text in pwd, and doBackgroundAction passes it unchanged to
 * ClearServiceCounters. A CMD_STATUS_NO_ERROR reply ends with a Complete message; any other status
 * is thrown as an exception carrying the status name, and the failure handler passes it on with
 * the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCClearServiceCountersAction extends BackgroundAction<WaiFaiAPIPacket00> implements BackgroundActionCallback<WaiFaiAPIPacket00>{
    private static final Logger logger = LoggerFactory.getLogger(SCClearServiceCountersAction.class.getName());

    private DeviceController deviceController;
    /**
     * Text typed in the warning dialog, kept between doPreAction and doBackgroundAction; null when
     * the dialog is cancelled.
     */
    private String pwd;
    private Window parent;

    public SCClearServiceCountersAction(){
        super();
        this.putValue(NAME, "Clear Service Counters");
        this.putValue(ACTION_COMMAND_KEY, "action.sc.reset.servicecounters");
        this.putValue(SHORT_DESCRIPTION, "Reset the SC service counters to 0.");

        this.putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        this.putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

        this.setCallback(this);
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public DeviceController getDeviceController() {
        return deviceController;
    }

    /**
     * Must be set before the background step runs, which dereferences it without a null check.
     */
    public void setDeviceController(DeviceController deviceController) {
        this.deviceController = deviceController;
    }

    public void clearDeviceController(){
        this.deviceController = null;
    }

    @Override
    public boolean doPreAction() {
        // The typed text is not checked here. Only a cancel, which returns null, makes doPreAction
        // return false.
        pwd = JOptionPane.showInputDialog(
                parent,
                "CAUTION! Service counters are an indication of lifting equipment fatigue.\nLifting equipment should be evaluated for fatigue when service counters exceed thresholds\nand lifting operations should be reviewed for safety.",
                "Service Counters Reset",
                JOptionPane.WARNING_MESSAGE);
        return pwd != null;
    }

    @Override
    public WaiFaiAPIPacket00 doBackgroundAction() throws Exception {
        setMessage("Clearing service counters.");
        // The device judges the password; this code only compares the returned command status.
        CommandStatusEnum commandStatusEnum = deviceController.getTestController().ClearServiceCounters(pwd).getCommandStatusEnum();
        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR){
            // No result object is needed on success, so null is returned.
            return null;
        }
        // Any status other than CMD_STATUS_NO_ERROR becomes an exception whose message is the
        // status name.
        throw new Exception(commandStatusEnum.toString());
    }

    @Override
    public void backgroundSuccess(WaiFaiAPIPacket00 result) {

        setMessage("Complete");

    }

    @Override
    public void backgroundFail(String message, Exception ex) {
        failDefault(message,ex,parent);
    }
}
