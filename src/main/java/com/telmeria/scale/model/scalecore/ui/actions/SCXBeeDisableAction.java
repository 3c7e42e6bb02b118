/*
 * Turns the device radio off after a warning confirmation and hands the device work to an
 * XBeeDisableAction. doPreAction asks the user to confirm. doBackgroundAction builds the
 * lower-level action, registers this class as its listener so progress messages arrive through
 * update, and runs it. backgroundSuccess then tells the user that device power must be cycled. A
 * device controller must be set before the action runs.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.lang.actions.XBeeDisableAction;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SCXBeeDisableAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener {
    
    private static final Logger logger = LoggerFactory.getLogger(SCXBeeDisableAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;
    
    /**
     * Replaced with a new XBeeDisableAction on each background run, so the listener is always
     * registered on a fresh object.
     */
    private AbstractSCAction editAction = null;
    
    public SCXBeeDisableAction() {
        putValue(Action.NAME, "Radio Off");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.xbee.disable");
        putValue(Action.SHORT_DESCRIPTION, "Disable the ScaleCore radio");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/images/TransmitBlue16.png"));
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
        int selection = JOptionPane.showConfirmDialog(parent, "Are you sure you want to disable the radio?\nIncorrect configuration may result in permanent\nloss of communications.", "Caution!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        // Any answer other than Yes, including closing the dialog, cancels the action.
        return (selection == JOptionPane.YES_OPTION);
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        this.setMessage("Disabling Radio");
        
        // Built here rather than in doPreAction because no user input is needed; the listener is
        // added before doAction so progress messages reach update.
        editAction = new XBeeDisableAction(deviceController);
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
