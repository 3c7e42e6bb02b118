/*
 * Closes the manual DAC dialog, first offering to leave manual mode. The pre-step asks the user
 * only when the model reports manual mode is on, and it stores the answer as a close reaction. The
 * background step switches manual mode off if that was requested, and the success callback shuts
 * the dialog down unless the user cancelled. The reaction field carries the decision across the
 * three phases, so each run starts by resetting it.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.ui.dialog.DACManualCloseIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.DACManualModelIfc;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACManualCloseAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    
    private static final Logger logger = LoggerFactory.getLogger(DACManualCloseAction.class.getName());
    
    private Window parent;
    private DACController dacController;
    private DACManualModelIfc dacManualModelIfc;
    private DACManualCloseIfc dacManualCloseIfc;
    
    /**
     * Outcome of the confirmation. ABORTFIRST leaves manual mode and then closes, CLOSE closes
     * without touching the device, and CANCEL keeps the dialog open.
     */
    private enum CloseReaction {
        ABORTFIRST, CLOSE, CANCEL
    }
    private CloseReaction cr = CloseReaction.CLOSE;
    
    public DACManualCloseAction() {
        putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.close"));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.dac.manual.close");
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

    public void setDacManualCloseIfc(DACManualCloseIfc dacManualCloseIfc) {
        this.dacManualCloseIfc = dacManualCloseIfc;
    }
    
    @Override
    public boolean doPreAction() {
        // The reset keeps an earlier answer from leaking into this run. Answering No or dismissing
        // the prompt falls to the default case and closes without leaving manual mode. The method
        // returns true even on cancel, and CANCEL is then a no-op in both later phases.
        cr = CloseReaction.CLOSE;
        if (dacManualModelIfc.isManualMode()) {
            switch (JOptionPane.showConfirmDialog(parent, "Would you like to exit manual mode?", "Manual mode enabled", JOptionPane.YES_NO_CANCEL_OPTION)) {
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
        // Only ABORTFIRST reaches the controller; the other reactions return at once.
        switch(cr) {
            case ABORTFIRST:
                setMessage("Exit Manual Mode");
                dacController.manualDACMode(false);
                break;
        }
        
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        setMessage("Complete");
        switch(cr) {
            case ABORTFIRST:
            case CLOSE:
                dacManualCloseIfc.shutdown();
                break;
        }
    }

    @Override
    public void backgroundFail(String command, Exception ex) {
        failDefault(command, ex, parent);
    }
    
}
