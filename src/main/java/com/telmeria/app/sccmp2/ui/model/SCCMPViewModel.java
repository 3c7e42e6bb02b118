/*
 * Holds which device view is shown and whether a device is online, and pushes both, with a status
 * message, to registered listeners. The view choice is written to Preferences under "device.view"
 * and read back by restorePreferences, so setPreferences must be called first. Device controller
 * state changes become a message and run level that are applied on the Swing event thread, where
 * the online flag and message are set before listeners are told.
 */
package com.telmeria.app.sccmp2.ui.model;

import com.telmeria.appframework.PreferencesPersistenceBeanIfc;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrAdminListener;

import java.util.HashSet;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

public class SCCMPViewModel implements DeviceCtrlrAdminListener, 
	PreferencesPersistenceBeanIfc {

    public enum DEVICEDISPLAY { SINGLE, DUAL, ADVANCED, DATA };
    public enum RunLevel { RL0, RL1, RL2, RL3 };
    public static final String MSG_DORMANT = "No SC Device";

    /**
     * ADVANCED stays the view until restorePreferences or a setter changes it.
     */
    private DEVICEDISPLAY devdisplay = DEVICEDISPLAY.ADVANCED;
    private Preferences preferences;
    /**
     * A set, so adding the same listener twice notifies it once; notification order is not fixed.
     */
    private HashSet<SCCMPViewModelListener> listeners = new HashSet<SCCMPViewModelListener>();
    private boolean online = false;
    /**
     * Status text passed to listeners; it is the empty string once the device is in NORMAL state.
     */
    private String nodevicemsg = MSG_DORMANT;

    /**
     *  Implementation of the setPreferences method found in
     *  interface PreferencesPersistenceBeanIfc.  This implementation saves
     *  the passed Preferences object to the internal field preferences so
     *  that the call to restorePreferences() can read information from
     *  preferences later on.
     *
     * @param  prefs The Preferences object to save.
     */
    @Override
    public void setPreferences(Preferences prefs) {
	preferences = prefs;
    }

    /**
     *  Implementation of the restorePreferences method found in
     *  interface PreferencesPersistenceBeanIfc.  This implementation 
     *  initializes the display setting for the view.
     */
    @Override
    public void restorePreferences() {
	// Unknown stored values fall back to ADVANCED, as the missing key does; a stored "dvFoo" gives
	// ADVANCED.
	String auxstore = preferences.get("device.view", "dvAdvanced");
	if (auxstore.equals("dvSingle")) {
	    devdisplay = DEVICEDISPLAY.SINGLE;
	} else if (auxstore.equals("dvDual")) {
	    devdisplay = DEVICEDISPLAY.DUAL;
	} else if (auxstore.equals("dvAdvanced")) {
	    devdisplay = DEVICEDISPLAY.ADVANCED;
	} else if (auxstore.equals("dvData")) {
	    devdisplay = DEVICEDISPLAY.DATA;
	} else {
	    devdisplay = DEVICEDISPLAY.ADVANCED;
	}
	fireDisplay();
    }

    public boolean isViewAdvanced() {
	return devdisplay == DEVICEDISPLAY.ADVANCED;
    }

    /**
     * The argument is not read: any call selects the view, saves its key and notifies listeners;
     * the same holds for the other three setters.
     */
    public void setViewAdvanced(boolean newValue) {
	devdisplay = DEVICEDISPLAY.ADVANCED;
	preferences.put("device.view", "dvAdvanced");
	fireDisplay();
    }

    public boolean isViewData() {
	return devdisplay == DEVICEDISPLAY.DATA;
    }

    public void setViewData(boolean newValue) {
	devdisplay = DEVICEDISPLAY.DATA;
	preferences.put("device.view", "dvData");
	fireDisplay();
    }

    public boolean isViewDual() {
	return devdisplay == DEVICEDISPLAY.DUAL;
    }

    public void setViewDual(boolean newValue) {
	devdisplay = DEVICEDISPLAY.DUAL;
	preferences.put("device.view", "dvDual");
	fireDisplay();
    }

    public boolean isViewSingle() {
	return devdisplay == DEVICEDISPLAY.SINGLE;
    }

    public void setViewSingle(boolean newValue) {
	devdisplay = DEVICEDISPLAY.SINGLE;
	preferences.put("device.view", "dvSingle");
	fireDisplay();
    }

    @Override
    public void DeviceControllerStateChanged(DeviceController dc, DeviceController.CtrlrState oldState, DeviceController.CtrlrState newState) {
	// States not listed leave the display unchanged; each listed one is applied later on the event
	// thread, so fields are only written there.
	switch (newState) {
	    case DORMANT: {
		javax.swing.SwingUtilities.invokeLater(new CtrlrStateUI(MSG_DORMANT, RunLevel.RL0));
		break;
	    }
	    case SEARCHING: {
		javax.swing.SwingUtilities.invokeLater(new CtrlrStateUI("Searching...", RunLevel.RL1));
		break;
	    }
	    case DISCOVERY: {
		javax.swing.SwingUtilities.invokeLater(new CtrlrStateUI("Reading Device...", RunLevel.RL2));
		break;
	    }
	    case CONFIGURING: {
		// DISCOVERY and CONFIGURING share RL2, so both show offline with different messages.
		javax.swing.SwingUtilities.invokeLater(new CtrlrStateUI("Writing Device...", RunLevel.RL2));
		break;
	    }
	    case NORMAL: {
		javax.swing.SwingUtilities.invokeLater(new CtrlrStateUI("", RunLevel.RL3));
		break;
	    }
	}
    }

    /**
     * Device ID changes do not affect the view.
     */
    @Override
    public void DeviceIDChanged(DeviceController dc, DeviceID id) {
    }

    public void setSCCMPViewModelListener(SCCMPViewModelListener[] list) {
	// A null array throws a NullPointerException; null entries are skipped by
	// addSCCMPViewModelListener.
	for (SCCMPViewModelListener vml: list) {
	    addSCCMPViewModelListener(vml);
	}
    }

    public void addSCCMPViewModelListener(SCCMPViewModelListener l) {
	if (l == null) {
	    return;
	}
	listeners.add(l);
    }

    public void removeSCCMPViewModelListener(SCCMPViewModelListener l) {
	if (l == null) {
	    return;
	}
	listeners.remove(l);
    }

    private void fireDisplay() {
	// Iterates a copy, so a listener can add or remove listeners during setDisplay without a
	// ConcurrentModificationException.
	for (SCCMPViewModelListener l: listeners.toArray(new SCCMPViewModelListener[0])) {
	    l.setDisplay(online, nodevicemsg, devdisplay);
	}
    }

    private class CtrlrStateUI implements Runnable {
	private final String msg;
	private final RunLevel rl;

	public CtrlrStateUI(String msg, RunLevel rl) {
	    this.msg = msg;
	    this.rl = rl;
	}

	public void run() {
	    // The message is replaced for every run level before the online flag is set.
	    nodevicemsg = msg;
	    switch (rl) {
		case RL0:
		case RL1:
		case RL2: {
		    online = false;
		    fireDisplay();
		    break;
		}
		case RL3: {
		    online = true;
		    fireDisplay();
		    break;
		}
		// Not reached, since the four run levels are handled above.
		default: {
		}
	    }
	}
    }
}
