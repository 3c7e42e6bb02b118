package com.telmeria.appframework.action;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Exit the Application
 */
public class ExitAction extends AbstractAction {
	private JFrame window;

	/**
	 * Create Exit Actions
	 */
	public ExitAction() {
		putValue(NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.exit"));
		putValue(ACTION_COMMAND_KEY, "app.framework.action.exit");
		putValue(SHORT_DESCRIPTION, "Exit the program");
		putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_X));
		// The accelerator only takes effect when the action is placed on a menu item or bound by
		// the caller.
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK));
	}
	
	/**
	 * Set the window to act on
	 * @param window Window to act on
	 */
	public void setWindow(JFrame window) {
		this.window = window;
	}
	
	/**
	 * Hide the window and call dispose. Passed the window in after construction.
	 * @param e
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		window.setVisible(false);
		// Disposing the main frame triggers windowClosed, which starts the application exit
		// sequence; window must be set first.
		window.dispose();
	}
}
