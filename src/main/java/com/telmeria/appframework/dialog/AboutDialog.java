/*
 * Builds a fixed-size modal About box from an AboutModel. The title is used both as the window
 * title and as a bold heading. The heading sits above the description, version, vendor and website
 * in a single column, the icon is on the left and a Close button is at the bottom. The close
 * action calls close(), which disposes the dialog, and the window's own close button does the
 * same.
 */
package com.telmeria.appframework.dialog;

import com.telmeria.appframework.action.CloseAction;
import com.telmeria.appframework.action.DialogCloseIfc;
import com.telmeria.appframework.model.AboutModel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal About box showing an {@link AboutModel}: icon (if any) on the left, title, description,
 * version, vendor and website on the right.
 */
public class AboutDialog extends JDialog implements DialogCloseIfc {

	public AboutDialog(Window parent, AboutModel model) {
		// DEFAULT_MODALITY_TYPE is application modal, so setVisible(true) blocks the caller until
		// the dialog is disposed.
		super(parent, Dialog.DEFAULT_MODALITY_TYPE);
		initComponents(model);
	}

	private void initComponents(AboutModel model) {
		closeAction1 = new CloseAction();
		closeAction1.setDialogCloseIfc(this);
		// Gives the dialog a keyboard binding for the close action as well as the button.
		closeAction1.setKeyBinding(this);
		jLabelIcon = new JLabel();
		jPanel1 = new JPanel();
		jLabelTitle = new JLabel();
		jPanel2 = new JPanel();
		closeButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(model.getTitle());
		setResizable(false);

		// The model's icon is optional.
		jLabelIcon.setIcon(model.getAboutIcon());
		jLabelIcon.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		jLabelIcon.setName("jLabelIcon"); // NOI18N
		getContentPane().add(jLabelIcon, BorderLayout.WEST);

		jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		// Zero rows means any number of rows in one column, with 4 pixels between them, so every
		// label gets the same height.
		jPanel1.setLayout(new GridLayout(0, 1, 0, 4));
		jPanel1.setName("jPanel1"); // NOI18N
		// Bold at 14 points, derived from the label's default font.
		jLabelTitle.setFont(jLabelTitle.getFont().deriveFont(Font.BOLD, 14f));
		jLabelTitle.setText(model.getTitle());
		jPanel1.add(jLabelTitle);
		jPanel1.add(new JLabel(model.getDescription()));
		// A null version shows as "Version: null".
		jPanel1.add(new JLabel("Version: " + model.getVersion()));
		jPanel1.add(new JLabel(model.getVendor()));
		jPanel1.add(new JLabel(model.getWebsite()));
		getContentPane().add(jPanel1, BorderLayout.CENTER);

		jPanel2.setName("jPanel2"); // NOI18N
		closeButton.setAction(closeAction1);
		closeButton.setName("closeButton"); // NOI18N
		jPanel2.add(closeButton);
		getContentPane().add(jPanel2, BorderLayout.SOUTH);

		// Sizes the dialog to its content. setResizable(false) then keeps that size.
		pack();
	}

	public void close() {
		dispose();
	}

	private CloseAction closeAction1;
	private JLabel jLabelIcon;
	private JLabel jLabelTitle;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JButton closeButton;
}
