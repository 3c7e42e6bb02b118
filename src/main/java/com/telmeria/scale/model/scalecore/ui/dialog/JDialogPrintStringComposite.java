/*
 * Edits a print string composite in a modal dialog. The constructor builds the form, fills it from
 * the composite passed in and keeps that object as the result until ok() succeeds. ok() parses the
 * interval and composite text, takes the mode from the combo box and the listener number from the
 * original, then stores a new SCMdlPrintStringComposite, sets status 0 and hides the dialog.
 * cancel() and a window close leave status 2 and the original object as the result, so the caller
 * should check getDialogStatus() before using getSCMdlPrintStringComposite().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.PrintControlModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.touchscreen.NumberBuilderMode;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @fileTitle JDialogPrintStringComposite
 * <p/>
 * Dialog to edit a print string composite: print control mode, interval and composite. The
 * listener number is shown only.
 */
public class JDialogPrintStringComposite extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal: the caller's setVisible(true) returns after ok(), cancel() or a window close, and
     * then getDialogStatus() and getSCMdlPrintStringComposite() can be read.
     */
    public JDialogPrintStringComposite(Window prnt, SCMdlPrintStringComposite scfg) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        parent = prnt;
        // initComponents() must run first: it creates the text fields and combo box filled below,
        // and its pack() gives the dialog the size that setLocationRelativeTo centres on the
        // parent.
        initComponents();
        setLocationRelativeTo(prnt);
        currentCfg = scfg;
        // Until ok() succeeds the result is the very object passed in, so cancelling or closing
        // hands back the original rather than null.
        result = currentCfg;
        jTextFieldListener.setText(Integer.toString(currentCfg.getListenerNmbr()));
        // The combo box already lists every PrintControlModeEnum constant, so this selects the
        // composite's own mode among them.
        jComboBoxMode.setSelectedItem(currentCfg.getPrintControlMode());
        jTextFieldInterval.setText(Integer.toString(currentCfg.getInterval()));
        jTextFieldComposite.setText(Integer.toString(currentCfg.getComposite()));
    }


    private void initComponents() {
        // getBundle and getString throw MissingResourceException if the bundle or a label key is
        // absent, and the dialog is then never built.
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        // The OK and Cancel buttons carry these two actions, each given this dialog as its
        // DialogOKIfc or DialogCancelIfc target.
        cancelAction1.setDialogCancelIfc(this);

        jPanel1 = new JPanel();
        jLabelListener = new JLabel();
        jTextFieldListener = new JTextField();
        jLabelMode = new JLabel();
        jComboBoxMode = new JComboBox();
        jLabelInterval = new JLabel();
        jTextFieldInterval = new JTextField();
        jButtonInterval = new JButton();
        jLabelComposite = new JLabel();
        jTextFieldComposite = new JTextField();
        jButtonComposite = new JButton();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes it without calling cancel(), so the status stays 2 and the
        // result stays the original; both getters can still be read after disposal.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Print String Composite");
        setName("jDialogPrintStringComposite"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new GridBagLayout());
        // With a gap of 1, every cell gets an inset of 1 on all four sides. Labels go in column 0,
        // fields in column 1 and hand buttons in column 2.
        GridRowLayout rows = new GridRowLayout(jPanel1, 1);

        jLabelListener.setText(prop.getString("sc.label.listener.number"));
        jLabelListener.setName("jLabelListener"); // NOI18N
        rows.addLabel(jLabelListener, 0);

        // Shown only; ok() takes the listener number from the composite passed in.
        jTextFieldListener.setColumns(3);
        jTextFieldListener.setEditable(false);
        jTextFieldListener.setName("jTextFieldListener"); // NOI18N
        rows.addField(jTextFieldListener, 0, 1);

        jLabelMode.setText(prop.getString("sc.label.mode"));
        jLabelMode.setName("jLabelMode"); // NOI18N
        rows.addLabel(jLabelMode, 1);

        jComboBoxMode.setModel(new DefaultComboBoxModel(PrintControlModeEnum.values()));
        jComboBoxMode.setName("jComboBoxMode"); // NOI18N
        // Width 2 lets the combo box span columns 1 and 2, since this row has no hand button in
        // column 2.
        rows.addField(jComboBoxMode, 1, 2);

        jLabelInterval.setText(prop.getString("sc.label.interval"));
        jLabelInterval.setName("jLabelInterval"); // NOI18N
        rows.addLabel(jLabelInterval, 2);

        jTextFieldInterval.setColumns(5);
        jTextFieldInterval.setName("jTextFieldInterval"); // NOI18N
        rows.addField(jTextFieldInterval, 2, 1);

        jButtonInterval.setName("jButtonInterval"); // NOI18N
        // The INTEGER keypad mode matches the Integer.parseInt check that ok() applies to this
        // field; the composite row below does the same.
        rows.addHandButton(jButtonInterval, jTextFieldInterval, 2, NumberBuilderMode.INTEGER);

        jLabelComposite.setText("Composite");
        jLabelComposite.setName("jLabelComposite"); // NOI18N
        rows.addLabel(jLabelComposite, 3);

        jTextFieldComposite.setColumns(5);
        jTextFieldComposite.setName("jTextFieldComposite"); // NOI18N
        rows.addField(jTextFieldComposite, 3, 1);

        jButtonComposite.setName("jButtonComposite"); // NOI18N
        rows.addHandButton(jButtonComposite, jTextFieldComposite, 3, NumberBuilderMode.INTEGER);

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
     * Interval and composite must parse as int. Otherwise an error box is shown, the dialog stays
     * open, and result and status are left as they were.
     */
    public void ok() {
        int interval;
        int composite;
        try {
            // Both texts must be plain decimal ints. An empty field, spaces, a decimal point or a
            // value beyond the int range all throw NumberFormatException. Negative numbers pass,
            // because no range is checked here.
            interval = Integer.parseInt(jTextFieldInterval.getText());
            composite = Integer.parseInt(jTextFieldComposite.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(parent,
                    "Invalid number format", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A new object, so the composite passed in stays unmodified.
        result = new SCMdlPrintStringComposite(currentCfg.getListenerNmbr(),
                (PrintControlModeEnum) jComboBoxMode.getSelectedItem(), interval, composite);
        // Status becomes 0 only here, after both numbers have parsed and the new result has been
        // stored.
        dialogStatus = 0;
        setVisible(false);
    }

    /**
     * Only hides the dialog. The status stays 2, and getSCMdlPrintStringComposite() returns the
     * original composite.
     */
    public void cancel() {
        setVisible(false);
    }

    public int getDialogStatus() {
        return this.dialogStatus;
    }

    public SCMdlPrintStringComposite getSCMdlPrintStringComposite() {
        return result;
    }

    /**
     * 2 is the status for any exit other than a successful ok(), which sets it to 0.
     */
    private int dialogStatus = 2;
    private final Window parent;
    private final SCMdlPrintStringComposite currentCfg;
    private SCMdlPrintStringComposite result;
    private JButton jButtonComposite;
    private JButton jButtonInterval;
    private JComboBox jComboBoxMode;
    private JLabel jLabelComposite;
    private JLabel jLabelInterval;
    private JLabel jLabelListener;
    private JLabel jLabelMode;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField jTextFieldComposite;
    private JTextField jTextFieldInterval;
    private JTextField jTextFieldListener;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
