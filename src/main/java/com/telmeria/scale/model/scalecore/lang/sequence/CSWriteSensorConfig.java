/*
 * Writes a sensor's ID, features, getCnvSpeed value and type in one SetSensorConfiguration packet
 * and reduces the reply to COMPLETE or FAILED. It is the first command queued by both
 * CSWriteSensor and CSWriteLCSensor.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteSensorConfig extends CSsingle00 {
    
    public CSWriteSensorConfig(DeviceID src, DeviceID dest, SCMdlSensorConfig sc){
        super(PacketFactory.SetSensorConfiguration(src, dest, sc.getSensorID(), sc.getFeatures(), sc.getCnvSpeed(), sc.getType() ));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // Every branch assigns acsStatus, so a missing reply sets FAILED rather than leaving an
     // earlier status in place.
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
