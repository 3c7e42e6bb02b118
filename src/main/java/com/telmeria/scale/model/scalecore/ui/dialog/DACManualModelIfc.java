package com.telmeria.scale.model.scalecore.ui.dialog;

/**
 * A DAC calibration dialog utility class uses this interface 
 * for set/get methods that track whether automatic or manual
 * mode is being used to adjust the DACs.
 */
public interface DACManualModelIfc 
{
    /**
     * True selects manual adjustment of the DACs, false selects automatic.
     */
    void setManualMode(boolean bManualMode);
    boolean isManualMode();
}
