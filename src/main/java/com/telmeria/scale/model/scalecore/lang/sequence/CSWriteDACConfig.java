/*
 * Builds one DAC channel configuration packet from an SCMdlDACChannel and turns the device's reply
 * into a final status. The constructor copies every channel field into
 * PacketFactory.SetDACConfiguration. handleResult lets the parent process the exchange first, then
 * reads the inherited pkt00 reply.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteDACConfig extends CSsingle00 {
    
    public CSWriteDACConfig(DeviceID src, DeviceID dest, SCMdlDACChannel w){
        super(PacketFactory.SetDACConfiguration(src, dest, 
                w.getChannel(), w.getStatus(), w.getSensorID(), w.getUnits(), w.getType(), w.getvMin(), w.getvMax()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // A missing reply packet counts as failure, the same as any status other than
     // CMD_STATUS_NO_ERROR.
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
