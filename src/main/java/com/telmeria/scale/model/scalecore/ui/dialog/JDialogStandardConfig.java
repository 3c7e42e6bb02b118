package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.ui.models.StandardModeComboBoxModel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @fileTitle JDialogStandardConfig
 * <p/>
 * Dialog to edit the device-wide standard mode byte: the standard (INDUSTRY, OIML, NTEP, ONEUNIT)
 * and the motion detect, AZM and zero-at-power-up flags. Every input is a choice, so OK always
 * succeeds.
 */
public class JDialogStandardConfig extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal: the caller's setVisible(true) returns after ok(), cancel() or a window close, and
     * then getDialogStatus() and getStandardModeBF() can be read.
     */
    public JDialogStandardConfig(Window prnt, StandardModeBF scfg) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        // initComponents must run first, because the combo and check boxes set below are created
        // there.
        initComponents();
        // Centering happens after pack() in initComponents, so it uses the final dialog size.
        setLocationRelativeTo(prnt);
        // StandardModeBF is immutable, so the result can start as the very object passed in.
        result = scfg;
        jComboBoxStdMode.setSelectedItem(scfg.getStdMode());
        jCheckBoxMotion.setSelected(scfg.isMotionDetectEnabled());
        jCheckBoxAZM.setSelected(scfg.isAZMEnabled());
        jCheckBoxZeroPwrUp.setSelected(scfg.isZeroPwrUpEnabled());
    }


    private void initComponents() {
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jPanel1 = new JPanel();
        jLabelStdMode = new JLabel();
        jComboBoxStdMode = new JComboBox();
        jCheckBoxMotion = new JCheckBox();
        jCheckBoxAZM = new JCheckBox();
        jCheckBoxZeroPwrUp = new JCheckBox();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window counts as a cancel: the status stays 2 and getStandardModeBF()
        // returns the value passed in.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Standard Mode");
        setName("jDialogStandardConfig"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new GridBagLayout());
        GridRowLayout rows = new GridRowLayout(jPanel1, 0);

        // One column: the caller sizes this dialog to only 160 x 180.
        jLabelStdMode.setText(prop.getString("sc.label.mode"));
        jLabelStdMode.setName("jLabelStdMode"); // NOI18N
        rows.add(jLabelStdMode, 0, 0, 1, GridBagConstraints.WEST);

        jComboBoxStdMode.setModel(new StandardModeComboBoxModel());
        jComboBoxStdMode.setName("jComboBoxStdMode"); // NOI18N
        rows.add(jComboBoxStdMode, 0, 1, 1, GridBagConstraints.WEST);

        jCheckBoxMotion.setText("Motion Detect");
        jCheckBoxMotion.setName("jCheckBoxMotion"); // NOI18N
        rows.add(jCheckBoxMotion, 0, 2, 1, GridBagConstraints.WEST);

        jCheckBoxAZM.setText("AZM");
        jCheckBoxAZM.setName("jCheckBoxAZM"); // NOI18N
        rows.add(jCheckBoxAZM, 0, 3, 1, GridBagConstraints.WEST);

        jCheckBoxZeroPwrUp.setText("Zero at Power Up");
        jCheckBoxZeroPwrUp.setName("jCheckBoxZeroPwrUp"); // NOI18N
        rows.add(jCheckBoxZeroPwrUp, 0, 4, 1, GridBagConstraints.WEST);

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

    /**
     * Builds a new StandardModeBF from the choices; the mode is coded with StandardModeBF.convert,
     * since the StdMode ordinals are not the device codes.
     */
    public void ok() {
        // The argument order is motion, AZM, zero at power up, then the mode code. The mode comes
        // last here although it is first on screen.
        result = new StandardModeBF(jCheckBoxMotion.isSelected(), jCheckBoxAZM.isSelected(),
                jCheckBoxZeroPwrUp.isSelected(),
                StandardModeBF.convert((StandardModeBF.StdMode) jComboBoxStdMode.getSelectedItem()));
        // 0 marks OK. cancel() and a window close leave the initial 2.
        dialogStatus = 0;
        // Hiding ends the modal wait in the caller's setVisible(true).
        setVisible(false);
    }

    /**
     * Only hides the dialog. The status stays 2, and getStandardModeBF() returns the original
     * value.
     */
    public void cancel() {
        setVisible(false);
    }

    /**
     * 0 after OK, otherwise 2.
     */
    public int getDialogStatus() {
        return this.dialogStatus;
    }

    /**
     * The value passed in, unless OK ran.
     */
    public StandardModeBF getStandardModeBF() {
        return result;
    }

    /**
     * Starting status, kept by cancel and by closing the window.
     */
    private int dialogStatus = 2;
    private StandardModeBF result;
    private JCheckBox jCheckBoxAZM;
    private JCheckBox jCheckBoxMotion;
    private JCheckBox jCheckBoxZeroPwrUp;
    private JComboBox jComboBoxStdMode;
    private JLabel jLabelStdMode;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
