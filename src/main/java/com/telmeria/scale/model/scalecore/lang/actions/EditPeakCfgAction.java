/*
 * Pushes a peak configuration to the device and records it in the configuration model only after
 * the device has saved it. The order is fixed: ModeConfig, CfgPeak, ModeSaveAll, then the model
 * setter, and fireUpdate announces each stage first. Any reply other than CMD_STATUS_NO_ERROR
 * throws SCActionException with that status. A rejected CfgPeak also goes through the step
 * labelled "Abort Configuration", which sends ModeSaveNone.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlPeakConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditPeakCfgAction extends AbstractSCAction
{
    private SCMdlPeakConfig editValue = null;
    
    public EditPeakCfgAction(SCMdlPeakConfig editValue, DeviceController controller) 
    { 
        super(controller);
        this.editValue=editValue;
    }
    
    @Override
    public void doAction() throws Exception 
    {
        fireUpdate("Enter Configuration Mode");
        CommandStatusEnum enumReply=this.deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if(enumReply != CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }
        
        fireUpdate("Writing Configuration");
        enumReply=this.deviceController.getSensorController().CfgPeak(this.editValue).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            // Its reply is ignored, so the thrown exception always carries the CfgPeak status.
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(enumReply);
        }
        
        fireUpdate("Exit Configuration Mode");
        // A failure here throws without sending ModeSaveNone, and the model is left unchanged.
        enumReply=this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }
        
        fireUpdate("Setting Configuration");
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlPeakConfig(editValue);
    }

}
