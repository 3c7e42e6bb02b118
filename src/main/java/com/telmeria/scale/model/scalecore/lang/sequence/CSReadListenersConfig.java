/*
 * Reads the device's listener (IO stream) configurations as a list. It queries index 0 first and
 * the next index after each reply, and CSReadList handles end of list, unsupported command and
 * retry statuses.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket1A;

import java.util.ArrayList;

public class CSReadListenersConfig extends CSReadList {

	private int index;
	private ArrayList<SCMdlListenerConfig> Listeners;
	
	public CSReadListenersConfig(DeviceID source, DeviceID destination) {
		super(PacketFactory.QueryIOStream(source, destination, 0));
		index = 0;
		Listeners = new ArrayList<SCMdlListenerConfig>();
	}

	@Override
	protected void addResult(WaiFaiAPIPacket packet) {
		// The fields of each listener reply are copied into a new SCMdlListenerConfig, which is
		// appended in reply order.
		WaiFaiAPIPacket1A response = new WaiFaiAPIPacket1A(packet);
		SCMdlListenerConfig listener = new SCMdlListenerConfig();
		listener.setListenerNmbr(response.getListenerNmbr());
		listener.setDestID(response.getDestID());
		listener.setStreamType(response.getStreamType());
		listener.setSensorID(response.getSensorID());
		listener.setOutputMode(response.getOutputMode());
		listener.setInterval(response.getInterval());
		Listeners.add(listener);
	}

	@Override
	protected WaiFaiAPIPacket increment() {
		// Pre-increment, so the reply for listener 0 leads to a query for listener 1; index
		// advances only after a reply has been stored.
		return PacketFactory.QueryIOStream(source, destination, ++index);
	}

	public ArrayList<SCMdlListenerConfig> getListeners() {
		return Listeners;
	}
}
