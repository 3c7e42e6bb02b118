/*
 * Writes one calibration point as a single set request, pairing an ADC count with its value for a
 * given table number and point number.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteCalTablePoint extends CSsingle00 {
    public CSWriteCalTablePoint(DeviceID source, DeviceID destination, SCMdlCalPoint point) {
        super(PacketFactory.SetCalTable(
                source,
                destination,
                point.getCalTableNmbr(),
                point.getCalPoint(),
                point.getAdcCount(),
                point.getValue()
        ));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket result) {
        super.handleResult(request, result);
        // Any outcome other than an error-free pkt00 is FAILED, which stops a surrounding
        // CSSingle00List before the next point, so a later point is only written after this one is
        // acknowledged.
        if ( pkt00 != null && pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            acsStatus=ACSStatus.COMPLETE;
        }
        else {
            acsStatus=ACSStatus.FAILED;
        }
    }
}
