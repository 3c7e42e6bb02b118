package com.telmeria.xml;

/**
 * XMLException reports problems encountered while reading, parsing or writing XML.
 */
public class XMLException extends Exception {

	/**
	 * No message or cause is given, so getMessage() returns null.
	 */
	public XMLException(){
		super();
	}

	/**
	 * Constructs an instance of <code>XMLException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public XMLException( String msg) {
		super(msg);
	}
	
	/**
	 * When only a cause is given, the message is taken from the cause's toString().
	 */
	public XMLException( Throwable cause ){
		super(cause);
	}


	/**
	 * Constructs an instance of <code>XMLException</code> with the specified detail message and cause.
	 * @param msg the detail message.
	 * @param cause the cause.
	 */
	public XMLException( String msg, Throwable cause ){
		super( msg, cause );
	}
	
}
