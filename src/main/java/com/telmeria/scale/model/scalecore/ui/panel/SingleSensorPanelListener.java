package com.telmeria.scale.model.scalecore.ui.panel;

/**
 * Told when the user clicks one of the display areas of a SingleSensorPanel.
 */
public interface SingleSensorPanelListener {

    /**
     * The totals area was clicked.
     */
    void clickTotalDisplay();

    /**
     * The weight display was clicked.
     */
    void clickSensorDisplay();
}
