/*
 * Sends a new DAC channel configuration to the DAC controller chosen by the channel number inside
 * that configuration. It then reads that controller's configuration back and stores each returned
 * channel in the configuration model. Unlike the other edit actions here, it does not enter
 * configuration mode and calls neither ModeSaveAll nor ModeSaveNone. A failed write throws
 * SCActionException, and the read and model updates run only after a successful write.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

import java.util.ArrayList;
import java.util.Iterator;

public class EditDACCfgAction extends AbstractSCAction {

    private SCMdlDACChannel newDACConfig;

    public EditDACCfgAction(SCMdlDACChannel newDACConfig, DeviceController deviceController) {
        super(deviceController);
        this.newDACConfig = newDACConfig;
    }

    @Override
    public void doAction() throws Exception {
        //Step 1: Write Configuration
        fireUpdate(MSG_WRITE_CFG);
        // The configuration object is unpacked into six separate arguments, in this order: status,
        // sensor ID, units, type, vMin, vMax.
        CommandStatusEnum status = deviceController.getDACController(this.newDACConfig.getChannel()).
                writeDACConfiguration(
                this.newDACConfig.getStatus(),
                this.newDACConfig.getSensorID(),
                this.newDACConfig.getUnits(),
                this.newDACConfig.getType(),
                this.newDACConfig.getvMin(),
                this.newDACConfig.getvMax()).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 2: Read Configuration
        fireUpdate(MSG_READ_CFG);
        // The raw list's elements are treated as SCMdlDACChannel in the loop below. An element of
        // another type would fail there with a ClassCastException.
        ArrayList dacList = deviceController.getDACController(this.newDACConfig.getChannel()).readDACConfig();

        //Step 3: Set Model
        fireUpdate(MSG_SET_CFG);
        for (Iterator<SCMdlDACChannel> it = dacList.iterator(); it.hasNext();) {
            SCMdlDACChannel curModelDAC = it.next();
            // Each returned channel is set on its own, so a read that returns several channels
            // updates each of them in the model.
            deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlDACChannel(curModelDAC);
        }
    }
}
