/*
 * Applies a sensor display configuration with two sensor-controller commands, capacity then
 * count-by. Both run inside one configuration-mode session that a single ModeSaveAll commits. If
 * either command is rejected, the session is abandoned with ModeSaveNone and a plain Exception
 * carrying the status text is thrown. On success, the passed-in configuration object is stored in
 * the configuration model; there is no read-back. Both writes share the one write message sent to
 * listeners.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditDisplayCfgAction extends AbstractSCAction {

    private SCMdlSensorDisplayConfig displayCfg;

    public EditDisplayCfgAction(SCMdlSensorDisplayConfig displayCfg, DeviceController deviceController) {
        super(deviceController);
        this.displayCfg = displayCfg;
    }

    @Override
    public void doAction() throws Exception {
        //Step 1: Enter Config Mode
        fireUpdate(MSG_ENTER_CFG);
        CommandStatusEnum status = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 2: Write Configuration
        fireUpdate(MSG_WRITE_CFG);
        // Capacity is sent before count-by, and a capacity failure means count-by is never sent.
        status = deviceController.getSensorController().CfgDisplayCapacity(this.displayCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(status.toString());
        }

        // If capacity was accepted but count-by fails, the session still ends with ModeSaveNone
        // and ModeSaveAll is never reached. The accepted capacity write is therefore not followed
        // by a save from this action.
        status = deviceController.getSensorController().CfgDisplayCountby(this.displayCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(status.toString());
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        // The commit runs only after both writes report no error.
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 4: No read-back, the passed-in displayCfg is used
        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        // The model gets displayCfg as requested, not a value re-read from the device.
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorDisplayConfig(this.displayCfg);
    }
}
