package com.telmeria.comm.serial;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Vector;

import javax.comm.CommPortIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SerialManager
 * 
 * Convenience class to manage access to serial ports 
 */
@SuppressWarnings("restriction")
public class SerialManager {
    private static final Logger logger = LoggerFactory.getLogger(SerialManager.class.getName());
	/**
	 * Channels opened through requestPort and not yet relinquished; their names count as
	 * unavailable.
	 */
	private LinkedList<SerialChannel> portslist;
	

	public SerialManager(){
		portslist = new LinkedList<SerialChannel>();
	}

	/**
	 * Get the list of unavailable ports
	 * 
	 * @return Array of Strings
	 */
	public String[] getUnavailablePortNames(){
		Vector<String> ports = new Vector<String>();
		if( portslist.size() > 0 ){
			for(int i = 0; i < portslist.size(); i++){
				ports.add(portslist.get(i).getPortName());
			}
		}
		return ports.toArray(new String[ports.size()]);
	}

	/**
	 * Get the list of available ports
	 * 
	 * @return Array of Strings
	 */
	public String[] getAvailablePortNames() {
		// Names known to the system minus those of channels held in portslist.
		Vector<String> allports = getAllPortNames();
		for(int j = 0; j < portslist.size(); j++){
			allports.remove(portslist.get(j).getPortName());
		}
		return allports.toArray(new String[allports.size()]);
	}

	static public String[] getPortNames() {
		Vector<String> ports = getAllPortNames();
		return ports.toArray(new String[ports.size()]);
	}

	// Names of all serial ports known to the system
	static private Vector<String> getAllPortNames() {
		Vector<String> ports = new Vector<String>();
		Enumeration<?> e = CommPortIdentifier.getPortIdentifiers();
		if (e != null) {
			while (e.hasMoreElements()) {
				CommPortIdentifier id = (CommPortIdentifier) e.nextElement();
				if (id.getPortType() == CommPortIdentifier.PORT_SERIAL) {
					ports.add(id.getName());
				}
			}
		}
		return ports;
	}

	/**
	 * Request a port to be opened from the system
	 * 
	 * @param port The port name
	 * @param sp The serial parameters to open the port with
	 * @return the opened channel
	 * @throws Exception 
	 */
	public SerialChannel requestPort(String port, SerialParameters sp) throws Exception{
		logger.info("requestPort {}",port);
		SerialChannel chan;
		// The channel is added to portslist only after open() succeeds. Any Throwable is logged
		// and rethrown as an Exception carrying only its message.
		try {
			chan = new SerialChannel(port, sp);
			chan.open();
			portslist.add(chan);
			return chan;
		} catch (Throwable ex) {
		    logger.warn("requestPort", ex);
			throw new Exception(ex.getMessage());
		}			
	}

	/**
	 * Relinquish an open port to the system
	 * 
	 * @param port - Port to relinquish
	 */
	public void relinquishPort(SerialChannel port){
		// The channel leaves portslist even if close() fails, so its name counts as available
		// again.
		try {
			port.close();
		} catch (Throwable ex) {
		    logger.warn("relinquishPort", ex);
		}
		portslist.remove(port);
	}

	/**
	 * Checks to see if the specified port name is found in the system
	 * 
	 * @param name
	 * @return true if port name exists
	 */
	static public boolean isValidPortName(String name){
		// name must not be null. All ports are scanned even after a match.
		boolean found = false;
		String[] ports = getPortNames();
		for (int i = 0; i < ports.length; i++) {
			if(name.equals(ports[i])){
				found = true;
			}
		}		
		return found;
	}
	
	static public SerialDriverStatus getSerialDriverStatus(){
		try{
			if( getPortNames().length > 0){
				return SerialDriverStatus.FOUNDPORTS;
			} else {
				return SerialDriverStatus.NOPORTS;
			}			
		} catch( java.lang.NoClassDefFoundError ncdfe ){
			return SerialDriverStatus.NOCLASSDEF;
		} catch ( Throwable t1 ){
			logger.error("getSerialDriverStatus", t1);
			return SerialDriverStatus.THROWABLE;
		} 
	}

}
