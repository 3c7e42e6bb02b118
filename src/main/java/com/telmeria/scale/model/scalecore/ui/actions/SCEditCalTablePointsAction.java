/*
 * Lets the user edit every point of the selected calibration table and sends the edited points to
 * the device. doPreAction takes the table from the SCSelectedValueIfc and builds a CalTableEditor
 * with the display config of the load cell sensor named in the table's overhead. It shows the
 * editor in an EditorDialog. On OK, it stores the edited table and prepares an EditCalPointsAction
 * from its point list. doBackgroundAction attaches this object as listener and runs that action,
 * with progress relayed through update. The callbacks set "Complete" or hand errors to
 * failDefault.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.EditorDialog;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditCalPointsAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.editors.CalTableEditor;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditCalTablePointsAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener {
    private static final Logger logger = LoggerFactory.getLogger(SCEditCalTablePointsAction.class.getName());
    private DeviceController deviceController;

    private Window parent;
    /**
     * Assigned only on a confirmed edit in doPreAction, and used unchecked by doBackgroundAction.
     */
    private AbstractSCAction editAction = null;
    /**
     * Must be set through setsCSelectedValueIfc before doPreAction, which reads the selected table
     * from it first.
     */
    private SCSelectedValueIfc sCSelectedValueIfc;
    /**
     * Holds the table returned by the editor on the last confirmed edit. Only its cal points are
     * passed on to the device.
     */
    private SCMdlCalTable edited;

    public SCEditCalTablePointsAction() {
        putValue(Action.NAME, "Edit Cal Table");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.caltablepoints");
        putValue(Action.SHORT_DESCRIPTION, "Edit All Cal Points");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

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
        SCMdlCalTable calTable = sCSelectedValueIfc.getSelectedSCMdlCalTable();
        // With no table selected, the user is told so and the action stops before the device model
        // or any dialog is touched.
        if (calTable == null) {
            JOptionPane.showMessageDialog(parent, "No cal table selected.");
            return false;
        }
        // The sensor ID in the table's overhead picks the load cell sensor whose display config
        // the editor uses. For example, a table whose overhead gives sensor ID 2 is edited with
        // sensor 2's display settings. This lookup also requires deviceController to be set.
        CalTableEditor calTableEditor = new CalTableEditor(calTable, deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(calTable.getOverhead().getSensorID()).getDisplayCfg());

        //Setup the dialog
        EditorDialog<SCMdlCalTable> dialog = new EditorDialog<SCMdlCalTable>(parent, true, calTableEditor);
        dialog.setSize(520, 320);
        dialog.setLocationRelativeTo(this.parent);
        dialog.setVisible(true);
        // The dialog status is read after setVisible returns. Anything other than OK_OPTION
        // cancels the action, and edited and editAction keep their earlier values.
        if (dialog.getDialogStatus() != JOptionPane.OK_OPTION) {
            return false;
        }

        edited = calTableEditor.getEditedValue();
        // Only the edited cal-point list is sent. Other fields of the edited table are not passed
        // to EditCalPointsAction.
        editAction = new EditCalPointsAction(edited.getCalpoints(), deviceController);
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        // The listener is registered before doAction so that every progress message reaches
        // update.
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
        // Errors are displayed relative to the window set with setParent.
        failDefault(errorMessage, e, parent);

    }

    /**
     * Forwards progress text from the edit action unchanged into this action's status message.
     */
    @Override
    public void update(String message) {
        setMessage(message);
    }
}
