/*
 * Lets the user edit the zero settings of the selected sensor for the device's current standard
 * mode, then writes them in a background step. doPreAction takes the sensor from
 * SCSelectedValueIfc and reads the standard mode from the DeviceController's configuration model.
 * The mode picks one of the sensor's OIML, NTEP or default zero configs, which is shown in
 * JDialogZeroConfiguration. On status 0, doPreAction prepares an EditZeroCfgAction, which
 * doBackgroundAction runs with this object as listener. Both the selection source and the
 * controller must be set before the action fires.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorZeroConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditZeroCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogZeroConfiguration;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCEditZeroCfgAction extends BackgroundAction<Object> implements
		BackgroundActionCallback<Object>, SCActionListener {
	private static final Logger logger=LoggerFactory.getLogger(SCEditZeroCfgAction.class.getName());
	private DeviceController deviceController;
	private Window parent;
	/**
	 * Prepared by doPreAction only when the dialog ends with status 0; doBackgroundAction runs it.
	 */
	private AbstractSCAction editAction=null;
	/**
	 * Source of the selected sensor, dereferenced unchecked at the start of doPreAction.
	 */
	private SCSelectedValueIfc sCSelectedValueIfc;

	public SCEditZeroCfgAction(){
        putValue(Action.NAME, "Edit Zero");
        putValue(Action.ACTION_COMMAND_KEY,	"action.sc.edit.zero");
        putValue(Action.SHORT_DESCRIPTION,	"Edit zero configuration settings");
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
		SCMdlSensorZeroConfig cfg;
        SCMdlSensorZeroConfig result;
        // Selection is checked before the controller is consulted, so with no sensor selected the
        // controller is never used.
        SCMdlLCSensor sensor=sCSelectedValueIfc.getSelectedSCMdlLCSensor();
		if(sensor==null){
			JOptionPane.showMessageDialog(parent, "No sensor selected.");
			return false;
		}
        // select configuration from correct standard mode
		switch (deviceController.getDeviceModel().getSCConfigurationModel().getStandardMode().getStdMode()) {
            case OIML:
                cfg = sensor.getZeroCfgOIML();
                break;
            case NTEP:
                cfg = sensor.getZeroCfgNTEP();
                break;
            // Any mode other than OIML or NTEP falls back to the standard zero config; for
            // example, NTEP picks getZeroCfgNTEP, and every other value picks getZeroCfgStd.
            default:
                cfg = sensor.getZeroCfgStd();
        }
        // Only the config for the active mode is shown and edited; the sensor's other two zero
        // configs are not passed on.
        JDialogZeroConfiguration dlg = new JDialogZeroConfiguration(parent, cfg);
        dlg.setSize(300, 280);
        dlg.setLocationRelativeTo(parent);
    	dlg.setVisible(true);
        // Any status other than 0 stops here, and nothing is written.
        if(dlg.getDialogStatus()!=0)
        	return false;
        result=dlg.getSCMdlSensorZeroConfig();
        // Built here and run later by doBackgroundAction, which carries it to the device.
        editAction=new EditZeroCfgAction(result,deviceController);
        
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception {
		// Adding this object as listener before doAction lets update() relay the edit's progress
		// text.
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
		// Each progress message from the edit replaces the action's status message.
		setMessage(message);		
	}
}
