/*
 * Reads the device's math channels as a list, querying index 0 first and the next index after each
 * reply. CSReadList ends, fails or marks the read unsupported based on CMD00 statuses.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket34;

import java.util.ArrayList;

public class CSReadMathChannels extends CSReadList {

	private int index;
	private ArrayList<SCMdlMathChannel> mathChannels;
	
	public CSReadMathChannels(DeviceID source, DeviceID destination) {
		super(PacketFactory.QueryMath(source, destination, 0));
		index = 0;
		mathChannels = new ArrayList<SCMdlMathChannel>();
	}

	@Override
	protected void addResult(WaiFaiAPIPacket packet) {
		// Copies the sensor ID, channel, status bits and expression of each reply into a new model
		// entry, in reply order.
		WaiFaiAPIPacket34 packet34 = new WaiFaiAPIPacket34(packet);
		SCMdlMathChannel mathChannel = new SCMdlMathChannel();
		mathChannel.setSensorID(packet34.getSensorID());
		mathChannel.setMathChannel(packet34.getMathChannel());
		mathChannel.setStatusBF(packet34.getStatusBF());
		mathChannel.setExpression(packet34.getExpression());
		mathChannels.add(mathChannel);
	}

	@Override
	protected WaiFaiAPIPacket increment() {
		// Pre-increment, so the reply for math channel 0 leads to a query for channel 1.
		return PacketFactory.QueryMath(source, destination, ++index);
	}

	public ArrayList<SCMdlMathChannel> getMathChannels() {
		return mathChannels;
	}
}
