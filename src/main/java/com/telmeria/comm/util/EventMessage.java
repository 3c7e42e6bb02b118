package com.telmeria.comm.util;

/**
 * Base for typed event messages; the type is fixed at construction and subclasses define its
 * values.
 */
public abstract class EventMessage {

	private int msgtype;
	private String msgtext;

	/**
	 * Special message type.
	 */
	public static final int MESSAGETYPE_UNDEFINED = -1;

	/**
	 * Constructor
	 *
	 * @param msgtype message type (extended classes will define values for this)
	 */
	public EventMessage(int msgtype) {
		this.msgtype = msgtype;
		// Text defaults to empty, so getMessageText never returns null for this constructor.
		this.msgtext = "";
	}

	/**
	 * Constructor.</p>
	 * Sets msgtype to MESSAGETYPE_UNDEFINED.
	 *
	 * @param msgtext message text
	 */
	public EventMessage(String msgtext) {
		this.msgtype = MESSAGETYPE_UNDEFINED;
		// A null msgtext throws here, since the String copy constructor needs a value.
		this.msgtext = new String(msgtext);
	}

	/**
	 * Constructor
	 *
	 * @param msgtype message type (extended classes will define values for this)
	 * @param msgtext message text
	 */
	public EventMessage(int msgtype, String msgtext) {
		this.msgtype = msgtype;
		this.msgtext = new String(msgtext);
	}

	/**
	 * Accessor
	 *
	 * @return message type
	 */
	public int getMessageType() {
		return this.msgtype;
	}

	/**
	 * Accessor
	 *
	 * @return message text
	 */
	public String getMessageText() {
		return this.msgtext;
	}

}
