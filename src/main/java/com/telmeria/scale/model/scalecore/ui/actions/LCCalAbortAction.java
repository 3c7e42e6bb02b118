/*
 * Aborts a load cell calibration in progress and returns the dialog to its first stage. The
 * background step asks the calibration controller to abort. Any status other than no-error becomes
 * an exception, so the failure path runs and the stage holder keeps its value. Only a clean abort
 * reaches the success callback, which resets the stage to START.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalInputsIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalStageIfc;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalAbortAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>  {
    
    private static final Logger logger = LoggerFactory.getLogger(LCCalAbortAction.class.getName());
    
    private Window parent;
    private DeviceController deviceController;
    private CalibrationController calController;
    private LCCalStageIfc lcCalStageIfc;
    private LCCalInputsIfc lcCalInputsIfc;
    
    public LCCalAbortAction() {
        putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.abort"));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.abort");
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
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        setMessage("Abort Calibration");
        CommandStatusEnum cse = calController.abortCalibration().getCommandStatusEnum();
        // The status name becomes the exception message, which the default fail handler receives.
        if (cse!=CommandStatusEnum.CMD_STATUS_NO_ERROR) throw new Exception(cse.toString());
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        lcCalStageIfc.setCalStage(JDialogCalibrationController.CALSTAGE.START);
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String command, Exception ex) {
        failDefault(command, ex, parent);
    }
    
}
