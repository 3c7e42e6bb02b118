package com.telmeria.appframework.action;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Standard dialog Reset action
 */
public class ResetAction extends AbstractAction {
	private DialogResetIfc dialogResetIfc;

	/**
	 * Setup action defaults
	 */	
	public ResetAction() {
		putValue(NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.reset"));
		putValue(ACTION_COMMAND_KEY, "app.framework.action.reset");
		putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
	}

	/**
	 * Setup action defaults and add action implementation
	 * @param dialogResetIfc Interface to handle implementation of action
	 */	
	public ResetAction(DialogResetIfc dialogResetIfc) {
		this();
		this.dialogResetIfc = dialogResetIfc;
	}
	
	/**
	 * Set interface for implementing action
	 * @param dialogResetIfc Interface to handle implementation of action
	 */
	public void setDialogResetIfc(DialogResetIfc dialogResetIfc) {
		this.dialogResetIfc = dialogResetIfc;
	}
	
	/**
	 * Utility method to apply the key bindings to the passed in Dialog
	 * @param dialog Dialog to apply this actions keybinding too
	 */
	public void setKeyBinding(JDialog dialog) {
		dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put((KeyStroke) this.getValue(ACCELERATOR_KEY), this.getValue(ACTION_COMMAND_KEY));
		// The command key links Ctrl+R in the input map to this action.
		dialog.getRootPane().getActionMap().put(this.getValue(ACTION_COMMAND_KEY), this);
	}
	
	/**
	 * Calls the action implementation method {@code DialogResetIfc.reset()}
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {	
		// Throws NullPointerException if no DialogResetIfc was given.
		dialogResetIfc.reset();
	}
}
