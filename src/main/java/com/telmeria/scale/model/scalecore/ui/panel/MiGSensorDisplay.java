/*
 * Lays out a five-field readout on a vertical gradient background: two small fields stacked on the
 * left, a wide right-justified field in the middle and two fields stacked on the right. Each field
 * is a transparent JTextPanel, and its strlength sets how many characters its font is sized for.
 * The text getters and setters pass straight through to the matching panel. Text colour is pushed
 * to all five panels but read back from the mtn panel alone.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JPanel;

import com.telmeria.gui.panel.JGradientPanel;

import net.miginfocom.swing.MigLayout;

public class MiGSensorDisplay extends JGradientPanel {

    /**
     * These are the character counts each field's font is sized for: 3 for the left pair, 4 for
     * the right pair and 8 for the weight.
     */
    private static final int LEFT_TEXT_LENGTH = 3;
    private static final int RIGHT_TEXT_LENGTH = 4;
    private static final int CENTER_TEXT_LENGTH = 8;
    private JTextPanel mtnTextPanel,  weightTextPanel,  unitsTextPanel,  cozTextPanel,  modeTextPanel;
    private JPanel leftPanel;
    private JPanel rightPanel;

    public MiGSensorDisplay() {
        super();

        setBackground(new Color(0, 0, 127));
        setForeground(new Color(0, 0, 255));
        setGradientorientation(GradOrient.VERTICAL);
        setOpaque(false);

        mtnTextPanel = new JTextPanel();
        mtnTextPanel.setForeground(Color.WHITE);
        // Transparent, so JTextPanel skips filling its background and the gradient shows through.
        mtnTextPanel.setOpaque(false);
        mtnTextPanel.setStrlength(LEFT_TEXT_LENGTH);
        // Replaces the "test" default so the field starts blank.
        mtnTextPanel.setString("");

        weightTextPanel = new JTextPanel();
        weightTextPanel.setForeground(Color.WHITE);
        weightTextPanel.setOpaque(false);
        weightTextPanel.setStrlength(CENTER_TEXT_LENGTH);
        // Only the weight field is right-justified; the other four keep the CENTER default.
        weightTextPanel.setJustification(JTextPanel.Justification.RIGHT);
        weightTextPanel.setString("");

        unitsTextPanel = new JTextPanel();
        unitsTextPanel.setForeground(Color.WHITE);
        unitsTextPanel.setOpaque(false);
        unitsTextPanel.setStrlength(RIGHT_TEXT_LENGTH);
        unitsTextPanel.setString("");

        cozTextPanel = new JTextPanel();
        cozTextPanel.setForeground(Color.WHITE);
        cozTextPanel.setOpaque(false);
        cozTextPanel.setStrlength(LEFT_TEXT_LENGTH);
        cozTextPanel.setString("");

        modeTextPanel = new JTextPanel();
        modeTextPanel.setForeground(Color.WHITE);
        modeTextPanel.setOpaque(false);
        modeTextPanel.setStrlength(RIGHT_TEXT_LENGTH);
        modeTextPanel.setString("");

        leftPanel = new JPanel();
        leftPanel.setOpaque(false);
        // Two equal rows, with mtn on top and coz below; the right panel stacks units over mode
        // the same way.
        leftPanel.setLayout(new GridLayout(2, 1));
        leftPanel.add(mtnTextPanel);
        leftPanel.add(cozTextPanel);

        rightPanel = new JPanel();
        rightPanel.setOpaque(false);
        rightPanel.setLayout(new GridLayout(2, 1));
        rightPanel.add(unitsTextPanel);
        rightPanel.add(modeTextPanel);

        // Three columns that may shrink to zero width, share extra width 15:65:20 and fill their
        // cells; the single row takes all the height.
        String columnw = "[0:0,grow 15,fill][0:0,grow 65,fill][0:0,grow 20,fill]";
        String rowh = "[0:0,grow 100,fill]";
        setLayout(new MigLayout("", columnw, rowh));

        // Added in column order: left, middle, right.
        add(leftPanel);
        add(weightTextPanel);
        add(rightPanel);
    }

    public String getCozText() {
        return cozTextPanel.getString();
    }

    public void setCozText(String string) {
        cozTextPanel.setString(string);
    }

    public String getModeText() {
        return modeTextPanel.getString();
    }

    public void setModeText(String string) {
        modeTextPanel.setString(string);
    }

    public String getMtnText() {
        return mtnTextPanel.getString();
    }

    public void setMtnText(String string) {
        mtnTextPanel.setString(string);
    }

    public String getUnitsText() {
        return unitsTextPanel.getString();
    }

    public void setUnitsText(String string) {
        unitsTextPanel.setString(string);
    }

    public String getWeightText() {
        return weightTextPanel.getString();
    }

    public void setWeightText(String string) {
        weightTextPanel.setString(string);
    }

    public Color getTextColor() {
        // Read from mtnTextPanel only, which setTextColor keeps equal to the other four.
        return mtnTextPanel.getForeground();
    }

    public void setTextColor(Color c) {
        mtnTextPanel.setForeground(c);
        weightTextPanel.setForeground(c);
        unitsTextPanel.setForeground(c);
        cozTextPanel.setForeground(c);
        modeTextPanel.setForeground(c);
    }
}
