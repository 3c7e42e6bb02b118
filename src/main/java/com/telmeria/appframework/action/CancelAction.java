package com.telmeria.appframework.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Standard dialog cancel action
 */
public class CancelAction extends AbstractAction {
	private DialogCancelIfc dialogCancelIfc;

	/**
	 * Setup action defaults
	 */	
	public CancelAction() {
		putValue(NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.cancel"));
		putValue(ACTION_COMMAND_KEY, "app.framework.action.cancel");
		// Shares the C mnemonic with CloseAction, so both in one dialog conflict.
		putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
		// Escape is also CloseAction's accelerator; only one can be bound per root pane.
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
	}

	/**
	 * Setup action defaults and add action implementation
	 * @param dialogCancelIfc Interface to handle implementation of action
	 */	
	public CancelAction(DialogCancelIfc dialogCancelIfc) {
		this();
		this.dialogCancelIfc = dialogCancelIfc;
	}		
	
	/**
	 * Set interface for implementing action
	 * @param dialogCancelIfc Interface to handle implementation of action
	 */
	public void setDialogCancelIfc(DialogCancelIfc dialogCancelIfc) {
		this.dialogCancelIfc = dialogCancelIfc;
	}
	
	/**
	 * Utility method to apply the key bindings to the passed in Dialog
	 * @param dialog Dialog to apply this actions keybinding too
	 */
	public void setKeyBinding(JDialog dialog) {
		// The action command key ties the input map entry to the action map entry; both must use
		// the same key.
		dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put((KeyStroke) this.getValue(ACCELERATOR_KEY), this.getValue(ACTION_COMMAND_KEY));
		// Binding on the root pane lets the key work from whichever child has focus.
		dialog.getRootPane().getActionMap().put(this.getValue(ACTION_COMMAND_KEY), this);
	}
	
	/**
	 * Calls the action implementation method {@code DialogCancelIfc.cancel()}
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {		
		// Throws NullPointerException if no DialogCancelIfc was given by constructor or setter.
		dialogCancelIfc.cancel();
	}
}
