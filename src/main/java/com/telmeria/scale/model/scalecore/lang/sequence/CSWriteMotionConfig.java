/*
 * Writes one sensor's motion settings (period, band and pending time) in a single SetMotionConfig
 * packet. handleResult runs the parent's handling, then sets COMPLETE only for a present reply
 * reporting CMD_STATUS_NO_ERROR.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorMotionConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteMotionConfig extends CSsingle00 {
    
    public CSWriteMotionConfig(DeviceID src, DeviceID dest, SCMdlSensorMotionConfig w){
        // Values pass through unchanged, so any unit conversion of period or pending time happens
        // outside this class.
        super(PacketFactory.SetMotionConfig(src, dest, w.getSensorID(), w.getPeriod(), w.getBand(), w.getPendingTime()));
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
