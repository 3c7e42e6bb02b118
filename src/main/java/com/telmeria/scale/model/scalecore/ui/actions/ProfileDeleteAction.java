/*
 * Deletes a stored configuration profile chosen by the user. doPreAction shows a profile-selection
 * dialog over the shared ConfigProfileManager and keeps the chosen entity in a field.
 * doBackgroundAction then deletes that entity and refreshes the manager. The callback methods
 * report the outcome, since the constructor registers this object as its own callback. setParent
 * and setConfigProfileManager must be called before the action runs, because the dialog receives
 * both and the background step uses the manager.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectConfigProfile;

import java.awt.Window;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileDeleteAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
	
	private static final Logger logger = LoggerFactory.getLogger(ProfileDeleteAction.class.getName());
	
	private Window parent;
	private ConfigProfileManager configProfileManager;
	/**
	 * Holds the profile picked in doPreAction for doBackgroundAction to delete.
	 */
	private ConfigProfileEntity entity;

	public ProfileDeleteAction() {
		putValue(Action.NAME,"Delete");
		putValue(Action.ACTION_COMMAND_KEY,"action.profile.delete");
		putValue(Action.SHORT_DESCRIPTION,"Delete a saved profile");
		putValue(Action.SMALL_ICON,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/delete.png"));
		putValue(Action.LARGE_ICON_KEY,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/delete.png"));
		// Registers this instance as the callback, which is how its backgroundSuccess and
		// backgroundFail methods take part.
		setCallback(this);
	}
	public void setParent(Window parent) {
		this.parent = parent;
	}
	public void setConfigProfileManager(ConfigProfileManager config) {
		configProfileManager = config;
	}
	@Override
	public boolean doPreAction() {
		JDialogSelectConfigProfile dlg = new JDialogSelectConfigProfile(parent, configProfileManager);
		dlg.setSize(300, 280);
		dlg.setLocationRelativeTo(parent);
		dlg.setVisible(true);
		
		// The status is read right after setVisible returns. Any value other than 0 counts as a
		// cancel and returns false without changing entity.
		if(dlg.getStatus() != 0) {
			return false;
		}else {
			entity = dlg.getValue();
		}
		
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		
		configProfileManager.delete(entity);
		// Refreshes the manager after the delete so its state follows the change.
		configProfileManager.refresh();
		return null;
	}

	@Override
	public void backgroundSuccess(Object value) {
		setMessage("Complete");
	}

	@Override
	public void backgroundFail(String message, Exception exception) {
		failDefault(message, exception, parent);
	}

}
