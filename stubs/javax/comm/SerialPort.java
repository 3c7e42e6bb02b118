/*
 * Small replacement for the javax.comm API, backed by jSerialComm, written for this project.
 */
package javax.comm;

import java.io.InputStream;
import java.io.OutputStream;

import com.fazecast.jSerialComm.SerialPortDataListener;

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

	/** Pairs of {jSerialComm listening event bit, SerialPortEvent type}; OUTPUT_BUFFER_EMPTY has none. */
	private static final int[][] EVENT_BITS = {
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_DATA_AVAILABLE, SerialPortEvent.DATA_AVAILABLE },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_CTS, SerialPortEvent.CTS },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_DSR, SerialPortEvent.DSR },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_RING_INDICATOR, SerialPortEvent.RI },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_CARRIER_DETECT, SerialPortEvent.CD },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_FIRMWARE_OVERRUN_ERROR
					| com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_SOFTWARE_OVERRUN_ERROR, SerialPortEvent.OE },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_PARITY_ERROR, SerialPortEvent.PE },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_FRAMING_ERROR, SerialPortEvent.FE },
			{ com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_BREAK_INTERRUPT, SerialPortEvent.BI } };

	private final CommPortIdentifier identifier;
	private final com.fazecast.jSerialComm.SerialPort port;
	private int flowControlMode = FLOWCONTROL_NONE;
	/** Bit (1 << type) set for every SerialPortEvent type asked for through notifyOn*. */
	private int notifyTypes;
	private SerialPortEventListener listener;

	/** The library reads the event mask only when its listener is added. */
	private final SerialPortDataListener dataListener = new SerialPortDataListener() {
		public int getListeningEvents() {
			int mask = 0;
			for (int[] bits : EVENT_BITS) {
				if ((notifyTypes & (1 << bits[1])) != 0) {
					mask |= bits[0];
				}
			}
			return mask;
		}

		public void serialEvent(com.fazecast.jSerialComm.SerialPortEvent event) {
			// One SerialPortEvent per bit of the library event.
			for (int[] bits : EVENT_BITS) {
				if ((event.getEventType() & bits[0]) != 0) {
					listener.serialEvent(new SerialPortEvent(SerialPort.this, bits[1]));
				}
			}
		}
	};

	SerialPort(CommPortIdentifier identifier, com.fazecast.jSerialComm.SerialPort port) {
		this.identifier = identifier;
		this.port = port;
	}

	/** Returns -1 instead of throwing when no byte is waiting. */
	public InputStream getInputStream() {
		return port.getInputStreamWithSuppressedTimeoutExceptions();
	}

	public OutputStream getOutputStream() {
		return port.getOutputStream();
	}

	public void close() {
		port.removeDataListener();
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

	public void addEventListener(SerialPortEventListener listener) {
		this.listener = listener;
		port.removeDataListener();
		port.addDataListener(dataListener);
	}

	private void notifyOn(int type, boolean enable) {
		notifyTypes = enable ? notifyTypes | (1 << type) : notifyTypes & ~(1 << type);
		if (listener != null) {
			// re-register so the library reads the new mask
			port.removeDataListener();
			port.addDataListener(dataListener);
		}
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
