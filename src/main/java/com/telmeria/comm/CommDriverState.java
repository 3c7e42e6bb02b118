package com.telmeria.comm;

/**
 * Drivers report transitions between these states to CommDriverListener.commDriverStateChange.
 */
public enum CommDriverState {
  
  /** Initialized only state. */
  INIT,
  /** Normal scenario is that the device is open and working. */
  NORMAL,
  /** Occurs when data reception has waited too long for data reception. */
  BLOCKING,
  /** Occurs when there is an exception during a transmit. */
  BROKEN,
  /** Occurs when the device is closed. */
  DEAD
  
}
