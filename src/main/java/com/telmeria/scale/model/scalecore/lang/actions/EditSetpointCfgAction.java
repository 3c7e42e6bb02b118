/*
 * Writes a setpoint configuration through the setpoint controller, wrapped in a configuration-mode
 * session on the memory controller, then copies it into the configuration model. ModeConfig must
 * succeed before the write, and the write must succeed before ModeSaveAll. Any non-success reply
 * throws SCActionException carrying that status. A rejected write also sends ModeSaveNone. The
 * model changes only after all three replies are CMD_STATUS_NO_ERROR.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditSetpointCfgAction extends AbstractSCAction
{
    private SCMdlSetpointConfig editSP;
    
    public EditSetpointCfgAction(SCMdlSetpointConfig editSP, DeviceController controller) 
    { 
        super(controller);
        this.editSP=editSP;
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
        // This is the only action here that writes through getSetpointController, while the mode
        // commands still go to the memory controller.
        enumReply=this.deviceController.getSetpointController().writeSCMdlSetpointConfig(this.editSP).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            // The reply is ignored, so the exception always carries the write's status.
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
        // No read-back is done, so the model gets the caller's editSP object.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSetpointConfig(editSP);


    }
}
