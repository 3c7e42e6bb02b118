/*
 * Read-only view of an exchange request: the payload to send, a pattern, a timeout, whether a
 * reply is expected, and a response filter.
 */
package com.telmeria.comm.synchronous;

import com.telmeria.comm.lang.UByteString;

public interface ExchangePacketIfc {

	public String getPattern();

	public UByteString getSend();

	public long getTimeout();

	public Boolean getExpectResponse();

	public boolean acceptResponse(String response);
}
