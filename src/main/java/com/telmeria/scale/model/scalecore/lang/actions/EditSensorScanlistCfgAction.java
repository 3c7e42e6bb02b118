/*
 * Sends a sensor scan list to the device and records it in the configuration model after the
 * device has saved it. The steps run in this order: ModeConfig, CfgSensorScanlist, ModeSaveAll,
 * then the model setter, each announced by fireUpdate. A reply other than CMD_STATUS_NO_ERROR
 * throws SCActionException with that status. Only a rejected scan-list write sends ModeSaveNone
 * before throwing.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditSensorScanlistCfgAction extends AbstractSCAction
{
    /**
     * Final and set once in the constructor, but held by reference, so the caller's later edits to
     * the object still show.
     */
    private final SCMdlSensorScanlist sensorScanlist;

    public EditSensorScanlistCfgAction(SCMdlSensorScanlist sensorScanlist, DeviceController controller)
    {
        super(controller);
        this.sensorScanlist = sensorScanlist;
    }

    @Override
    public void doAction() throws Exception
    {
        fireUpdate("Enter Configuration Mode");
        CommandStatusEnum enumReply = this.deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (enumReply != CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }

        fireUpdate("Writing Configuration");
        enumReply = this.deviceController.getSensorController().CfgSensorScanlist(sensorScanlist).getCommandStatusEnum();
        if (enumReply != CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            this.deviceController.getMemoryController().ModeSaveNone();
            // The ModeSaveNone reply is not checked; the status thrown is the one from
            // CfgSensorScanlist.
            throw new SCActionException(enumReply);
        }

        fireUpdate("Exit Configuration Mode");
        enumReply = this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (enumReply != CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }

        fireUpdate("Setting Configuration");
        // Stores the caller's scan list as is, because nothing is read back from the device.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorScanlist(sensorScanlist);
    }

}
