/*
 * Small replacement for the javax.comm API, backed by jSerialComm, written for this project.
 */
package javax.comm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One identifier per port name. Ports are the ones jSerialComm lists plus the comma-separated
 * device paths of the system property javax.comm.ports (jSerialComm does not list
 * pseudo-terminals); getPortIdentifier accepts any path. Ownership is tracked only inside this
 * JVM.
 */
public class CommPortIdentifier {
	public static final int PORT_SERIAL = 1;

	private static final Map<String, CommPortIdentifier> identifiers = new HashMap<String, CommPortIdentifier>();

	private final String name;
	private boolean owned;
	private final List<CommPortOwnershipListener> listeners = new CopyOnWriteArrayList<CommPortOwnershipListener>();

	private CommPortIdentifier(String name) {
		this.name = name;
	}

	public static Enumeration<CommPortIdentifier> getPortIdentifiers() {
		List<CommPortIdentifier> ids = new ArrayList<CommPortIdentifier>();
		List<String> names = new ArrayList<String>();
		// Device path on Unix, COM name on Windows.
		for (com.fazecast.jSerialComm.SerialPort p : com.fazecast.jSerialComm.SerialPort.getCommPorts()) {
			names.add(File.separatorChar == '\\' ? p.getSystemPortName() : p.getSystemPortPath());
		}
		for (String extra : System.getProperty("javax.comm.ports", "").split(",")) {
			names.add(extra.trim());
		}
		for (String n : names) {
			if (!n.isEmpty() && !ids.contains(identifier(n))) {
				ids.add(identifier(n));
			}
		}
		return Collections.enumeration(ids);
	}

	public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException {
		if (name == null || name.isEmpty()) {
			throw new NoSuchPortException("No port name");
		}
		return identifier(name);
	}

	private static synchronized CommPortIdentifier identifier(String name) {
		return identifiers.computeIfAbsent(name, CommPortIdentifier::new);
	}

	public String getName() {
		return name;
	}

	public int getPortType() {
		// Always serial here, whereas javax.comm can also report PORT_PARALLEL.
		return PORT_SERIAL;
	}

	/**
	 * Fails at once when the port is owned here or cannot be opened (e.g. the OS lock is held);
	 * the timeout is not used.
	 */
	public synchronized CommPort open(String owner, int timeout) throws PortInUseException {
		// No PORT_OWNERSHIP_REQUESTED goes to the current owner, unlike javax.comm, which asks it
		// to release the port.
		if (owned) {
			throw new PortInUseException(name + " is already open");
		}
		com.fazecast.jSerialComm.SerialPort port = com.fazecast.jSerialComm.SerialPort.getCommPort(name);
		if (!port.openPort()) {
			throw new PortInUseException(name + " cannot be opened (error " + port.getLastErrorCode() + ")");
		}
		owned = true;
		fireOwnershipChange(CommPortOwnershipListener.PORT_OWNED);
		return new SerialPort(this, port);
	}

	/** Called by SerialPort.close(). */
	synchronized void release() {
		owned = false;
		fireOwnershipChange(CommPortOwnershipListener.PORT_UNOWNED);
	}

	public void addPortOwnershipListener(CommPortOwnershipListener listener) {
		listeners.add(listener);
	}

	public void removePortOwnershipListener(CommPortOwnershipListener listener) {
		listeners.remove(listener);
	}

	private void fireOwnershipChange(int type) {
		for (CommPortOwnershipListener listener : listeners) {
			listener.ownershipChange(type);
		}
	}
}
