package com.telmeria.comm;

/**
 * Constants for the comm layer identifying the type of comm connection.
 */
public enum CommType {

  /**
   * Each constant carries a fixed integer code used by getCommType(int) to map back.
   */
  RS232(0),                 // Comm type is an RS232/COM/Serial port.
  TCPIP(1),                 // Comm type is a Socket based TCP/IP connection.
  /**
   * Codes are not contiguous; 3 to 5 are unused.
   */
  CIRRONET(2),
  CIRRONET2_BR_REMOTE(6);
  
  private final int value;
  
  CommType(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return this.value;
  }
  
  /**
   * Reverse lookup of getValue; any code without a constant, such as 3, throws
   * IndexOutOfBoundsException.
   */
  static public CommType getCommType(int value) throws IndexOutOfBoundsException {
	  switch(value) {
	  case 0:
		  return CommType.RS232;
	  case 1:
		  return CommType.TCPIP;
	  case 2:
		  return CommType.CIRRONET;
	  case 6:
		  return CommType.CIRRONET2_BR_REMOTE;
	  default:
		  throw new IndexOutOfBoundsException("Invalid value: " + value);
	  }
  }
  
}
