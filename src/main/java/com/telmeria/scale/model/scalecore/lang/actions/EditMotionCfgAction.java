/*
 * Sends a sensor-motion configuration to the device and, once the device has accepted and saved
 * it, stores the same object in the configuration model. ModeConfig, CfgSensorMotion and
 * ModeSaveAll must each reply CMD_STATUS_NO_ERROR, or the sequence stops. Only a rejected write
 * sends ModeSaveNone first. Failures come out as a plain Exception whose message is the status
 * enum's string, not as SCActionException.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorMotionConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditMotionCfgAction extends AbstractSCAction
{
    private SCMdlSensorMotionConfig motionCfg = null;
    
    public EditMotionCfgAction(SCMdlSensorMotionConfig motionCfg, DeviceController controller) 
    { 
        super(controller);
        this.motionCfg=motionCfg;
    }
    
    @Override
    public void doAction() throws Exception 
    {
        
        fireUpdate("Enter Configuration Mode");        
        CommandStatusEnum enumReply=this.deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            // Entering configuration mode failed, so nothing has been written and no abort is
            // sent.
            throw new Exception(enumReply.toString());
        }
        
        fireUpdate("Writing Configuration");
        enumReply=this.deviceController.getSensorController().CfgSensorMotion(this.motionCfg).getCommandStatusEnum();          
        if(enumReply !=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            // Its reply is ignored, so the exception always reports the CfgSensorMotion status.
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(enumReply.toString());
        }
        
        fireUpdate("Exit Configuration Mode");
        enumReply=this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();          
        if(enumReply !=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new Exception(enumReply.toString());
        }
        
        fireUpdate("Setting Configuration");
        // There is no read-back, so the model holds the caller's values as given.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorMotionConfig(motionCfg);
    }
}
