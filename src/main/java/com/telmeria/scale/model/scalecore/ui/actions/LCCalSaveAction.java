/*
 * Saves a calibration on the device as a background task and then refreshes the cached
 * configuration model from the device. Every collaborator is supplied through a setter and must be
 * set before the action runs, because doBackgroundAction uses each one without a null check. The
 * background step saves the calibration, disables R-Cal when the stage is RCAL, reads the
 * calibration tables and the display configuration back into the device model, and then asks the
 * calibration interface to check for display changes. Any command status other than no-error is
 * thrown as an exception, which reaches backgroundFail; on success the stage returns to START.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.data.RCalStatusEnum;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalInputsIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalStageIfc;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class LCCalSaveAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {

	private static final Logger logger = LoggerFactory.getLogger(LCCalSaveAction.class.getName());

	private Window parent; 
	private DeviceController deviceController;
	private CalibrationController calController;
	private LCCalStageIfc lcCalStageIfc;
	private LCCalInputsIfc lcCalInputsIfc;
	private LCCalIfc lcCalIfc;
	
	public LCCalSaveAction() {
		
		// The label text comes from the Messages resource bundle under the key label.save;
		// ResourceBundle.getBundle throws MissingResourceException if that bundle cannot be found.
		putValue(Action.NAME, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.save"));
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.save");

		// This class is its own callback, so backgroundSuccess and backgroundFail below receive
		// the outcome of doBackgroundAction.
		setCallback(this);		
	}
	

	
	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(Window parent) {
		this.parent = parent;
	}	



	/**
	 * @param calController the calController to set
	 */
	public void setCalController(CalibrationController calController) {
		this.calController = calController;
	}



	/**
	 * @param deviceController the deviceController to set
	 */
	public void setDeviceController(DeviceController deviceController) {
		this.deviceController = deviceController;
	}



	/**
	 * @param lcCalStageIfc the lcCalStageIfc to set
	 */
	public void setLcCalStageIfc(LCCalStageIfc lcCalStageIfc) {
		this.lcCalStageIfc = lcCalStageIfc;
	}



	/**
	 * @param lcCalInputsIfc the lcCalInputsIfc to set
	 */
	public void setLcCalInputsIfc(LCCalInputsIfc lcCalInputsIfc) {
		this.lcCalInputsIfc = lcCalInputsIfc;
	}



	/**
	 * @param lcCalIfc the lcCalIfc to set
	 */
	public void setLcCalIfc(LCCalIfc lcCalIfc) {
		this.lcCalIfc = lcCalIfc;
	}



	@Override
	public boolean doPreAction() {
		// Returns true unconditionally, so no prompt or check is made before the save.
		return true;
	}

	@Override
	public Object doBackgroundAction() throws Exception
	{
		
		setMessage("Saving Calibration");  
		// The save has to succeed first; on any other status the exception carries the status name
		// as its message, and R-Cal and the cached model are left untouched.
		CommandStatusEnum commandStatus = calController.saveCalibration().getCommandStatusEnum();
		
		if(commandStatus != CommandStatusEnum.CMD_STATUS_NO_ERROR){
			throw new Exception(commandStatus.toString());
		}
		
		// R-Cal is disabled only after a successful save and only in the RCAL stage; in every
		// other stage this step is skipped.
		if(lcCalStageIfc.getCalStage() == JDialogCalibrationController.CALSTAGE.RCAL){
			setMessage("Disabling R-Cal");  
			commandStatus = calController.setRCal(RCalStatusEnum.DISABLE).getCommandStatusEnum();
			if(commandStatus != CommandStatusEnum.CMD_STATUS_NO_ERROR){
				throw new Exception(commandStatus.toString());
			}			
		}
		
		setMessage("Updating calibration tables.");     
		// Tables and display configuration are read back after the save, so the model stored here
		// holds the values the device reports at that point.
		deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlCalTable(calController.readCalTables());
		
		setMessage("Updating display configuration.");     
		deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorDisplayConfig(calController.readDisplayConfiguration());	
		
		// Called last, after both model setters have run.
		lcCalIfc.checkDisplayConfigChanged();
		
		return null;
	}

	@Override
	public void backgroundSuccess(Object result) {
		// The stage is reset to START only on success; after a failure it keeps its current value.
		lcCalStageIfc.setCalStage(JDialogCalibrationController.CALSTAGE.START);
		setMessage("Complete");
	}

	@Override
	public void backgroundFail(String msg, Exception e) {
		// Error reporting is left to the framework default, with parent as the owner window.
		failDefault(msg, e, parent);
	}
}
