package com.telmeria.scale.model.scalecore.lang.sequence.genericProfile;

import com.telmeria.scale.model.scalecore.data.profile.DeviceProfile;

/**
 * Device profile that also reports which GPEnum variant it is.
 */
public interface GenericProfileInterface
  extends DeviceProfile {


  /**
   * get the enum describing this profile
   *
   * @return enum describing profile
   */
  GPEnum getGPEnum();
}
