package com.telmeria.appframework.action;

import com.telmeria.appframework.dialog.AboutDialog;
import com.telmeria.appframework.model.AboutModel;
import com.telmeria.appframework.util.IconResource;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

/**
 * Show the About dialog box. Where this action is being is not allowed to keep a reference to the main application window
 * so you have to manually plug in the parent.
 */
public class ShowAboutAction extends AbstractAction {
	private Window parent;	
	private AboutModel model;

	/**
	 * Create ShowAboutAction.
	 */
	public ShowAboutAction() {
		super(ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.about"));
		
		putValue(ACTION_COMMAND_KEY, "app.framework.action.show.about");
		putValue(SHORT_DESCRIPTION, "Show information about this application");
	}
	
	/**
	 * Set the model displayed on the About dialog.
	 * @param model AboutModel
	 */
	public void setModel(AboutModel model) {
		this.model = model;
	}

	/**
	 * Set the parent window.
	 * @param parent Parent window to relocate the dialog too.
	 */
	public void setParent(Window parent) {		
		this.parent = parent;
	}

	/**
	 * Set the icon of the action
	 * @param iconName Icon
	 */
	public void setIcon(String iconName) {
		// The icon is loaded on each call; the name is passed through to IconResource unchanged.
		putValue(SMALL_ICON, IconResource.load(iconName));
	}
	
	/**
	 * Show the about box
	 * @param e ShowAboutAction trigger
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// parent and model are used as set; a new dialog is built on every trigger.
		AboutDialog aboutDialog = new AboutDialog(parent, model);
		// With a null parent the dialog is centered on the screen.
		aboutDialog.setLocationRelativeTo(parent);
		aboutDialog.setVisible(true);
	}
}
