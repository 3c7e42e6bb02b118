/*
 * Closes the load cell calibration dialog, offering to abort a calibration that is under way. The
 * pre-step asks only when the stage holder is past START, and it stores the answer as a close
 * reaction. The background step aborts the calibration if the user asked for that, and the success
 * callback shuts the dialog down for ABORTFIRST and CLOSE. The reaction field carries the choice
 * between the three phases and is reset at the start of each run.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalInputsIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalStageIfc;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalCloseAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>  {
    
    private static final Logger logger = LoggerFactory.getLogger(LCCalCloseAction.class.getName());
    
    private Window parent;
    private DeviceController deviceController;
    private CalibrationController calController;
    private LCCalStageIfc lcCalStageIfc;
    private LCCalInputsIfc lcCalInputsIfc;
    private LCCalIfc lcCalIfc;
    
    /**
     * ABORTFIRST aborts and then closes, CLOSE closes and leaves the calibration as it is, and
     * CANCEL keeps the dialog open.
     */
    private enum CloseReaction {
        ABORTFIRST, CLOSE, CANCEL
    }
    private CloseReaction cr = CloseReaction.CLOSE;
    
    public LCCalCloseAction() {
        putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.close"));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.close");
        setCallback(this);
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public void setCalController(CalibrationController calController) {
        this.calController = calController;
    }

    public void setDeviceController(DeviceController deviceController) {
        this.deviceController = deviceController;
    }

    public void setLcCalStageIfc(LCCalStageIfc lcCalStageIfc) {
        this.lcCalStageIfc = lcCalStageIfc;
    }

    public void setLcCalInputsIfc(LCCalInputsIfc lcCalInputsIfc) {
        this.lcCalInputsIfc = lcCalInputsIfc;
    }

    public void setLcCalIfc(LCCalIfc lcCalIfc) {
        this.lcCalIfc = lcCalIfc;
    }

    
    @Override
    public boolean doPreAction() {
        // At START nothing is in progress, so the close goes ahead without a prompt. Example: at
        // any later stage, Yes gives ABORTFIRST, Cancel gives CANCEL, and No or closing the prompt
        // gives CLOSE. The method returns true even for CANCEL, which the later phases treat as a
        // no-op.
        cr = CloseReaction.CLOSE;
        if (lcCalStageIfc.getCalStage() != JDialogCalibrationController.CALSTAGE.START) {
            switch (JOptionPane.showConfirmDialog(parent, "Would you like to abort the current calibration?", "Incomplete Calibration", JOptionPane.YES_NO_CANCEL_OPTION)) {
                case JOptionPane.YES_OPTION:
                    cr = CloseReaction.ABORTFIRST;
                    break;
                case JOptionPane.CANCEL_OPTION:
                    cr = CloseReaction.CANCEL;
                    break;
                default:
                    cr = CloseReaction.CLOSE;
            }
        }
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        switch(cr) {
            case ABORTFIRST:
                setMessage("Abort Calibration");
                // The returned status is not inspected here, unlike in LCCalAbortAction, so only
                // an exception thrown by the call keeps the run off the success path.
                calController.abortCalibration();
                setMessage("Complete");
                break;
        }
        
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        switch(cr) {
            case ABORTFIRST:
            case CLOSE:
                lcCalIfc.shutdown();
                break;
        }
    }

    @Override
    public void backgroundFail(String command, Exception ex) {
        failDefault(command, ex, parent);
    }
    
}
