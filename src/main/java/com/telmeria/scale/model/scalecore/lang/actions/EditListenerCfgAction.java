/*
 * Writes a listener configuration through the memory controller inside configuration mode and
 * commits it with ModeSaveAll. It then puts the same configuration object into the configuration
 * model, with no read-back. Listeners get a message before each phase. Every failing status throws
 * SCActionException carrying that status. A rejected write first abandons the session with
 * ModeSaveNone.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditListenerCfgAction extends AbstractSCAction {

    private SCMdlListenerConfig listenerCfg;

    public EditListenerCfgAction(SCMdlListenerConfig listenerCfg, DeviceController deviceController) {
        super(deviceController);
        this.listenerCfg = listenerCfg;
    }

    @Override
    public void doAction() throws Exception {
        //Step 1: Enter Config Mode
        fireUpdate(MSG_ENTER_CFG);
        CommandStatusEnum status = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 2: Write Configuration
        fireUpdate(MSG_WRITE_CFG);
        // The write goes through the memory controller, not the sensor controller, matching the
        // device configuration action.
        status = deviceController.getMemoryController().writeListenerConfig(this.listenerCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            // The return value of ModeSaveNone is not checked, so the exception reports the
            // write's failure status.
            deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(status);
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 4: No read-back, the passed-in listener configuration is used as is
        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        // Reached only after a successful save, so a failure at any earlier step leaves the
        // model's listener configuration as it was.
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlListenerConfig(listenerCfg);
    }
}
