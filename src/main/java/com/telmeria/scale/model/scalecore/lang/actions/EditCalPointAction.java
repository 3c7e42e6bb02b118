/*
 * Writes one calibration point and then replaces the model's calibration table with a fresh read
 * of the device's tables. It uses the same sequence as the other edit actions here: enter
 * configuration mode, write, ModeSaveAll, with a listener message before each step. Failures throw
 * a plain Exception whose message is the status's toString, not an SCActionException. A caller
 * catching only SCActionException will therefore miss them.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.util.ArrayList;

public class EditCalPointAction extends AbstractSCAction {

    private SCMdlCalPoint calpointCfg;

    public EditCalPointAction(SCMdlCalPoint calpointCfg, DeviceController deviceController) {
        super(deviceController);
        this.calpointCfg = calpointCfg;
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
        // The calibration controller index is fixed at 0, whatever calpointCfg contains.
        status = deviceController.getCalibrationController(0).writeCalPoint(calpointCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            // On rejection, configuration mode is left through ModeSaveNone before the error is
            // thrown. The status ModeSaveNone returns is not checked.
            deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(status.toString());
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 4: Read Configuration
        fireUpdate(MSG_READ_CFG);
        // All calibration tables are read, not just the point that was written, and the whole
        // model table is replaced. The raw ArrayList is passed on without element checks.
        ArrayList calList = deviceController.getCalibrationController(0).readCalTables();

        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlCalTable(calList);
    }
}
