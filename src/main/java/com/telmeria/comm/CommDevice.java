package com.telmeria.comm;

/**
 * Interface for Devices that have a Comm Driver Interface.
 */
public interface CommDevice {

  /**
   * This method should only be used by CommDeviceChanger.  To change out this
   * Comm Device's CDI, use CommDeviceChanger.
   * 
   * @param cdi The new CommDriverInterface.
   * @throws Exception If the cdi's new driver cannot be registered as a 
   * listener on this device.
   */
  void setCommDriverInterface(CommDriverInterface cdi) throws Exception;
  
  /**
   * This method should only be used by CommDeviceChanger.  To change out this
   * Comm Device's CDI, use CommDeviceChanger.
   * 
   * @return The CommDriverInterface that is currently associated with this 
   *         Comm Device.
   */
  CommDriverInterface getCommDriverInterface();
  
  /**
   * Implement this method to have the device unregister its listener 
   * from the associated CommDriverInterface.  Then set the CDI to null.
   */
  void clearCommDriverInterface();
  
}
