/*
 * Closes the DAC calibration dialog, first asking whether to abort when a calibration is under
 * way. doPreAction records the user's choice in cr, doBackgroundAction calls the controller's
 * abort only for ABORTFIRST, and backgroundSuccess shuts the dialog down for CLOSE and ABORTFIRST.
 * The choice is kept in a field because the three steps run as separate calls, in that order.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.ui.dialog.DACCalCloseIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.DACCalStageIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDACCalibration;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACCalCloseAction
  extends BackgroundAction<Object>
  implements BackgroundActionCallback<Object> {

  private static final Logger logger = LoggerFactory.getLogger(DACCalCloseAction.class.getName());

  private Window parent;
  private DACController dacController;
  private DACCalStageIfc dacCalStageIfc;
  private DACCalCloseIfc dacCalCloseIfc;

  private CloseReaction cr = CloseReaction.CLOSE;

  private enum CloseReaction {

    ABORTFIRST,
    CLOSE,
    CANCEL;

  }

  public DACCalCloseAction() {
    super();
    putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.close"));
    putValue(Action.ACTION_COMMAND_KEY, "action.sc.dac.cal.close");
    setCallback(this);
  }

  public void setParent(Window parent) {
    this.parent = parent;
  }

  public void setDacController(DACController dacController) {
    this.dacController = dacController;
  }

  public void setDacCalStageIfc(DACCalStageIfc dacCalStageIfc) {
    this.dacCalStageIfc = dacCalStageIfc;
  }

  public void setDacCalCloseIfc(DACCalCloseIfc dacCalCloseIfc) {
    this.dacCalCloseIfc = dacCalCloseIfc;
  }

  @Override
  public boolean doPreAction() {
    // cr is reset on each run so an earlier CANCEL or ABORTFIRST does not carry over. At the START
    // stage no question is asked and the dialog simply closes.
    cr = CloseReaction.CLOSE;
    if (dacCalStageIfc.getCalStage() != JDialogDACCalibration.CALSTAGE.START) {
      // Yes aborts and then closes, No closes without aborting, and Cancel keeps the dialog open.
      // Any other result, such as dismissing the prompt, is treated like No.
      switch (JOptionPane.showConfirmDialog(parent, "Would you like to abort the current calibration?", "Incomplete Calibration", JOptionPane.YES_NO_CANCEL_OPTION)) {
        case JOptionPane.CANCEL_OPTION:
          cr = CloseReaction.CANCEL;
          break;

        case JOptionPane.NO_OPTION:
          cr = CloseReaction.CLOSE;
          break;
        case JOptionPane.YES_OPTION:
          cr = CloseReaction.ABORTFIRST;
          break;
        default:
          cr = CloseReaction.CLOSE;
          break;
      }

    }
    // Returns true even for CANCEL, so the background step still runs but does nothing for that
    // choice.
    return true;
  }

  @Override
  public Object doBackgroundAction()
    throws Exception {

    switch (cr) {
      case ABORTFIRST:
        setMessage("Abort Calibration");
        dacController.abortDACCalibration();
        break;
      default:
        break;
    }
    return null;
  }

  @Override
  public void backgroundSuccess(Object result) {
    // CANCEL falls to the default case, which leaves the dialog open, but the status is still set
    // to Complete.
    switch (cr) {
      case CLOSE:
      case ABORTFIRST:
        dacCalCloseIfc.shutdown();
        break;
      default:
        break;
    }
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception cause) {
    // If the abort throws, backgroundSuccess is not reached and the dialog stays open.
    failDefault(message, cause, parent);
  }
}
