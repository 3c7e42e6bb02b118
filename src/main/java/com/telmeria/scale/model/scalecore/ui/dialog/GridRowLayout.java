package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * @fileTitle GridRowLayout
 * <p/>
 * Adds rows to a GridBagLayout panel: a right-aligned label in column 0, a left-aligned field in
 * column 1 and a hand button in column 2. Every cell has the given top and bottom inset and 1 at
 * the sides.
 */
public final class GridRowLayout {

    public GridRowLayout(JPanel panel, int vgap) {
        this.panel = panel;
        this.vgap = vgap;
    }

    /**
     * width is the number of columns spanned. No fill or weight is set, so each component keeps
     * its preferred size.
     */
    public void add(Component comp, int column, int row, int width, int anchor) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = column;
        gridBagConstraints.gridy = row;
        gridBagConstraints.gridwidth = width;
        gridBagConstraints.anchor = anchor;
        // Each cell gets vgap above and below, so neighbouring rows sit 2*vgap apart; vgap 1 gives
        // 2 pixels.
        gridBagConstraints.insets = new Insets(vgap, 1, vgap, 1);
        panel.add(comp, gridBagConstraints);
    }

    public void addLabel(Component label, int row) {
        add(label, 0, row, 1, GridBagConstraints.EAST);
    }

    public void addField(Component field, int row, int width) {
        add(field, 1, row, width, GridBagConstraints.WEST);
    }

    /**
     * The hand button opens the touchscreen keypad in the given mode over the window that holds
     * it; its value goes into the field only when the keypad reports status 0. The text is checked
     * only later, when the input is taken.
     */
    public void addHandButton(final JButton button, final JTextField field, int row, final NumberBuilderMode mode) {
        // The image must be on the classpath at this path; ImageIcon fails on a null URL.
        button.setIcon(new ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png")));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The owner window is looked up at click time; before the button is in a window it
                // is null.
                TSNumberEntryDialog tsd = new TSNumberEntryDialog(SwingUtilities.getWindowAncestor(button),
                        "Enter Value", new NumberBuilder(mode));
                tsd.setVisible(true);
                if (tsd.getDialogStatus() == 0) {
                    // Any other status leaves the field text unchanged.
                    field.setText(tsd.getEditedValue().toString());
                }
            }
        });
        add(button, 2, row, 1, GridBagConstraints.WEST);
    }

    private final JPanel panel;
    private final int vgap;
}
