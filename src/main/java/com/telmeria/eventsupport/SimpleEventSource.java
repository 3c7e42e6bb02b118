package com.telmeria.eventsupport;

/**
 * Registration point for SimpleEventListener objects of type T.
 */
public interface SimpleEventSource<T> {

	/**
	 * Add a SimpleEventListener to this source.
	 * @param l listener to add
	 */
	public void addSimpleEventListener(SimpleEventListener<T> l);

	/**
	 * Remove a SimpleEventListener from this source.
	 * @param l listener to remove
	 */
	public void removeSimpleEventListener(SimpleEventListener<T> l);

}
