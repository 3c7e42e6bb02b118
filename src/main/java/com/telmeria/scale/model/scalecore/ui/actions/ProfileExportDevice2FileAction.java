/*
 * Captures the live configuration of an SC device and writes it as an XML file chosen by the user.
 * doPreAction gets the device list from the ProfileActionsDeviceListAccessor, picks a device and
 * then asks for a save location, keeping both choices in fields for doBackgroundAction. The
 * background step reads the device's SCConfigurationModel through its controller. It builds a DOM
 * from that model and the manager's generator bean, writes it to the file, and refreshes the
 * manager. All three setters must be called before the action runs.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectSCDeviceIfc;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreDOMBuilder;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreFileGeneratorBean;
import com.telmeria.xml.XMLWriteUtil;

import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileExportDevice2FileAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private static final Logger logger = LoggerFactory.getLogger(ProfileExportDevice2FileAction.class.getName());
	
	private Window parent;
	private ConfigProfileManager configProfileManager;
	private ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor;
	/**
	 * Device and file are set only in doPreAction and read in doBackgroundAction.
	 */
	private SCDeviceIfc device;
	private File file;
	
	public ProfileExportDevice2FileAction() {
		putValue(Action.NAME,"Export Device");
		putValue(Action.ACTION_COMMAND_KEY,"action.profile.export.device2file");
		putValue(Action.SHORT_DESCRIPTION,"Capture SC Device profile and save directly to a file");
		putValue(Action.SMALL_ICON,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/export1.png"));
		putValue(Action.LARGE_ICON_KEY,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/export1.png"));
		setCallback(this);
	}
	
	public void setParent(Window parent) {
		this.parent = parent;
	}
	public void setConfigProfileManager(ConfigProfileManager config) {
		configProfileManager = config;
	}
	public void setProfileActionsDeviceListAccessor(ProfileActionsDeviceListAccessor accessor) {
		this.profileActionsDeviceListAccessor = accessor;
	}

	@Override
	public boolean doPreAction() {
		List<SCDeviceIfc> devices = profileActionsDeviceListAccessor.getScaleCoreDevices();
		
		// With zero devices, an error is shown and the action stops. With exactly one, the final
		// else uses it without a dialog. With more than one, the user chooses.
		if(devices.isEmpty()) {
			JOptionPane.showMessageDialog(parent, "No SC Device", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}else if(devices.size() > 1) {
			JDialogSelectSCDeviceIfc dlg = new JDialogSelectSCDeviceIfc(parent, devices);
			dlg.setTitle("Select SC Device");
			dlg.setSize(240,240);
			dlg.setLocationRelativeTo(parent);
			dlg.setVisible(true);
			
			// A non-zero dialog status cancels the export before the file chooser opens.
			if(dlg.getDialogstatus() != 0) {
				return false;
			}else {
				this.device = dlg.getSelectedValue();
			}
		}else {
			this.device = devices.get(0);
		}
		
		// The save dialog is reached only once a device is set. Cancelling it returns false, so no
		// file is written.
		JFileChooser fc = new JFileChooser();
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
		// Makes sure the target file exists before writing. An existing file is passed on as it
		// is.
		if(!file.exists()) {
			file.createNewFile();
		}
		
		setMessage("Setting Generator");
		ScaleCoreFileGeneratorBean fileGenerator = configProfileManager.getFileGenerator();
		
		setMessage("Capturing ScaleCore");
		// The configuration is read from the device's model when the background step runs, so the
		// file reflects the device at that moment, not when the user picked it.
		SCConfigurationModel config = device.getDeviceController()
										.getDeviceModel()
										.getSCConfigurationModel();
		
		setMessage("Writing File");
		ScaleCoreDOMBuilder b = new ScaleCoreDOMBuilder();
		
		// buildDocument combines the manager's generator bean and the captured configuration into
		// one DOM, which XMLWriteUtil writes to the chosen file.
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
