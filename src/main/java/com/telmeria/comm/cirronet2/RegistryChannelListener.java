/*
 * Receives RSSI changes and once-a-second packet count snapshots from a RegistryChannel.
 */
package com.telmeria.comm.cirronet2;

public interface RegistryChannelListener {

    public void updateRSSI(RegistryChannel channel,int rssi);
    public void PacketCountUpdate(RegistryChannel channel,long TxTotalCount,long TxDeltaCount,
            long RxTotalCount,long RxDeltaCount
            );
}
