package com.telmeria.gui.builder;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

/**
 * <p>Helper for adding tool bar items
 * </p>
 */
public class ToolBarBuilder {

	/**
	 * Items are appended in call order.
	 */
	private final JToolBar toolBar;

	/**
	 * Constructor
	 *
	 * @param toolBar parent tool bar
	 */
	public ToolBarBuilder(JToolBar toolBar) {
		this.toolBar = toolBar;
	}

	/**
	 * Add a button to a tool bar
	 *
	 * @param action action object to add
	 */
	public void addButton(Action action) {
		toolBar.add(new JButton(action));
	}

	/**
	 * Add a separator
	 */
	public void addSeparator() {
		toolBar.add(new JSeparator());
	}

}
