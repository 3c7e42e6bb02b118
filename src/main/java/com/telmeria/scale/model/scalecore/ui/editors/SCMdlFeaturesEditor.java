/*
 * Edits the system feature settings through the editor dialog interface, using five combo boxes
 * that each list every constant of one enum. resetUserInput() loads the passed configuration into
 * the boxes. saveUserInput() builds a new SCMdlFeaturesConfig from the selections, and
 * getEditedValue() returns it.
 */
package com.telmeria.scale.model.scalecore.ui.editors;

import com.telmeria.appframework.dialog.EditorDialogInterface;
import com.telmeria.scale.model.scalecore.data.FKeyDefEnum;
import com.telmeria.scale.model.scalecore.data.LedIntensityEnum;
import com.telmeria.scale.model.scalecore.data.LedSleepModeEnum;
import com.telmeria.scale.model.scalecore.data.SysPowerOffModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.ui.dialog.GridRowLayout;

import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Editor dialog adapter for the system features: the two function keys, the power off mode, the
 * LED sleep mode and the LED intensity. Every input is a choice, so validation always passes. The
 * original config is only read; OK builds a new one.
 */
public class SCMdlFeaturesEditor
    implements EditorDialogInterface<SCMdlFeaturesConfig> {

    /**
     * Source for resetUserInput(); this class never changes it.
     */
    private SCMdlFeaturesConfig config;
    /**
     * Null until saveUserInput() runs.
     */
    private SCMdlFeaturesConfig result;
    private JPanel component;
    private GridRowLayout rows;
    private JComboBox jComboBoxFKey1;
    private JComboBox jComboBoxFKey2;
    private JComboBox jComboBoxPowerOff;
    private JComboBox jComboBoxLedSleep;
    private JComboBox jComboBoxLedIntensity;

    /**
     * The component is built here, not on first request, because the caller resets the input
     * before the dialog asks for it.
     */
    public SCMdlFeaturesEditor(SCMdlFeaturesConfig config) {
        this.config = config;
        initComponents();
    }

    private void initComponents() {
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        component = new JPanel(new GridBagLayout());
        component.setName("jPanelFeatures"); // NOI18N
        rows = new GridRowLayout(component, 1);

        // Each setting takes one row, label and combo box together, in rows 0 to 4 from top to
        // bottom.
        jComboBoxFKey1 = addRow(prop.getString("sc.label.function1"), "jComboBoxFKey1", FKeyDefEnum.values(), 0);
        jComboBoxFKey2 = addRow(prop.getString("sc.label.function2"), "jComboBoxFKey2", FKeyDefEnum.values(), 1);
        jComboBoxPowerOff = addRow(prop.getString("sc.label.poweroffmode"), "jComboBoxPowerOff", SysPowerOffModeEnum.values(), 2);
        jComboBoxLedSleep = addRow(prop.getString("sc.label.ledsleepmode"), "jComboBoxLedSleep", LedSleepModeEnum.values(), 3);
        jComboBoxLedIntensity = addRow(prop.getString("sc.label.ledintensity"), "jComboBoxLedIntensity", LedIntensityEnum.values(), 4);
    }

    /**
     * Puts the label and a new combo box on the given row and returns the box for later reads. A
     * DefaultComboBoxModel built from a non-empty array selects its first item, so each box shows
     * the first enum constant until resetUserInput() runs.
     */
    private JComboBox addRow(String text, String name, Object[] items, int row) {
        rows.addLabel(new JLabel(text), row);
        JComboBox combo = new JComboBox(new DefaultComboBoxModel(items));
        combo.setName(name);
        rows.addField(combo, row, 1);
        return combo;
    }

    @Override
    public JComponent getEditorComponent() {
        return component;
    }

    @Override
    public String getEditorTitle() {
        // The bundle is looked up on each call. ResourceBundle caches loaded bundles, so repeat
        // lookups do not reload it.
        return ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore")
                .getString("sc.label.systemfeatures");
    }

    @Override
    public void saveUserInput() {
        // Each cast holds because each model was built only from that enum's values().
        this.result = new SCMdlFeaturesConfig((FKeyDefEnum) jComboBoxFKey1.getSelectedItem(),
                (FKeyDefEnum) jComboBoxFKey2.getSelectedItem(),
                (SysPowerOffModeEnum) jComboBoxPowerOff.getSelectedItem(),
                (LedSleepModeEnum) jComboBoxLedSleep.getSelectedItem(),
                (LedIntensityEnum) jComboBoxLedIntensity.getSelectedItem());
    }

    @Override
    public boolean supportsReset() {
        // Reset restores the values of the config passed to the constructor, not the last saved
        // result.
        return true;
    }

    @Override
    public void resetUserInput() {
        // Every constant of each enum is in its box, so any stored value can be selected.
        jComboBoxFKey1.setSelectedItem(config.getfKeyDefEnum1());
        jComboBoxFKey2.setSelectedItem(config.getfKeyDefEnum2());
        jComboBoxPowerOff.setSelectedItem(config.getSysPowerOffModeEnum());
        jComboBoxLedSleep.setSelectedItem(config.getLedSleepModeEnum());
        jComboBoxLedIntensity.setSelectedItem(config.getLedIntensityEnum());
    }

    @Override
    public String validateUserInput() {
        // Only combo boxes, so nothing can be invalid.
        return null;
    }

    @Override
    public SCMdlFeaturesConfig getEditedValue() {
        return this.result;
    }
}
