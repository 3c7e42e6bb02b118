/*
 * Takes a snapshot of a device's current configuration model and stores it as a new named profile.
 * doPreAction works with the user: it selects the device (an error when there is none, a choice
 * dialog when there are several), collects a profile ID and notes, and builds the
 * ConfigProfileEntity held in value; it returns false on any cancel. doBackgroundAction then saves
 * that entity and refreshes the manager. The callbacks either report completion or show the
 * failure against parent.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogProfileCapture;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectSCDeviceIfc;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Captures the active configuration of a device and saves that to the profile
 * manager.
 */
@SuppressWarnings("serial")
public class ProfileCaptureDeviceAction extends
        BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private static final Logger logger = LoggerFactory
	        .getLogger(ProfileCaptureDeviceAction.class.getName());

	private Window parent;
	private ConfigProfileManager configProfileManager;
	private ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor;
	/**
	 * Chosen in doPreAction and read there to build the entity.
	 */
	private SCDeviceIfc device;
	/**
	 * Built in doPreAction and saved by doBackgroundAction, so the two calls communicate only
	 * through this field.
	 */
	private ConfigProfileEntity value;

	public ProfileCaptureDeviceAction() {

		putValue(Action.NAME, "Capture");
		putValue(Action.ACTION_COMMAND_KEY, "action.profile.capture.device");
		putValue(Action.SHORT_DESCRIPTION, "Capture a ScaleCore device configuration and save as a profile");

		putValue(
		        Action.SMALL_ICON,
		        IconResource
		                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/capture1.png"));
		putValue(
		        Action.LARGE_ICON_KEY,
		        IconResource
		                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/capture1.png"));

		setCallback(this);
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(Window parent) {
		this.parent = parent;
	}

	public void setConfigProfileManager(
	        ConfigProfileManager configProfileManager) {

		this.configProfileManager = configProfileManager;
	}

	/**
	 * @param profileActionsDeviceListAccessor
	 *            the profileActionsDeviceListAccessor to set
	 */
	public void setProfileActionsDeviceListAccessor(
	        ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor) {

		this.profileActionsDeviceListAccessor = profileActionsDeviceListAccessor;
	}

	@Override
	public boolean doPreAction() {
		boolean status = false;

		// Verify an SC device exists.
		List<SCDeviceIfc> list = profileActionsDeviceListAccessor
		        .getScaleCoreDevices();
		// With no devices the user sees an error and nothing is captured.
		if (list.isEmpty()) {
			JOptionPane.showMessageDialog(parent, "No SC Device", "Error",
			        JOptionPane.ERROR_MESSAGE);
			return false;

		} else if (list.size() > 1) {
			// With two or more devices the user picks one; any dialog status other than OK cancels
			// the capture.
			JDialogSelectSCDeviceIfc selectSCDeviceIfc = new JDialogSelectSCDeviceIfc(
			        parent, list);
			selectSCDeviceIfc.setTitle("Select SC Device");
			selectSCDeviceIfc.setSize(240, 240);
			selectSCDeviceIfc.setLocationRelativeTo(parent);
			selectSCDeviceIfc.setVisible(true);

			if (selectSCDeviceIfc.getDialogstatus() != JOptionPane.OK_OPTION) {
				return false;
			}

			device = selectSCDeviceIfc.getSelectedValue();
		} else {
			// Exactly one device is used without asking.
			device = list.get(0);
		}

		// Get profile name and notes from user.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd H:mm a");
		// The profile ID field starts empty and the notes are prefilled with a "Profile captured"
		// line built from the current time in the given SimpleDateFormat pattern.
		JDialogProfileCapture dialogProfileCapture = new JDialogProfileCapture(parent, "", "Profile captured " + df.format(new Date()));
		dialogProfileCapture.setSize(330, 220);
		dialogProfileCapture.setLocationRelativeTo(parent);
		dialogProfileCapture.setVisible(true);

		if (dialogProfileCapture.getDialogStatus() != JOptionPane.OK_OPTION) {
			return false;
		}
		
		// The entity is built from the configuration model that the device model returns at this
		// point, during doPreAction and not in the background step.
		value = new ConfigProfileEntity(dialogProfileCapture.getProfileID(), device.getDeviceController().getDeviceModel().getSCConfigurationModel());
		value.setGeneratedTimestamp(new Date());
		value.setNotes(dialogProfileCapture.getNotes());
		
		status = true;
		return status;
	}

	@Override
	public Object doBackgroundAction() throws Exception {

		// Save the configuration.
		if(value != null){
			// The save happens only when an entity has been built; the refresh that follows runs
			// in either case so the manager reloads its profiles.
			configProfileManager.save(value);
		}
		
		// Refresh the information in the configuration profile manager.
		configProfileManager.refresh();

		return null;
	}

	@Override
	public void backgroundSuccess(Object result) {
		// Success only updates the status message and opens no dialog.
		setMessage("Complete");		
	}

	@Override
	public void backgroundFail(String msg, Exception e) {
		failDefault(msg, e, parent);
	}
}
