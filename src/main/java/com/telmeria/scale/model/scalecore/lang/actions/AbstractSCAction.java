/*
 * Base class for device configuration actions. Each subclass holds a DeviceController, implements
 * doAction as a fixed sequence of device commands, and reports progress by passing one of the
 * shared messages to fireUpdate. fireUpdate calls every registered listener in the order it was
 * registered. Null listeners are ignored on add and remove.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.device.DeviceController;

import java.util.ArrayList;

public abstract class AbstractSCAction {

    /**
     * These progress texts are package-private, so only actions in this package pass them to
     * fireUpdate.
     */
    static final String MSG_ENTER_CFG = "Enter Configuration Mode";
    static final String MSG_WRITE_CFG = "Writing Configuration";
    static final String MSG_ABORT_CFG = "Abort Configuration";
    static final String MSG_EXIT_CFG = "Exit Configuration Mode";
    static final String MSG_READ_CFG = "Reading Configuration";
    static final String MSG_SET_CFG = "Setting Configuration";
    private ArrayList<SCActionListener> listeners = new ArrayList<SCActionListener>();

    protected DeviceController deviceController;

    public AbstractSCAction(DeviceController deviceController) {
        this.deviceController = deviceController;
    }

    public void addSCActionListener(SCActionListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are not checked, so a listener added twice is notified twice per message, and
        // one remove call drops only one of the two entries.
        listeners.add(listener);
    }

    public void removeSCActionListener(SCActionListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    public abstract void doAction() throws Exception;

    protected void fireUpdate(String message) {
        // The loop runs over an array copy, so a listener that adds or removes listeners inside
        // update does not trigger a ConcurrentModificationException on the list.
        SCActionListener snapshot[] = listeners.toArray(new SCActionListener[0]);
        for (SCActionListener l : snapshot) {
            l.update(message);
        }
    }

}
