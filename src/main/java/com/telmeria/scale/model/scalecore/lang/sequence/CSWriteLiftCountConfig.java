/*
 * Writes the lift and drop threshold percentages and a status for one sensor's lift counter in a
 * single SetLiftCounter packet. It reports COMPLETE only when a reply exists with
 * CMD_STATUS_NO_ERROR.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLiftCountConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteLiftCountConfig extends CSsingle00 {
    
    public CSWriteLiftCountConfig(DeviceID src, DeviceID dest,SCMdlLiftCountConfig w){
        // Threshold values are forwarded exactly as the config holds them, with no range check
        // here.
        super(PacketFactory.SetLiftCounter(src, dest, w.getSensorID(), w.getLiftThresholdPcnt(), w.getDropThresholdPcnt(), w.getStatus()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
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
