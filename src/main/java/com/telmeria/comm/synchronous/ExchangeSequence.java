/*
 * Iterator-like contract for a run of exchanges: callers take each BaseExchange from next while
 * hasNext holds, and report each outcome through one of the handle methods.
 */
package com.telmeria.comm.synchronous;

import java.util.NoSuchElementException;

public interface ExchangeSequence {
	/**
	 * A sequence stays PENDING until an outcome is reported.
	 */
	public enum ExStatus {
		PENDING, COMPLETE, FAILED, INTERRUPTED
	}

	public boolean hasNext();

	public BaseExchange next() throws NoSuchElementException;

	public void handleResult(String result);

	public void handleInterrupted();

	public void handleError(Exception e);
}
