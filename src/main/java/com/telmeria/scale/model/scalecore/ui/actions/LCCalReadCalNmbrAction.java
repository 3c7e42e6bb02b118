/*
 * Reads the sensor's RCal calibration number, refusing to start unless the dialog reports the
 * sensor as calibrated. The background step switches RCal on, reads the number and switches RCal
 * off again. It also tries to switch RCal off when the read throws. The string read is the result
 * passed to backgroundSuccess, which shows it on the dialog.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import static com.telmeria.scale.model.scalecore.lang.CommandStatusEnum.CMD_STATUS_NO_ERROR;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.data.RCalStatusEnum;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalInputsIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalStageIfc;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalReadCalNmbrAction
        extends BackgroundAction<String>
        implements BackgroundActionCallback<String> {

    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(LCCalReadCalNmbrAction.class.getName());

    /**
     * Owner window for the not-calibrated dialog and for failDefault.
     */
    private Window parent;
    private DeviceController deviceController;
    private CalibrationController calController;
    private LCCalStageIfc lcCalStageIfc;
    private LCCalInputsIfc lcCalInputsIfc;
    private LCCalIfc lcCalIfc;
    
    /**
     * Default Constructor.
     */
    public LCCalReadCalNmbrAction() {
        /* Set Properties. */
        this.putValue(Action.NAME, "Read Cal-Number");
        this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.readnmbr");
        
        this.setCallback(this);
    }
    
    public void setParent(Window parent) { this.parent = parent; }
    public void setCalController(CalibrationController calController) { this.calController = calController; }
    public void setDeviceController(DeviceController deviceController) { this.deviceController = deviceController; }
    public void setLcCalStageIfc(LCCalStageIfc lcCalStageIfc) { this.lcCalStageIfc = lcCalStageIfc; }
    public void setLcCalInputsIfc(LCCalInputsIfc lcCalInputsIfc) { this.lcCalInputsIfc = lcCalInputsIfc; }
    public void setLcCalIfc(LCCalIfc lcCalIfc) { this.lcCalIfc = lcCalIfc; }
    
    @Override
    public boolean doPreAction() {
        // Calibration state comes from the dialog, not from a device query; nothing is sent when
        // the sensor is reported uncalibrated.
        if(!this.lcCalIfc.isCalibrated()) {
            JOptionPane.showMessageDialog(this.parent,
                    "Sensor is not calibrated.",
                    "Unable",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String doBackgroundAction() throws Exception {
        String message;
        
        /* Enable RCal. */
        CommandStatusEnum status = this.calController.setRCal(RCalStatusEnum.ENABLE).getCommandStatusEnum();
        // If enabling fails, nothing else has been sent, so no disable is attempted.
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        /* Get Cal Number. */
        try {
            message = this.calController.readRCalNumber();
        } catch (Exception e) {
            /* Disable RCal before reporting the read error. */
            try {
                // A second try keeps a failure here from hiding the read error. Only an exception
                // from this disable is kept, attached to the read error with addSuppressed.
                this.calController.setRCal(RCalStatusEnum.DISABLE);
            } catch (Exception ex) {
                e.addSuppressed(ex);
            }
            // The original read error is rethrown, with any disable error riding along as
            // suppressed.
            throw e;
        }

        /* Disable RCal. */
        status = this.calController.setRCal(RCalStatusEnum.DISABLE).getCommandStatusEnum();
        // A failed disable here throws, so a number already read is not returned.
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        return message;
    }

    @Override
    public void backgroundSuccess(String calNmbr) {
        // Receives the string that doBackgroundAction returned.
        this.lcCalIfc.showCalNumber(calNmbr);
    }

    @Override
    public void backgroundFail(String event, Exception e) {
        this.failDefault(event, e, this.parent);
    }
}
