/*
 * Shows a modal dialog for editing the expression of one math channel, with its channel number and
 * sensor ID shown read-only. The constructor fills the three fields from the given configuration.
 * The expression can be typed directly or entered through a touchscreen string editor. OK builds a
 * new channel object from the original's channel, sensor and status plus the edited expression,
 * sets the status to 0 and hides the dialog; cancel only hides it. After the dialog closes,
 * getDialogStatus and getSCMdlMathChannel report the outcome, the latter returning the original
 * object unless OK was pressed.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.touchscreen.TSASCIIStringEditorDialog;

public class JDialogMathConfig extends javax.swing.JDialog implements DialogOKIfc, DialogCancelIfc {
    
    private final java.awt.Window parent;
    /**
     * Starts at 2 and becomes 0 only in ok(). Cancel or closing the window leaves it at 2.
     */
    private int dialogStatus = 2;
    private final SCMdlMathChannel currentCfg;
    /**
     * Holds the same reference as currentCfg until ok() replaces it with a new object, so this
     * dialog never modifies the configuration it was given.
     */
    private SCMdlMathChannel result;

    /** Creates new form JDialogMathConfig */
    public JDialogMathConfig(final java.awt.Window parent, final SCMdlMathChannel currentCfg) {
        // DEFAULT_MODALITY_TYPE makes the dialog application-modal, so showing it blocks the
        // caller until ok() or cancel() hides it.
        super(parent, java.awt.Dialog.DEFAULT_MODALITY_TYPE);
        this.parent = parent;
        initComponents();
        // initComponents has already packed the dialog, so its final size is known when it is
        // centred on the parent.
        this.setLocationRelativeTo(parent);
        // currentCfg must not be null, since it is dereferenced just below to fill the fields.
        this.currentCfg = currentCfg;
        this.result = this.currentCfg;
        this.jTextFieldMathChannel.setText(Integer.toString(this.currentCfg.getMathChannel()));
        this.jTextFieldSensorID.setText(Integer.toString(this.currentCfg.getSensorID()));
        this.jTextFieldExpression.setText(this.currentCfg.getExpression());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Both actions are given this dialog as their handler before the buttons are bound to
        // them, which links OK to ok() and Cancel to cancel().
        oKAction1 = new com.telmeria.appframework.action.OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new com.telmeria.appframework.action.CancelAction();
        cancelAction1.setDialogCancelIfc(this);
        jPanel1 = new javax.swing.JPanel();
        jLabelMathChannel = new javax.swing.JLabel();
        jTextFieldMathChannel = new javax.swing.JTextField();
        jLabelSensorID = new javax.swing.JLabel();
        jTextFieldSensorID = new javax.swing.JTextField();
        jLabelExpression = new javax.swing.JLabel();
        jTextFieldExpression = new javax.swing.JTextField();
        jButtonExpression = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // A close from the window frame disposes the dialog without calling cancel(), which still
        // leaves dialogStatus at 2 and result as the original configuration.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        setTitle(bundle.getString("sc.dialog.math.config")); // NOI18N
        setName("jDialogMathConfig"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabelMathChannel.setText(bundle.getString("sc.label.math.channel")); // NOI18N
        jLabelMathChannel.setName("jLabelMathChannel"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabelMathChannel, gridBagConstraints);

        jTextFieldMathChannel.setColumns(3);
        // Channel number and sensor ID are display-only; ok() takes them from currentCfg, not from
        // these fields.
        jTextFieldMathChannel.setEditable(false);
        jTextFieldMathChannel.setName("jTextFieldMathChannel"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextFieldMathChannel, gridBagConstraints);

        jLabelSensorID.setText(bundle.getString("sc.label.sensor.id")); // NOI18N
        jLabelSensorID.setName("jLabelSensorID"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabelSensorID, gridBagConstraints);

        jTextFieldSensorID.setColumns(3);
        jTextFieldSensorID.setEditable(false);
        jTextFieldSensorID.setName("jTextFieldSensorID"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextFieldSensorID, gridBagConstraints);

        jLabelExpression.setText(bundle.getString("sc.label.math.expression")); // NOI18N
        jLabelExpression.setName("jLabelExpression"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabelExpression, gridBagConstraints);

        // Left editable, so text can be typed here as well as through the string editor button.
        jTextFieldExpression.setColumns(10);
        jTextFieldExpression.setName("jTextFieldExpression"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextFieldExpression, gridBagConstraints);

        jButtonExpression.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonExpression.setName("jButtonExpression"); // NOI18N
        jButtonExpression.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonExpressionActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jButtonExpression, gridBagConstraints);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setName("jPanel2"); // NOI18N

        okButton.setAction(oKAction1);
        okButton.setName("okButton"); // NOI18N
        jPanel2.add(okButton);

        cancelButton.setAction(cancelAction1);
        cancelButton.setName("cancelButton"); // NOI18N
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens a modal editor seeded with the current field text and restricted to 1 to 50
     * characters. The field is replaced only when the editor is confirmed, so cancelling it keeps
     * the old text.
     */
    private void jButtonExpressionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonExpressionActionPerformed
        final TSASCIIStringEditorDialog f = new TSASCIIStringEditorDialog(
                this, 
                true, 
                "Enter String",
                this.jTextFieldExpression.getText());
        // These length limits act inside the editor dialog only; ok() reads the text field as it
        // stands.
        f.setMinlength(1);
        f.setMaxlength(50);
        f.setVisible(true);
        // status 0 means the edit was confirmed
        if (f.getDialogStatus()==0) {
            this.jTextFieldExpression.setText(f.getEditString());
        }
    }//GEN-LAST:event_jButtonExpressionActionPerformed
    
    /**
     * Builds a fresh SCMdlMathChannel instead of editing currentCfg. Channel, sensor ID and status
     * bits are copied unchanged, and only the expression comes from the user.
     */
    @Override
    public void ok() {
        this.result = new SCMdlMathChannel();
        this.result.setMathChannel(this.currentCfg.getMathChannel());
        this.result.setSensorID(this.currentCfg.getSensorID());
        this.result.setStatusBF(this.currentCfg.getStatusBF());
        this.result.setExpression(this.jTextFieldExpression.getText());
        // Marks the dialog as confirmed before hiding, which ends the modal wait.
        this.dialogStatus = 0;
        this.setVisible(false);
    }
    
    /**
     * Hides without touching dialogStatus or result, so the outcome reads 2 with the original
     * configuration.
     */
    @Override
    public void cancel() {
        this.setVisible(false);
    }
    
    /**
     * 0 after OK, otherwise the initial 2.
     */
    public int getDialogStatus() {
        return this.dialogStatus;
    }
    
    /**
     * The original currentCfg object unless ok() created a new one.
     */
    public SCMdlMathChannel getSCMdlMathChannel() {
        return this.result;
    }
    
    //<editor-fold defaultstate="collapsed" desc="Variable Declarations">
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.telmeria.appframework.action.CancelAction cancelAction1;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton jButtonExpression;
    private javax.swing.JLabel jLabelExpression;
    private javax.swing.JLabel jLabelMathChannel;
    private javax.swing.JLabel jLabelSensorID;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField jTextFieldExpression;
    private javax.swing.JTextField jTextFieldMathChannel;
    private javax.swing.JTextField jTextFieldSensorID;
    private com.telmeria.appframework.action.OKAction oKAction1;
    private javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
    //</editor-fold>
}
