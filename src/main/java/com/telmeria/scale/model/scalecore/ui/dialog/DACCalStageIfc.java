package com.telmeria.scale.model.scalecore.ui.dialog;

/**
 * A dialog that uses one of the DAC calibration utility classes must
 * implement this interface in order to track the current stage of the calibration process.
 */
public interface DACCalStageIfc 
{
    /** Set the CALSTAGE enum that indicates what operation is being done in the dialog */
    void setCalStage(JDialogDACCalibration.CALSTAGE stage);
    /** Return the CALSTAGE enum that indicates what operation is being done in the dialog */
    JDialogDACCalibration.CALSTAGE getCalStage();
}
