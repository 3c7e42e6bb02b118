package com.telmeria.appframework;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.swing.SwingUtilities;

/**
 * This bean provides an easy way to fire property change events. Listeners registered with
 * this bean are guaranteed to receive the event on the Swing Event Dispatch Thread (EDT).
 * 
 * The subclass must call the correct update method to fire the event. This is so the caller
 * can specify the property name.
 */
public class AbstractPropertyChangeBean implements Serializable {
	/**
	 * The event support
	 */
	protected PropertyChangeSupport propertySupport = new PropertyChangeSupport(this);
	
	/**
	 * Fire a propert change event on the EDT
	 * @param property Property name
	 * @param oldvalue Old Value
	 * @param newvalue New Value
	 */
	protected void EDTPropertyChange(String property, Object oldvalue, Object newvalue) {
		// On the EDT the event fires at once, so listeners see it before this method returns; from
		// any other thread it is queued and fires later.
		if(SwingUtilities.isEventDispatchThread()) {
			propertySupport.firePropertyChange(property, oldvalue, newvalue);
		} else {
			// Old and new values are captured now, so a queued event reports the values as they
			// were at the call, not when it runs.
			SwingUtilities.invokeLater(new EDTUpdate(property, oldvalue, newvalue));
		}
	}
	
	/**
	 * Fire a propert change event on the EDT
	 * @param property Property name
	 * @param oldvalue Old Value
	 * @param newvalue New Value
	 */	
	protected void EDTPropertyChange(String property, String oldvalue, String newvalue) {
		// A separate String overload keeps the String form of firePropertyChange;
		// PropertyChangeSupport skips the event when old and new values are equal and non-null.
		if(SwingUtilities.isEventDispatchThread()) {
			propertySupport.firePropertyChange(property, oldvalue, newvalue);
		} else {
			SwingUtilities.invokeLater(new EDTUpdateString(property, oldvalue, newvalue));
		}		
	}
	
	/**
	 * Fire a propert change event on the EDT
	 * @param property Property name
	 * @param oldvalue Old Value
	 * @param newvalue New Value
	 */
	protected void EDTPropertyChange(String property, int oldvalue, int newvalue) {
		// For ints, PropertyChangeSupport boxes the values and fires nothing when old equals new,
		// e.g. 5 to 5.
		if(SwingUtilities.isEventDispatchThread()) {
			propertySupport.firePropertyChange(property, oldvalue, newvalue);
		} else {
			SwingUtilities.invokeLater(new EDTUpdateInt(property, oldvalue, newvalue));
		}
	}
	
	/**
	 * Add a listener to receive property change events from this object.
	 * @param listener Listener to receive property change events from this object
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertySupport.addPropertyChangeListener(listener);
	}

	/**
	 * Remove a property change listener.
	 * @param listener Listener to remove
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertySupport.removePropertyChangeListener(listener);
	}
	
	/**
	 * Implementation of the update to run on the EDT in a Object.
	 */
	protected class EDTUpdate implements Runnable {
		/**
		 * Holds the values from the calling thread until the EDT runs this update.
		 */
		private String property;
		Object oldvalue;
		Object newvalue;
		
		/**
		 * Create the event handler
		 * @param property Property name
		 * @param oldvalue Old value
		 * @param newvalue New value
		 */
		public EDTUpdate(String property, Object oldvalue, Object newvalue) {
			this.property = property;
			this.oldvalue = oldvalue;
			this.newvalue = newvalue;
		}

		/**
		 * Run the event on the EDT.
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			propertySupport.firePropertyChange(property, oldvalue, newvalue);			
		}
	};	

	/**
	 * Implementation of the update to run on the EDT in a string.
	 */
	protected class EDTUpdateString implements Runnable {
		private String property;
		private String oldvalue;
		private String newvalue;
		
		/**
		 * Create the event handler
		 * @param property Property name
		 * @param oldvalue Old value
		 * @param newvalue New value
		 */
		public EDTUpdateString(String property, String oldvalue, String newvalue) {
			this.property = property;
			this.oldvalue = oldvalue;
			this.newvalue = newvalue;
		}

		/**
		 * Run the event on the EDT.
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// Runs on the EDT, so listeners may touch Swing components directly.
			propertySupport.firePropertyChange(property, oldvalue, newvalue);			
		}
	};	
	
	/**
	 * Implementation of the update to run on the EDT in an int.
	 */
	protected class EDTUpdateInt implements Runnable {
		private String property;
		int oldvalue;
		int newvalue;
		
		/**
		 * Create the event handler
		 * @param property Property name
		 * @param oldvalue Old value
		 * @param newvalue New value
		 */
		public EDTUpdateInt(String property, int oldvalue, int newvalue) {
			this.property = property;
			this.oldvalue = oldvalue;
			this.newvalue = newvalue;
		}

		/**
		 * Run the event on the EDT.
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// Equal ints, e.g. 3 and 3, produce no event here either.
			propertySupport.firePropertyChange(property, oldvalue, newvalue);
		}
	};	

}
