package com.telmeria.appframework.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Modal dialog asking for one integer.
 */
public class JNumericDialog extends JDialog implements DialogOKIfc, DialogCancelIfc {

	/**
	 * Null until OK accepted a number.
	 */
	private Integer result = null;

	/**
	 * Private: callers go through showIntegerDialog().
	 */
	private JNumericDialog(Window parent, String message, String title, int initial) {
		super(parent, Dialog.DEFAULT_MODALITY_TYPE);
		initComponents();
		setTitle(title);
		jLabelMessage.setText(message);
		jTextFieldValue.setText(Integer.toString(initial));
		// Packed here, after the title, message and initial value are set, so the size fits them.
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Ask the user for an integer. OK with text that is not an integer shows an error and keeps the
	 * dialog open.
	 *
	 * @param parent  component to centre on, may be null
	 * @param message prompt shown above the field
	 * @param title   dialog title
	 * @param initial value shown when the dialog opens
	 * @return the entered value, or null if the dialog was cancelled or closed
	 */
	public static Integer showIntegerDialog(Component parent, String message, String title, int initial) {
		// A component that is not a window is resolved to its window ancestor. A null parent gives
		// a dialog with no owner.
		Window owner = (parent == null || parent instanceof Window) ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
		JNumericDialog dialog = new JNumericDialog(owner, message, title, initial);
		// Modal, so this blocks until OK or Cancel hides the dialog or it is closed.
		dialog.setVisible(true);
		dialog.dispose();
		// The field is still readable after dispose(). It stays null unless ok() parsed a number.
		return dialog.result;
	}

	private void initComponents() {
		oKAction1 = new OKAction();
		oKAction1.setDialogOKIfc(this);
		oKAction1.setKeyBinding(this);
		cancelAction1 = new CancelAction();
		cancelAction1.setDialogCancelIfc(this);
		cancelAction1.setKeyBinding(this);

		// A single space gives the label a row's height before any error is shown, so the layout
		// does not jump when an error appears.
		jLabelError = new JLabel(" ");
		jPanel1 = new JPanel();
		jLabelMessage = new JLabel();
		jTextFieldValue = new JTextField();
		jPanel2 = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setName("jNumericDialog"); // NOI18N

		jLabelError.setName("jLabelError"); // NOI18N
		getContentPane().add(jLabelError, BorderLayout.NORTH);

		jPanel1.setName("jPanel1"); // NOI18N
		jLabelMessage.setName("jLabelMessage"); // NOI18N
		jPanel1.add(jLabelMessage);
		jTextFieldValue.setColumns(8);
		jTextFieldValue.setName("jTextFieldValue"); // NOI18N
		jPanel1.add(jTextFieldValue);
		getContentPane().add(jPanel1, BorderLayout.CENTER);

		jPanel2.setName("jPanel2"); // NOI18N
		okButton.setAction(oKAction1);
		okButton.setName("okButton"); // NOI18N
		jPanel2.add(okButton);
		cancelButton.setAction(cancelAction1);
		cancelButton.setName("cancelButton"); // NOI18N
		jPanel2.add(cancelButton);
		getContentPane().add(jPanel2, BorderLayout.SOUTH);
	}

	public void ok() {
		try {
			// Surrounding spaces are accepted. Empty text, non-digits and values outside the int
			// range (e.g. "3000000000") all raise NumberFormatException.
			result = Integer.valueOf(jTextFieldValue.getText().trim());
		} catch (NumberFormatException ex) {
			// result is left as it was, and the dialog stays open for another try.
			jLabelError.setText("Invalid number format");
			return;
		}
		setVisible(false);
	}

	public void cancel() {
		// result is still null here, which showIntegerDialog() returns as "cancelled".
		setVisible(false);
	}

	private OKAction oKAction1;
	private CancelAction cancelAction1;
	private JLabel jLabelError;
	private JLabel jLabelMessage;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JTextField jTextFieldValue;
	private JButton okButton;
	private JButton cancelButton;
}
