/*
 * Lets the user edit the tare and total settings of the selected sensor and send them to the
 * device in a background step. doPreAction gets the sensor from SCSelectedValueIfc and passes both
 * its total config and the config returned by getTargetCfg into one JDialogTareTotalConfig. On
 * status 0, it builds a single EditTareTotalCfgAction carrying both edited configs.
 * doBackgroundAction runs that edit with this object as listener, relaying its progress text, and
 * the callbacks report the result.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTtlOnAcceptConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditTareTotalCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogTareTotalConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditTareTtlCfgAction extends BackgroundAction<Object> implements
														BackgroundActionCallback<Object>, 
														SCActionListener {
	private static final Logger logger=LoggerFactory.getLogger(SCEditTareTtlCfgAction.class.getName());
	private DeviceController deviceController;
	private Window parent;
	/**
	 * Holds the edit prepared by the last dialog that ended with status 0; each such run replaces
	 * it.
	 */
	private AbstractSCAction editAction=null;
	/**
	 * Source of the selected sensor; it must be set before the action fires, because doPreAction
	 * uses it without a null check.
	 */
	private SCSelectedValueIfc sCSelectedValueIfc;
	
	public SCEditTareTtlCfgAction(){
        putValue(Action.NAME, "Edit Tare/Ttl");
        putValue(Action.ACTION_COMMAND_KEY,	"action.sc.edit.tare.ttl");
        putValue(Action.SHORT_DESCRIPTION,	"Edit Tare and Total configuration settings");
        putValue(Action.SMALL_ICON,		IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY,IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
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
		SCMdlSensorTotalConfig ttlCfg;
        SCMdlSensorTtlOnAcceptConfig tcfgOnAccept;
        JDialogTareTotalConfig dlg;
        SCMdlSensorTotalConfig ttlResult;
        SCMdlSensorTtlOnAcceptConfig tResult;
        
        
		SCMdlLCSensor sensor=sCSelectedValueIfc.getSelectedSCMdlLCSensor();
		// With no sensor selected, the user is told so, and neither config is opened or sent.
		if(sensor==null){
			JOptionPane.showMessageDialog(parent,"No sensor selected.");
			return false;
        }
		ttlCfg=sensor.getTotalCfg();
		// The on-accept config comes from getTargetCfg; both objects go into one dialog so they
		// are edited together.
		tcfgOnAccept=sensor.getTargetCfg();
		dlg=new JDialogTareTotalConfig(parent, ttlCfg, tcfgOnAccept);
		dlg.setSize(380,300);
        dlg.setLocationRelativeTo(parent);
    	dlg.setVisible(true);

        // Any status other than 0 stops here, so neither config reaches the device.
        if(dlg.getDialogStatus()!=0)
        	return false;

        // Both results are read from the same dialog after setVisible returns, so the pair that is
        // sent comes from one editing session.
        ttlResult=dlg.getSCMdlSensorTotalConfig();
        tResult=dlg.getSCMdlSensorTtlOnAcceptConfig();

        // One edit action carries both configs, so they are written in a single background run.
        editAction=new EditTareTotalCfgAction(ttlResult,tResult, deviceController);

		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		// Registering this object first routes the edit's progress messages into update().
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
		// Progress text from the edit becomes the action's status message.
		setMessage(message);		
	}
}
