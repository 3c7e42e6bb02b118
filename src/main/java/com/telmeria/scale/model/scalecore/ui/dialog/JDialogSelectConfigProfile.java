/*
 * Shows the profiles of a ConfigProfileManager in a single-selection list and returns the one
 * picked. The list model is attached to the manager in the constructor and detached again in both
 * ok() and cancel(). Closing the window is routed through cancel(), so the model lets go of the
 * manager on each of these exits. A successful ok() stores the selected entity and sets status 0;
 * every other exit leaves status 2 and getValue() null.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.ui.models.ConfigProfileListModel;
import com.telmeria.scale.model.scalecore.ui.renderer.ConfigProfileEntityListCellRenderer;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * @fileTitle JDialogSelectConfigProfile
 * <p/>
 * Dialog to pick one of the profiles stored in a ConfigProfileManager
 *
 */
public class JDialogSelectConfigProfile extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal; lists the manager's profiles as they are now and follows its changes while open.
     */
    public JDialogSelectConfigProfile(Window prnt, ConfigProfileManager manager) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        initComponents();
        setLocationRelativeTo(prnt);
        // The model can be attached only here, after initComponents() has created it; before that
        // call configProfileListModel1 is null.
        configProfileListModel1.setListInterface(manager);
    }

    private void initComponents() {
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);
        // The model is created before the list so that setModel below has it to use.
        configProfileListModel1 = new ConfigProfileListModel();

        jLabelError = new JLabel();
        jScrollPane1 = new JScrollPane();
        jListProfiles = new JList<ConfigProfileEntity>();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Every way out goes through cancel() or ok(), which stop listening to the manager.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Together with DO_NOTHING_ON_CLOSE, this makes the close box act exactly like Cancel: the
        // status stays 2, the model is detached, and the dialog is hidden rather than disposed.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                cancel();
            }
        });
        setTitle("Select Profile");
        setName("jDialogSelectConfigProfile"); // NOI18N

        jLabelError.setName("jLabelError"); // NOI18N
        getContentPane().add(jLabelError, BorderLayout.NORTH);

        jListProfiles.setModel(configProfileListModel1);
        jListProfiles.setCellRenderer(new ConfigProfileEntityListCellRenderer());
        // Single selection makes getSelectedValue() in ok() the one profile chosen.
        jListProfiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jListProfiles.setName("jListProfiles"); // NOI18N
        jScrollPane1.setViewportView(jListProfiles);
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
     * Needs a selected profile; without one the error label is set and the dialog stays open.
     */
    public void ok() {
        ConfigProfileEntity selected = jListProfiles.getSelectedValue();
        if (selected == null) {
            // An empty list always ends here, so with no profiles only Cancel or closing the
            // window leaves the dialog.
            jLabelError.setText("Select a profile");
            return;
        }
        value = selected;
        status = 0;
        // Detached after the value is stored and before hiding, so the list model no longer
        // follows the manager once setVisible(true) returns to the caller.
        configProfileListModel1.setListInterface(null);
        setVisible(false);
    }

    /**
     * Hides the dialog; the status stays 2.
     */
    public void cancel() {
        configProfileListModel1.setListInterface(null);
        setVisible(false);
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * @return the chosen profile, or null unless OK was pressed
     */
    public ConfigProfileEntity getValue() {
        return value;
    }

    /**
     * 2 for any exit other than a successful ok(), which sets it to 0.
     */
    private int status = 2;
    private ConfigProfileEntity value;
    private ConfigProfileListModel configProfileListModel1;
    private JLabel jLabelError;
    private JList<ConfigProfileEntity> jListProfiles;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
