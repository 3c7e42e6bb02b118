/*
 * Writes a lift-count configuration through the sensor controller within a configuration-mode
 * session and commits it with ModeSaveAll. It then stores the passed-in configuration in the
 * configuration model, without reading it back. Each phase is announced to listeners first. A
 * rejected write is followed by ModeSaveNone before throwing. Every failure throws a plain
 * Exception whose message is the status's toString.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlLiftCountConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditLiftCountCfgAction extends AbstractSCAction {

    private SCMdlLiftCountConfig liftCountCfg;

    public EditLiftCountCfgAction(SCMdlLiftCountConfig liftCountCfg, DeviceController deviceController) {
        super(deviceController);
        this.liftCountCfg = liftCountCfg;
    }

    @Override
    public void doAction() throws Exception {
        //Step 1: Enter Config Mode
        fireUpdate(MSG_ENTER_CFG);
        // If configuration mode cannot be entered, nothing has been written, so the action throws
        // without calling ModeSaveNone.
        CommandStatusEnum status = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 2: Write Configuration
        fireUpdate(MSG_WRITE_CFG);
        // CfgLiftCount runs only while configuration mode is active. A rejection here is the one
        // case where the session is abandoned with ModeSaveNone.
        status = deviceController.getSensorController().CfgLiftCount(this.liftCountCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(status.toString());
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        // A failed save throws without ModeSaveNone and leaves the model unchanged.
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 4: No read-back, the passed-in liftCountCfg is used
        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlLiftCountConfig(this.liftCountCfg);
    }
}
