/*
 * Writes one sensor's configuration and its name to the device, then refreshes the model's full
 * sensor list from the device. Both writes, CfgSensor and then CfgSensorName, run inside a single
 * ModeConfig/ModeSaveAll session. If either write is rejected, ModeSaveNone is sent and the action
 * stops. Every non-success reply throws a plain Exception whose message is the status enum's
 * string. The model is updated only after readSensors returns.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.util.ArrayList;

public class EditSensorCfgAction extends AbstractSCAction
{
    /**
     * The same object feeds both CfgSensor and CfgSensorName.
     */
    private SCMdlSensorConfig sensorCfg = null;
    
    public EditSensorCfgAction(SCMdlSensorConfig sensor, DeviceController controller) 
    { 
        super(controller);
        this.sensorCfg=sensor;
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
        enumReply=this.deviceController.getSensorController().CfgSensor(this.sensorCfg).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(enumReply.toString());
        }
        
        // Runs only if CfgSensor succeeded. If this second write fails, the session still ends
        // through ModeSaveNone rather than ModeSaveAll.
        enumReply=this.deviceController.getSensorController().CfgSensorName(this.sensorCfg).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(enumReply.toString());
        }
        
        fireUpdate("Exit Configuration Mode");
        enumReply=this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new Exception(enumReply.toString());
        }
       
        fireUpdate("Reading Configuration");
        // Reads back the whole sensor list rather than patching one entry, so the model reflects
        // the device's view of every sensor, not only the edited one.
        ArrayList<SCMdlSensorConfig> sensors=this.deviceController.getSensorController().readSensors();
        
        fireUpdate("Setting Configuration");
        // Replaces the model's sensor list with the list just read, not with sensorCfg.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorConfig(sensors);
    }
    
    
}
