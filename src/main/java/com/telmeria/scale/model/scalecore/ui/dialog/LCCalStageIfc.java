/*
 * Lets an implementor report and change its current CALSTAGE.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

public interface LCCalStageIfc {
    JDialogCalibrationController.CALSTAGE getCalStage ();
    void setCalStage (JDialogCalibrationController.CALSTAGE stage );
}
