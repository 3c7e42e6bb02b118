/*
 * Describes a context that can be swapped into a frame: a name, load and unload hooks, and the
 * toolbar and the panels the frame can place.
 */
package com.telmeria.appframework.window;

import javax.swing.JPanel;
import javax.swing.JToolBar;

public interface DynamicUIContext {
	public String getContextName();
	public void loadContext();
	public void unloadContext();
	public JToolBar getToolBar();
	public JPanel getCenterPanel();
	public JPanel getNorthPanel();
	public JPanel getSouthPanel();
	public JPanel getEastPanel();
	public JPanel getWestPanel();
	public JPanel getStatusPanel();
}
