/*
 * Callback for observers of a DeviceController, told of each accepted state transition and of each
 * setAppDeviceID change.
 */
package com.telmeria.scale.model.scalecore.device;

import com.telmeria.scale.model.scalecore.data.DeviceID;

public interface DeviceCtrlrAdminListener
{
  public void DeviceControllerStateChanged( DeviceController ctrlr, DeviceController.CtrlrState oldState, DeviceController.CtrlrState newState );
  
  public void DeviceIDChanged( DeviceController ctrlr, DeviceID deviceId );

}  // end of public interface DeviceCtrlrAdminListener
