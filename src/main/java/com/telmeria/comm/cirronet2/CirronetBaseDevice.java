/*
 * Represents one base radio on a comm driver. Received bytes go into a BasePacketParser, and each
 * parsed data, connect or disconnect packet is routed to the RegistryChannel for its serial
 * number; a channel is created and registered the first time its serial number is seen.
 * updateState derives the device state: BROKEN with no driver, BLOCKING while the config handler
 * is checked out, and otherwise the driver's own state. While the handler is checked out, received
 * data is dropped and transmit is refused.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.CommDevice;
import com.telmeria.comm.CommDriverConfigListener;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.cirronet2.lang.BaseConnectPacket;
import com.telmeria.comm.cirronet2.lang.BaseDataPacket;
import com.telmeria.comm.cirronet2.lang.BaseDisconnectPacket;
import com.telmeria.comm.cirronet2.lang.BasePacketParser;
import com.telmeria.comm.cirronet2.lang.BasePacketParserListener;
import com.telmeria.comm.cirronet2.model.CNetSerialNumber;
import com.telmeria.comm.lang.UByteString;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CirronetBaseDevice implements CommDevice, CNetRegistryInterface {

	private static final Logger logger = LoggerFactory.getLogger(CirronetBaseDevice.class.getName());

	/**
	 * Set only once; a second driver is rejected until clearCommDriverInterface runs.
	 */
	private CommDriverInterface cdi;
	private final CDListener cdlistener;
	private CommDriverState state;
	private final CNetRegistry registry;

	private final BasePacketParser parser;
	private final PktListener pktListener;

	private final ArrayList<CommDriverConfigListener> cfglisteners;
	/**
	 * While true, incoming bytes are discarded instead of parsed and transmit throws
	 * TXBlockedException.
	 */
	private boolean configcheckedout;
	private final CirronetConfigHandler configHandler;
	private final ArrayList<CirronetBaseDeviceListener> listeners;

	public CirronetBaseDevice() {
		super();
		cdlistener = new CDListener();
		cdi = null;
		state = CommDriverState.INIT;
		registry =  new CNetRegistry(this);
		parser = new BasePacketParser();
		parser.setUsedatarssi(true);
		pktListener = new PktListener();
		parser.addPacketParserListener(pktListener);
		cfglisteners = new ArrayList<>();
		configcheckedout = false;
		configHandler = new CirronetConfigHandler();
		listeners = new ArrayList<>();
	}

	@Override
	public CommDriverInterface getCommDriverInterface() {
		return cdi;
	}

	@Override
	public void setCommDriverInterface(CommDriverInterface cdi) throws Exception {
		logger.info("setCommDriverInterface");
		// Throws rather than silently replacing an attached driver.
		if(this.cdi != null) {
			throw new Exception("Comm Interface already set");
		} else {
			this.cdi = cdi;
			this.cdi.addCommDriverListener(cdlistener);
			// The state is recomputed from the new driver and any change is announced before the
			// interface-change event.
			updateState();
			fireCommInterfaceChange(true);
		}
	}

	@Override
	public void clearCommDriverInterface() {
		logger.info("clearCommDriverInterface");
		if(cdi == null) {
			return;
		}
		// Channels get BROKEN directly here, then updateState reaches BROKEN as well and, if that
		// is a change, notifies them again.
		registry.stateChanged(CommDriverState.BROKEN);
		cdi.removeCommDriverListener(cdlistener);
		cdi = null;
		updateState();
		fireCommInterfaceChange(false);
	}

	public CommDriverState getCommDriverState() {
		return state;
	}

	/**
	 * Checkout the ConfigHandler
	 * @return Config Handler
	 */
	public CirronetConfigHandler checkoutConfigHandler() {
		// The flag is set before the handler gets the driver, so data received from this point on
		// is no longer parsed.
		configcheckedout = true;
		configHandler.setCommDriverInterface(cdi);
		updateState();
		try {
			// Waits one second before returning the handler; an interrupt during the wait is only
			// logged and the handler is still returned.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			logger.info(null, e);
		}
		return configHandler;
	}

	/**
	 * Return the ConfigHandler
	 */
	public void checkinConfigHandler() {
		// The handler lets go of the driver before the flag clears, and only then does parsing
		// resume.
		configHandler.clearCommDriverInterface();
		configcheckedout = false;
		updateState();
	}

	public void addCommDriverConfigListener(CommDriverConfigListener l) {
		if(l==null) {
			return;
		}
		cfglisteners.add(l);
	}

	public void removeCommDriverConfigListener(CommDriverConfigListener l) {
		if(l==null) {
			return;
		}
		cfglisteners.remove(l);
	}

	public void addCirronetBaseDeviceListener(CirronetBaseDeviceListener l) {
		if(l==null) {
			return;
		}
		listeners.add(l);
	}
	public void removeCirronetBaseDeviceListener(CirronetBaseDeviceListener l) {
		if(l==null) {
			return;
		}
		listeners.remove(l);
	}

	/**
	 * Synchronized on the device, so transmits through it run one at a time.
	 */
	synchronized void transmit(BaseDataPacket packet) throws TXBlockedException, TXFailException {
		if(configcheckedout) {
			// Checked in order: a checked-out handler gives TXBlockedException, then a missing
			// driver gives TXFailException wrapping a NullPointerException; both carry the
			// packet's send string.
			throw new TXBlockedException(packet.toSendPacketString());
		} else if(cdi == null) {
			throw new TXFailException(packet.toSendPacketString(), new NullPointerException());
		} else {
			cdi.transmit(packet.toSendPacketString());
		}
	}

	private class CDListener implements CommDriverListener {
		@Override
		public void commDriverStateChange(CommDriverInterface antcom, CommDriverState oldstate, CommDriverState newstate) {
			updateState();
		}
		@Override
		public void commReceiveData(CommDriverInterface antcom, UByteString data) {
			// Bytes that arrive while the handler is checked out are dropped, not buffered.
			if(!configcheckedout) {
				parser.append(data);
			}
		}
	}

	private class PktListener implements BasePacketParserListener {
		@Override
		public void DataPacket(BaseDataPacket packet) {
			logger.info("DataPacket: {}", packet);
			// A packet from an unknown serial number creates and registers a channel, firing
			// registryAdd, before the packet is handled.
			getRegistryChannel(packet.getSerialnumber()).handleDataPacket(packet);
		}
		@Override
		public void ConnectPacket(BaseConnectPacket packet) {
			logger.info("ConnectPacket: {}", packet);
			getRegistryChannel(packet.getSerialnumber()).handleConnectPacket(packet);				
		}
		@Override
		public void DisconnectPacket(BaseDisconnectPacket packet) {
			logger.info("DisconnectPacket: {}", packet);
			getRegistryChannel(packet.getSerialnumber()).handleDisconnectPacket(packet);				
		}
	}

	private void updateState() {
		CommDriverState oldstate = state;
		// No driver outranks a checked-out handler, so with both true the state is BROKEN.
		if(cdi == null) {
			state = CommDriverState.BROKEN;
		} else 	if(configcheckedout) {
			state = CommDriverState.BLOCKING;
		} else {
			state = cdi.getCommDriverState();
		}
		// Channels and listeners are notified only when the state actually changes, so repeat
		// calls with the same inputs do nothing.
		if(state != oldstate) {
			registry.stateChanged(state);
			CirronetBaseDeviceListener[] ls = listeners.toArray(new CirronetBaseDeviceListener[0]);
			for(CirronetBaseDeviceListener l : ls) {
				l.commDriverStateChange(this, oldstate, state);
			}
		}
	}

	public void addCNetRegistryListener(CNetRegistryListener l) {
		registry.addCNetRegistryListener(l);
	}
	public void removeCNetRegistryListener(CNetRegistryListener l) {
		registry.removeCNetRegistryListener(l);
	}
	/**
	 * Never returns null: a serial number with no channel gets a new channel inserted into the
	 * registry.
	 */
	public RegistryChannel getRegistryChannel(CNetSerialNumber sn) {
		RegistryChannel out = registry.getRegistryChannel(sn);
		if(out == null) {
			out = new RegistryChannel(this, sn);
			registry.insert(out);
		}
		return out;
	}

	@Override
	public int getSize() {
		return registry.getSize();
	}
	@Override
	public RegistryChannel getElementAt(int index) throws IndexOutOfBoundsException {
		return registry.getElementAt(index);
	}

	/**
	 * isset is true when a driver is attached and false when it is cleared.
	 */
	private void fireCommInterfaceChange(boolean isset) {
		CirronetBaseDeviceListener[] ls = listeners.toArray(new CirronetBaseDeviceListener[0]);
		for(CirronetBaseDeviceListener l : ls) {
			l.commInterfaceChange(this, isset);
		}
	}
}
