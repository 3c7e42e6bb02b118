package com.telmeria.app.sccmp2.ui.views;

import javax.swing.JPanel;

/**
 * Each actual SCCMP UI view will have many more methods (namely, to set actions and 
 * to set model references); this is the portion common to all of them.
 * 
 */
public interface SCCMPViewIfc<T extends JPanel> {
    /**
     * Returns the Swing component to place in the main window for this view.
     */
    T getPanel();
}
