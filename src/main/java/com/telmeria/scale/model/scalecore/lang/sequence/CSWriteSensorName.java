/*
 * Sends one packet that sets a sensor's name from its config, and settles the sequence only from
 * the device's 00 status reply.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteSensorName extends CSsingle00
{

    public CSWriteSensorName(DeviceID sourceID, DeviceID destinationID,
                             SCMdlSensorConfig config)
    {
        // The sensor ID and name are read here, so a null config throws before the base
        // constructor runs.
        super(PacketFactory.SetSensorName(sourceID,destinationID, config.getSensorID(), config.getName()));
    }
    @Override
    public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket)
    {
        super.handleResult(packet, receivePacket);
        // This replaces whatever status the base class chose. Only a parsed 00 reply with NO_ERROR
        // completes the sequence. Any other status, or a reply that echoes the command ID, fails
        // it.
        if ((pkt00!=null) &&
                (pkt00.getCommandStatusEnum()==CommandStatusEnum.CMD_STATUS_NO_ERROR))
        {
            acsStatus=ACSStatus.COMPLETE;
        }else{
            acsStatus=ACSStatus.FAILED;
        }
    }
}
