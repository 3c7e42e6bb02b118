/*
 * Sends a setpoint configuration (number, sensor, cmp, hyst and value) as one packet, and decides
 * the result from the device's 00 status reply.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

public class CSWriteSetpointConfig extends CSsingle00 {

	public CSWriteSetpointConfig(DeviceID sourceID, DeviceID destinationID, SCMdlSetpointConfig config) {
		super(PacketFactory.SetSetpointConfiguration(sourceID, destinationID, config.getNumber(), config.getSensor(),
				config.getCmp(), config.getHyst(), config.getValue()));
	}

	@Override
	public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket) {
		// This runs first so that a 00 reply is parsed into pkt00 before it is checked. The status
		// it sets is then replaced.
		super.handleResult(packet, receivePacket);
		// Example: a 00 reply with status NO_ERROR gives COMPLETE. A 00 reply with any other
		// status, or a reply carrying the setpoint command's own ID, gives FAILED.
		if ((pkt00 != null) && (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR)) {
			acsStatus = ACSStatus.COMPLETE;
		} else {
			acsStatus = ACSStatus.FAILED;
		}
	}

}
