package com.telmeria.appframework.dialog;

import com.telmeria.gui.panel.JGradientPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Undecorated window showing a one-line message on a gradient, e.g. while a background task runs.
 * The window's foreground and background colours are the two ends of the gradient; the text
 * colour is set with {@link #setFontColor(Color)}. The caller hides it.
 */
public class JDialogUndecoratedMessage extends JDialog {

	public JDialogUndecoratedMessage(Window parent, boolean modal) {
		// The JDialog(Window) constructor gives a modeless dialog. If modal is true,
		// setVisible(true) blocks the calling thread until something else hides the dialog.
		super(parent);
		setModal(modal);
		initComponents();
	}

	private void initComponents() {
		jGradientPanel1 = new JGradientPanel();
		jLabelMessage = new JLabel();

		setUndecorated(true);
		// Close requests from the window system are ignored. Only the caller's code can hide it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

		// Not opaque, so the panel paints the gradient from foreground to background.
		jGradientPanel1.setOpaque(false);
		jGradientPanel1.setLayout(new BorderLayout());
		jGradientPanel1.setName("jGradientPanel1"); // NOI18N

		jLabelMessage.setFont(new Font("Tahoma", Font.BOLD, 14));
		jLabelMessage.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelMessage.setName("jLabelMessage"); // NOI18N
		jGradientPanel1.add(jLabelMessage, BorderLayout.CENTER);

		getContentPane().add(jGradientPanel1, BorderLayout.CENTER);

		// Packed while the label is still empty. setMessage() does not re-pack, so size the window
		// after setting the text.
		pack();
	}

	public void setMessage(String message) {
		jLabelMessage.setText(message);
	}

	public void setFontColor(Color color) {
		jLabelMessage.setForeground(color);
	}

	/**
	 * Start colour of the gradient.
	 */
	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		// Passed on to the panel, which uses it as the start colour of the gradient.
		jGradientPanel1.setForeground(color);
	}

	/**
	 * End colour of the gradient.
	 */
	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		// Null when the JDialog constructor sets the default background.
		if (jGradientPanel1 != null) {
			jGradientPanel1.setBackground(color);
		}
	}

	private JGradientPanel jGradientPanel1;
	private JLabel jLabelMessage;
}
