/*
 * Lets the user edit the bargraph configuration and writes the result to the device in two phases.
 * First, doPreAction opens JDialogBargraphConfig on the bargraph config read from the device
 * model. When the user confirms, it wraps the dialog's result in an EditBargraphCfgAction kept in
 * editAction. Then doBackgroundAction registers this object as that action's listener and runs it,
 * so progress text arrives through update and becomes the status message. The callbacks set
 * "Complete" on success or pass the error to failDefault with the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditBargraphCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogBargraphConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditBargraphAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener {
    private static final Logger logger = LoggerFactory.getLogger(SCEditBargraphAction.class.getName());
    private DeviceController deviceController;

    private Window parent;
    /**
     * Assigned only in doPreAction after the user confirms. doBackgroundAction uses it without a
     * null check, so the background step depends on a confirmed pre-action having run first.
     */
    private AbstractSCAction editAction = null; 

    public SCEditBargraphAction() {
        putValue(Action.NAME, "Edit Bargraph");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.bargraph");
        putValue(Action.SHORT_DESCRIPTION, "Edit Bargraph configuration settings");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

        // Registers this object as its own callback, so the outcome of the background step arrives
        // at backgroundSuccess or backgroundFail here.
        setCallback(this);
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
        // Reads the current config through deviceController, so setDeviceController must have been
        // called before the action fires.
        JDialogBargraphConfig dialogBargraph = new JDialogBargraphConfig(this.parent, deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlBargraphConfig());
        dialogBargraph.setSize(340, 260);
        dialogBargraph.setLocationRelativeTo(this.parent);
        dialogBargraph.setVisible(true);
        // The status is read as soon as setVisible returns. Anything other than OK_OPTION, such as
        // a cancel, returns false and leaves editAction untouched.
        if (dialogBargraph.getDialogStatus() != JOptionPane.OK_OPTION) {
            return false;
        }
        // The edit action is built from the dialog's returned config, not from the model object
        // handed to the dialog.
        editAction = new EditBargraphCfgAction(dialogBargraph.getSCMdlBargraphConfig(), deviceController);
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // The listener is attached before doAction, so progress messages sent while the edit runs
        // reach update.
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
        // Errors are shown relative to the window set with setParent.
        failDefault(errorMessage, e, parent);

    }

    /**
     * Progress messages from the edit action are forwarded unchanged as this action's status text.
     */
    @Override
    public void update(String message) {
        setMessage(message);
    }
}
