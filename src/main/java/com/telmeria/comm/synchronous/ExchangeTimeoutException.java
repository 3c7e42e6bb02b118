/*
 * Checked exception thrown by Exchange calls; ExchangeRunner treats it as a missing reply rather
 * than a fault.
 */
package com.telmeria.comm.synchronous;

@SuppressWarnings("serial")
public class ExchangeTimeoutException extends Exception {

	public ExchangeTimeoutException(){
		super();
	}
	
	public ExchangeTimeoutException(String msg){
		super(msg);
	}
}
