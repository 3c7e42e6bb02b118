package com.telmeria.comm;

/**
 * This class provides a static method for changing the Comm Driver of a
 * Comm Device.  The device must implement the CommDevice interface to be
 * eligable for having its Comm Driver changed. 
 *
 * The idea here is to centralize the responsibility of changing the comm driver
 * of an object to a single class and method.  The method can use the old
 * comm driver to disconnect from the old driver, and then proceed with
 * the new driver specified by the configuration.
 */
public class CommDeviceChanger {

  /**
   * Change the Comm Driver associated with this object.
   * <BR/><BR/>
   * If the device is attached to a comm driver, then removes itself as a 
   * listener from the driver, recycles the driver, and reconnects using the 
   * new configuration.
   * <BR/><BR/>
   * If the device is not currently attached to a comm driver, then a new
   * driver will be created using the supplied configuration and suppied
   * to the device.
   * <BR/><BR/>
   * If the device itself needs to register itself as a listener on the 
   * comm driver, that should be done by implementing the setCommDriverInterface
   * method of the CommDevice interface.
   * <BR/><BR/>
   * If the device has cached Comm Driver information, that needs to be updated
   * as well, this should be done by implementing the various model listener
   * interfaces (such as CommDriverConfigListener) in the subject class.
   * 
   * @param device The CommDevice to change the Comm CommDriverInterface for.
   * @param cci The new Comm CommDriverInterface Configuration.
   * @param open True if the new Comm Driver should be opened, else false.
   * @throws Exception If there was a problem creating a new interface 
   * using the specified configuration.
   */
  public static void Change(CommDevice device, CommConfigInterface cci, 
                            boolean open)
      throws Exception {
    // Get the old comm driver.
    CommDriverInterface old_driver = device.getCommDriverInterface();
    
    // Detach the old driver from the device.
    device.clearCommDriverInterface();
    
    // Close and recycle the old driver.
    if(old_driver!=null) {
      // Recycling happens after clearCommDriverInterface, so the device has already dropped its
      // listener before the old driver is closed.
      CommDriverFactory.recycleCommInterface(old_driver);
    }
    
    // Build the new Comm Driver.
    CommDriverInterface new_cdi = 
        CommDriverFactory.buildCommInterface(cci,false);

    // Assign the new comm driver to the device.
    device.setCommDriverInterface(new_cdi);
    
    // The factory is told not to open, so the device gets the driver and can register its listener
    // before any data or state change arrives.
    if(open) {
      if(new_cdi==null) {
        throw new Exception("Unable to build a comm driver for the supplied configuration.");
      }
      // If open fails, the device keeps the new, unopened driver and the old one is already
      // closed.
      new_cdi.open();
    }
        
  }

}
