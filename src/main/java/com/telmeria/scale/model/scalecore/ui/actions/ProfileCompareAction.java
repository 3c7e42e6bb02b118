/*
 * Compares two saved configuration profiles chosen by the user and shows the result. doPreAction
 * opens the profile selection dialog twice, stores the picks in firstEntity and secondEntity, and
 * stops at either cancel. doBackgroundAction runs ProfileCompare on the pair, combines every
 * result's equality into the compare flag and returns the result list. backgroundSuccess then
 * shows a short message when all entries are equal, or a table of the comparisons when any entry
 * differs.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.JTableModelDialog;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.profile.ProfileCompare;
import com.telmeria.scale.model.scalecore.data.profile.ProfileCompareResult;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectConfigProfile;
import com.telmeria.scale.model.scalecore.ui.models.ProfileCompareResultTableModel;

import java.awt.Window;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class ProfileCompareAction extends
        BackgroundAction<ArrayList<ProfileCompareResult>> implements BackgroundActionCallback<ArrayList<ProfileCompareResult>> {

	private static final Logger logger = LoggerFactory
	        .getLogger(ProfileCompareAction.class.getName());

	private Window parent;
	private ConfigProfileManager configProfileManager;
	private ConfigProfileEntity firstEntity;
	private ConfigProfileEntity secondEntity;
	
	/**
	 * Shared between doBackgroundAction, which computes it, and backgroundSuccess, which uses it
	 * to choose between the message and the table.
	 */
	boolean compare = true;
	
	public ProfileCompareAction() {

		putValue(Action.NAME,
		        "<html>Compare Profiles</html>");
		putValue(Action.ACTION_COMMAND_KEY, "action.profile.compare");
		putValue(Action.SHORT_DESCRIPTION, "Compare two profiles to determine if they are equal.");

		putValue(
		        Action.SMALL_ICON,
		        IconResource
		                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/compare3.png"));
		putValue(
		        Action.LARGE_ICON_KEY,
		        IconResource
		                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/compare3.png"));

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

		// Display the select configuration profile dialog. Do this twice to
		// allow the user to choose two configuration profiles for comparing.
		
		// First profile.
		JDialogSelectConfigProfile selectDialog = new JDialogSelectConfigProfile(parent, configProfileManager);
		selectDialog.setSize(300, 280);
		selectDialog.setLocationRelativeTo(parent);
		selectDialog.setVisible(true);

		// A cancel on the first dialog returns false before the second dialog opens.
		if(selectDialog.getStatus() != JOptionPane.OK_OPTION){
			return status;
		}
		
		firstEntity = selectDialog.getValue();
		
		// Second profile.
		selectDialog = new JDialogSelectConfigProfile(parent, configProfileManager);
		selectDialog.setSize(300, 280);
		selectDialog.setLocationRelativeTo(parent);
		selectDialog.setVisible(true);

		if(selectDialog.getStatus() != JOptionPane.OK_OPTION){
			return status;
		}
		
		// A cancel on the second dialog returns before this line, so firstEntity may already hold
		// the new pick while secondEntity still holds the pick from an earlier run.
		secondEntity = selectDialog.getValue();
		
		status = true;
		return status;
	}

	@Override
	public ArrayList<ProfileCompareResult> doBackgroundAction() throws Exception {

		// This local named compare hides the boolean field, which is why the field is reached
		// through this.compare below.
		ProfileCompare compare = new ProfileCompare();
		compare.compare(firstEntity, secondEntity);
		
		// The flag is reset on each run so an earlier mismatch does not carry over. For results
		// equal, not equal, equal it goes true, then false, then stays false. With an empty result
		// list it stays true, and the profiles are reported equal.
		this.compare = true;
		for(ProfileCompareResult entry : compare.getResults()){
			this.compare &= entry.isEqual();
		}
		
		// The returned list is the value backgroundSuccess receives as result.
		return compare.getResults();
	}

	@Override
	public void backgroundSuccess(ArrayList<ProfileCompareResult> result) {

		setMessage("Complete");
		
		// The message reads "Profile ID's" followed by both entity IDs joined by "and", plus the
		// equal or NOT equal suffix.
		StringBuilder sb = new StringBuilder("Profile ID's ");
		sb.append(firstEntity.getEntityID()).append(" and ").append(secondEntity.getEntityID());
		
		if(this.compare){
			sb.append(" are equal.");
			JOptionPane.showMessageDialog(parent, sb.toString(), "Compare Result", JOptionPane.PLAIN_MESSAGE);
		}
		else{
			// The table model receives the whole result list, so both equal and unequal
			// comparisons are passed to it.
			ProfileCompareResultTableModel model = new ProfileCompareResultTableModel();
			model.setResults(result);
			
			sb.append(" are NOT equal.");
			// The dialog shows the table with only a close button.
			JTableModelDialog dlg = new JTableModelDialog(this.parent, model, sb.toString(), "<html>The following table details the comparisons made and which values are equal or not.</html>", JTableModelDialog.DialogType.CLOSE);
			dlg.setSize(340, 420);
			dlg.setLocationRelativeTo(this.parent);
			dlg.setVisible(true);
		}
	}

	@Override
	public void backgroundFail(String msg, Exception e) {
		failDefault(msg, e, parent);
	}
}
