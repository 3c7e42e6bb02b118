/*
 * Edits one setpoint in a modal Swing dialog. The constructor fills the form from the passed
 * configuration. ok() parses the three text fields and builds a new SCMdlSetpointConfig, while
 * cancel() and a window close keep the original. After setVisible(true) returns, the caller reads
 * getDialogStatus(), which is 0 only after a successful ok(), and getSCMdlSetpointConfig().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.SPLogicEnum;
import com.telmeria.scale.model.scalecore.data.SPValModeEnum;
import com.telmeria.scale.model.scalecore.data.SetpointCmpVModeBF;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.ui.models.SPLogicComboBoxModel;
import com.telmeria.scale.model.scalecore.ui.models.SPValModeComboBoxModel;
import com.telmeria.touchscreen.NumberBuilderMode;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @fileTitle JDialogSetpointConfig
 * <p/>
 * Dialog to edit a setpoint: sensor, enabled flag, compare logic, value mode, hysteresis and
 * value. The setpoint number is shown only.
 */
public class JDialogSetpointConfig extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal: the caller's setVisible(true) returns after ok(), cancel() or a window close, and
     * then getDialogStatus() and getSCMdlSetpointConfig() can be read.
     */
    public JDialogSetpointConfig(Window prnt, SCMdlSetpointConfig scfg) {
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
        jTextFieldNumber.setText(Integer.toString(currentCfg.getNumber()));
        jTextFieldSensor.setText(Integer.toString(currentCfg.getSensor()));
        jCheckBoxEnabled.setSelected(currentCfg.getCmp().isEnabled());
        // Logic and value mode both come from the one cmp bit field and are selected by enum
        // value; ok() casts them back to SPLogicEnum and SPValModeEnum.
        jComboBoxLogic.setSelectedItem(currentCfg.getCmp().getSPLogicEnum());
        jComboBoxValMode.setSelectedItem(currentCfg.getCmp().getSPValModeEnum());
        jTextFieldHyst.setText(Integer.toString(currentCfg.getHyst()));
        // Double.toString writes text that Double.parseDouble in ok() reads back, e.g. 12.5 shows
        // as "12.5" and 1.0E7 as "1.0E7".
        jTextFieldValue.setText(Double.toString(currentCfg.getValue()));
    }


    private void initComponents() {
        // The sensor, value type and value labels come from this bundle, and the other captions
        // are fixed English text.
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        // Each action gets this dialog as its target through DialogOKIfc and DialogCancelIfc,
        // whose ok() and cancel() are implemented below.
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jPanel1 = new JPanel();
        jLabelNumber = new JLabel();
        jTextFieldNumber = new JTextField();
        jLabelSensor = new JLabel();
        jTextFieldSensor = new JTextField();
        jButtonSensor = new JButton();
        jCheckBoxEnabled = new JCheckBox();
        jLabelLogic = new JLabel();
        jComboBoxLogic = new JComboBox();
        jLabelValMode = new JLabel();
        jComboBoxValMode = new JComboBox();
        jLabelHyst = new JLabel();
        jTextFieldHyst = new JTextField();
        jButtonHyst = new JButton();
        jLabelValue = new JLabel();
        jTextFieldValue = new JTextField();
        jButtonValue = new JButton();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes the dialog without calling cancel(), so the status stays 2
        // and result stays the original.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Setpoint Configuration");
        setName("jDialogSetpointConfig"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new GridBagLayout());
        // Rows are placed by index 0 to 6. A field with a button beside it gets 1 as its last
        // argument, and the others get 2.
        GridRowLayout rows = new GridRowLayout(jPanel1, 1);

        jLabelNumber.setText("Setpoint");
        jLabelNumber.setName("jLabelNumber"); // NOI18N
        rows.addLabel(jLabelNumber, 0);

        // Shown only; ok() takes the number from the configuration passed in.
        jTextFieldNumber.setColumns(3);
        jTextFieldNumber.setEditable(false);
        jTextFieldNumber.setName("jTextFieldNumber"); // NOI18N
        rows.addField(jTextFieldNumber, 0, 1);

        jLabelSensor.setText(prop.getString("sc.label.sensor.id"));
        jLabelSensor.setName("jLabelSensor"); // NOI18N
        rows.addLabel(jLabelSensor, 1);

        jTextFieldSensor.setColumns(3);
        jTextFieldSensor.setName("jTextFieldSensor"); // NOI18N
        rows.addField(jTextFieldSensor, 1, 1);

        jButtonSensor.setName("jButtonSensor"); // NOI18N
        // Each button's mode suits the parse that ok() applies: an int for sensor and hysteresis,
        // and a double for the value.
        rows.addHandButton(jButtonSensor, jTextFieldSensor, 1, NumberBuilderMode.POSITIVEINTEGER);

        jCheckBoxEnabled.setText("Enabled");
        jCheckBoxEnabled.setName("jCheckBoxEnabled"); // NOI18N
        // The check box in row 2 has no label, so its own text is the caption.
        rows.addField(jCheckBoxEnabled, 2, 2);

        jLabelLogic.setText("Compare Logic");
        jLabelLogic.setName("jLabelLogic"); // NOI18N
        rows.addLabel(jLabelLogic, 3);

        jComboBoxLogic.setModel(new SPLogicComboBoxModel());
        jComboBoxLogic.setName("jComboBoxLogic"); // NOI18N
        rows.addField(jComboBoxLogic, 3, 2);

        jLabelValMode.setText(prop.getString("sc.label.valuetype"));
        jLabelValMode.setName("jLabelValMode"); // NOI18N
        rows.addLabel(jLabelValMode, 4);

        jComboBoxValMode.setModel(new SPValModeComboBoxModel());
        jComboBoxValMode.setName("jComboBoxValMode"); // NOI18N
        rows.addField(jComboBoxValMode, 4, 2);

        jLabelHyst.setText("Hysteresis");
        jLabelHyst.setName("jLabelHyst"); // NOI18N
        rows.addLabel(jLabelHyst, 5);

        jTextFieldHyst.setColumns(5);
        jTextFieldHyst.setName("jTextFieldHyst"); // NOI18N
        rows.addField(jTextFieldHyst, 5, 1);

        jButtonHyst.setName("jButtonHyst"); // NOI18N
        rows.addHandButton(jButtonHyst, jTextFieldHyst, 5, NumberBuilderMode.INTEGER);

        jLabelValue.setText(prop.getString("sc.label.value"));
        jLabelValue.setName("jLabelValue"); // NOI18N
        rows.addLabel(jLabelValue, 6);

        jTextFieldValue.setColumns(8);
        jTextFieldValue.setName("jTextFieldValue"); // NOI18N
        rows.addField(jTextFieldValue, 6, 1);

        jButtonValue.setName("jButtonValue"); // NOI18N
        rows.addHandButton(jButtonValue, jTextFieldValue, 6, NumberBuilderMode.DOUBLE);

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
        // constructor then uses to center the dialog.
        pack();
    }

    /**
     * Sensor and hysteresis must parse as int and the value as double. Otherwise an error box is
     * shown, the dialog stays open, and result and status are left as they were.
     */
    public void ok() {
        int sensor;
        int hyst;
        double value;
        try {
            // All three parses share one try, so the first failure skips the rest. For example,
            // with sensor "3", hysteresis "1" and value "abc", the message box appears and nothing
            // changes.
            sensor = Integer.parseInt(jTextFieldSensor.getText());
            hyst = Integer.parseInt(jTextFieldHyst.getText());
            value = Double.parseDouble(jTextFieldValue.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(parent,
                    "Invalid number format", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The enabled flag, logic and value mode are packed into one SetpointCmpVModeBF. This
        // method checks the parsed sensor, hysteresis and value for format only.
        SetpointCmpVModeBF cmp = new SetpointCmpVModeBF(jCheckBoxEnabled.isSelected(),
                (SPLogicEnum) jComboBoxLogic.getSelectedItem(),
                (SPValModeEnum) jComboBoxValMode.getSelectedItem());
        // A new object, so the configuration passed in stays unmodified.
        result = new SCMdlSetpointConfig(currentCfg.getNumber(), sensor, cmp, hyst, value);
        // Status 0 marks a confirmed edit. setVisible(false) ends the caller's modal wait, and the
        // dialog is only hidden, not disposed.
        dialogStatus = 0;
        setVisible(false);
    }

    /**
     * Only hides the dialog. The status stays 2, and getSCMdlSetpointConfig() returns the original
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
    public SCMdlSetpointConfig getSCMdlSetpointConfig() {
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
     * Only read: for display, and for the setpoint number that ok() copies into the new
     * configuration.
     */
    private final SCMdlSetpointConfig currentCfg;
    /**
     * Starts as currentCfg and is replaced only by a successful ok().
     */
    private SCMdlSetpointConfig result;
    private JButton jButtonHyst;
    private JButton jButtonSensor;
    private JButton jButtonValue;
    private JCheckBox jCheckBoxEnabled;
    private JComboBox jComboBoxLogic;
    private JComboBox jComboBoxValMode;
    private JLabel jLabelHyst;
    private JLabel jLabelLogic;
    private JLabel jLabelNumber;
    private JLabel jLabelSensor;
    private JLabel jLabelValMode;
    private JLabel jLabelValue;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField jTextFieldHyst;
    private JTextField jTextFieldNumber;
    private JTextField jTextFieldSensor;
    private JTextField jTextFieldValue;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
