/*
 * Declares callbacks for unexpected matches and communication failure, taking a string and a
 * BaseExchange.
 */
package com.telmeria.comm.synchronous;

public interface SynchCommListener {

	public void Unexpected(String match);
	public void CommFail(BaseExchange packet);
}
