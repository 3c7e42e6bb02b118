/*
 * Holds a signal-strength value for a remote's data packet, which starts at 0 and changes only
 * through setRssi, plus id and minimum-size constants.
 */
package com.telmeria.comm.cirronet2.lang;

import com.telmeria.comm.lang.UByteString;

/**
 * Data Packet received from a CNet2 remote
 */
public class RemoteDataPacket
{
    public static final int REMOTEDATAPACKET_MINSIZE = 3;
    public static final int REMOTEDATAPACKET_ID = 0x30;
    
    private int rssi = 0;
    private UByteString data;
    

    public int getRssi()
    {
        return rssi;
    }

    public void setRssi(int rssi)
    {
        this.rssi = rssi;
    }
    
}
