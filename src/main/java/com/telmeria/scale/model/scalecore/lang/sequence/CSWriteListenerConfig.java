/*
 * Configures one listener, chosen by its listener number, with destination, stream type, sensor,
 * output mode and interval, all sent as one SetIOStream packet. handleResult lets the parent act
 * on the exchange first, then maps pkt00 to COMPLETE or FAILED.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteListenerConfig extends CSsingle00 {
    
    public CSWriteListenerConfig(DeviceID src, DeviceID dest, SCMdlListenerConfig w){
        super(PacketFactory.SetIOStream(src, dest, w.getListenerNmbr(), w.getDestID(), w.getStreamType(), w.getSensorID(), w.getOutputMode(), w.getInterval()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // A null pkt00 is treated like an error status.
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
