/*
 * Toggles manual DAC mode from a single button. The background step reads the current mode from
 * the model, asks the controller to set the opposite value and shows the target value in the
 * progress message. Success and failure only report status. The parent window, controller and
 * model must be set through the setters before the first run.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.ui.dialog.DACManualModelIfc;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACManualModeAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    
    private static final Logger logger = LoggerFactory.getLogger(DACManualModeAction.class.getName());
    
    private Window parent;
    private DACController dacController;
    private DACManualModelIfc dacManualModelIfc;
    
    public DACManualModeAction() {
        putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.enabled"));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.dac.manual.mode");
        setCallback(this);
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public void setDacController(DACController dacController) {
        this.dacController = dacController;
    }

    public void setDacManualModelIfc(DACManualModelIfc dacManualModelIfc) {
        this.dacManualModelIfc = dacManualModelIfc;
    }
    
    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // toggles the current manual mode
        boolean mm = !dacManualModelIfc.isManualMode();
        // Example: when the model reports false, the message reads "Set Manual Mode: true" and
        // manualDACMode(true) is called.
        setMessage("Set Manual Mode: "+mm);
        dacController.manualDACMode(mm);
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String command, Exception ex) {
        failDefault(command, ex, parent);
    }
    
}
