/*
 * Sends a print-string composite configuration to the device and, once it is saved, places the
 * same object in the configuration model. doAction enters configuration mode with ModeConfig,
 * writes with writeSCMdlPrintStringCompositeConfig on the memory controller, then commits with
 * ModeSaveAll. Each reply must equal CMD_STATUS_NO_ERROR, or SCActionException is thrown with the
 * status. A rejected write first goes through ModeSaveNone, and fireUpdate reports every stage
 * before it runs.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditPrintStringCompositeAction extends AbstractSCAction
{
    private SCMdlPrintStringComposite printStringComposite;
    
    public EditPrintStringCompositeAction(SCMdlPrintStringComposite printStringComposite, DeviceController controller) 
    { 
        super(controller);
        this.printStringComposite=printStringComposite;
    }
    
    @Override
    public void doAction() throws Exception 
    {
        fireUpdate("Enter Configuration Mode");
        CommandStatusEnum enumReply=this.deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            // Nothing has been sent yet, so there is nothing to abort.
            throw new SCActionException(enumReply);
        }
                
        fireUpdate("Writing Configuration");
        enumReply=this.deviceController.getMemoryController().writeSCMdlPrintStringCompositeConfig(this.printStringComposite).getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            fireUpdate("Abort Configuration");
            // This reply is ignored, so the exception always reflects the write's status.
            this.deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(enumReply);
        }

        fireUpdate("Exit Configuration Mode");
        enumReply=this.deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if(enumReply!=CommandStatusEnum.CMD_STATUS_NO_ERROR)
        {
            // A failure at commit throws without ModeSaveNone and leaves the model untouched.
            throw new SCActionException(enumReply);
        }

        fireUpdate("Setting Configuration");
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlPrintStringComposite(this.printStringComposite);
    }
}
