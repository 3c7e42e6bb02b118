/*
 * Lets the user edit the device-level configuration and writes it to the device. doPreAction opens
 * JDialogDeviceConfiguration on the device config from the device model. On OK, it wraps the
 * dialog's result in an EditDeviceCfgAction. doBackgroundAction registers this object as listener
 * and runs that action, with progress relayed through update. On success it sets "Complete" and
 * also shows a plain message dialog reminding the user to run a self test. On failure the error
 * goes to failDefault with the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditDeviceCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDeviceConfiguration;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditDeviceAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener {
    private static final Logger logger = LoggerFactory.getLogger(SCEditDeviceAction.class.getName());
    private DeviceController deviceController;
    /**
     * Assigned only when the user confirms in doPreAction, and used without a null check in
     * doBackgroundAction.
     */
    private AbstractSCAction editAction = null;


    private Window parent;

    public SCEditDeviceAction() {
        putValue(Action.NAME, "Edit Device");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.device");
        putValue(Action.SHORT_DESCRIPTION, "Edit device configuration settings");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

        // Makes this object the callback for its own background result, which routes success and
        // failure to the methods below.
        setCallback(this);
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
        // Reads the current device config through deviceController, so setDeviceController must
        // have been called before the action fires.
        JDialogDeviceConfiguration dialogCfg = new JDialogDeviceConfiguration(this.parent, deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlDevice());
        dialogCfg.setLocationRelativeTo(this.parent);
        dialogCfg.setVisible(true);
        // The dialog status is read once setVisible returns. Any result other than OK_OPTION ends
        // the action with editAction unchanged.
        if (dialogCfg.getDialogStatus() != JOptionPane.OK_OPTION) {
            return false;
        }
        // The whole device config returned by the dialog is sent, not just selected fields.
        editAction = new EditDeviceCfgAction(dialogCfg.getSCMdlDevice(), deviceController);
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // The listener is added before doAction so progress messages from the edit reach update.
        editAction.addSCActionListener(this);
        editAction.doAction();
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        setMessage("Complete");
        // After the status text is set, the success path also pops up an informational message
        // tied to the parent window.
        JOptionPane.showMessageDialog(parent, "If using remote HD display with DSC, please run a self test\n to finish applying configuration changes.", "Complete", JOptionPane.PLAIN_MESSAGE);
    }

    @Override
    public void backgroundFail(String errorMessage, Exception e) {
        // Error reporting is placed relative to the window set with setParent.
        failDefault(errorMessage, e, parent);

    }

    /**
     * Progress messages from the edit action are forwarded unchanged as this action's status text.
     */
    @Override
    public void update(String message) {
        setMessage(message);
    }

}
