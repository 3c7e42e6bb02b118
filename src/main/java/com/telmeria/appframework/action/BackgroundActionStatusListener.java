package com.telmeria.appframework.action;

/**
 * Provide hooks for colling actions around the {@link BackgroundAction}<br>
 * If you are using {@link BackgroundAction} you should implement this interface to get broadcast timing
 * information so you do not have to do timing on your own. All messages are guaranteed to be sent on the
 * EDT.
 * 
 * Used to control a status bar
 */
public interface BackgroundActionStatusListener {
	/**
	 * Update the background started status for the component
	 */
	void bkgrndStarted();
	/**
	 * Update the status message for the component
	 * @param message Status message
	 */
	void updateMessage(String message);
	/**
	 * Update the background ended status for the component
	 */	
	void bkgrndEnded();	
}
