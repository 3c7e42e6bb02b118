/*
 * Aborts a DAC calibration as a background action. The controller's abort call runs in
 * doBackgroundAction, and the calibration stage is set back to START and the status to Complete
 * only after that call returns without throwing. A failure goes to the shared failure handling
 * against the parent window. The parent, controller and stage holder are supplied through setters,
 * and the controller and stage holder are used without a null check.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.ui.dialog.DACCalStageIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDACCalibration;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACCalAbortAction
  extends BackgroundAction<WaiFaiAPIPacket00>
  implements BackgroundActionCallback<WaiFaiAPIPacket00> {

  private static final Logger logger = LoggerFactory.getLogger(DACCalAbortAction.class.getName());

  private Window parent;

  private DACController dacController;

  private DACCalStageIfc dacCalStageIfc;

  public DACCalAbortAction() {
    super();
    putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.abort"));
    putValue(Action.ACTION_COMMAND_KEY, "action.sc.dac.cal.abort");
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

  @Override
  public boolean doPreAction() {
    // Nothing is asked or shown before the abort runs.
    return true;
  }

  @Override
  public WaiFaiAPIPacket00 doBackgroundAction()
    throws Exception {

    setMessage("Abort Calibration");
    // The abort's reply packet is returned as the result and passed on to backgroundSuccess.
    return dacController.abortDACCalibration();
  }

  @Override
  public void backgroundSuccess(WaiFaiAPIPacket00 result) {
    // The stage is reset only if the abort call does not throw, on the EDT like the other stage
    // changes.
    dacCalStageIfc.setCalStage(JDialogDACCalibration.CALSTAGE.START);
    setMessage("Complete");
  }

  @Override
  public void backgroundFail(String message, Exception cause) {
    // A failed abort leaves the calibration stage as it was.
    failDefault(message, cause, parent);
  }
}
