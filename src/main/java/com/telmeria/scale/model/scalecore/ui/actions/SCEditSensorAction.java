/*
 * Edits the selected sensor's configuration and applies it through an EditSensorCfgAction. Unlike
 * the motion and peak actions, the selection comes from getSelectedSCSensor as an
 * SCMdlSensorConfig rather than a load-cell sensor model. It is shown in JDialogSensorConfig. If
 * the dialog ends with status 0, the dialog's configuration and the device controller build the
 * edit action. doBackgroundAction registers this object as listener and runs the action, so
 * progress messages reach setMessage. Success sets "Complete" and failure goes to failDefault,
 * both through this object acting as its own callback.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditSensorCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSensorConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditSensorAction extends BackgroundAction<Object>
  implements BackgroundActionCallback<Object>, SCActionListener
{
  private static final Logger logger =
      LoggerFactory.getLogger(SCEditSensorAction.class.getName());

  // <editor-fold defaultstate="collapsed" desc=" Parent ">

  private Window parent;

  /**
   * Owner for the message box and the dialog; the dialog is centred over it, or on the screen when
   * it is null.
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
   * Handed to EditSensorCfgAction when doPreAction builds it.
   */
  public void setDeviceController(DeviceController deviceController) {
    this.deviceController = deviceController;
  }

  /**
   * Later edit actions are then built with a null controller.
   */
  public void clearDeviceController() {
    this.deviceController = null;
  }

  // </editor-fold>

  /**
   * Construct this action
   */
  public SCEditSensorAction()
  {
    super();

    // set action properties
    this.putValue(Action.NAME, "Edit Sensor");
    this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.sensor");
    this.putValue(Action.SHORT_DESCRIPTION, "Edit sensor configuration settings");
    this.putValue(Action.SMALL_ICON,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
    // The large icon key reuses the small icon's resource.
    this.putValue(Action.LARGE_ICON_KEY,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

    // set background action callback
    this.setCallback(this);
  }

  /**
   * Assigned at the end of a successful doPreAction and run by doBackgroundAction; null before
   * that, and unchanged by a cancelled dialog.
   */
  private AbstractSCAction editAction = null;
  private SCSelectedValueIfc sCSelectedValueIfc;

  /**
   * Needed before doPreAction, which calls getSelectedSCSensor on it without a check.
   */
  public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc)
  {
    this.sCSelectedValueIfc = sCSelectedValueIfc;
  }

  @Override
  public boolean doPreAction()
  {
    // get currently selected sensor
    SCMdlSensorConfig sensor = sCSelectedValueIfc.getSelectedSCSensor();
    // Stops with a message and false when no sensor configuration is selected, before any dialog
    // or action is created.
    if (sensor == null)
    {
      JOptionPane.showMessageDialog(parent, "No sensor selected.");
      return false;
    }

    // TODO use an editor dialog
    // get sensor configuration from user
    JDialogSensorConfig dlgcfg = new JDialogSensorConfig(parent, sensor);
    dlgcfg.setSize(280, 320);
    dlgcfg.setLocationRelativeTo(parent);
    dlgcfg.setVisible(true);
    // Only status 0 continues; every other status returns false and builds nothing.
    if (dlgcfg.getDialogStatus() != 0)
      return false;

    // construct action
    this.editAction = new EditSensorCfgAction(dlgcfg.getSCMdlSensorConfig(), deviceController);

    // The only true return, reached with editAction newly set.
    return true;
  }

  @Override
  public Object doBackgroundAction()
          throws Exception
  {
    // Added as listener before doAction, so messages sent during the run go to update; this throws
    // NullPointerException if doPreAction never built an action.
    this.editAction.addSCActionListener(this);
    this.editAction.doAction();

    // No result value; any exception from doAction leaves this method uncaught.
    return null;
  }

  @Override
  public void backgroundSuccess(Object result)
  {
    // Fixed completion text replacing the latest progress message.
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception ex)
  {
    // The failure is shown by the base class's failDefault against parent.
    failDefault(message, ex, parent);
  }

  @Override
  public void update(String message) {
    // Relays the edit action's progress text to this action's status message.
    setMessage(message);
  }

}
