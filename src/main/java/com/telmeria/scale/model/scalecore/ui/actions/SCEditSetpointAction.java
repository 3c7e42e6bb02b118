/*
 * Lets the user edit the setpoint configuration selected elsewhere in the UI, then sends the
 * edited values to the device in a background step. doPreAction reads the selection through
 * SCSelectedValueIfc and shows it in JDialogSetpointConfig. When the dialog ends with status 0, it
 * builds an EditSetpointCfgAction from the dialog's result and the current DeviceController.
 * doBackgroundAction runs that edit with this object registered as its listener, so progress text
 * becomes the action's message, and the success and failure callbacks report the outcome.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditSetpointCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSetpointConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditSetpointAction extends BackgroundAction<Object> implements
		BackgroundActionCallback<Object>, SCActionListener {
	private static final Logger logger=LoggerFactory.getLogger(SCEditSetpointAction.class.getName());
	private DeviceController deviceController;
	private Window parent;
	/**
	 * Built fresh by each doPreAction that returns true, and run by doBackgroundAction; it stays
	 * null until the first such call, so the background step needs a confirmed pre-step before it.
	 */
	private AbstractSCAction editAction=null;
	/**
	 * Source of the selected setpoint; it must be set before the action fires, because doPreAction
	 * dereferences it without a check.
	 */
	private SCSelectedValueIfc sCSelectedValueIfc;
	
	public SCEditSetpointAction(){
        putValue(Action.NAME, "Edit Setpoint");
        putValue(Action.ACTION_COMMAND_KEY,	"action.sc.edit.setpoint");
        putValue(Action.SHORT_DESCRIPTION,	"Edit Setpoint configuration settings");
        putValue(Action.SMALL_ICON,		IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        // Registers this object for backgroundSuccess and backgroundFail, so the action reports
        // its own outcome.
        setCallback(this);

	}
	
	public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc) {
        this.sCSelectedValueIfc=sCSelectedValueIfc; 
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
		SCMdlSetpointConfig cfg;
        SCMdlSetpointConfig result;
        
        cfg=sCSelectedValueIfc.getSelectedSCMdlSetpointConfig();

        // A null selection ends the action here with a message, so no dialog opens and nothing is
        // written to the device.
        if(cfg==null){
        	JOptionPane.showMessageDialog(parent, "No setpoint selected.");
        	return false;
        }
        JDialogSetpointConfig dlg = new JDialogSetpointConfig(parent,cfg);
        dlg.setSize(300, 280);
        dlg.setLocationRelativeTo(parent);
    	dlg.setVisible(true);
        // Any status other than 0 stops the action with nothing sent; the edited config is read
        // only after setVisible returns.
        if(dlg.getDialogStatus()!=0)
        	return false;
        
        result=dlg.getSCMdlSetpointConfig();
        // Binds the dialog's result to the controller held at this moment, ready for the
        // background step.
        editAction=new EditSetpointCfgAction(result,deviceController);
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		// The listener goes on the newly built edit object, so update() receives that edit's
		// progress messages.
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
		failDefault(message, ex, parent);
    }            

	@Override
	public void update(String message) {
		// Forwards each progress message from the running edit to the action's status message.
		setMessage(message);		
	}
}
