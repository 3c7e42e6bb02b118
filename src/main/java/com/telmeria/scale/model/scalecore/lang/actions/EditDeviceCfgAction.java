/*
 * Writes a device configuration through the memory controller inside configuration mode and
 * commits it with ModeSaveAll. It then stores the object that was passed in into the configuration
 * model. A listener message comes before each step. A rejected write leaves configuration mode via
 * ModeSaveNone before throwing. Every failure throws a plain Exception whose message is the
 * status's toString.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditDeviceCfgAction extends AbstractSCAction {

    private SCMdlDevice deviceCfg;

    public EditDeviceCfgAction(SCMdlDevice deviceCfg, DeviceController deviceController) {
        super(deviceController);
        this.deviceCfg = deviceCfg;
    }

    @Override
    public void doAction() throws Exception {
        //Step 1: Enter Config Mode
        fireUpdate(MSG_ENTER_CFG);
        // writeDeviceConfig follows only after configuration mode is entered. If entering fails,
        // the action stops before anything is sent.
        CommandStatusEnum status = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 2: Write Configuration
        fireUpdate(MSG_WRITE_CFG);
        status = deviceController.getMemoryController().writeDeviceConfig(this.deviceCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(status.toString());
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        // A failed save throws here, before the model is touched, so the model keeps its previous
        // device configuration.
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 4: No read-back, the passed-in deviceCfg is used
        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        // With no read-back, the model receives the values as requested, not as re-read from the
        // device.
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlDevice(this.deviceCfg);
    }
}
