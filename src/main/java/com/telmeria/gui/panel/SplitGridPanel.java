package com.telmeria.gui.panel;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * SplitGridPanel extendss JPanel subclass that displays two panels either
 * horizontally or vertically
 *
 *
 *
 */
public class SplitGridPanel extends JPanel {

    /**
     * HORIZONTAL places the first panel left and the second right; VERTICAL places the first on
     * top.
     */
    public enum ORIENTATION {

        HORIZONTAL, VERTICAL,
    };
    private ORIENTATION orientation = ORIENTATION.HORIZONTAL;
    private JPanel firstPanel = null;
    private JPanel secondPanel = null;

    /**
     * Constructor for SplitGridPanel. Default orientation is horizontal (left
     * to right). Calls off to {@link #setLayout(java.awt.LayoutManager mgr)}
     * The layout class for this panel is
     * {@link java.awt.GridLayout}
     */
    public SplitGridPanel() {

        // Starts empty with a one-row, two-column grid; panels are added by the setters.
        this.setLayout(new GridLayout(1, 2));
        this.orientation = ORIENTATION.HORIZONTAL;

    }

    /**
     * @param orientation Sets initial oritantion of this panel, either
     * {@link
     * ORIENTATION#HORIZONTAL
     * ORIENTATION.HORIZONTAL} or
     * {@link
     * ORIENTATION#VERTICAL
     * ORIENTATION.VERTICAL}.
     * @param firstPanel The first panel of this panel, either northern or west.
     * @param secondPanel The second panel of this panel, either southern or
     * east.
     */
    public SplitGridPanel(ORIENTATION orientation, JPanel firstPanel, JPanel secondPanel) {
        this.orientation = orientation;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;

        switch (orientation) {
            case HORIZONTAL:
                this.setLayout(new GridLayout(1, 2));
                break;
            case VERTICAL:
                this.setLayout(new GridLayout(2, 1));
                break;
        }

        // The order of adding decides the cells: the first panel takes the left or top cell.
        this.add(firstPanel);
        this.add(secondPanel);
    }

    public JPanel getFirstPanel() {
        return this.firstPanel;
    }

    public JPanel getSecondPanel() {
        return this.secondPanel;
    }

    public ORIENTATION getOrientation() {
        return this.orientation;
    }

    /**
     * With one child left, GridLayout derives the columns as (1 + 1 - 1) / 1 = 1 for a single row,
     * so the remaining panel fills the whole area.
     */
    public void removeFirstPanel() {
        if (this.firstPanel == null) {
            return;
        }
        this.remove(this.firstPanel);
        this.firstPanel = null;
        this.validate();
        this.repaint();
    }

    public void removeSecondPanel() {
        if (this.secondPanel == null) {
            return;
        }
        this.remove(this.secondPanel);
        this.secondPanel = null;
        this.validate();
        this.repaint();
    }

    public void setOrientation(ORIENTATION orientation) {
        if (this.orientation == orientation) {
            return;
        }
        // The cast requires the layout to still be the GridLayout set by a constructor; installing
        // another layout makes it throw ClassCastException.
        GridLayout gridLayout = (GridLayout) this.getLayout();
        switch (orientation) {
            case HORIZONTAL:
                gridLayout.setRows(1);
                gridLayout.setColumns(2);
                break;
            case VERTICAL:
                gridLayout.setRows(2);
                gridLayout.setColumns(1);
                break;
        }
        this.orientation = orientation;
        this.validate();
        this.repaint();
    }

    public void setFirstPanel(JPanel firstPanel) {
        if (firstPanel == null) {
            return;
        }

        if (this.firstPanel != null) {
            this.removeFirstPanel();
        }

        this.firstPanel = firstPanel;
        // Re-add the second panel so the first one stays ahead of it in the grid
        if (secondPanel != null) {
            this.remove(secondPanel);
        }
        // The first panel is added before the second is re-added, which keeps it in the first
        // cell.
        this.add(firstPanel);
        if (secondPanel != null) {
            this.add(secondPanel);
        }

        this.validate();
        this.repaint();
    }

    public void setSecondPanel(JPanel secondPanel) {
        if (secondPanel == null) {
            return;
        }

        if (this.secondPanel != null) {
            this.removeSecondPanel();
        }

        this.secondPanel = secondPanel;
        // The second panel is appended last, so it follows the first panel when one is present.
        this.add(secondPanel);

        this.validate();
        this.repaint();
    }
}
