/*
 * Writes function-key, power-off, LED sleep and LED intensity settings from an SCMdlFeaturesConfig
 * in a single SetFunctionkeysDisplay packet, then sets the command status from the reply.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteFeatures extends CSsingle00 {
    
    public CSWriteFeatures(DeviceID src, DeviceID dest,SCMdlFeaturesConfig w){
        // All five enums come from the same config object, so this constructor sends every one of
        // them together rather than any subset.
        super(PacketFactory.SetFunctionkeysDisplay(src, dest, w.getfKeyDefEnum1(), w.getfKeyDefEnum2(), w.getSysPowerOffModeEnum(), w.getLedSleepModeEnum(), w.getLedIntensityEnum()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // Any status but CMD_STATUS_NO_ERROR, or no reply at all, is FAILED.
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
