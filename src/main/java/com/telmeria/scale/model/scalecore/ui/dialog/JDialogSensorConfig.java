/*
 * Edits one sensor configuration in a modal Swing dialog. The constructor builds the form and then
 * copies the passed configuration into it. ok() parses and range-checks the inputs and stores a
 * new configuration in result, while cancel() and a window close leave result pointing at the
 * original. Once setVisible(true) returns, the caller reads getDialogStatus(), which is 0 only
 * after a successful ok(), and getSCMdlSensorConfig().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.ui.models.SensorTypeComboBoxModel;
import com.telmeria.touchscreen.NumberBuilderMode;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @fileTitle JDialogSensorConfig
 * <p/>
 * Dialog to edit a sensor configuration: name, type, the feature bits (enabled, AC excitation,
 * temperature compensation, vRef, software filter) and the ADC conversion speed. The sensor ID is
 * shown only.
 */
public class JDialogSensorConfig extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal: the caller's setVisible(true) returns after ok(), cancel() or a window close, and
     * then getDialogStatus() and getSCMdlSensorConfig() can be read.
     */
    public JDialogSensorConfig(Window prnt, SCMdlSensorConfig scfg) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        parent = prnt;
        // initComponents() must run first, since it creates every component that the lines below
        // fill.
        initComponents();
        setLocationRelativeTo(prnt);
        currentCfg = scfg;
        // Until ok() succeeds, result is the caller's own object, and that is what cancel() and a
        // window close hand back.
        result = currentCfg;
        // Numbers are shown as decimal text that ok() parses back, e.g. a vRef of 2 shows as "2".
        jTextFieldSensorID.setText(Integer.toString(currentCfg.getSensorID()));
        jTextFieldName.setText(currentCfg.getName());
        // The type is selected by its enum value, and ok() casts the selection back to
        // SensorTypeEnum.
        jComboBoxType.setSelectedItem(currentCfg.getType());
        jCheckBoxEnabled.setSelected(currentCfg.getFeatures().isEnabled());
        jCheckBoxACExc.setSelected(currentCfg.getFeatures().isACExc());
        jCheckBoxTempComp.setSelected(currentCfg.getFeatures().isTempComp());
        jTextFieldVRef.setText(Integer.toString(currentCfg.getFeatures().getVRef()));
        // Filter codes 0 to 3 are the SWFilter ordinals.
        jComboBoxFilter.setSelectedItem(SensorFeaturesBF.SWFilter.values()[currentCfg.getFeatures().getFilter()]);
        // Conversion speed is shown as a plain int, and ok() only checks that it parses.
        jTextFieldCnvSpeed.setText(Integer.toString(currentCfg.getCnvSpeed()));
    }


    private void initComponents() {
        // Only the sensor ID label comes from this bundle, and the other captions are fixed
        // English text. getString throws MissingResourceException if the key is absent.
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        // Each action gets this dialog as its target through DialogOKIfc and DialogCancelIfc,
        // whose ok() and cancel() are implemented below. The buttons later take these actions
        // instead of listeners.
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jPanel1 = new JPanel();
        jLabelSensorID = new JLabel();
        jTextFieldSensorID = new JTextField();
        jLabelName = new JLabel();
        jTextFieldName = new JTextField();
        jLabelType = new JLabel();
        jComboBoxType = new JComboBox();
        jCheckBoxEnabled = new JCheckBox();
        jCheckBoxACExc = new JCheckBox();
        jCheckBoxTempComp = new JCheckBox();
        jLabelVRef = new JLabel();
        jTextFieldVRef = new JTextField();
        jButtonVRef = new JButton();
        jLabelFilter = new JLabel();
        jComboBoxFilter = new JComboBox();
        jLabelCnvSpeed = new JLabel();
        jTextFieldCnvSpeed = new JTextField();
        jButtonCnvSpeed = new JButton();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes the dialog without calling cancel(), so the status stays 2
        // and result stays the original, the same outcome as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Sensor Configuration");
        setName("jDialogSensorConfig"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        // Kept narrow: the caller sizes this dialog to only 280 x 320.
        jPanel1.setLayout(new GridBagLayout());
        // Rows are placed by index 0 to 8 from top to bottom. A field with a button beside it gets
        // 1 as its last argument, and the others get 2.
        GridRowLayout rows = new GridRowLayout(jPanel1, 1);

        jLabelSensorID.setText(prop.getString("sc.label.sensor.id"));
        jLabelSensorID.setName("jLabelSensorID"); // NOI18N
        rows.addLabel(jLabelSensorID, 0);

        // Shown only; ok() takes the ID from the configuration passed in.
        jTextFieldSensorID.setColumns(3);
        jTextFieldSensorID.setEditable(false);
        jTextFieldSensorID.setName("jTextFieldSensorID"); // NOI18N
        rows.addField(jTextFieldSensorID, 0, 1);

        jLabelName.setText("Name");
        jLabelName.setName("jLabelName"); // NOI18N
        rows.addLabel(jLabelName, 1);

        jTextFieldName.setColumns(10);
        jTextFieldName.setName("jTextFieldName"); // NOI18N
        rows.addField(jTextFieldName, 1, 2);

        jLabelType.setText("Type");
        jLabelType.setName("jLabelType"); // NOI18N
        rows.addLabel(jLabelType, 2);

        jComboBoxType.setModel(new SensorTypeComboBoxModel());
        jComboBoxType.setName("jComboBoxType"); // NOI18N
        rows.addField(jComboBoxType, 2, 2);

        jCheckBoxEnabled.setText("Enabled");
        jCheckBoxEnabled.setName("jCheckBoxEnabled"); // NOI18N
        // The three check boxes in rows 3 to 5 have no label, so their own text is the caption.
        rows.addField(jCheckBoxEnabled, 3, 2);

        jCheckBoxACExc.setText("AC Excitation");
        jCheckBoxACExc.setName("jCheckBoxACExc"); // NOI18N
        rows.addField(jCheckBoxACExc, 4, 2);

        jCheckBoxTempComp.setText("Temp. Comp.");
        jCheckBoxTempComp.setName("jCheckBoxTempComp"); // NOI18N
        rows.addField(jCheckBoxTempComp, 5, 2);

        jLabelVRef.setText("VRef (0-3)");
        jLabelVRef.setName("jLabelVRef"); // NOI18N
        rows.addLabel(jLabelVRef, 6);

        jTextFieldVRef.setColumns(3);
        jTextFieldVRef.setName("jTextFieldVRef"); // NOI18N
        rows.addField(jTextFieldVRef, 6, 1);

        jButtonVRef.setName("jButtonVRef"); // NOI18N
        // The button is tied to jTextFieldVRef in INTEGER mode. ok() still parses and range-checks
        // whatever text ends up in the field.
        rows.addHandButton(jButtonVRef, jTextFieldVRef, 6, NumberBuilderMode.INTEGER);

        jLabelFilter.setText("SW Filter");
        jLabelFilter.setName("jLabelFilter"); // NOI18N
        rows.addLabel(jLabelFilter, 7);

        // The model holds the SWFilter constants in declaration order, so the constructor's
        // values()[code] and ok()'s ordinal() round-trip: code 2 selects values()[2], whose
        // ordinal() gives 2 back.
        jComboBoxFilter.setModel(new DefaultComboBoxModel(SensorFeaturesBF.SWFilter.values()));
        jComboBoxFilter.setName("jComboBoxFilter"); // NOI18N
        rows.addField(jComboBoxFilter, 7, 2);

        jLabelCnvSpeed.setText("Conversion Speed");
        jLabelCnvSpeed.setName("jLabelCnvSpeed"); // NOI18N
        rows.addLabel(jLabelCnvSpeed, 8);

        jTextFieldCnvSpeed.setColumns(5);
        jTextFieldCnvSpeed.setName("jTextFieldCnvSpeed"); // NOI18N
        rows.addField(jTextFieldCnvSpeed, 8, 1);

        jButtonCnvSpeed.setName("jButtonCnvSpeed"); // NOI18N
        rows.addHandButton(jButtonCnvSpeed, jTextFieldCnvSpeed, 8, NumberBuilderMode.INTEGER);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        jPanel2.setName("jPanel2"); // NOI18N

        okButton.setAction(oKAction1);
        okButton.setName("okButton"); // NOI18N
        jPanel2.add(okButton);

        cancelButton.setAction(cancelAction1);
        cancelButton.setName("cancelButton"); // NOI18N
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        // pack() sets the size from the preferred sizes, which setLocationRelativeTo in the
        // constructor then uses to center the dialog on the owner.
        pack();
    }

    /**
     * vRef and conversion speed must parse as int, and vRef must be 0 to 3 (the SensorFeaturesBF
     * range). Otherwise an error box is shown, the dialog stays open, and result and status are
     * left as they were. The name is taken as typed.
     */
    public void ok() {
        int vRef;
        int cnvSpeed;
        try {
            // Both numbers are parsed in one try, so a bad value in either field, such as "" or
            // "1.5", gives the same message and returns before anything changes.
            vRef = Integer.parseInt(jTextFieldVRef.getText());
            cnvSpeed = Integer.parseInt(jTextFieldCnvSpeed.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(parent,
                    "Invalid number format", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        SensorFeaturesBF features;
        try {
            // The features are built from the check boxes, the parsed vRef and the filter's
            // ordinal, and the range check happens in this constructor. For example, a vRef of 5
            // throws IllegalArgumentException, and its message is appended to the error text.
            features = new SensorFeaturesBF(jCheckBoxEnabled.isSelected(),
                    jCheckBoxACExc.isSelected(), jCheckBoxTempComp.isSelected(), vRef,
                    ((SensorFeaturesBF.SWFilter) jComboBoxFilter.getSelectedItem()).ordinal());
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(parent,
                    "Value out of range: " + ex.getMessage(), "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A new object, so the configuration passed in stays unmodified.
        result = new SCMdlSensorConfig(currentCfg.getSensorID(), features, cnvSpeed,
                (SensorTypeEnum) jComboBoxType.getSelectedItem(), jTextFieldName.getText());
        // Status 0 marks a confirmed edit. setVisible(false) ends the caller's modal wait, and the
        // dialog is only hidden, not disposed.
        dialogStatus = 0;
        setVisible(false);
    }

    /**
     * Only hides the dialog. The status stays 2, and getSCMdlSensorConfig() returns the original
     * configuration.
     */
    public void cancel() {
        setVisible(false);
    }

    public int getDialogStatus() {
        return this.dialogStatus;
    }

    /**
     * This is the original configuration unless ok() succeeded, in which case it is the new one.
     */
    public SCMdlSensorConfig getSCMdlSensorConfig() {
        return result;
    }

    /**
     * 2 is the unconfirmed state, which cancel() and a window close keep; only ok() sets 0.
     */
    private int dialogStatus = 2;
    /**
     * Owner of the error message boxes that ok() shows.
     */
    private final Window parent;
    /**
     * Only read: for display, and for the sensor ID that ok() copies into the new configuration.
     */
    private final SCMdlSensorConfig currentCfg;
    /**
     * Starts as currentCfg and is replaced only by a successful ok().
     */
    private SCMdlSensorConfig result;
    private JButton jButtonCnvSpeed;
    private JButton jButtonVRef;
    private JCheckBox jCheckBoxACExc;
    private JCheckBox jCheckBoxEnabled;
    private JCheckBox jCheckBoxTempComp;
    private JComboBox jComboBoxFilter;
    private JComboBox jComboBoxType;
    private JLabel jLabelCnvSpeed;
    private JLabel jLabelFilter;
    private JLabel jLabelName;
    private JLabel jLabelSensorID;
    private JLabel jLabelType;
    private JLabel jLabelVRef;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField jTextFieldCnvSpeed;
    private JTextField jTextFieldName;
    private JTextField jTextFieldSensorID;
    private JTextField jTextFieldVRef;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
