/*
 * Writes a previously saved configuration profile to an XML file. doPreAction lets the user pick a
 * profile from the ConfigProfileManager and then a save location, and stores both in fields.
 * doBackgroundAction builds the document from the profile's stored SCConfigurationModel and the
 * manager's generator bean, then writes it. The sequence matches the device export, except that
 * the configuration comes from the saved entity instead of a live device.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectConfigProfile;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreDOMBuilder;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreFileGeneratorBean;
import com.telmeria.xml.XMLWriteUtil;

import java.awt.Window;
import java.io.File;

import javax.swing.Action;
import javax.swing.JFileChooser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileExportProfile2FileAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
	
	private static final Logger logger = LoggerFactory.getLogger(ProfileExportProfile2FileAction.class.getName());
	
	private Window parent;
	private ConfigProfileManager configProfileManager;
	private File file;
	/**
	 * Filled by doPreAction and read by doBackgroundAction, so setConfigProfileManager must be
	 * called before the action runs.
	 */
	private ConfigProfileEntity entity;

	public ProfileExportProfile2FileAction() {
		putValue(Action.NAME,"Export Profile");
		putValue(Action.ACTION_COMMAND_KEY,"action.profile.export.profile2file");
		putValue(Action.SHORT_DESCRIPTION,"Save a captured profile to a file");
		putValue(Action.SMALL_ICON,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/export2.png"));
		putValue(Action.LARGE_ICON_KEY,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/export2.png"));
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
		
		// Cancelling the profile selection returns false before the file chooser is shown.
		if(dlg.getStatus() != 0) {
			return false;
		}else {
			entity = dlg.getValue();
		}
		
		JFileChooser fc = new JFileChooser();
		// The method returns true only when both an entity and a file have been chosen.
		if(fc.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
			file = fc.getSelectedFile();
			
			return true;
		}else {
			return false;
		}
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		setMessage("Checking File");
		// Ensures the target file exists before the DOM is written to it.
		if(!file.exists()) {
			file.createNewFile();
		}
		
		setMessage("Setting Generator");
		ScaleCoreFileGeneratorBean fileGenerator = configProfileManager.getFileGenerator();
		
		setMessage("Capturing ScaleCore");
		// Uses the configuration saved in the entity, so no device is involved. The status text is
		// the same one the device export uses.
		SCConfigurationModel config = entity.getConfigModel();
		
		setMessage("Writing File");
		ScaleCoreDOMBuilder b = new ScaleCoreDOMBuilder();
		
		XMLWriteUtil util = new XMLWriteUtil(b.buildDocument(fileGenerator, config));
		util.writeDOM(file);
		
		configProfileManager.refresh();
		
		return null;
	}

	@Override
	public void backgroundSuccess(Object value) {
		setMessage("Complete");
		
	}

	@Override
	public void backgroundFail(String message, Exception exception) {
		// Delegates failure reporting to failDefault, with parent as the owner window.
		failDefault(message, exception, parent);
	}

}
