package com.telmeria.scale.model.scalecore.data.model;

/**
 * Interface for handlers that handle raised
 * {@link SCConfigurationModel} events.
 */
public interface SCConfigModelEventHandler {

	/**
	 * The event types that this event handler wants to handle.
	 * @return The event types.
	 */
	AbstractSCConfigModelEvent.TYPE[] getTypes();

	/**
	 * Handle the given event.
	 * @param evt The received event.
	 */
	void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt);
}
