/*
 * Drives one DAC channel on a remote device by building command packets with PacketFactory and
 * handing them to the shared PacketMultiplexer. Single-packet commands (calibration steps,
 * configuration writes, manual output) each wrap their packet in a BasicSequencer, run it, and
 * return its WaiFaiAPIPacket00 reply. Reading the DAC list and switching manual mode use private
 * sequence classes that queue themselves and block the caller on a private lock until the
 * multiplexer reports the sequence finished. Two inner pollers, added by startBackground and
 * removed by stopBackground, query the selected DAC's configuration and calibration and pass
 * decoded models to every registered DACControllerListener. source, destination and selectedDAC
 * are read each time a packet is built, so the setters take effect on the next command or poll.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.DACCalTypeEnum;
import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACCalibration;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket30;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket32;
import com.telmeria.scale.model.scalecore.lang.poller.BasicSequencer;
import com.telmeria.scale.model.scalecore.lang.poller.PacketMultiplexer;
import com.telmeria.scale.model.scalecore.lang.poller.Poller;
import com.telmeria.scale.model.scalecore.lang.poller.Sequencer;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSReadDACList;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACController implements ControllerInterface {

	private static final Logger logger =
			LoggerFactory.getLogger(DACController.class.getName());

	/** Target DAC the controller will operate on */
	private int selectedDAC;

	/**
	 * Addresses written into every packet this controller and its inner classes build.
	 */
	private DeviceID source;
	private DeviceID destination;

	/**
	 * Shared multiplexer that carries every command, sequence and background poll issued here.
	 */
	private final PacketMultiplexer pktMux;

	/**
	 * Plain ArrayList with no locking; notification iterates a copy so callbacks can add or remove
	 * listeners.
	 */
	private ArrayList<DACControllerListener> listeners;

	/**
	 * Created once in the constructor so stopBackground removes the same instances startBackground
	 * added.
	 */
	private DACConfigPoller dacCfgP;
	private DACCalPoller dacCalP;

	public DACController(int selectedDAC, DeviceID source,
			DeviceID destination, PacketMultiplexer pktMux) {
		this.selectedDAC = selectedDAC;
		this.source = source;
		this.destination = destination;
		this.pktMux = pktMux;

		listeners = new ArrayList<>();

		this.dacCfgP = new DACConfigPoller();
		this.dacCalP = new DACCalPoller();
	}

	public int getSelectedDAC() {
		return selectedDAC;
	}

	public void setSelectedDAC(int selectedDAC) {
		this.selectedDAC = selectedDAC;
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
	 * Registers both pollers; what the multiplexer does with a second registration of the same
	 * instance is up to it.
	 */
	public void startBackground() {
		pktMux.addBackgroundPoller(dacCfgP);
		pktMux.addBackgroundPoller(dacCalP);
	}

	public void stopBackground() {
		pktMux.removeBackgroundPoller(dacCfgP);
		pktMux.removeBackgroundPoller(dacCalP);
	}

	/**
	 * Sends an OFFSET calibration command carrying 0; each init/adjust pair below differs only in
	 * the DACCalTypeEnum and whether the value is 0 or the caller's.
	 */
	public WaiFaiAPIPacket00 initDACOffset() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.OFFSET, 0), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * The caller's offset is passed to PacketFactory unchanged.
	 */
	public WaiFaiAPIPacket00 adjustDACOffset(int offset) throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.OFFSET, offset), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 initDACGain() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.GAIN, 0), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 adjustDACGain(int gain) throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.GAIN, gain), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 initDACMinSpan() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.MINSPAN, 0), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 adjustDACMinSpan(int minspan) throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.MINSPAN, minspan), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 initDACMaxSpan() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.MAXSPAN, 0), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 adjustDACMaxSpan(int maxspan) throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.MAXSPAN, maxspan), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * SAVE and ABORT carry a value of 0 and act on selectedDAC as it is at call time.
	 */
	public WaiFaiAPIPacket00 saveDACCalibration() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.SAVE, 0), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	public WaiFaiAPIPacket00 abortDACCalibration() throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.CmdDACCalibration(
						source, destination, selectedDAC,
						DACCalTypeEnum.ABORT, 0), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Writes the whole configuration in one packet, so a caller changing one field must supply all
	 * the others; DACManualMode does this by reading first.
	 */
	public WaiFaiAPIPacket00 writeDACConfiguration(
			DACStatusBF status,
			int sensorID, SensorUnitEnum sensorUnits,
			SensorValueTypeEnum sensorValueType,
			double vMin, double vMax) throws Exception {
		BasicSequencer myAction = new BasicSequencer(
				PacketFactory.SetDACConfiguration(source, destination, selectedDAC,
						status,
						sensorID, sensorUnits, sensorValueType, vMin, vMax), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Does not use selectedDAC; returns whatever channel list CSReadDACList collected once the
	 * sequence ends.
	 */
	public ArrayList<SCMdlDACChannel> readDACConfig() throws Exception {
		ReadDACListSequencer myAction = new ReadDACListSequencer(source, destination);
		myAction.runAction();
		return myAction.getDACChannels();
	}

	/**
	 * Read-modify-write of the selected DAC's configuration; returns null unless the sequence
	 * reached its CMD00 step, since pkt00 is only set there.
	 */
	public WaiFaiAPIPacket00 manualDACMode(boolean manual) throws Exception {
		DACManualMode myAction = new DACManualMode(source, destination, manual);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Sends a raw output value to the selected DAC; the value is not checked here.
	 */
	public WaiFaiAPIPacket00 manualDACOutput(int value) throws Exception {
		BasicSequencer myAction = new BasicSequencer(PacketFactory.CmdManualDAC(
				source, destination, this.selectedDAC, value), pktMux);
		myAction.runAction();
		return myAction.getWaiFaiAPIPacket00();
	}

	/**
	 * Nulls are ignored; adding the same listener twice makes it notified twice per update.
	 */
	public void addDACControllerListener(DACControllerListener l) {
		if (l == null) return;
		listeners.add(l);
	}

	/**
	 * ArrayList.remove drops only the first matching entry, so a listener added twice needs two
	 * calls.
	 */
	public void removeDACControllerListener(DACControllerListener l) {
		if (l == null) return;
		listeners.remove(l);
	}

	/**
	 * Iterates a snapshot array so a listener that adds or removes listeners inside its callback
	 * cannot disturb the loop.
	 */
	private void fireDACConfigUpdated(SCMdlDACChannel dc) {
		DACControllerListener[] listeners =
				this.listeners.toArray(new DACControllerListener[0]);
		for (DACControllerListener listener : listeners) {
			listener.DACConfigUpdated(this, dc);
        }
	}

	private void fireDACCalUpdated(SCMdlDACCalibration dc) {
		DACControllerListener[] listeners =
				this.listeners.toArray(new DACControllerListener[0]);
		for (DACControllerListener listener : listeners) {
			listener.DACCalUpdated(this, dc);
        }
	}

	// Background poller reporting the selected DAC's configuration to listeners
	private class DACConfigPoller implements Poller {
		/**
		 * Built anew on each poll, so a changed selectedDAC or address is picked up by the next
		 * query.
		 */
		@Override
		public WaiFaiAPIPacket getPacket() {
			return PacketFactory.QueryDACConfiguration(source, destination, selectedDAC);
		}

		@Override
		public void handleResponse(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
			// Replies with any other command ID are ignored without a log entry.
			if (response.getCommandIDEnum() == CmdID.CMD30) {
				try {
					// A decode failure is logged and swallowed so it never reaches the
					// multiplexer's polling loop.
					WaiFaiAPIPacket30 p30 = new WaiFaiAPIPacket30(response);
					SCMdlDACChannel dc = new SCMdlDACChannel();

					dc.setChannel(p30.getDACChannel());
					dc.setStatus(p30.getStatus());
					dc.setSensorID(p30.getSensorID());
					dc.setUnits(p30.getSensorUnits());
					dc.setType(p30.getSensorValueType());
					dc.setvMin(p30.getSensorVMin());
					dc.setvMax(p30.getSensorVMax());

					fireDACConfigUpdated(dc);
				} catch (Exception e) {
					logger.warn(null, e);
				}
			}
		}

		@Override
		public void handleNoResponse(WaiFaiAPIPacket request) {
			// Only logged; listeners are not told that a poll went unanswered.
			logger.warn("Poller-NoResponse");
		}
	}

	// Background poller reporting the selected DAC's calibration to listeners
	private class DACCalPoller implements Poller {
		@Override
		public WaiFaiAPIPacket getPacket() {
			return PacketFactory.QueryDACCalibration(source, destination, selectedDAC);
		}

		@Override
		public void handleResponse(WaiFaiAPIPacket request, WaiFaiAPIPacket response) {
			// Only a CMD32 reply is decoded as calibration data; everything else is dropped.
			if (response.getCommandIDEnum() == CmdID.CMD32) {
				try {
					WaiFaiAPIPacket32 p32 = new WaiFaiAPIPacket32(response);
					SCMdlDACCalibration dc = new SCMdlDACCalibration();

					dc.setDacchannel(p32.getDACChannel());
					dc.setGain(p32.getGain());
					dc.setOffset(p32.getOffset());
					// The packet's count-based min and max span map onto the model's minspan and
					// maxspan.
					dc.setMinspan(p32.getCntMinSpan());
					dc.setMaxspan(p32.getCntMaxSpan());

					fireDACCalUpdated(dc);
				} catch (Exception e) {
					logger.warn(null, e);
				}
			}
		}

		@Override
		public void handleNoResponse(WaiFaiAPIPacket request) {
			logger.warn("Poller-NoResponse");
		}
	}

	/**
	 * Adds blocking to CSReadDACList: runAction queues the sequence and waits on lock until the
	 * multiplexer calls handleAbstractCommandSequence.
	 */
	private class ReadDACListSequencer extends CSReadDACList implements Sequencer {
		private final Object lock = new Object();
		public ReadDACListSequencer(DeviceID source,
				DeviceID destination) {
			super(source, destination);
		}

		public void runAction() throws Exception {
			// queueSequence runs while lock is held, and the completion callback must take the
			// same lock, so the notify cannot happen before wait has released it.
			synchronized(lock) {
				pktMux.queueSequence(this);
				try {
					// On interrupt the wait ends early and the caller reads whatever channels were
					// gathered so far.
					lock.wait();
				} catch (InterruptedException e) {
					// Do Nothing...
				}
			}
		}

		@Override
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
	 * Two-step sequence: the first packet queries the selected DAC's configuration; a CMD30 reply
	 * produces a SetDACConfiguration with only the manual bit changed, and the CMD00 reply to that
	 * write completes the sequence.
	 */
	private class DACManualMode extends AbstractCommandSequence implements Sequencer {

		private final Object lock = new Object();

		private final boolean manualMode;
		private SCMdlDACChannel currentConfig;
		private WaiFaiAPIPacket00 pkt00;

		public DACManualMode(DeviceID source, DeviceID destination, boolean manualMode) {
			super(source, destination);
			this.manualMode = manualMode;

			// Seeds the sequence with the query; selectedDAC is read here and again when the write
			// packet is built.
			nextPacket =
					PacketFactory.QueryDACConfiguration(source, destination, selectedDAC);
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

		@Override
		public void handleResult(WaiFaiAPIPacket sent,
				WaiFaiAPIPacket received) {

			logger.info("handleResult({}, {})", sent, received);

			switch(received.getCommandIDEnum()) {
			case CMD30:
				// A second CMD30 after the configuration was captured fails the sequence instead
				// of issuing another write.
				if (currentConfig != null) {
					acsStatus = ACSStatus.FAILED;
					break;
				}

				try {
					WaiFaiAPIPacket30 p30 = new WaiFaiAPIPacket30(received);
					// Besides holding the values read, a non-null currentConfig marks that the
					// query step has finished.
					currentConfig = new SCMdlDACChannel();

					currentConfig.setChannel(p30.getDACChannel());
					currentConfig.setSensorID(p30.getSensorID());
					currentConfig.setStatus(p30.getStatus());
					currentConfig.setType(p30.getSensorValueType());
					currentConfig.setUnits(p30.getSensorUnits());
					currentConfig.setvMax(p30.getSensorVMax());
					currentConfig.setvMin(p30.getSensorVMin());

					// Manual Configuration: set or clear the manual bit (0x10)
					DACStatusBF newStatus;
					// Example: status 0x05 becomes 0x15 when enabling and 0x15 becomes 0x05 when
					// disabling; the 0xef mask also clears any bits above the low byte.
					if (manualMode) {
						newStatus = new DACStatusBF(p30.getStatus().getValue() | 0x10);
					}
					else {
						newStatus = new DACStatusBF(p30.getStatus().getValue() & 0xef);
					}

					// Every field except status is copied from the reply so the write leaves the
					// rest of the configuration as read.
					nextPacket =
							PacketFactory.SetDACConfiguration(
									source, destination, selectedDAC,
									newStatus,
									p30.getSensorID(),
									p30.getSensorUnits(),
									p30.getSensorValueType(),
									p30.getSensorVMin(),
									p30.getSensorVMax());
				} catch (Exception e) {
					logger.warn(null, e);
					// A reply that cannot be decoded ends the sequence as FAILED with no write
					// sent.
					acsStatus = ACSStatus.FAILED;
					break;
				}

				break;

			case CMD00:
				// An acknowledgement arriving before any configuration was read is treated as
				// failure.
				if (currentConfig == null) {
					acsStatus = ACSStatus.FAILED;
					break;
				}

				try {
					pkt00 = new WaiFaiAPIPacket00(received);
					// Only this path sets pkt00, which manualDACMode returns to its caller.
					acsStatus = ACSStatus.COMPLETE;
				} catch (Exception e) {
					logger.warn(null, e);
					acsStatus = ACSStatus.FAILED;
				}

				break;

			// Other reply types leave acsStatus unchanged.
			default:
				break;
			}
		}

		@Override
		public AbstractCommandSequence getAbstractCommandSequence() {
			return this;
		}

		@Override
		public void handleAbstractCommandSequence(AbstractCommandSequence acs) {
			synchronized(lock) {
				lock.notifyAll();
			}
		}

		public WaiFaiAPIPacket00 getWaiFaiAPIPacket00() {
			return pkt00;
		}
	}
}
