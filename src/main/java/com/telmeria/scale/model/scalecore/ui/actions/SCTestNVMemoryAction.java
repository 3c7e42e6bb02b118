/*
 * Asks the device to run its NV memory check and reports the returned command status in a message
 * box. doPreAction always proceeds, and doBackgroundAction sends a MemoryCheck request through the
 * TestController and returns the reply packet. backgroundSuccess then picks the dialog style from
 * that packet's status. A device controller must be set before the action runs.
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

@SuppressWarnings("serial")
public class SCTestNVMemoryAction extends BackgroundAction<WaiFaiAPIPacket00> implements BackgroundActionCallback<WaiFaiAPIPacket00> {
    
    private static final Logger logger = LoggerFactory.getLogger(SCTestNVMemoryAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;
    
    public SCTestNVMemoryAction() {
        putValue(Action.NAME, "Test Memory");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.testnvmemory");
        putValue(Action.SHORT_DESCRIPTION, "Test SC Device NV memory");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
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
        // No confirmation is asked; the check starts straight away.
        return true;
    }

    @Override
    public WaiFaiAPIPacket00 doBackgroundAction() throws Exception {
        this.setMessage("Initiating Test...");
        // The argument is passed exactly as given; the reply packet becomes the value received by
        // backgroundSuccess, which also handles a null reply.
        return this.deviceController.getTestController().MemoryCheck("0199");
    }

    @Override
    public void backgroundSuccess(WaiFaiAPIPacket00 value) {
        // A null reply sets the status to Error rather than Complete and shows No response with
        // the error icon.
        if(value != null) {
            this.setMessage("Complete");
            // Only CMD_STATUS_NO_ERROR gets a plain dialog; any other status shows the same enum
            // text with the error icon.
            if(value.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                JOptionPane.showMessageDialog(parent, value.getCommandStatusEnum().toString(), "Memory Test Result", JOptionPane.PLAIN_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(parent, value.getCommandStatusEnum().toString(), "Memory Test Result", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            this.setMessage("Error");
            JOptionPane.showMessageDialog(parent, "No response", "Memory Test Result", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public void backgroundFail(String message, Exception ex) {
        // Failures go to the inherited failDefault with the parent window as owner.
        failDefault(message, ex, parent);
    }
}
