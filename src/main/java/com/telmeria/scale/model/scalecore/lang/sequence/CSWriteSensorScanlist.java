/*
 * Writes one scanlist entry by sending its scanlist ID with the remote device and sensor IDs in a
 * single packet. The write is accepted only on a 00 NO_ERROR reply.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteSensorScanlist extends CSsingle00
{

    public CSWriteSensorScanlist(DeviceID sourceID, DeviceID destinationID,
                                 SCMdlSensorScanlist scanlist)
    {
        // The base constructor takes the source and destination from this packet and stores it as
        // the next packet to send.
        super(PacketFactory.SetSensorScanlist(sourceID, destinationID, 
                scanlist.getScanlistID(), scanlist.getRemoteDeviceID(), scanlist.getRemoteSensorID()));
    }
    @Override
    public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket)
    {
        super.handleResult(packet, receivePacket);
        // The base class fills pkt00 only from a reply with command ID 00 that parses. A reply
        // that echoes the sent command ID leaves pkt00 unset, so the sequence ends FAILED here.
        if ((pkt00!=null) &&
                (pkt00.getCommandStatusEnum()==CommandStatusEnum.CMD_STATUS_NO_ERROR))
        {
            acsStatus=ACSStatus.COMPLETE;
        }else{
            acsStatus=ACSStatus.FAILED;
        }
    }
}
