/*
 * Thin front over SynchComm for a given driver. The one-argument Exchange always asks for a flush,
 * while the two-argument form passes on the caller's flag, which ExchangeRunner takes from its
 * flushprepost setting.
 */
package com.telmeria.comm.synchronous;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;

public class Exchanger extends SynchComm {


	public Exchanger(CommDriverInterface cdi) {
		super(cdi);
	}
	
	public String Exchange(BaseExchange packet) throws TXBlockedException, TXFailException, ExchangeTimeoutException{
		return super.Exchange(packet, true);
	}
	
	public String Exchange(BaseExchange packet, boolean flush) throws TXBlockedException, TXFailException, ExchangeTimeoutException{
		return super.Exchange(packet, flush);
	}
}
