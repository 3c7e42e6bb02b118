/*
 * Calls XBeeEnable on the test controller with a caller-given channel and network, inside the
 * enter-config, write, save-all sequence. Every device step must return no error before the next
 * one runs. A failure throws SCActionException carrying the status, and a failed write first
 * discards the session with ModeSaveNone.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class XBeeEnableAction
	extends AbstractSCAction
{
    
    /**
     * Passed unchanged to XBeeEnable, with no range check here.
     */
    private int channel;
	private int network;

    public XBeeEnableAction(DeviceController controller, int channel, int network)
    {
        super(controller);
		this.channel = channel;
		this.network = network;

    }
    
    @Override
    public void doAction() throws Exception
    {
        CommandStatusEnum commandStatusEnum;
        
        fireUpdate("Enter Configuration Mode");
        commandStatusEnum = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR)
            ;
        else
        {
            throw new SCActionException(commandStatusEnum);
        }
        
        fireUpdate("Writing Configuration");
        commandStatusEnum = deviceController.getTestController().XBeeEnable(channel, network).getCommandStatusEnum();
        
        // Only this step aborts the session before throwing. A failure entering config mode throws
        // directly.
        if (commandStatusEnum != CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(commandStatusEnum);
        }
        fireUpdate("Exit Configuration Mode");
        commandStatusEnum = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        
        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
        }
        else
        {
            // A failed save is reported without a ModeSaveNone call.
            throw new SCActionException(commandStatusEnum);
        }
        
    }
    
}
