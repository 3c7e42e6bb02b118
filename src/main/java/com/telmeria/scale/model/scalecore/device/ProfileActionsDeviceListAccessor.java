package com.telmeria.scale.model.scalecore.device;

import java.util.List;

/**
 * Gives profile actions access to the discovered devices.
 */
public interface ProfileActionsDeviceListAccessor {
  /**
   * @return A list of all SCDeviceIfc objects that are currently discovered on the ScaleCore network.
   */
  List<SCDeviceIfc> getScaleCoreDevices();
}
