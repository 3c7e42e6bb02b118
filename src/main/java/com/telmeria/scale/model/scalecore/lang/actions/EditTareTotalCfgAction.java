/*
 * Writes two related sensor settings, a total configuration and a total-on-accept configuration,
 * in one configuration-mode session, then stores both in the configuration model. CfgLCOpTotal
 * must succeed before CfgTtlOnAccept is sent. A rejection of either write sends ModeSaveNone, so
 * neither is committed through ModeSaveAll. Every non-success reply throws a plain Exception whose
 * message is the status enum's string. The two model setters run only after ModeSaveAll returns
 * CMD_STATUS_NO_ERROR.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTtlOnAcceptConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditTareTotalCfgAction extends AbstractSCAction
{
    /**
     * Sent first, with CfgLCOpTotal.
     */
    private SCMdlSensorTotalConfig lcoptotalCfg = null;
    /**
     * Sent second, with CfgTtlOnAccept, and only if the first write was accepted.
     */
    private SCMdlSensorTtlOnAcceptConfig onacceptCfg;
    
    public EditTareTotalCfgAction(SCMdlSensorTotalConfig lcoptotalCfg, SCMdlSensorTtlOnAcceptConfig onacceptCfg,  DeviceController controller) 
    { 
        super(controller);
        this.lcoptotalCfg=lcoptotalCfg;
        this.onacceptCfg=onacceptCfg;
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
        enumReply=this.deviceController.getSensorController().CfgLCOpTotal(this.lcoptotalCfg).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(enumReply.toString());
        }
        
        // If this fails after CfgLCOpTotal succeeded, the session still ends through ModeSaveNone
        // rather than ModeSaveAll, and the model is not touched.
        enumReply=this.deviceController.getSensorController().CfgTtlOnAccept(this.onacceptCfg).getCommandStatusEnum();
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
        
        fireUpdate("Setting Configuration");
        // Both objects are stored as the caller passed them; nothing is read back from the device.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorTotalConfig(this.lcoptotalCfg);
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorTtlOnAcceptConfig(this.onacceptCfg);
    }
}
