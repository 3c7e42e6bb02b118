/*
 * Small replacement for the javax.comm API, backed by jSerialComm, written for this project.
 */
package javax.comm;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An open serial port; every call is handed on to a jSerialComm port.
 */
public class SerialPort extends CommPort {
	public static final int DATABITS_5 = 5;
	public static final int DATABITS_6 = 6;
	public static final int DATABITS_7 = 7;
	public static final int DATABITS_8 = 8;

	public static final int STOPBITS_1 = 1;
	public static final int STOPBITS_2 = 2;
	public static final int STOPBITS_1_5 = 3;

	public static final int PARITY_NONE = 0;
	public static final int PARITY_ODD = 1;
	public static final int PARITY_EVEN = 2;
	public static final int PARITY_MARK = 3;
	public static final int PARITY_SPACE = 4;

	public static final int FLOWCONTROL_NONE = 0;
	public static final int FLOWCONTROL_RTSCTS_IN = 1;
	public static final int FLOWCONTROL_RTSCTS_OUT = 2;
	public static final int FLOWCONTROL_XONXOFF_IN = 4;
	public static final int FLOWCONTROL_XONXOFF_OUT = 8;

	/** Pairs of {jSerialComm flow control bit, javax.comm flow control bit}. */
	private static final int[][] FLOW_BITS = {
			{ com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_RTS_ENABLED, FLOWCONTROL_RTSCTS_IN },
			{ com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_CTS_ENABLED, FLOWCONTROL_RTSCTS_OUT },
			{ com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED, FLOWCONTROL_XONXOFF_IN },
			{ com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED, FLOWCONTROL_XONXOFF_OUT } };

	/** The line states the event thread watches, in the order of lineStates(). */
	private static final int[] LINE_EVENTS = { SerialPortEvent.CTS, SerialPortEvent.DSR, SerialPortEvent.RI,
			SerialPortEvent.CD };

	private final CommPortIdentifier identifier;
	private final com.fazecast.jSerialComm.SerialPort port;
	private int flowControlMode = FLOWCONTROL_NONE;
	/** Bit (1 << type) set for every SerialPortEvent type asked for through notifyOn*. */
	private volatile int notifyTypes;
	private SerialPortEventListener listener;
	private volatile boolean closed;
	private Thread eventThread;

	SerialPort(CommPortIdentifier identifier, com.fazecast.jSerialComm.SerialPort port) {
		this.identifier = identifier;
		this.port = port;
	}

	/** Returns -1 instead of throwing when no byte is waiting. */
	public InputStream getInputStream() {
		return port.getInputStreamWithSuppressedTimeoutExceptions();
	}

	/** Writes and close exclude each other, so the library never writes to a port being freed. */
	public OutputStream getOutputStream() {
		return new FilterOutputStream(port.getOutputStream()) {
			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				synchronized (SerialPort.this) {
					if (closed) {
						throw new IOException(identifier.getName() + " is closed");
					}
					out.write(b, off, len);
				}
			}
		};
	}

	/**
	 * A second close, from any thread, does nothing. The event thread ends before the library
	 * frees the port.
	 */
	public synchronized void close() {
		if (closed) {
			return;
		}
		closed = true;
		if (eventThread != null && eventThread != Thread.currentThread()) {
			try {
				eventThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		port.closePort();
		identifier.release();
	}

	/** javax.comm and jSerialComm number 1.5 and 2 stop bits the other way round. */
	private static int swapStopBits(int stopBits) {
		return stopBits == 2 ? 3 : stopBits == 3 ? 2 : stopBits;
	}

	public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException {
		if (!port.setComPortParameters(baudRate, dataBits, swapStopBits(stopBits), parity)) {
			throw new UnsupportedCommOperationException("Cannot set " + baudRate + "," + dataBits + ","
					+ stopBits + "," + parity + " on " + identifier.getName());
		}
	}

	public int getBaudRate() {
		return port.getBaudRate();
	}

	public int getDataBits() {
		return port.getNumDataBits();
	}

	public int getStopBits() {
		return swapStopBits(port.getNumStopBits());
	}

	public int getParity() {
		return port.getParity();
	}

	public void setFlowControlMode(int mode) throws UnsupportedCommOperationException {
		int libMode = 0;
		for (int[] bits : FLOW_BITS) {
			if ((mode & bits[1]) != 0) {
				libMode |= bits[0];
			}
		}
		if (!port.setFlowControl(libMode)) {
			throw new UnsupportedCommOperationException("Cannot set flow control " + mode + " on "
					+ identifier.getName());
		}
		flowControlMode = mode;
	}

	public int getFlowControlMode() {
		return flowControlMode;
	}

	/** 0 makes reads return at once with what is buffered. */
	public void enableReceiveTimeout(int ms) {
		port.setComPortTimeouts(ms > 0 ? com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING
				: com.fazecast.jSerialComm.SerialPort.TIMEOUT_NONBLOCKING, ms, 0);
	}

	/** jSerialComm has no receive threshold. */
	public void enableReceiveThreshold(int threshold) {
	}

	/**
	 * Events come from a thread of this port that polls for received bytes and line changes; the
	 * library's own event thread is not used. Overrun, parity, framing and break errors are not
	 * reported.
	 */
	public void addEventListener(SerialPortEventListener listener) {
		// No check for a listener already set, unlike javax.comm, which throws
		// TooManyListenersException; a second call here replaces the listener and starts another
		// thread.
		this.listener = listener;
		eventThread = new Thread(this::pollEvents, "SerialEvents " + identifier.getName());
		eventThread.setDaemon(true);
		eventThread.start();
	}

	private void pollEvents() {
		boolean[] last = lineStates();
		while (!closed) {
			// Fires again every 5 ms while bytes stay unread, unlike javax.comm, which fires once
			// per arrival of new data.
			if (notifying(SerialPortEvent.DATA_AVAILABLE) && port.bytesAvailable() > 0) {
				listener.serialEvent(new SerialPortEvent(this, SerialPortEvent.DATA_AVAILABLE));
			}
			boolean[] now = lineStates();
			for (int i = 0; i < LINE_EVENTS.length; i++) {
				if (now[i] != last[i] && notifying(LINE_EVENTS[i])) {
					listener.serialEvent(new SerialPortEvent(this, LINE_EVENTS[i]));
				}
			}
			last = now;
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private boolean[] lineStates() {
		return new boolean[] { port.getCTS(), port.getDSR(), port.getRI(), port.getDCD() };
	}

	private boolean notifying(int type) {
		return (notifyTypes & (1 << type)) != 0;
	}

	private void notifyOn(int type, boolean enable) {
		notifyTypes = enable ? notifyTypes | (1 << type) : notifyTypes & ~(1 << type);
	}

	public void notifyOnDataAvailable(boolean enable) {
		notifyOn(SerialPortEvent.DATA_AVAILABLE, enable);
	}

	public void notifyOnOutputEmpty(boolean enable) {
		notifyOn(SerialPortEvent.OUTPUT_BUFFER_EMPTY, enable);
	}

	public void notifyOnCTS(boolean enable) {
		notifyOn(SerialPortEvent.CTS, enable);
	}

	public void notifyOnDSR(boolean enable) {
		notifyOn(SerialPortEvent.DSR, enable);
	}

	public void notifyOnRingIndicator(boolean enable) {
		notifyOn(SerialPortEvent.RI, enable);
	}

	public void notifyOnCarrierDetect(boolean enable) {
		notifyOn(SerialPortEvent.CD, enable);
	}

	public void notifyOnOverrunError(boolean enable) {
		notifyOn(SerialPortEvent.OE, enable);
	}

	public void notifyOnParityError(boolean enable) {
		notifyOn(SerialPortEvent.PE, enable);
	}

	public void notifyOnFramingError(boolean enable) {
		notifyOn(SerialPortEvent.FE, enable);
	}

	public void notifyOnBreakInterrupt(boolean enable) {
		notifyOn(SerialPortEvent.BI, enable);
	}

	public void sendBreak(int ms) {
		port.setBreak();
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		port.clearBreak();
	}

	public void setDTR(boolean dtr) {
		if (dtr) {
			port.setDTR();
		} else {
			port.clearDTR();
		}
	}

	public void setRTS(boolean rts) {
		if (rts) {
			port.setRTS();
		} else {
			port.clearRTS();
		}
	}

	public boolean isDTR() {
		return port.getDTR();
	}

	public boolean isRTS() {
		return port.getRTS();
	}

	public boolean isCTS() {
		return port.getCTS();
	}

	public boolean isDSR() {
		return port.getDSR();
	}

	public boolean isCD() {
		return port.getDCD();
	}

	public boolean isRI() {
		return port.getRI();
	}
}
