/*
 * Opens the configuration profiles dialog when the action is triggered. It passes the dialog the
 * parent window, the profile manager and the device list accessor, which are supplied beforehand
 * through setters. Unlike the other actions here it has no background step: the dialog is built
 * and shown directly inside actionPerformed.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.ui.dialog.SCProfilesDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * This dialog allows interactions with configuration profiles. Such as capturing, viewing,
 * editing, comparing and sending profiles to device. 
 */
@SuppressWarnings("serial")
public class ProfileAction extends AbstractAction {

	private Window parent;
	private ConfigProfileManager configProfileManager;
	private ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor;
	
	public ProfileAction() {
		
		putValue(Action.NAME, "Profiles");
		putValue(Action.ACTION_COMMAND_KEY, "action.profile.show");
		putValue(Action.SHORT_DESCRIPTION, "Profiles");
		
		// Both icon keys load the same image resource, so small and large presentations of the
		// action look alike.
		putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/profiles.png"));
		putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/profiles.png"));
	}
	
	/**
	 * @param configProfileManager the configProfileManager to set
	 */
	public void setConfigProfileManager(ConfigProfileManager configProfileManager) {
		this.configProfileManager = configProfileManager;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(Window parent) {
		this.parent = parent;
	}
	
	/**
	 * @param profileActionsDeviceListAccessor the profileActionsDeviceListAccessor to set
	 */
	public void setProfileActionsDeviceListAccessor(
			ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor) {
		
		this.profileActionsDeviceListAccessor = profileActionsDeviceListAccessor;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		
		// Each trigger builds a new dialog from the current field values, so setters called later
		// take effect the next time the action runs; fields that were never set are passed as
		// null.
		SCProfilesDialog dialog = new SCProfilesDialog(parent, configProfileManager, profileActionsDeviceListAccessor);
		dialog.setTitle("SC Device Profiles");
		// The size is set before setLocationRelativeTo so that centring on parent uses the final
		// 1000 by 600 dimensions.
		dialog.setSize(1000, 600);
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
	}
}
