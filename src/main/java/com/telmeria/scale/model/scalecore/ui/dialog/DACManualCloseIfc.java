package com.telmeria.scale.model.scalecore.ui.dialog;

/**
 * A DAC calibration dialog utility class uses this interface 
 * to allow the dialog to be closed.
 */
public interface DACManualCloseIfc 
{
    /**
     * Called by the manual-adjust utility to close the dialog that owns it.
     */
    void shutdown();
}
