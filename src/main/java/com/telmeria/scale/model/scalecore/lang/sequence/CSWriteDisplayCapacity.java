/*
 * Wraps a single capacity write for one display and sets the command's final status from the
 * reply. The constructor passes the capacity as a double and the underload percentage as an int
 * straight to PacketFactory.SetCapacity, with no range checks here.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

/**
 * This one command writes the capacity and
 * underload percentage of the given display.
 */
public class CSWriteDisplayCapacity extends CSsingle00 {
   
    public CSWriteDisplayCapacity(DeviceID src, DeviceID dest, int displayID, double capy, int pcnt){
        super(PacketFactory.SetCapacity(src, dest,displayID, capy, pcnt));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // Only a present reply whose status is CMD_STATUS_NO_ERROR yields COMPLETE.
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
