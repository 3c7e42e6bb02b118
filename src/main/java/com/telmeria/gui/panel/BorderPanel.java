/*
 * Wraps a JPanel in a BorderLayout and keeps one reference for each region (toolbar, center,
 * north, south, east, west), so callers can swap or clear each region's child. Each setter ignores
 * null, removes any child it already holds through the matching remove method, then adds the new
 * one under its region and revalidates and repaints. Each remove method does nothing when its
 * field is null; otherwise it detaches the child, clears the field and refreshes the layout.
 * Getters return whatever is currently held, or null.
 */
package com.telmeria.gui.panel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * BorderPanel is a JPanel which has a BorderLayout
 */
public class BorderPanel extends JPanel {

    /**
     * Null means no toolbar is installed; setToolBar and removeToolBar keep this field in step
     * with the component actually added to the panel.
     */
    private JToolBar toolBar = null;
    private JPanel centerPanel = null;
    private JPanel northPanel = null;
    private JPanel southPanel = null;
    private JPanel eastPanel = null;
    private JPanel westPanel = null;

    public BorderPanel() {
        // The layout must be a BorderLayout because every setter passes a BorderLayout region
        // constraint to add.
        this.setLayout(new BorderLayout());
    }

    public JToolBar getToolBar() {
        return this.toolBar;
    }

    public void setToolBar(JToolBar toolbar) {
        if (toolbar == null) {
            return;
        }
        // Removing the previous toolbar first keeps only one held instance; without it the old
        // toolbar would stay a child of the panel while the field pointed at the new one.
        if (this.toolBar != null) {
            removeToolBar();
        }

        this.toolBar = toolbar;
        add(this.toolBar, BorderLayout.NORTH);
        // validate recomputes the layout so the added component gets its bounds, and repaint then
        // redraws the panel.
        validate();
        repaint();

    }

    public void removeToolBar() {
        if (this.toolBar == null) {
            return;
        }
        remove(this.toolBar);
        // Clearing the field lets a later setToolBar call skip its removal step.
        this.toolBar = null;
        validate();
        repaint();

    }

    public JPanel getCenterPanel() {
        return this.centerPanel;
    }

    public void setCenterPanel(JPanel panel) {
        if (panel == null) {
            return;
        }
        // Follows the same replace-then-add order as the toolbar setter; because a null argument
        // leaves the current panel in place, clearing a region needs removeCenterPanel.
        if (this.centerPanel != null) {
            removeCenterPanel();
        }

        this.centerPanel = panel;
        add(this.centerPanel, BorderLayout.CENTER);
        validate();
        repaint();

    }

    public void removeCenterPanel() {
        if (this.centerPanel == null) {
            return;
        }
        remove(this.centerPanel);
        this.centerPanel = null;
        validate();
        repaint();

    }

    public JPanel getNorthPanel() {
        return this.northPanel;
    }

    public void setNorthPanel(JPanel panel) {
        if (panel == null) {
            return;
        }
        if (this.northPanel != null) {
            removeNorthPanel();
        }

        this.northPanel = panel;
        add(this.northPanel, BorderLayout.NORTH);
        validate();
        repaint();

    }

    public void removeNorthPanel() {
        if (this.northPanel == null) {
            return;
        }
        remove(this.northPanel);
        this.northPanel = null;
        validate();
        repaint();

    }

    public JPanel getSouthPanel() {
        return this.southPanel;
    }

    public void setSouthPanel(JPanel panel) {
        if (panel == null) {
            return;
        }
        if (this.southPanel != null) {
            removeSouthPanel();
        }

        this.southPanel = panel;
        add(this.southPanel, BorderLayout.SOUTH);
        validate();
        repaint();

    }

    public void removeSouthPanel() {
        if (this.southPanel == null) {
            return;
        }
        remove(this.southPanel);
        this.southPanel = null;
        validate();
        repaint();

    }

    public JPanel getEastPanel() {
        return this.eastPanel;
    }

    public void setEastPanel(JPanel panel) {
        if (panel == null) {
            return;
        }
        if (this.eastPanel != null) {
            removeEastPanel();
        }

        this.eastPanel = panel;
        add(this.eastPanel, BorderLayout.EAST);
        validate();
        repaint();

    }

    public void removeEastPanel() {
        if (this.eastPanel == null) {
            return;
        }
        remove(this.eastPanel);
        this.eastPanel = null;
        validate();
        repaint();

    }

    public JPanel getWestPanel() {
        return this.westPanel;
    }

    public void setWestPanel(JPanel panel) {
        if (panel == null) {
            return;
        }
        if (this.westPanel != null) {
            // Detaches the old west panel before the field is overwritten, so the old panel does
            // not stay in the container untracked.
            removeWestPanel();
        }

        this.westPanel = panel;
        add(this.westPanel, BorderLayout.WEST);
        validate();
        repaint();

    }

    public void removeWestPanel() {
        if (this.westPanel == null) {
            return;
        }
        // remove only detaches the child from this container; the caller still holds the panel and
        // may add it elsewhere.
        remove(this.westPanel);
        this.westPanel = null;
        validate();
        repaint();

    }
}
