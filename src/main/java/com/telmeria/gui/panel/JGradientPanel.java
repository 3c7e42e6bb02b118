/*
 * Paints the panel background as a two-colour gradient from the foreground colour to the
 * background colour, in a direction chosen by a GradOrient value. Orientation, gradient length and
 * the cyclic flag are bound properties: each setter fires a property change, and paintComponent
 * reads the current values on every paint. The gradient is drawn only when the panel is not
 * opaque; an opaque panel falls back to normal JPanel painting.
 */
package com.telmeria.gui.panel;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class JGradientPanel extends JPanel {

    public enum GradOrient {

        VERTICAL,
        HORIZONTAL,
        DOWN,
        UP

    }

    protected GradOrient gradientorientation = GradOrient.HORIZONTAL;
    public static final String PROP_GRADIENTORIENTATION = "gradientorientation";
    /**
     * Distance in pixels from the start colour to the end colour for HORIZONTAL and VERTICAL; zero
     * or less means the full width or height.
     */
    protected int gradientlength;
    public static final String PROP_GRADIENTLENGTH = "gradientlength";
    /**
     * When true, HORIZONTAL and VERTICAL gradients repeat back and forth beyond gradientlength
     * instead of holding the end colour.
     */
    protected boolean cyclic;
    public static final String PROP_CYCLIC = "cyclic";

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        boolean oldCyclic = this.cyclic;
        this.cyclic = cyclic;
        firePropertyChange(PROP_CYCLIC, oldCyclic, cyclic);
    }

    /**
     * Get the value of gradientlength
     *
     * @return the value of gradientlength
     */
    public int getGradientlength() {
        return gradientlength;
    }

    /**
     * Set the value of gradientlength
     *
     * @param gradientlength new value of gradientlength
     */
    public void setGradientlength(int gradientlength) {
        int oldGradientlength = this.gradientlength;
        this.gradientlength = gradientlength;
        firePropertyChange(PROP_GRADIENTLENGTH, oldGradientlength, gradientlength);
    }  /**
     * Get the value of gradientorientation
     *
     * @return the value of gradientorientation
     */
    public GradOrient getGradientorientation() {
        return gradientorientation;
    }

    /**
     * Set the value of gradientorientation
     *
     * @param gradientorientation new value of gradientorientation
     */
    public void setGradientorientation(GradOrient gradientorientation) {
        // A null orientation is ignored, so the switch in paintComponent always has a value to
        // branch on.
        if (gradientorientation == null) {
            return;
        }
        GradOrient oldGradientorientation = this.gradientorientation;
        this.gradientorientation = gradientorientation;
        firePropertyChange(PROP_GRADIENTORIENTATION, oldGradientorientation, gradientorientation);
    }

    @Override
    protected void paintComponent(Graphics graphic) {
        // An opaque panel gets only the standard background fill, so setOpaque(false) is needed to
        // see the gradient.
        if (isOpaque()) {
            super.paintComponent(graphic);
            return;
        }
        Graphics2D g2 = (Graphics2D) graphic;
        Paint oldPaint = g2.getPaint();

        final int WIDTH = getWidth();
        final int HEIGHT = getHeight();

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        switch (gradientorientation) {
            case HORIZONTAL:

                final int X = 0;
                // Runs along the vertical midline starting at x=0. For example, width 300 with
                // gradientlength 0 puts the end point at x=300, while gradientlength 100 ends it
                // at x=100; to the right of that it either repeats (cyclic) or stays
                // background-coloured.
                g2.setPaint(new GradientPaint(X, HEIGHT / 2, getForeground(),
                        gradientlength > 0 ? gradientlength : WIDTH, HEIGHT / 2, getBackground(), cyclic));

                break;
            case VERTICAL:
                final int Y = 0;
                g2.setPaint(new GradientPaint(WIDTH / 2, Y, getForeground(), WIDTH / 2,
                        gradientlength > 0 ? gradientlength : HEIGHT, getBackground(), cyclic));
                break;
            // Diagonal from the top-left to the bottom-right corner; gradientlength and cyclic are
            // not used for DOWN or UP.
            case DOWN:
                g2.setPaint(new GradientPaint(0, 0, getForeground(), WIDTH, HEIGHT, getBackground()));
                break;
            case UP:
                g2.setPaint(new GradientPaint(0, HEIGHT, getForeground(), WIDTH, 0, getBackground()));
        }
        g2.fillRect(0, 0, WIDTH, HEIGHT);
        // Restores the caller's paint before the Graphics is handed to the superclass; because the
        // panel is not opaque here, that call does not fill over the gradient.
        g2.setPaint(oldPaint);
        super.paintComponent(g2);

    }
}
