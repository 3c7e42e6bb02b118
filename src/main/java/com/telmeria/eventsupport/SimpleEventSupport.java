package com.telmeria.eventsupport;

import java.util.HashSet;

import javax.swing.SwingUtilities;

public class SimpleEventSupport<T> implements SimpleEventSource<T> {

	/**
	 * A set, so adding a listener twice notifies it once; order of notification is unspecified.
	 */
	private HashSet<SimpleEventListener<T>> listeners;

	/**
	 * Constructor.
	 */
	public SimpleEventSupport() {
		listeners = new HashSet<SimpleEventListener<T>>();
	}

	public void addSimpleEventListener(SimpleEventListener<T> l) {
		// Null listeners are ignored rather than stored.
		if( l == null ) return;
		this.listeners.add(l);
	}

	public void removeSimpleEventListener(SimpleEventListener<T> l) {
		if( l == null ) return;
		this.listeners.remove(l);
	}

	/**
	 * Fires the simple event, notifying all SimpleEventListeners.  This fire is done on the calling thread.
	 * @param t object that will be passed with the event (possible null)
	 */
	public void fireSynchronous(T t) {
		// Iterates the live set, so adding or removing listeners from inside a callback can throw
		// ConcurrentModificationException.
		for(SimpleEventListener<T> l : this.listeners) l.simpleEvent(t);
	}

	/**
	 * Fires the simple event, notifying all SimpleEventListeners.  This fire is done on a new thread.
	 * @param t object that will be passed with the event (possible null)
	 */
	public void fireAsynchronous(T t) {
		// Each call starts its own thread, so the order between separate fires is not guaranteed.
		new Thread(new FireThread(t)).start();
	}

	/**
	 * Fires the simple event, notifying all simple listeners.  If the calling thread is the EDT, gives synchronous behavior;
	 * otherwise gives asynchronous behavior.
	 * @param t object that will be passed with the event (possible null)
	 */
	public void fireEDT(T t) {
		if (SwingUtilities.isEventDispatchThread()) {
			fireSynchronous(t);
		} else {
			// Off the EDT, delivery is queued onto it, so listeners always run on the EDT.
			SwingUtilities.invokeLater(new FireThread(t));
		}
	}

	/**
	 * Runnable that delivers one event through fireSynchronous on whatever thread runs it.
	 */
	private class FireThread implements Runnable {

		private final T t;

		public FireThread(T t) {
			this.t = t;
		}

		public void run() {
			fireSynchronous(t);
		}
	}

}
