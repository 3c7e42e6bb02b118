/*
 * Contract for a device link that is switched on or off, reset, sent text, and feeds received
 * bytes to listeners.
 */
package com.telmeria.comm.tcpsocket;

import java.io.IOException;

public interface JDeviceLink
{
  boolean isConnect();

  void setConnect(boolean b);

  void reset();

  void transmit(String s) throws IOException;

  void addDeviceRXListener(JDeviceRXListener cdl);

  void removeDeviceRXListener(JDeviceRXListener cdl);
}
