/*
 * Represents one data packet from a base station: a serial number, a signal-strength value that
 * defaults to 0 when the two-argument constructor is used, and a payload. The two serializers
 * build the two layouts that BasePacketParser reads, one without the rssi byte and one with it.
 */
package com.telmeria.comm.cirronet2.lang;

import com.telmeria.comm.cirronet2.model.CNetSerialNumber;
import com.telmeria.comm.lang.UByte;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.lang.UByteStringBuffer;

/**
 * Data Packet received from a CNet2 base stations
 *
 */
public class BaseDataPacket extends AbstractBasePacket
{
    public static final int BASEDATAPACKET_MINSIZE = 6;
    public static final int BASEDATAPACKET_ID = 0x31;
    /**
     * Offset of the length byte when no rssi byte is present, because the start, the id and three
     * serial bytes come first.
     */
    public static final int BASEDATAPACKET_INDEXLENGTH = 5;
    private int rssi = 0;
    private UByteString data;
    
    public BaseDataPacket(CNetSerialNumber serialnumber,
            UByteString data)
    {
        super(serialnumber);
        this.data = data;
    }

    public BaseDataPacket(CNetSerialNumber serialnumber,
            int rssi, UByteString data)
    {
        super(serialnumber);
        this.rssi = rssi;
        this.data = data;
    }

    public int getRssi()
    {
        return rssi;
    }

    public UByteString getData()
    {
        return data;
    }

    public UByteString toSendPacketString()
    {
        UByteStringBuffer usb = new UByteStringBuffer();
        usb.append(new UByte(AbstractBasePacket.PACKETSTART));
        usb.append(new UByte(BaseDataPacket.BASEDATAPACKET_ID));
        usb.append(serialnumber.toUByteString());
        // The length byte counts only the payload, not the header. Example: a 3-byte payload gives
        // E9 31 s1 s2 s3 03 followed by the three bytes.
        usb.append(new UByte(data.length()));
        usb.append(data);
        return usb.toUByteString();
    }

    public UByteString toReceivePacketString()
    {
        UByteStringBuffer usb = new UByteStringBuffer();
        usb.append(new UByte(AbstractBasePacket.PACKETSTART));
        usb.append(new UByte(BaseDataPacket.BASEDATAPACKET_ID));
        usb.append(serialnumber.toUByteString());
        // The rssi byte sits between the serial number and the length byte, which is the layout
        // the parser expects when usedatarssi is true.
        usb.append(new UByte(rssi));
        usb.append(new UByte(data.length()));
        usb.append(data);
        return usb.toUByteString();
    }

 

    @Override
    public String toString()
    {
        return "BaseDataPacket{" + "sn=" + serialnumber.toCNetString() + 
                "rssi=" + rssi + "data=" + data + '}';
    }

}
