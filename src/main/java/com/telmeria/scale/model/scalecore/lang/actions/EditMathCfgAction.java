/*
 * Writes a math channel configuration through the sensor controller inside configuration mode and
 * commits it with ModeSaveAll. It then stores the passed-in mathCfg in the configuration model
 * without reading it back. A listener message precedes each phase. Every failure throws
 * SCActionException with the failing status. Only a rejected write is preceded by ModeSaveNone.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditMathCfgAction extends AbstractSCAction {

    private SCMdlMathChannel mathCfg;

    public EditMathCfgAction(SCMdlMathChannel mathCfg, DeviceController deviceController) {
        super(deviceController);
        this.mathCfg = mathCfg;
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
        // CfgMathChannel needs the configuration mode entered above. If entering it failed, the
        // action has already thrown and nothing is written.
        status = deviceController.getSensorController().CfgMathChannel(mathCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(status);
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        // A save failure throws without ModeSaveNone, and the model is not updated.
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 4: No read-back, the passed-in mathCfg is used
        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        // The model takes mathCfg as requested rather than a value re-read from the device.
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlMathChannel(mathCfg);
    }
}
