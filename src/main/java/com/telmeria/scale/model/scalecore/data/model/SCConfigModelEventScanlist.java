package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the scanlist (sub)model.
 */
public class SCConfigModelEventScanlist extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventScanlist(final SCConfigurationModel source) {
		// This event carries only its type. Scanlist data is read through getSource.
		super(TYPE.SCANLIST, source);
	}
}
