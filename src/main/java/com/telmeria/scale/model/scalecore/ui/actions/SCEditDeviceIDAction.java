/*
 * Lets the user change only the device ID. It reuses the full device configuration dialog but
 * writes just one value back. doPreAction opens JDialogDeviceConfiguration on the device config
 * from the device model and, on OK, keeps the dialog's returned config in deviceCfg.
 * doBackgroundAction then passes only that config's device ID to DeviceController.setDeviceID.
 * Success sets "Complete", and failure goes to failDefault with the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDeviceConfiguration;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditDeviceIDAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    private static final Logger logger = LoggerFactory.getLogger(SCEditDeviceIDAction.class.getName());
    private DeviceController deviceController;
    private Window parent;
    /**
     * Holds the config returned by the last confirmed dialog. Only its device ID is used, so any
     * other field edited in the dialog is discarded.
     */
    private SCMdlDevice deviceCfg;

    public SCEditDeviceIDAction() {
        putValue(Action.NAME, "Edit Device ID");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.deviceid");
        putValue(Action.SHORT_DESCRIPTION, "Edit device ID");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

        // Registers this object as its own callback, so the outcome of the background write
        // arrives at the methods below.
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
        // The dialog is seeded from the current device config through deviceController, which must
        // be set before the action fires.
        JDialogDeviceConfiguration dialogCfg = new JDialogDeviceConfiguration(this.parent, deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlDevice());
        dialogCfg.setLocationRelativeTo(this.parent);
        dialogCfg.setVisible(true);
        // The status is read as soon as setVisible returns. Anything other than OK_OPTION returns
        // false and leaves deviceCfg as it was.
        if (dialogCfg.getDialogStatus() != JOptionPane.OK_OPTION) {
            return false;
        }
        deviceCfg = dialogCfg.getSCMdlDevice();
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        setMessage("Write Device ID.");
        // Writes just the device ID. For example, if the user changes the ID and other settings in
        // the dialog, only the new ID reaches the device.
        deviceController.setDeviceID(deviceCfg.getDeviceID());
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String errorMessage, Exception e) {
        // Errors are reported relative to the window set with setParent.
        failDefault(errorMessage, e, parent);

    }

}
