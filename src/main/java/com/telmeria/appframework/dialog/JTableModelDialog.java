package com.telmeria.appframework.dialog;

import com.telmeria.appframework.action.CloseAction;
import com.telmeria.appframework.action.DialogCloseIfc;
import com.telmeria.gui.panel.TablePanel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * Modal dialog showing any table model, with an optional message above the table.
 */
public class JTableModelDialog extends JDialog implements DialogCloseIfc {

	/**
	 * Buttons offered by the dialog.
	 */
	public static enum DialogType {
		/** A single Close button */
		CLOSE
	}

	/**
	 * @param message text above the table (may be {@code <html>}); an empty message hides it
	 */
	public JTableModelDialog(Window parent, TableModel model, String title, String message, DialogType type) {
		super(parent, Dialog.DEFAULT_MODALITY_TYPE);
		initComponents(type);
		setTitle(title);
		jLabel1.setText(message);
		// message must not be null; pass "" to hide the label.
		jLabel1.setVisible(!message.isEmpty());
		tablePanel1.setModel(model);
		// Packed after the model is set, so the size takes the table's columns into account.
		pack();
	}

	private void initComponents(DialogType type) {
		closeAction1 = new CloseAction();
		closeAction1.setDialogCloseIfc(this);
		closeAction1.setKeyBinding(this);
		jLabel1 = new JLabel();
		tablePanel1 = new TablePanel();
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jLabel1.setName("jLabel1"); // NOI18N
		getContentPane().add(jLabel1, BorderLayout.NORTH);

		tablePanel1.setName("tablePanel1"); // NOI18N
		getContentPane().add(tablePanel1, BorderLayout.CENTER);

		jPanel1.setName("jPanel1"); // NOI18N
		jPanel1.setLayout(new BorderLayout());
		jPanel2.setName("jPanel2"); // NOI18N
		// CLOSE is the only type. Any other type would show no button at all.
		if (type == DialogType.CLOSE) {
			JButton closeButton = new JButton(closeAction1);
			closeButton.setName("closeButton"); // NOI18N
			jPanel2.add(closeButton);
		}
		// The buttons sit on the EAST side of a BorderLayout panel, which right-aligns them.
		jPanel1.add(jPanel2, BorderLayout.EAST);
		getContentPane().add(jPanel1, BorderLayout.SOUTH);
	}

	/**
	 * Nothing is read back from this dialog, so it is disposed.
	 */
	public void close() {
		dispose();
	}

	private CloseAction closeAction1;
	private JLabel jLabel1;
	private TablePanel tablePanel1;
	private JPanel jPanel1;
	private JPanel jPanel2;
}
