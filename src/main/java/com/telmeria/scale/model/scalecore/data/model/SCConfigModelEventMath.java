package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the math (sub)model.
 */
public class SCConfigModelEventMath extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventMath(final SCConfigurationModel source) {
		// This event carries only its type. Math data is read through getSource.
		super(TYPE.MATH, source);
	}
}
