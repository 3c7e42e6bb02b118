/*
 * Shows three packet counters as caption and value label pairs, built once in the constructor.
 * Callers then replace each value through its setter, which puts the string on screen as given,
 * with no parsing or formatting, so the caller decides how each count reads.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Shows the good, bad and retry packet counts as label/value rows. The setters touch Swing
 * components, so they must be called on the EDT.
 */
public class SCPacketStatsPanel extends JPanel {
    private JLabel jLabelBad;
    private JLabel jLabelBadValue;
    private JLabel jLabelGood;
    private JLabel jLabelGoodValue;
    private JLabel jLabelRetry;
    private JLabel jLabelRetryValue;

    public SCPacketStatsPanel() {
        initComponents();
    }

    public void setGood(String good) {
        jLabelGoodValue.setText(good);
    }

    public void setBad(String bad) {
        jLabelBadValue.setText(bad);
    }

    public void setRetry(String retry) {
        jLabelRetryValue.setText(retry);
    }

    private void initComponents() {
        jLabelGood = new JLabel();
        jLabelGoodValue = new JLabel();
        jLabelBad = new JLabel();
        jLabelBadValue = new JLabel();
        jLabelRetry = new JLabel();
        jLabelRetryValue = new JLabel();

        setBorder(BorderFactory.createTitledBorder("Packets"));
        // Three rows of label and value; the gaps keep the columns apart.
        setLayout(new GridLayout(3, 2, 8, 2));

        // GridLayout fills row by row, left to right, so each caption must be added directly
        // before its value; swapping two adds would put a value in the caption column.
        jLabelGood.setText("Good:");
        jLabelGood.setName("jLabelGood");
        add(jLabelGood);

        // Shows 0 until the first setGood call; trailing alignment keeps counts of different
        // lengths lined up by their last digit.
        jLabelGoodValue.setText("0");
        jLabelGoodValue.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelGoodValue.setName("jLabelGoodValue");
        add(jLabelGoodValue);

        jLabelBad.setText("Bad:");
        jLabelBad.setName("jLabelBad");
        add(jLabelBad);

        jLabelBadValue.setText("0");
        jLabelBadValue.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelBadValue.setName("jLabelBadValue");
        add(jLabelBadValue);

        jLabelRetry.setText("Retry:");
        jLabelRetry.setName("jLabelRetry");
        add(jLabelRetry);

        jLabelRetryValue.setText("0");
        jLabelRetryValue.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelRetryValue.setName("jLabelRetryValue");
        add(jLabelRetryValue);
    }
}
