package com.telmeria.comm.tcpsocket;

import com.telmeria.comm.lang.UByteString;

/**
 * Used To Bind The Incoming Data Handler
 *
 */
public interface JDeviceRXListener
{
  /**
   * Receive RX data from the DeviceLink
   * 
   * @param ubstr the received bytes
   */
  public void rxData(UByteString ubstr); 
}
