/*
 * Represents a base station's disconnect notice, which carries only the station's serial number.
 */
package com.telmeria.comm.cirronet2.lang;

import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

/**
 * Disconnect Message from the base station.
 */
public class BaseDisconnectPacket extends AbstractBasePacket
{
    /**
     * Five bytes: the start byte, the id and the three serial number bytes, which the parser
     * removes all at once.
     */
    public static final int DISCONNECTPACKET_MINSIZE = 5;
    public static final int DISCONNECTPACKET_ID = 0x33;

    public BaseDisconnectPacket(CNetSerialNumber serialnumber)
    {
        super(serialnumber);
    }

    @Override
    public String toString()
    {
        return "BaseDisconnectPacket{" + "sn=" + serialnumber.toCNetString()+ '}';
    }
    
}
