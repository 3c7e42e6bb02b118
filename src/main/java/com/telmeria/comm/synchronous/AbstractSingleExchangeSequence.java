/*
 * Wraps one exchange as a sequence of length one. next returns that exchange while the status is
 * PENDING, and the first reported outcome (result, interruption or error) moves the status off
 * PENDING so hasNext turns false. Subclasses only supply processResult, which receives the reply
 * text after the status is already COMPLETE.
 */
package com.telmeria.comm.synchronous;

import java.util.NoSuchElementException;

/**
 * 
 *         Implements basic single Exchange in the Exchange Sequence
 * 
 */
public abstract class AbstractSingleExchangeSequence implements
		ExchangeSequence {

	private BaseExchange exchange;
	private ExStatus status;

	public AbstractSingleExchangeSequence(BaseExchange exchange) {
		this.exchange = exchange;
		this.status = ExStatus.PENDING;
	}

	public boolean hasNext() {
		return status == ExStatus.PENDING;
	}

	public BaseExchange next() throws NoSuchElementException {
		if (status != ExStatus.PENDING)
			throw new NoSuchElementException();
		return exchange;
	}

	public void handleResult(String result) {
		this.status = ExStatus.COMPLETE;
		this.processResult(result);
	}

	protected abstract void processResult(String result);

	public void handleInterrupted() {
		this.status = ExStatus.INTERRUPTED;
	}

	public void handleError(Exception exception) {
		this.status = ExStatus.FAILED;
	}

	public ExStatus getStatus() {
		return this.status;
	}

}
