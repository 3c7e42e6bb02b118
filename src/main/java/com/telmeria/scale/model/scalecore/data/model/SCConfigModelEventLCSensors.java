package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the load-cell sensors (sub)model.
 */
public class SCConfigModelEventLCSensors extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventLCSensors(final SCConfigurationModel source) {
		// This event carries only its type. Load-cell data is read through getSource.
		super(TYPE.LCSENSORS, source);
	}
}
