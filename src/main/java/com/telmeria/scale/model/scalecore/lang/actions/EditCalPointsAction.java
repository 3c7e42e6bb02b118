/*
 * Writes a list of calibration points inside one configuration-mode session and commits them
 * together with a single ModeSaveAll. Points go through calibration controller 0 in list order.
 * The first rejected point ends the session with ModeSaveNone and throws, so later points are
 * never sent. After the commit, all calibration tables are read back and replace the model's
 * table. Failures surface as a plain Exception carrying the status text.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class EditCalPointsAction extends AbstractSCAction {

    private List<SCMdlCalPoint> calpoints;

    public EditCalPointsAction(List<SCMdlCalPoint> calpoints, DeviceController deviceController) {
        super(deviceController);
        this.calpoints = calpoints;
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
        // Example: with three points where the second is rejected, only the first is sent
        // successfully, then ModeSaveNone runs and the third is never tried. An empty list sends
        // no points but still enters configuration mode, saves and reloads the tables.
        for (SCMdlCalPoint point : calpoints) {
            status = deviceController.getCalibrationController(0).writeCalPoint(point).getCommandStatusEnum();
            if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                fireUpdate(MSG_ABORT_CFG);
                deviceController.getMemoryController().ModeSaveNone();
                throw new Exception(status.toString());
            }
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        // A single save covers all points, so either every point was accepted before this call or
        // the loop has already thrown.
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        //Step 4: Read Configuration
        fireUpdate(MSG_READ_CFG);
        // The read-back happens only after a successful save, so the model receives the tables as
        // the device reports them after the commit.
        ArrayList calList = deviceController.getCalibrationController(0).readCalTables();

        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlCalTable(calList);
    }
}
