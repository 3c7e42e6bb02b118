package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the meter features (sub)model.
 */
public class SCConfigModelEventMeterFeatures extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventMeterFeatures(final SCConfigurationModel source) {
		super(TYPE.METERFEATURES, source);
	}

	/**
	 * Whether the meter features configuration is supported.
	 * @return <code>true</code> if the meter features configuration is supported.
	 */
	public boolean isSupportsMeterFeatures() {
		// Check this before getMeterFeatures, because the section may be unsupported.
		return source.supportsSCMdlMeterFeaturesConfig();
	}

	/**
	 * The meter features sub-model.
	 * @return The sub-model.
	 */
	public SCMdlMeterFeaturesConfig getMeterFeatures() {
		// This reads the model live and is meaningful only when isSupportsMeterFeatures is true.
		return source.getSCMdlMeterFeaturesConfig();
	}
}
