package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket1E;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket2B;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for requesting the sensor list from a remote device
 *
 *
 */
public class CSReadSensorList extends AbstractCommandSequence {

	/** logger **/
	private static final Logger logger = LoggerFactory
			.getLogger(CSReadSensorList.class.getName());

	/** Index of the sensor currently being queried **/
	private int readingsensor = 0;

	/** indicator to determine if we should try again **/
	private boolean retry;

	/** final sensor list model result **/
	private ArrayList<SCMdlSensorConfig> result;

	/** model buffer to store sensor data. **/
	private SCMdlSensorConfig buffer;

	/**
	 * Constructor
	 *
	 * @param source
	 *            Source device ID
	 * @param destination
	 *            Destination device ID
	 */
	public CSReadSensorList(DeviceID source, DeviceID destination) {
		super(source, destination);
		// Sensor indexes start at 0; each sensor takes a configuration query (1E) followed by a
		// name query (2B).
		nextPacket = PacketFactory.QuerySensorConfiguration(source,
				destination, readingsensor);
		result = new ArrayList<SCMdlSensorConfig>();
	}

	@Override
	public void handleResult(WaiFaiAPIPacket previous, WaiFaiAPIPacket packet) {
		logger.info("handleResult({}, {})", previous, packet);
		// Dispatch goes by the request, since a CMD00 reply can answer either query.
		switch (previous.getCommandIDEnum()) {
		case CMD1E:
			handle1E(packet);
			break;
		case CMD2B:
			handle2B(packet);
			break;
		default:
			// we shouldn't get any other types of packets, so abort
			acsStatus = ACSStatus.FAILED;
		}
	}// end of handleResult

	/**
	 * Handle the Sensor Configuration response
	 * 
	 * @param packet
	 *            response data
	 */
	private void handle1E(WaiFaiAPIPacket packet) {
		logger.info("handle1E({})", packet);
		WaiFaiAPIPacket1E p1E;
		switch (packet.getCommandIDEnum()) {
		case CMD1E:
			this.retry = false;
			try {
				p1E = new WaiFaiAPIPacket1E(packet);

				// A new buffer is made for each sensor so that entries already added to result are
				// never changed.
				buffer = new SCMdlSensorConfig();
				buffer.setSensorID(p1E.getSensorID());
				buffer.setFeatures(p1E.getFeatures());
				buffer.setCnvSpeed(p1E.getCnvSpeed());
				buffer.setType(p1E.getSensorType());

				// The name query uses the same index, so the name is added to the configuration
				// just read.
				nextPacket = PacketFactory.QuerySensorName(source, destination,
						this.readingsensor);
			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		case CMD00:
			try {
				WaiFaiAPIPacket00 p00 = new WaiFaiAPIPacket00(packet);
				// An ERROR_INDEX status on a configuration query ends the list normally; with no
				// sensors at all, this leaves result empty but COMPLETE.
				if (p00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_ERROR_INDEX) {
					// no more sensors, the list is done
					acsStatus = ACSStatus.COMPLETE;
				} else if (p00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					// One empty NO_ERROR reply triggers a resend of the same query; a second one
					// in a row fails.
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
			// unsolicited packet, do nothing
		}
	}// end of handle1E()

	/**
	 * Handle the response to the sensor name query.
	 * 
	 * @param packet
	 *            response data
	 */
	private void handle2B(WaiFaiAPIPacket packet) {
		logger.info("handle2B({})", packet);
		WaiFaiAPIPacket2B p2B;
		switch (packet.getCommandIDEnum()) {
		case CMD2B:
			this.retry = false;
			try {
				p2B = new WaiFaiAPIPacket2B(packet);
				// Add this sensor to the list
				buffer.setName(p2B.getSensorName());
				// The sensor is added only after both of its queries succeed, so a half-read
				// sensor is never in the list.
				result.add(buffer);

				// start on the next sensor
				readingsensor++;
				nextPacket = PacketFactory.QuerySensorConfiguration(source,
						destination, this.readingsensor);

			} catch (Exception e) {
				logger.warn(null, e);
				acsStatus = ACSStatus.FAILED;
			}
			break;// end case CMD2B
		case CMD00:
			try {
				WaiFaiAPIPacket00 p00 = new WaiFaiAPIPacket00(packet);
				if (p00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					if (retry) {
						acsStatus = ACSStatus.FAILED;
					} else {
						this.retry = true;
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
			break; // end case CMD00
		default:
			// unsolicited packet, do nothing.
		}
	}// end of handle2B()

	public ArrayList<SCMdlSensorConfig> getResult() {
		return result;
	}

}
