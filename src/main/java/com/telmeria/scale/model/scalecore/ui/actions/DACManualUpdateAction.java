/*
 * Sends a manually entered DAC output value to the device. The background step reads the integer
 * from the value source, shows it in the progress message and passes it to the controller
 * unchanged. No range check is made here, so any limits come from the value source or the
 * controller. Success and failure only report status, and failures go to the shared default
 * handler.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.ui.dialog.DACManualValueIfc;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACManualUpdateAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    
    private static final Logger logger = LoggerFactory.getLogger(DACManualUpdateAction.class.getName());
    
    private Window parent;
    private DACController dacController;
    private DACManualValueIfc dacManualValueIfc;
    
    public DACManualUpdateAction() {
        putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.update"));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.dac.manual.update");
        setCallback(this);
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public void setDacController(DACController dacController) {
        this.dacController = dacController;
    }

    public void setDacManualValueIfc(DACManualValueIfc dacManualValueIfc) {
        this.dacManualValueIfc = dacManualValueIfc;
    }
    
    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // The value is read when the action runs, not when the dialog opened. Example: an entry of
        // 2048 shows "Update Manual Output: 2048" and calls manualDACOutput(2048).
        int mv = dacManualValueIfc.getValue();
        setMessage("Update Manual Output: "+mv);
        dacController.manualDACOutput(mv);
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
