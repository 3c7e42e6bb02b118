package com.telmeria.appframework.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.DialogResetIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.appframework.action.ResetAction;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog hosting an {@link EditorDialogInterface}: the editor's component in the centre, its title
 * on the frame, and OK, Cancel and (if the editor supports it) Reset buttons. The caller reads
 * {@link #getDialogStatus()} after the dialog closes: 0 means OK and the editor holds the edited
 * value, 2 means cancelled or closed.
 *
 * @param <T> type of the value being edited
 */
public class EditorDialog<T> extends JDialog implements DialogOKIfc, DialogCancelIfc, DialogResetIfc {

	private final EditorDialogInterface<T> editor;
	/**
	 * Starts at 2, so closing the window or pressing Cancel leaves "cancelled". Only ok() sets 0.
	 */
	private int dialogStatus = 2;

	/**
	 * Packed and centred on the parent here, as some callers neither size nor place it.
	 */
	public EditorDialog(Window parent, boolean modal, EditorDialogInterface<T> editor) {
		super(parent, Dialog.DEFAULT_MODALITY_TYPE);
		// Overrides the modality passed to super: false makes the dialog modeless.
		setModal(modal);
		this.editor = editor;
		initComponents();
		setLocationRelativeTo(parent);
	}

	private void initComponents() {
		oKAction1 = new OKAction();
		oKAction1.setDialogOKIfc(this);
		cancelAction1 = new CancelAction();
		cancelAction1.setDialogCancelIfc(this);
		cancelAction1.setKeyBinding(this);

		jLabelError = new JLabel();
		jPanel1 = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(editor.getEditorTitle());
		setName("editorDialog"); // NOI18N

		jLabelError.setName("jLabelError"); // NOI18N
		getContentPane().add(jLabelError, BorderLayout.NORTH);

		// Asked for first: an editor may build its component here, and reset/save use it.
		getContentPane().add(editor.getEditorComponent(), BorderLayout.CENTER);

		jPanel1.setName("jPanel1"); // NOI18N

		okButton.setAction(oKAction1);
		okButton.setName("okButton"); // NOI18N
		jPanel1.add(okButton);

		cancelButton.setAction(cancelAction1);
		cancelButton.setName("cancelButton"); // NOI18N
		jPanel1.add(cancelButton);

		// The Reset button is added only when the editor supports it, and is placed after Cancel.
		if (editor.supportsReset()) {
			JButton resetButton = new JButton(new ResetAction(this));
			resetButton.setName("resetButton"); // NOI18N
			jPanel1.add(resetButton);
		}

		getContentPane().add(jPanel1, BorderLayout.SOUTH);

		pack();
	}

	/**
	 * An invalid input shows the editor's message and keeps the dialog open.
	 */
	public void ok() {
		String error = editor.validateUserInput();
		if (error != null) {
			// The message stays until the next OK or Reset. The dialog stays open with status 2.
			jLabelError.setText(error);
			return;
		}
		// Saved before the status becomes 0, so a caller that sees 0 can read getEditedValue().
		editor.saveUserInput();
		dialogStatus = 0;
		// Hidden rather than disposed, so the caller can still read the status and the editor's
		// value.
		setVisible(false);
	}

	public void cancel() {
		// The status is not touched here.
		setVisible(false);
	}

	public void reset() {
		jLabelError.setText("");
		editor.resetUserInput();
	}

	/**
	 * @return 0 after OK, 2 otherwise
	 */
	public int getDialogStatus() {
		return dialogStatus;
	}

	private OKAction oKAction1;
	private CancelAction cancelAction1;
	private JLabel jLabelError;
	private JPanel jPanel1;
	private JButton okButton;
	private JButton cancelButton;
}
