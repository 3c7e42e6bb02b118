/*
 * Checked exception that carries the device's non-OK command status, so callers can read the
 * status itself and not just the message.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

@SuppressWarnings("serial")
public class SCActionException extends Exception
{
    
    private final CommandStatusEnum commandStatusEnum;
    
    public SCActionException(CommandStatusEnum commandStatusEnum)
    {
        // The message is "Device Response: " followed by the status name.
        super("Device Response: " + commandStatusEnum.toString());
        this.commandStatusEnum = commandStatusEnum;
    }
    
    public CommandStatusEnum getCommandStatusEnum()
    {
        return commandStatusEnum;
    }
    
}
