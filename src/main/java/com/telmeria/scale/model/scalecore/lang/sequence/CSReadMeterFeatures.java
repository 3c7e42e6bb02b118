/*
 * Reads the device's meter feature settings with a single query. The CSsingleMatch handling runs
 * first, and the reply is parsed only if that handling reports COMPLETE. An empty parameter list
 * is taken to mean the device lacks meter features; it still completes, with supported left false.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket49;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSReadMeterFeatures extends CSsingleMatch {

	private final static Logger logger = LoggerFactory.getLogger(CSReadMeterFeatures.class);
	
	private boolean supported;
	private final SCMdlMeterFeaturesConfig features;
	
	public CSReadMeterFeatures(DeviceID source, DeviceID destination) {
		super(PacketFactory.QueryMeterFeatures(source, destination));
		supported = false;
		features = new SCMdlMeterFeaturesConfig();
	}
	
	@Override
	public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
		super.handleResult(request, response);
		// Any status other than COMPLETE from the base handling is kept as it is, and the reply is
		// left unparsed.
		if (acsStatus == ACSStatus.COMPLETE) {
			if (response.getParameters().length == 0) {
				// Empty response: meter features not supported
				acsStatus = ACSStatus.COMPLETE;
			} else {
				try {
					WaiFaiAPIPacket49 packet = new WaiFaiAPIPacket49(response);
					features.setFocusSensor(packet.getFocusSensor());
					features.setMaxNumSensor(packet.getMaxNumSensor());
					features.setSummingModeFocus(packet.getSummingModeFocus());
					features.setSummingMode(packet.getSummingMode());
					features.setRerouteMode(packet.getRerouteMode());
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
	
	public SCMdlMeterFeaturesConfig getMeterFeatures() {
		return features;
	}
}
