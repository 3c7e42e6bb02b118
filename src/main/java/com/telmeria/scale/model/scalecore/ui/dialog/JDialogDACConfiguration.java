/*
 * Shows a modal form for editing one DAC channel's settings: sensor ID, units, value type, min/max
 * values, enabled and overrange flags, and output mode. The constructor copies the passed
 * channel's values into the form. Three hand buttons open touchscreen number-entry dialogs that
 * write into the text fields. ok() parses those fields and builds a new SCMdlDACChannel, then
 * hides the dialog with dialogStatus set to OK. After setVisible(true) returns, the caller reads
 * getDialogStatus() and getSCMdlDACChannel(); cancel() and the window close button leave both as
 * they were.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.DACOutputModeEnum;
import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Window;

import javax.swing.JOptionPane;

public class JDialogDACConfiguration extends javax.swing.JDialog implements DialogOKIfc, DialogCancelIfc {

        private OKAction oKAction1;
        private CancelAction cancelAction1;
        /**
         * The channel passed to the constructor. It is only read, never changed here. ok() takes
         * the channel index and the calibrated, cal-mode and manual-mode flags from it, because
         * the form has no controls for those.
         */
        private final SCMdlDACChannel dacConfigO;
        /**
         * Window the dialog is centred over, and the owner of the number-format error message
         * shown by ok().
         */
        private final Window parent;
        /**
         * Starts at 2, the value of JOptionPane.CANCEL_OPTION. Only a successful ok() changes it,
         * to OK_OPTION (0), so cancelling or closing the window reports 2.
         */
        private int dialogStatus = 2;
        /**
         * Points to the same object as dacConfigO until ok() succeeds and replaces it with a new
         * instance. After a cancel, callers therefore get back the original object, not a copy.
         */
        private SCMdlDACChannel result;
        private javax.swing.JButton cancelButton;
        private com.telmeria.scale.model.scalecore.ui.models.DACOutputModeComboBoxModel dACOutputModeComboBoxModel1;
        private javax.swing.JButton jButtonSensorID;
        private javax.swing.JButton jButtonValueMax;
        private javax.swing.JButton jButtonValueMin;
        private javax.swing.JCheckBox jCheckBox1;
        private javax.swing.JCheckBox jCheckBoxEnabled;
        private javax.swing.JComboBox jComboBox1;
        private javax.swing.JComboBox jComboBoxSensorUnits;
        private javax.swing.JComboBox jComboBoxValueType;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JLabel jLabelChannel;
        private javax.swing.JLabel jLabelSensorID;
        private javax.swing.JLabel jLabelSensorUnits;
        private javax.swing.JLabel jLabelValueMax;
        private javax.swing.JLabel jLabelValueMin;
        private javax.swing.JLabel jLabelValueType;
        private javax.swing.JPanel jPanel1;
        private javax.swing.JPanel jPanel2;
        private javax.swing.JTextField jTextFieldChannel;
        private javax.swing.JTextField jTextFieldSensorID;
        private javax.swing.JTextField jTextFieldValueMax;
        private javax.swing.JTextField jTextFieldValueMin;
        private javax.swing.JButton okButton;
        private com.telmeria.scale.model.scalecore.ui.models.SensorUnitWeightComboBoxModel sensorUnitWeightComboBoxModel1;
        private com.telmeria.scale.model.scalecore.ui.models.SensorValueTypeComboBoxModel sensorValueTypeComboBoxModel1;

        /**
         * Creates new form JDialogDACConfiguration
         *
         * @param parent
         * @param dacConfigO
         */
        public JDialogDACConfiguration(java.awt.Window parent, SCMdlDACChannel dacConfigO) {
                // DEFAULT_MODALITY_TYPE makes the dialog modal, so the caller's setVisible(true)
                // blocks until ok() or cancel() hides it.
                super(parent, java.awt.Dialog.DEFAULT_MODALITY_TYPE);
                this.parent = parent;
                // Must run before the loading below, because it creates every field and combo box
                // that the load steps fill.
                initComponents();
                // Called after initComponents has run pack(), so the final dialog size is known
                // when it is centred on the parent.
                setLocationRelativeTo(parent);
                this.dacConfigO = dacConfigO;
                this.result = this.dacConfigO;
                // load data
                jTextFieldChannel.setText(Integer.toString(this.dacConfigO.getChannel()));
                // The form's enabled and overrange check boxes and the output-mode combo all read
                // from the channel's status bit-field object.
                jCheckBoxEnabled.setSelected(this.dacConfigO.getStatus().isEnabled());
                jTextFieldSensorID.setText(Integer.toString(this.dacConfigO.getSensorID()));
                // Selection relies on the combo models holding the same enum values the getters
                // return, since ok() casts the selected items back to SensorUnitEnum and
                // SensorValueTypeEnum.
                jComboBoxSensorUnits.setSelectedItem(this.dacConfigO.getUnits());
                jComboBoxValueType.setSelectedItem(this.dacConfigO.getType());
                // Double.toString writes, for example, 4 as "4.0", which Double.parseDouble in
                // ok() reads back unchanged.
                jTextFieldValueMin.setText(Double.toString(this.dacConfigO.getvMin()));
                jTextFieldValueMax.setText(Double.toString(this.dacConfigO.getvMax()));
                jCheckBox1.setSelected(this.dacConfigO.getStatus().isOverrange());
                jComboBox1.setSelectedItem(this.dacConfigO.getStatus().getDACOutputModeEnum());

        }

        /**
         * This method is called from within the constructor to initialize the
         * form.
         */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
  private void initComponents() {

    // The combo models and the OK/Cancel actions are built before the widgets that use them. The
    // actions are bound to this dialog, so the OK and Cancel buttons end up calling ok() and
    // cancel().
    sensorUnitWeightComboBoxModel1 = new com.telmeria.scale.model.scalecore.ui.models.SensorUnitWeightComboBoxModel();
    sensorValueTypeComboBoxModel1 = new com.telmeria.scale.model.scalecore.ui.models.SensorValueTypeComboBoxModel();
    oKAction1 = new com.telmeria.appframework.action.OKAction();
    oKAction1.setDialogOKIfc(this);
    cancelAction1 = new com.telmeria.appframework.action.CancelAction();
    cancelAction1.setDialogCancelIfc(this);
    dACOutputModeComboBoxModel1 = new com.telmeria.scale.model.scalecore.ui.models.DACOutputModeComboBoxModel();
    jPanel1 = new javax.swing.JPanel();
    jLabelChannel = new javax.swing.JLabel();
    jTextFieldChannel = new javax.swing.JTextField();
    jLabelSensorID = new javax.swing.JLabel();
    jTextFieldSensorID = new javax.swing.JTextField();
    jLabelSensorUnits = new javax.swing.JLabel();
    jComboBoxSensorUnits = new javax.swing.JComboBox();
    jComboBoxValueType = new javax.swing.JComboBox();
    jLabelValueType = new javax.swing.JLabel();
    jLabelValueMin = new javax.swing.JLabel();
    jTextFieldValueMin = new javax.swing.JTextField();
    jLabelValueMax = new javax.swing.JLabel();
    jTextFieldValueMax = new javax.swing.JTextField();
    jCheckBoxEnabled = new javax.swing.JCheckBox();
    jButtonSensorID = new javax.swing.JButton();
    jButtonValueMin = new javax.swing.JButton();
    jButtonValueMax = new javax.swing.JButton();
    jLabel1 = new javax.swing.JLabel();
    jComboBox1 = new javax.swing.JComboBox();
    jCheckBox1 = new javax.swing.JCheckBox();
    jPanel2 = new javax.swing.JPanel();
    okButton = new javax.swing.JButton();
    cancelButton = new javax.swing.JButton();

    // Closing from the window frame disposes the dialog without calling cancel(), so dialogStatus
    // stays 2 and result stays the original channel.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    // All visible labels and the title come from this resource bundle by key; a missing key makes
    // getString throw MissingResourceException while the form is built.
    java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
    setTitle(bundle.getString("sc.dialog.dac.config")); // NOI18N
    setName("jDialogDACConfiguration"); // NOI18N

    jPanel1.setName("jPanel1"); // NOI18N
    jPanel1.setLayout(new java.awt.GridBagLayout());

    jLabelChannel.setText(bundle.getString("sc.label.dac.channelindex")); // NOI18N
    jLabelChannel.setName("jLabelChannel"); // NOI18N
    // Grid column 0 holds right-anchored labels and column 1 holds the inputs. Rows run 0 channel,
    // 1 enabled, 2 sensor ID, 3 units, 4 value type, 5 min, 6 max, 7 overrange, 8 output mode.
    java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jLabelChannel, gridBagConstraints);

    jTextFieldChannel.setColumns(3);
    // Read-only, so the channel index cannot be edited from the form.
    jTextFieldChannel.setEditable(false);
    jTextFieldChannel.setName("jTextFieldChannel"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jTextFieldChannel, gridBagConstraints1);

    jLabelSensorID.setText(bundle.getString("sc.label.sensor.id")); // NOI18N
    jLabelSensorID.setName("jLabelSensorID"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints2.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jLabelSensorID, gridBagConstraints2);

    // Editable as plain text as well as through the hand button; either way, ok() parses whatever
    // text it holds.
    jTextFieldSensorID.setColumns(3);
    jTextFieldSensorID.setName("jTextFieldSensorID"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 2;
    gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints3.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jTextFieldSensorID, gridBagConstraints3);

    jLabelSensorUnits.setText(bundle.getString("sc.label.dac.sensorunits")); // NOI18N
    jLabelSensorUnits.setName("jLabelSensorUnits"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 3;
    gridBagConstraints4.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints4.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jLabelSensorUnits, gridBagConstraints4);

    jComboBoxSensorUnits.setModel(sensorUnitWeightComboBoxModel1);
    jComboBoxSensorUnits.setName("jComboBoxSensorUnits"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
    gridBagConstraints5.gridx = 1;
    gridBagConstraints5.gridy = 3;
    gridBagConstraints5.gridwidth = 2;
    gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints5.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jComboBoxSensorUnits, gridBagConstraints5);

    jComboBoxValueType.setModel(sensorValueTypeComboBoxModel1);
    jComboBoxValueType.setName("jComboBoxValueType"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
    gridBagConstraints6.gridx = 1;
    gridBagConstraints6.gridy = 4;
    gridBagConstraints6.gridwidth = 4;
    gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints6.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jComboBoxValueType, gridBagConstraints6);

    jLabelValueType.setText(bundle.getString("sc.label.dac.sensorvaluetype")); // NOI18N
    jLabelValueType.setName("jLabelValueType"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
    gridBagConstraints7.gridx = 0;
    gridBagConstraints7.gridy = 4;
    gridBagConstraints7.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints7.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jLabelValueType, gridBagConstraints7);

    jLabelValueMin.setText(bundle.getString("sc.label.dac.sensorvalmin")); // NOI18N
    jLabelValueMin.setName("jLabelValueMin"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
    gridBagConstraints8.gridx = 0;
    gridBagConstraints8.gridy = 5;
    gridBagConstraints8.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints8.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jLabelValueMin, gridBagConstraints8);

    // The min and max fields span columns 1 to 3 (gridwidth 3), which is why their hand buttons
    // sit in column 4.
    jTextFieldValueMin.setColumns(10);
    jTextFieldValueMin.setName("jTextFieldValueMin"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
    gridBagConstraints9.gridx = 1;
    gridBagConstraints9.gridy = 5;
    gridBagConstraints9.gridwidth = 3;
    gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints9.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jTextFieldValueMin, gridBagConstraints9);

    jLabelValueMax.setText(bundle.getString("sc.label.dac.sensorvaluemax")); // NOI18N
    jLabelValueMax.setName("jLabelValueMax"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
    gridBagConstraints10.gridx = 0;
    gridBagConstraints10.gridy = 6;
    gridBagConstraints10.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints10.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jLabelValueMax, gridBagConstraints10);

    jTextFieldValueMax.setColumns(10);
    jTextFieldValueMax.setName("jTextFieldValueMax"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
    gridBagConstraints11.gridx = 1;
    gridBagConstraints11.gridy = 6;
    gridBagConstraints11.gridwidth = 3;
    gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints11.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jTextFieldValueMax, gridBagConstraints11);

    jCheckBoxEnabled.setText(bundle.getString("sc.label.dac.enabled")); // NOI18N
    // LEADING puts the check box text before the box, so it lines up with the right-aligned labels
    // in column 0.
    jCheckBoxEnabled.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jCheckBoxEnabled.setName("jCheckBoxEnabled"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
    gridBagConstraints12.gridx = 0;
    gridBagConstraints12.gridy = 1;
    gridBagConstraints12.gridwidth = 4;
    // No anchor is set, so the check box is centred across its four-column span, unlike the
    // left-anchored inputs.
    jPanel1.add(jCheckBoxEnabled, gridBagConstraints12);

    jButtonSensorID.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
    jButtonSensorID.setName("jButtonSensorID"); // NOI18N
    // Each hand button forwards its click to a private handler that opens a touchscreen number pad
    // for one text field.
    jButtonSensorID.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonSensorIDActionPerformed(evt);
      }
    });
    java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
    // Placed in column 2, to the right of the three-column-wide sensor ID field in column 1, and
    // given a width of 3.
    gridBagConstraints13.gridx = 2;
    gridBagConstraints13.gridy = 2;
    gridBagConstraints13.gridwidth = 3;
    gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints13.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jButtonSensorID, gridBagConstraints13);

    jButtonValueMin.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
    jButtonValueMin.setName("jButtonValueMin"); // NOI18N
    jButtonValueMin.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonValueMinActionPerformed(evt);
      }
    });
    java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
    gridBagConstraints14.gridx = 4;
    gridBagConstraints14.gridy = 5;
    gridBagConstraints14.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints14.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jButtonValueMin, gridBagConstraints14);

    jButtonValueMax.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
    jButtonValueMax.setName("jButtonValueMax"); // NOI18N
    jButtonValueMax.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonValueMaxActionPerformed(evt);
      }
    });
    java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
    gridBagConstraints15.gridx = 4;
    gridBagConstraints15.gridy = 6;
    gridBagConstraints15.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints15.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jButtonValueMax, gridBagConstraints15);

    // Label and combo for the DAC output mode. The combo's model supplies DACOutputModeEnum
    // values, which ok() casts when it builds the new status.
    jLabel1.setText(bundle.getString("sc.label.dac.output.moderange")); // NOI18N
    jLabel1.setName("jLabel1"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
    gridBagConstraints16.gridx = 0;
    gridBagConstraints16.gridy = 8;
    gridBagConstraints16.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints16.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jLabel1, gridBagConstraints16);

    jComboBox1.setModel(dACOutputModeComboBoxModel1);
    jComboBox1.setName("jComboBox1"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
    gridBagConstraints17.gridx = 1;
    gridBagConstraints17.gridy = 8;
    gridBagConstraints17.gridwidth = 4;
    gridBagConstraints17.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints17.insets = new java.awt.Insets(1, 1, 1, 1);
    jPanel1.add(jComboBox1, gridBagConstraints17);

    // jCheckBox1 carries the status's overrange flag: it is loaded from isOverrange() and passed
    // to the DACStatusBF constructor in ok().
    jCheckBox1.setText(bundle.getString("sc.label.dac.output.overrange")); // NOI18N
    jCheckBox1.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jCheckBox1.setName("jCheckBox1"); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
    gridBagConstraints18.gridx = 0;
    gridBagConstraints18.gridy = 7;
    gridBagConstraints18.gridwidth = 4;
    jPanel1.add(jCheckBox1, gridBagConstraints18);

    // The field panel fills the centre of the content pane, and the button panel below goes to the
    // south edge.
    getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

    jPanel2.setName("jPanel2"); // NOI18N

    // setAction also gives each button its text from the bound action, so no button text is set
    // here.
    okButton.setAction(oKAction1);
    okButton.setName("okButton"); // NOI18N
    jPanel2.add(okButton);

    cancelButton.setAction(cancelAction1);
    cancelButton.setName("cancelButton"); // NOI18N
    jPanel2.add(cancelButton);

    getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

    // Sizes the dialog to its components' preferred sizes. This must happen before the constructor
    // centres the dialog.
    pack();
  }// </editor-fold>                        

  private void jButtonSensorIDActionPerformed(java.awt.event.ActionEvent evt) {                                                
          // POSITIVEINTEGER mode limits the number pad to whole positive numbers for the sensor
          // ID.
          TSNumberEntryDialog oTSNumberEntryDialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
          oTSNumberEntryDialog.setVisible(true);
          // Only a status of 0 copies the edited value, as its toString(), into the field. Any
          // other status leaves the field text as it was.
          if(oTSNumberEntryDialog.getDialogStatus() == 0)
              jTextFieldSensorID.setText(oTSNumberEntryDialog.getEditedValue().toString());

  }                                               

  private void jButtonValueMinActionPerformed(java.awt.event.ActionEvent evt) {                                                
          // DOUBLE mode lets decimal values be entered. The text written to the field is parsed
          // later by Double.parseDouble in ok(), not here.
          TSNumberEntryDialog oTSNumberEntryDialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
          oTSNumberEntryDialog.setVisible(true);
          if(oTSNumberEntryDialog.getDialogStatus() == 0)
              jTextFieldValueMin.setText(oTSNumberEntryDialog.getEditedValue().toString());

  }                                               

  private void jButtonValueMaxActionPerformed(java.awt.event.ActionEvent evt) {                                                
          // Same steps as the min handler, but the result goes into the max field.
          TSNumberEntryDialog oTSNumberEntryDialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
          oTSNumberEntryDialog.setVisible(true);
          if(oTSNumberEntryDialog.getDialogStatus() == 0)
              jTextFieldValueMax.setText(oTSNumberEntryDialog.getEditedValue().toString());

  }                                               

        @Override
        public void ok() {
                // All three numbers are parsed before anything is built. A bad entry therefore
                // leaves result and dialogStatus untouched and keeps the dialog open for
                // correction.
                int sensorID;
                double valueMin;
                double valueMax;
                try {
                        // Integer.parseInt rejects empty text, decimals such as "3.5" and
                        // surrounding spaces, all with NumberFormatException.
                        sensorID = Integer.parseInt(jTextFieldSensorID.getText());
                        // Double.parseDouble trims surrounding whitespace, so " 2.5 " gives 2.5,
                        // but empty text still throws NumberFormatException.
                        valueMin = Double.parseDouble(jTextFieldValueMin.getText());
                        valueMax = Double.parseDouble(jTextFieldValueMax.getText());
                } catch (NumberFormatException nfe) {
                        // The error is shown and the method returns without hiding the dialog, so
                        // the user can fix the field and press OK again.
                        JOptionPane.showMessageDialog(parent, "Invalid number format", "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                }

                // A new object is built so the channel passed to the constructor stays unchanged.
                // The caller decides whether to use the edited copy.
                result = new SCMdlDACChannel();
                result.setChannel(dacConfigO.getChannel());
                // The status is rebuilt in the constructor's argument order. Calibrated, cal-mode
                // and manual-mode come from the original status; enabled, overrange and output
                // mode come from the form.
                result.setStatus(new DACStatusBF(
                        dacConfigO.getStatus().isCalibrated(),
                        jCheckBoxEnabled.isSelected(),
                        dacConfigO.getStatus().isInCalMode(),
                        dacConfigO.getStatus().isManualMode(),
                        jCheckBox1.isSelected(),
                        (DACOutputModeEnum) jComboBox1.getSelectedItem()));
                result.setSensorID(sensorID);
                // These casts assume each combo model holds only the matching enum type. A null
                // selection casts to null without error.
                result.setUnits((SensorUnitEnum) jComboBoxSensorUnits.getSelectedItem());
                result.setType((SensorValueTypeEnum) jComboBoxValueType.getSelectedItem());
                result.setvMin(valueMin);
                result.setvMax(valueMax);
                // OK_OPTION is 0, which tells the caller that result now holds the edited channel.
                dialogStatus = JOptionPane.OK_OPTION;
                // The dialog is hidden, not disposed, so the caller's blocked setVisible(true)
                // returns and the getters can still be read.
                this.setVisible(false);
        }

        @Override
        public void cancel() {
                // Only hides the dialog. dialogStatus and result keep their current values, so the
                // caller sees status 2 and the original channel.
                this.setVisible(false);
        }

        /**
         * @return the dialogStatus
         */
        public int getDialogStatus() {
                // Returns 0 after a successful OK and 2 otherwise. Compare it with
                // JOptionPane.OK_OPTION.
                return dialogStatus;
        }

        /**
         * Returns the newly built channel after a successful OK, otherwise the same instance that
         * was passed to the constructor.
         */
        public SCMdlDACChannel getSCMdlDACChannel() {
                return result;
        }
}
