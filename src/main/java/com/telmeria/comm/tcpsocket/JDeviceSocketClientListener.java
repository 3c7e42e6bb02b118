package com.telmeria.comm.tcpsocket;

import java.util.Date;

/**
 * Callbacks run on the watchdog thread, except socketState, which runs on the thread calling
 * setConnect.
 */
public interface JDeviceSocketClientListener
{
  //
  // State Change
  //  -> Here When The Connect State Is Changed
  void socketState(boolean up);
  
  //
  //  -> Here When The Connection Is Actually Established
  void socketConnect(Date d,String localhost, int localport, String remotehost, int remoteport);
  
  //
  // -> Here When The Live Connection Is Broken.
  void socketDisconnect(Date d);
  
  //
  // -> Here Upon Any TCP/IP Specific Error Events.
  void socketError(Date d,JDeviceSocketClient.ConnectError error);  
}
