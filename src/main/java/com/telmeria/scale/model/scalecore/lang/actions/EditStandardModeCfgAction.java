/*
 * Sends a standard-mode setting to the device through the sensor controller and, once the device
 * has saved it, stores it in the configuration model. CfgStandardMode is sent between ModeConfig
 * and ModeSaveAll, and each reply must be CMD_STATUS_NO_ERROR. A rejected write sends ModeSaveNone
 * before stopping. Every failure throws a plain Exception whose message is the status enum's
 * string, so callers cannot tell these apart from other exceptions by type.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditStandardModeCfgAction extends AbstractSCAction
{
    /**
     * Passed unchanged to both CfgStandardMode and setStandardMode.
     */
    private StandardModeBF standardMode = null;
    
    public EditStandardModeCfgAction(StandardModeBF standardMode, DeviceController controller) 
    { 
        super(controller);
        this.standardMode=standardMode;
    }
    
    @Override
    public void doAction() throws Exception 
    {
        
        fireUpdate("Enter Configuration Mode");        
        CommandStatusEnum enumReply=this.deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new Exception(enumReply.toString());
        }
        
        fireUpdate("Writing Configuration");
        enumReply=this.deviceController.getSensorController().CfgStandardMode(this.standardMode).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            // Its reply is not checked; the message thrown comes from the CfgStandardMode status.
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(enumReply.toString());
        }
        
        fireUpdate("Exit Configuration Mode");
        enumReply=this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new Exception(enumReply.toString());
        }
       
        fireUpdate("Setting Configuration");
        // Runs only after ModeSaveAll succeeds. The model gets the caller's object, not a value
        // read from the device.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setStandardMode(this.standardMode);
        
    }
    
    
}
