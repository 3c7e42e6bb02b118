/*
 * Re-reads the calibration point list from the device on demand and loads it into the dialog's
 * calibration table. This is the same read-back that LCCalNextAction performs after its ZERO and
 * span stages. No precondition is checked, and success only posts a Complete status message.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalIfc;

import java.awt.Window;
import java.util.ArrayList;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalRefreshCalTableAction
        extends BackgroundAction<Object>
        implements BackgroundActionCallback<Object> {

    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(LCCalRefreshCalTableAction.class.getName());

    /**
     * Owner window passed to failDefault when the read fails.
     */
    private Window parent;
    private CalibrationController calController;
    private LCCalIfc lcCalIfc;
    
    /**
     * Default Constructor.
     */
    public LCCalRefreshCalTableAction() {
        /* Set Properties. */
        this.putValue(Action.NAME, "Refresh");
        this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.refresh.caltable");
        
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
        /* Read Calibration Point Information. */
        this.setMessage("Reading cal points");
        // The list is passed to updateCalPointsTM as read, without sorting.
        ArrayList calPointList = this.calController.readCalPoints();

        /* Update Calibration Table. */
        this.lcCalIfc.updateCalPointsTM(calPointList);
        
        // No result is returned; the table was already updated in the step above.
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
