package com.telmeria.eventsupport;

/**
 * Callback for events from a SimpleEventSource.
 */
public interface SimpleEventListener<T> {

	/**
	 * Gets info about simple event that occurred.
	 * @param t simple event object (possibly contains something)
	 */
	public void simpleEvent(T t);
}
