/*
 * Lets the user jump the load cell calibration dialog to any stage, as a recovery aid. The
 * pre-step shows a choice list of the CALSTAGE values with the current stage preselected, keeps
 * the selection in a field and returns whether a stage was chosen. No device command is sent. The
 * background step is empty, and the success callback writes the chosen stage into the stage
 * holder.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalInputsIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalStageIfc;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalGotoStepAction  extends BackgroundAction<Object> implements BackgroundActionCallback<Object>  {
    
    private static final Logger logger = LoggerFactory.getLogger(LCCalGotoStepAction.class.getName());
    
    private Window parent;
    private DeviceController deviceController;
    private CalibrationController calController;
    private LCCalStageIfc lcCalStageIfc;
    private LCCalInputsIfc lcCalInputsIfc;
    
    /**
     * This holds the stage picked in the prompt, or null if the prompt was cancelled. It passes
     * the choice from doPreAction to backgroundSuccess and is overwritten on each run.
     */
    private JDialogCalibrationController.CALSTAGE userin;
    
    public LCCalGotoStepAction() {
        putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.goto"));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.goto");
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

    @Override
    public boolean doPreAction() {
        // showInputDialog returns the selected array element as an Object, hence the cast, and it
        // returns null when the user cancels or closes the prompt.
        userin = (JDialogCalibrationController.CALSTAGE)JOptionPane.showInputDialog(parent, "<html>Select a calibration stage to go to.<br><b>Caution</b>: GoTo only recommended for recovery.</html>",
                "Go to Calibration Step", JOptionPane.PLAIN_MESSAGE, null, JDialogCalibrationController.CALSTAGE.values(), lcCalStageIfc.getCalStage());
        
        return userin != null;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        //the actual goto function is setCalStage from the backgroundSuccess method.
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        // The null check means a missing selection leaves the stage unchanged.
        if (userin != null) {
            lcCalStageIfc.setCalStage(userin);
        }
    }

    @Override
    public void backgroundFail(String command, Exception ex) {
        failDefault(command, ex, parent);
    }
    
}
