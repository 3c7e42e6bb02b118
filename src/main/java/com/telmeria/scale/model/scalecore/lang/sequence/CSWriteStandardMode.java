/*
 * Sends the value of a StandardModeBF to the device in one packet. Success is reported only when
 * the device answers with a 00 NO_ERROR status.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteStandardMode extends CSsingle00
{

    public CSWriteStandardMode(DeviceID sourceID, DeviceID destinationID,
                             StandardModeBF bf)
    {
        // Only bf.getValue() goes into the packet. A null bf throws here, before the base
        // constructor runs.
        super(PacketFactory.SetScaleStandardMode(sourceID,destinationID, 
                bf.getValue()));
    }
    @Override
    public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket)
    {
        super.handleResult(packet, receivePacket);
        if ((pkt00!=null) &&
                (pkt00.getCommandStatusEnum()==CommandStatusEnum.CMD_STATUS_NO_ERROR))
        {
            // This is reached only when the base class has parsed a 00 reply whose status is
            // NO_ERROR.
            acsStatus=ACSStatus.COMPLETE;
        }else{
            acsStatus=ACSStatus.FAILED;
        }
    }
}
