package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket12;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Get the standard mode for a given source
 *
 *
 */
public class CSReadStandardMode extends CSsingleMatch {

	/** Class logger **/
	private static final Logger logger = LoggerFactory
			.getLogger(CSReadStandardMode.class.getName());

	/** result **/
	private StandardModeBF standardMode;

	/**
	 * Constructor
	 *
	 * @param src
	 * @param dst
	 */
	public CSReadStandardMode(DeviceID src, DeviceID dst) {
		// No model is made here, so getStandardMode() returns null until a matching reply is
		// parsed.
		super(PacketFactory.QueryScaleStandardMode(src, dst));
	}

	@Override
	public void handleResult(WaiFaiAPIPacket previous, WaiFaiAPIPacket packet) {
		// call the base class
		super.handleResult(previous, packet);
		// handle the result if it matches
		if (acsStatus == ACSStatus.COMPLETE) {
			// the packet is the scale standard mode, unpack it
			WaiFaiAPIPacket12 p12;
			// Unpacking is attempted only after the base class has matched the reply.
			try {
				p12 = new WaiFaiAPIPacket12(packet);
				standardMode = p12.getScaleStandardMode();
				// acsStatus is already set to COMPLETE
			} catch (Exception ex) {
				logger.warn(null, ex);
				// On a parse failure standardMode stays null, even though the base class had
				// marked the reply as matched.
				acsStatus = ACSStatus.FAILED;
			}
		}
	}

	/**
	 * Return the Scale Standard Mode Bitfield.
	 *
	 * @return StandardModeBF if this sequence has completed successfully, null
	 *         otherwise.
	 */
	public StandardModeBF getStandardMode() {
		return standardMode;
	}

}
