/*
 * Closes a device's communications link in the background by detaching the device's driver
 * interface and handing it to CommDriverFactory for recycling. The action is registered as its own
 * callback, so success and failure reports come back to backgroundSuccess and backgroundFail in
 * this class. setCommDevice must be called before the action runs, because doBackgroundAction
 * reads the stored device without a check.
 */
package com.telmeria.comm.ui.action;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.comm.CommDevice;
import com.telmeria.comm.CommDriverFactory;
import com.telmeria.comm.CommDriverInterface;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseCommDeviceAction extends BackgroundAction<Object> implements
        BackgroundActionCallback<Object> {

    private static final Logger logger = LoggerFactory.getLogger(
            CloseCommDeviceAction.class.getName());
    private Window parent;
    private CommDevice commDevice;

    public CloseCommDeviceAction() {
        putValue(Action.NAME, "Close Communications");
        putValue(Action.ACTION_COMMAND_KEY, "action.comm.device.close");
        putValue(Action.SHORT_DESCRIPTION, "Close the communications connection with the device.");
        setCallback(this);
    }

    public void setCommDevice(CommDevice commDevice) {
        this.commDevice = commDevice;
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {

        // get the CommDriver and clear it
        CommDriverInterface commDriverInterface = commDevice.getCommDriverInterface();
        // The device is cleared before recycling, so it no longer refers to the interface even if
        // recycling throws. When the device has no interface, clearing is the only thing that
        // happens.
        commDevice.clearCommDriverInterface();
        // close the connection
        if (commDriverInterface != null) {
            CommDriverFactory.recycleCommInterface(commDriverInterface);
        }

        return null;
    }

    @Override
    public void backgroundSuccess(Object result) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String message, Exception e) {
        setMessage("Error");
        logger.warn(message, e);
        // The failure is logged and also shown to the user as an error dialog owned by parent.
        JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
