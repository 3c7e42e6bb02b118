package com.telmeria.appframework.action;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>This skeleton handles executing a command the a {@link SwingWorker}.</p>
 * <ol>
 * <li>Display a Message</li>
 * <li>Store down data</li>
 * <li>Retrieve data</li>
 * </ol>
 * 
 * <p>The general flow is implemented and the stubs for the real action are provided for implementation.</p>
 * 
 */
public abstract class BackgroundAction<T> extends AbstractAction {

	/**
	 * Logging class, if you use this class to do other background tasks such as updating bits of data from the database
	 * you probably will not want to display a message unless an error occurs. {@linkplain #setMessage(String)} is expected
	 * to actually DO something.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BackgroundAction.class.getName());
	/**
	 * Callback if we are to do anything about the data returned
	 */
	private BackgroundActionCallback callback;
	/**
	 * The listeners to all actions of the background action
	 */
	private HashSet<BackgroundActionStatusListener> listeners;
	
	/**
	 * Init.
	 */
	public BackgroundAction() {
		super();
		// A set, so adding the same listener twice notifies it only once.
		this.listeners = new HashSet<BackgroundActionStatusListener>();
	}
	
	/**
	 * Set callback
	 * @param callback Callback interface
	 */
	public void setCallback(BackgroundActionCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Add a series of listeners
	 * @param list List of listeners
	 */
	public void setBackgroundActionStatusListeners(List<BackgroundActionStatusListener> list) {
		// Null entries are skipped by addBackgroundActionStatusListener; a null list throws.
		for (BackgroundActionStatusListener backgroundActionStatusListener : list) {
			addBackgroundActionStatusListener(backgroundActionStatusListener);
		}
	}
	
	/**
	 * Add 1 {@link BackgroundActionStatusListener}
	 * @param listener
	 */
	public void addBackgroundActionStatusListener(BackgroundActionStatusListener listener) {
		if(listener==null) {
			return;
		}
		
		this.listeners.add(listener);
	}
	
	/**
	 * Remove 1 {@link BackgroundActionStatusListener}
	 * @param listener
	 */
	public void removeBackgroundActionStatusListener(BackgroundActionStatusListener listener) {
		if(listener==null) {
			return;
		}
		
		this.listeners.remove(listener);
	}	
	
	/**
	 * This implementation executes the {@code doPreAction()} and if successful executes the {@code doBackgroundAction()}.<br>
	 * <ul>
	 *  <li>Notify listeners that the background task started</li>
	 *  <li>Call {@link #doPreAction()} and if successful call {@link BackgroundWorker#execute()}</li>
	 *  	<ul>
	 *  	<li>In the background thread we call {@link #doBackgroundAction()} </li>
	 *  	<li>Once the bg thread is done we call the {@link BackgroundActionCallback} depending on what happened</li>
	 *  	<li>Notify listeners that the background task ended</li>
	 *  	</ul>
	 *  <li>If the {@link #doPreAction()} is not successful then we notify listeners that the task ended</li> 
	 * </ul>
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Listeners are told of the start before doPreAction, so every start is paired with
		// exactly one end on either branch.
		fireStarted();
		if(doPreAction()) {
			// A new worker per action, since a SwingWorker can run only once.
			new BackgroundWorker().execute();
		} else {
			fireEnded();
		}
	}
	
	/**
	 * This method will execute before the the {@code doBackgroundAction()}
	 * @return
	 */
	public abstract boolean doPreAction();
	
	/**
	 * This method will execute in a background worker thread.
	 * Exceptions are handed to the callback's {@code backgroundFail}.
	 * @return
	 * @throws Exception
	 */
	public abstract T doBackgroundAction() throws Exception;
	
	/**
	 * A status message for the component is fired in an EDT safe way
	 * @param message
	 */
	protected void setMessage(String message) {
		if(SwingUtilities.isEventDispatchThread()) {
			// Listeners are promised EDT delivery, so calls from the background thread are queued.
			fireStatusMsg(message);
		} else {
			SwingUtilities.invokeLater(new EDTStatusMsg(message));
		}
	}
	
	/**
	 * Notify all listeners that we have started the background task
	 */
	private void fireStarted() {
		// Iterates a copy so a listener may add or remove listeners while being notified.
		BackgroundActionStatusListener[] arrayLst = listeners.toArray(new BackgroundActionStatusListener[]{});
		for (BackgroundActionStatusListener backgroundActionStatusListener : arrayLst) {
			backgroundActionStatusListener.bkgrndStarted();
		}
	}
	
	/**
	 * Notify all listeners of a status message
	 * @param message Message to broadcast
	 */
	private void fireStatusMsg(String message) {
		BackgroundActionStatusListener[] arrayLst = listeners.toArray(new BackgroundActionStatusListener[]{});
		for (BackgroundActionStatusListener backgroundActionStatusListener : arrayLst) {
			backgroundActionStatusListener.updateMessage(message);
		}
	}
	
	/**
	 * Notify all listeners that we have ended the background task
	 */
	private void fireEnded() {
		BackgroundActionStatusListener[] arrayLst = listeners.toArray(new BackgroundActionStatusListener[]{});
		for (BackgroundActionStatusListener backgroundActionStatusListener : arrayLst) {
			backgroundActionStatusListener.bkgrndEnded();
		}
	}	
	
	/**
	 * Default failure implementation
	 * @param message Message to log
	 * @param e Exception to log
	 * @param parent Parent window to center the dialog over
	 */
	protected void failDefault(String message, Exception e, Window parent) {
		logger.warn(message, e);
		// failDefault shows a modal dialog, so it must be called on the EDT.
		setMessage(ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.error"));
		
		JOptionPane.showMessageDialog(parent, message, ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.error"), JOptionPane.ERROR_MESSAGE);		
	}

	/**
	 * {@link SwingWorker} implementation for executing a {@code doBackgroundAction()}. 
	 */
	private class BackgroundWorker extends SwingWorker<T, Object> {
		/**
		 * Store exception from background thread execution
		 */
		private Exception error=null;
		
		/**
		 * Run the {@code doBackgroundAction()} method, save any exceptions in the
		 * field {@code BackgroundWorker#error}
		 * @return
		 * @see javax.swing.SwingWorker#doInBackground()
		 */
		@Override
		protected T doInBackground() {
			try {
				return doBackgroundAction();
			} catch(Exception e) {
				// The exception is kept for done() on the EDT instead of escaping as an
				// ExecutionException from get().
				error = e;
				// A null result is also what a successful action returning null gives; error tells
				// them apart.
				return null;
			}
		}
		
		/**
		 * Signal implicitly the {@code BackgroundActionCallback}:<br>
		 * If an exception occured within the updating process call:<br>
		 * {@code BackgroundActionCallback.backgroundFail(error.getMessage(), error)}<br>
		 * otherwise:<br>
		 * {@code BackgroundActionCallback.backgroundSuccess(get())}
		 * @see BackgroundActionCallback
		 * @see javax.swing.SwingWorker#done()
		 */
		@Override
		protected void done() {
			if(callback==null && error!=null) {
				logger.error(error.getMessage(), error);
			}
			if(callback!=null) {
				if(error!=null) {
					// getMessage may be null for exceptions created without a message.
					callback.backgroundFail(error.getMessage(), error);
				} else {
					try {
						callback.backgroundSuccess(get());
					} catch (InterruptedException e) {
						logger.error(null, e);
					} catch (ExecutionException e) {
						logger.error(null, e);
					}
				}
			}
			
			// Runs whether or not a callback is set or it threw a checked exception, ending the
			// pair begun by fireStarted.
			fireEnded();
		}
	}
	
	/**
	 * Implementation of the update to run on the EDT.
	 */
	private class EDTStatusMsg implements Runnable {
		private final String msg;
		
		/**
		 * Create the event handler
		 * @param msg Status message
		 */
		public EDTStatusMsg(String msg) {
			this.msg = msg;
		}

		/**
		 * Run the event on the EDT.
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			fireStatusMsg(msg);
		}
	};	
}
