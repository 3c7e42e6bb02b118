/*
 * Reads the device's DAC channel configurations as a list. It queries channel 0 first and the next
 * index after each reply, and CSReadList decides when the list ends, fails or is unsupported.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket30;

import java.util.ArrayList;

public class CSReadDACList extends CSReadList {

	private int index;
	private ArrayList<SCMdlDACChannel> dacChannels;
	
	public CSReadDACList(DeviceID source, DeviceID destination) {
		super(PacketFactory.QueryDACConfiguration(source, destination, 0));
		index = 0;
		dacChannels = new ArrayList<SCMdlDACChannel>();
	}

	@Override
	protected void addResult(WaiFaiAPIPacket packet) {
		// Copies each field of the channel reply into a new model entry; any exception thrown here
		// is caught by CSReadList, which fails the sequence.
		WaiFaiAPIPacket30 packet30 = new WaiFaiAPIPacket30(packet);
		SCMdlDACChannel dacChannel = new SCMdlDACChannel();
		dacChannel.setChannel(packet30.getDACChannel());
		dacChannel.setStatus(packet30.getStatus());
		dacChannel.setSensorID(packet30.getSensorID());
		dacChannel.setUnits(packet30.getSensorUnits());
		dacChannel.setType(packet30.getSensorValueType());
		dacChannel.setvMin(packet30.getSensorVMin());
		dacChannel.setvMax(packet30.getSensorVMax());
		dacChannels.add(dacChannel);
	}

	@Override
	protected WaiFaiAPIPacket increment() {
		// Pre-increment, so the reply for channel 0 leads to a query for channel 1; index advances
		// only after a reply has been stored.
		return PacketFactory.QueryDACConfiguration(source, destination, ++index);
	}

	public ArrayList<SCMdlDACChannel> getDACChannels() {
		return dacChannels;
	}
}
