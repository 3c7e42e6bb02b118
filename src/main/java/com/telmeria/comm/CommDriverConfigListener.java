package com.telmeria.comm;

/**
 * Listener for changes in Comm Driver Configuration.
 */
public interface CommDriverConfigListener {

  /**
   * Notification of changes in Comm Driver Configuration.
   *
   * @param comm_driver_interface The Comm Driver that just had
   * its configuration changed.
   *
   * @param configuration The new configuration of the Comm Driver.
   */
  public void CommConfigChange(CommDriverInterface comm_driver_interface,
                               CommConfigInterface configuration);
}
