/*
 * Edits the selected print string composite and writes the change through an
 * EditPrintStringCompositeAction. doPreAction reads the composite from SCSelectedValueIfc and
 * shows JDialogPrintStringComposite for it. Only when the dialog returns status 0 does it build
 * the edit action, from the dialog's composite and the current device controller.
 * doBackgroundAction adds this object as listener and runs the action, so each progress message
 * goes through update to setMessage. The object is also its own callback, which sets "Complete" on
 * success and passes failures to failDefault.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditPrintStringCompositeAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogPrintStringComposite;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditPrintStringCompositeAction extends BackgroundAction<Object>
  implements BackgroundActionCallback<Object>, SCActionListener
{
  private static final Logger logger =
      LoggerFactory.getLogger(SCEditPrintStringCompositeAction.class.getName());

  // <editor-fold defaultstate="collapsed" desc=" Parent ">

  private Window parent;

  /**
   * Window used as owner of the message box and dialog, and as the anchor the dialog is centred
   * on.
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
   * Only doPreAction reads this, when it passes it to the new edit action.
   */
  public void setDeviceController(DeviceController deviceController) {
    this.deviceController = deviceController;
  }

  /**
   * An action built after this call gets a null controller.
   */
  public void clearDeviceController() {
    this.deviceController = null;
  }

  // </editor-fold>

  /**
   * Construct this action
   */
  public SCEditPrintStringCompositeAction()
  {
    super();

    // set action properties
    this.putValue(Action.NAME, "Edit Print String");
    this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.printcomposite");
    this.putValue(Action.SHORT_DESCRIPTION, "Edit print string composite configuration settings");
    this.putValue(Action.SMALL_ICON,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
    // Same icon resource for the large key as for the small key.
    this.putValue(Action.LARGE_ICON_KEY,
        IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));

    // set background action callback
    this.setCallback(this);
  }

  /**
   * Holds the action built by the last doPreAction that returned true; null before that, and kept
   * through later cancelled attempts.
   */
  private AbstractSCAction editAction = null;
  private SCSelectedValueIfc sCSelectedValueIfc;

  /**
   * Must be set before the first doPreAction, or the selection call there throws
   * NullPointerException.
   */
  public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc) {
    this.sCSelectedValueIfc = sCSelectedValueIfc;
  }

  @Override
  public boolean doPreAction()
  {
    // get currently selected print string composite
    SCMdlPrintStringComposite comp = sCSelectedValueIfc.getSelectedSCMdlPrintStringComposite();
    // With nothing selected the user sees a message, and false is returned before any dialog
    // opens.
    if (comp == null)
    {
      JOptionPane.showMessageDialog(parent, "No print composite selected.");
      return false;
    }

    // TODO can use editor dialogs
    // get composite configuration from user
    JDialogPrintStringComposite dlg = new JDialogPrintStringComposite(parent, comp);
    dlg.setSize(320, 180);
    dlg.setLocationRelativeTo(parent);
    dlg.setVisible(true);
    // Any status but 0 returns false with editAction untouched.
    if (dlg.getDialogStatus() != 0)
      return false;

    // The action is built from the composite the dialog hands back, which is not necessarily the
    // selected object.
    SCMdlPrintStringComposite toedit = dlg.getSCMdlPrintStringComposite();

    // construct the appropriate edit action
    this.editAction = new EditPrintStringCompositeAction(toedit, deviceController);

    // Returned only once editAction has been built.
    return true;
  }

  @Override
  public Object doBackgroundAction()
          throws Exception
  {
    // Subscribing before doAction lets progress messages from the run reach update; this needs
    // editAction to have been set by doPreAction.
    this.editAction.addSCActionListener(this);
    this.editAction.doAction();

    // The run produces no result value; exceptions thrown by doAction are declared and pass
    // through.
    return null;
  }

  @Override
  public void backgroundSuccess(Object result)
  {
    // Sets a fixed completion message in place of the last progress text.
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception ex)
  {
    // The base class's failDefault reports the failure, using parent as the window.
    failDefault(message, ex, parent);
  }

  @Override
  public void update(String message) {
    // Forwards each progress message from the edit action to setMessage.
    setMessage(message);
  }

}
