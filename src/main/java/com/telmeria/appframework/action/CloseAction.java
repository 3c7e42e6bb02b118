package com.telmeria.appframework.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Standard dialog close action
 */
public class CloseAction extends AbstractAction {
	private DialogCloseIfc dialogCloseIfc;

	/**
	 * Setup action defaults
	 */	
	public CloseAction() {
		putValue(NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.close"));
		putValue(ACTION_COMMAND_KEY, "app.framework.action.close");
		// Same C mnemonic and Escape accelerator as CancelAction.
		putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
	}

	/**
	 * Setup action defaults and add action implementation
	 * @param dialogCloseIfc Interface to handle implementation of action
	 */	
	public CloseAction(DialogCloseIfc dialogCloseIfc) {
		this();
		this.dialogCloseIfc = dialogCloseIfc;
	}		
	
	/**
	 * Set interface for implementing action
	 * @param dialogCloseIfc Interface to handle implementation of action
	 */
	public void setDialogCloseIfc(DialogCloseIfc dialogCloseIfc) {
		this.dialogCloseIfc = dialogCloseIfc;
	}
	
	/**
	 * Utility method to apply the key bindings to the passed in Dialog
	 * @param dialog Dialog to apply this actions keybinding too
	 */
	public void setKeyBinding(JDialog dialog) {
		// The input map links Escape to the command key, and the action map links that key to this
		// action.
		dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put((KeyStroke) this.getValue(ACCELERATOR_KEY), this.getValue(ACTION_COMMAND_KEY));
		// A later binding with the same command key on this dialog replaces this action.
		dialog.getRootPane().getActionMap().put(this.getValue(ACTION_COMMAND_KEY), this);
	}
	
	/**
	 * Calls the action implementation method {@code DialogCloseIfc.close()}
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {	
		// dialogCloseIfc must be set before the action fires or this throws NullPointerException.
		dialogCloseIfc.close();
	}
}
