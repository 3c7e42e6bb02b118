/*
 * Checked exception declared by CommDriverInterface.transmit; it stores the given transmit data,
 * returned by getTxData, and carries no message.
 */
package com.telmeria.comm;

import com.telmeria.comm.lang.UByteString;

public class TXBlockedException extends Exception {
  
  private final UByteString txData;
  
  public TXBlockedException(UByteString txData) {
    this.txData = txData;
  }
  
  public UByteString getTxData() {
    return this.txData;
  }

}
