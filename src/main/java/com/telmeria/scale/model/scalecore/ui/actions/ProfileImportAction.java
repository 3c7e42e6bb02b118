/*
 * Imports a configuration profile from an XML file into the ConfigProfileManager. doPreAction asks
 * for a file and shows a capture dialog prefilled with the file name and an import note. It then
 * builds a new ConfigProfileEntity from the entered ID and notes. doBackgroundAction parses the
 * file and attaches the parsed configuration to that entity. It takes the entity's timestamp from
 * the file's generator section when that parses, then saves and refreshes. backgroundSuccess
 * reports the source application, version and timestamp from the same parsed document, kept in
 * scdoc.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogProfileCapture;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreDOMParser;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreDocument;
import com.telmeria.xml.XMLReadUtil;

import java.awt.Window;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileImportAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
	
	private static final Logger logger = LoggerFactory.getLogger(ProfileImportAction.class.getName());
	
	private Window parent;
	private ConfigProfileManager configProfileManager;
	private ConfigProfileEntity value;
	private File file;
	/**
	 * Parsed document kept after the background step so backgroundSuccess can read its generator
	 * data.
	 */
	private ScaleCoreDocument scdoc;

	public ProfileImportAction() {
		putValue(Action.NAME,"Import Profile");
		putValue(Action.ACTION_COMMAND_KEY,"action.profile.import");
		putValue(Action.SHORT_DESCRIPTION,"Import a profile from a file");
		putValue(Action.SMALL_ICON,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/import1.png"));
		putValue(Action.LARGE_ICON_KEY,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/import1.png"));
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
		
		JFileChooser fc = new JFileChooser();
		if(fc.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
			file = fc.getSelectedFile();
			
			// H is the 24-hour field while a adds an AM/PM marker, so a quarter past three in the
			// afternoon appears as 15:15 PM in the note.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm a");
			JDialogProfileCapture dlg = new JDialogProfileCapture(this.parent, file.getName(), "File imported "+sdf.format(new Date()));
			
			dlg.setSize(330, 220);
			dlg.setLocationRelativeTo(parent);
			dlg.setVisible(true);
			
			if(dlg.getDialogStatus() != 0) {
				return false;
			}else {
				// The timestamp set here is provisional. doBackgroundAction replaces it with the
				// file's own stamp when that stamp parses.
				value = new ConfigProfileEntity(dlg.getProfileID());
				value.setGeneratedTimestamp(new Date());
				value.setNotes(dlg.getNotes());
				return true;
			}
		}else {
			return false;
		}
		
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		setMessage("Initializing");
		XMLReadUtil util = new XMLReadUtil();
		ScaleCoreDOMParser parser = new ScaleCoreDOMParser();
		
		setMessage("Importing");
		scdoc = parser.extractScaleCoreDocument(util.readDOM(file));
		
		// A document without a scalecore section fails with "Import Error" before anything is
		// saved.
		if(scdoc.getScalecore() == null) {
			throw new Exception("Import Error");
		}
		
		value.setConfigModel(scdoc.getScalecore());
		
		setMessage("Saving");
		// The pattern expects a date, a 24-hour time with seconds and a numeric zone offset such
		// as +0100. Any failure, including a missing generator section, falls back to the current
		// time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
		try {
			value.setGeneratedTimestamp(sdf.parse(scdoc.getFilegen().getFileTimeStamp()));
		}catch(Exception e){
			value.setGeneratedTimestamp(new Date());
		}
		
		// Saving happens only after both the configuration and the timestamp are set on the
		// entity.
		configProfileManager.save(value);
		
		configProfileManager.refresh();
		
		return null;
	}

	@Override
	public void backgroundSuccess(Object value) {
		setMessage("Complete");
		// Builds the message from the parsed file's generator data: the app name, the version in
		// parentheses, and then the timestamp string exactly as stored in the file.
		StringBuilder sb = new StringBuilder();
		sb.append("Successfully imported device from file:\n");
		sb.append(scdoc.getFilegen().getAppName());
		sb.append("(").append(scdoc.getFilegen().getAppVersion()).append(") ");
		sb.append(scdoc.getFilegen().getFileTimeStamp());
		JOptionPane.showMessageDialog(parent, sb.toString(), "Complete", JOptionPane.PLAIN_MESSAGE);
	}

	@Override
	public void backgroundFail(String message, Exception exception) {
		failDefault(message, exception, parent);
	}

}
