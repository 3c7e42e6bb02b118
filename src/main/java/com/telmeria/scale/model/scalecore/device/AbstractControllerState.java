package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverState;
import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;

/**
 * Base for the controller states. Each state holds its owning controller, and isActive marks
 * whether this state is currently the active one, so late callbacks from a killed state do not
 * move the controller.
 */
abstract class AbstractControllerState {

    protected DeviceController controller;

    protected boolean isActive;

    public AbstractControllerState(DeviceController c) {
        controller = c;
    }

    public abstract void stateKill();

    public abstract void stateInit();

    public abstract void stateRun();

    public abstract void handleCDIStateChange(CommDriverState st);

    public abstract void handleCommFail();

    /**
     *
     * @param devProfile
     * @throws DeviceCtrlrStateException
     */
    public abstract void handleWriteDevice(DeviceProfile devProfile) throws DeviceCtrlrStateException;

    /**
     *
     * @throws DeviceCtrlrStateException
     */
    public abstract void handleReadDevice() throws DeviceCtrlrStateException;
}
