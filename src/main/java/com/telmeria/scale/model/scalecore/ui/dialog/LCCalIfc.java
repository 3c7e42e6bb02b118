package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalCBOption;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint0A;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;

import java.util.ArrayList;

/**
 * Operations a load-cell calibration screen offers to its dialogs.
 */
public interface LCCalIfc {
    /**
     * Check if the display configuration has changed.
     */
    public void checkDisplayConfigChanged();
    
    /**
     *
     * Get calibration flag.
     *
     * @return True if calibrated. Else, return false.
     */
    public boolean isCalibrated();
    
    /**
     *
     * Show the calibration number.
     *
     * @param calNum The calibration number.
     */
    public void showCalNumber(String calNum);
    
    /**
     * Called when the calibration screen is closed.
     */
    public void shutdown();
    
    /**
     * The buffered copy of the display configuration.
     */
    public SCMdlSensorDisplayConfig getBufferedDisplayConfig();
    
    /**
     * Capture the display configuration.
     */
    public void captureDisplayConfig();
    
    /**
     * Update the calibration points on the cal points table
     *
     * @param calPointsTC SCMdlCalPoint0A ArrayList that contain Calibration Points
     */
    public void updateCalPointsTM(ArrayList<SCMdlCalPoint0A> calPointsTC);
           
    /**
     * Replaces the selectable count-by options with the given list.
     */
    public void setCountbyList(ArrayList<SCMdlCalCBOption> settings);

    /**
     * Sync span 2 to the capacity.
     */
    public void syncSpan2Capacity();
}
