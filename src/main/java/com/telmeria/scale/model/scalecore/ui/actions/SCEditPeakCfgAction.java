/*
 * Edits the peak configuration of the selected load-cell sensor and applies it through an
 * EditPeakCfgAction. doPreAction runs two gates before showing anything: a sensor must be
 * selected, and that sensor must report peak support. Then JDialogPeakConfig is seeded with the
 * sensor's current peak configuration. An accepted dialog yields the configuration that, together
 * with the device controller, builds the edit action. doBackgroundAction registers this object for
 * progress updates and runs the action, and the object's own callbacks turn the outcome into a
 * status message or a failure report.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditPeakCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogPeakConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditPeakCfgAction extends BackgroundAction<Object>
  implements BackgroundActionCallback<Object>, SCActionListener
{
  private static final Logger logger =
      LoggerFactory.getLogger(SCEditPeakCfgAction.class.getName());

  // <editor-fold defaultstate="collapsed" desc=" Parent ">

  private Window parent;

  /**
   * Owner for both message boxes and the dialog, and the window the dialog is centred over.
   */
  public void setParent(Window parent)
  {
    this.parent = parent;
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" Device Controller ">

  private DeviceController deviceController;

  public DeviceController getDeviceController() {
    return deviceController;
  }

  /**
   * Handed to EditPeakCfgAction when doPreAction builds it; nothing else in this class reads it.
   */
  public void setDeviceController(DeviceController deviceController) {
    this.deviceController = deviceController;
  }

  /**
   * Later builds of the edit action then receive a null controller.
   */
  public void clearDeviceController() {
    this.deviceController = null;
  }

  // </editor-fold>

  /**
   * Construct this action
   */
  public SCEditPeakCfgAction()
  {
    super();

    // set action properties
    this.putValue(Action.NAME, "Edit Peak");
    this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.peak");
    this.putValue(Action.SHORT_DESCRIPTION, "Edit peak configuration settings");
    this.putValue(Action.SMALL_ICON,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
    // The small and large icon keys load the same resource path.
    this.putValue(Action.LARGE_ICON_KEY,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

    // set background action callback
    this.setCallback(this);
  }

  /**
   * Set only when doPreAction completes, and consumed by doBackgroundAction; it keeps the last
   * built action when a later doPreAction stops early.
   */
  private AbstractSCAction editAction = null;
  private SCSelectedValueIfc sCSelectedValueIfc;

  /**
   * Has to be set before doPreAction runs, since the selection call below is made on it unchecked.
   */
  public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc)
  {
    this.sCSelectedValueIfc = sCSelectedValueIfc;
  }

  @Override
  public boolean doPreAction()
  {
    // get currently selected sensor
    SCMdlLCSensor sensor = sCSelectedValueIfc.getSelectedSCMdlLCSensor();
    if (sensor == null)
    {
      JOptionPane.showMessageDialog(parent, "No sensor selected.");
      return false;
    }

    // Checked after the null test and before the dialog, so a sensor without peak support never
    // opens the editor and no action is built.
    if (!sensor.isPeakSupported())
    {
      JOptionPane.showMessageDialog(parent, "Peak configuration not supported by device.");
      return false;
    }

    // TODO use an editor dialog
    // get peak configuration from user
    JDialogPeakConfig dlg = new JDialogPeakConfig(parent, sensor.getPeakCfg());
    dlg.setSize(240, 140);
    dlg.setLocationRelativeTo(parent);
    dlg.setVisible(true);
    // A status other than 0 ends the edit here with false, and editAction is left as it was.
    if (dlg.getDialogStatus() != 0)
      return false;

    // construct action
    this.editAction = new EditPeakCfgAction(dlg.getSCMdlPeakConfig(), deviceController);

    // Reached only after editAction holds the new EditPeakCfgAction.
    return true;
  }

  @Override
  public Object doBackgroundAction()
      throws Exception
  {
    // Must come before doAction so that messages sent while it runs arrive at update; editAction
    // must already be set by doPreAction or this throws NullPointerException.
    this.editAction.addSCActionListener(this);
    this.editAction.doAction();

    return null;
  }

  @Override
  public void backgroundSuccess(Object result)
  {
    // Overwrites the last progress text with a fixed completion message.
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception ex)
  {
    // The base class's failDefault reports the message and exception against parent.
    failDefault(message, ex, parent);
  }

  @Override
  public void update(String message) {
    // Progress callback from the edit action, passed straight to setMessage.
    setMessage(message);
  }

}
