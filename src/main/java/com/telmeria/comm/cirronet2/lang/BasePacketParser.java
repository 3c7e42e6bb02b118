/*
 * Turns a byte stream from a base station into packet objects and passes them to registered
 * listeners. Each append adds bytes to one shared buffer and then calls parsePacketsMode02 until
 * it returns false. Each pass drops leading garbage, consumes one complete packet from the front
 * of the buffer and fires the matching listener method, or stops because more bytes are needed.
 * Partial packets stay buffered between calls, so bytes may arrive in any chunking. The
 * usedatarssi flag must match the sender's data packet layout.
 */
package com.telmeria.comm.cirronet2.lang;

import com.telmeria.comm.cirronet2.model.CNetSerialNumber;
import com.telmeria.comm.lang.UByte;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.lang.UByteStringBuffer;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasePacketParser
{
    private static final Logger logger = LoggerFactory.getLogger(BasePacketParser.class.getName());
    /**
     * When true, data packets are read as start, id, three serial bytes, rssi, length, data; when
     * false there is no rssi byte. Defaults to false.
     */
    private boolean usedatarssi;
    /**
     * Bytes received but not yet consumed, including incomplete packets that wait for later append
     * calls.
     */
    private UByteStringBuffer databuffer = new UByteStringBuffer();
    private static final UByte packetstarter =  new UByte(AbstractBasePacket.PACKETSTART);
  
  
    
    private ArrayList<BasePacketParserListener> listeners = new ArrayList<>();
    
    public BasePacketParser()
    {
    }
    
    public int getBufferDataLength()
    {
        return databuffer.length();
    }
    
    public boolean isUsedatarssi()
    {
        return usedatarssi;
    }

    public void setUsedatarssi(boolean usedatarssi)
    {
        this.usedatarssi = usedatarssi;
    }
    
    
    
    /**
     * A null listener is ignored. The same listener may be added twice and is then notified once
     * per registration.
     */
    public void addPacketParserListener(BasePacketParserListener pl)
    {
        if(pl==null) return;
        listeners.add(pl);
    }
    
    public void removePacketParserListener(BasePacketParserListener pl)
    {
        if(pl==null) return;
    listeners.remove(pl);
    }
    
    
    public void append(UByteString newdata)
    {
        logger.info("Append: {}",newdata.toHexString());
        databuffer.append(newdata);
        
        
        // An exception thrown while parsing, including one thrown by a listener, is logged and
        // ends this round; the buffer is left as it is and parsing resumes on the next append.
        try
        {
            while(parsePacketsMode02());
        } catch(Exception e)
        {
            logger.warn("Unhandled Parser Error",e);
        }
        
    }
    
  
    /**
     * Brute force parser method.
     * It checks what it can, and throws out garbage as fast as possible
     * @return true if the buffer changed and parsing should continue
     */
    private boolean parsePacketsMode02()
    {
       
        // Offsets in a packet starting at index 0: the serial bytes begin at 2, the rssi byte is
        // at 5, and the data begins at 6, or at 7 when an rssi byte comes before the length byte.
        final int snstart =2;
        final int ridx=5;
        final int didx=6;
        
        
        // Five bytes are needed because the id and all three serial bytes are read unconditionally
        // below.
        if(databuffer.length()<AbstractBasePacket.PACKET_MINSIZE)
        { //not enough data to process what we need
            return false;
        }
        
        int pidx = databuffer.indexOf(packetstarter);
        
        //no start packet found
        if(pidx==-1)
        {
            //trash everything can work here since there is no packet start
            UByteStringBuffer usb = new UByteStringBuffer();
            // Moves every byte into the garbage buffer by repeatedly taking index 0. Returning
            // false ends the loop because the buffer is now empty.
            for(int i=0,l=databuffer.length();i<l;i++)
            {
                usb.append(databuffer.uByteAt(0));
                databuffer.deleteUByteAt(0);
            }
           
            handleGarbageData(usb.toUByteString());
            return false;
        }
        
        //packet start not at idx=0
        if(pidx>0)
        {
            //trash everything in front of the packet start
            UByteStringBuffer usb = new UByteStringBuffer();
            // Removes exactly pidx bytes so the start byte lands at index 0. Returning true makes
            // append run another pass from there.
            for(int i=0;i<pidx;i++)
            {
                usb.append(databuffer.uByteAt(0));
                databuffer.deleteUByteAt(0);
            }
           
            handleGarbageData(usb.toUByteString());
            return true;
        }
        
        //at this point the packet start position pidx is 0
       if(pidx==0)
       {
           //check if we have enough data to determine the ID
           if(databuffer.length()<ridx) return false;
           
           // The byte after the start selects the packet type. The serial number is built before
           // the switch, so it is read even for an unknown id.
           int id=  databuffer.uByteAt(pidx+1).intValue();
            //read the serial number that follows the id
             CNetSerialNumber sn = new CNetSerialNumber(
                     databuffer.uByteAt(pidx+snstart).intValue(),
                     databuffer.uByteAt(pidx+snstart+1).intValue(),
                     databuffer.uByteAt(pidx+snstart+2).intValue());
           
           
            switch(id)
            {
                case BaseDataPacket.BASEDATAPACKET_ID:
                {
                    // Index of the length byte: 5 without rssi, 6 with it. The size checks
                    // likewise add one byte for rssi.
                    int index = BaseDataPacket.BASEDATAPACKET_INDEXLENGTH;
                    if(usedatarssi) index++;
                    if(databuffer.length()<BaseDataPacket.BASEDATAPACKET_MINSIZE+ (usedatarssi?1:0))
                    { //not enough data to process what we need
                        return false;
                    }
          
                    int packetlength = databuffer.uByteAt(pidx+index).intValue();
 
                    
                    // Waits until the header and all packetlength data bytes are buffered. Example
                    // without rssi: E9 31 s1 s2 s3 03 d1 d2 d3 needs 6+3 = 9 bytes, and the data
                    // is taken from index 6 up to 9.
                    if(databuffer.length()<BaseDataPacket.BASEDATAPACKET_MINSIZE+ (usedatarssi?1:0)+packetlength)
                    { //not enough data to process what we need
                        return false;
                    }
                    
                    UByteString data;
                    BaseDataPacket msg;
                    int rssi;
                    int endidx;
                    if(usedatarssi)
                    {
                        rssi = databuffer.uByteAt(pidx+ridx).intValue();
                        // With rssi the header is one byte longer, so a length of 3 puts the data
                        // at indexes 7 up to 10 and endidx is 10.
                        endidx = didx+1+packetlength;
                        data = databuffer.subUByteString(pidx+didx+1,endidx);
                        msg = new BaseDataPacket(sn, rssi, data);
                        
                    } else
                    {
                        endidx = didx+packetlength;
                        data = databuffer.subUByteString(pidx+didx,endidx);
                        msg = new BaseDataPacket(sn, data);
                    }
                    // Because pidx is 0, endidx equals the packet's total length, so the whole
                    // packet is removed.
                    databuffer.delete(pidx, endidx);
                    fireDataPacket(msg);
                    return true;
                }
                // Connect packets have a fixed size: the rssi byte is read at index 5 and exactly
                // CONNECTPACKET_MINSIZE bytes are removed.
                case BaseConnectPacket.CONNECTPACKET_ID:
                {    
                     if(databuffer.length() < BaseConnectPacket.CONNECTPACKET_MINSIZE)
                    { //not enough data to process what we need
                        return false;
                    }
                    
                    int rssi = databuffer.uByteAt(pidx+ridx).intValue();
                    BaseConnectPacket msg = new BaseConnectPacket(sn,rssi);
                    databuffer.delete(pidx, pidx+BaseConnectPacket.CONNECTPACKET_MINSIZE);
                    fireConnectPacket(msg);
                   
                    return true;
                }
                case BaseDisconnectPacket.DISCONNECTPACKET_ID:
                {
                    if(databuffer.length() < BaseDisconnectPacket.DISCONNECTPACKET_MINSIZE)
                    { //not enough data to process what we need
                        return false;
                    }
                    
                  BaseDisconnectPacket msg = new BaseDisconnectPacket(sn);
                  databuffer.delete(pidx, pidx+BaseDisconnectPacket.DISCONNECTPACKET_MINSIZE);
                  fireDisconnectPacket(msg);
                 
                    
                  return true;
                }
                // Dropping only the start byte lets the next pass search again from the following
                // byte, which resynchronizes when a stray start value appears inside garbage.
                default:
                {
                    //invalid packet id, drop the packet start byte
                    UByteStringBuffer usb = new UByteStringBuffer();
                    usb.append(databuffer.uByteAt(pidx));
                    databuffer.deleteUByteAt(pidx);
                    handleGarbageData(usb.toUByteString());
                    return true;
                }
            }
       }       
       return false;
    }
    
    private void handleGarbageData(UByteString bs)
    {
        logger.info("GarbageIn: {}",bs);
    }
    
    private void fireDataPacket(BaseDataPacket msg)
    {
        // Iterates over a snapshot array, so a listener may add or remove listeners during its
        // callback without disturbing this loop.
        BasePacketParserListener[] tempArray = this.listeners.toArray(new BasePacketParserListener[0]);
        for (BasePacketParserListener l: tempArray)
        {
          l.DataPacket(msg);
        }
    }
    
    private void fireConnectPacket(BaseConnectPacket msg)
    {
        BasePacketParserListener[] tempArray = this.listeners.toArray(new BasePacketParserListener[0]);
        for (BasePacketParserListener l: tempArray)
        {
          l.ConnectPacket(msg);
        }
    }
    
    private void fireDisconnectPacket(BaseDisconnectPacket msg)
    {
        BasePacketParserListener[] tempArray = this.listeners.toArray(new BasePacketParserListener[0]);
        for (BasePacketParserListener l: tempArray)
        {
          l.DisconnectPacket(msg);
        }
    }
    

    
    
}
