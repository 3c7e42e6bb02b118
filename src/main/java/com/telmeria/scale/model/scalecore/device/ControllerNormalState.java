/*
 * State a device controller sits in while it talks to its device normally. On construction it
 * builds one sensor poller; stateRun registers that poller with the controller's packet
 * multiplexer and stateKill removes it. stateInit and stateKill set and clear isActive, and each
 * handler switches the controller to DORMANT, CONFIGURING, DISCOVERY or SEARCHING only while it is
 * set. Any transition failure is logged and not passed on.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverState;
import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;
import com.telmeria.scale.model.scalecore.lang.poller.SensorPoller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ControllerNormalState extends AbstractControllerState {

private static final Logger logger =
            LoggerFactory.getLogger(ControllerNormalState.class.getName());

    /**
     * Created once per state object, so the poll flags set below stick to the same instance that
     * stateRun registers, across repeated kill and run cycles.
     */
    private SensorPoller sensorPoller;

    public ControllerNormalState(DeviceController controller) {
        super(controller);
        sensorPoller = new SensorPoller(controller);
    }
    @Override
    public void stateKill() {
        // Cleared before the poller is removed so that a callback arriving during shutdown skips
        // its state switch.
        isActive = false;
        try {
            controller.pktMux.removeBackgroundPoller(sensorPoller);
        } catch (Exception ex) {
            logger.info("{} Error:doShutdown {}",
                    controller.deviceName, ex.getMessage());
        }
    }

    @Override
    public void stateInit() {
        isActive = true;
    }

    @Override
    public void stateRun() {
        logger.info("stateRun {}", controller.deviceName);
        // Nothing stops a second registration if stateRun is called twice without stateKill in
        // between.
        controller.pktMux.addBackgroundPoller(sensorPoller);
    }

    @Override
    public void handleCDIStateChange(CommDriverState state) {
        // Only NORMAL keeps this state; any other driver state records the lost link and moves the
        // controller to DORMANT.
        switch (state) {
            case NORMAL:
                break;
            default:
                try {
                    controller.discoveryState.lostCommunication();
                    if (isActive) {
                        controller.setCurrent(DeviceController.CtrlrState.DORMANT, "NORM-handleCDI");
                    }
                } catch (DeviceCtrlrStateException ex) {
                    logger.error(controller.deviceName, ex);
                } catch (Exception ex) {
                    logger.error(controller.deviceName, ex);
                }
                break;
        }
    }

    @Override
    public void handleWriteDevice(DeviceProfile dp) {
        // The profile is handed over even when inactive, so CONFIGURING has it before its own init
        // runs.
        controller.configuringState.setDeviceProfile(dp);
        try {
            if (isActive) {
                controller.setCurrent(DeviceController.CtrlrState.CONFIGURING, "NORM-WriteDev");
            }
        } catch (DeviceCtrlrStateException ex) {
            logger.error(controller.deviceName, ex);
        }
    }

    @Override
    public void handleReadDevice() {
        // Rediscovery targets the device ID already held in the configuration model.
        controller.discoveryState
                .setDiscoverID(controller.getDeviceModel().getSCConfigurationModel()
                .getSCMdlDevice().getDeviceID()
                );
        try {
            if (isActive) {
                controller.setCurrent(DeviceController.CtrlrState.DISCOVERY, "NORM-ReadDev");
            }
        } catch (DeviceCtrlrStateException ex) {
            logger.error(controller.deviceName, ex);
        }
    }

    @Override
    public void handleCommFail() {
        if (!isActive) {
            return;
        }
        // When the controller is not running, a comm failure is ignored and the state stays
        // NORMAL.
        if (controller.isRunning()) {
            try {
                controller.discoveryState.lostCommunication();
                // isActive is checked again after lostCommunication and only then is the
                // controller moved to SEARCHING.
                if (isActive) {
                    controller.setCurrent(DeviceController.CtrlrState.SEARCHING, "NORM-CommFail");
                }
            } catch (DeviceCtrlrStateException ex) {
                logger.error(controller.deviceName, ex);
            } catch (Exception ex) {
                logger.error(controller.deviceName, ex);
            }
        }
    }

    /**
     * Each setter and getter below forwards to the sensor poller, which decides what each poll
     * cycle asks the device for.
     */
    public void setPollVoltage(boolean f) {
        sensorPoller.setPollVoltage(f);
    }

    public void setPollTotal(boolean f) {
        sensorPoller.setPollTotal(f);
    }

    public void setPollTemperature(boolean f) {
        sensorPoller.setPollTemperature(f);
    }

    public void setPollADCCountActive(boolean f) {
        sensorPoller.setPollADCCountActive(f);
    }

    public boolean isPollVoltage() {
        return sensorPoller.isPollVoltage();
    }

    public boolean isPollTotal() {
        return sensorPoller.isPollTotal();
    }

    public boolean isPollTemperature() {
        return sensorPoller.isPollTemperature();
    }

    public boolean isPollADCCountActive() {
        return sensorPoller.isPollADCCountActive();
    }
}
