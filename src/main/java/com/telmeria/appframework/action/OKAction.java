package com.telmeria.appframework.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Standard dialog OK action
 */
public class OKAction extends AbstractAction {
	private DialogOKIfc dialogOKIfc;

	/**
	 * Setup action defaults
	 */	
	public OKAction() {
		putValue(NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.ok"));
		putValue(ACTION_COMMAND_KEY, "app.framework.action.ok");
		putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_O));
		// Enter bound on the root pane may also fire while a focused component uses Enter itself.
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
	}

	/**
	 * Setup action defaults and add action implementation
	 * @param dialogOKIfc Interface to handle implementation of action
	 */	
	public OKAction(DialogOKIfc dialogOKIfc) {
		this();
		this.dialogOKIfc = dialogOKIfc;
	}
	
	/**
	 * Set interface for implementing action
	 * @param dialogOKIfc Interface to handle implementation of action
	 */
	public void setDialogOKIfc(DialogOKIfc dialogOKIfc) {
		this.dialogOKIfc = dialogOKIfc;
	}
	
	/**
	 * Utility method to apply the key bindings to the passed in Dialog
	 * @param dialog Dialog to apply this actions keybinding too
	 */
	public void setKeyBinding(JDialog dialog) {
		dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put((KeyStroke) this.getValue(ACCELERATOR_KEY), this.getValue(ACTION_COMMAND_KEY));
		// The command key ties the Enter binding in the input map to this action.
		dialog.getRootPane().getActionMap().put(this.getValue(ACTION_COMMAND_KEY), this);
	}
	
	/**
	 * Calls the action implementation method {@code DialogOKIfc.ok()}
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// dialogOKIfc must be set before use or this throws NullPointerException.
		dialogOKIfc.ok();
	}
}
