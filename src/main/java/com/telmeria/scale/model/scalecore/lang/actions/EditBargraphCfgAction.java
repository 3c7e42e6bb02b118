/*
 * Writes a bargraph configuration to the device and refreshes the model from what the device then
 * reports. doAction enters configuration mode, sends the configuration through the sensor
 * controller, commits with ModeSaveAll, reads the bargraph back and stores that read-back in the
 * configuration model. Listeners get a message before each step. Any status other than no-error
 * stops the sequence with an SCActionException carrying that status.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditBargraphCfgAction extends AbstractSCAction {

    private SCMdlBargraphConfig bargraphCfg;

    public EditBargraphCfgAction(SCMdlBargraphConfig bargraphCfg, DeviceController deviceController) {
        super(deviceController);
        this.bargraphCfg = bargraphCfg;
    }

    @Override
    public void doAction() throws Exception {
        //Step 1: Enter Config Mode
        fireUpdate(MSG_ENTER_CFG);
        // Later commands assume configuration mode. If entering it fails, nothing has been
        // written, so the action throws without calling ModeSaveNone.
        CommandStatusEnum status = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 2: Write Configuration
        fireUpdate(MSG_WRITE_CFG);
        status = deviceController.getSensorController().CfgBargraph(bargraphCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            // A rejected write leaves configuration mode through ModeSaveNone instead of
            // ModeSaveAll. The status ModeSaveNone returns is ignored, so the thrown exception
            // carries the write failure.
            fireUpdate(MSG_ABORT_CFG);
            deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(status);
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 4: Read Configuration
        fireUpdate(MSG_READ_CFG);
        // The model gets this read-back rather than the bargraphCfg that was passed in, so it
        // shows what the device holds after the save.
        SCMdlBargraphConfig mdlbargraphConfig = deviceController.getSensorController().readBargraph();

        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlBargraphConfig(mdlbargraphConfig);
    }
}
