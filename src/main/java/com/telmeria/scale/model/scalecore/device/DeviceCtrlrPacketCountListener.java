/*
 * Receives DeviceController's packet counts once a second, each total paired with its change since
 * the last differing sample.
 */
package com.telmeria.scale.model.scalecore.device;

public interface DeviceCtrlrPacketCountListener
{
  public void PacketCountUpdate( DeviceController dc, long goodDelta, long goodPkts, long retryDelta, long retryPkts, long badDelta, long badPkts );

}  // end of public interface DeviceCtrlrPacketCountListener
