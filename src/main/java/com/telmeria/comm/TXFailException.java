/*
 * Checked exception declared by CommDriverInterface.transmit; it keeps the transmit data and a
 * cause, and a non-null cause's toString becomes its message.
 */
package com.telmeria.comm;

import com.telmeria.comm.lang.UByteString;

public class TXFailException extends Exception {
  
  private final UByteString txData;
  
  public TXFailException(UByteString txData, Throwable cause) {
    super(cause);
    this.txData = txData;
  }
  
  public UByteString getTxData() {
    return this.txData;
  }

}
