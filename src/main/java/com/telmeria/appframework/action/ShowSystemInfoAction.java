package com.telmeria.appframework.action;

import com.telmeria.appframework.dialog.JDialogSystemInfo;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * Show the SystemInfo dialog box. Where this action is being is not allowed to keep a reference to the main application window
 * so you have to manually plug in the parent.
 */
public class ShowSystemInfoAction extends AbstractAction {
	private Window parent;

	/**
	 * Create ShowSystemInfoAction.
	 */
	public ShowSystemInfoAction() {
		// The icon path is resolved relative to this class's package.
		super("System Information", new ImageIcon(ShowSystemInfoAction.class.getResource("resources/system.png")));
		putValue(ACTION_COMMAND_KEY, "app.framework.action.show.systeminfo");
		putValue(SHORT_DESCRIPTION, "Show detailed system information");
	}

	/**
	 * Set the parent window.
	 * @param parent Parent window to relocate the dialog too.
	 */
	public void setParent(Window parent) {
		this.parent = parent;
	}

	/**
	 * Show the System Info box
	 * @param e ShowSystemInfoAction trigger
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// A fresh dialog each time; earlier ones are not reused.
		JDialogSystemInfo systeminfo = new JDialogSystemInfo(parent);
		systeminfo.setSize(420, 280);
		// A null parent centers the dialog on the screen.
		systeminfo.setLocationRelativeTo(parent);
		systeminfo.setTitle("System Information");
		systeminfo.setVisible(true);
	}
}
