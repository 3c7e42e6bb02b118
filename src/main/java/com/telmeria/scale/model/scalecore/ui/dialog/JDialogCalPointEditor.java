package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.touchscreen.NumberBuilderMode;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @fileTitle JDialogCalPointEditor
 * <p/>
 * Dialog to edit one calibration point: its ADC count and value. The table and point numbers are
 * shown only.
 */
public class JDialogCalPointEditor extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal: the caller's setVisible(true) returns after ok(), cancel() or a window close, and
     * then getDialogStatus() and getSCMdlCalPoint() can be read.
     */
    public JDialogCalPointEditor(Window prnt, SCMdlCalPoint calpt) {
        // DEFAULT_MODALITY_TYPE is application-modal, so the caller's setVisible(true) blocks
        // until the dialog is hidden.
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        parent = prnt;
        // Must run before the fields are filled below; it also packs, so setLocationRelativeTo
        // centres the final size.
        initComponents();
        setLocationRelativeTo(prnt);
        // A null point throws NullPointerException at the first getter below.
        currentCfg = calpt;
        // Until OK succeeds, the result is the same object that was passed in.
        result = currentCfg;
        jTextFieldTable.setText(Integer.toString(currentCfg.getCalTableNmbr()));
        jTextFieldPoint.setText(Integer.toString(currentCfg.getCalPoint()));
        jTextFieldAdcCount.setText(Integer.toString(currentCfg.getAdcCount()));
        // Double.toString gives forms like 2.5 or 1.0E7, which Double.parseDouble in ok() reads
        // back unchanged.
        jTextFieldValue.setText(Double.toString(currentCfg.getValue()));
    }


    private void initComponents() {
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jPanel1 = new JPanel();
        jLabelTable = new JLabel();
        jTextFieldTable = new JTextField();
        jLabelPoint = new JLabel();
        jTextFieldPoint = new JTextField();
        jLabelAdcCount = new JLabel();
        jTextFieldAdcCount = new JTextField();
        jButtonAdcCount = new JButton();
        jLabelValue = new JLabel();
        jTextFieldValue = new JTextField();
        jButtonValue = new JButton();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window neither calls cancel() nor touches the status, so it stays 2 and the
        // result is the original point.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cal Point");
        setName("jDialogCalPointEditor"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new GridBagLayout());
        // Vertical gap 1: one pixel above and below each cell.
        GridRowLayout rows = new GridRowLayout(jPanel1, 1);

        jLabelTable.setText("Cal Table");
        jLabelTable.setName("jLabelTable"); // NOI18N
        rows.addLabel(jLabelTable, 0);

        // Table and point identify the record; they are shown only and ok() copies them from the
        // point passed in.
        jTextFieldTable.setColumns(3);
        jTextFieldTable.setEditable(false);
        jTextFieldTable.setName("jTextFieldTable"); // NOI18N
        rows.addField(jTextFieldTable, 0, 1);

        jLabelPoint.setText("Cal Point");
        jLabelPoint.setName("jLabelPoint"); // NOI18N
        rows.addLabel(jLabelPoint, 1);

        jTextFieldPoint.setColumns(3);
        jTextFieldPoint.setEditable(false);
        jTextFieldPoint.setName("jTextFieldPoint"); // NOI18N
        rows.addField(jTextFieldPoint, 1, 1);

        jLabelAdcCount.setText(prop.getString("sc.label.adccount"));
        jLabelAdcCount.setName("jLabelAdcCount"); // NOI18N
        rows.addLabel(jLabelAdcCount, 2);

        jTextFieldAdcCount.setColumns(8);
        jTextFieldAdcCount.setName("jTextFieldAdcCount"); // NOI18N
        rows.addField(jTextFieldAdcCount, 2, 1);

        jButtonAdcCount.setName("jButtonAdcCount"); // NOI18N
        // INTEGER mode to match Integer.parseInt in ok().
        rows.addHandButton(jButtonAdcCount, jTextFieldAdcCount, 2, NumberBuilderMode.INTEGER);

        jLabelValue.setText(prop.getString("sc.label.value"));
        jLabelValue.setName("jLabelValue"); // NOI18N
        rows.addLabel(jLabelValue, 3);

        jTextFieldValue.setColumns(8);
        jTextFieldValue.setName("jTextFieldValue"); // NOI18N
        rows.addField(jTextFieldValue, 3, 1);

        jButtonValue.setName("jButtonValue"); // NOI18N
        // DOUBLE mode to match Double.parseDouble in ok().
        rows.addHandButton(jButtonValue, jTextFieldValue, 3, NumberBuilderMode.DOUBLE);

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
     * The ADC count must parse as int and the value as double. Otherwise an error box is shown,
     * the dialog stays open, and result and status are left as they were.
     */
    public void ok() {
        int adcCount;
        double value;
        try {
            // parseInt refuses blanks, surrounding spaces, decimals and values outside int range
            // such as 2147483648; a leading + or - is accepted.
            adcCount = Integer.parseInt(jTextFieldAdcCount.getText());
            // parseDouble trims surrounding spaces and also accepts forms such as 1e3, NaN and
            // Infinity.
            value = Double.parseDouble(jTextFieldValue.getText());
        } catch (NumberFormatException ex) {
            // The same message covers either field; which one failed is not shown.
            JOptionPane.showMessageDialog(parent,
                    "Invalid number format", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A new object, so the point passed in stays unmodified.
        result = new SCMdlCalPoint(currentCfg.getCalTableNmbr(), currentCfg.getCalPoint(), adcCount, value);
        // Status is set after the new result, so status 0 always comes with the new object.
        dialogStatus = 0;
        // Hidden but not disposed; the getters stay readable after the caller's setVisible(true)
        // returns.
        setVisible(false);
    }

    /**
     * Only hides the dialog. The status stays 2, and getSCMdlCalPoint() returns the original
     * point.
     */
    public void cancel() {
        setVisible(false);
    }

    public int getDialogStatus() {
        return this.dialogStatus;
    }

    public SCMdlCalPoint getSCMdlCalPoint() {
        return result;
    }

    /**
     * 2 until ok() succeeds, then 0; no other value is set here.
     */
    private int dialogStatus = 2;
    private final Window parent;
    private final SCMdlCalPoint currentCfg;
    private SCMdlCalPoint result;
    private JButton jButtonAdcCount;
    private JButton jButtonValue;
    private JLabel jLabelAdcCount;
    private JLabel jLabelPoint;
    private JLabel jLabelTable;
    private JLabel jLabelValue;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField jTextFieldAdcCount;
    private JTextField jTextFieldPoint;
    private JTextField jTextFieldTable;
    private JTextField jTextFieldValue;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
