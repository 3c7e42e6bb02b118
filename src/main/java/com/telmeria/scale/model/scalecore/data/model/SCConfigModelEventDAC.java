package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the DAC (sub)model.
 */
public class SCConfigModelEventDAC extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventDAC(final SCConfigurationModel source) {
		// This event carries no DAC data. Use getSource to reach the model.
		super(TYPE.DAC, source);
	}
}
