package com.telmeria.gui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;

/**
 * Base for dialogs ending with OK or Cancel. Subclasses build their own buttons and implement
 * {@link #ok()} and {@link #cancel()}; Escape calls {@link #cancel()}.
 */
public abstract class jDialog_OKCancel extends javax.swing.JDialog implements DialogOKIfc, DialogCancelIfc {

	/**
	 * @param parent the parent frame
	 * @param modal  modal flag, true=modal, false=not modal
	 */
	public jDialog_OKCancel(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		// Bound in the base constructor, so each subclass has Escape mapped to cancel() before its
		// own constructor body runs.
		new CancelAction(this).setKeyBinding(this);
	}
}
