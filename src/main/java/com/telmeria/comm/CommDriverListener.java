package com.telmeria.comm;

import com.telmeria.comm.lang.UByteString;

/**
 * Interface for listeners of comm data events
 */
public interface CommDriverListener {

  /**
   * Notification of a change in the driver state.
   * @param cdi The driver whose state changed.
   * @param oldStatus The previous state.
   * @param newStatus The new state.
   */
  public abstract void commDriverStateChange(CommDriverInterface cdi, CommDriverState oldStatus,
                                             CommDriverState newStatus);

  /**
   * Notification of received data.
   * @param cdi The driver that received the data.
   * @param rxdata The received data.
   */
  public abstract void commReceiveData(CommDriverInterface cdi, UByteString rxdata);

}
