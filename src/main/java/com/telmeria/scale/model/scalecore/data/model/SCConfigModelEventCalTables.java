package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the calibration-tables (sub)model.
 */
public class SCConfigModelEventCalTables extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventCalTables(final SCConfigurationModel source) {
		// This event carries only its type. Handlers read the calibration data from getSource.
		super(TYPE.CALIBRATION, source);
	}
}
