/*
 * Sends one bargraph configuration taken from an SCMdlBargraphConfig as a single set request, and
 * takes the device's status reply as the only verdict.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteBargraph extends CSsingle00 {

    public CSWriteBargraph(DeviceID source, DeviceID destination, SCMdlBargraphConfig config) {
        super(PacketFactory.SetBargraphConfig(
                source,
                destination,
                config.getSensorID(),
                config.getValueType(),
                config.getUnits(),
                config.getMaxSegments(),
                config.getFirstSegment(),
                config.getLastSegment()
                ));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket request, final WaiFaiAPIPacket result) {
        super.handleResult(request, result);
        // Whatever status the parent set is overwritten. An error-free pkt00 gives COMPLETE, while
        // a null pkt00 or any other command status gives FAILED, so after a reply this write is
        // never left PENDING.
        if ( pkt00 != null && pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            acsStatus=ACSStatus.COMPLETE;
        }
        else {
            acsStatus=ACSStatus.FAILED;
        }
    }

}
