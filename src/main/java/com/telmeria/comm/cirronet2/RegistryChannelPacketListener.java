/*
 * Observes packets passing through a RegistryChannel: data packets it sends and receives, plus
 * connect and disconnect packets, each reported together with the channel.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.cirronet2.lang.BaseConnectPacket;
import com.telmeria.comm.cirronet2.lang.BaseDataPacket;
import com.telmeria.comm.cirronet2.lang.BaseDisconnectPacket;

public interface RegistryChannelPacketListener {

    /**
     * Called only after the base device accepted the packet without throwing.
     */
    public void txDataPacket(RegistryChannel channel, BaseDataPacket pkt);
    public void rcvDataPacket(RegistryChannel channel, BaseDataPacket pkt);

    public void rcvConnectPacket(RegistryChannel channel, BaseConnectPacket pkt);

    public void rcvDisconnectPacket(RegistryChannel channel, BaseDisconnectPacket pkt);
    
}
