/*
 * Exposes a JPanelNoDevice, created once with the view, and passes message and color changes
 * straight through to it.
 */
package com.telmeria.app.sccmp2.ui.views;

import java.awt.Color;

public class NoDeviceView implements SCCMPViewIfc<JPanelNoDevice> {
    private JPanelNoDevice panel = new JPanelNoDevice();
    
    @Override
    public JPanelNoDevice getPanel() {
        return panel;
    }

    public void setMessage(String message) {
        panel.setMessage(message);
    }
    
    public void setColor(Color foreground, Color background) {
        panel.setColor(foreground, background);
    }
}
