/*
 * Edits the selected print formatter and applies the change through an EditPrintFormatterAction.
 * doPreAction takes the formatter from SCSelectedValueIfc and opens JDialogPrintFormatterConfig on
 * it, the largest of these dialogs. If the dialog returns status 0, it builds the edit action from
 * the dialog's formatter and the device controller. doBackgroundAction subscribes this object to
 * the action's progress messages and then runs it. Because the instance is its own callback, it
 * sets the completion message itself and reports failures against the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditPrintFormatterAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogPrintFormatterConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditPrintFormatterAction extends BackgroundAction<Object>
  implements BackgroundActionCallback<Object>, SCActionListener
{
  private static final Logger logger =
      LoggerFactory.getLogger(SCEditPrintFormatterAction.class.getName());

  // <editor-fold defaultstate="collapsed" desc=" Parent ">

  private Window parent;

  /**
   * Parent for the "no print formatter" message and the dialog; a null value centres the dialog on
   * the screen.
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
   * Passed as given into the edit action built by doPreAction.
   */
  public void setDeviceController(DeviceController deviceController) {
    this.deviceController = deviceController;
  }

  /**
   * A doPreAction after this passes a null controller to EditPrintFormatterAction.
   */
  public void clearDeviceController() {
    this.deviceController = null;
  }

  // </editor-fold>

  /**
   * Construct this action
   */
  public SCEditPrintFormatterAction()
  {
    super();

    // set action properties
    this.putValue(Action.NAME, "Edit Print Formatter");
    this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.printformatter");
    this.putValue(Action.SHORT_DESCRIPTION, "Edit Print Formatter configuration settings");
    this.putValue(Action.SMALL_ICON,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
    // Both icon keys use the one configure icon resource.
    this.putValue(Action.LARGE_ICON_KEY,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

    // set background action callback
    this.setCallback(this);
  }

  /**
   * Built in doPreAction and run in doBackgroundAction; null until doPreAction first succeeds, and
   * unchanged when a later attempt is cancelled.
   */
  private AbstractSCAction editAction = null;
  private SCSelectedValueIfc sCSelectedValueIfc;

  /**
   * Required before doPreAction, which dereferences the field directly.
   */
  public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc) {
    this.sCSelectedValueIfc = sCSelectedValueIfc;
  }

  @Override
  public boolean doPreAction()
  {
    // get currently selected print formatter
    SCMdlPrintFormatter pf = sCSelectedValueIfc.getSelectedSCMdlPrintFormatter();
    // Without a selection the method stops before any dialog is built.
    if (pf == null)
    {
      JOptionPane.showMessageDialog(parent, "No print formatter selected.");
      return false;
    }

    // TODO can use editor dialog
    // get pf configuration from user
    JDialogPrintFormatterConfig dlgpf = new JDialogPrintFormatterConfig(parent, pf);
    dlgpf.setSize(540, 440);
    dlgpf.setLocationRelativeTo(parent);
    dlgpf.setVisible(true);
    // Only status 0 proceeds; any other value returns false and builds nothing.
    if (dlgpf.getDialogStatus() != 0)
      return false;

    // The value passed to the action is the one read back from the dialog, not the selected pf
    // itself.
    SCMdlPrintFormatter toedit = dlgpf.getSCMdlPrintFormatter();

    // construct the appropriate edit action
    this.editAction = new EditPrintFormatterAction(toedit, deviceController);

    // True only after editAction has been replaced with the new action.
    return true;
  }

  @Override
  public Object doBackgroundAction()
          throws Exception
  {
    // Registering first means the action's progress messages during doAction reach update; a null
    // editAction here means doPreAction never succeeded.
    this.editAction.addSCActionListener(this);
    this.editAction.doAction();

    // No value is returned; exceptions thrown by doAction propagate to the caller.
    return null;
  }

  @Override
  public void backgroundSuccess(Object result)
  {
    // Fixed completion text replacing any earlier progress message.
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception ex)
  {
    // Failure display is left to the base class's failDefault, given parent as the owner window.
    failDefault(message, ex, parent);
  }

  @Override
  public void update(String message) {
    // Each message from the edit action becomes this action's current status message.
    setMessage(message);
  }

}
