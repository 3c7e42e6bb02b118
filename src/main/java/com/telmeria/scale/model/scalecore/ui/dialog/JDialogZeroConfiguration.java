/*
 * Shows a modal dialog for editing a sensor's zero configuration and returns the edited copy to
 * the caller. The constructor builds the form and fills six editable integer fields, plus a
 * read-only sensor ID, from the configuration passed in. Each hand button opens a touchscreen
 * integer-entry dialog and copies a confirmed value into its field. ok() parses all six fields,
 * builds a new configuration carrying the original sensor ID, sets the status to 0 and hides the
 * dialog. Once the caller's setVisible(true) returns, it reads getDialogStatus() and then
 * getSCMdlSensorZeroConfig().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorZeroConfig;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * The two interfaces let this dialog be handed to the OKAction and CancelAction created in
 * initComponents(), as the target that supplies ok() and cancel().
 */
public class JDialogZeroConfiguration extends JDialog implements DialogOKIfc, DialogCancelIfc {
    /**
     * Kept only to be the owner of the error message box that ok() shows when a field cannot be
     * parsed.
     */
    private final Window parent;
    // 2 = cancelled, 0 = confirmed with OK
    private int dialogStatus = 2;
    /**
     * The input configuration. It supplies the initial field text and the sensor ID copied into
     * any new result, and this class never modifies it.
     */
    private final SCMdlSensorZeroConfig currentCfg;
    /**
     * Holds the same reference as currentCfg until a successful ok() replaces it. After a cancel
     * or a window close, the getter therefore returns the caller's own object unchanged.
     */
    private SCMdlSensorZeroConfig result;

    /**
     * Creates new form JDialogZeroConfiguration
     */
    public JDialogZeroConfiguration(final Window parent, final SCMdlSensorZeroConfig currentCfg) {
        // DEFAULT_MODALITY_TYPE is application-modal, so the caller's setVisible(true) blocks
        // until ok() or cancel() hides the dialog or it is closed. Only after that can the status
        // and result be read.
        super(parent, DEFAULT_MODALITY_TYPE);
        this.parent = parent;
        // Must come before the setText calls below, because every text field is created in
        // initComponents(). Until then the component fields are null.
        initComponents();
        // Runs after the pack() at the end of initComponents(), so the dialog already has its
        // final size when it is centred over the parent.
        setLocationRelativeTo(parent);
        this.currentCfg = currentCfg;
        
        // A null currentCfg fails on the getSensorID() call below, so the constructor requires a
        // non-null configuration.
        result = this.currentCfg;
        
        // Shown only. The field is not editable and ok() takes the ID from currentCfg, not from
        // this text.
        jTextFieldSensorID.setText(Integer.toString(this.currentCfg.getSensorID()));
        // Each value goes in as plain decimal text, the same form Integer.parseInt reads back in
        // ok(). An untouched field such as "15" therefore round-trips to 15.
        jTextFieldZBandLow.setText(Integer.toString(this.currentCfg.getZeroBandLow()));
        jTextFieldZBandHi.setText(Integer.toString(this.currentCfg.getZeroBandHi()));
        jTextFieldAzmRange.setText(Integer.toString(this.currentCfg.getAzmRange()));
        jTextFieldAzmPeriod.setText(Integer.toString(this.currentCfg.getAzmPeriod()));
        jTextFieldPupZeroLow.setText(Integer.toString(this.currentCfg.getPwrupZeroLow()));
        jTextFieldPupZeroHi.setText(Integer.toString(this.currentCfg.getPwrupZeroHi()));        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // The OK action is given this dialog as its DialogOKIfc. okButton takes the action further
        // down, and that is the route by which ok() is reached.
        oKAction1 = new com.telmeria.appframework.action.OKAction();
        oKAction1.setDialogOKIfc(this);

        // The cancel action is wired the same way, and cancelButton takes it below.
        cancelAction1 = new com.telmeria.appframework.action.CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabelZBandLow = new javax.swing.JLabel();
        jTextFieldZBandLow = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTextFieldZBandHi = new javax.swing.JTextField();
        jLabelZBandHi = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabelAzmRange = new javax.swing.JLabel();
        jTextFieldAzmRange = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jLabelAzmPeriod = new javax.swing.JLabel();
        jTextFieldAzmPeriod = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabelPupZeroLow = new javax.swing.JLabel();
        jTextFieldPupZeroLow = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabelPupZeroHi = new javax.swing.JLabel();
        jTextFieldPupZeroHi = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabelSensorID = new javax.swing.JLabel();
        jTextFieldSensorID = new javax.swing.JTextField();
        jButtonZBandLow = new javax.swing.JButton();
        jButtonZBandHi = new javax.swing.JButton();
        jButtonAzmRange = new javax.swing.JButton();
        jButtonAzmPeriod = new javax.swing.JButton();
        jButtonPupZeroLow = new javax.swing.JButton();
        jButtonPupZeroHi = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // Closing the window from its frame disposes it without calling cancel(). dialogStatus
        // stays 2 and result stays currentCfg, so the caller sees the same outcome as a cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // A missing bundle or key throws MissingResourceException here, which aborts construction
        // of the dialog.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        setTitle(bundle.getString("sc.dialog.zero.config")); // NOI18N
        setName("jDialogZeroConfiguration"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jLabelZBandLow.setText(bundle.getString("sc.label.zero.zbandlow")); // NOI18N
        jLabelZBandLow.setName("jLabelZBandLow"); // NOI18N
        // jPanel3 uses a four-column grid: labels in column 0 anchored east, text fields in column
        // 1, entry buttons in column 2, unit labels in column 3 anchored west. The six parameters
        // take rows 1 to 6.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // Rows 1, 3 and 5 get a top inset of 4, and rows 2 and 4 get a bottom inset of 4. This
        // puts extra space around the low/high and range/period pairs.
        gridBagConstraints.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jLabelZBandLow, gridBagConstraints);

        // setColumns(5) only sets the preferred width. It does not limit how many characters can
        // be typed.
        jTextFieldZBandLow.setColumns(5);
        jTextFieldZBandLow.setName("jTextFieldZBandLow"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jTextFieldZBandLow, gridBagConstraints1);

        // The same unit key is used for the unit labels of rows 1, 2, 5 and 6.
        jLabel2.setText(bundle.getString("sc.label.pcntcapacity")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jLabel2, gridBagConstraints2);

        jTextFieldZBandHi.setColumns(5);
        jTextFieldZBandHi.setName("jTextFieldZBandHi"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel3.add(jTextFieldZBandHi, gridBagConstraints3);

        jLabelZBandHi.setText(bundle.getString("sc.label.zero.zbandhi")); // NOI18N
        jLabelZBandHi.setName("jLabelZBandHi"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 2;
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints4.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel3.add(jLabelZBandHi, gridBagConstraints4);

        jLabel4.setText(bundle.getString("sc.label.pcntcapacity")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 3;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints5.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel3.add(jLabel4, gridBagConstraints5);

        jLabelAzmRange.setText(bundle.getString("sc.label.azm.range")); // NOI18N
        jLabelAzmRange.setName("jLabelAzmRange"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 3;
        gridBagConstraints6.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints6.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jLabelAzmRange, gridBagConstraints6);

        jTextFieldAzmRange.setColumns(5);
        jTextFieldAzmRange.setName("jTextFieldAzmRange"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 3;
        gridBagConstraints7.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jTextFieldAzmRange, gridBagConstraints7);

        // Row 3 uses a different unit key from the capacity rows, and row 4 uses yet another one
        // below.
        jLabel6.setText(bundle.getString("sc.label.d")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 3;
        gridBagConstraints8.gridy = 3;
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints8.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jLabel6, gridBagConstraints8);

        jLabelAzmPeriod.setText(bundle.getString("sc.label.azm.period")); // NOI18N
        jLabelAzmPeriod.setName("jLabelAzmPeriod"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 4;
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints9.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel3.add(jLabelAzmPeriod, gridBagConstraints9);

        jTextFieldAzmPeriod.setColumns(5);
        jTextFieldAzmPeriod.setName("jTextFieldAzmPeriod"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 4;
        gridBagConstraints10.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel3.add(jTextFieldAzmPeriod, gridBagConstraints10);

        jLabel8.setText(bundle.getString("sc.label.x50ms")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 3;
        gridBagConstraints11.gridy = 4;
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints11.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel3.add(jLabel8, gridBagConstraints11);

        jLabelPupZeroLow.setText(bundle.getString("sc.label.pwrupz.low")); // NOI18N
        jLabelPupZeroLow.setName("jLabelPupZeroLow"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 5;
        gridBagConstraints12.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints12.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jLabelPupZeroLow, gridBagConstraints12);

        jTextFieldPupZeroLow.setColumns(5);
        jTextFieldPupZeroLow.setName("jTextFieldPupZeroLow"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 1;
        gridBagConstraints13.gridy = 5;
        gridBagConstraints13.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jTextFieldPupZeroLow, gridBagConstraints13);

        jLabel10.setText(bundle.getString("sc.label.pcntcapacity")); // NOI18N
        jLabel10.setName("jLabel10"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 3;
        gridBagConstraints14.gridy = 5;
        gridBagConstraints14.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints14.insets = new java.awt.Insets(4, 1, 1, 1);
        jPanel3.add(jLabel10, gridBagConstraints14);

        jLabelPupZeroHi.setText(bundle.getString("sc.label.pwrupz.hi")); // NOI18N
        jLabelPupZeroHi.setName("jLabelPupZeroHi"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 6;
        gridBagConstraints15.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints15.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jLabelPupZeroHi, gridBagConstraints15);

        jTextFieldPupZeroHi.setColumns(5);
        jTextFieldPupZeroHi.setName("jTextFieldPupZeroHi"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 6;
        gridBagConstraints16.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jTextFieldPupZeroHi, gridBagConstraints16);

        jLabel12.setText(bundle.getString("sc.label.pcntcapacity")); // NOI18N
        jLabel12.setName("jLabel12"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
        gridBagConstraints17.gridx = 3;
        gridBagConstraints17.gridy = 6;
        gridBagConstraints17.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints17.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jLabel12, gridBagConstraints17);

        jPanel4.setName("jPanel4"); // NOI18N
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jLabelSensorID.setText(bundle.getString("sc.label.sensor.id")); // NOI18N
        jLabelSensorID.setName("jLabelSensorID"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
        gridBagConstraints18.gridx = 0;
        gridBagConstraints18.gridy = 0;
        gridBagConstraints18.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints18.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel4.add(jLabelSensorID, gridBagConstraints18);

        jTextFieldSensorID.setColumns(3);
        // The sensor ID is display-only. There is no entry button for it, and ok() never reads
        // this field.
        jTextFieldSensorID.setEditable(false);
        jTextFieldSensorID.setName("jTextFieldSensorID"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 0;
        gridBagConstraints19.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel4.add(jTextFieldSensorID, gridBagConstraints19);

        // No gridx or gridy is set, and gridwidth 4 lets this sub-panel span all four columns of
        // jPanel3.
        java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
        gridBagConstraints20.gridwidth = 4;
        gridBagConstraints20.insets = new java.awt.Insets(4, 1, 4, 1);
        jPanel3.add(jPanel4, gridBagConstraints20);

        // getResource returns null if the image is not on the classpath, and ImageIcon(URL) then
        // throws NullPointerException. A missing icon therefore stops the dialog from being built.
        // Each button loads its own ImageIcon instance of the same file.
        jButtonZBandLow.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonZBandLow.setName("jButtonZBandLow"); // NOI18N
        // The anonymous listener only forwards the event to the matching handler method further
        // down.
        jButtonZBandLow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZBandLowActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
        gridBagConstraints21.gridx = 2;
        gridBagConstraints21.gridy = 1;
        gridBagConstraints21.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButtonZBandLow, gridBagConstraints21);

        jButtonZBandHi.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonZBandHi.setName("jButtonZBandHi"); // NOI18N
        jButtonZBandHi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZBandHiActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
        gridBagConstraints22.gridx = 2;
        gridBagConstraints22.gridy = 2;
        gridBagConstraints22.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButtonZBandHi, gridBagConstraints22);

        jButtonAzmRange.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonAzmRange.setName("jButtonAzmRange"); // NOI18N
        jButtonAzmRange.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAzmRangeActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
        gridBagConstraints23.gridx = 2;
        gridBagConstraints23.gridy = 3;
        gridBagConstraints23.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButtonAzmRange, gridBagConstraints23);

        jButtonAzmPeriod.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonAzmPeriod.setName("jButtonAzmPeriod"); // NOI18N
        jButtonAzmPeriod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAzmPeriodActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
        gridBagConstraints24.gridx = 2;
        gridBagConstraints24.gridy = 4;
        gridBagConstraints24.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButtonAzmPeriod, gridBagConstraints24);

        jButtonPupZeroLow.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonPupZeroLow.setName("jButtonPupZeroLow"); // NOI18N
        jButtonPupZeroLow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPupZeroLowActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
        gridBagConstraints25.gridx = 2;
        gridBagConstraints25.gridy = 5;
        gridBagConstraints25.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButtonPupZeroLow, gridBagConstraints25);

        jButtonPupZeroHi.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonPupZeroHi.setName("jButtonPupZeroHi"); // NOI18N
        jButtonPupZeroHi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPupZeroHiActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
        gridBagConstraints26.gridx = 2;
        gridBagConstraints26.gridy = 6;
        gridBagConstraints26.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButtonPupZeroHi, gridBagConstraints26);

        // jPanel1 keeps JPanel's default FlowLayout, which keeps jPanel3 at its preferred size
        // inside the centre area.
        jPanel1.add(jPanel3);

        // The content pane of a JDialog uses BorderLayout: the form goes in the centre and the
        // button row goes at the bottom.
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setName("jPanel2"); // NOI18N

        // setAction makes the button take its text and enabled state from the action, and pressing
        // the button fires that action.
        okButton.setAction(oKAction1);
        okButton.setName("okButton"); // NOI18N
        jPanel2.add(okButton);

        cancelButton.setAction(cancelAction1);
        cancelButton.setName("cancelButton"); // NOI18N
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // pack() sizes the dialog to the preferred sizes of its contents. The constructor's
        // setLocationRelativeTo depends on this size.
        pack();
    }

    /**
     * The entry dialog is owned by this dialog and limited to integers. Its status is read right
     * after setVisible returns. Only a status of 0 overwrites the field; any other status leaves
     * the old text. For example, entering 12 sets the field to "12", which ok() later parses as
     * 12.
     */
    private void jButtonZBandLowActionPerformed(java.awt.event.ActionEvent evt) {
        // The title is a literal rather than a bundle string, unlike this dialog's own labels.
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
        dialog.setVisible(true);
        
        if (dialog.getDialogStatus() == 0) {
            // The text comes from toString() of the edited value, so it must have a form that
            // Integer.parseInt accepts, or ok() will refuse to close.
            jTextFieldZBandLow.setText(dialog.getEditedValue().toString());
        }
    }

    /**
     * Same flow as jButtonZBandLowActionPerformed, but it writes into the zero band high field.
     */
    private void jButtonZBandHiActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
        dialog.setVisible(true);
        
        if (dialog.getDialogStatus() == 0) {
            jTextFieldZBandHi.setText(dialog.getEditedValue().toString());
        }
    }

    /**
     * Same flow, writing into the AZM range field.
     */
    private void jButtonAzmRangeActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
        dialog.setVisible(true);
        
        if (dialog.getDialogStatus() == 0) {
            jTextFieldAzmRange.setText(dialog.getEditedValue().toString());
        }
    }

    /**
     * Same flow, writing into the AZM period field.
     */
    private void jButtonAzmPeriodActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
        dialog.setVisible(true);
        
        if (dialog.getDialogStatus() == 0) {
            jTextFieldAzmPeriod.setText(dialog.getEditedValue().toString());
        }
    }

    /**
     * Same flow, writing into the power-up zero low field.
     */
    private void jButtonPupZeroLowActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
        dialog.setVisible(true);
        
        if (dialog.getDialogStatus() == 0) {
            jTextFieldPupZeroLow.setText(dialog.getEditedValue().toString());
        }
    }

    /**
     * Same flow, writing into the power-up zero high field.
     */
    private void jButtonPupZeroHiActionPerformed(java.awt.event.ActionEvent evt) {
        TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
        dialog.setVisible(true);
        
        if (dialog.getDialogStatus() == 0) {
            jTextFieldPupZeroHi.setText(dialog.getEditedValue().toString());
        }
    }

    /**
     * @see com.telmeria.appframework.action.DialogOKIfc
     */
    @Override
    public void ok() {
        // The values are collected in locals first, so nothing is built until every field has
        // parsed.
        int zeroBandLow;
        int zeroBandHi;
        int azmRange;
        int azmPeriod;
        int pwrupZeroLow;
        int pwrupZeroHi;
        
        // A single bad field aborts the whole save. Neither result nor dialogStatus changes, and
        // the dialog stays visible for correction. Integer.parseInt does not trim, so " 5" fails,
        // and so do "" and "3000000000", which is outside int range. "+5" and "-5" are accepted.
        // No range or ordering check is made: a low of 10 with a high of 5 is stored as entered.
        try {
            zeroBandLow = Integer.parseInt(jTextFieldZBandLow.getText());
            zeroBandHi = Integer.parseInt(jTextFieldZBandHi.getText());
            azmRange = Integer.parseInt(jTextFieldAzmRange.getText());
            azmPeriod = Integer.parseInt(jTextFieldAzmPeriod.getText());
            pwrupZeroLow = Integer.parseInt(jTextFieldPupZeroLow.getText());
            pwrupZeroHi = Integer.parseInt(jTextFieldPupZeroHi.getText());
            
        } catch (NumberFormatException nfe) {
            // The message box is modal and owned by parent. A null parent makes JOptionPane fall
            // back to its default frame.
            JOptionPane.showMessageDialog(parent, "Invalid number format", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A fresh object, so currentCfg, which the caller still holds, is not changed.
        result = new SCMdlSensorZeroConfig();
        // The ID always comes from the input configuration, which keeps the result tied to the
        // same sensor whatever the read-only field shows.
        result.setSensorID(currentCfg.getSensorID());
        result.setZeroBandLow(zeroBandLow);
        result.setZeroBandHi(zeroBandHi);
        result.setAzmRange(azmRange);
        result.setAzmPeriod(azmPeriod);
        result.setPwrupZeroLow(pwrupZeroLow);
        result.setPwrupZeroHi(pwrupZeroHi);
        
        // The status must be set before hiding. Hiding releases the caller's blocked
        // setVisible(true), and the caller's next step is to read the status.
        dialogStatus = 0;
        setVisible(false);
    }

    /**
     * @see com.telmeria.appframework.action.DialogCancelIfc
     */
    @Override
    public void cancel() {
        // Only hides the dialog. dialogStatus and result keep their current values, which after a
        // first showing means 2 and currentCfg.
        setVisible(false);
    }

    /**
     * Return the status associated with this dialog instance.
     *
     * @return 0 if confirmed with OK, otherwise 2.
     */
    public int getDialogStatus() {
        // Returns 2 from construction until ok() finishes parsing. From then on it returns 0,
        // since nothing in this class sets it back.
        return dialogStatus;
    }

    /**
     * Return the result of this dialog instance.
     *
     * @return The SCMdlSensorZeroConfig result.
     */
    public SCMdlSensorZeroConfig getSCMdlSensorZeroConfig() {
        // Check getDialogStatus() first. With status 2 this is the very object passed to the
        // constructor; with status 0 it is the new object built by ok().
        return result;
    }
    
    /**
     * All component fields below are assigned only inside initComponents() and stay null before
     * that call.
     */
    private com.telmeria.appframework.action.CancelAction cancelAction1;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton jButtonAzmPeriod;
    private javax.swing.JButton jButtonAzmRange;
    private javax.swing.JButton jButtonPupZeroHi;
    private javax.swing.JButton jButtonPupZeroLow;
    private javax.swing.JButton jButtonZBandHi;
    private javax.swing.JButton jButtonZBandLow;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabelAzmPeriod;
    private javax.swing.JLabel jLabelAzmRange;
    private javax.swing.JLabel jLabelPupZeroHi;
    private javax.swing.JLabel jLabelPupZeroLow;
    private javax.swing.JLabel jLabelSensorID;
    private javax.swing.JLabel jLabelZBandHi;
    private javax.swing.JLabel jLabelZBandLow;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JTextField jTextFieldAzmPeriod;
    private javax.swing.JTextField jTextFieldAzmRange;
    private javax.swing.JTextField jTextFieldPupZeroHi;
    private javax.swing.JTextField jTextFieldPupZeroLow;
    private javax.swing.JTextField jTextFieldSensorID;
    private javax.swing.JTextField jTextFieldZBandHi;
    private javax.swing.JTextField jTextFieldZBandLow;
    private com.telmeria.appframework.action.OKAction oKAction1;
    private javax.swing.JButton okButton;
}
