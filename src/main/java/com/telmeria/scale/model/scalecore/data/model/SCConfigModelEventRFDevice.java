package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the RF-device (sub)model.
 */
public class SCConfigModelEventRFDevice extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventRFDevice(final SCConfigurationModel source) {
		super(TYPE.RFDEVICE, source);
	}

	/**
	 * Whether the RF-device configuration is supported.
	 * @return <code>true</code> if the RF-device configuration is supported.
	 */
	public boolean isSupportsRFDevice() {
		// Check this before getRfDevice, because the RF-device section may be unsupported.
		return source.supportsSCMdlRFDevice();
	}

	/**
	 * The RF-device sub-model.
	 * @return The sub-model.
	 */
	public SCMdlRFDevice getRfDevice() {
		// This reads the model live and is meaningful only when isSupportsRFDevice is true.
		return source.getSCMdlRFDevice();
	}
}
