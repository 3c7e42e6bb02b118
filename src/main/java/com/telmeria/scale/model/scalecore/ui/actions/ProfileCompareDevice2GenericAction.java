/*
 * Checks whether a connected device's active configuration matches one of the generic profiles.
 * doPreAction selects the device in the same way as the capture action, then asks the user for a
 * GPEnum value in an input dialog; it returns false when there is no device or on any cancel.
 * doBackgroundAction builds the generic profile for that value from the device's application ID,
 * device ID and configuration model, and compares it with that same model. The boolean result is
 * stored in compareResult, which backgroundSuccess turns into a match or no-match message.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GPEnum;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GenericDualChannel;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GenericSingleChannel;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectSCDeviceIfc;

import java.awt.Window;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class ProfileCompareDevice2GenericAction extends BackgroundAction<Object>
		implements BackgroundActionCallback<Object> {

	private static final Logger logger = LoggerFactory
			.getLogger(ProfileCompareDevice2GenericAction.class.getName());

	private Window parent;
	private ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor;

	private SCDeviceIfc device;
	private GPEnum val;
	/**
	 * Assigned only in the SINGLE and ABC branches and read by backgroundSuccess.
	 */
	private boolean compareResult = false;

	public ProfileCompareDevice2GenericAction() {

		putValue(Action.NAME, "<html>Compare Device to Generic</html>");
		putValue(Action.ACTION_COMMAND_KEY, "action.profile.compare.device2generic");
		putValue(Action.SHORT_DESCRIPTION, "Compare the active device configuration to a generic profile.");

		putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/compare1.png"));
		putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/compare1.png"));

		setCallback(this);
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(Window parent) {
		this.parent = parent;
	}

	/**
	 * @param profileActionsDeviceListAccessor
	 *            the profileActionsDeviceListAccessor to set
	 */
	public void setProfileActionsDeviceListAccessor(ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor) {

		this.profileActionsDeviceListAccessor = profileActionsDeviceListAccessor;
	}

	@Override
	public boolean doPreAction() {
		boolean status = false;

		// Verify at least one SC device exists.
		List<SCDeviceIfc> list = profileActionsDeviceListAccessor.getScaleCoreDevices();
		// With no devices the user sees an error and no comparison runs.
		if (list.isEmpty()) {
			JOptionPane.showMessageDialog(parent, "No SC Device", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		} else if (list.size() > 1) { // More than one pick one.
			// With two or more devices the user picks one; any status other than OK ends the
			// action.
			JDialogSelectSCDeviceIfc selectSCDeviceIfc = new JDialogSelectSCDeviceIfc(parent, list);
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

		// The input dialog lists every GPEnum constant with SINGLE preselected. It returns null on
		// cancel or close, and otherwise one of the listed constants, which makes the cast hold.
		val = (GPEnum) JOptionPane.showInputDialog(parent, "Select a Generic Profile", "Compare Profile",
				JOptionPane.PLAIN_MESSAGE, null, GPEnum.values(), GPEnum.SINGLE);

		// The null return must stop the action here, because a switch on a null enum throws
		// NullPointerException.
		if (val == null) {
			return false;
		}

		status = true;
		return status;
	}

	@Override
	public Object doBackgroundAction() throws Exception {

		setMessage("Comparing Configuration");

		// Only SINGLE and ABC are handled; any other GPEnum constant goes to default and leaves
		// compareResult as it was.
		switch (val) {
		case SINGLE:
			// The single-channel generic profile is built from the application ID, the model's
			// device ID and the configuration model, and is then compared with that same
			// configuration model.
			compareResult = new GenericSingleChannel(device.getDeviceController()
					.getAppDeviceID(), device.getDeviceController().getDeviceModel()
					.getSCConfigurationModel().getSCMdlDevice().getDeviceID(), device
					.getDeviceController().getDeviceModel()
					.getSCConfigurationModel()).CompareProfile(device
					.getDeviceController().getDeviceModel()
					.getSCConfigurationModel());

			break;

		case ABC:
			// Same arguments and comparison as the SINGLE branch, using the dual-channel generic
			// profile.
			compareResult = new GenericDualChannel(
					device.getDeviceController().getAppDeviceID(),
					device.getDeviceController().getDeviceModel()
							.getSCConfigurationModel().getSCMdlDevice()
							.getDeviceID(), device.getDeviceController()
							.getDeviceModel().getSCConfigurationModel()
							).CompareProfile(device.getDeviceController()
							.getDeviceModel().getSCConfigurationModel());
			break;

		default:
			break;
		}

		return null;
	}

	@Override
	public void backgroundSuccess(Object result) {

		setMessage("Complete");
		
		StringBuilder sb = new StringBuilder("");
		if (compareResult) {
			// val is appended through its toString, so the message shows the enum constant's text.
			sb.append("The Device matches the generic profile: ").append(val);
		} else {
			sb.append("The Device DOES NOT match the generic profile: ").append(val);
		}
		
		JOptionPane.showMessageDialog(this.parent, sb.toString(), "Result", JOptionPane.PLAIN_MESSAGE);
	}

	@Override
	public void backgroundFail(String msg, Exception e) {
		failDefault(msg, e, parent);
	}
}
