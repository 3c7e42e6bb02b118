/*
 * Shows a modal dialog for editing one listener configuration: it copies a SCMdlListenerConfig's
 * fields into text fields and combo boxes, and it reads them back only when OK is pressed. The
 * constructor builds the components, fills them from the given configuration, and points rc at
 * that same object. The hand buttons open a touchscreen number pad that overwrites one text field
 * at a time. ok() parses all four numeric fields and, if every parse succeeds, builds a fresh
 * config, sets dialogStatus to 0 and hides the dialog. The caller reads getDialogStatus() and
 * getSCMdlListenerConfig() after setVisible(true) returns.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.ListenerModeEnum;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * JDialog for editing Listener Configurations.  On OK a new
 * SCMdlListenerConfig is built instead of changing the one passed in.
 */
public class JDialogListenerConfiguration
        extends javax.swing.JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Used only as the owner of the error message that ok() shows when a field fails to parse.
     */
    private final Window parent;
    // 2 = cancelled, 0 = OK
    private int dialogStatus = 2;
    /**
     * The configuration the fields were loaded from; ok() builds a separate object, so this one is
     * left as the caller gave it.
     */
    private final SCMdlListenerConfig pinCfg;
    /**
     * Holds the result: it is the original configuration until ok() succeeds, and then the newly
     * built one, so a cancelled dialog still returns the caller's own object.
     */
    private SCMdlListenerConfig rc;

    /* Creates new form JDialogListenerConfiguration
     * @param parent parent Window
     * @param pinCfg current  SCMdlListenerConfig
     */
    public JDialogListenerConfiguration(
            java.awt.Window parent, SCMdlListenerConfig pinCfg) {
        // DEFAULT_MODALITY_TYPE makes the dialog modal, so the caller's setVisible(true) blocks
        // until ok() or cancel() hides it.
        super(parent, java.awt.Dialog.DEFAULT_MODALITY_TYPE);
        this.parent = parent;

        // Must run before the fields are filled below, because initComponents creates the text
        // fields and combo boxes; filling them first would dereference null.
        initComponents();

        // Placed after initComponents because pack() there fixes the dialog size that the centring
        // depends on.
        setLocationRelativeTo(parent);

        this.pinCfg = pinCfg;
        this.rc = pinCfg;   //  this might not change
        // The listener number goes into a read-only field and is parsed back unchanged in ok(), so
        // it passes from the old configuration to the new one.
        jTextField1.setText(Integer.toString(pinCfg.getListenerNmbr()));
        // Only the numeric value of the DeviceID is shown; ok() wraps the parsed number in a new
        // DeviceID.
        jTextField2.setText(Integer.toString(pinCfg.getDestID().getValue()));
        // The enum values are selected directly in the custom combo models, and ok() casts the
        // selection back to the same enum types.
        jComboBox1.setSelectedItem(pinCfg.getStreamType());
        jTextField3.setText(Integer.toString(pinCfg.getSensorID()));
        jComboBox2.setSelectedItem(pinCfg.getOutputMode());
        jTextField4.setText(Integer.toString(pinCfg.getInterval()));
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        streamTypeComboBoxModel1 = new com.telmeria.scale.model.scalecore.ui.models.StreamTypeComboBoxModel();
        listenerModeComboBoxModel1 = new com.telmeria.scale.model.scalecore.ui.models.ListenerModeComboBoxModel();
        // The OK and Cancel buttons get their behaviour from these actions, which are handed this
        // dialog through its DialogOKIfc and DialogCancelIfc interfaces so that pressing them
        // reaches ok() and cancel().
        oKAction1 = new com.telmeria.appframework.action.OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new com.telmeria.appframework.action.CancelAction();
        cancelAction1.setDialogCancelIfc(this);
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jTextField3 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // Closing the window disposes it without calling ok(), so dialogStatus keeps its initial
        // value 2 and rc stays the original configuration.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("jDialogListenerConfiguration"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // Some labels come from this bundle and others are fixed English text; getString throws
        // MissingResourceException if a key is absent.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        jLabel1.setText(bundle.getString("sc.label.listener.number")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N
        // jLabel1 and jTextField1 keep the default relative grid position, so they fill the first
        // row in the order they are added; every later component sets gridx and gridy explicitly.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel1, gridBagConstraints);

        jTextField1.setColumns(3);
        // Not editable and has no number-pad button, so the listener number cannot be changed from
        // this dialog.
        jTextField1.setEditable(false);
        jTextField1.setName("jTextField1"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_1 = new java.awt.GridBagConstraints();
        gridBagConstraints_1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_1.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextField1, gridBagConstraints_1);

        jTextField2.setColumns(3);
        jTextField2.setName("jTextField2"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_2 = new java.awt.GridBagConstraints();
        gridBagConstraints_2.gridx = 1;
        gridBagConstraints_2.gridy = 1;
        gridBagConstraints_2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_2.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextField2, gridBagConstraints_2);

        jLabel2.setText(bundle.getString("sc.label.device.id")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_3 = new java.awt.GridBagConstraints();
        gridBagConstraints_3.gridx = 0;
        gridBagConstraints_3.gridy = 1;
        gridBagConstraints_3.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_3.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel2, gridBagConstraints_3);

        jLabel3.setText("Stream Type");
        jLabel3.setName("jLabel3"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_4 = new java.awt.GridBagConstraints();
        gridBagConstraints_4.gridx = 0;
        gridBagConstraints_4.gridy = 2;
        gridBagConstraints_4.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_4.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel3, gridBagConstraints_4);

        jComboBox1.setModel(streamTypeComboBoxModel1);
        jComboBox1.setName("jComboBox1"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_5 = new java.awt.GridBagConstraints();
        gridBagConstraints_5.gridx = 1;
        gridBagConstraints_5.gridy = 2;
        // Spans four columns so the combo box can extend past the narrow text fields and hand
        // buttons in columns 1 to 4 of the other rows.
        gridBagConstraints_5.gridwidth = 4;
        gridBagConstraints_5.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_5.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jComboBox1, gridBagConstraints_5);

        jTextField3.setColumns(3);
        jTextField3.setName("jTextField3"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_6 = new java.awt.GridBagConstraints();
        gridBagConstraints_6.gridx = 1;
        gridBagConstraints_6.gridy = 3;
        gridBagConstraints_6.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_6.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextField3, gridBagConstraints_6);

        jLabel4.setText(bundle.getString("sc.label.sensorID")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_7 = new java.awt.GridBagConstraints();
        gridBagConstraints_7.gridx = 0;
        gridBagConstraints_7.gridy = 3;
        gridBagConstraints_7.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_7.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel4, gridBagConstraints_7);

        jLabel5.setText("Output Mode");
        jLabel5.setName("jLabel5"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_8 = new java.awt.GridBagConstraints();
        gridBagConstraints_8.gridx = 0;
        gridBagConstraints_8.gridy = 4;
        gridBagConstraints_8.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_8.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel5, gridBagConstraints_8);

        jComboBox2.setModel(listenerModeComboBoxModel1);
        jComboBox2.setName("jComboBox2"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_9 = new java.awt.GridBagConstraints();
        gridBagConstraints_9.gridx = 1;
        gridBagConstraints_9.gridy = 4;
        // Spans five columns, one more than the stream-type combo box, giving the output-mode
        // choices the widest cell on the form.
        gridBagConstraints_9.gridwidth = 5;
        gridBagConstraints_9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_9.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jComboBox2, gridBagConstraints_9);

        jLabel6.setText(bundle.getString("sc.label.interval")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_10 = new java.awt.GridBagConstraints();
        gridBagConstraints_10.gridx = 0;
        gridBagConstraints_10.gridy = 5;
        gridBagConstraints_10.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints_10.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel6, gridBagConstraints_10);

        // Five columns wide, where the other numeric fields use three, and spanning grid columns 1
        // and 2; the button at column 3 and the unit label at column 4 follow it on the same row.
        jTextField4.setColumns(5);
        jTextField4.setName("jTextField4"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_11 = new java.awt.GridBagConstraints();
        gridBagConstraints_11.gridx = 1;
        gridBagConstraints_11.gridy = 5;
        gridBagConstraints_11.gridwidth = 2;
        gridBagConstraints_11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_11.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextField4, gridBagConstraints_11);

        // The interval is stored as the raw count typed into the field, with this label naming its
        // unit; entering 20 stores 20, not a value in milliseconds.
        jLabel7.setText("x50ms");
        jLabel7.setName("jLabel7"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_12 = new java.awt.GridBagConstraints();
        gridBagConstraints_12.gridx = 4;
        gridBagConstraints_12.gridy = 5;
        gridBagConstraints_12.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_12.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel7, gridBagConstraints_12);

        // Each of the three hand buttons loads the same icon from the classpath and sits beside
        // the field it fills: column 2 for device and sensor IDs, column 3 for the interval.
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton3.setName("jButton3"); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints_13 = new java.awt.GridBagConstraints();
        gridBagConstraints_13.gridx = 2;
        gridBagConstraints_13.gridy = 1;
        gridBagConstraints_13.gridwidth = 3;
        gridBagConstraints_13.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_13.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jButton3, gridBagConstraints_13);

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton4.setName("jButton4"); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints_14 = new java.awt.GridBagConstraints();
        gridBagConstraints_14.gridx = 2;
        gridBagConstraints_14.gridy = 3;
        gridBagConstraints_14.gridwidth = 3;
        gridBagConstraints_14.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_14.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jButton4, gridBagConstraints_14);

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton5.setName("jButton5"); // NOI18N
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints_15 = new java.awt.GridBagConstraints();
        gridBagConstraints_15.gridx = 3;
        gridBagConstraints_15.gridy = 5;
        gridBagConstraints_15.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_15.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jButton5, gridBagConstraints_15);

        // The form grid takes the centre of the content pane and the OK/Cancel row the south edge.
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setName("jPanel2"); // NOI18N

        okButton.setAction(oKAction1);
        okButton.setName("okButton"); // NOI18N
        jPanel2.add(okButton);

        cancelButton.setAction(cancelAction1);
        cancelButton.setName("cancelButton"); // NOI18N
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to its components; the constructor's centring relies on this having
        // run.
        pack();
    }

    /**
     * Fills the device ID field from a touchscreen number pad restricted to positive integers; the
     * field changes only when the pad reports status 0, so cancelling the pad leaves the typed
     * value in place.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dlg = new TSNumberEntryDialog(
                this, "Enter Value", new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
        dlg.setVisible(true);
        if (dlg.getDialogStatus() == 0) {
            // Only the text is replaced here; the value is parsed and checked later, in ok().
            jTextField2.setText(dlg.getEditedValue().toString());
        }
    }

    /**
     * Same flow as the device ID button, but fills the sensor ID field, also limited to positive
     * integers.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dlg = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
        dlg.setVisible(true);
        if (dlg.getDialogStatus() == 0) {
            jTextField3.setText(dlg.getEditedValue().toString());
        }
    }

    /**
     * Fills the interval field, but with NumberBuilderMode.INTEGER rather than POSITIVEINTEGER, so
     * the pad itself does not rule out negative intervals.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dlg = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
        dlg.setVisible(true);
        if (dlg.getDialogStatus() == 0) {
            jTextField4.setText(dlg.getEditedValue().toString());
        }
    }

    /**
     * Parses all four numeric fields first, so a bad entry leaves rc, dialogStatus and the visible
     * dialog unchanged and the user can correct it. Only after every parse succeeds is a new
     * configuration built from the fields and combo boxes.
     */
    @Override
    public void ok() {
        int lsnrNmbr, destID, sensorID, interval;
        try {
            // Integer.parseInt rejects empty text, surrounding spaces and values outside the int
            // range, so each of these raises NumberFormatException; for example "3000000000" in
            // the interval field shows the error.
            lsnrNmbr = Integer.parseInt(jTextField1.getText());
             destID = Integer.parseInt(jTextField2.getText());
             sensorID = Integer.parseInt(jTextField3.getText());
             interval = Integer.parseInt(jTextField4.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this.parent, "Invalid number format",
                "Error", JOptionPane.ERROR_MESSAGE);
            // Returning leaves the modal dialog showing, so the caller's setVisible(true) does not
            // return yet.
            return;
        }
        // A new object is built rather than updating pinCfg, so the caller can compare the old and
        // new configurations or discard the result.
        rc = new SCMdlListenerConfig();
        rc.setListenerNmbr(lsnrNmbr);
        rc.setDestID(new DeviceID(destID));
        // The casts are needed because the combo fields are declared as raw JComboBox; an empty
        // selection casts to null and is stored as null.
        rc.setStreamType((StreamTypeEnum)jComboBox1.getSelectedItem());
        rc.setSensorID(sensorID);
        rc.setOutputMode((ListenerModeEnum)jComboBox2.getSelectedItem());
        rc.setInterval(interval);
        
        // Set only after rc is complete, so status 0 always comes with the newly built
        // configuration.
        dialogStatus = 0;
        // Hiding the modal dialog returns control to the caller; the dialog is hidden, not
        // disposed.
        setVisible(false);
    }

    /**
     * Hides without touching dialogStatus or rc, so after a first showing the caller sees status 2
     * and its original configuration.
     */
    @Override
    public void cancel() {
        setVisible(false);
    }

    /**
     *
     * @return dialog status value
     */
    public int getDialogStatus() {
        // 0 after a successful OK, otherwise 2 (the initial value), whether Cancel or the window
        // close ended the dialog.
        return dialogStatus;
    }

    /**
     * Returns the original configuration unless ok() succeeded, so callers should check
     * getDialogStatus() for 0 before treating the result as edited.
     */
    public SCMdlListenerConfig getSCMdlListenerConfig() {
        return rc;
    }

    // Variables declaration
    private com.telmeria.appframework.action.CancelAction cancelAction1;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    /**
     * Raw JComboBox types, so getSelectedItem() returns Object and ok() casts it to the enum
     * types.
     */
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private com.telmeria.scale.model.scalecore.ui.models.ListenerModeComboBoxModel listenerModeComboBoxModel1;
    private com.telmeria.appframework.action.OKAction oKAction1;
    private javax.swing.JButton okButton;
    private com.telmeria.scale.model.scalecore.ui.models.StreamTypeComboBoxModel streamTypeComboBoxModel1;
    // End of variables declaration
}
