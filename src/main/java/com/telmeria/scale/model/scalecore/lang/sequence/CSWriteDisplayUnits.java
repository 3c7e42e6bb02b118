/*
 * Wraps one write of the output units for a display, built by PacketFactory.SetUnits. Once the
 * parent has handled the exchange, the reply becomes COMPLETE or FAILED.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteDisplayUnits extends CSsingle00 {
   
    public CSWriteDisplayUnits(DeviceID src, DeviceID dest, int displayID, SensorUnitEnum su){
        super(PacketFactory.SetUnits(src, dest,displayID, su));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // No reply packet, or a reply with any status other than CMD_STATUS_NO_ERROR, marks the
     // command FAILED.
     if (pkt00 != null) {
        if (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR){
            acsStatus = ACSStatus.COMPLETE;
        }else{
            acsStatus = ACSStatus.FAILED;
        }
    } else {
        acsStatus = ACSStatus.FAILED;
    }
    }
}
