/*
 * Draws one line of text in a Swing panel, sizing the font so a reference string of zeros fits the
 * inner area and placing the text left, centred or right. Each setter stores its property, fires a
 * property change and repaints, and setStrlength also rebuilds the zero string. On each paint the
 * inner area is the panel size minus insets and twice the padding. The font size is found for that
 * area, a start point is chosen by justification, and the actual string is drawn there.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class JTextPanel extends JPanel {

    /**
     * Once setStrlength has run, this holds strlength + 1 zeros, e.g. "0000" for strlength 3.
     * CENTER and RIGHT measure it instead of the text when the text is longer than strlength.
     */
    private String dumbfixedstring = "0";
    private Dimension lastDimension = new Dimension(0, 0);
    /**
     * A negative value means no size has been computed yet, which forces a calculation on the
     * first paint.
     */
    private int lastfontsize = -1;

    public static enum Justification {

        LEFT,
        CENTER,
        RIGHT,
        ;
    }

    public static final int STRLENGTH_MIN = 1;
    protected String string = "test";
    public static final String PROP_STRING = "string";
    protected int strlength = STRLENGTH_MIN;
    public static final String PROP_STRLENGTH = "strlength";
    protected boolean boldtext = true;
    public static final String PROP_BOLDTEXT = "boldtext";
    /**
     * Gap in pixels kept on every side inside the insets; it is subtracted twice from each inner
     * dimension.
     */
    protected int padding;
    public static final String PROP_PADDING = "padding";
    protected Justification justification = Justification.CENTER;
    public static final String PROP_JUSTIFICATION = "justification";
    protected String fontname = "Monospaced";
    public static final String PROP_FONTNAME = "fontname";

    public JTextPanel() {
    }

    public String getFontname() {
        return fontname;
    }

    public void setFontname(String fontname) {
        // A null name is ignored, so fontname never becomes null.
        if (fontname == null) {
            return;
        }
        if (this.fontname.equals(fontname)) {
            return;
        }
        String oldFontname = this.fontname;
        this.fontname = fontname;
        firePropertyChange(PROP_FONTNAME, oldFontname, fontname);
        repaint();
    }

    public Justification getJustification() {
        return justification;
    }

    public void setJustification(Justification justification) {
        if (this.justification == justification) {
            return;
        }
        Justification oldJustification = this.justification;
        this.justification = justification;
        firePropertyChange(PROP_JUSTIFICATION, oldJustification, justification);
        repaint();
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        if (this.padding == padding) {
            return;
        }
        int oldPadding = this.padding;
        this.padding = padding;
        firePropertyChange(PROP_PADDING, oldPadding, padding);
        repaint();
    }

    public boolean isBoldtext() {
        return boldtext;
    }

    public void setBoldtext(boolean boldtext) {
        if (this.boldtext == boldtext) {
            return;
        }
        boolean oldBoldtext = this.boldtext;
        this.boldtext = boldtext;
        firePropertyChange(PROP_BOLDTEXT, oldBoldtext, boldtext);
        repaint();
    }

    public int getStrlength() {
        return strlength;
    }

    public void setStrlength(int strlength) {
        if (this.strlength == strlength) {
            return;
        }
        // Values below STRLENGTH_MIN are dropped silently, leaving the old length and zero string
        // in place.
        if (strlength < STRLENGTH_MIN) {
            return;
        }
        int oldStrlength = this.strlength;
        this.strlength = strlength;
        firePropertyChange(PROP_STRLENGTH, oldStrlength, strlength);

        // Builds "0" plus strlength more zeros, matching what getFixedStringDimension measures.
        StringBuilder sb = new StringBuilder("0");
        for (int i = 0; i < strlength; i++) {
            sb.append("0");
        }
        dumbfixedstring = sb.toString();

        repaint();
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        String string1 = string;
        // null is stored as the empty string, so the equals and length calls made on string always
        // have a value.
        if (string1 == null) {
            string1 = "";
        }
        if (this.string.equals(string1)) {
            return;
        }
        String oldString = this.string;
        this.string = string1;
        firePropertyChange(PROP_STRING, oldString, string1);
        repaint();
    }

    @Override
    public void paintComponent(Graphics g) {
        // When the panel is not opaque its background is not filled, so what the parent painted
        // shows through.
        if (isOpaque()) {
            super.paintComponent(g);
        }
        Graphics2D g2d = (Graphics2D) g;

        Insets insets = getInsets();
        Dimension dimension = new Dimension(
                this.getWidth() - insets.left - insets.right - padding * 2,
                this.getHeight() - insets.top - insets.bottom - padding * 2);
        // The size is recalculated when the inner area differs from lastDimension or when no size
        // has been computed yet.
        if (!dimension.equals(lastDimension) || lastfontsize < 0) {
            lastfontsize = calculateMaxFontSize(g, dimension);
        }

        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);

        Font font = getMonospacedFont(lastfontsize);
        g2d.setFont(font);
        g2d.setColor(getForeground());

        // LEFT always returns x = 0, so the string it is given does not move the text.
        Point point = null;
        switch (justification) {
            case LEFT:
                point = justifyLeft(dimension, g.getFontMetrics(font), dumbfixedstring);
                break;
            case CENTER:
                // Text longer than strlength is positioned by the zero string's width rather than
                // by its own width.
                if (string.length() > strlength) {
                    point = justifyCenter(dimension, g.getFontMetrics(font), dumbfixedstring);
                } else {
                    point = justifyCenter(dimension, g.getFontMetrics(font), string);
                }
                break;
            case RIGHT:
                if (string.length() > strlength) {
                    point = justifyRight(dimension, g.getFontMetrics(font), dumbfixedstring);
                } else {
                    point = justifyRight(dimension, g.getFontMetrics(font), string);
                }
                break;
        }

        // The point is relative to the inner area, so insets and padding are added back before
        // drawing.
        g2d.drawString(string, point.getX() + insets.left + padding, point.getY() + insets.top + padding);
    }

    private Point justifyLeft(Dimension dimension, FontMetrics fontMetrics, String string) {
        int x = 0;
        // This is the baseline that centres the font's line height: for an area height of 40, line
        // height 20 and max descent 4, y = 10 + 20 - 4 = 26.
        int y = ((dimension.height - fontMetrics.getHeight()) / 2) + fontMetrics.getHeight() - fontMetrics.getMaxDescent();

        return new Point(x, y);
    }

    private Point justifyRight(Dimension dimension, FontMetrics fontMetrics, String string) {
        // For an area width of 100 and a text width of 30, x = 70; text wider than the area gives
        // a negative x.
        int x = dimension.width - fontMetrics.stringWidth(string);
        int y = ((dimension.height - fontMetrics.getHeight()) / 2) + fontMetrics.getHeight() - fontMetrics.getMaxDescent();

        return new Point(x, y);
    }

    private Point justifyCenter(Dimension dimension, FontMetrics fontMetrics, String string) {
        // For an area width of 100 and a text width of 30, x = 50 - 15 = 35.
        int x = (dimension.width / 2) - (fontMetrics.stringWidth(string) / 2);
        int y = ((dimension.height - fontMetrics.getHeight()) / 2) + fontMetrics.getHeight() - fontMetrics.getMaxDescent();

        return new Point(x, y);
    }

    private Font getMonospacedFont(int fontsize) {
        if (boldtext) {
            return new Font(fontname, Font.BOLD, fontsize);
        } else {
            return new Font(fontname, Font.PLAIN, fontsize);
        }
    }

    // Grows the font in steps of 2 until the fixed-width string no longer fits, then steps back once.
    private int calculateMaxFontSize(Graphics g, Dimension containerDimension) {
        Font basefont = getMonospacedFont(10);

        Font font = null;
        Dimension fontDimension = null;
        int i = 0;

        do {
            i++;
            font = getMonospacedFont(2 * i);
            fontDimension = getFixedStringDimension(g, font, strlength);
        } while (fontDimension.width < containerDimension.width && fontDimension.height < containerDimension.height);

        // If size 24 is the first whose zero string reaches the container's width or height, the
        // loop stops there and 22 is returned. If size 2 already reaches it, the result is 0.
        return font.getSize() - 2;
    }

    private Dimension getFixedStringDimension(Graphics g, Font font, int strlength) {
        // Uses the same strlength + 1 zeros as dumbfixedstring; the width comes from stringWidth
        // and the height from the font's full line height.
        StringBuilder sb = new StringBuilder("0");
        for (int i = 0; i < strlength; i++) {
            sb.append("0");
        }
        FontMetrics fm = g.getFontMetrics(font);
        int height = fm.getHeight();
        int width = fm.stringWidth(sb.toString());
        return new Dimension(width, height);
    }

    /**
     * Immutable pixel position passed only from the justify methods to paintComponent.
     */
    private class Point {

        private final int x, y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
