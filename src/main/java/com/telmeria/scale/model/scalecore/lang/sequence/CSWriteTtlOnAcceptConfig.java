/*
 * Writes a sensor's on-accept upper and lower limits through the target-weigh configuration
 * packet. The sequence completes only when a 00 reply reports NO_ERROR.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTtlOnAcceptConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteTtlOnAcceptConfig extends CSsingle00
{

    public CSWriteTtlOnAcceptConfig(DeviceID sourceID, DeviceID destinationID,
                            SCMdlSensorTtlOnAcceptConfig config)
    {
        // The upper limit is passed before the lower limit.
        super(PacketFactory.SetTargetWeighConfiguration(sourceID,destinationID, 
                config.getSensorID(), 
                config.getOnAcceptUpper(),  
                config.getOnAcceptLower()  
                ));
    }
    @Override
    public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket)
    {
        super.handleResult(packet, receivePacket);
        // A null pkt00 means the base class parsed no 00 reply. This happens, for example, when
        // the device echoed the command ID or when a send-only packet got no reply, and the
        // sequence then fails.
        if ((pkt00!=null) &&
                (pkt00.getCommandStatusEnum()==CommandStatusEnum.CMD_STATUS_NO_ERROR))
        {
            acsStatus=ACSStatus.COMPLETE;
        }else{
            acsStatus=ACSStatus.FAILED;
        }
    }
}
