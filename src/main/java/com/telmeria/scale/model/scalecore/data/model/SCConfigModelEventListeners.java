package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the listeners (sub)model.
 */
public class SCConfigModelEventListeners extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventListeners(final SCConfigurationModel source) {
		// This event carries only its type. Listener data is read through getSource.
		super(TYPE.LISTENERS, source);
	}
}
