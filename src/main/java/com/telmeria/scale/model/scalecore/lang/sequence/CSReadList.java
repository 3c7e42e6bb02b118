/*
 * Base for sequences that read a device list one index at a time. A subclass passes the first
 * query to the constructor, turns each data reply into a model entry in addResult, and builds the
 * query for the next index in increment. handleResult treats a reply with the request's command ID
 * as data, and a CMD00 status as end of list, unsupported command or a single retry; any other
 * reply fails.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.util.ArgsValidation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CSReadList extends AbstractCommandSequence {

	private final static Logger logger = LoggerFactory.getLogger(CSReadList.class.getName());
	
	/**
	 * Allows one NO_ERROR status without data; each data reply clears it.
	 */
	private boolean retry;
	/**
	 * CMD00 status that marks the end of the list; it is CMD_STATUS_ERROR_INDEX unless a subclass
	 * changes it through the setter.
	 */
	private CommandStatusEnum listendindication;
	protected boolean notsupported;
	
	public CSReadList(WaiFaiAPIPacket nextPacket) {
		super(nextPacket.getSourceID(), nextPacket.getDestinationID());
		this.listendindication = CommandStatusEnum.CMD_STATUS_ERROR_INDEX;
		this.notsupported = false;
		ArgsValidation.checkforNull(nextPacket);
		this.nextPacket = nextPacket;
	}

	protected CommandStatusEnum getListendindication() {
		return listendindication;
	}

	protected void setListendindication(CommandStatusEnum listendindication) {
		this.listendindication = listendindication;
	}
	
	@Override
	public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
		logger.info("handleResult({}, {})", request, response);
		if (response.getCommandIDEnum() == request.getCommandIDEnum()) {
			// Handle incoming packet.
			retry = false;
			try {
				// If addResult throws, increment is skipped and the sequence fails.
				addResult(response);
				// Next index.
				nextPacket = increment();
			} catch (Exception ex) {
				logger.warn(null, ex);
				acsStatus = ACSStatus.FAILED;
			}
		} else if (response.getCommandIDEnum() == CmdID.CMD00) {
			try {
				// Status response: end of list, unsupported command or retry
				WaiFaiAPIPacket00 packet = new WaiFaiAPIPacket00(response);
				// The end indication is checked before the fixed statuses, so if a subclass sets
				// it to NO_SUCH_CMD or NO_ERROR, the end-of-list meaning takes precedence.
				if (packet.getCommandStatusEnum() == listendindication) {
					acsStatus = ACSStatus.COMPLETE;
				} else if (packet.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_SUCH_CMD) {
					// An unsupported command completes instead of failing; callers tell the two
					// apart through isNotsupported.
					notsupported = true;
					acsStatus = ACSStatus.COMPLETE;
				} else if (packet.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
					// Two NO_ERROR statuses in a row fail the sequence, while a data reply in
					// between resets the count.
					if (retry) {
						acsStatus = ACSStatus.FAILED;
					} else {
						retry = true;
					}
				} else {
					logger.warn("Unhandled command status: {}", response.toString());
					acsStatus = ACSStatus.FAILED;
				}
			} catch (Exception ex) {
				logger.warn(null, ex);
				acsStatus = ACSStatus.FAILED;
			}	
		} else {
			// Fail on unknown input.
			acsStatus = ACSStatus.FAILED;
		}
	}
	
	protected abstract void addResult(WaiFaiAPIPacket response);
	protected abstract WaiFaiAPIPacket increment();

	public boolean isNotsupported() {
		return notsupported;
	}
	
}
