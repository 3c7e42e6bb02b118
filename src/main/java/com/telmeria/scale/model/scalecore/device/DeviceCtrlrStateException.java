package com.telmeria.scale.model.scalecore.device;

/**
 * Thrown when a requested transition is not permitted from the current state.
 */
public class DeviceCtrlrStateException
  extends Exception
{

  public DeviceCtrlrStateException()
  { /*empty!*/ }  // end of public DeviceCtrlrStateException()


  public DeviceCtrlrStateException( String message )
  { super( message ); }  // end of public DeviceCtrlrStateException( String message )

}  // end of public class DeviceCtrlrStateException extends Exception
