/*
 * Common base for packets exchanged with a base station, holding the sender's serial number and
 * the byte constants the parser relies on.
 */
package com.telmeria.comm.cirronet2.lang;

import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

public abstract class AbstractBasePacket
{
    public static final int PACKETSTART = 0xE9;
    /**
     * The smallest frame the parser looks at: the start byte, the id and three serial number
     * bytes.
     */
    public static final int PACKET_MINSIZE = 5;
    
    protected final CNetSerialNumber serialnumber;

    public AbstractBasePacket(CNetSerialNumber serialnumber)
    {
        this.serialnumber=serialnumber;
    }

    public CNetSerialNumber getSerialnumber()
    {
        return serialnumber;
    }


}
