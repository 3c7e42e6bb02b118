/*
 * Presents each registry entry of an attached CirronetBaseDevice as one table row. The six columns
 * are serial number, creation time, RSSI, send and receive statistics, and driver state. Rows and
 * cells are read live from the device on every call. A listener on the device turns any registry
 * callback into a whole-table data-changed event, always raised on the Swing event thread.
 * Attaching and detaching follow the same rules as Cnet2RegistryListModel.
 */
package com.telmeria.comm.ui;

import com.telmeria.comm.cirronet2.CNetRegistryListener;
import com.telmeria.comm.cirronet2.CirronetBaseDevice;
import com.telmeria.comm.cirronet2.RegistryChannel;
import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Data model for a base station.
 *  
 */
public class Cnet2RegistryTableModel extends AbstractTableModel {
	
	private CirronetBaseDevice base;
	private BaseListener baseListener = new BaseListener();
	/**
	 * Ignores null and the device already attached. Swapping devices detaches the old one first,
	 * so one device at a time holds this model's listener.
	 */
	public void setBase(CirronetBaseDevice base) {
		if(base==null) {
			return;
		}
		if(this.base != null) {
			if (this.base == base) {
				return;
			}
			clearBase();
		}
		this.base = base;
		this.base.addCNetRegistryListener(baseListener);
		if(SwingUtilities.isEventDispatchThread()) {
			fireTableDataChanged();
		} else {
			SwingUtilities.invokeLater(new EDTUpdate());
		}
	}
	public void clearBase() {
		if(base==null) {
			return;
		}
		base.removeCNetRegistryListener(baseListener);
		base = null;
		if(SwingUtilities.isEventDispatchThread()) {
			fireTableDataChanged();
		} else {
			SwingUtilities.invokeLater(new EDTUpdate());
		}
	}

	@Override
	public int getRowCount() {
		if(base == null) {
			return 0;
		}
		return base.getSize();
	}

	
	/**
	 * Column count and headers come from this enum: getColumnName returns the constant name, so
	 * column 1 is headed "CREATE_TIME". The index switches in getColumnClass and getValueAt must
	 * follow the same order.
	 */
	enum columns {
		SERIAL_NUMBER ,
		CREATE_TIME ,
		RSSI ,
		SEND ,
		RECEIVE ,
		STATE
	}
	@Override
	public int getColumnCount() {
		return columns.values().length;
	}

	@Override
	public String getColumnName(int column) {
		return columns.values()[column].toString();
	}

	/**
	 * The declared classes let JTable pick a renderer per column, e.g. one registered for
	 * CNetSerialNumber.class, such as CNetSerialNumberTableCellRenderer, for column 0. Columns 3
	 * to 5 are declared as Object.
	 */
	@Override
	public Class<?> getColumnClass(int column) {
		switch(column) {
		case 0: 
			return CNetSerialNumber.class;
		case 1:
			return Date.class;
		case 2:
			return RSSI.class;
		default:
			return Object.class;
			
		}
	}

	@Override
	public Object getValueAt(int row, int column) {
		if(base==null) {
			return null;
		}
		// The row index is passed to the device unchecked. Column 2 wraps the raw reading in a new
		// RSSI object on every call, and any column outside 0 to 5 yields null.
		RegistryChannel rc = base.getElementAt(row);
		switch(column) {
		case 0:
			return rc.getSerialnumber();
		case 1:
			return rc.getCreateTS();
		case 2:
			return new RSSI(rc.getRssi());
		case 3:
			return rc.getPacketTXDeltaStat();
		case 4:
			return rc.getPacketRXDeltaStat();
		case 5:
			return rc.getCommDriverState();
		}
		return null;
	}
	/**
	 * Each callback ignores its index and arguments and announces a full data change, so a change
	 * to one row refreshes every row.
	 */
	private class BaseListener implements CNetRegistryListener {

		@Override
		public void registryAdd(CirronetBaseDevice base, CNetSerialNumber cnet) {
			if(SwingUtilities.isEventDispatchThread()) {
				fireTableDataChanged();
			} else {
				SwingUtilities.invokeLater(new EDTUpdate());
			}
		}

		@Override
		public void propertyChange(CirronetBaseDevice base, int index) {
			if(SwingUtilities.isEventDispatchThread()) {
				fireTableDataChanged();
			} else {
				SwingUtilities.invokeLater(new EDTUpdate());
			}
		}

		@Override
		public void registryChange(CirronetBaseDevice base) {
			if(SwingUtilities.isEventDispatchThread()) {
				fireTableDataChanged();
			} else {
				SwingUtilities.invokeLater(new EDTUpdate());
			}
		}		
	}
	/**
	 * Runs on the event thread after invokeLater and refreshes against whatever device is attached
	 * at that moment.
	 */
	private class EDTUpdate implements Runnable {
		@Override
		public void run() {
			fireTableDataChanged();
		}		
	}
}
