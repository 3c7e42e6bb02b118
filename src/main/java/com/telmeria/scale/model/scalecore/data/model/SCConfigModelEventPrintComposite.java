package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the print-composite (sub)model.
 */
public class SCConfigModelEventPrintComposite extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventPrintComposite(final SCConfigurationModel source) {
		// This event carries only its type. Print-composite data is read through getSource.
		super(TYPE.PRINTCOMPOSITE, source);
	}
}
