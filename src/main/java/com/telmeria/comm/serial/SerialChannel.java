/*
 * Wraps a javax.comm serial port as a comm driver. open() claims the named port, applies the
 * SerialParameters, enables event notification, starts a receive thread and sets the state to
 * NORMAL; close() sets DEAD and releases the port. Incoming bytes flow from serialEvent through
 * readSerialPort into the ReceiveFIFO queue, whose thread hands each chunk to every
 * CommDriverListener. transmit writes straight to the port's output stream. The settings, status
 * and error observables exist only after open(), so the setters, status queries and line events
 * rely on open() having succeeded first.
 */
package com.telmeria.comm.serial;

import com.telmeria.comm.CommConfigInterface;
import com.telmeria.comm.CommDriverConfigListener;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.CommType;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.lang.UByte;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.lang.UByteStringBuffer;
import com.telmeria.comm.util.SyncQueue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Observable;

import javax.comm.CommPortIdentifier;
import javax.comm.CommPortOwnershipListener;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SerialChannel is a wrapper for the event driven serial I/O library javax.comm.SerialPort.
 * This class provides convenience access for reading and writing to serial ports. Settings and
 * status changes are reported to observers through {@link SerialChannelSettings} and
 * {@link SerialChannelStatus}; errors through {@link ErrorHandler}.
 */

public class SerialChannel implements SerialPortEventListener,
		CommPortOwnershipListener, CommDriverInterface {
	private static final Logger logger = LoggerFactory.getLogger(SerialChannel.class.getName());
	/**
	 * Fixed at false, so serialEvent reads incoming data itself on DATA_AVAILABLE events instead
	 * of leaving it to a polling thread.
	 */
	private static final boolean POLLING = false; // INDICATES THAT JVM PROVIDES THREADS FOR i/o
	private static final boolean JAVAX_COMM = true; // THIS WRAPPER IS FOR THE JAVAX.COMM LIBRARY
	private CommPortIdentifier portId;
	private SerialPort sPort;
	private DataOutputStream transmitstream;
	private DataInputStream receivestream;
	/**
	 * Created in open(); its observers hear of port parameter changes made through the setters of
	 * this class.
	 */
	public SerialChannelSettings settings;
	/**
	 * Created in open() around the opened port; line events from serialEvent are republished
	 * through it.
	 */
	public SerialChannelStatus status;
	private ReceivePollThread receivePollThread;
	/**
	 * Filled by the reader path and drained by its own consumer thread; its queue is replaced on
	 * each open().
	 */
	private final ReceiveFIFO rcvfifo = new ReceiveFIFO(); // EVENT HANDLER FOR INCOMING BYTES	
	private Thread rcvThread;
	/**
	 * Created in open(); framing, overrun, parity and read failures are reported to its observers.
	 */
	public ErrorHandler scerror;
	private String portname;
	private SerialParameters serialparams;

	/**
	 * Sets, so adding the same listener twice registers it once.
	 */
	private HashSet<CommDriverListener> listeners = new HashSet<CommDriverListener>();
	private HashSet<CommDriverConfigListener> cfglisteners = new HashSet<CommDriverConfigListener>();
	/**
	 * Previous and current driver state; both start at INIT and change only through
	 * setCommDriverState.
	 */
	private CommDriverState oldstate = CommDriverState.INIT;
	private CommDriverState newstate = CommDriverState.INIT;

	/**
	 * The port name starts null and must be set with setPortname before open().
	 */
	public SerialChannel() {
		this.portname = null;
		serialparams = new SerialParameters();
	}

	public SerialChannel(String portname, SerialParameters params) {
		this.portname = portname;
		serialparams = params;
	}

	public String getPortname() {
		return portname;
	}

	public void setPortname(String portname) {
		this.portname = portname;
	}

	public SerialParameters getSerialparams() {
		return serialparams;
	}

	public void setSerialparams(SerialParameters params) {
		this.serialparams = params;
	}

	public String toString() {
		return SerialChannel.class.getName() + "[" + this.portname + "]";
	}

	// CONVENIENCE METHODS
	public CommType getCommType() {
		return CommType.RS232;
	}

	public CommDriverState getCommDriverState() {
		return newstate;
	}

	/**
	 * True once open() has obtained a port; transmit checks this before writing.
	 */
	public boolean isAvailable() {
		boolean available = false;
		if (sPort != null) {
			available = true;
		}
		return available;
	}

	/**
	 * Reads the identifier that open() stores; before open() that field is still null.
	 */
	public String getPortName() {
		return portId.getName();
	}

	// CommPortOwnershipListener
	public void ownershipChange(int type) {
		switch (type) {
		case CommPortOwnershipListener.PORT_OWNED:
			logger.info("{}:PORT_OWNED", portname);
			break;
		case CommPortOwnershipListener.PORT_UNOWNED:
			logger.info("{}:PORT_UNOWNED", portname);
			break;
		case CommPortOwnershipListener.PORT_OWNERSHIP_REQUESTED:
			logger.info("{}:PORT_OWNERSHIP_REQUESTED", portname);
			break;
		}
	}

	/**
	 * Runs on the javax.comm event thread. Modem line changes go to status observers, line errors
	 * to scerror observers, and data-available events trigger a direct read. Break and
	 * output-empty events are enabled in open() but produce no action here.
	 */
	public void serialEvent(SerialPortEvent event) {
		switch (event.getEventType()) {
		case SerialPortEvent.BI:
		break;
		case SerialPortEvent.CD:
			status.setCD();
		break;
		case SerialPortEvent.CTS:
			status.setCTS();
		break;
		case SerialPortEvent.DSR:
			status.setDSR();
		break;
		case SerialPortEvent.FE:
			logger.warn("serialEvent {}", "Framing error");
			scerror.setFramingError();
			break;
		case SerialPortEvent.OE:
			logger.warn("serialEvent {}", "Overrun error");
			scerror.setOverrunError();
			break;
		case SerialPortEvent.PE:
			logger.warn("serialEvent {}", "Parity error");
			scerror.setParityError();
			break;
		case SerialPortEvent.RI:
			status.setRI();
		break;
		case SerialPortEvent.DATA_AVAILABLE:
			if (!POLLING) {
				readSerialPort();
			}
			break;
		case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
			break;
		default:
			break;
		}
	}

	/**
	 * Drains the input stream byte by byte until read() returns -1, then queues everything
	 * gathered as one UByteString and wakes the receive thread. For example, three bytes read
	 * together become a single three-byte chunk delivered by one commReceiveData call; an empty
	 * read queues nothing.
	 */
	private void readSerialPort() {
		try {
			int b = (-1); // INTEGER TO HOLD BYTE READ IN
			UByteStringBuffer ubsb = new UByteStringBuffer();
			while ((b = receivestream.read()) > (-1)) {
				ubsb.append(new UByte(b));
			}
			if(ubsb.length() > 0){
				rcvfifo.addUByteString(ubsb.toUByteString());
				if (rcvThread != null) {
					// notify must hold the FIFO's monitor, the same one its run() waits on.
					synchronized (rcvfifo) {
						rcvfifo.notify();
					}
				} else {
					logger.error("readSerialPort {}","Null Receive Thread");
					scerror.setPortReadError("Null Receive Thread");
				}
			}
		} catch (IOException e) {
			// Read failures are reported to scerror observers rather than thrown, since this runs
			// on the library's event thread.
			scerror.setPortReadError(e.getMessage());
		}

	}

	/**
	 * Opens the port, applies the serial parameters, enables event
	 * notification and starts the receive thread.
	 * 
	 * @throws java.lang.Exception
	 */
	public void open() throws Exception {
		logger.info("open {}", portname);
		// Throws if javax.comm knows no port by this name.
		portId = CommPortIdentifier.getPortIdentifier(portname);
		// Claims ownership, waiting up to 1000 ms if another owner holds the port.
		sPort = (SerialPort) portId.open("", 1000);
		try {
			transmitstream = new DataOutputStream(sPort.getOutputStream());
			receivestream = new DataInputStream(sPort.getInputStream());
			sPort.setSerialPortParams(serialparams.getBaudRate(),
					serialparams.getDataBits(), serialparams.getStopBits(),
					serialparams.getParity());
			sPort.setFlowControlMode(serialparams.getFlowControl());
		} catch (Exception e) {
			sPort.close();
			sPort = null;
			throw e;
		}
		// Subscribing to every event type makes serialEvent the single entry point for line state,
		// errors and incoming data.
		sPort.notifyOnBreakInterrupt(true);
		sPort.notifyOnCarrierDetect(true);
		sPort.notifyOnCTS(true);
		sPort.notifyOnDataAvailable(true);
		sPort.notifyOnDSR(true);
		sPort.notifyOnFramingError(true);
		sPort.notifyOnOutputEmpty(true);
		sPort.notifyOnOverrunError(true);
		sPort.notifyOnParityError(true);
		sPort.notifyOnRingIndicator(true);
		sPort.enableReceiveTimeout(0);
		sPort.enableReceiveThreshold(0);

		portId.addPortOwnershipListener(this);
		// The observables are built after the port is configured; status keeps a reference to this
		// port for its is* queries.
		settings = new SerialChannelSettings();
		status = new SerialChannelStatus(this.sPort);

		// THREAD FOR INCOMING DATA
		rcvfifo.ok = true;
		rcvfifo.buffer = new SyncQueue<UByteString>();
		// The consumer thread is started before event delivery begins; readSerialPort checks that
		// rcvThread is set before notifying.
		rcvThread = new Thread(rcvfifo, "Rcvr " + portId.getName());
		rcvThread.start();

		// scerror is created before addEventListener so error events find a handler.
		scerror = new ErrorHandler();

		// Registering the listener last means events arrive only once status, scerror and the
		// receive thread exist.
		sPort.addEventListener(this);

		// Listeners see a change from the previous state to NORMAL.
		setCommDriverState(CommDriverState.NORMAL);
	}

	public void close() throws Exception {
		if (portId == null) {
			logger.info("close");
		} else {
			logger.info("close {}", portId.getName());
		}
		// Listeners hear DEAD before teardown; if the port was never opened, this state change is
		// all that happens.
		setCommDriverState(CommDriverState.DEAD);
		if (sPort != null) {
			// Stream close failures are only logged, so the port is still closed and the receive
			// loop still stopped.
			try {
				transmitstream.close();
				receivestream.close();
			} catch (IOException e) {
				logger.warn("close - Unable to close IO streams", e);
			}
			sPort.close();
			portId.removePortOwnershipListener(this);
			// Ends the receive loop after its current dequeue or wait; chunks still queued are not
			// delivered.
			rcvfifo.kill();
			// Drops all settings and status observers so they are not held past close.
			settings.deleteObservers();
			status.deleteObservers();
		}
	}

	/**
	 * Arguments arrive as baud, parity, data bits, stop bits, but javax.comm takes baud, data
	 * bits, stop bits, parity, hence the reordering; for example setPortSettings(9600,
	 * PARITY_NONE, DATABITS_8, STOPBITS_1) applies 9600 8N1.
	 */
	public void setPortSettings(int baud, int parity, int databits, int stop)
			throws Exception {
		sPort.setSerialPortParams(baud, databits, stop, parity);
		settings.setSettings();
	}

	/**
	 * Applies line parameters, then flow control; each step notifies settings observers
	 * separately.
	 */
	public void setPortSettings(SerialParameters sp) throws Exception {
		setPortSettings(sp.getBaudRate(), sp.getParity(), sp.getDataBits(), sp
				.getStopBits());
		setFlowControl(sp.getFlowControl());
	}

	/**
	 * Changes only the baud rate by re-sending the port's current data bits, stop bits and parity
	 * with it; the next three setters follow the same pattern for their own field.
	 */
	public void setBaudRate(int baud) throws Exception {
		logger.info("setBaudRate {}",baud);
		sPort.setSerialPortParams(baud, sPort.getDataBits(),
				sPort.getStopBits(), sPort.getParity());
		settings.setSettings();
	}

	public void setDataBits(int databits) throws Exception {
		sPort.setSerialPortParams(sPort.getBaudRate(), databits,
				sPort.getStopBits(), sPort.getParity());
		settings.setSettings();
	}

	public void setStopBits(int stop) throws Exception {
		sPort.setSerialPortParams(sPort.getBaudRate(), sPort.getDataBits(),
				stop, sPort.getParity());
		settings.setSettings();
	}

	public void setParity(int parity) throws Exception {
		sPort.setSerialPortParams(sPort.getBaudRate(), sPort.getDataBits(),
				sPort.getStopBits(), parity);
		settings.setSettings();
	}

	public void setFlowControl(int flowctrl) throws Exception {
		sPort.setFlowControlMode(flowctrl);
		settings.setFlowControl();
	}

	/**
	 * Holds a break condition on the line for 1000 ms.
	 */
	public void sendBreak() {
		sPort.sendBreak(1000);
	}

	public void setDataTerminalReady(boolean dtr) {
		sPort.setDTR(dtr);
	}

	public void setRequestToSend(boolean rts) {
		// An IllegalStateException from the port is logged rather than passed to the caller.
		try {
			sPort.setRTS(rts);
		} catch (IllegalStateException e) {
			logger.warn("setRequestToSend", e);
		}
	}

	public String getDescription() {
		return "Serial " + this.portname;
	}

	public void addCommDriverListener(CommDriverListener listener) {
		// Null listeners are ignored here and in the other add and remove methods.
		if (listener == null) {
			return;
		}
		listeners.add(listener);
	}

	public void removeCommDriverListener(CommDriverListener listener) {
		if (listener == null) {
			return;
		}
		listeners.remove(listener);
	}

	public void addCommDriverConfigListener(CommDriverConfigListener listener) {
		if (listener == null) {
			return;
		}
		cfglisteners.add(listener);
	}

	public void removeCommDriverConfigListener(CommDriverConfigListener listener) {
		if (listener == null) {
			return;
		}
		cfglisteners.remove(listener);
	}

	/**
	 * Synchronized so state transitions are ordered; a repeated state is ignored, so listeners
	 * only hear real changes. Listeners are called from a snapshot array, so they may add or
	 * remove listeners during the callback.
	 */
	private synchronized void setCommDriverState(CommDriverState newState) {
		if (this.newstate == newState) {
			return;
		}
		this.oldstate = this.newstate;
		this.newstate = newState;
		logger.info("{}setCommDriverState[{},{}]", this, this.oldstate, this.newstate);
		CommDriverListener[] listeners = this.listeners
				.toArray(new CommDriverListener[0]);
		for (CommDriverListener listener : listeners) {
			listener.commDriverStateChange(this, this.oldstate, newState);
		}
	}

	/**
	 * Called only from the receive thread, so listeners get chunks one at a time in queue order.
	 */
	private void fireReceiveData(UByteString data) {
		CommDriverListener[] listeners = this.listeners
				.toArray(new CommDriverListener[0]);
		for (CommDriverListener listener : listeners) {
			listener.commReceiveData(this, data);
		}
	}

	private void fireCommConfigChange(CommConfigInterface config) {
		CommDriverConfigListener[] listeners = this.cfglisteners
				.toArray(new CommDriverConfigListener[0]);
		for (CommDriverConfigListener listener : listeners) {
			listener.CommConfigChange(this, config);
		}
	}

	/**
	 * 
	 * @param b
	 * @throws java.lang.Exception
	 */
	public void transmitData(UByte b) throws Exception {
		transmit(new UByteString(b));
	}

	/**
	 * 
	 * @param tosend
	 * @throws java.lang.Exception
	 */
	public void transmitData(UByteString tosend) throws Exception {
		transmit(tosend);
	}

	/**
	 * Synchronized so byte strings from concurrent callers are written whole and not interleaved.
	 * Without a port it throws TXBlockedException; a write IOException is wrapped in
	 * TXFailException; both carry the unsent data.
	 */
	public synchronized void transmit(UByteString data)
			throws TXBlockedException, TXFailException {
		if (!isAvailable()) {
			throw new TXBlockedException(data);
		}
		try {
			this.transmitstream.write(data.getBytes());
		} catch (IOException ioe) {
			throw new TXFailException(data, ioe);
		}
	}

	/**
	 * Notifies observers of serial errors with a {@link SerialChannelErrorMsg}.
	 */
	public class ErrorHandler extends Observable {
		/**
		 * Each notifier marks the observable changed first, because Observable skips notification
		 * otherwise; observers receive a SerialChannelErrorMsg with a code and text.
		 */
		void setFramingError() {
			setChanged();
			notifyObservers(new SerialChannelErrorMsg(
					SerialChannelErrorMsg.FramingError, "Framing Error"));
		}

		void setOverrunError() {
			setChanged();
			notifyObservers(new SerialChannelErrorMsg(
					SerialChannelErrorMsg.OverrunError, "Overrun Error"));
		}

		void setParityError() {
			setChanged();
			notifyObservers(new SerialChannelErrorMsg(
					SerialChannelErrorMsg.ParityError, "Parity Error"));
		}

		void setPortReadError(String msg) {
			setChanged();
			notifyObservers(new SerialChannelErrorMsg(
					SerialChannelErrorMsg.PortReadError, "Port Read Error: "
							+ msg));
		}
	}

	/**
	 * Thread to handle incoming data.
	 */
	class ReceiveFIFO implements Runnable {
		/**
		 * Loop flag: set true by open(), cleared by kill().
		 */
		private boolean ok;
		/**
		 * Replaced with a new queue by each open(); null until the first open.
		 */
		private SyncQueue<UByteString> buffer;

		public ReceiveFIFO() {
		}

		/**
		 * Synchronized on the FIFO, the same monitor used by its wait and by the readers' notify.
		 */
		synchronized void addUByteString(UByteString ubs) {
			buffer.enqueue(ubs);
		}

		void kill() {
			ok = false;
		}

		/**
		 * Delivers queued chunks one at a time; when the queue is empty it waits up to 1000 ms or
		 * until notified, so a missed notify delays delivery by about one second at most.
		 */
		public void run() {
			UByteString ubytes;
			while (ok) {
				if (buffer.size() > 0) {
					ubytes = buffer.dequeue();
					fireReceiveData(ubytes);
				} else {
					try {
						synchronized (this) {
							wait(1000);
						}
					} catch (InterruptedException e) {
						logger.info("InterruptedException", e);
					}
				}
			}
		}
	}

	/**
	 * Polls the receive stream for available bytes and passes them to the
	 * receive queue, for use when the JVM provides no data available events
	 * (i.e.: POLLING == true).
	 */
	class ReceivePollThread extends Thread {
		
		/**
		 * Cleared by end() to stop the loop.
		 */
		boolean go = true;
		UByteStringBuffer data;
		int rbyte;
		/**
		 * Milliseconds to wait between polls when nothing was read.
		 */
		private static final long WAITTIME = 10;

		public ReceivePollThread(String name) {
			super(name);
		}

		public void end() {
			this.go = false;
		}

		public void run() {
			// create buffer, read from the port and pass the data off
			while (go) {
				try {
					data = new UByteStringBuffer();
					// read in all data up to buffer size
					if (receivestream.available() > 0) {
						while ((rbyte = receivestream.read()) > (-1)) {
							data.append(new UByte(rbyte));
						}
					}
					if (data.length() > 0) {
						// PASS THE GOBBETS
						rcvfifo.addUByteString(data.toUByteString());
						if (rcvThread != null) {
							synchronized (rcvfifo) {
								rcvfifo.notify();
							}
						} else {
							logger.error("run {}","Null Receive Thread");
							scerror.setPortReadError("Null Receive Thread");
						}
					} else {
						// Empty poll: wait WAITTIME (10 ms) before checking again.
						try {
							synchronized (this) {
								wait(WAITTIME);
							}
						} catch (InterruptedException e) {
							logger.error("run", e);
						}
					}
				} catch (IOException e) {
					// An IOException is logged only once the loop has been told to stop.
					if (!go) {
						logger.warn("run", e);
					}
				}
			}
		}
	}

	// ----------------------Inner Classes------------------
	/**
	 * SerialChannelStatus is provided primarily to monitor serial status
	 * changes. This class may be observed to capture status changes to other
	 * devices. Note that the Observable is always "updated" so that observers
	 * are notified of changes regardless of content.
	 */
	public class SerialChannelStatus extends Observable {
		/**
		 * The opened port given by open(); the is* methods query its live line state, while the
		 * set* methods only publish a SerialChannelStatusMsg.
		 */
		private SerialPort sp;

		public SerialChannelStatus(SerialPort s) {
			this.sp = s;
		}

		void setCTS() {
			setChanged();
			notifyObservers(new SerialChannelStatusMsg(
					SerialChannelStatusMsg.CTS));
		}

		public boolean isCTS() {
			return sp.isCTS();
		}

		void setRTS() {
			setChanged();
			notifyObservers(new SerialChannelStatusMsg(
					SerialChannelStatusMsg.RTS));
		}

		public boolean isRTS() {
			return sp.isRTS();
		}

		void setDSR() {
			setChanged();
			notifyObservers(new SerialChannelStatusMsg(
					SerialChannelStatusMsg.DSR));
		}

		public boolean isDSR() {
			return sp.isDSR();
		}

		void setDTR() {
			setChanged();
			notifyObservers(new SerialChannelStatusMsg(
					SerialChannelStatusMsg.DTR));
		}

		public boolean isDTR() {
			return sp.isDTR();
		}

		void setCD() {
			setChanged();
			notifyObservers(new SerialChannelStatusMsg(
					SerialChannelStatusMsg.CD));
		}

		public boolean isCD() {
			return sp.isCD();
		}

		void setRI() {
			setChanged();
			notifyObservers(new SerialChannelStatusMsg(
					SerialChannelStatusMsg.RI));
		}

		public boolean isRI() {
			return sp.isRI();
		}
	}// end class SerialChannelStatus

	/**
	 * SerialChannelSettings is provided primarily to monitor serial settings
	 * changes. Note that the Observable is always "updated" so that observers
	 * are notified of changes regardless of content.
	 */
	public class SerialChannelSettings extends Observable {
		/**
		 * Getters read live values from sPort, so they show the port as it is now, not the
		 * requested SerialParameters.
		 */
		public String getPortName() {
			return portId.getName();
		}

		/**
		 * Notifies with no argument; observers must call the getters for the new values.
		 */
		void setSettings() {
			setChanged();
			notifyObservers();
		}

		public int getBaudRate() {
			return sPort.getBaudRate();
		}

		public String getBaudRateString() {
			return Integer.toString(sPort.getBaudRate());
		}

		void setBaudRate() {
			setChanged();
			notifyObservers();
		}

		public int getParity() {
			return sPort.getParity();
		}

		/**
		 * Maps the port's parity constant to its display string; an unmatched value yields an
		 * empty string, as in the data bits and stop bits versions below.
		 */
		public String getParityString() {
			StringBuilder sb = new StringBuilder();
			switch (sPort.getParity()) {
			case SerialPort.PARITY_NONE:
				sb.append(SerialValues.PARITY_NONE_STRING);
				break;
			case SerialPort.PARITY_EVEN:
				sb.append(SerialValues.PARITY_EVEN_STRING);
				break;
			case SerialPort.PARITY_MARK:
				sb.append(SerialValues.PARITY_MARK_STRING);
				break;
			case SerialPort.PARITY_ODD:
				sb.append(SerialValues.PARITY_ODD_STRING);
				break;
			case SerialPort.PARITY_SPACE:
				sb.append(SerialValues.PARITY_SPACE_STRING);
				break;
			}
			return sb.toString();
		}

		void setParity() {
			setChanged();
			notifyObservers();
		}

		public int getDataBits() {
			return sPort.getDataBits();
		}

		public String getDataBitsString() {
			StringBuilder sb = new StringBuilder();
			switch (sPort.getDataBits()) {
			case SerialPort.DATABITS_5:
				sb.append("5");
				break;

			case SerialPort.DATABITS_6:
				sb.append("6");
				break;

			case SerialPort.DATABITS_7:
				sb.append("7");
				break;

			case SerialPort.DATABITS_8:
				sb.append("8");
				break;
			}
			return sb.toString();
		}

		void setDataBits() {
			setChanged();
			notifyObservers();
		}

		public int getStopBits() {
			return sPort.getStopBits();
		}

		public String getStopBitsString() {
			StringBuilder sb = new StringBuilder();
			switch (sPort.getStopBits()) {
			case SerialPort.STOPBITS_1:
				sb.append("1");
				break;

			case SerialPort.STOPBITS_1_5:
				sb.append("1.5");
				break;

			case SerialPort.STOPBITS_2:
				sb.append("2");
				break;
			}
			return sb.toString();
		}

		void setStopBits() {
			setChanged();
			notifyObservers();
		}

		/**
		 * @return an integer representing the kind of flow control set
		 */
		public int getFlowControl() {
			return sPort.getFlowControlMode();
		}

		/**
		 * Only the combined XON/XOFF in-and-out mode maps to the software label and only RTSCTS_IN
		 * to the hardware label; any other mode, such as RTSCTS_IN plus RTSCTS_OUT, yields an
		 * empty string.
		 */
		public String getFlowControlString() {
			StringBuilder sb = new StringBuilder();
			switch (sPort.getFlowControlMode()) {
			case SerialPort.FLOWCONTROL_NONE:
				sb.append(SerialValues.FLOWCONTROL_NONE_STRING);
				break;
			case SerialPort.FLOWCONTROL_XONXOFF_IN | SerialPort.FLOWCONTROL_XONXOFF_OUT:
				sb.append(SerialValues.FLOWCONTROL_SOFTWARE_STRING);
				break;
			case SerialPort.FLOWCONTROL_RTSCTS_IN:
				sb.append(SerialValues.FLOWCONTROL_HARDWARE_STRING);
				break;
			}
			return sb.toString();
		}

		void setFlowControl() {
			setChanged();
			notifyObservers();
		}
	}// end class SerialChannelSettings
}
