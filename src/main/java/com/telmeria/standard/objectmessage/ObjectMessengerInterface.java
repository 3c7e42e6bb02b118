package com.telmeria.standard.objectmessage;

/**
 * Simple class used to send <b>simple messages onto other methods</b> companion 
 * <code>OMI</code> would be an Object that implements the ObjectMessageInterface
 * 
 * @see ObjectMessageInterface for information on how to implement the other half
 * of this 
 * 
 * @see ObjectMessenger for information on how to use the simple class
 * 
 */
public interface ObjectMessengerInterface {	
	/**
	 * Add the Object Message Interface so that it may receive Messages from this Object Messenger 
	 * @param omi The Object Message Interface to add to the Object Messenger
	 */
	void addObjectMessageInterface(ObjectMessageInterface omi);
	
	/**
	 * Delete or remove an Object Message Interface from this Object Messenger
	 * @param omi The Object Message Interface to delete from this Object Messenger
	 */
	void deleteObjectMessageInterface(ObjectMessageInterface omi);
}
