package com.telmeria.scale.model.scalecore.data.model;

/**
 * Superclass for the model events for
 * {@link com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel}.
 */
public abstract class AbstractSCConfigModelEvent {

	/** The concrete event type. */
	private final TYPE type;
	/** The object that raises the event. */
	protected final SCConfigurationModel source;

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            The concrete type.
	 * @param source
	 *            The object that raises the events.
	 */
	public AbstractSCConfigModelEvent(final TYPE type,
			final SCConfigurationModel source) {
		// The type is fixed by each subclass constructor, so handlers can dispatch on getType
		// without instanceof.
		this.type = type;
		// Subclass getters read the model live through source, so they return its state at call
		// time, not at event creation.
		this.source = source;
	}

	/**
	 * The event type.
	 * 
	 * @return The type.
	 */
	public TYPE getType() {
		return type;
	}

	/**
	 * The event source.
	 * 
	 * @return The source.
	 */
	public SCConfigurationModel getSource() {
		return source;
	}

	/**
	 * The enumerated concrete type of this event.
	 */
	public enum TYPE {
		/** The device section. */
		DEVICE,
		/** The product section. */
		PRODUCT,
		/** The standard section. */
		STANDARD,
		/** The sensors section. */
		SENSORS,
		/** The load-cell sensors section. */
		LCSENSORS,
		/** The calibration tables section. */
		CALIBRATION,
		/** The math section. */
		MATH,
		/** The dac section. */
		DAC,
		/** The bargraph section. */
		BARGRAPH,
		/** The setpoints section. */
		SETPOINTS,
		/** The listeners section. */
		LISTENERS,
		/** The print composite section. */
		PRINTCOMPOSITE,
		/** The print formatter section. */
		PRINTFORMATTER,
		/** The rf-device section. */
		RFDEVICE,
		/** The ethernet section. */
		ETHERNET,
		/** The features section. */
		FEATURES,
		/** The meter features section. */
		METERFEATURES,
		/** The scanlist section. */
		SCANLIST
	}
}
