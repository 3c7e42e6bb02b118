/*
 * Closes a serial channel on a background thread when the action fires. setSerialChannel supplies
 * the channel and also subscribes this action to the channel's driver events. State changes and
 * received data arrive here but produce no effect. Failures reach the inner callback, which logs
 * them and shows the exception message in an error dialog over window. setSerialChannel must be
 * called before the action runs, since doBackgroundAction closes whatever channel is stored.
 */
package com.telmeria.comm.ui.action;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.serial.SerialChannel;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommCloseSerialAction extends BackgroundAction<Object> implements CommDriverListener {

    private static final Logger logger = LoggerFactory.getLogger(
            CommCloseSerialAction.class.getName());
    private SerialChannel serialChannel;
    private JFrame window;
    // CALLBACK
    private BkgrndCallback bkgrndCallback;

    /**
     * This callback is kept separate from the action so that only failures produce output; a
     * successful close is silent.
     */
    private class BkgrndCallback implements BackgroundActionCallback<Object> {

        @Override
        public void backgroundSuccess(Object result) {
        }

        @Override
        public void backgroundFail(String message, Exception e) {
            logger.warn(null, e);
            // The dialog text is the exception's own message, and the title comes from the
            // label.error key of the Messages bundle.
            JOptionPane.showMessageDialog(
                    window, e.getMessage(),
                    ResourceBundle.getBundle(
                    "com/telmeria/resources/Messages").getString("label.error"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    public CommCloseSerialAction() {
        putValue(Action.NAME, ResourceBundle.getBundle(
                "com/telmeria/resources/Messages").getString("label.close"));
        putValue(Action.SHORT_DESCRIPTION, "Close the Serial Port");
        // create a background callback
        bkgrndCallback = new BkgrndCallback();
        // set the callback
        setCallback(bkgrndCallback);
    }

    public void setSerialChannel(SerialChannel serialChannel) {
        this.serialChannel = serialChannel;
        // Each call registers this action as a listener on the channel passed in. A later call
        // with another channel adds a second registration without removing the first.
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

    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // close the port
        serialChannel.close();
        // successful close of port
        return null;
    }

    /**
     * This method is called when the state of the CommDriver has changed.
     */
    @Override
    public void commDriverStateChange(com.telmeria.comm.CommDriverInterface source,
            CommDriverState oldstate, CommDriverState newstate) {
        switch (newstate) {
            case DEAD:
                break;
            case NORMAL:
                break;
        }
    }

    @Override
    public void commReceiveData(com.telmeria.comm.CommDriverInterface source, UByteString ba) {
    }
}
