/*
 * Gives the Single and ABC meter panels eleven shared operation buttons that exist from
 * construction, so an owner may set their Actions before or after a subclass lays them out. A
 * subclass calls createButtonsPanel once while building its layout and places the returned panel.
 * The setters reach the same final button objects at any time, so the order of these two steps
 * does not matter.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The scale operation buttons that the Single and ABC meter panels share. Each button runs the
 * Action supplied through its setter; setAction takes the button's text, icon and enabled state
 * from the Action.
 */
public abstract class AbstractMeterPanel extends JPanel {
    /**
     * Final and created with the panel, so each setter always has a button to configure, even
     * before createButtonsPanel runs.
     */
    private final JButton zeroButton = new JButton();
    private final JButton zeroReturnButton = new JButton();
    private final JButton tareButton = new JButton();
    private final JButton tareClearButton = new JButton();
    private final JButton netGrossButton = new JButton();
    private final JButton unitsButton = new JButton();
    private final JButton totalButton = new JButton();
    private final JButton totalClearButton = new JButton();
    private final JButton totalViewButton = new JButton();
    private final JButton peakModeButton = new JButton();
    private final JButton peakClearButton = new JButton();

    /**
     * Each setter only hands the Action to its button; giving the same Action to two setters makes
     * both buttons follow its enabled state.
     */
    public void setZeroAction(Action action) {
        zeroButton.setAction(action);
    }

    public void setZeroReturnAction(Action action) {
        zeroReturnButton.setAction(action);
    }

    public void setTareAction(Action action) {
        tareButton.setAction(action);
    }

    public void setTareClearAction(Action action) {
        tareClearButton.setAction(action);
    }

    public void setNetGrossAction(Action action) {
        netGrossButton.setAction(action);
    }

    public void setUnitsAction(Action action) {
        unitsButton.setAction(action);
    }

    public void setTotalAction(Action action) {
        totalButton.setAction(action);
    }

    public void setTotalClearAction(Action action) {
        totalClearButton.setAction(action);
    }

    public void setTotalViewAction(Action action) {
        totalViewButton.setAction(action);
    }

    public void setPeakModeAction(Action action) {
        peakModeButton.setAction(action);
    }

    public void setPeakClearAction(Action action) {
        peakClearButton.setAction(action);
    }

    /**
     * The buttons in two rows, labelled until an Action is set.
     */
    protected JPanel createButtonsPanel() {
        // With the rows fixed at two, GridLayout works out the columns from the button count:
        // eleven buttons give six columns, so the second row holds five and its last cell stays
        // empty.
        JPanel jPanelButtons = new JPanel(new GridLayout(2, 6, 4, 4));
        jPanelButtons.setName("jPanelButtons");  // NOI18N
        // Buttons fill the grid in the order they are added, which is the left-to-right,
        // top-to-bottom order on screen; calling this method again would move the buttons into the
        // new panel, since a Swing component has only one parent.
        addButton(jPanelButtons, zeroButton, "Zero", "zeroButton");
        addButton(jPanelButtons, zeroReturnButton, "Zero Return", "zeroReturnButton");
        addButton(jPanelButtons, tareButton, "Tare", "tareButton");
        addButton(jPanelButtons, tareClearButton, "Tare Clear", "tareClearButton");
        addButton(jPanelButtons, netGrossButton, "Net/Gross", "netGrossButton");
        addButton(jPanelButtons, unitsButton, "Units", "unitsButton");
        addButton(jPanelButtons, totalButton, "Total", "totalButton");
        addButton(jPanelButtons, totalClearButton, "Total Clear", "totalClearButton");
        addButton(jPanelButtons, totalViewButton, "Total View", "totalViewButton");
        addButton(jPanelButtons, peakModeButton, "Peak Mode", "peakModeButton");
        addButton(jPanelButtons, peakClearButton, "Peak Clear", "peakClearButton");
        return jPanelButtons;
    }

    /**
     * Buttons do not take focus, so a click leaves focus where it was.
     */
    private static void addButton(JPanel panel, JButton button, String text, String name) {
        button.setText(text);
        button.setFocusable(false);
        button.setName(name);  // NOI18N
        panel.add(button);
    }
}
