/*
 * Edits a bargraph configuration: sensor ID, value type, units, maximum segments, and first and
 * last segment values. The constructor copies the given config into text fields and combo boxes.
 * Each small button beside a field opens a touchscreen number pad that can overwrite that field's
 * text. ok() parses every field and builds a new config. On success it sets status 0 and hides the
 * dialog. cancel() only hides. Because the dialog is application modal, the caller's
 * setVisible(true) returns once either action hides it, and the caller then reads
 * getDialogStatus() and getSCMdlBargraphConfig().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 *
 * Dialog that allows user to setup a bargraph configuration
 */
public class JDialogBargraphConfig extends JDialog implements DialogOKIfc, DialogCancelIfc 
{
    
    /**
     * 2 until ok() parses every field; it becomes 0 only at the end of a successful ok(). Cancel
     * never changes it.
     */
    private int dialogStatus = 2;
    /**
     * Used only to fill the fields. ok() builds a separate object and does not write to this one.
     */
    private final SCMdlBargraphConfig currentBGCfg;
    /**
     * Starts as the same reference as the config passed in, so the getter returns that input until
     * a successful ok() replaces it with a new object.
     */
    private SCMdlBargraphConfig result;
    /**
     * Owner of the error message box that ok() shows on a parse failure.
     */
    private final Window parent;
    
//
//  Construction
//
     
    
    /** Creates new bargraph configuration dialog */
    public JDialogBargraphConfig(Window parent,
            SCMdlBargraphConfig bgConfig) 
    {
        // DEFAULT_MODALITY_TYPE is application modal, so the caller's setVisible(true) blocks
        // until ok() or cancel() hides the dialog.
        super(parent, java.awt.Dialog.DEFAULT_MODALITY_TYPE);
        this.parent = parent;
        // Creates the fields and combo boxes that the lines below fill in, so it must come first.
        // It also calls pack(), which gives the next line a real size to centre on the parent.
        initComponents();
        this.setLocationRelativeTo(parent);   
        this.currentBGCfg =  bgConfig;
        
        // Before any OK, the getter returns the original config.
        this.result = currentBGCfg;
        
        this.jTextFieldBGSensorID.setText(Integer.toString(currentBGCfg.getSensorID()));
        // Selects the config's enum values in the combo models built in initComponents().
        this.jComboBoxValueType.setSelectedItem(currentBGCfg.getValueType());
        this.jComboBoxUnits.setSelectedItem(currentBGCfg.getUnits());
        this.jTextFieldBGMaxSegments.setText(Integer.toString(currentBGCfg.getMaxSegments()));
        // Double.toString can produce forms like "12.5" or "1.0E7". Double.parseDouble in ok()
        // accepts both, so an unedited value parses back unchanged.
        this.jTextFieldBGFirstSegment.setText(Double.toString(currentBGCfg.getFirstSegment()));
        this.jTextFieldBGLastSegment.setText(Double.toString(currentBGCfg.getLastSegment()));      
    }
   
//
//  Action methods
//
    
    /** Take all the values that the user has provided and computes a result */
    public void ok() 
    {
        // Assigned only inside the try block, so a bad field aborts before result or dialogStatus
        // is touched.
        int sensorID;
        int maxSegments;
        double firstSegmentValue;
        double lastSegmentValue;
        
        try
        {
            // Fields are parsed in this order, and the first bad one stops the rest. parseInt
            // rejects blank text, surrounding spaces and decimals such as "3.0", and each of those
            // lands in the catch.
            sensorID = Integer.parseInt(jTextFieldBGSensorID.getText());
            maxSegments = Integer.parseInt(jTextFieldBGMaxSegments.getText());
            firstSegmentValue = Double.parseDouble(jTextFieldBGFirstSegment.getText());
            lastSegmentValue = Double.parseDouble(jTextFieldBGLastSegment.getText());
        }
        catch (NumberFormatException nfe)
        {
            // Returns with the dialog still visible, so the user can correct the field and press
            // OK again. Status stays 2.
            JOptionPane.showMessageDialog(parent, "Invalid number format", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // A fresh object, so the config passed to the constructor keeps its old values even after
        // OK.
        result = new SCMdlBargraphConfig();
        result.setSensorID(sensorID);
        result.setMaxSegments(maxSegments);
        // The casts depend on the combo models holding SensorValueTypeEnum and SensorUnitEnum
        // items.
        result.setValueType((SensorValueTypeEnum)jComboBoxValueType.getSelectedItem());
        result.setUnits((SensorUnitEnum)jComboBoxUnits.getSelectedItem());
        result.setFirstSegment(firstSegmentValue);
        result.setLastSegment(lastSegmentValue);
        // Status becomes 0 only after every value is stored. Hiding the dialog then releases the
        // caller's blocked setVisible(true).
        this.dialogStatus = 0;
        this.setVisible(false);
    }

    /** When cancel action, close the dialog */
    public void cancel() 
    {
        // Leaves dialogStatus and result as they are, so after a cancel the caller sees 2 and the
        // config passed in.
        this.setVisible(false);
    }

//
//  Getter methods.  
//
    
    public int getDialogStatus()
    {
        // 0 after a successful ok(), 2 otherwise.
        return dialogStatus;
    }
    

    /** Get the result. This is only valid when the dialog status is 0 (OK). */
    public SCMdlBargraphConfig getSCMdlBargraphConfig()
    {
        // Before any successful ok(), this is the same object passed to the constructor.
        return result;
    }

 
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The combo models are created before the combo boxes that use them further down.
        sensorValueTypeComboBoxModel1 = new com.telmeria.scale.model.scalecore.ui.models.SensorValueTypeComboBoxModel();
        sensorUnitComboBoxModel1 = new com.telmeria.scale.model.scalecore.ui.models.SensorUnitComboBoxModel();
        // Connects the OK and Cancel actions to this dialog, so the buttons they are set on call
        // ok() and cancel().
        oKAction1 = new OKAction();
        this.oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        this.cancelAction1.setDialogCancelIfc(this);
        jPanel1 = new javax.swing.JPanel();
        jPanelAPI40 = new javax.swing.JPanel();
        jLabelBGSensorID = new javax.swing.JLabel();
        jLabelBGValueType = new javax.swing.JLabel();
        jLabelBGUnits = new javax.swing.JLabel();
        jTextFieldBGSensorID = new javax.swing.JTextField();
        jLabelBGMaxSegments = new javax.swing.JLabel();
        jLabelBGFirstSegment = new javax.swing.JLabel();
        jTextFieldBGMaxSegments = new javax.swing.JTextField();
        jTextFieldBGFirstSegment = new javax.swing.JTextField();
        jTextFieldBGLastSegment = new javax.swing.JTextField();
        jLabelBGLastSegment = new javax.swing.JLabel();
        jComboBoxUnits = new javax.swing.JComboBox<>();
        jComboBoxValueType = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        // Supplies the title and every label text. A missing key throws MissingResourceException
        // while the dialog is being built.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        setTitle(bundle.getString("sc.dialog.bargraph.config")); // NOI18N
        setName("jDialogBargraphConfig"); // NOI18N

        // Column 0 holds right-aligned labels, and columns 1 onward hold left-aligned inputs. Rows
        // 0 to 5 are sensor ID, value type, units, max segments, first segment and last segment.
        jPanelAPI40.setLayout(new java.awt.GridBagLayout());

        jLabelBGSensorID.setText(bundle.getString("sc.label.sensorID")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jLabelBGSensorID, gridBagConstraints);

        jLabelBGValueType.setText(bundle.getString("sc.label.bargraph.valuetype")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_1 = new java.awt.GridBagConstraints();
        gridBagConstraints_1.gridx = 0;
        gridBagConstraints_1.gridy = 1;
        gridBagConstraints_1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_1.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jLabelBGValueType, gridBagConstraints_1);

        jLabelBGUnits.setText(bundle.getString("sc.label.bargraph.unit")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_2 = new java.awt.GridBagConstraints();
        gridBagConstraints_2.gridx = 0;
        gridBagConstraints_2.gridy = 2;
        gridBagConstraints_2.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_2.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jLabelBGUnits, gridBagConstraints_2);

        // Column counts only set each text field's preferred width; they do not limit how much
        // text can be typed.
        jTextFieldBGSensorID.setColumns(5);
        java.awt.GridBagConstraints gridBagConstraints_3 = new java.awt.GridBagConstraints();
        gridBagConstraints_3.gridx = 1;
        gridBagConstraints_3.gridy = 0;
        gridBagConstraints_3.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_3.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jTextFieldBGSensorID, gridBagConstraints_3);

        jLabelBGMaxSegments.setText(bundle.getString("sc.label.bargraph.maxsegment")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_4 = new java.awt.GridBagConstraints();
        gridBagConstraints_4.gridx = 0;
        gridBagConstraints_4.gridy = 3;
        gridBagConstraints_4.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_4.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jLabelBGMaxSegments, gridBagConstraints_4);

        jLabelBGFirstSegment.setText(bundle.getString("sc.label.bargraph.first")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_5 = new java.awt.GridBagConstraints();
        gridBagConstraints_5.gridx = 0;
        gridBagConstraints_5.gridy = 4;
        gridBagConstraints_5.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_5.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jLabelBGFirstSegment, gridBagConstraints_5);

        jTextFieldBGMaxSegments.setColumns(6);
        java.awt.GridBagConstraints gridBagConstraints_6 = new java.awt.GridBagConstraints();
        gridBagConstraints_6.gridx = 1;
        gridBagConstraints_6.gridy = 3;
        gridBagConstraints_6.gridwidth = 2;
        gridBagConstraints_6.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_6.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jTextFieldBGMaxSegments, gridBagConstraints_6);

        jTextFieldBGFirstSegment.setColumns(12);
        java.awt.GridBagConstraints gridBagConstraints_7 = new java.awt.GridBagConstraints();
        gridBagConstraints_7.gridx = 1;
        gridBagConstraints_7.gridy = 4;
        gridBagConstraints_7.gridwidth = 4;
        gridBagConstraints_7.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_7.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jTextFieldBGFirstSegment, gridBagConstraints_7);

        jTextFieldBGLastSegment.setColumns(12);
        java.awt.GridBagConstraints gridBagConstraints_8 = new java.awt.GridBagConstraints();
        gridBagConstraints_8.gridx = 1;
        gridBagConstraints_8.gridy = 5;
        gridBagConstraints_8.gridwidth = 4;
        gridBagConstraints_8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_8.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jTextFieldBGLastSegment, gridBagConstraints_8);

        jLabelBGLastSegment.setText(bundle.getString("sc.label.bargraph.last")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_9 = new java.awt.GridBagConstraints();
        gridBagConstraints_9.gridx = 0;
        gridBagConstraints_9.gridy = 5;
        gridBagConstraints_9.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_9.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jLabelBGLastSegment, gridBagConstraints_9);

        jComboBoxUnits.setModel(sensorUnitComboBoxModel1);
        java.awt.GridBagConstraints gridBagConstraints_10 = new java.awt.GridBagConstraints();
        gridBagConstraints_10.gridx = 1;
        gridBagConstraints_10.gridy = 2;
        gridBagConstraints_10.gridwidth = 2;
        gridBagConstraints_10.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_10.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jComboBoxUnits, gridBagConstraints_10);

        jComboBoxValueType.setModel(sensorValueTypeComboBoxModel1);
        java.awt.GridBagConstraints gridBagConstraints_11 = new java.awt.GridBagConstraints();
        gridBagConstraints_11.gridx = 1;
        gridBagConstraints_11.gridy = 1;
        gridBagConstraints_11.gridwidth = 5;
        gridBagConstraints_11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_11.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jComboBoxValueType, gridBagConstraints_11);

        // The four hand-icon buttons each open a number pad for one field. This one feeds the
        // sensor ID field.
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        // gridx and gridy are left at their RELATIVE defaults, so this button's cell is worked out
        // from the order in which components were added, not from an explicit position.
        java.awt.GridBagConstraints gridBagConstraints_12 = new java.awt.GridBagConstraints();
        gridBagConstraints_12.gridwidth = 4;
        gridBagConstraints_12.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_12.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jButton3, gridBagConstraints_12);

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints_13 = new java.awt.GridBagConstraints();
        gridBagConstraints_13.gridx = 3;
        gridBagConstraints_13.gridy = 3;
        gridBagConstraints_13.gridwidth = 3;
        gridBagConstraints_13.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_13.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jButton4, gridBagConstraints_13);

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints_14 = new java.awt.GridBagConstraints();
        gridBagConstraints_14.gridx = 5;
        gridBagConstraints_14.gridy = 4;
        gridBagConstraints_14.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_14.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jButton5, gridBagConstraints_14);

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints_15 = new java.awt.GridBagConstraints();
        gridBagConstraints_15.gridx = 5;
        gridBagConstraints_15.gridy = 5;
        gridBagConstraints_15.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_15.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelAPI40.add(jButton6, gridBagConstraints_15);

        // jPanel1 keeps JPanel's default FlowLayout, so the grid panel stays at its preferred
        // size, centred at the top.
        jPanel1.add(jPanelAPI40);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // The OK and Cancel buttons take their text and behaviour from the actions wired up above.
        jButton1.setAction(this.oKAction1);
        jPanel2.add(jButton1);

        jButton2.setAction(this.cancelAction1);
        jPanel2.add(jButton2);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton3ActionPerformed
    {//GEN-HEADEREND:event_jButton3ActionPerformed
        // Positive-integer mode matches the Integer.parseInt that ok() later applies to this
        // field. The status is read right after setVisible(true) returns; 0 copies the edited
        // value into the field, and any other status leaves the text as it was.
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
        dialog.setVisible(true);
        if (dialog.getDialogStatus() == 0)
        {
            jTextFieldBGSensorID.setText(dialog.getEditedValue().toString());
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton4ActionPerformed
    {//GEN-HEADEREND:event_jButton4ActionPerformed
        // Same pattern as the sensor ID button, but for max segments, which ok() also reads with
        // Integer.parseInt.
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
        dialog.setVisible(true);
        if (dialog.getDialogStatus() == 0)
        {
            jTextFieldBGMaxSegments.setText(dialog.getEditedValue().toString());
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton5ActionPerformed
    {//GEN-HEADEREND:event_jButton5ActionPerformed
        // Double mode for the first segment value, matching the Double.parseDouble in ok(). The
        // value's toString() becomes the field text.
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(
                NumberBuilderMode.DOUBLE));
        dialog.setVisible(true);
        if (dialog.getDialogStatus() == 0)
        {
            jTextFieldBGFirstSegment.setText(dialog.getEditedValue().toString());
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton6ActionPerformed
    {//GEN-HEADEREND:event_jButton6ActionPerformed
        // Same as the first segment button, but for the last segment field.
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
        dialog.setVisible(true);
        if (dialog.getDialogStatus() == 0)
        {
            jTextFieldBGLastSegment.setText(dialog.getEditedValue().toString());
        }
    }//GEN-LAST:event_jButton6ActionPerformed
    
    
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CancelAction cancelAction1;
    /**
     * These models provide the enum items shown in the units and value type combo boxes, which
     * ok() casts back to enums.
     */
    private com.telmeria.scale.model.scalecore.ui.models.SensorUnitComboBoxModel sensorUnitComboBoxModel1;
    private com.telmeria.scale.model.scalecore.ui.models.SensorValueTypeComboBoxModel sensorValueTypeComboBoxModel1;
    private OKAction oKAction1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JComboBox jComboBoxUnits;
    private javax.swing.JComboBox jComboBoxValueType;
    private javax.swing.JLabel jLabelBGFirstSegment;
    private javax.swing.JLabel jLabelBGLastSegment;
    private javax.swing.JLabel jLabelBGMaxSegments;
    private javax.swing.JLabel jLabelBGSensorID;
    private javax.swing.JLabel jLabelBGUnits;
    private javax.swing.JLabel jLabelBGValueType;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanelAPI40;
    private javax.swing.JTextField jTextFieldBGFirstSegment;
    private javax.swing.JTextField jTextFieldBGLastSegment;
    private javax.swing.JTextField jTextFieldBGMaxSegments;
    private javax.swing.JTextField jTextFieldBGSensorID;
    // End of variables declaration//GEN-END:variables
}
