/*
 * Reads one calibration table from a device: first its overhead record, then its calibration
 * points one index at a time. The constructor queues the overhead query. handleResult picks a
 * handler by the request's command ID: handle15 fills the overhead and queues point 0, and
 * handle16 stores each point and queues the next index. A CMD00 status either ends the step or
 * allows one retry. Out-of-range input on the overhead query marks the table index invalid and
 * fails, while the same status on a point query completes the table.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTableOverhead;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket15;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket16;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSReadCalTable extends AbstractCommandSequence {

	private final static Logger logger = LoggerFactory.getLogger(CSReadCalTable.class.getName());
	
	/**
	 * Table index sent in every query; it is fixed for the life of the sequence.
	 */
	private final int calTable;
	/**
	 * Index of the next calibration point to query; it starts at 0 and advances only after a point
	 * has been stored.
	 */
	private int calPoint;
	/**
	 * Set by a first NO_ERROR status that carries no data and cleared by any data reply, so a
	 * second such status in a row fails the sequence.
	 */
	private boolean retry;
	private SCMdlCalTableOverhead overhead;
	private ArrayList<SCMdlCalPoint> calpoints;
	/**
	 * True only when the overhead query was answered with out-of-range input, meaning the device
	 * has no table at this index; CSReadCalTables reads this to stop cleanly instead of failing.
	 */
	private boolean invalidIndex;
	
	public CSReadCalTable(DeviceID source, DeviceID destination, int calTable) {
		super(source, destination);
		this.calTable = calTable;
		
		calPoint = 0;
		retry = false;
		nextPacket = PacketFactory.QueryCalTableOverhead(source, destination, calTable);
		overhead = new SCMdlCalTableOverhead();
		calpoints = new ArrayList<SCMdlCalPoint>();
		invalidIndex = false;
	}
	
	@Override
	public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
		logger.info("handleResult({}, {})", request, response);
		// The request, not the response, chooses the handler, because the reply may be a CMD00
		// status rather than the matching data packet; any other request ID fails the sequence.
		switch (request.getCommandIDEnum()) {
		case CMD15:
			handle15(response);
			break;
		case CMD16:
			handle16(response);
			break;
		default:
			acsStatus = ACSStatus.FAILED;
			break;
		}
	}
	
	private void handle15(WaiFaiAPIPacket response) {
		logger.info("handle15({})", response);
		switch (response.getCommandIDEnum()) {
		case CMD15:
			retry = false;
			try {
				WaiFaiAPIPacket15 packet = new WaiFaiAPIPacket15(response);
				overhead.setCalTableNmbr(packet.getCalTableNmbr());
				overhead.setSensorID(packet.getSensorID());
				overhead.setCalStatus(packet.getStatus());
				overhead.setCapacity(packet.getCapacity());
				overhead.setCountbyi(packet.getICountBy());
				overhead.setCountbydp(packet.getDecPoint());
				overhead.setUnits(packet.getUnit());
				overhead.setTempzone(packet.getTempZone());
				// Points are queried only after the overhead parses, and they start at calPoint,
				// which is still 0 at this point.
				nextPacket = PacketFactory.QueryCalTable(source, destination, calTable, calPoint);
			} catch (Exception ex) {
				logger.warn(null, ex);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		case CMD00:
			try {
				WaiFaiAPIPacket00 packet = new WaiFaiAPIPacket00(response);
				if (packet.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_OUT_RANGE_INPUT) {
					invalidIndex = true;
					acsStatus = ACSStatus.FAILED;
				} else if (packet.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					if (retry) {
						acsStatus = ACSStatus.FAILED;
					} else {
						// nextPacket is left unchanged on this first empty status; only a second
						// one in a row fails.
						retry = true;
					}
				} else {
					logger.warn("Unhandled command status: {}",
							response.toString());
					acsStatus = ACSStatus.FAILED;
				}
			} catch (Exception ex) {
				logger.warn(null, ex);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		}
	}
	
	private void handle16(WaiFaiAPIPacket response) {
		logger.info("handle16({})", response);
		switch (response.getCommandIDEnum()) {
		case CMD16:
			retry = false;
			try {
				WaiFaiAPIPacket16 packet = new WaiFaiAPIPacket16(response);
				SCMdlCalPoint calpoint = new SCMdlCalPoint();
				calpoint.setCalTableNmbr(packet.getCalTable());
				calpoint.setCalPoint(packet.getCalPoint());
				calpoint.setAdcCount(packet.getADCCount());
				calpoint.setValue(packet.getValue());
				calpoints.add(calpoint);
				// The pre-increment moves to the next index before the query is built: after point
				// 0 is stored, calPoint becomes 1 and point 1 is requested.
				nextPacket = PacketFactory.QueryCalTable(source, destination, calTable, ++calPoint);
			} catch (Exception ex) {
				logger.warn(null, ex);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		case CMD00:
			try {
				WaiFaiAPIPacket00 packet = new WaiFaiAPIPacket00(response);
				if (packet.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_OUT_RANGE_INPUT) {
					// Out-of-range input on a point query marks the end of the table: if points 0,
					// 1 and 2 are returned and the query for 3 gets this status, the table
					// completes with three points.
					acsStatus = ACSStatus.COMPLETE;
				} else if (packet.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					if (retry) {
						acsStatus = ACSStatus.FAILED;
					} else {
						retry = true;
					}
				} else {
					logger.warn("Unhandled command status: {}",
							response.toString());
					acsStatus = ACSStatus.FAILED;
				}
			} catch (Exception ex) {
				logger.warn(null, ex);
				acsStatus = ACSStatus.FAILED;
			}
			break;
		}
	}
	
	public int getCalTable() {
		return calTable;
	}

	/**
	 * Returns the list held by this sequence itself, which CSReadCalTables passes on when it saves
	 * the table.
	 */
	public ArrayList<SCMdlCalPoint> getCalpoints() {
		return calpoints;
	}

	public SCMdlCalTableOverhead getOverhead() {
		return overhead;
	}
	
	public boolean isInvalidIndex() {
		return invalidIndex;
	}
}
