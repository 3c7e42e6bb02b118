/*
 * Opens the DAC calibration dialog for the device controller currently held in this action. The
 * controller is set or cleared to null through the setters, and actionPerformed passes it
 * unchanged, along with a true flag and the parent window, to the dialog. If an exception is
 * thrown while creating or showing the dialog, it is logged and its message shown in an error box
 * over the parent.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDACCalibration;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCCalibrateDACAction  extends AbstractAction{
    private static final Logger logger = LoggerFactory.getLogger(SCCalibrateDACAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;

    public SCCalibrateDACAction() {
        super();
        this.putValue(NAME, "Calibrate DAC");
        this.putValue(ACTION_COMMAND_KEY, "action.sc.calibrate.dac");
        this.putValue(SHORT_DESCRIPTION, "Calibrate DAC output");

        this.putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        this.putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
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
     * After this call, the dialog opened by actionPerformed receives a null controller.
     */
    public void clearDeviceController(){
        this.deviceController = null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Construction, sizing and setVisible are inside the try, so an exception from any of them
        // goes to the catch.
        try {
            JDialogDACCalibration dialogDACCalibration = new JDialogDACCalibration(parent,true,deviceController);
            dialogDACCalibration.setSize(660,410);
            dialogDACCalibration.setLocationRelativeTo(parent);
            dialogDACCalibration.setVisible(true);
        }catch (Exception ex){
            // Logged with a null message, so the record holds only the exception and its stack
            // trace.
            logger.error(null, ex);
            JOptionPane.showMessageDialog(parent,ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
