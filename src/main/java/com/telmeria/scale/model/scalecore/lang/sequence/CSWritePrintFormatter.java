/*
 * Stores one print formatter string under its formatter number with a single
 * SetPrintStringFormatter packet. After the parent's handling, the command's status is set from
 * the reply.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWritePrintFormatter extends CSsingle00 {
    
    public CSWritePrintFormatter(DeviceID src, DeviceID dest, SCMdlPrintFormatter w){
        super(PacketFactory.SetPrintStringFormatter(src, dest, w.getFormatternumber(), w.getFormatter()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // COMPLETE needs both a reply and CMD_STATUS_NO_ERROR; anything else is FAILED.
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
