package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.StandardModeBF;

/**
 * Event that indicates a change in the standard-mode (sub)model.
 */
public class SCConfigModelEventStandardMode extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventStandardMode(final SCConfigurationModel source) {
		// The event type is STANDARD, not STANDARDMODE, so handlers must register for
		// TYPE.STANDARD.
		super(TYPE.STANDARD, source);
	}

	/**
	 * The standard-mode sub-model.
	 * @return The standard-mode.
	 */
	public StandardModeBF getStandardModeBF() {
		// This reads the standard mode from the model when called, so it reflects the model's
		// current state.
		return source.getStandardMode();
	}
}
