/*
 * Lets the user edit the configuration of the selected DAC channel and writes the result to the
 * device. doPreAction reads the channel from the SCSelectedValueIfc and stops with a notice when
 * none is selected. Otherwise it opens JDialogDACConfiguration on the channel, and on OK builds an
 * EditDACCfgAction from the dialog's returned channel. doBackgroundAction registers this object as
 * listener and runs that action, so progress messages become status text through update. Success
 * sets "Complete", and failure goes to failDefault with the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditDACCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDACConfiguration;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditDACCfgAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener {
    private static final Logger logger = LoggerFactory.getLogger(SCEditDACCfgAction.class.getName());
    private DeviceController deviceController;

    private Window parent;
    /**
     * Set only after the user confirms in doPreAction. doBackgroundAction dereferences it without
     * a check.
     */
    private AbstractSCAction editAction = null;

    /**
     * Source of the selected DAC channel. It must be set through setsCSelectedValueIfc before
     * doPreAction runs.
     */
    private SCSelectedValueIfc sCSelectedValueIfc;

    public SCEditDACCfgAction() {
        putValue(Action.NAME, "Edit DAC");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.dac");
        putValue(Action.SHORT_DESCRIPTION, "Edit DAC configuration settings");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

        // Registers this object as its own result callback, so backgroundSuccess and
        // backgroundFail below handle the outcome.
        setCallback(this);
    }

    public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc) {
        this.sCSelectedValueIfc = sCSelectedValueIfc;
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public DeviceController getDeviceController() {
        return deviceController;
    }

    public void setDeviceController(DeviceController deviceController) {
        this.deviceController = deviceController;
    }

    public void clearDeviceController() {
        this.deviceController = null;
    }

    @Override
    public boolean doPreAction() {
        SCMdlDACChannel dacChannel = sCSelectedValueIfc.getSelectedSCMdlDACChannel();
        // When no channel is selected, a message is shown and false is returned before any dialog
        // is created.
        if (dacChannel == null) {
            JOptionPane.showMessageDialog(parent, "No DAC channel selected.");
            return false;
        }

        // Unlike the other edit dialogs here, no explicit size is set, so the dialog keeps
        // whatever size its own code gives it.
        JDialogDACConfiguration dialogDAC = new JDialogDACConfiguration(this.parent, dacChannel);
        dialogDAC.setLocationRelativeTo(this.parent);
        dialogDAC.setVisible(true);
        // The status is checked right after setVisible returns. Anything but OK_OPTION means
        // nothing is sent to the device.
        if (dialogDAC.getDialogStatus() != JOptionPane.OK_OPTION) {
            return false;
        }
        // The channel returned by the dialog is what gets written, and deviceController must
        // already be set for the edit action to use.
        editAction = new EditDACCfgAction(dialogDAC.getSCMdlDACChannel(), deviceController);
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // Attaching the listener before doAction lets update receive the edit's progress messages
        // from the start.
        editAction.addSCActionListener(this);
        editAction.doAction();
        return null;
    }

    @Override
    public void backgroundSuccess(Object o) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String errorMessage, Exception e) {
        // Shows the error against the window given to setParent.
        failDefault(errorMessage, e, parent);

    }

    /**
     * Passes each progress message from the edit action through as this action's status message.
     */
    @Override
    public void update(String message) {
        setMessage(message);
    }
}
