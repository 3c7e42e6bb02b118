/*
 * A top-level Swing window laid out with two nested BorderLayouts. The content pane holds the
 * toolbar at the top, the status panel at the bottom and a main panel in the center. The main
 * panel holds the center, north, south, east and west panels. Each slot has a getter, a setter and
 * a remover, and its field tracks the component now in it. A setter removes the slot's previous
 * component first, and each set or remove then revalidates and repaints the frame.
 */
package com.telmeria.appframework.window;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class DynamicUIFrame extends JFrame {

	private JToolBar toolBar = null;
	/**
	 * Final and created here, so the five inner slots always have a container; it fills the
	 * content pane's CENTER region.
	 */
	private final JComponent mainPanel = new JPanel();
	private JComponent centerPanel = null;
	private JComponent northPanel = null;
	private JComponent southPanel = null;
	private JComponent eastPanel = null;
	private JComponent westPanel = null;
	private JComponent statusPanel = null;

	public DynamicUIFrame() {
		super();
		// The close button then neither hides nor disposes the frame unless a window listener does
		// so.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.getContentPane().setLayout(new BorderLayout());
		this.mainPanel.setLayout(new BorderLayout());
		this.getContentPane().add(this.mainPanel, BorderLayout.CENTER);
		this.validate();
		this.repaint();
	}

	public JToolBar getToolBar() {
		return this.toolBar;
	}

	public void setToolBar(JToolBar toolBar) {
		// A null argument is ignored rather than clearing the slot; removeToolBar is the way to
		// empty it.
		if (toolBar == null) return;
		// BorderLayout shows one component per region, but an old component that was not removed
		// would stay a child of the content pane, so it is removed first to keep the field and the
		// container in step.
		if (this.toolBar != null) this.removeToolBar();
		this.toolBar = toolBar;
		this.getContentPane().add(toolBar, BorderLayout.NORTH);
		this.validate();
		this.repaint();
	}

	public void removeToolBar() {
		// With no toolbar set this returns at once, without revalidating.
		if (this.toolBar == null) return;
		this.getContentPane().remove(this.toolBar);
		this.toolBar = null;
		this.validate();
		this.repaint();
	}

	public JComponent getCenterPanel() {
		return this.centerPanel;
	}

	public void setCenterPanel(JComponent centerPanel) {
		if (centerPanel == null) return;
		if (this.centerPanel != null) this.removeCenterPanel();
		this.centerPanel = centerPanel;
		// Placed inside mainPanel, so it sits below the toolbar and above the status panel.
		this.mainPanel.add(centerPanel, BorderLayout.CENTER);
		this.validate();
		this.repaint();
	}

	public void removeCenterPanel() {
		if (this.centerPanel == null) return;
		this.mainPanel.remove(this.centerPanel);
		this.centerPanel = null;
		this.validate();
		this.repaint();
	}

	public JComponent getNorthPanel() {
		return this.northPanel;
	}

	public void setNorthPanel(JComponent northPanel) {
		if (northPanel == null) return;
		if (this.northPanel != null) this.removeNorthPanel();
		this.northPanel = northPanel;
		this.mainPanel.add(northPanel, BorderLayout.NORTH);
		this.validate();
		this.repaint();
	}

	public void removeNorthPanel() {
		if (this.northPanel == null) return;
		this.mainPanel.remove(this.northPanel);
		this.northPanel = null;
		this.validate();
		this.repaint();
	}

	public JComponent getSouthPanel() {
		return this.southPanel;
	}

	public void setSouthPanel(JComponent southPanel) {
		if (southPanel == null) return;
		if (this.southPanel != null) this.removeSouthPanel();
		this.southPanel = southPanel;
		// The main panel's SOUTH region sits above the status panel, which uses the content pane's
		// SOUTH region.
		this.mainPanel.add(southPanel, BorderLayout.SOUTH);
		this.validate();
		this.repaint();
	}

	public void removeSouthPanel() {
		if (this.southPanel == null) return;
		this.mainPanel.remove(this.southPanel);
		this.southPanel = null;
		this.validate();
		this.repaint();
	}

	public JComponent getEastPanel() {
		return this.eastPanel;
	}

	public void setEastPanel(JComponent eastPanel) {
		if (eastPanel == null) return;
		if (this.eastPanel != null) this.removeEastPanel();
		this.eastPanel = eastPanel;
		this.mainPanel.add(eastPanel, BorderLayout.EAST);
		this.validate();
		this.repaint();
	}

	public void removeEastPanel() {
		if (this.eastPanel == null) return;
		this.mainPanel.remove(this.eastPanel);
		this.eastPanel = null;
		this.validate();
		this.repaint();
	}

	public JComponent getWestPanel() {
		return this.westPanel;
	}

	public void setWestPanel(JComponent westPanel) {
		if (westPanel == null) return;
		if (this.westPanel != null) this.removeWestPanel();
		this.westPanel = westPanel;
		this.mainPanel.add(westPanel, BorderLayout.WEST);
		this.validate();
		this.repaint();
	}

	public void removeWestPanel() {
		if (this.westPanel == null) return;
		this.mainPanel.remove(this.westPanel);
		this.westPanel = null;
		this.validate();
		this.repaint();
	}

	public JComponent getStatusPanel() {
		return this.statusPanel;
	}

	public void setStatusPanel(JComponent statusPanel) {
		if (statusPanel == null) return;
		if (this.statusPanel != null) this.removeStatusPanel();
		this.statusPanel = statusPanel;
		// Added to the content pane rather than mainPanel, so the status bar spans the full window
		// width below the main panel and its west and east panels.
		this.getContentPane().add(statusPanel, BorderLayout.SOUTH);
		this.validate();
		this.repaint();
	}

	public void removeStatusPanel() {
		if (this.statusPanel == null) return;
		// Removed from the content pane, matching where setStatusPanel added it.
		this.getContentPane().remove(this.statusPanel);
		this.statusPanel = null;
		this.validate();
		this.repaint();
	}
}
