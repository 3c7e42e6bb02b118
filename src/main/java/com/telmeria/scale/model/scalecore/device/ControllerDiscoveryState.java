/*
 * Controller state that, once a link is established, either returns straight to NORMAL or reads
 * the full configuration of a destination device. stateRun compares the time since
 * lostCommunication was called with REDISCOVERY_TIMEOUT; a short gap skips the read, otherwise the
 * inner controller queues a read-all sequence with the packet multiplexer. On completion the
 * results fill the configuration model and the controller moves to NORMAL, while any other status
 * moves it to SEARCHING. A comm driver leaving NORMAL moves it to DORMANT.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverState;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadAll;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ControllerDiscoveryState extends AbstractControllerState {

    private static final Logger logger = LoggerFactory.getLogger(ControllerDiscoveryState.class.getName());

    /**
     * Milliseconds within which a reconnect skips rediscovery.
     */
    public static final long REDISCOVERY_TIMEOUT = 3000L;

    private DeviceID destination;

    private DeviceDiscoveryController discoveryController;

    /**
     * Starts at 0, so until lostCommunication is called the elapsed time is the full epoch time
     * and stateRun always discovers.
     */
    private long lastNormalTime;

    public ControllerDiscoveryState(DeviceController c) {
	super(c);
	discoveryController = new DeviceDiscoveryController();
	lastNormalTime = 0L;
    }

    /**
     * Records when communication was lost, so a quick reconnect can skip rediscovery.
     */
    void lostCommunication() {
	lastNormalTime = System.currentTimeMillis();
    }

    @Override
    public void stateKill() {
	isActive = false;

    }

    @Override
    public void stateInit() {
	isActive = true;
	// The device model is marked linked as soon as this state becomes active, before discovery
	// finishes.
	controller.getDeviceModel().setStateLinked();
    }

    @Override
    public void stateRun() {
	// Example: communication is lost at t and stateRun runs at t + 1200 ms, so 1200 < 3000 and the
	// controller goes straight to NORMAL; at t + 3500 ms a full read-all is queued instead.
	if (System.currentTimeMillis() - lastNormalTime < REDISCOVERY_TIMEOUT) {
	    try {
		logger.info("{} doStartup - Discovery No", controller.deviceName);
		if (isActive) {
		    controller.setCurrent(DeviceController.CtrlrState.NORMAL, "DIS-START");
		}
	    } catch (DeviceCtrlrStateException e) {
		logger.error(controller.deviceName, e);
	    }
	} else {
	    logger.info("{} doStartup - Discovery Yes", controller.deviceName);
	    // The destination is whatever setDiscoverID last stored.
	    discoveryController.runDiscovery(destination);
	}

    }

    @Override
    public void handleCommFail() {
    }

    @Override
    public void handleCDIStateChange(CommDriverState newState) {
	switch (newState) {
	case NORMAL:
	    break;
	// Any driver state other than NORMAL drops to DORMANT, and any exception is logged, not
	// propagated.
	default:
	    // BAD
	    try {
		if (isActive) {
		    controller.setCurrent(DeviceController.CtrlrState.DORMANT, "DIS-handleCDI");
		}
	    } catch (DeviceCtrlrStateException e) {
		logger.error(controller.deviceName, e);
	    } catch (Exception e) {
		logger.error(controller.deviceName, e);
	    }
	    break;
	}

    }

    @Override
    public void handleWriteDevice(DeviceProfile devProf) throws DeviceCtrlrStateException {
	// Read and write requests are refused during discovery.
	throw new DeviceCtrlrStateException();

    }

    @Override
    public void handleReadDevice() throws DeviceCtrlrStateException {
	throw new DeviceCtrlrStateException();

    }

    void setDiscoverID(DeviceID destination) {
	this.destination = destination;
    }

    private class DeviceDiscoveryController implements Sequencer {

	private CSReadAll readAll;

	public void runDiscovery(DeviceID deviceID) {
	    logger.info("{} runDiscovery {}", controller.deviceName, deviceID);
	    // A new read-all is built for each run, so results from an earlier run are not reused.
	    this.readAll = new CSReadAll(ControllerDiscoveryState.this.controller.getAppDeviceID(), deviceID);
	    try {
		ControllerDiscoveryState.this.controller.pktMux.queueSequence(this);
	    } catch (Exception e) {
		logger.error(ControllerDiscoveryState.this.controller.deviceName, e);
	    }
	}

	@Override
	public AbstractCommandSequence getAbstractCommandSequence() {
	    return readAll;
	}

	@Override
	public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
	    switch (acs.getACSStatus()) {
	    case COMPLETE:
		// Results are stored even when this state is no longer active; only the transition is
		// guarded.
		ControllerDiscoveryState.this.controller.getDeviceModel().getSCConfigurationModel().setAll(
			this.readAll.getDevice(), this.readAll.getProduct(), this.readAll.getStandardModeBF(),
			this.readAll.getSensorList(), this.readAll.getCalTables(), this.readAll.getLCSensors(),
			this.readAll.getMathChannels(), this.readAll.getDACChannels(), this.readAll.getSetpoints(),
			this.readAll.getListeners(), this.readAll.getPrintStringComposite(),
			this.readAll.getPrintFormatter(), this.readAll.getBargraph(),
			this.readAll.isFeaturesSupported(), this.readAll.getFeatures(),
			this.readAll.isMeterFeaturesSupported(), this.readAll.getMeterFeatures(),
			this.readAll.getSensorScanlist());
		try {
		    if (ControllerDiscoveryState.this.isActive) {
			ControllerDiscoveryState.this.controller
				.setCurrent(DeviceController.CtrlrState.NORMAL, "DIS-COMPLETE");
		    }
		} catch (DeviceCtrlrStateException e) {
		    logger.error(ControllerDiscoveryState.this.controller.deviceName, e);
		}
		break;
	    // PENDING counts as a failure alongside FAILED and INTERRUPTED.
	    case FAILED:
	    case INTERRUPTED:
	    case PENDING:
		try {
		    if (ControllerDiscoveryState.this.isActive) {
			ControllerDiscoveryState.this.controller
				.setCurrent(DeviceController.CtrlrState.SEARCHING, "DIS-FAIL");
		    }
		} catch (DeviceCtrlrStateException e) {
		    logger.error(ControllerDiscoveryState.this.controller.deviceName, e);
		}
		break;
	    }
	}
    }

}
