/*
 * Writes one math channel, with its sensor ID, its getStatusBF value and its expression, through
 * PacketFactory.SetMath. After the parent handles the reply, the command's status is set from it.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteMathConfig extends CSsingle00 {
    
    public CSWriteMathConfig(DeviceID src, DeviceID dest, SCMdlMathChannel w){
        // The expression is passed as the model holds it, with no parsing or checking here.
        super(PacketFactory.SetMath(src, dest, w.getMathChannel(), w.getSensorID(), w.getStatusBF(), w.getExpression()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // Only a reply with CMD_STATUS_NO_ERROR completes the command.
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
