/*
 * Opens a serial channel after asking the user which port and parameters to use. doPreAction shows
 * a parameter dialog seeded from the channel's current settings. On confirmation it writes the
 * choices into the channel and tells each registered UserInSerialParamsListener, and
 * doBackgroundAction then opens the channel with those settings. A cancelled dialog makes
 * doPreAction return false and leaves everything unchanged. Failures are logged and shown in an
 * error dialog by the inner callback.
 */
package com.telmeria.comm.ui.action;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.serial.SerialChannel;
import com.telmeria.comm.serial.SerialManager;
import com.telmeria.comm.ui.JDialogSerialParameters;

import java.util.HashSet;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommOpenSerialAction extends BackgroundAction<Object> implements CommDriverListener {

    private static final Logger logger = LoggerFactory.getLogger(
            CommOpenSerialAction.class.getName());
    private SerialChannel serialChannel;
    private JFrame window;
    /**
     * This is a set, so adding the same listener twice registers it once, and the order in which
     * listeners are notified is not defined.
     */
    private HashSet<UserInSerialParamsListener> listeners;
    // CALLBACK
    private BkgrndCallback bkgrndCallback;

    private class BkgrndCallback implements BackgroundActionCallback<Object> {

        @Override
        public void backgroundSuccess(Object result) {
        }

        @Override
        public void backgroundFail(String message, Exception e) {
            logger.warn(null, e);
            JOptionPane.showMessageDialog(
                    window, e.getMessage(),
                    ResourceBundle.getBundle(
                    "com/telmeria/resources/Messages").getString("label.error"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    public CommOpenSerialAction() {
        putValue(Action.NAME, ResourceBundle.getBundle(
                "com/telmeria/resources/Messages").getString("label.open"));
        putValue(Action.SHORT_DESCRIPTION, "Open the Serial Port");
        // create a background callback
        bkgrndCallback = new BkgrndCallback();
        // set the callback
        setCallback(bkgrndCallback);
        // create a listeners set
        listeners = new HashSet<UserInSerialParamsListener>();
    }

    public void setSerialChannel(SerialChannel serialChannel) {
        this.serialChannel = serialChannel;
        // Registers this action for the channel's driver events. A second call with another
        // channel leaves the first registration in place.
        this.serialChannel.addCommDriverListener(this);
        switch (this.serialChannel.getCommDriverState()) {
            case DEAD:
                break;
            case NORMAL:
                break;
        }

    }

    public void setWindow(JFrame window) {
        this.window = window;
    }

    /**
     * Needs serialChannel to be set, because the dialog is seeded from the channel's current
     * parameters and port name. Confirming without edits therefore reapplies the existing
     * settings.
     */
    @Override
    public boolean doPreAction() {
        // ask the user for serial parameters
        JDialogSerialParameters jDialogSerialParameters = new JDialogSerialParameters(
                window, true, SerialManager.getPortNames(),
                serialChannel.getSerialparams(), serialChannel.getPortname());
        jDialogSerialParameters.setTitle(ResourceBundle.getBundle(
                "com/telmeria/resources/Messages").getString("label.open"));
        // Widens the dialog by 60 pixels over its current width while keeping its height.
        jDialogSerialParameters.setSize(
                jDialogSerialParameters.getWidth() + 60, jDialogSerialParameters.getHeight());
        jDialogSerialParameters.setLocationRelativeTo(window);
        jDialogSerialParameters.setVisible(true);
        // status 0 means the user confirmed the dialog
        if (jDialogSerialParameters.getStatus() == 0) {
            // update the SerialChannel object
            serialChannel.setPortname(jDialogSerialParameters.getPortName());
            // The channel is updated before listeners are told, so a listener that reads the
            // channel already sees the new port and parameters.
            serialChannel.setSerialparams(jDialogSerialParameters.getSerialParameters());
            // let any listeners know that the user has updated the Serial Params
            for (UserInSerialParamsListener l : listeners) {
                // Each listener gets the values read again from the dialog, not from the channel.
                l.uiSerialParams(jDialogSerialParameters.getPortName(),
                        jDialogSerialParameters.getSerialParameters());
            }
            return true;
        } else {
            // Returning false leaves the channel's port and parameters untouched, and no listener
            // is notified.
            return false;
        }
    }

    /**
     * Opens the channel with whatever port and parameters doPreAction stored. An exception from
     * open propagates out of this method toward the inner callback's backgroundFail.
     */
    @Override
    public Object doBackgroundAction() throws Exception {
        // open the port
        serialChannel.open();
        // successful open of port
        return null;
    }

    /**
     * This method is called when the state of the CommDriver has changed.
     */
    @Override
    public void commDriverStateChange(CommDriverInterface source, CommDriverState oldstate,
            CommDriverState newstate) {
        switch (newstate) {
            case DEAD:
                break;
            case NORMAL:
                break;
        }
    }

    @Override
    public void commReceiveData(CommDriverInterface source, UByteString ba) {
    }

    /**
     * Add a UserInSerialParamsListener instance.
     *
     * @param uisl the UserInSerialParamsListener to add.
     */
    public void addUserInputListener(UserInSerialParamsListener uisl) {
        listeners.add(uisl);
    }

    /**
     * Remove a UserInSerialParamsListener instance.
     *
     * @param uisl the UserInSerialParamsListener to remove.
     */
    public void removeUserInputListener(UserInSerialParamsListener uisl) {
        listeners.remove(uisl);
    }
}
