/*
 * Writes a sensor zero configuration to the device inside a configuration-mode session, then
 * copies it into the local configuration model. doAction runs in a fixed order: enter config mode,
 * send the zero config, save all, then update the model slot chosen by the current standard mode.
 * A non-OK status at any device step throws an Exception named after that status. Only a failed
 * write first discards the session with ModeSaveNone.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorZeroConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditZeroCfgAction
    extends AbstractSCAction
{
    
    /**
     * Configuration sent to the device, and stored in the model once the save succeeds.
     */
    private SCMdlSensorZeroConfig zeroCfg;
    
    public EditZeroCfgAction(SCMdlSensorZeroConfig zeroCfg, DeviceController controller)
    {
        super(controller);
        this.zeroCfg = zeroCfg;
    }

    @Override
    public void doAction() throws Exception
    {
        CommandStatusEnum commandStatusEnum;
        
        fireUpdate("Enter Configuration Mode");
        // If config mode cannot be entered, the run stops here with no abort step.
        commandStatusEnum = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR)
            ;
        else
        {
            throw new Exception(commandStatusEnum.toString());
        }
        
        fireUpdate("Writing Configuration");
        commandStatusEnum = deviceController.getSensorController().CfgSensorZero(zeroCfg).getCommandStatusEnum();
        
        if (commandStatusEnum != CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
        	fireUpdate("Abort Configuration");
            // Discards the pending change. Its own status is not checked, so the thrown status is
            // the write's.
            deviceController.getMemoryController().ModeSaveNone();
            throw new Exception(commandStatusEnum.toString());
        }
        
        fireUpdate("Exit Configuration Mode");
        commandStatusEnum = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
                
        
        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
        }
        else
        {
            throw new Exception(commandStatusEnum.toString());
        }
		// This is reached only after ModeSaveAll reported no error, so the model is never given a
		// config the device refused. Modes other than OIML and NTEP fall to the Std slot.
		fireUpdate("Setting Configuration");
        switch (deviceController.getDeviceModel().getSCConfigurationModel().getStandardMode().getStdMode())
        {
            case OIML:
                deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorZeroConfigOIML(zeroCfg);
                break;
            case NTEP:
                deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorZeroConfigNTEP(zeroCfg);
                break;
            default:
                deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorZeroConfigStd(zeroCfg);
                break;
        }
        
    }
    
}
