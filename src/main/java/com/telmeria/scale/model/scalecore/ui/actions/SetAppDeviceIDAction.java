/*
 * Lets the user enter a new integer Application ID and applies it through the device controller.
 * doPreAction prompts with the current ID prefilled, then parses the reply into newAppID or
 * rejects it. doBackgroundAction passes that stored value to setAppDeviceID, and backgroundSuccess
 * only updates the status message. A device controller must be set before the action runs, since
 * the prompt reads the current ID from it.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.device.DeviceController;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SetAppDeviceIDAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    
    private static final Logger logger = LoggerFactory.getLogger(SetAppDeviceIDAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;
    
    /**
     * Parsed ID carried from doPreAction to doBackgroundAction; it is replaced only when parsing
     * succeeds.
     */
    private DeviceID newAppID;
    
    public SetAppDeviceIDAction() {
        putValue(Action.NAME, "App ID");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.appID");
        putValue(Action.SHORT_DESCRIPTION, "Set this application Device ID.");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        this.setCallback(this);
    }
    
    public void setParent(Window window) {
        this.parent = window;
    }
    
    public DeviceController getDeviceController() {
        return this.deviceController;
    }
    
    public void setDeviceController(DeviceController deviceController) {
        this.deviceController = deviceController;
    }
    
    public void clearDeviceController() {
        this.deviceController = null;
    }
    
    @Override
    public boolean doPreAction() {
        // Cancelling the prompt returns null and stops the action without any message.
        String response = JOptionPane.showInputDialog(parent, "Enter new Application ID", this.deviceController.getAppDeviceID().getValue());
        if(response == null) return false;
        try {
            // Integer.parseInt accepts only an optional sign and decimal digits, so 42 becomes
            // DeviceID 42, while 12a, a blank entry, a leading space or a value beyond the int
            // range ends in the catch.
            this.newAppID = new DeviceID(Integer.parseInt(response));
        } catch(NumberFormatException e) {
            JOptionPane.showMessageDialog(parent, "Invalid number format.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        this.setMessage("Setting App ID");
        // Applies the value stored by doPreAction.
        this.deviceController.setAppDeviceID(newAppID);
        return null;
    }

    @Override
    public void backgroundSuccess(Object value) {
        // No dialog is shown on success; only the status message changes.
        this.setMessage("Complete");
    }

    @Override
    public void backgroundFail(String message, Exception ex) {
        failDefault(message, ex, parent);
    }
}
