package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the sensors (sub)model.
 */
public class SCConfigModelEventSensors extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventSensors(final SCConfigurationModel source) {
		// This event carries only its type. Sensor data is read through getSource.
		super(TYPE.SENSORS, source);
	}
}
