package com.telmeria.scale.model.scalecore.ui.editors;

import com.telmeria.appframework.dialog.EditorDialogInterface;
import com.telmeria.scale.model.scalecore.data.RerouteModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeFocusEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;
import com.telmeria.scale.model.scalecore.ui.dialog.GridRowLayout;
import com.telmeria.touchscreen.NumberBuilderMode;

import java.awt.GridBagLayout;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Editor dialog adapter for the meter features: focus sensor, maximum number of sensors, summing
 * mode focus, summing mode and reroute mode. The original config is only read; OK builds a new
 * one.
 */
public class SCMdlMeterFeaturesEditor
    implements EditorDialogInterface<SCMdlMeterFeaturesConfig> {

    /**
     * Only resetUserInput reads this. result stays null until saveUserInput runs, so
     * getEditedValue returns null if the dialog closes without OK.
     */
    private SCMdlMeterFeaturesConfig config;
    private SCMdlMeterFeaturesConfig result;
    private JPanel component;
    private GridRowLayout rows;
    private JTextField jTextFieldFocusSensor;
    private JTextField jTextFieldMaxNumSensor;
    private JComboBox jComboBoxSummingModeFocus;
    private JComboBox jComboBoxSummingMode;
    private JComboBox jComboBoxRerouteMode;

    /**
     * The component is built here, not on first request, because the caller resets the input
     * before the dialog asks for it.
     */
    public SCMdlMeterFeaturesEditor(SCMdlMeterFeaturesConfig config) {
        this.config = config;
        initComponents();
    }

    private void initComponents() {
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        // Short labels and no vertical insets: the caller sizes the dialog to only 400 x 200.
        component = new JPanel(new GridBagLayout());
        component.setName("jPanelMeterFeatures"); // NOI18N
        rows = new GridRowLayout(component, 0);

        // Five columns sets the preferred width, which addRow then pins as the minimum size.
        jTextFieldFocusSensor = new JTextField(5);
        jTextFieldFocusSensor.setName("jTextFieldFocusSensor"); // NOI18N
        addRow(prop.getString("sc.label.focusSensor"), jTextFieldFocusSensor, 0);
        // The hand button must share its field's row. INTEGER mode only governs hand entry; typed
        // text is still checked by validateUserInput.
        addHandButton("jButtonFocusSensor", jTextFieldFocusSensor, 0);

        jTextFieldMaxNumSensor = new JTextField(5);
        jTextFieldMaxNumSensor.setName("jTextFieldMaxNumSensor"); // NOI18N
        addRow("Max Sensors", jTextFieldMaxNumSensor, 1);
        addHandButton("jButtonMaxNumSensor", jTextFieldMaxNumSensor, 1);

        // Lists every constant in declaration order. If the config holds null, resetUserInput
        // clears the selection, and saveUserInput then passes null on unless the user picks an
        // item.
        jComboBoxSummingModeFocus = new JComboBox(new DefaultComboBoxModel(SummingModeFocusEnum.values()));
        jComboBoxSummingModeFocus.setName("jComboBoxSummingModeFocus"); // NOI18N
        addRow("Summing Focus", jComboBoxSummingModeFocus, 2);

        jComboBoxSummingMode = new JComboBox(new DefaultComboBoxModel(SummingModeEnum.values()));
        jComboBoxSummingMode.setName("jComboBoxSummingMode"); // NOI18N
        addRow(prop.getString("sc.label.summingmode"), jComboBoxSummingMode, 3);

        jComboBoxRerouteMode = new JComboBox(new DefaultComboBoxModel(RerouteModeEnum.values()));
        jComboBoxRerouteMode.setName("jComboBoxRerouteMode"); // NOI18N
        addRow(prop.getString("sc.label.reroutemode"), jComboBoxRerouteMode, 4);
    }

    private void addRow(String text, JComponent field, int row) {
        // Keeps text fields from collapsing when the dialog's error line takes some height.
        field.setMinimumSize(field.getPreferredSize());
        rows.addLabel(new JLabel(text), row);
        // Text fields leave column 2 to their hand button; combo boxes span it.
        rows.addField(field, row, (field instanceof JTextField) ? 1 : 2);
    }

    private void addHandButton(String name, JTextField field, int row) {
        JButton button = new JButton();
        button.setName(name);
        rows.addHandButton(button, field, row, NumberBuilderMode.INTEGER);
    }

    @Override
    public JComponent getEditorComponent() {
        return component;
    }

    @Override
    public String getEditorTitle() {
        // This is the same bundle as initComponents. A missing key throws MissingResourceException
        // here, when the title is requested.
        return ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore")
                .getString("sc.label.meterfeatures");
    }

    /**
     * Runs only after validateUserInput() returned null, so both fields parse.
     */
    @Override
    public void saveUserInput() {
        // Integer.valueOf parses exactly like parseInt in validateUserInput, so anything that
        // passed validation cannot throw here.
        this.result = new SCMdlMeterFeaturesConfig(Integer.valueOf(jTextFieldFocusSensor.getText()),
                Integer.valueOf(jTextFieldMaxNumSensor.getText()),
                (SummingModeFocusEnum) jComboBoxSummingModeFocus.getSelectedItem(),
                (SummingModeEnum) jComboBoxSummingMode.getSelectedItem(),
                (RerouteModeEnum) jComboBoxRerouteMode.getSelectedItem());
    }

    @Override
    public boolean supportsReset() {
        return true;
    }

    @Override
    public void resetUserInput() {
        // The config's Integers may be null; the field is then left empty.
        jTextFieldFocusSensor.setText(Objects.toString(config.getFocusSensor(), ""));
        jTextFieldMaxNumSensor.setText(Objects.toString(config.getMaxNumSensor(), ""));
        // JComboBox selects only items in its list. A value it does not hold leaves the current
        // selection unchanged.
        jComboBoxSummingModeFocus.setSelectedItem(config.getSummingModeFocus());
        jComboBoxSummingMode.setSelectedItem(config.getSummingMode());
        jComboBoxRerouteMode.setSelectedItem(config.getRerouteMode());
    }

    /**
     * Focus sensor and maximum number of sensors must parse as int; an empty field fails too.
     */
    @Override
    public String validateUserInput() {
        try {
            // Only the format is checked, so 0 or -3 pass. Surrounding spaces make "12 " fail.
            Integer.parseInt(jTextFieldFocusSensor.getText());
            Integer.parseInt(jTextFieldMaxNumSensor.getText());
        } catch (NumberFormatException ex) {
            return "Invalid number format";
        }
        return null;
    }

    @Override
    public SCMdlMeterFeaturesConfig getEditedValue() {
        // Null until saveUserInput has run.
        return this.result;
    }
}
