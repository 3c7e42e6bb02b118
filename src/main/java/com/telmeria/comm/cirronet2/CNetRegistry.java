/*
 * Holds one base device's RegistryChannel objects sorted in their natural order, looks them up by
 * serial number, and relays their updates to CNetRegistryListener objects, always naming the base
 * device as source. Compound steps lock the synchronized list explicitly. A property-change index
 * is the channel's current position, which can shift when a later insert re-sorts the list.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CNetRegistry implements CNetRegistryInterface {

	private final CirronetBaseDevice base;
	private final List<RegistryChannel> registry;
	
	/**
	 * Each fire method copies this list to an array first, so a listener may add or remove
	 * listeners during its callback.
	 */
	private ArrayList<CNetRegistryListener> listeners;
	private final RCListener rclistener;
	
	CNetRegistry(CirronetBaseDevice antcon) {
		super();
		base = antcon;
		// The synchronized wrapper covers single calls only; iteration and add-then-sort below
		// still lock on the list.
		registry = Collections.synchronizedList(new ArrayList<>());
		listeners = new ArrayList<>();
		rclistener = new RCListener();
	}

	public void addCNetRegistryListener(CNetRegistryListener l) {
		if(l==null) {
			return;
		}
		listeners.add(l);
	}
	public void removeCNetRegistryListener(CNetRegistryListener l) {
		if(l==null) {
			return;
		}
		listeners.remove(l);
	}

	/**
	 * Linear search; returns null when no channel has this serial number.
	 */
	public RegistryChannel getRegistryChannel(CNetSerialNumber sn) {
		synchronized (registry) {
			for(RegistryChannel rc : registry) {
				if(rc.getSerialnumber().equals(sn)) {
					return rc;
				}
			}
		}
		return null;
	}
	
	/**
	 * No duplicate check is made here; CirronetBaseDevice.getRegistryChannel looks up the serial
	 * number before inserting.
	 */
	void insert(RegistryChannel rc) {
		synchronized (registry) {
			registry.add(rc);
			// Sorting after every insert can move existing channels, so indexes reported earlier
			// may no longer match.
			Collections.sort(registry);
		}
		rc.addRegistryChannelListener(rclistener);
		fireregistryAdd(rc.getSerialnumber());
	}
	
	void stateChanged(CommDriverState state) {
		RegistryChannel[] rcs = registry.toArray(new RegistryChannel[0]);
		for(RegistryChannel rc : rcs) {
			rc.stateChanged(state);
		}
		CNetRegistryListener[] ls = listeners.toArray(new CNetRegistryListener[0]);
		for(CNetRegistryListener l : ls) {
			l.registryChange(base);
		}
	}
	
	@Override
	public int getSize() {
		return registry.size();
	}
	@Override
	public RegistryChannel getElementAt(int index) throws IndexOutOfBoundsException {
		return registry.get(index);
	}

	private void fireregistryAdd(CNetSerialNumber val) {
		CNetRegistryListener[] ls = listeners.toArray(new CNetRegistryListener[0]);
		for(CNetRegistryListener l : ls) {
			l.registryAdd(base,val);
		}
	}
	private void firepropertyChange(int index) {
		CNetRegistryListener[] ls = listeners.toArray(new CNetRegistryListener[0]);
		for(CNetRegistryListener l : ls) {
			l.propertyChange(base,index);
		}
	}

	private class RCListener implements RegistryChannelListener {

		@Override
		public void updateRSSI(RegistryChannel rc, int rssi) {
			// indexOf gives -1 if the channel is not in the list.
			firepropertyChange(registry.indexOf(rc));
		}

		@Override
		public void PacketCountUpdate(RegistryChannel rc, long txTotalCount, long txDeltaCount, long rxTotalCount, long rxDeltaCount) {
			firepropertyChange(registry.indexOf(rc));
		}

	}
}
