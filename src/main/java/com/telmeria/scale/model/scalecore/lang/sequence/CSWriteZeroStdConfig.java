/*
 * Sends the STD zero-configuration packet for one sensor. The sequence completes only when the
 * device's 00 reply reports NO_ERROR.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorZeroConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteZeroStdConfig extends CSsingle00
{

    public CSWriteZeroStdConfig(DeviceID sourceID, DeviceID destinationID,
                            SCMdlSensorZeroConfig config)
    {
        super(PacketFactory.SetZeroConfigSTD(sourceID,destinationID, 
                config.getSensorID(), config.getZeroBandLow(), 
                config.getZeroBandHi(), config.getAzmRange(), 
                config.getAzmPeriod(), config.getPwrupZeroLow(), 
                config.getPwrupZeroHi() 
                ));
    }
    @Override
    public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket)
    {
        super.handleResult(packet, receivePacket);
        // Example: a 00 reply with CMD_STATUS_NO_SUCH_CMD still sets pkt00, but it fails the
        // equality test, so the sequence ends FAILED.
        if ((pkt00!=null) &&
                (pkt00.getCommandStatusEnum()==CommandStatusEnum.CMD_STATUS_NO_ERROR))
        {
            acsStatus=ACSStatus.COMPLETE;
        }else{
            // This also overrides a COMPLETE set by the base class, so a reply that echoes the
            // command ID still ends FAILED here.
            acsStatus=ACSStatus.FAILED;
        }
    }
}
