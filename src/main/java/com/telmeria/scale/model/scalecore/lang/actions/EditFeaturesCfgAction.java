/*
 * Writes a features configuration through the sensor controller inside configuration mode and
 * commits it with ModeSaveAll. It then reads the features back, stores that read-back in the
 * configuration model, and finally runs a one-shot self-test through the test controller. Every
 * failing status throws SCActionException. Only a rejected write is preceded by ModeSaveNone.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;

public class EditFeaturesCfgAction extends AbstractSCAction {

    private SCMdlFeaturesConfig featuresCfg;

    public EditFeaturesCfgAction(SCMdlFeaturesConfig featuresCfg, DeviceController deviceController) {
        super(deviceController);
        this.featuresCfg = featuresCfg;
    }

    @Override
    public void doAction() throws Exception {
        //Step 1: Enter Config Mode
        fireUpdate(MSG_ENTER_CFG);
        CommandStatusEnum status = deviceController.getMemoryController().ModeConfig().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 2: Write Configuration
        fireUpdate(MSG_WRITE_CFG);
        // The status ModeSaveNone returns is ignored on the failure path below, so the exception
        // always carries this write's status.
        status = deviceController.getSensorController().CfgFeatures(featuresCfg).getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            fireUpdate(MSG_ABORT_CFG);
            deviceController.getMemoryController().ModeSaveNone();
            throw new SCActionException(status);
        }

        //Step 3: Exit Config Mode
        fireUpdate(MSG_EXIT_CFG);
        status = deviceController.getMemoryController().ModeSaveAll().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }

        //Step 4: Read Configuration
        fireUpdate(MSG_READ_CFG);
        // The read follows the save, so the model gets the device's view of the features rather
        // than featuresCfg.
        SCMdlFeaturesConfig mdlfeaturesCfg = deviceController.getSensorController().readFeatures();

        //Step 5: Set Model
        fireUpdate(MSG_SET_CFG);
        deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlFeaturesConfig(mdlfeaturesCfg);

        //Step 6: Perform Autotest after setting features
        status = deviceController.getTestController().OneShotSeltTest().getCommandStatusEnum();
        if (status != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new SCActionException(status);
        }
    }
}
