/*
 * Sets how a listener prints: its print control mode, interval and composite string are sent
 * together in a SetPrintStringMode packet keyed by the listener number. handleResult maps pkt00 to
 * COMPLETE or FAILED.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWritePrintStringComposite extends CSsingle00 {

    public CSWritePrintStringComposite(DeviceID src, DeviceID dest, SCMdlPrintStringComposite w){
        super(PacketFactory.SetPrintStringMode(src, dest, w.getListenerNmbr(), w.getPrintControlMode(), w.getInterval(), w.getComposite() ));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // A reply with any status other than CMD_STATUS_NO_ERROR, or no reply at all, fails the
     // command.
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
