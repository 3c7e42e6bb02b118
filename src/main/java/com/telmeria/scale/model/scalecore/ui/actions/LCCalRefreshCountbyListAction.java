/*
 * Re-reads from the device the countby values available for the current calibration units, sorts
 * them and hands the list to the dialog. This repeats the list step that LCCalNextAction runs
 * after setting capacity, so the list can be reloaded without repeating that stage. No
 * precondition is checked.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalIfc;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalRefreshCountbyListAction
        extends BackgroundAction<Object>
        implements BackgroundActionCallback<Object> {

    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(LCCalRefreshCountbyListAction.class.getName());

    /**
     * Owner window passed to failDefault when the read fails.
     */
    private Window parent;
    private CalibrationController calController;
    private LCCalIfc lcCalIfc;
    
    /**
     * Default Constructor.
     */
    public LCCalRefreshCountbyListAction() {
        /* Set Properties. */
        this.putValue(Action.NAME, "Refresh");
        this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.refresh.countbylist");
        
        this.setCallback(this);
    }
    
    public void setParent(Window parent) { this.parent = parent; }
    public void setCalController(CalibrationController calController) { this.calController = calController; }
    public void setLcCalIfc(LCCalIfc lcCalIfc) { this.lcCalIfc = lcCalIfc; }
    
    @Override
    public boolean doPreAction() {
        // Always returns true; there is no input to validate.
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        /* Load list of countby values for selected calibration units. */
        this.setMessage("Reading countby values.");
        ArrayList countbyList = this.calController.readCountbyList();
        // Same sort as in LCCalNextAction: ascending natural order, with a ClassCastException if
        // the elements are not mutually Comparable. Both paths therefore give the dialog the list
        // in the same order.
        Collections.sort(countbyList);

        /* Update UI with new list of countby values. */
        this.setMessage("Updating countby values.");
        // The dialog is updated inside the background step; backgroundSuccess only posts the
        // Complete status.
        this.lcCalIfc.setCountbyList(countbyList);
        
        return null;
    }

    @Override
    public void backgroundSuccess(Object t) {
        this.setMessage("Complete");
    }

    @Override
    public void backgroundFail(String event, Exception e) {
        this.failDefault(event, e, this.parent);
    }
}
