/*
 * Writes a calibration table's overhead record as one set request, copying its table number,
 * sensor ID, cal status, capacity, countbyi, countbydp, units and tempzone from the
 * SCMdlCalTableOverhead. The reply is judged only by the inherited pkt00 status.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTableOverhead;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteCalTableOverhead extends CSsingle00 {
    public CSWriteCalTableOverhead(DeviceID source, DeviceID destination, SCMdlCalTableOverhead overhead) {
        super(PacketFactory.SetCalTableOverhead(
                source,
                destination,
                overhead.getCalTableNmbr(),
                overhead.getSensorID(),
                overhead.getCalStatus(),
                overhead.getCapacity(),
                overhead.getCountbyi(),
                overhead.getCountbydp(),
                overhead.getUnits(),
                overhead.getTempzone()
        ));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket result) {
        super.handleResult(request, result);
        // A null pkt00 or any status other than CMD_STATUS_NO_ERROR fails this write, and a
        // surrounding CSSingle00List then stops there without moving on to the point writes.
        if ( pkt00 != null && pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            acsStatus=ACSStatus.COMPLETE;
        }
        else {
            acsStatus=ACSStatus.FAILED;
        }
    }
}
