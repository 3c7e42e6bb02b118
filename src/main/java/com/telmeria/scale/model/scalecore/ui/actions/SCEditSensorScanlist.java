/*
 * Edits the selected remote sensor scanlist and applies it through an EditSensorScanlistCfgAction.
 * Unlike the dialog-based actions beside it, it collects input through an
 * SCMdlSensorScanlistEditor hosted in a generic EditorDialog. doPreAction takes the scanlist from
 * SCSelectedValueIfc, builds the editor on it and resets its input before showing the dialog.
 * Status 0 causes the edited value to be kept in config and wrapped in the edit action with the
 * device controller. doBackgroundAction then registers this object as listener and runs the
 * action, and the instance's own callbacks set the final message or report the failure.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.EditorDialog;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditSensorScanlistCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.editors.SCMdlSensorScanlistEditor;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Action to edit remote sensor scanlist configuration.
 *
 */
public class SCEditSensorScanlist extends BackgroundAction<Object>
    implements BackgroundActionCallback<Object>, SCActionListener
{
  private static final Logger logger =
      LoggerFactory.getLogger(SCEditSensorScanlist.class.getName());

  // <editor-fold defaultstate="collapsed" desc=" Parent ">

  private Window parent;

  /**
   * Owner of the message box and the EditorDialog.
   */
  public void setParent(Window parent) {
    this.parent = parent;
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" Device Controller ">

  private DeviceController deviceController;

  public DeviceController getDeviceController() {
    return deviceController;
  }

  /**
   * Read only in doPreAction, where it is passed to the new scanlist edit action.
   */
  public void setDeviceController(DeviceController deviceController) {
    this.deviceController = deviceController;
  }

  /**
   * After this, a later doPreAction builds the action with a null controller.
   */
  public void clearDeviceController() {
    this.deviceController = null;
  }

  // </editor-fold>

  /**
   * Construct this action
   */
  public SCEditSensorScanlist() {
    super();

    // set action properties
    this.putValue(Action.NAME, "Edit Remote Scanlist");
    this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.scanlist");
    this.putValue(Action.SHORT_DESCRIPTION,
        "Edit remote sensor scanlist configuration settings");
    this.putValue(Action.SMALL_ICON, IconResource
        .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
    // The small and large icon keys load the same resource.
    this.putValue(Action.LARGE_ICON_KEY, IconResource
        .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

    // set background action callback
    this.setCallback(this);
  }

  /**
   * Built by doPreAction when the editor dialog returns status 0, and run by doBackgroundAction;
   * stays null until then, and keeps its value when a later dialog is cancelled.
   */
  private AbstractSCAction editAction = null;
  private SCSelectedValueIfc sCSelectedValueIfc;
  /**
   * Last edited scanlist accepted in doPreAction; it is the same value handed to editAction.
   */
  private SCMdlSensorScanlist config;

  /**
   * Must be set before doPreAction, which calls the selection getter on it unchecked.
   */
  public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc) {
    this.sCSelectedValueIfc = sCSelectedValueIfc;
  }

  @Override
  public boolean doPreAction()
  {
    // get currently selected sensor scanlist
    SCMdlSensorScanlist sensor =
        sCSelectedValueIfc.getSelectedSCMdlSensorScanlist();
    // No scanlist selected means a message and false, before the editor is created.
    if (sensor == null)
    {
      JOptionPane.showMessageDialog(parent, "No sensor scanlist selected.");
      return false;
    }

    // use an editor to fetch user input
    SCMdlSensorScanlistEditor editor = new SCMdlSensorScanlistEditor(sensor);
    // Called once, after the editor is built on the selected scanlist and before the dialog
    // receives it.
    editor.resetUserInput();

    // The dialog takes the editor together with a true flag; its outcome is read through
    // getDialogStatus below.
    EditorDialog dialog = new EditorDialog<>(parent, true, editor);
    // Only the size is set here; unlike the other edit actions in this package, there is no call
    // to place the dialog relative to parent.
    dialog.setSize(340, 150);
    dialog.setVisible(true);
    // A status other than 0 returns false, so config and editAction keep their previous values.
    if (dialog.getDialogStatus() != 0) return false;

    // construct action
    this.config = editor.getEditedValue();
    this.editAction = new EditSensorScanlistCfgAction(config, deviceController);

    // True only after both config and editAction have been assigned.
    return true;
  }

  @Override
  public Object doBackgroundAction() throws Exception {
    // Registering before doAction lets progress messages from the run reach update; editAction
    // must have been set by doPreAction.
    this.editAction.addSCActionListener(this);
    this.editAction.doAction();

    // Produces no result value; any exception from doAction passes through.
    return null;
  }

  @Override
  public void backgroundSuccess(Object result) {
    // Fixed completion message replacing the last progress text.
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception ex) {
    // The base class's failDefault reports the failure, with parent as the window.
    failDefault(message, ex, parent);
  }

  @Override
  public void update(String message) {
    // Each progress message from the scanlist edit action is passed to setMessage.
    setMessage(message);
  }

}
