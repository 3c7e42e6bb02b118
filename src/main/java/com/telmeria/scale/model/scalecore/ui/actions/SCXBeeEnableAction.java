/*
 * Turns the device radio on after a warning confirmation and a configuration dialog that collects
 * channel and network values. doPreAction runs both dialogs and, only when both are accepted,
 * builds an XBeeEnableAction from the chosen values. doBackgroundAction registers this class as
 * that action's listener and runs it, and backgroundSuccess reminds the user to cycle device
 * power. The editAction field links the two steps, so doBackgroundAction depends on a successful
 * doPreAction in the same run.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.lang.actions.XBeeEnableAction;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogXBeeConfiguration;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SCXBeeEnableAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener {
    
    private static final Logger logger = LoggerFactory.getLogger(SCXBeeEnableAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;
    
    /**
     * Set only by doPreAction once the configuration dialog is confirmed, and null until then.
     */
    private AbstractSCAction editAction = null;
    
    public SCXBeeEnableAction() {
        putValue(Action.NAME, "Radio On");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.xbee.enable");
        putValue(Action.SHORT_DESCRIPTION, "Enable the ScaleCore radio");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/images/TransmitRed16.png"));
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
        int selection = JOptionPane.showConfirmDialog(parent, "Are you sure you want to enable the radio?\nIncorrect configuration may result in permanent\nloss of communications.", "Caution!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        // Stops before the configuration dialog opens when the warning is not accepted.
        if(selection != JOptionPane.YES_OPTION) {
            return false;
        }
        
        JDialogXBeeConfiguration dialog = new JDialogXBeeConfiguration(parent);
        dialog.setTitle("Radio Configuration");
        dialog.setSize(260, 140);
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        
        // Status 0 means the dialog was confirmed
        if(dialog.getDialogStatus() != 0) {
            return false;
        }
        
        // Channel and network go straight from the dialog into the lower-level action; nothing
        // here checks them.
        editAction = new XBeeEnableAction(deviceController, dialog.getChannel(), dialog.getNetwork());
        
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        this.setMessage("Enabling Radio");
        
        // The listener is added right before doAction so progress messages reach update;
        // editAction already holds the user's values from doPreAction.
        editAction.addSCActionListener(this);
        editAction.doAction();
        
        return null;
    }

    @Override
    public void backgroundSuccess(Object value) {
        this.setMessage("Complete");
        // Success only means doAction returned without an exception; the message says a power
        // cycle is needed for the change.
        JOptionPane.showMessageDialog(parent, "You must cycle device power for changes to take effect.");
    }

    @Override
    public void backgroundFail(String message, Exception ex) {
        failDefault(message, ex, parent);
    }
    
    @Override
    public void update(String message) {
        // Forwards each progress message from the lower-level action to this action's status
        // message.
        this.setMessage(message);
    }
}
