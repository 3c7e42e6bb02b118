/*
 * Shows a list of ScaleCore devices in a modal dialog and returns the one picked. The devices are
 * copied into the list once, at construction. ok() requires a selection, stores it and sets status
 * 0, while cancel() and a window close leave status 2 and getSelectedValue() null.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;
import com.telmeria.scale.model.scalecore.ui.renderer.SCDeviceIfcListCellRenderer;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * @fileTitle JDialogSelectSCDeviceIfc
 * <p/>
 * Dialog to pick one ScaleCore device from a list
 *
 */
public class JDialogSelectSCDeviceIfc extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal; lists the given devices by name.
     */
    public JDialogSelectSCDeviceIfc(Window prnt, List<SCDeviceIfc> devices) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        initComponents();
        setLocationRelativeTo(prnt);
        // toArray copies the list, so devices added to or removed from it later do not appear
        // here. A null list throws NullPointerException, and an empty one shows no rows.
        jListDevices.setListData(devices.toArray(new SCDeviceIfc[0]));
    }

    private void initComponents() {
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jLabelError = new JLabel();
        jScrollPane1 = new JScrollPane();
        jListDevices = new JList<SCDeviceIfc>();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes it without calling cancel(), so the status stays 2 and no
        // device is stored.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Select SC Device");
        setName("jDialogSelectSCDeviceIfc"); // NOI18N

        jLabelError.setName("jLabelError"); // NOI18N
        getContentPane().add(jLabelError, BorderLayout.NORTH);

        jListDevices.setCellRenderer(new SCDeviceIfcListCellRenderer());
        // Single selection makes getSelectedValue() in ok() the one device chosen.
        jListDevices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jListDevices.setName("jListDevices"); // NOI18N
        jScrollPane1.setViewportView(jListDevices);
        jScrollPane1.setName("jScrollPane1"); // NOI18N
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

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
     * Needs a selected device; without one the error label is set and the dialog stays open.
     */
    public void ok() {
        SCDeviceIfc selected = jListDevices.getSelectedValue();
        if (selected == null) {
            // With an empty device list ok() always ends here, so only Cancel or closing the
            // window leaves the dialog.
            jLabelError.setText("Select a device");
            return;
        }
        selectedValue = selected;
        // Set only after the device is stored, so status 0 always comes with a non-null selection.
        dialogstatus = 0;
        setVisible(false);
    }

    /**
     * Only hides the dialog; the status stays 2.
     */
    public void cancel() {
        setVisible(false);
    }

    public int getDialogstatus() {
        return this.dialogstatus;
    }

    /**
     * @return the chosen device, or null unless OK was pressed
     */
    public SCDeviceIfc getSelectedValue() {
        return selectedValue;
    }

    /**
     * 2 for any exit other than a successful ok(), which sets it to 0.
     */
    private int dialogstatus = 2;
    private SCDeviceIfc selectedValue;
    private JLabel jLabelError;
    private JList<SCDeviceIfc> jListDevices;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
