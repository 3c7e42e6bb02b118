/*
 * Lets the user edit the device's standard mode and write it back in a background step.
 * doPreAction takes the current standard mode from the configuration model reached through the
 * DeviceController and shows it in JDialogStandardConfig. On dialog status 0, it prepares an
 * EditStandardModeCfgAction with the result. doBackgroundAction runs that edit with this object as
 * listener, and the callbacks report completion or failure. No UI selection is involved, but a
 * DeviceController must be set before the action runs, since doPreAction uses it at once.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditStandardModeCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogStandardConfig;

import java.awt.Window;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditStandardModeAction extends BackgroundAction<Object> implements
		BackgroundActionCallback<Object>, SCActionListener {
	private static final Logger logger=LoggerFactory.getLogger(SCEditStandardModeAction.class.getName());
	private DeviceController deviceController;
	private Window parent;
	/**
	 * Set by doPreAction only after the dialog ends with status 0; doBackgroundAction runs
	 * whatever it holds.
	 */
	private AbstractSCAction editAction=null;
	
	public SCEditStandardModeAction(){
        putValue(Action.NAME, "Edit Standard Mode");
        putValue(Action.ACTION_COMMAND_KEY,	"action.sc.edit.standardmode");
        putValue(Action.SHORT_DESCRIPTION,	"Edit sensor standard mode.");
        putValue(Action.SMALL_ICON,		IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        setCallback(this);
	}
	
	public void setParent(Window parent) {
		this.parent = parent;
	}

	public DeviceController getDeviceController() {
		return deviceController;
	}

	public void setDeviceController(DeviceController deviceController) {
		this.deviceController = deviceController;
	}
	
	public void clearDeviceController() {
		this.deviceController=null;
	}

	@Override
	public boolean doPreAction() {
		StandardModeBF cfg;
        StandardModeBF result;
        
        // The dialog starts from the standard mode held in the controller's configuration model.
        cfg=deviceController.getDeviceModel().getSCConfigurationModel().getStandardMode();
        JDialogStandardConfig dlg = new JDialogStandardConfig(parent,cfg);
        dlg.setSize(160, 180);
        dlg.setLocationRelativeTo(parent);
    	dlg.setVisible(true);
        // Any status other than 0 ends the action, and nothing is sent to the device.
        if(dlg.getDialogStatus()!=0)
		return false;		
        result=dlg.getStandardModeBF();
        editAction=new EditStandardModeCfgAction(result,deviceController);
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		// Registering before doAction lets update() receive the edit's progress messages as it
		// runs.
		editAction.addSCActionListener(this);
		editAction.doAction();
		return null;
	}
	
	@Override
	public void backgroundSuccess(Object result) {
		setMessage("Complete");
    }
    		
	@Override
	public void backgroundFail(String message, Exception ex) {
        // Hands the failure message, the exception and the parent window to failDefault.
        failDefault(message, ex, parent);
    }            

	@Override
	public void update(String message) {
		setMessage(message);		
	}

}
