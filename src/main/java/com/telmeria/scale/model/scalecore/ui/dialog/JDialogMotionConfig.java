/*
 * Shows one sensor's motion settings in a modal dialog, where the user can edit the period, band
 * and pending time but not the sensor ID. The constructor builds the widgets and then fills the
 * four text fields from the given SCMdlSensorMotionConfig. Each hand button opens a touchscreen
 * number pad, and an accepted integer replaces the text of the field in the same row. The OK
 * action leads to ok(), which parses the three editable fields; only if all of them parse does it
 * build a new config, set the status to 0 and hide the dialog, while cancel() only hides it. After
 * setVisible(true) returns, callers read getDialogStatus() and getSCMdlSensorMotionConfig(), which
 * still returns the passed-in object unless ok() succeeded.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorMotionConfig;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * @fileTitle JDialogMotionConfig
 * <p/>
 * Dialog that displays the SCMdlSensorMotionConfig data 
 * values and its sensor id
 *
 */


public class JDialogMotionConfig extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * The dialog uses the default modality type, so a caller's setVisible(true) blocks until ok()
     * or cancel() hides it. scfg must be non-null, because its getters are called at once.
     */
    public JDialogMotionConfig(Window prnt, SCMdlSensorMotionConfig scfg) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        parent = prnt;
        // Must run before the setText calls below, since the text fields are only created inside
        // initComponents().
        initComponents();
        currentCfg = scfg;
        // Until ok() succeeds, the result is the very object passed in, so a cancelled or closed
        // dialog hands the caller's own config back unchanged.
        result = currentCfg;
        jTextFieldSensorID.setText(Integer.toString(currentCfg.getSensorID()));
        jTextFieldMtnPeriod.setText(Integer.toString(currentCfg.getPeriod()));
        jTextFieldMtnBand.setText(Integer.toString(currentCfg.getBand()));
        jTextFieldPendingTime.setText(Integer.toString(currentCfg.getPendingTime()));
    }


    private void initComponents() {
        // The title and labels are read from the ScaleCore resource bundle; a missing key makes
        // getString throw MissingResourceException while the dialog is being built.
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        // Registers this dialog as the OK and Cancel handler of the two actions that the bottom
        // buttons are bound to.
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jLabelSensorID = new JLabel();
        jTextFieldSensorID = new JTextField();
        jLabelMtnPeriod = new JLabel();
        jTextFieldMtnPeriod = new JTextField();
        jLabel7 = new JLabel();
        jLabelMtnBand = new JLabel();
        jTextFieldMtnBand = new JTextField();
        jLabel8 = new JLabel();
        jLabelPendingTime = new JLabel();
        jTextFieldPendingTime = new JTextField();
        jLabel9 = new JLabel();
        jButtonMtnPeriod = new JButton();
        jButtonMtnBand = new JButton();
        jButtonPendingTime = new JButton();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing from the window frame disposes the dialog without calling ok() or cancel(), so
        // the status stays at its initial 2.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(prop.getString("sc.dialog.motion.config"));
        setName("jDialogMotionConfig"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel3.setLayout(new GridBagLayout());

        jLabelSensorID.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelSensorID.setText(prop.getString("sc.label.sensor.id"));
        jLabelSensorID.setName("jLabelSensorID"); // NOI18N

        // This first constraint leaves gridx and gridy RELATIVE, so the label lands in column 0 of
        // row 0 and the sensor ID field beside it in column 1. The later rows name their cells
        // explicitly: column 2 holds the number-pad button and column 3 a unit label.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(1, 1, 2, 1);
        jPanel3.add(jLabelSensorID, gridBagConstraints);

        jTextFieldSensorID.setColumns(10);
        // The sensor ID is display-only here; ok() copies it from the original config and never
        // reads this field.
        jTextFieldSensorID.setEditable(false);
        jTextFieldSensorID.setName("jTextFieldSensorID"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 1, 2, 1);
        jPanel3.add(jTextFieldSensorID, gridBagConstraints);

        jLabelMtnPeriod.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelMtnPeriod.setText(prop.getString("sc.label.mtn.period"));
        jLabelMtnPeriod.setName("jLabelMtnPeriod"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 1, 1, 1);
        jPanel3.add(jLabelMtnPeriod, gridBagConstraints);

        jTextFieldMtnPeriod.setColumns(10);
        jTextFieldMtnPeriod.setName("jTextFieldMtnPeriod"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 1, 1, 1);
        jPanel3.add(jTextFieldMtnPeriod, gridBagConstraints);

        jLabel7.setText(prop.getString("sc.label.x50ms"));
        jLabel7.setName("jLabel7"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 1, 1, 1);
        jPanel3.add(jLabel7, gridBagConstraints);

        jLabelMtnBand.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelMtnBand.setText(prop.getString("sc.label.mtn.band"));
        jLabelMtnBand.setName("jLabelMtnBand"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabelMtnBand, gridBagConstraints);

        jTextFieldMtnBand.setColumns(10);
        jTextFieldMtnBand.setName("jTextFieldMtnBand"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jTextFieldMtnBand, gridBagConstraints);

        jLabel8.setText(prop.getString("sc.label.d"));
        jLabel8.setName("jLabel8"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel8, gridBagConstraints);

        jLabelPendingTime.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelPendingTime.setText(prop.getString("sc.label.mtn.time"));
        jLabelPendingTime.setName("jLabelPendingTime"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabelPendingTime, gridBagConstraints);

        jTextFieldPendingTime.setColumns(10);
        jTextFieldPendingTime.setName("jTextFieldPendingTime"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jTextFieldPendingTime, gridBagConstraints);

        jLabel9.setText(prop.getString("sc.label.x50ms"));
        jLabel9.setName("jLabel9"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel9, gridBagConstraints);

        // The icon is loaded from the classpath. If the image is missing, getResource returns null
        // and building the icon fails, so the dialog cannot be constructed.
        jButtonMtnPeriod.setIcon(new ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png")));
        jButtonMtnPeriod.setName("jButtonMtnPeriod"); // NOI18N
        // Each of the three buttons forwards to its own handler, and that handler changes only the
        // field in the same row.
        jButtonMtnPeriod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonMtnPeriodActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jButtonMtnPeriod, gridBagConstraints);

        jButtonMtnBand.setIcon(new ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png")));
        jButtonMtnBand.setName("jButtonMtnBand"); // NOI18N
        jButtonMtnBand.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonMtnBandActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jButtonMtnBand, gridBagConstraints);

        jButtonPendingTime.setIcon(new ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png")));
        jButtonPendingTime.setName("jButtonPendingTime"); // NOI18N
        jButtonPendingTime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonPendingTimeActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jButtonPendingTime, gridBagConstraints);

        jPanel1.add(jPanel3);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        jPanel2.setName("jPanel2"); // NOI18N

        okButton.setAction(oKAction1);
        okButton.setName("okButton"); // NOI18N
        jPanel2.add(okButton);

        cancelButton.setAction(cancelAction1);
        cancelButton.setName("cancelButton"); // NOI18N
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        // Sizes the window to the preferred sizes of its components. No location is set, so the
        // dialog opens wherever the window system places it.
        pack();
    }

    /**
     * Opens a modal integer number pad owned by this dialog. A status of 0 means the value was
     * accepted; any other status leaves the period field as it was.
     */
    private void jButtonMtnPeriodActionPerformed(ActionEvent evt) {

        TSNumberEntryDialog tsd = new TSNumberEntryDialog(this, "Enter Value",
                new NumberBuilder(NumberBuilderMode.INTEGER));
        tsd.setVisible(true);
        // Uses the same convention as this dialog, where 0 marks acceptance.
        if (tsd.getDialogStatus() == 0) {
            jTextFieldMtnPeriod.setText(tsd.getEditedValue().toString());
        }
    }

    /**
     * Works like the period handler, but writes the accepted integer into the band field.
     */
    private void jButtonMtnBandActionPerformed(ActionEvent evt) {
        TSNumberEntryDialog tsd = new TSNumberEntryDialog(this, "Enter Value",
                new NumberBuilder(NumberBuilderMode.INTEGER));
        tsd.setVisible(true);
        if (tsd.getDialogStatus() == 0) {
            jTextFieldMtnBand.setText(tsd.getEditedValue().toString());
        }

    }

    /**
     * Works like the period handler, but writes the accepted integer into the pending-time field.
     */
    private void jButtonPendingTimeActionPerformed(ActionEvent evt) {
        TSNumberEntryDialog tsd = new TSNumberEntryDialog(this, "Enter Value",
                new NumberBuilder(NumberBuilderMode.INTEGER));
        tsd.setVisible(true);
        if (tsd.getDialogStatus() == 0) {
            jTextFieldPendingTime.setText(tsd.getEditedValue().toString());
        }
    }

    /**
     * Parses the three editable fields as decimal ints; for example, "20", "5" and "40" give
     * period 20, band 5 and pending time 40. Empty text, non-digits or a value beyond the int
     * range such as "3000000000" throws NumberFormatException. That aborts with an error box and
     * keeps the dialog open, with the status and result untouched. Negative values such as "-3"
     * parse and are accepted.
     */
    public void ok() {
        int mtnPeriod;
        int mtnBand;
        int mtnPndTime;

        try {
            mtnPeriod = Integer.parseInt(jTextFieldMtnPeriod.getText());
            mtnBand = Integer.parseInt(jTextFieldMtnBand.getText());
            mtnPndTime =
                    Integer.parseInt(jTextFieldPendingTime.getText());
        } catch (NumberFormatException ex) {
            // The message box is parented to the window that opened this dialog, not to this
            // dialog.
            JOptionPane.showMessageDialog(parent,
                    "Invalid number format", "Error",
                    JOptionPane.ERROR_MESSAGE);
            // Returning here leaves the dialog visible, so the user can correct the fields and
            // press OK again.
            return;
        }

        // A fresh object is built, so the caller's original config is not modified; only the
        // sensor ID is carried over from it.
        result = new SCMdlSensorMotionConfig();
        result.setSensorID(currentCfg.getSensorID());
        result.setPeriod(mtnPeriod);
        result.setBand(mtnBand);
        result.setPendingTime(mtnPndTime);
        // The status is set before hiding, because hiding releases the caller blocked in
        // setVisible(true), which then reads it.
        dialogStatus = 0;
        setVisible(false);

    }


    /**
     * Leaves dialogStatus at 2 and result pointing at the original config.
     */
    public void cancel() {
        setVisible(false);
    }

    /**
     * Returns 0 after a successful ok(); otherwise it returns the initial 2.
     */
    public int getDialogStatus() {
        return this.dialogStatus;
    }

    /**
     * Returns the new config after a successful ok(); otherwise it returns the object given to the
     * constructor.
     */
    public SCMdlSensorMotionConfig getSCMdlSensorMotionConfig() {
        return result;
    }
    // Variables declaration - do not modify
    private int dialogStatus = 2;
    /**
     * Holds the config passed to the constructor. It supplies the initial field values and the
     * sensor ID copied into each new result.
     */
    private final SCMdlSensorMotionConfig currentCfg;
    private SCMdlSensorMotionConfig result;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelMtnBand;
    private JLabel jLabelMtnPeriod;
    private JLabel jLabelPendingTime;
    private JLabel jLabelSensorID;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JTextField jTextFieldMtnBand;
    private JTextField jTextFieldMtnPeriod;
    private JTextField jTextFieldPendingTime;
    private JTextField jTextFieldSensorID;
    private JButton jButtonMtnPeriod;
    private JButton jButtonMtnBand;
    private JButton jButtonPendingTime;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
    // End of variables declaration
    private final Window parent;
}
