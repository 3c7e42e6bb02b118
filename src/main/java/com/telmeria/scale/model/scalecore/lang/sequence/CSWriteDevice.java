/*
 * Sends one device-identity write and maps the reply to COMPLETE or FAILED. The write is either a
 * serial number, or a model code, model name and production serial string. Each constructor picks
 * its PacketFactory call. handleResult runs the parent's handling before it tests pkt00.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteDevice extends CSsingle00 {
    
    /**
     * Uses the serial-number packet, which takes an int here rather than the string form used by
     * the config constructors.
     */
    public CSWriteDevice(DeviceID src, DeviceID dest, int serialnmbr){
        super(PacketFactory.SetDeviceSerialNumber(src, dest, serialnmbr));
    }

    // the destination device is also the device being configured
    public CSWriteDevice(DeviceID src, DeviceID dest, int userModelCode, String userModelName, String serialNmbrProd){
        super(PacketFactory.SetDeviceConfig(src, dest, dest, userModelCode, userModelName, serialNmbrProd));
    }

    /**
     * Unlike the constructor above, the configured device comes from w.getDeviceID(), so it can
     * differ from dest, the device the packet is addressed to.
     */
    public CSWriteDevice(DeviceID src, DeviceID dest, SCMdlDevice w){
        super(PacketFactory.SetDeviceConfig(src, dest, w.getDeviceID(), w.getUserModelCode(), w.getUserModelName(), w.getSerialNmbrProd()));
    }

    @Override
    public void handleResult(WaiFaiAPIPacket sent, WaiFaiAPIPacket reply) {
     super.handleResult(sent, reply);
     // A null pkt00, or any status except CMD_STATUS_NO_ERROR, leaves the command FAILED.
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
