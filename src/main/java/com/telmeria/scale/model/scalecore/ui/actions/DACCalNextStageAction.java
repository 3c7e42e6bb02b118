/*
 * Advances a DAC calibration one stage per run. The background step reads the current stage from
 * the shared stage holder and makes the controller call for it: START initializes offset, OFFSET
 * gain, GAIN minimum span, MINSPAN maximum span, and MAXSPAN saves the calibration. The success
 * callback then moves the same holder to the next stage, and MAXSPAN wraps back to START. The
 * stage value therefore both selects the work and records progress. The parent window, controller
 * and stage holder must be set through the setters before the action runs.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.ui.dialog.DACCalStageIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDACCalibration;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACCalNextStageAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    
    private static final Logger logger = LoggerFactory.getLogger(DACCalNextStageAction.class.getName());
    
    private Window parent;
    private DACController dacController;
    private DACCalStageIfc dacCalStageIfc;
    
    /**
     * The label comes from the Messages bundle by key, and the command key identifies this action.
     * Registering itself as callback sends success and failure to the methods below.
     */
    public DACCalNextStageAction() {
        putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.next"));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.dac.cal.next");
        setCallback(this);
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public void setDacController(DACController dacController) {
        this.dacController = dacController;
    }

    public void setDacCalStageIfc(DACCalStageIfc dacCalStageIfc) {
        this.dacCalStageIfc = dacCalStageIfc;
    }

    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        setMessage("Do Next");
        switch (dacCalStageIfc.getCalStage()) {
            case START:
                setMessage("Initializing Offset");
                dacController.initDACOffset();
                break;
            case OFFSET:
                setMessage("Initializing Gain");
                dacController.initDACGain();
                break;
            case GAIN:
                setMessage("Initializing Mininum Span");
                dacController.initDACMinSpan();
                break;
            case MINSPAN:
                setMessage("Initializing Maximum Span");
                dacController.initDACMaxSpan();
                break;
            case MAXSPAN:
                setMessage("Saving Calibration");
                dacController.saveDACCalibration();
                break;
        }
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        switch(dacCalStageIfc.getCalStage()) {
            case START:
                dacCalStageIfc.setCalStage(JDialogDACCalibration.CALSTAGE.OFFSET);
                break;
            case OFFSET:
                dacCalStageIfc.setCalStage(JDialogDACCalibration.CALSTAGE.GAIN);
                break;
            case GAIN:
                dacCalStageIfc.setCalStage(JDialogDACCalibration.CALSTAGE.MINSPAN);
                break;
            case MINSPAN:
                dacCalStageIfc.setCalStage(JDialogDACCalibration.CALSTAGE.MAXSPAN);
                break;
            case MAXSPAN:
                dacCalStageIfc.setCalStage(JDialogDACCalibration.CALSTAGE.START);
                break;
        }
    }

    @Override
    public void backgroundFail(String command, Exception ex) {
        failDefault(command, ex, parent);
    }
    
}
