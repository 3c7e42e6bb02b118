package com.telmeria.standard.objectmessage;

import java.util.Vector;

/**
 * This provides an implementation of the ObjectMessengerInterface 
 * interface that allows for "firing messages" away as interesting events
 * occur within your code.
 * 
 * @see ObjectMessengerInterface
 * @see ObjectMessageInterface
 *
 */
public class ObjectMessenger implements ObjectMessengerInterface {
	/**
	 * Notification happens only while this flag is set; subclasses raise it through setChanged.
	 */
	private boolean changed;
	private Vector<ObjectMessageInterface> obs;

	/**
	 * Creates an Object Messenger that has no Object Messenger Interfaces registered..
	 */
	public ObjectMessenger() {
		changed=false;
		obs = new Vector<ObjectMessageInterface>();	
	}

	/*
	 * (non-Javadoc)
	 * @see com.telmeria.standard.objectmessage.ObjectMessengerInterface#addObjectMessageInterface(com.telmeria.standard.objectmessage.ObjectMessageInterface)
	 */
	public synchronized void addObjectMessageInterface(ObjectMessageInterface omi) {
		if (omi == null) throw new NullPointerException();
		// A listener already registered is not added twice, so each fire reaches it once.
		if(!obs.contains(omi)) obs.addElement(omi);
	}

	/*
	 * (non-Javadoc)
	 * @see com.telmeria.standard.objectmessage.ObjectMessengerInterface#deleteObjectMessageInterface(com.telmeria.standard.objectmessage.ObjectMessageInterface)
	 */
	public synchronized void deleteObjectMessageInterface(ObjectMessageInterface omi) {
		obs.removeElement(omi);
	}

	/**
	 * If <code>this</code> object has changed, as indicated by the <code>setChanged</code> method, 
	 * then notify all of its registered interfaces and then call the <code>clearChanged</code> method to indicate that this object has no longer changed.
	 *
	 * @param message an integer message to be fired to all registered ObjectMessageInterface(s).
	 */
	public void fireObjectMessage(int message) {
		ObjectMessageInterface[] arrLocal;

		// The listener array is copied and the flag cleared under the lock, so a concurrent fire
		// for the same change sends nothing.
		synchronized (this) {
			if (!changed) return;
			arrLocal = obs.toArray(new ObjectMessageInterface[obs.size()]);
			clearChanged();
		}

		// Listeners are called outside the lock, newest registration first, so a listener may add
		// or remove listeners without deadlock; such changes take effect from the next fire.
		for (int i = arrLocal.length-1; i>=0; i--) arrLocal[i].ObjectMessage(message);
	}

	/**
	 * Indicates that this object has changed.
	 */
	protected synchronized void setChanged() {
		changed = true;
	}

	/**
	 * Indicates that <code>this</code> object has no longer changed, or that it has already notified all of its registered interfaces of its most recent change. 
	 * This method is called automatically by the <code>fireObjectMessage</code> method.
	 *
	 */
	protected synchronized void clearChanged() {
		changed = false;
	}
}
