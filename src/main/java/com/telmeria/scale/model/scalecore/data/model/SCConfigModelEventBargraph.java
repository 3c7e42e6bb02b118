package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the bargraph (sub)model.
 */
public class SCConfigModelEventBargraph extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventBargraph(final SCConfigurationModel source) {
		super(TYPE.BARGRAPH, source);
	}

	/**
	 * The bargraph sub-model.
	 * @return The bargraph.
	 */
	public SCMdlBargraphConfig getBargraph() {
		// This reads the current bargraph config from the source model. The value is not captured
		// when the event is raised.
		return source.getSCMdlBargraphConfig();
	}
}
