package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket17;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket18;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket19;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Query a sensor's display related configuration data and return a
 * SCMdlSensorDisplayConfig model
 *
 *
 */
public class CSReadSensorDisplayConfig extends AbstractCommandSequence {

	/** Class logger **/
	private static final Logger logger = LoggerFactory
			.getLogger(CSReadSensorDisplayConfig.class.getName());

	/** Sensor ID **/
	private final int sensorID;

	/** Flag to see if we should retry **/
	private boolean retry;

	/** Working storage for the result **/
	private SCMdlSensorDisplayConfig displayCfg;

	/**
	 * Constructor
	 *
	 * @param source
	 * @param destination
	 * @param sensorID
	 */
	public CSReadSensorDisplayConfig(DeviceID source, DeviceID destination,
			int sensorID) {
		// The sequence runs count by (17), then units (18), then capacity (19), then zero
		// configuration (20), and each step's handler sets up the next query.
		super(source, destination);
		this.sensorID = sensorID;
		// Count by is the first query, so handle17 is the first handler to run.
		nextPacket = PacketFactory.QueryCountBy(source, destination, sensorID);
		displayCfg = new SCMdlSensorDisplayConfig();
	}

	@Override
	public void handleResult(WaiFaiAPIPacket previous, WaiFaiAPIPacket packet) {
		logger.info("handleResult({}, {})", previous, packet);
		// Dispatch goes by the command that was sent, not by the reply, because a CMD00 status
		// reply can answer any of the queries.
		switch (previous.getCommandIDEnum()) {
		case CMD17:
			handle17(packet);
			break;
		case CMD18:
			handle18(packet);
			break;
		case CMD19:
			handle19(packet);
			break;
		case CMD20:
			// The zero configuration is the last query; the display model holds none of it.
			acsStatus = ACSStatus.COMPLETE;
			break;
		default:
			// Any other command being answered means the sequence is out of step, so it fails.
			acsStatus = ACSStatus.FAILED;
		}
	}

	/**
	 * only called during the count by query
	 * 
	 * @param packet
	 *            response packet
	 */
	private void handle17(WaiFaiAPIPacket packet) {
		logger.info("handle17({})", packet);
		WaiFaiAPIPacket17 p17;
		switch (packet.getCommandIDEnum()) {
		case CMD17:
			// A real reply clears the retry flag, so each step gets its own single retry.
			retry = false;
			try {
				p17 = new WaiFaiAPIPacket17(packet);
				displayCfg.setSensorID(p17.getSensorID());
				displayCfg.setCountbyi(p17.getCountby());
				displayCfg.setCountbydp(p17.getDecimalPoint());
				displayCfg.setCbUnits(p17.getCbUnits());
				// The units query is set as next only after every count by field has unpacked; a
				// parse error leaves nextPacket unchanged and fails the sequence.
				nextPacket = PacketFactory.QueryUnits(source, destination,
						this.sensorID);
			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		case CMD00:
			try {
				WaiFaiAPIPacket00 p00 = new WaiFaiAPIPacket00(packet);
				// A NO_ERROR status with no data is allowed once. nextPacket stays the same, so
				// the same query is sent again. A second in a row fails the sequence.
				if (p00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					if (retry) {
						acsStatus = ACSStatus.FAILED;
					} else {
						retry = true;
					}
				} else {
					logger.warn("Unhandled command status: {}",
							packet.toString());
					acsStatus = ACSStatus.FAILED;
				}
			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		// Unrelated packets are ignored and leave the retry state as it was.
		default:
			// unknown packet, do nothing.
		}
	}

	/**
	 * only called during the units query
	 * 
	 * @param packet
	 *            response packet
	 */
	private void handle18(WaiFaiAPIPacket packet) {
		logger.info("handle18({})", packet);
		WaiFaiAPIPacket18 p18;
		switch (packet.getCommandIDEnum()) {
		case CMD18:
			// Clear retry so that the capacity step starts with a new retry allowance.
			retry = false;
			try {
				p18 = new WaiFaiAPIPacket18(packet);
				displayCfg.setOpUnits(p18.getUnits());
				// move on to the capacity query
				nextPacket = PacketFactory.QueryCapacity(source, destination,
						this.sensorID);
			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		case CMD00:
			try {
				WaiFaiAPIPacket00 p00 = new WaiFaiAPIPacket00(packet);
				// As in handle17, one empty NO_ERROR reply causes a resend of the units query, and
				// a second one fails.
				if (p00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					if (retry) {
						acsStatus = ACSStatus.FAILED;
					} else {
						retry = true;
					}
				} else {
					logger.warn("Unhandled command status: {}",
							packet.toString());
					acsStatus = ACSStatus.FAILED;
				}
			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		default:
			// unknown packet, do nothing.
		}
	}

	/**
	 * only called during the capacity query
	 * 
	 * @param packet
	 *            response packet
	 */
	private void handle19(WaiFaiAPIPacket packet) {
		logger.info("handle19({})", packet);
		WaiFaiAPIPacket19 p19;
		switch (packet.getCommandIDEnum()) {
		case CMD19:
			// The retry allowance is reset for the zero configuration step.
			retry = false;
			try {
				p19 = new WaiFaiAPIPacket19(packet);
				displayCfg.setCapacity(p19.getCapacity());
				displayCfg.setPcntUnderload(p19.getPcntUnderload());
				// move on to the zero configuration query
				nextPacket = PacketFactory.QueryZeroConfigSTD(source,
						destination, this.sensorID);
			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		case CMD00:
			try {
				WaiFaiAPIPacket00 p00 = new WaiFaiAPIPacket00(packet);
				// One empty NO_ERROR reply is tolerated before the capacity query is given up.
				if (p00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					if (retry) {
						acsStatus = ACSStatus.FAILED;
					} else {
						retry = true;
					}
				} else {
					logger.warn("Unhandled command status: {}",
							packet.toString());
					acsStatus = ACSStatus.FAILED;
				}
			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		default:
			// unknown packet, do nothing.
		}
	}

	public int getSensorID() {
		return sensorID;
	}

	/**
	 * The model is filled in step by step, so fields from later queries stay unset if the sequence
	 * failed partway.
	 */
	public SCMdlSensorDisplayConfig getResult() {
		return displayCfg;
	}

}// end of CSReadSensorDisplayConfig
