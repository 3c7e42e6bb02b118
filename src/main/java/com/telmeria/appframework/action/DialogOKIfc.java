package com.telmeria.appframework.action;

/**
 * Abstract custom dialog helper. Gives you the hook to all standard actions. For custom version define your own abstract class hierarchy.
 */
public interface DialogOKIfc {
	/**
	 * Validate and save fields away
	 */
	public void ok();
}
