package com.telmeria.gui.builder;

import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * <p>Helper for adding menu items
 * </p>
 */
public class MenuBarBuilder {

	/**
	 * Keyed by menu name, so a repeated name replaces the earlier entry, and later items go to the
	 * newest menu.
	 */
	private HashMap<String, JMenu> barmap;
	private final JMenuBar menuBar;

	/**
	 * Constructor
	 *
	 * @param menuBar parent menu bar
	 */
	public MenuBarBuilder(JMenuBar menuBar) {
		this.barmap = new HashMap<>();
		this.menuBar = menuBar;
	}

	/**
	 * Add a parent menu
	 *
	 * @param name     menu name
	 * @param mnemonic mnemonic character
	 */
	public void addMenu(String name, char mnemonic) {
		JMenu menu = new JMenu();
		menu.setMnemonic(mnemonic);
		menu.setText(name);
		this.barmap.put(name, menu);
		// Menus appear on the bar in the order they are added.
		menuBar.add(menu);
	}

	/**
	 * Add a sub-menu to a menu
	 *
	 * @param parentName parent menu name
	 * @param name       menu name
	 * @param mnemonic   mnemonic character
	 */
	public void addSubMenu(String parentName, String name, char mnemonic) {
		JMenu parentmenu = barmap.get(parentName);
		// Unknown parent names are ignored silently; the parent must be added first.
		if (parentmenu == null) return;
		JMenu menu = new JMenu();
		menu.setMnemonic(mnemonic);
		menu.setText(name);
		// Sub-menus share the same name map as top-level menus, so items can be added to them by
		// name.
		barmap.put(name, menu);
		parentmenu.add(menu);
	}

	/**
	 * Add a menu item to a menu.</p>
	 * The {@link javax.swing.Action} object is what gives the menu item its specific
	 * style and action at runtime.
	 *
	 * @param name   menu name
	 * @param action action object to add
	 */
	public void addMenuItem(String name, Action action) {
		JMenu menu = barmap.get(name);
		// Items for an unknown menu name are dropped without error.
		if (menu == null) return;
		JMenuItem menuItem = new JMenuItem();
		menuItem.setAction(action);
		menu.add(menuItem);
	}

	/**
	 * Add a menu separator</p>
	 *
	 * @param name menu name
	 */
	public void addSeparator(String name) {
		JMenu menu = barmap.get(name);
		if (menu == null) return;
		menu.add(new JSeparator());
	}

	/**
	 * Add a check-box menu item.</p>
	 * The given {@link javax.swing.JCheckBoxMenuItem} is added to the menu as is.
	 *
	 * @param name      menu name
	 * @param cbMenItem check-box menu item object to add
	 */
	public void addCheckBoxMenuItem(String name, JCheckBoxMenuItem cbMenItem) {
		JMenu menu = barmap.get(name);
		if (menu == null) return;
		// Null check-box items are ignored.
		if (cbMenItem == null) return;
		menu.add(cbMenItem);
	}

}
