package com.telmeria.comm;

import com.telmeria.comm.lang.UByteString;

/**
 * Interface for comm drivers.
 */
public interface CommDriverInterface {
  
  /**
   * Return the UI description of the Comm Channel, for example for display
   * on a status bar.
   * 
   * @return The UI description of this comm channel.
   */
  public abstract String getDescription();
  
  /**
   * Get the type.
   * @return The comm type of this driver.
   */
  public abstract CommType getCommType();
    
  /**
   * Get the current state of the driver.
   * @return The current driver state.
   */
  CommDriverState getCommDriverState();
  
  /**
   * Open the driver.
   * @throws Exception If the driver could not be opened.
   */
  public abstract void open() throws Exception;
  /**
   * Close the driver.
   * @throws Exception If the driver could not be closed.
   */
  public abstract void close() throws Exception;

  /**
   * Add a listener for state changes and received data.
   * @param cdl The listener to add.
   */
  public abstract void addCommDriverListener(CommDriverListener cdl);
  /**
   * Remove a listener for state changes and received data.
   * @param cdl The listener to remove.
   */
  public abstract void removeCommDriverListener(CommDriverListener cdl);

  /**
   * Add a listener for configuration changes.
   * @param ccdl The listener to add.
   */
  public abstract void addCommDriverConfigListener(CommDriverConfigListener ccdl);
  /**
   * Remove a listener for configuration changes.
   * @param ccdl The listener to remove.
   */
  public abstract void removeCommDriverConfigListener(CommDriverConfigListener ccdl);

  /**
   * Transmit data over the driver.
   * @param tx_data The data to transmit.
   */
  public abstract void transmit(UByteString tx_data) 
      throws TXBlockedException, TXFailException;
  
}
