/*
 * Writes a print-formatter configuration through the memory controller and copies it into the
 * configuration model after the device has saved it. The write sits between ModeConfig and
 * ModeSaveAll. Each reply is compared with CMD_STATUS_NO_ERROR, and any other status throws
 * SCActionException carrying it. Only a rejected write sends ModeSaveNone before throwing. The
 * model update is the last step, so it happens only when all three replies succeed.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditPrintFormatterAction extends AbstractSCAction
{
    private SCMdlPrintFormatter editvalue;
    
    public EditPrintFormatterAction(SCMdlPrintFormatter editvalue, DeviceController controller) 
    { 
        super(controller);
        this.editvalue=editvalue;
    }
    
    @Override
    public void doAction() throws Exception 
    {

        fireUpdate("Enter Configuration Mode");
        CommandStatusEnum enumReply=this.deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }

        fireUpdate("Writing Configuration");
        // Unlike the sensor-side edits, this write goes through getMemoryController, the same
        // controller that issues the mode commands.
        enumReply=this.deviceController.getMemoryController().writeSCMdlPrintFormatterConfig(this.editvalue).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            // Sent only on the write failure path; its own reply is not examined.
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(enumReply);
        }

        fireUpdate("Exit Configuration Mode");
        enumReply=this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }

        fireUpdate("Setting Configuration");
        // The caller's object is stored by reference; no value is read back from the device.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlPrintFormatter(this.editvalue);


    }
}
