/*
 * Reads every calibration table of a device by running one CSReadCalTable after another for
 * indices 0, 1, 2 and so on, and collects each finished table into result. hasNext and getNext are
 * delegated to the current sub-sequence, and failure and interruption are applied both here and to
 * the current sub-sequence.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class CSReadCalTables extends AbstractCommandSequence {

	private CSReadCalTable currentSequence;
	private int caltableindex = 0;
	private ArrayList<SCMdlCalTable> result;
	
	public CSReadCalTables(DeviceID source, DeviceID destination) {
		super(source, destination);
		
		currentSequence = new CSReadCalTable(source, destination, caltableindex);
		result = new ArrayList<SCMdlCalTable>();
	}
	
	@Override
	public boolean hasNext() {
		return currentSequence.hasNext();
	}
	
	@Override
	public WaiFaiAPIPacket getNext() throws NoSuchElementException {
		return currentSequence.getNext();
	}
	
	@Override
	public void handleResult(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
		currentSequence.handleResult(request, response);
		// After the sub-sequence handles a reply, its status decides this one's. A completed table
		// is saved and the next index is started, and an invalid index ends the whole read as
		// complete. For example, with tables 0 and 1 present, the overhead query for table 2 gets
		// out-of-range input, and the read ends with two results.
		switch (currentSequence.getACSStatus()) {
		case COMPLETE:
			saveTable(currentSequence);
			currentSequence = new CSReadCalTable(source, destination, ++caltableindex);
			break;
		case FAILED:
			if (currentSequence.isInvalidIndex()) {
				acsStatus = ACSStatus.COMPLETE;
			} else {
				acsStatus = currentSequence.getACSStatus();
			}
			break;
		case INTERRUPTED:
		case PENDING:
			acsStatus = currentSequence.getACSStatus();
			break;
		}
	}

	@Override
	public void handleFail(WaiFaiAPIPacket packet, Exception ex) {
		super.handleFail(packet, ex);
		currentSequence.handleFail(packet, ex);
	}

	@Override
	public void handleInterrupted() {
		super.handleInterrupted();
		currentSequence.handleInterrupted();
	}

	private void saveTable(CSReadCalTable sequence) {
		// The new table takes the sub-sequence's overhead object and point list themselves, not
		// copies.
		result.add(new SCMdlCalTable(sequence.getOverhead(), sequence.getCalpoints()));
	}
	
	public ArrayList<SCMdlCalTable> getResult() {
		return result;
	}
}
