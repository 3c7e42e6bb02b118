/*
 * Sends device, listener and print configuration plus system-mode and reset commands to a remote
 * device through the shared PacketMultiplexer. Single-packet commands wrap a PacketFactory packet
 * in a BasicSequencer, run it, and return the reply it exposes. The device record, serial number
 * and listener configuration are written by private subclasses of CSWriteDevice and
 * CSWriteListenerConfig that queue themselves and block the caller on a private lock until the
 * multiplexer calls handleAbstractCommandSequence. source and destination are read at each call,
 * so the setters affect the next command.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SystemRunModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket07;
import com.telmeria.scale.model.scalecore.lang.poller.BasicSequencer;
import com.telmeria.scale.model.scalecore.lang.poller.PacketMultiplexer;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteDevice;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteListenerConfig;

public class MemoryController implements ControllerInterface {

	private DeviceID source;
	private DeviceID destination;

	/**
	 * Shared multiplexer that carries every command and sequence this controller issues.
	 */
	private final PacketMultiplexer pktMux;

	public MemoryController(DeviceID source, DeviceID destination,
			PacketMultiplexer pktMux) {
		this.source = source;
		this.destination = destination;
		this.pktMux = pktMux;
	}

	@Override
	public DeviceID getDestination() {
		return this.destination;
	}

	@Override
	public void setDestination(DeviceID destination) {
		this.destination = destination;
	}

	@Override
	public DeviceID getSource() {
		return this.source;
	}

	@Override
	public void setSource(DeviceID source) {
		this.source = source;
	}

	/**
	 * Blocks until the write sequence finishes; the returned packet comes from the CSWriteDevice
	 * base class.
	 */
	public WaiFaiAPIPacket00 writeDeviceConfig(SCMdlDevice device) throws Exception {
		CfgDevice myAction = new CfgDevice(this.source, destination, device);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Uses the CSWriteDevice constructor that takes only a serial number instead of a full device
	 * model.
	 */
	public WaiFaiAPIPacket00 writeDeviceSerialNumber(int SN) throws Exception {
		CfgDeviceSN myAction = new CfgDeviceSN(this.source, destination, SN);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Blocks until the listener write sequence finishes and returns the reply kept by
	 * CSWriteListenerConfig.
	 */
	public WaiFaiAPIPacket00 writeListenerConfig(SCMdlListenerConfig config) throws Exception {
		CfgListener myAction = new CfgListener(this.source, destination, config);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Each mode method sends one SetSystemMode packet and differs only in the SystemRunModeEnum it
	 * passes.
	 */
	public WaiFaiAPIPacket00 ModeNormal() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetSystemMode(
						source, destination, SystemRunModeEnum.NORMAL), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 ModeConfig() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetSystemMode(
						source, destination, SystemRunModeEnum.INCONFIG), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * The three EXITCONFIG variants differ only in the enum value, which selects what the device
	 * saves on leaving configuration mode.
	 */
	public WaiFaiAPIPacket00 ModeSaveFRAM() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetSystemMode(
						source, destination, SystemRunModeEnum.EXITCONFIGSAVEFRAM), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 ModeSaveAll() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetSystemMode(
						source, destination, SystemRunModeEnum.EXITCONFIGSAVEALL), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 ModeSaveNone() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetSystemMode(
						source, destination, SystemRunModeEnum.EXITCONFIGNOSAVE), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Wraps the raw reply in WaiFaiAPIPacket07; any exception thrown by that constructor reaches
	 * the caller.
	 */
	public WaiFaiAPIPacket07 readRunMode() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.QuerySystemMode(
						source, destination), pktMux);
		myAction.runAction();
		return new WaiFaiAPIPacket07(myAction.getReceivePacket());
	}

	/**
	 * The code string is passed to CmdMasterReset unchanged.
	 */
	public WaiFaiAPIPacket00 SoftwareReset(String code) throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdMasterReset(
						source, this.destination, code), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 writeSCMdlPrintStringCompositeConfig(SCMdlPrintStringComposite psc) throws Exception{

		// Listener number, control mode, interval and composite are copied from the model into a
		// single packet.
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetPrintStringMode(source, destination,
						psc.getListenerNmbr(),
						psc.getPrintControlMode(),
						psc.getInterval(),
						psc.getComposite()), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 writeSCMdlPrintFormatterConfig(SCMdlPrintFormatter psf) throws Exception{

		// Sends one formatter, identified by its number, per call.
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetPrintStringFormatter(source, destination,
						psf.getFormatternumber(), psf.getFormatter()), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Lets the caller block on a CSWriteDevice sequence: runAction queues it and waits until the
	 * multiplexer's completion callback notifies lock.
	 */
	private class CfgDevice extends CSWriteDevice implements Sequencer {

		private final Object lock = new Object();

		public CfgDevice(DeviceID source, DeviceID destination, SCMdlDevice device) {
			super(source, destination, device);
		}

		public void runAction() throws Exception {
			// Queueing under lock means the callback, which also takes lock, can only notify after
			// wait has released it.
			synchronized(lock) {
				pktMux.queueSequence(this);
				try {
					// On interrupt the wait ends early and the caller reads whatever result the
					// sequence holds at that point.
					lock.wait();
				} catch (InterruptedException e) {
					// Do Nothing...
				}
			}
		}

		public AbstractCommandSequence getAbstractCommandSequence() {
			return this;
		}

		@Override
		public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
			synchronized(lock) {
				lock.notifyAll();
			}
		}
	}

	/**
	 * Same blocking pattern as CfgDevice, built on the serial-number-only form of CSWriteDevice.
	 */
	private class CfgDeviceSN extends CSWriteDevice implements Sequencer {
		private final Object lock = new Object();

		public CfgDeviceSN(DeviceID source, DeviceID destination, int SN) {
			super(source, destination, SN);
		}

		public void runAction() throws Exception {
			synchronized(lock) {
				pktMux.queueSequence(this);
				try {
					lock.wait();
				} catch (InterruptedException e) {
					// Do Nothing...
				}
			}
		}

		public AbstractCommandSequence getAbstractCommandSequence() {
			return this;
		}

		@Override
		public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
			synchronized(lock) {
				lock.notifyAll();
			}
		}
	}

	/**
	 * Same blocking pattern applied to CSWriteListenerConfig; each instance has its own lock, so
	 * concurrent calls never share a monitor.
	 */
	private class CfgListener extends CSWriteListenerConfig implements Sequencer {
		private final Object lock = new Object();

		public CfgListener(DeviceID source, DeviceID destination, SCMdlListenerConfig cfg) {
			super(source, destination, cfg);
		}

		public void runAction() throws Exception {
			synchronized(lock) {
				pktMux.queueSequence(this);
				try {
					lock.wait();
				} catch (InterruptedException e) {
					// Do Nothing...
				}
			}
		}

		public AbstractCommandSequence getAbstractCommandSequence() {
			return this;
		}

		@Override
		public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
			synchronized(lock) {
				lock.notifyAll();
			}
		}
	}
}
