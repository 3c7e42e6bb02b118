/*
 * Background poller contract: supply an exchange each round, then receive either its reply or a
 * no-response notice.
 */
package com.telmeria.comm.synchronous;

public interface ExchangePoller {
	public BaseExchange getBaseExchange();
	public void handleResponse(BaseExchange e, String s);
	public void handleNoResponse(BaseExchange e);
}
