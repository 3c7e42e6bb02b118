package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the device (sub)model.
 */
public class SCConfigModelEventDevice extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventDevice(final SCConfigurationModel source) {
		super(TYPE.DEVICE, source);
	}

	/**
	 * The device sub-model.
	 * @return The device.
	 */
	public SCMdlDevice getDevice() {
		// This returns the model's device at call time, so a later change shows through.
		return source.getSCMdlDevice();
	}
}
