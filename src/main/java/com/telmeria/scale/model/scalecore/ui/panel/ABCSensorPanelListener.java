package com.telmeria.scale.model.scalecore.ui.panel;

/**
 * Told when the user clicks one of the three weight displays of an ABCSensorPanel.
 */
public interface ABCSensorPanelListener {

    /**
     * The given display was clicked; it is already the panel's current display.
     */
    void clickSensorDisplay(ABCSensorPanel.SensorDisplay display);
}
