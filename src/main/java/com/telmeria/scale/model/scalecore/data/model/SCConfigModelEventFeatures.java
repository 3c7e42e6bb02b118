package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the features (sub)model.
 */
public class SCConfigModelEventFeatures extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventFeatures(final SCConfigurationModel source) {
		super(TYPE.FEATURES, source);
	}

	/**
	 * Whether the features configuration is supported.
	 * @return <code>true</code> if the features configuration is supported.
	 */
	public boolean isSupportsFeatures() {
		// Check this before getFeatures, because the model may not support a features section.
		return source.supportsSCMdlFeaturesConfig();
	}

	/**
	 * The features sub-model.
	 * @return The sub-model.
	 */
	public SCMdlFeaturesConfig getFeatures() {
		// This reads the model live and is meaningful only when isSupportsFeatures is true.
		return source.getSCMdlFeaturesConfig();
	}
}
