/*
 * Writes a meter-features configuration to the device, then stores what the device reports back in
 * the device model. doAction runs ModeConfig, CfgMeterFeatures and ModeSaveAll in that order, and
 * each reply must be CMD_STATUS_NO_ERROR. If the write is rejected, ModeSaveNone is sent before
 * throwing; a failed mode step throws at once. Unlike the other edit actions, the model gets the
 * read-back value, and OneShotSeltTest runs last.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditMeterFeaturesCfgAction extends AbstractSCAction
{
    /**
     * Kept by reference, so any change the caller makes to this object before doAction runs is
     * what gets sent.
     */
    final private SCMdlMeterFeaturesConfig meterFeaturesCfg;

    public EditMeterFeaturesCfgAction(SCMdlMeterFeaturesConfig meterFeaturesCfg, DeviceController controller) 
    { 
        super(controller);
        this.meterFeaturesCfg=meterFeaturesCfg;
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
        enumReply=this.deviceController.getSensorController().CfgMeterFeatures(this.meterFeaturesCfg).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(enumReply);
        }
        
        fireUpdate("Exit Configuration Mode");
        enumReply=this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }

        fireUpdate("Reading Configuration");
        // The model is filled from this read-back, not from meterFeaturesCfg, so it holds what the
        // device reports after saving.
        SCMdlMeterFeaturesConfig meterFeatures=this.deviceController.getSensorController().readMeterFeatures();

        fireUpdate("Setting Configuration");
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlMeterFeaturesConfig(meterFeatures);
        // Runs after the model is already updated, so a failing reply here throws with the new
        // configuration still stored in the model.
        enumReply=this.deviceController.getTestController().OneShotSeltTest().getCommandStatusEnum();
         if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            throw new SCActionException(enumReply);
        }
    }    
    
}
