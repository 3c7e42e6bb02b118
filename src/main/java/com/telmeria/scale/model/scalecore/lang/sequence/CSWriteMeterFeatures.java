/*
 * Sends the meter-wide features in one SetMeterFeatures packet: focus sensor, maximum sensor
 * count, both summing modes and reroute mode. Once the parent has processed the reply, it is
 * reduced to COMPLETE or FAILED.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteMeterFeatures extends CSsingle00 {

    public CSWriteMeterFeatures(DeviceID src, DeviceID dest, SCMdlMeterFeaturesConfig w){
        super(PacketFactory.SetMeterFeatures(src, dest, w.getFocusSensor(), w.getMaxNumSensor(), w.getSummingModeFocus(), w.getSummingMode(), w.getRerouteMode()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // A missing reply or any error status fails the command.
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
