/*
 * Performs a master reset of the device after the user enters a password, then reads the device
 * configuration again. doPreAction asks for the password and keeps it in pwd. doBackgroundAction
 * passes it to the memory controller's SoftwareReset, reads the device, and returns the packet
 * SoftwareReset gave. backgroundSuccess treats a null packet as success and shows any other
 * packet's command status as an error.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCResetDeviceAction extends BackgroundAction<WaiFaiAPIPacket00> implements
	BackgroundActionCallback<WaiFaiAPIPacket00>{
	private static final Logger logger=LoggerFactory.getLogger(SCResetDeviceAction.class.getName());
	private DeviceController deviceController;
	/**
	 * Set by doPreAction and read by doBackgroundAction, carrying the entered text between the two
	 * steps.
	 */
	private String pwd;
	private Window parent;
	
	public SCResetDeviceAction(){
        putValue(Action.NAME, "Reset Device");
        putValue(Action.ACTION_COMMAND_KEY,	"action.sc.resetdevice");
        putValue(Action.SHORT_DESCRIPTION,	"Reset the SC Device to default");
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
		pwd=JOptionPane.showInputDialog(parent,
		"CAUTION! Software Master Reset will erase all configuration and calibration.\n"+
						"Please enter password to perform a master reset.",
						"Software Master Reset",JOptionPane.WARNING_MESSAGE);
		// showInputDialog returns null when the prompt is cancelled or closed, which stops the
		// action; an empty entry still goes ahead.
		return pwd!=null;
	}

	@Override
	public WaiFaiAPIPacket00 doBackgroundAction() throws Exception {
		WaiFaiAPIPacket00 p;
		setMessage("Performing Master Reset.");
		p=deviceController.getMemoryController().SoftwareReset(pwd);
		setMessage("Reading Device Configuration.");
		// The device is read again whether or not the returned packet reports a failure.
		deviceController.readDevice();
		return p;
	}
	
	@Override
	public void backgroundSuccess(WaiFaiAPIPacket00 result) {
		setMessage("Complete");
		// A null packet counts as success; any returned packet is reported as a failure, with its
		// command status.
		if(result==null){
            JOptionPane.showMessageDialog(parent,"Reset successfull",
									"Done",JOptionPane.PLAIN_MESSAGE);
		}else{
			JOptionPane.showMessageDialog(parent,
						"Reset failed with code: "+
						result.getCommandStatusEnum(),"Error",JOptionPane.ERROR_MESSAGE);
		}
	}
    		
	@Override
	public void backgroundFail(String message, Exception ex) {
		failDefault(message, ex, parent);
	}
}
