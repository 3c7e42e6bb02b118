/*
 * Controller state that writes a device profile to the connected device and then reads the whole
 * configuration back. stateRun queues the inner writer with the packet multiplexer, and the writer
 * first hands out the profile's write sequence. When that completes, the writer swaps in a
 * read-all sequence and queues itself again. A completed read fills the device model's
 * configuration and moves the controller to NORMAL, while any other outcome of either stage moves
 * it to SEARCHING. A comm driver leaving NORMAL moves it to DORMANT.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.comm.CommDriverState;
import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadAll;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ControllerConfiguringState extends AbstractControllerState {

    private static final Logger logger = LoggerFactory.getLogger(ControllerConfiguringState.class.getName());

    /**
     * Records which of the two sequences the callback is reporting on.
     */
    private enum CfgStage {

	WRITE, READ
    }

    private class DeviceConfigWriter implements Sequencer {

	private AbstractCommandSequence sequence;
	private CSReadAll readAll;
	private CfgStage stage;

	/**
	 * Both sequences target the device ID currently held in the configuration model, and the
	 * read-all is built here too, so it reads the same device the profile was written to.
	 */
	public void runConfiguration(DeviceProfile deviceProf) {
	    logger.info("{} runConfiguration {}", controller.deviceName, deviceProf.getProfileDescription());
	    this.stage = CfgStage.WRITE;
	    this.sequence = deviceProf.getProfileWriter(
		    ControllerConfiguringState.this.controller.getAppDeviceID(),
		    ControllerConfiguringState.this.controller.getDeviceModel().getSCConfigurationModel()
			    .getSCMdlDevice().getDeviceID());
	    this.readAll = new CSReadAll(ControllerConfiguringState.this.controller.getAppDeviceID(),
		    ControllerConfiguringState.this.controller.getDeviceModel().getSCConfigurationModel()
			    .getSCMdlDevice().getDeviceID());
	    try {
		ControllerConfiguringState.this.controller.pktMux.queueSequence(this);
	    } catch (Exception e) {
		logger.error(ControllerConfiguringState.this.controller.deviceName, e);
	    }
	}

	@Override
	public AbstractCommandSequence getAbstractCommandSequence() {
	    return sequence;
	}

	@Override
	public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
	    switch (stage) {
	    case WRITE:
		switch (acs.getACSStatus()) {
		case COMPLETE:
		    // Switching sequence before requeueing makes the multiplexer pick up the read sequence
		    // through getAbstractCommandSequence.
		    this.sequence = readAll;
		    stage = CfgStage.READ;
		    try {
			ControllerConfiguringState.this.controller.pktMux.queueSequence(this);
		    } catch (Exception e) {
			logger.error(ControllerConfiguringState.this.controller.deviceName, e);
		    }
		    break;
		// PENDING is handled as a failure: any status other than COMPLETE sends the controller
		// back to SEARCHING.
		case FAILED:
		case INTERRUPTED:
		case PENDING:
		    try {
			// The isActive check prevents a finished sequence from changing state after this
			// state has been left.
			if (ControllerConfiguringState.this.isActive) {
			    ControllerConfiguringState.this.controller
				    .setCurrent(DeviceController.CtrlrState.SEARCHING, "CFG-WriteFail");
			}
		    } catch (DeviceCtrlrStateException e) {
			logger.error(ControllerConfiguringState.this.controller.deviceName, e);
		    }
		    break;
		}
		break;
	    case READ:
		switch (acs.getACSStatus()) {
		case COMPLETE:
		    // Everything read back goes to setAll, so the model is filled from what the device
		    // reports after the write rather than from the profile.
		    ControllerConfiguringState.this.controller.getDeviceModel().getSCConfigurationModel().setAll(
			    this.readAll.getDevice(), this.readAll.getProduct(),
			    this.readAll.getStandardModeBF(), this.readAll.getSensorList(),
			    this.readAll.getCalTables(), this.readAll.getLCSensors(),
			    this.readAll.getMathChannels(), this.readAll.getDACChannels(),
			    this.readAll.getSetpoints(), this.readAll.getListeners(),
			    this.readAll.getPrintStringComposite(), this.readAll.getPrintFormatter(),
			    this.readAll.getBargraph(), this.readAll.isFeaturesSupported(),
			    this.readAll.getFeatures(), this.readAll.isMeterFeaturesSupported(),
			    this.readAll.getMeterFeatures(), this.readAll.getSensorScanlist());

		    try {
			if (ControllerConfiguringState.this.isActive) {
			    ControllerConfiguringState.this.controller
				    .setCurrent(DeviceController.CtrlrState.NORMAL, "CFG-ReadDone");
			}
		    } catch (DeviceCtrlrStateException e) {
			logger.error(ControllerConfiguringState.this.controller.deviceName, e);
		    }
		    break;
		case FAILED:
		case INTERRUPTED:
		case PENDING:
		    try {
			if (ControllerConfiguringState.this.isActive) {
			    ControllerConfiguringState.this.controller
				    .setCurrent(DeviceController.CtrlrState.SEARCHING, "CFG-ReadFail");
			}

		    } catch (DeviceCtrlrStateException e) {
			logger.error(ControllerConfiguringState.this.controller.deviceName, e);
		    }
		    break;
		}
		break;
	    }
	}
    }

    private DeviceConfigWriter configWriter;

    private DeviceProfile deviceProfile;

    public ControllerConfiguringState(DeviceController c) {
	super(c);
	configWriter = new DeviceConfigWriter();
	deviceProfile = null;
    }

    @Override
    public void stateKill() {
	// Only the flag changes; a sequence already queued keeps running, and the isActive checks then
	// ignore its callback.
	isActive = false;
    }

    @Override
    public void stateInit() {
	isActive = true;
    }

    @Override
    public void stateRun() {
	// setDeviceProfile must supply a profile before this runs, because runConfiguration
	// dereferences it on its first line.
	configWriter.runConfiguration(deviceProfile);

    }

    /**
     * Comm failures are not acted on here; loss of the link arrives through handleCDIStateChange.
     */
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
		    controller.setCurrent(DeviceController.CtrlrState.DORMANT, "CFG-handleCDI");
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
	// Write and read requests are refused while configuring is in progress.
	throw new DeviceCtrlrStateException();

    }

    @Override
    public void handleReadDevice() throws DeviceCtrlrStateException {
	throw new DeviceCtrlrStateException();

    }

    void setDeviceProfile(DeviceProfile devProf) {
	// Stores the profile used by the next stateRun.
	deviceProfile = devProf;
    }
}
