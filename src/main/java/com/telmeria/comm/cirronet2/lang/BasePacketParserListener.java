/*
 * Callbacks that BasePacketParser calls, one for each packet type it decodes.
 */
package com.telmeria.comm.cirronet2.lang;

public interface BasePacketParserListener
{
    void DataPacket(BaseDataPacket dp);
    void ConnectPacket(BaseConnectPacket dp);
    void DisconnectPacket(BaseDisconnectPacket dp);
}
