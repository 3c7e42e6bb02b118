/*
 * Lets the user change the motion settings of the selected load-cell sensor and sends the result
 * to the device through an edit action. doPreAction reads the selection from the injected
 * SCSelectedValueIfc and opens JDialogMotionConfig with the sensor's current motion configuration.
 * If the dialog is accepted, it builds an EditMotionCfgAction from the dialog's result and the
 * device controller. doBackgroundAction registers this object as listener and runs that action, so
 * its progress strings flow through update into setMessage. The instance is also its own
 * background callback, so it handles both success and failure itself.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorMotionConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditMotionCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogMotionConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Action to edit sensor motion configuration.
 *
 */
public class SCEditMotionCfgAction extends BackgroundAction<Object>
    implements BackgroundActionCallback<Object>, SCActionListener
{
  private static final Logger logger =
      LoggerFactory.getLogger(SCEditMotionCfgAction.class.getName());

  // <editor-fold defaultstate="collapsed" desc=" Parent ">

  private Window parent;

  /**
   * Owner window for the message box and the dialog; if it is null, setLocationRelativeTo centres
   * the dialog on the screen instead.
   */
  public void setParent(Window parent)
  {
    this.parent = parent;
  }

  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc=" Device Controller ">

  private DeviceController deviceController;

  public DeviceController getDeviceController()
  {
    return deviceController;
  }

  /**
   * Read only in doPreAction, at the moment the edit action is constructed.
   */
  public void setDeviceController(DeviceController deviceController)
  {
    this.deviceController = deviceController;
  }

  /**
   * After this, a later doPreAction builds its edit action with a null controller.
   */
  public void clearDeviceController()
  {
    this.deviceController = null;
  }

  // </editor-fold>

  /**
   * Construct this action
   */
  public SCEditMotionCfgAction()
  {
    super();

    // set action properties
    this.putValue(Action.NAME, "Edit Motion");
    this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.motion");
    this.putValue(Action.SHORT_DESCRIPTION, "Edit motion configuration settings");
    this.putValue(Action.SMALL_ICON,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
    // The large-icon key gets the same resource as the small icon.
    this.putValue(Action.LARGE_ICON_KEY,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

    // set background action callback
    this.setCallback(this);
  }

  /**
   * Replaced by each doPreAction that reaches the end, and run by doBackgroundAction; stays null
   * until the first such run, and a cancelled dialog leaves the previous action in place.
   */
  private AbstractSCAction editAction = null;
  private SCSelectedValueIfc sCSelectedValueIfc;

  /**
   * Must be called before doPreAction, which uses the field without a null check and would throw
   * NullPointerException.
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
    // With nothing selected the user is told so, and no dialog or action is created.
    if (sensor == null)
    {
      JOptionPane.showMessageDialog(parent, "No sensor selected.");
      return false;
    }

    // get current motion configuration
    SCMdlSensorMotionConfig mcfg = sensor.getMotionCfg();

    // TODO use an editor dialog
    // get motion configuration from user
    JDialogMotionConfig jdlgmcfg = new JDialogMotionConfig(parent, mcfg);
    jdlgmcfg.setSize(280, 190);
    jdlgmcfg.setLocationRelativeTo(parent);
    jdlgmcfg.setVisible(true);
    // Any status other than 0 returns false before an action is built; only 0 goes on to use the
    // dialog's result.
    if (jdlgmcfg.getDialogStatus() != 0)
      return false;

    // construct action
    this.editAction = new EditMotionCfgAction(jdlgmcfg.getSCMdlSensorMotionConfig(), deviceController);

    // This is the only path that returns true, and editAction has just been assigned on it.
    return true;
  }

  @Override
  public Object doBackgroundAction()
      throws Exception
  {
    // The listener is added before doAction so progress messages sent during the run reach update.
    this.editAction.addSCActionListener(this);
    this.editAction.doAction();

    // No result value is produced; an exception from doAction is not caught and leaves this
    // method.
    return null;
  }

  @Override
  public void backgroundSuccess(Object result)
  {
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception ex)
  {
    // Failure reporting is passed to the base class's failDefault, with parent as the window to
    // report against.
    failDefault(message, ex, parent);
  }

  @Override
  public void update(String message) {
    // Relays each progress message from the edit action to this action's status message.
    setMessage(message);
  }

}
