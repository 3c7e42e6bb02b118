/*
 * Lets the user edit the cal point currently selected elsewhere in the UI and sends the result to
 * the device. doPreAction takes the point from the SCSelectedValueIfc and stops with a notice if
 * there is none. Otherwise it opens JDialogCalPointEditor on that point, and on OK builds an
 * EditCalPointAction from the dialog's result. doBackgroundAction registers this object as
 * listener and runs that action, and update turns its progress messages into status text. Success
 * sets "Complete", and failure goes to failDefault with the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditCalPointAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalPointEditor;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditCalPointAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener {
    private static final Logger logger = LoggerFactory.getLogger(SCEditCalPointAction.class.getName());
    private DeviceController deviceController;

    private Window parent;
    /**
     * Set only when the user confirms in doPreAction. doBackgroundAction calls it without a null
     * check.
     */
    private AbstractSCAction editAction = null;
    /**
     * Supplies the selected cal point. It must be set through setsCSelectedValueIfc before
     * doPreAction runs, since it is dereferenced there first.
     */
    private SCSelectedValueIfc sCSelectedValueIfc;

    public SCEditCalPointAction() {
        putValue(Action.NAME, "Edit Cal Point");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.calpoint");
        putValue(Action.SHORT_DESCRIPTION, "Edit Cal Point configuration settings");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

        // Makes this object the callback for its own background result, so the success and fail
        // methods below are the ones used.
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
        SCMdlCalPoint calPoint = sCSelectedValueIfc.getSelectedSCMdlCalPoint();
        // With nothing selected, the user gets a message and the action stops before any dialog
        // opens or editAction is assigned.
        if (calPoint == null) {
            JOptionPane.showMessageDialog(parent, "No cal point selected.");
            return false;
        }

        JDialogCalPointEditor dialogCalPoint = new JDialogCalPointEditor (parent, calPoint);
        dialogCalPoint.setSize(240, 180);
        dialogCalPoint.setLocationRelativeTo(this.parent);
        dialogCalPoint.setVisible(true);
        // The status is read once setVisible returns. Any status other than OK_OPTION ends the
        // action with no change sent.
        if (dialogCalPoint.getDialogStatus() != JOptionPane.OK_OPTION) {
            return false;
        }
        // The point returned by the dialog, not the originally selected object, is what is passed
        // to the device edit.
        editAction = new EditCalPointAction(dialogCalPoint.getSCMdlCalPoint(), deviceController);
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // The listener is added before doAction so that progress messages from the start of the
        // edit reach update.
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
        // Reports the error against the window set with setParent.
        failDefault(errorMessage, e, parent);

    }

    /**
     * Relays each progress message from the edit action directly into this action's status
     * message.
     */
    @Override
    public void update(String message) {
        setMessage(message);
    }
}
