/*
 * Supplies a sequence to run and is handed the same sequence back once it has finished.
 */
package com.telmeria.comm.synchronous;

public interface ExchangeSequenceHandler {
	public ExchangeSequence getExchangeSequence();
	public void handleExchangeSequence(ExchangeSequence e);
}
