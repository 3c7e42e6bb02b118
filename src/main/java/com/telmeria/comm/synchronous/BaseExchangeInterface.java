/*
 * Declares no members, so it serves only as a type.
 */
package com.telmeria.comm.synchronous;

public interface BaseExchangeInterface {
}
