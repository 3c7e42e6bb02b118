/*
 * Sends a sensor's total configuration (lcOpMode, totalMode, drop and rise thresholds, and
 * minStableTime) in a single packet. The sequence result is decided from the 00 status reply
 * alone.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteTotalConfig extends CSsingle00
{

    public CSWriteTotalConfig(DeviceID sourceID, DeviceID destinationID,
                            SCMdlSensorTotalConfig config)
    {
        // The six values are read from config with the sensor ID first, in the order the factory
        // takes them.
        super(PacketFactory.SetTotalConfiguration(sourceID,destinationID, 
                config.getSensorID(), 
                config.getLcOpMode(),
                config.getTotalMode(),
                config.getTtlDropThreshold(),
                config.getTtlRiseThreshold(),
                config.getMinStableTime()
                ));
    }
    @Override
    public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket)
    {
        // The base call parses a 00 reply into pkt00. The check below then overwrites any status
        // the base set, including COMPLETE for a reply that echoes this command's ID.
        super.handleResult(packet, receivePacket);
        if ((pkt00!=null) &&
                (pkt00.getCommandStatusEnum()==CommandStatusEnum.CMD_STATUS_NO_ERROR))
        {
            acsStatus=ACSStatus.COMPLETE;
        }else{
            acsStatus=ACSStatus.FAILED;
        }
    }
}
