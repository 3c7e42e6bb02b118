package com.telmeria.comm.cirronet2.lang;

import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

/**
 * Connect Message from the base station.
 */
public class BaseConnectPacket extends AbstractBasePacket
{
    /**
     * Start, id, three serial bytes and the rssi byte make the whole packet.
     */
    public static final int CONNECTPACKET_MINSIZE = 6;
    /**
     * Id byte that marks a connect packet.
     */
    public static final int CONNECTPACKET_ID = 0x32;

    /**
     * Stored as passed. This class does not check its range.
     */
    private final int rssi;

    public BaseConnectPacket(CNetSerialNumber serialnumber, int rssi)
    {
        super(serialnumber);
        this.rssi = rssi;
    }

    public int getRssi()
    {
        return rssi;
    }

    @Override
    public String toString()
    {
        return "BaseConnectPacket{" + "sn=" + serialnumber.toCNetString() + ", rssi=" + rssi + '}';
    }

}
