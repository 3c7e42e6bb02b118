/*
 * Reads the device's function-key, power-off and LED feature settings with a single query. The
 * CSsingleMatch handling runs first, and the reply is parsed only if that handling reports
 * COMPLETE. An empty parameter list is taken to mean the device does not support these features;
 * it still completes, with supported left false.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket06;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSReadFeatures extends CSsingleMatch {

	private final static Logger logger = LoggerFactory.getLogger(CSReadFeatures.class);
	
	private boolean supported;
	private final SCMdlFeaturesConfig features;
	
	public CSReadFeatures(DeviceID source, DeviceID destination) {
		super(PacketFactory.QueryFunctionkeysDisplay(source, destination));
		supported = false;
		features = new SCMdlFeaturesConfig();
	}
	
	@Override
	public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
		super.handleResult(request, response);
		// Any status other than COMPLETE from the base handling is kept as it is, and the reply is
		// left unparsed.
		if (acsStatus == ACSStatus.COMPLETE) {
			if (response.getParameters().length == 0) {
				// Empty response: features not supported
				acsStatus = ACSStatus.COMPLETE;
			} else {
				try {
					WaiFaiAPIPacket06 packet = new WaiFaiAPIPacket06(response);  
					features.setfKeyDefEnum1(packet.getfKeyDefEnum1());
					features.setfKeyDefEnum2(packet.getfKeyDefEnum2());
					features.setSysPowerOffModeEnum(packet.getSysPowerOffModeEnum());
					features.setLedSleepModeEnum(packet.getLedSleepModeEnum());
					features.setLedIntensityEnum(packet.getLedIntensityEnum());
					// Set only after every field has been copied, so a parse exception leaves
					// supported false and features possibly partly filled.
					supported = true;
					acsStatus = ACSStatus.COMPLETE;
				} catch (Exception ex) {
					logger.warn(null, ex);
					acsStatus = ACSStatus.FAILED;
				}
			}
		}
	}
	
	/**
	 * False before a reply is handled, after an empty reply and after a parse failure.
	 */
	public boolean isSupported() {
		return supported;
	}
	
	public SCMdlFeaturesConfig getFeatures() {
		return features;
	}
}
