package com.telmeria.scale.model.scalecore.ui.dialog;

/**
 * A DAC calibration dialog utility class uses this interface 
 * so that values can be set for analog adjust in manual mode.
 */
public interface DACManualValueIfc 
{
    /**
     * Returns the value to apply in manual analog adjust.
     */
    int getValue();
}
