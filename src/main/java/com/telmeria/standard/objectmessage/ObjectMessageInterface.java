package com.telmeria.standard.objectmessage;

/**
 * Simple interface that is used by the ObjectMessengerInterface.
 */
public interface ObjectMessageInterface {
	/**
	 * Fire the message
	 * @param message the message to send
	 */
	void ObjectMessage(int message);
}
