/*
 * Collects a profile ID and free-text notes in a modal dialog, prefilled from the constructor
 * arguments. ok() trims the ID and refuses an empty one by writing to the error label at the top.
 * Otherwise it stores the ID and the notes as typed, sets status 0 and hides the dialog. cancel()
 * and a window close leave status 2, and both getters then return null, so callers check
 * getDialogStatus() before reading them.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * @fileTitle JDialogProfileCapture
 * <p/>
 * Dialog to enter the ID and notes of a profile being stored
 *
 */
public class JDialogProfileCapture extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Modal; the fields start with the given ID and notes.
     */
    public JDialogProfileCapture(Window prnt, String profileID, String notes) {
        super(prnt, Dialog.DEFAULT_MODALITY_TYPE);
        // The fields exist only after initComponents(), and its pack() fixes the size that
        // setLocationRelativeTo uses for centring.
        initComponents();
        setLocationRelativeTo(prnt);
        // A null ID or null notes leaves the field empty, since setText treats null like an empty
        // string.
        jTextFieldProfileID.setText(profileID);
        jTextAreaNotes.setText(notes);
    }

    private void initComponents() {
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);

        jLabelError = new JLabel();
        jPanel1 = new JPanel();
        jLabelProfileID = new JLabel();
        jTextFieldProfileID = new JTextField();
        jLabelNotes = new JLabel();
        jScrollPaneNotes = new JScrollPane();
        jTextAreaNotes = new JTextArea();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes it without calling cancel(), so the status stays 2 and
        // getProfileID() and getNotes() stay null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Profile");
        setName("jDialogProfileCapture"); // NOI18N

        jLabelError.setName("jLabelError"); // NOI18N
        // The error label starts with no text and gets text only when ok() refuses the input.
        getContentPane().add(jLabelError, BorderLayout.NORTH);

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new GridBagLayout());

        jLabelProfileID.setText("Profile ID");
        jLabelProfileID.setName("jLabelProfileID"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jLabelProfileID, gridBagConstraints);

        jTextFieldProfileID.setColumns(20);
        jTextFieldProfileID.setName("jTextFieldProfileID"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // HORIZONTAL fill with weightx 1.0 gives column 1 all spare width, so the ID field widens
        // with the dialog while the label keeps its size.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jTextFieldProfileID, gridBagConstraints);

        jLabelNotes.setText("Notes");
        jLabelNotes.setName("jLabelNotes"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // FIRST_LINE_END pins the Notes label to the top right of its cell, level with the first
        // line of the taller notes area.
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jLabelNotes, gridBagConstraints);

        jTextAreaNotes.setColumns(20);
        jTextAreaNotes.setRows(4);
        jTextAreaNotes.setLineWrap(true);
        jTextAreaNotes.setWrapStyleWord(true);
        jTextAreaNotes.setName("jTextAreaNotes"); // NOI18N
        jScrollPaneNotes.setViewportView(jTextAreaNotes);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // BOTH fill with weighty 1.0 gives the scroll pane all spare height as well, so resizing
        // the dialog grows the notes area. Word wrap keeps text within the 20 columns, and rows
        // beyond the 4 shown are reached by scrolling.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel1.add(jScrollPaneNotes, gridBagConstraints);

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
     * An empty ID (after trimming) is refused with a message in the error label and the dialog
     * stays open.
     */
    public void ok() {
        // Trimming means an ID made only of spaces counts as empty; for input "  A1 " the stored
        // ID is "A1".
        String id = jTextFieldProfileID.getText().trim();
        if (id.isEmpty()) {
            jLabelError.setText("Enter a profile ID");
            return;
        }
        profileID = id;
        // Notes are kept exactly as typed, untrimmed, and may be empty.
        notes = jTextAreaNotes.getText();
        dialogStatus = 0;
        setVisible(false);
    }

    /**
     * Only hides the dialog; the status stays 2.
     */
    public void cancel() {
        setVisible(false);
    }

    public int getDialogStatus() {
        return this.dialogStatus;
    }

    /**
     * @return the trimmed ID, or null unless OK was pressed
     */
    public String getProfileID() {
        return profileID;
    }

    /**
     * @return the notes, or null unless OK was pressed
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 2 for every exit other than a successful ok(), which sets it to 0.
     */
    private int dialogStatus = 2;
    private String profileID;
    private String notes;
    private JLabel jLabelError;
    private JLabel jLabelNotes;
    private JLabel jLabelProfileID;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPaneNotes;
    private JTextArea jTextAreaNotes;
    private JTextField jTextFieldProfileID;
    private JButton cancelButton;
    private JButton okButton;
    private CancelAction cancelAction1;
    private OKAction oKAction1;
}
