/*
 * Calls XBeeDisable on the test controller inside the enter-config, write, save-all sequence. Each
 * device step must return no error before the next one runs. Otherwise an SCActionException
 * carrying that status is thrown.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class XBeeDisableAction
    extends AbstractSCAction
{
    
    public XBeeDisableAction(DeviceController controller)
    {
        super(controller);
    }
    
    @Override
    public void doAction() throws Exception
    {
        CommandStatusEnum commandStatusEnum;
        
        fireUpdate("Enter Configuration Mode");
        commandStatusEnum = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        // The empty branch means success, so only the else path acts.
        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
        }
        else
            throw new SCActionException(commandStatusEnum);
        
        fireUpdate("Writing Configuration");
        commandStatusEnum = deviceController.getTestController().XBeeDisable().getCommandStatusEnum();
        
        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
        }
        else
        {
            fireUpdate("Abort Configuration");
            // A failed write discards the session before throwing. The status returned by
            // ModeSaveNone is ignored.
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
            // A failed save throws without calling ModeSaveNone.
            throw new SCActionException(commandStatusEnum);
        }
    }
    
}
