/*
 * Edits one sensor's peak sample speed in a modal dialog centred on its owner, with the sensor ID
 * shown read-only. The constructor builds the widgets, centres the packed dialog and fills both
 * fields from the given SCMdlPeakConfig. ok() parses both fields; if they parse, it builds a new
 * config carrying the original operating mode, sets status 0 and hides the dialog. A parse failure
 * writes a message into the label above the fields and keeps the dialog open. cancel() only hides
 * it, so callers check getDialogStatus() before using getSCMdlPeakConfig().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPeakConfig;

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
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @fileTitle JDialogPeakConfig
 * <p/>
 * Dialog to edit peak configuration data
 *
 */


public class JDialogPeakConfig extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * The dialog is modal, so the caller's setVisible(true) blocks until ok() or cancel() hides
     * it. scfg must be non-null.
     */
    public JDialogPeakConfig(Window prnt, SCMdlPeakConfig scfg) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        initComponents();
        // This comes after initComponents(), because the pack() there gives the size needed to
        // centre the dialog on prnt.
        setLocationRelativeTo(prnt);
        currentCfg = scfg;
        // Stays the same object as the one given until ok() succeeds.
        result = currentCfg;
        jTextFieldSensorID.setText(Integer.toString(currentCfg.getSensorID()));
        jTextFieldSampleSpeed.setText(Integer.toString(currentCfg.getSampleSpeed()));
    }


    private void initComponents() {
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        // The error label sits in the NORTH region and stays empty until ok() fails to parse a
        // field.
        jLabelError = new JLabel();
        jPanel1 = new JPanel();
        jLabelSensorID = new JLabel();
        jTextFieldSensorID = new JTextField();
        jLabelSampleSpeed = new JLabel();
        jTextFieldSampleSpeed = new JTextField();
        jButtonSampleSpeed = new JButton();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing from the window frame disposes the dialog without calling ok() or cancel(), so
        // the status stays 2.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Peak Configuration");
        setName("jDialogPeakConfig"); // NOI18N

        jLabelError.setName("jLabelError"); // NOI18N
        getContentPane().add(jLabelError, BorderLayout.NORTH);

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new GridBagLayout());
        ResourceBundle rb =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        jLabelSensorID.setText(rb.getString("sc.label.sensor.id"));
        jLabelSensorID.setName("jLabelSensorID"); // NOI18N

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jLabelSensorID, gridBagConstraints);

        jTextFieldSensorID.setColumns(3);
        // The field is not editable, but ok() still parses the sensor ID from it. The value
        // therefore round-trips from the original config's getSensorID().
        jTextFieldSensorID.setEditable(false);
        jTextFieldSensorID.setName("jTextFieldSensorID"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jTextFieldSensorID, gridBagConstraints);

        jLabelSampleSpeed.setText(rb.getString("sc.label.peak.samplespeed"));
        jLabelSampleSpeed.setName("jLabelSampleSpeed"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The sample speed row uses gridy 2, and row 1 holds no component.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jLabelSampleSpeed, gridBagConstraints);

        jTextFieldSampleSpeed.setColumns(4);
        jTextFieldSampleSpeed.setName("jTextFieldSampleSpeed"); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jTextFieldSampleSpeed, gridBagConstraints);

        jButtonSampleSpeed.setIcon(new ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png")));
        jButtonSampleSpeed.setName("jButtonSampleSpeed"); // NOI18N
        jButtonSampleSpeed.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSampleSpeedActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jButtonSampleSpeed, gridBagConstraints);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        jPanel2.setName("jPanel2"); // NOI18N

        okButton.setAction(oKAction1);
        okButton.setName("okButton"); // NOI18N
        jPanel2.add(okButton);

        cancelButton.setAction(cancelAction1);
        cancelButton.setName("cancelButton"); // NOI18N
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    private void jButtonSampleSpeedActionPerformed(ActionEvent evt) {
    }

    /**
     * For example, fields "7" and "100" give sensor ID 7 and sample speed 100. Empty, non-numeric
     * or out-of-range text sets the error label and returns, which leaves the status at 2 and the
     * result unchanged.
     */
    public void ok() {
        int sensorID;
        int sampleSpeed;
        try {
            sensorID = Integer.parseInt(jTextFieldSensorID.getText());
            sampleSpeed = Integer.parseInt(jTextFieldSampleSpeed.getText());
        } catch (NumberFormatException ex) {
            jLabelError.setText("Invalid number format");
            return;
        }

        // A fresh object is built, so the caller's config is not changed. The operating mode is
        // copied because the dialog has no field for it.
        result = new SCMdlPeakConfig();
        result.setSensorID(sensorID);
        result.setOpMode(currentCfg.getOpMode());
        result.setSampleSpeed(sampleSpeed);
        // The status is set before hiding, because hiding resumes the caller blocked in
        // setVisible(true).
        dialogStatus = 0;
        setVisible(false);
    }

    /**
     * Leaves the status at 2 and the result pointing at the original config.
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
     * Returns the new config after a successful ok(); otherwise it returns the constructor's
     * argument.
     */
    public SCMdlPeakConfig getSCMdlPeakConfig() {
        return result;
    }
    // Variables declaration - do not modify
    private int dialogStatus = 2;
    /**
     * Holds the config given to the constructor. It supplies the initial field text and the
     * operating mode copied into each new result.
     */
    private final SCMdlPeakConfig currentCfg;
    private SCMdlPeakConfig result;
    private JButton jButtonSampleSpeed;
    private JLabel jLabelError;
    private JLabel jLabelSampleSpeed;
    private JLabel jLabelSensorID;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField jTextFieldSampleSpeed;
    private JTextField jTextFieldSensorID;
    // End of variables declaration
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
