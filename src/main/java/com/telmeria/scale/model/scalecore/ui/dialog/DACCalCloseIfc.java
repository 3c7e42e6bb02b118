package com.telmeria.scale.model.scalecore.ui.dialog;

/**
 * A DAC calibration dialog utility class uses this interface 
 * to allow the dialog to be closed.
 */
public interface DACCalCloseIfc 
{
    /**
     * Called by the calibration utility when its work is done; the implementing dialog decides how
     * it closes.
     */
    void shutdown();
}
