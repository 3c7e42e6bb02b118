/*
 * Outcomes of probing for serial ports: some found, none, missing classes, other failure.
 */
package com.telmeria.comm.serial;

public enum SerialDriverStatus {

  FOUNDPORTS,
  NOPORTS,
  NOCLASSDEF,
  THROWABLE
}
