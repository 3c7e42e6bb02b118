/*
 * Opens the calibration dialog for the device controller held in this action. The controller comes
 * from setDeviceController and can be cleared to null; actionPerformed passes whatever is current,
 * including null, straight to the dialog constructor. If an exception is thrown while building or
 * showing the dialog, it is logged and its message shown in an error box over the parent window.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalibrationController;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Action for calibrating the sensor.
 */
public class SCCalibrateAction extends AbstractAction {
    private static final Logger logger = LoggerFactory.getLogger(SCCalibrateAction.class.getName());

    private DeviceController deviceController;
    private Window parent;

    public SCCalibrateAction() {
        super();
        this.putValue(NAME, "Calibrate");
        this.putValue(ACTION_COMMAND_KEY, "action.sc.calibrate");
        this.putValue(SHORT_DESCRIPTION, "Calibrate sensor");

        this.putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/calibrate.png"));
        this.putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/calibrate.png"));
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

    /**
     * After this call, actionPerformed hands null to the dialog constructor.
     */
    public void clearDeviceController(){
        this.deviceController = null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

	    // Construction, sizing and setVisible all sit inside the try, so an exception thrown by
	    // any of them reaches the catch.
	    try {
            JDialogCalibrationController dialogCalibrationController = new JDialogCalibrationController(parent,deviceController);
            dialogCalibrationController.setSize(640,420);
            dialogCalibrationController.setLocationRelativeTo(parent);
            dialogCalibrationController.setVisible(true);

        }catch (Exception ex){
            // Logged with a null message, so only the exception and its stack trace are recorded.
            logger.error(null, ex);
            JOptionPane.showMessageDialog(parent,ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
