/*
 * Holds an immutable request for one exchange: the text to send, a pattern string, a timeout and
 * whether a reply is expected, all exposed through ExchangePacketIfc.
 */
package com.telmeria.comm.synchronous;

import com.telmeria.comm.lang.UByteString;

public class BaseExchange implements ExchangePacketIfc {

	private final String send;
	private final String pattern;
	private final long timeout;
	private final Boolean expectResponse;

	public BaseExchange(String send, String pattern, long timeout,
			Boolean expectResponse) {
		this.send = send;
		this.pattern = pattern;
		this.timeout = timeout;
		this.expectResponse = expectResponse;
	}

	public BaseExchange(String send, String pattern, long timeout) {
		this.send = send;
		this.pattern = pattern;
		this.timeout = timeout;
		// The three-argument form defaults to expecting a response.
		this.expectResponse = true;
	}

	public String getPattern() {
		return this.pattern;
	}

	public UByteString getSend() {
		// A new UByteString is built from the stored text on every call.
		return new UByteString(this.send);
	}

	public long getTimeout() {
		return this.timeout;
	}

	public Boolean getExpectResponse() {
		return this.expectResponse;
	}
	
	/**
	 * Accepts any response text.
	 */
	public boolean acceptResponse(String response){
		return true;
	}
}
