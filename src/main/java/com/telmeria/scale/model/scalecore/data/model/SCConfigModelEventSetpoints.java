package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the setpoints (sub)model.
 */
public class SCConfigModelEventSetpoints extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventSetpoints(final SCConfigurationModel source) {
		// This event carries only its type. Setpoint data is read through getSource.
		super(TYPE.SETPOINTS, source);
	}
}
