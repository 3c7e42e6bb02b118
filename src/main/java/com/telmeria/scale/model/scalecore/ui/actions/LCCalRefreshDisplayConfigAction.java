/*
 * Writes the display configuration buffered in the dialog to the device inside a
 * configuration-mode session, then records it in the device model. The commands run in a fixed
 * order: enter configuration mode, write the display capacity, write the countby, then end with
 * ModeSaveAll. A failed write ends the session with ModeSaveNone before throwing. The model is
 * updated only after ModeSaveAll succeeds, and backgroundSuccess then has the dialog recheck the
 * display configuration.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import static com.telmeria.scale.model.scalecore.lang.CommandStatusEnum.CMD_STATUS_NO_ERROR;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalIfc;

import java.awt.Window;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalRefreshDisplayConfigAction
        extends BackgroundAction<Object>
        implements BackgroundActionCallback<Object> {

    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(LCCalRefreshDisplayConfigAction.class.getName());

    private Window parent;
    /**
     * Provides the memory controller for mode changes, the sensor controller for the writes and
     * the device model for the stored configuration.
     */
    private DeviceController deviceController;
    private CalibrationController calController;
    private LCCalIfc lcCalIfc;
    
    /**
     * Default Constructor.
     */
    public LCCalRefreshDisplayConfigAction() {
        /* Set Properties. */
        this.putValue(Action.NAME, "Reload");
        this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.refresh.dispaycfg");
        
        this.setCallback(this);
    }
    
    public void setParent(Window parent) { this.parent = parent; }
    public void setCalController(CalibrationController calController) { this.calController = calController; }
    public void setDeviceController(DeviceController deviceController) { this.deviceController = deviceController; }
    public void setLcCalIfc(LCCalIfc lcCalIfc) { this.lcCalIfc = lcCalIfc; }
    
    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        CommandStatusEnum status;
        
        /* Get Current Modified Display Configuration. */
        SCMdlSensorDisplayConfig newDisplayConfig = this.lcCalIfc.getBufferedDisplayConfig();
        logger.info("Write Display Configuration: {}", newDisplayConfig);

        this.setMessage("Enter Configuration Mode");
        // The Cfg writes below are sent only after this succeeds. If it fails, nothing has been
        // written and no ModeSaveNone is sent.
        status = this.deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        /* Set Display Capacity Configuration. */
        this.setMessage("Write Display Capacity Configuration.");
        status = this.deviceController.getSensorController().CfgDisplayCapacity(newDisplayConfig).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            this.setMessage("Abort Configuration");
            // Leaves configuration mode through ModeSaveNone, not ModeSaveAll, before throwing.
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(status.toString());
        }
        
        /* Set Countby Configuration. */
        this.setMessage("Write Display Countby Configuration.");
        status = this.deviceController.getSensorController().CfgDisplayCountby(newDisplayConfig).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            this.setMessage("Abort Configuration");
            // Same abort path. By this point the capacity write was accepted, but the session
            // still ends with ModeSaveNone.
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(status.toString());
        }
        
        /* Exit Configuration Mode. */
        this.setMessage("Exit Configuration Mode");
        // If this final save fails, the exception skips the model update below.
        status = this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        /* Update the scale display configuration. */
        this.setMessage("Set Configuration.");
        // Reached only when every device command above returned CMD_STATUS_NO_ERROR.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorDisplayConfig(newDisplayConfig);
        
        return null;
    }

    @Override
    public void backgroundSuccess(Object t) {
        // Runs after the device model already holds the new configuration.
        this.lcCalIfc.checkDisplayConfigChanged();
        this.setMessage("Complete");
    }

    @Override
    public void backgroundFail(String event, Exception e) {
        this.failDefault(event, e, this.parent);
    }
}
