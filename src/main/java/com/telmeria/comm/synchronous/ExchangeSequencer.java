/*
 * Runs a sequence inline on the caller's thread, with a flush on every exchange. Any exception
 * stops the run and propagates without handleError being called.
 */
package com.telmeria.comm.synchronous;

public class ExchangeSequencer {
	public static void runSequence(Exchanger synchcomm, ExchangeSequence co) throws Exception {
		while (co.hasNext()) {
			String result = synchcomm.Exchange(co.next());
			co.handleResult(result);
		}
	}
}
