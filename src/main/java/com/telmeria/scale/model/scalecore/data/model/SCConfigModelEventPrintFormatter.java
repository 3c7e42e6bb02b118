package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the print-formatter (sub)model.
 */
public class SCConfigModelEventPrintFormatter extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventPrintFormatter(final SCConfigurationModel source) {
		// This event carries only its type. Formatter data is read through getSource.
		super(TYPE.PRINTFORMATTER, source);
	}
}
