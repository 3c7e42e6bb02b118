/*
 * Wraps a single count-by write for one display. The internal count-by value, its decimal places
 * and its units go to PacketFactory.SetCountBy. handleResult maps the reply status to COMPLETE or
 * FAILED after the parent's handling.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteDisplayCountBy extends CSsingle00 {
    
    /**
     * countby_internal and countby_dp are forwarded as given, with no validation or conversion
     * here.
     */
    public CSWriteDisplayCountBy(DeviceID src, DeviceID dest, int displayID, int countby_internal, int countby_dp,  SensorUnitEnum cbUnits){
        super(PacketFactory.SetCountBy(src, dest,displayID, countby_internal, countby_dp, cbUnits));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // No reply, or any non-success status, gives FAILED.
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
