/*
 * Writes the peak sample speed for one sensor via SetPeakConfigSampleSpeed and judges the reply
 * more leniently than the other write commands here. CSWriteLCSensor queues it only for load-cell
 * sensors.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPeakConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWritePeakConfig extends CSsingle00 {

    public CSWritePeakConfig(DeviceID src, DeviceID dest, SCMdlPeakConfig w){
        super(PacketFactory.SetPeakConfigSampleSpeed(src, dest, w.getSensorID(), w.getSampleSpeed()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     if (pkt00 != null) {
        // a device without the peak command still counts as success
        if (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR || pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_SUCH_CMD){
            acsStatus = ACSStatus.COMPLETE;
        }else{
            acsStatus = ACSStatus.FAILED;
        }
    } else {
        // A missing reply is still a failure, even though an unsupported command is not.
        acsStatus = ACSStatus.FAILED;
    }
    }

}
