package com.telmeria.gui.panel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * A flexible component that displays and centers text within available space.
 * Justification options are available via the {@link Justification Justification} enum.
 * Also, a option to remove accidental movement of the center of the string when
 * the string is longer than a given length. Instead, the string is positioned
 * as if it were a fixed string of zero digits = "0". This helps when several panels
 * in a GUI want to remain centered on the value displayed.
 *
 */
public class JTextPanel extends JPanel {

    public enum Justification {
        LEFT, CENTER, RIGHT
    };

    /**
     * Lowest accepted strlength; setStrlength ignores smaller values.
     */
    public static final int STRLENGTH_MIN = 1;


    /**
     * Holds strlength + 1 zeros (strlength 3 gives "0000"), the same count getFixedStringDimension
     * measures.
     */
    private String dumbfixedstring = "0";
    private Dimension lastDimension = new Dimension(0, 0);
    /**
     * -1 means no size has been computed yet and forces the first paint to calculate one.
     */
    private int lastfontsize = -1;


    protected String string = "test";
    public static final String PROP_STRING = "string";
    protected int strlength = STRLENGTH_MIN;
    public static final String PROP_STRLENGTH = "strlength";
    protected boolean boldtext = true;
    public static final String PROP_BOLDTEXT = "boldtext";
    protected int padding;
    public static final String PROP_PADDING = "padding";
    protected Justification justification = Justification.CENTER;
    public static final String PROP_JUSTIFICATION = "justification";
    protected String fontname = "Monospaced";
    public static final String PROP_FONTNAME = "fontname";

    /**
     * Get the value of fontname
     *
     * @return the value of fontname
     */
    public String getFontname() {
        return fontname;
    }

    /**
     * Set the value of fontname
     *
     * @param fontname new value of fontname
     */
    public void setFontname(String fontname) {
        if (fontname == null) {
            return;
        }
        // An equal name returns early, so no event fires and no repaint happens. The cached font
        // size is kept until the drawable area changes.
        if (this.fontname.equals(fontname)) {
            return;
        }

        String oldFontname = this.fontname;
        this.fontname = fontname;
        firePropertyChange(PROP_FONTNAME, oldFontname, fontname);
        repaint();
    }

    /**
     * Get the value of justification
     *
     * @return the value of justification
     */
    public Justification getJustification() {
        return justification;
    }

    /**
     * Set the value of justification
     *
     * @param justification new value of justification
     */
    public void setJustification(Justification justification) {
        if (this.justification == justification) {
            return;
        }

        Justification oldJustification = this.justification;
        this.justification = justification;
        firePropertyChange(PROP_JUSTIFICATION, oldJustification, justification);
        repaint();
    }

    /**
     * Get the value of padding
     *
     * @return the value of padding
     */
    public int getPadding() {
        return padding;
    }

    /**
     * Set the value of padding
     *
     * @param padding new value of padding
     */
    public void setPadding(int padding) {
        if (this.padding == padding) {
            return;
        }

        int oldPadding = this.padding;
        this.padding = padding;
        firePropertyChange(PROP_PADDING, oldPadding, padding);
        repaint();
    }

    /**
     * Get the value of boldtext
     *
     * @return the value of boldtext
     */
    public boolean isBoldtext() {
        return boldtext;
    }

    /**
     * Set the value of boldtext
     *
     * @param boldtext new value of boldtext
     */
    public void setBoldtext(boolean boldtext) {
        if (this.boldtext == boldtext) {
            return;
        }

        boolean oldBoldtext = this.boldtext;
        this.boldtext = boldtext;
        firePropertyChange(PROP_BOLDTEXT, oldBoldtext, boldtext);
        repaint();
    }

    /**
     * Get the value of strlength
     *
     * @return the value of strlength
     */
    public int getStrlength() {
        return strlength;
    }

    /**
     * Set the value of strlength
     *
     * @param strlength new value of strlength
     */
    public void setStrlength(int strlength) {
        if (this.strlength == strlength) {
            return;
        }

        // Values below STRLENGTH_MIN are dropped silently and the old length stays.
        if (strlength < STRLENGTH_MIN) {
            return;
        }

        int oldStrlength = this.strlength;
        this.strlength = strlength;
        firePropertyChange(PROP_STRLENGTH, oldStrlength, strlength);

        // Builds strlength + 1 zeros so that positioning uses the same string that sizing
        // measured.
        StringBuilder fixedsb = new StringBuilder("0");

        for (int i = 0; i < strlength; i++) {
            fixedsb.append("0");
        }
        dumbfixedstring = fixedsb.toString();

        repaint();
    }

    /**
     * Get the value of string
     *
     * @return the value of string
     */
    public String getString() {
        return string;
    }

    /**
     * Set the value of string
     *
     * @param string new value of string
     */
    public void setString(String string) {
        // Null is stored as "", so string is never null and the equals check and length checks in
        // painting hold.
        String str = string;
        if (str == null) {
            str = "";
        }
        if (this.string.equals(str)) {
            return;
        }

        String oldString = this.string;
        this.string = str;
        firePropertyChange(PROP_STRING, oldString, str);

        repaint();

    }

    @Override
    public void paintComponent(Graphics g) {

        if (isOpaque()) {
            super.paintComponent(g);
        }
        Graphics2D g2d = (Graphics2D) g;

        Insets insets = getInsets();

        // The drawable area excludes insets and padding on both sides. Example: width 200, insets
        // 5 left and right, padding 10 gives 200 - 10 - 20 = 170.
        Dimension dimension = new Dimension(
                getWidth() - insets.left - insets.right - this.padding * 2,
                getHeight() - insets.top - insets.bottom - this.padding * 2);


        // The font size is recalculated only when the area changes or nothing is cached yet.
        // Changes to font name, bold or strlength alone keep the cached size.
        if (dimension.equals(this.lastDimension) && this.lastfontsize >= 0) {
        } else {
            this.lastfontsize = calculateMaxFontSize(g, dimension);

        }

        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);
        final Font monospacedFont = getMonospacedFont(lastfontsize);
        g2d.setFont(monospacedFont);
        g2d.setColor(getForeground());

        Point p = null;

        // LEFT always starts at x=0. RIGHT and CENTER measure the fixed zero string once the text
        // is longer than strlength, so the anchor stays put as the text grows. The actual string
        // is drawn in every case.
        switch (justification) {
            case LEFT:
                p = justifyLeft(dimension, g.getFontMetrics(monospacedFont), dumbfixedstring);
                break;
            case RIGHT:
                p = (string.length() > strlength) ? justifyRight(dimension, g.getFontMetrics(monospacedFont), dumbfixedstring) : justifyRight(dimension, g.getFontMetrics(monospacedFont), string);
                break;
            case CENTER:
                p = (string.length() > strlength) ? justifyCenter(dimension, g.getFontMetrics(monospacedFont), dumbfixedstring) : justifyCenter(dimension, g.getFontMetrics(monospacedFont), string);
                break;

        }

        // Display the string.
        g2d.drawString(string, p.getX() + insets.left + this.padding, p.getY() + insets.top + this.padding);

    }

    private Point justifyLeft(Dimension dimension, FontMetrics fontMetrics, String str) {

        // Centres the line box vertically, then moves down to the baseline. Example: area height
        // 100, font height 20, max descent 5 gives (100 - 20) / 2 + 20 - 5 = 55.
        return new Point(0, (dimension.height - fontMetrics.getHeight()) / 2 + fontMetrics.getHeight() - fontMetrics.getMaxDescent());
    }

    private Point justifyRight(Dimension dimension, FontMetrics fontMetrics, String str) {

        return new Point(dimension.width - fontMetrics.stringWidth(str), (dimension.height - fontMetrics.getHeight()) / 2 + fontMetrics.getHeight() - fontMetrics.getMaxDescent());
    }

    private Point justifyCenter(Dimension dimension, FontMetrics fontMetrics, String str) {

        // Example: area width 170 and string width 60 give x = 85 - 30 = 55.
        return new Point(dimension.width / 2 - fontMetrics.stringWidth(str) / 2, (dimension.height - fontMetrics.getHeight()) / 2 + fontMetrics.getHeight() - fontMetrics.getMaxDescent());
    }

    private Font getMonospacedFont(int size) {
        if (this.boldtext) {
            return new Font(fontname, Font.BOLD, size);
        } else {
            return new Font(fontname, Font.PLAIN, size);
        }
    }

    /**
     * Tries even sizes 2, 4, 6 and so on until the fixed string reaches the area's width or
     * height, then returns the previous size. If size 24 is the first that fails, the result is
     * 22. An empty or negative area stops at size 2 and returns 0.
     */
    private int calculateMaxFontSize(Graphics g, Dimension dim) {

        Font fb = getMonospacedFont(10);

        int i = 0;
        Font f = null;
        Dimension t = null;
        do {
            i++;
            f = getMonospacedFont(2 * i);

            t = getFixedStringDimension(g, f, strlength);

        } while (t.width < dim.width && t.height < dim.height);
        return f.getSize() - 2;
    }

    /**
     * Measures strlen + 1 zeros, matching dumbfixedstring.
     */
    private Dimension getFixedStringDimension(Graphics g, Font f, int strlen) {
        StringBuilder fixedsb = new StringBuilder("0");

        for (int i = 0; i < strlen; i++) {
            fixedsb.append("0");
        }

        FontMetrics fm = g.getFontMetrics(f);
        int h = fm.getHeight();
        int w = fm.stringWidth(fixedsb.toString());

        return new Dimension(w, h);
    }

    /**
     * Integer coordinates that can be passed straight to drawString(String, int, int).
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
