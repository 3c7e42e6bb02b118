/*
 * Checks a saved profile, rather than a live device, against a generic profile. doPreAction lets
 * the user pick a profile in the selection dialog and a GPEnum value in an input dialog, stores
 * them in entity and val, and returns false on either cancel. doBackgroundAction builds the chosen
 * generic profile from the entity's configuration model and compares it with that model. The
 * boolean result is stored in compareResult for backgroundSuccess to report.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GPEnum;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GenericDualChannel;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GenericSingleChannel;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectConfigProfile;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compares a saved profile with a chosen generic profile. No device is involved, so placeholder
 * IDs and the profile's own model are used to build the generic profile.
 */
@SuppressWarnings("serial")
public class ProfileCompareProfile2GenericAction extends
        BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private static final Logger logger = LoggerFactory
	        .getLogger(ProfileCompareProfile2GenericAction.class.getName());

	private Window parent;
	private ConfigProfileManager configProfileManager;
	
	private ConfigProfileEntity entity;
	private GPEnum val;
	/**
	 * Assigned only in the SINGLE and ABC branches and read by backgroundSuccess.
	 */
	private boolean compareResult = false;

	public ProfileCompareProfile2GenericAction() {

		putValue(Action.NAME,
		        "<html>Compare Profile to Generic</html>");
		putValue(Action.ACTION_COMMAND_KEY, "action.profile.compare.profile2generic");
		putValue(Action.SHORT_DESCRIPTION, "Compare a saved profile to a generic profile.");

		putValue(
		        Action.SMALL_ICON,
		        IconResource
		                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/compare2.png"));
		putValue(
		        Action.LARGE_ICON_KEY,
		        IconResource
		                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/compare2.png"));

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

	@Override
	public boolean doPreAction() {
		boolean status = false;

		// Let the user choose the saved configuration profile to compare.
		JDialogSelectConfigProfile selectDialog = new JDialogSelectConfigProfile(parent, configProfileManager);
		selectDialog.setSize(300, 280);
		selectDialog.setLocationRelativeTo(parent);
		selectDialog.setVisible(true);

		// A cancel in the profile dialog returns false before the generic profile prompt appears.
		if(selectDialog.getStatus() != JOptionPane.OK_OPTION){
			return status;
		}
		
		// entity is updated before the generic profile is requested, so cancelling the next prompt
		// still leaves the new selection in this field.
		entity = selectDialog.getValue();
		// Every GPEnum constant is offered with SINGLE preselected; a cancel or close returns
		// null.
		val = (GPEnum) JOptionPane.showInputDialog(parent,
				"Select a Generic Profile", "Compare Profile",
				JOptionPane.PLAIN_MESSAGE, null, GPEnum.values(), GPEnum.SINGLE);

	
		// A null val has to stop here, because switching on it in doBackgroundAction would throw
		// NullPointerException.
		if(val == null){
			return status;
		}	
		status = true;
		return status;
	}


	@Override
	public Object doBackgroundAction() throws Exception {

		setMessage("Comparing Configuration");

			
		// Only SINGLE and ABC are handled; other constants go to default and leave compareResult
		// unchanged.
		switch (val) {
		case SINGLE:
			// ID 0 is passed only to construct the generic profile, which is built from and
			// compared with the saved entity's configuration model.
			compareResult = new GenericSingleChannel(new DeviceID(0),
					new DeviceID(0), 
					entity.getConfigModel()
					).CompareProfile(entity.getConfigModel());
			
			break;

		case ABC:
			// Same placeholder IDs and model as the SINGLE branch, using the dual-channel generic
			// profile.
			compareResult = new GenericDualChannel(new DeviceID(0), new DeviceID(0),
					entity.getConfigModel()
					).CompareProfile(entity.getConfigModel());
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
			// val is appended through its toString, so the message names the chosen enum constant.
			sb.append("The selected Profile matches the generic profile: ").append(val);
		} else {
			sb.append("The selected Profile DOES NOT match the generic profile: ").append(val);
		}
		
		JOptionPane.showMessageDialog(this.parent, sb.toString(), "Result", JOptionPane.PLAIN_MESSAGE);
	}

	@Override
	public void backgroundFail(String msg, Exception e) {
		failDefault(msg, e, parent);
	}
}
