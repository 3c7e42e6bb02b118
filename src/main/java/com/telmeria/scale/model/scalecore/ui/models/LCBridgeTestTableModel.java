package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.LCBridgeStatusEnum;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket38;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Load cell bridge test report: one row per CMD38 reply, with the sensor ID and its bridge
 * status. Holds the given list itself rather than a copy.
 */
public class LCBridgeTestTableModel extends AbstractTableModel {

	/**
	 * Held by reference, so changes to this list reach the table only after a table-changed event
	 * is fired.
	 */
	private ArrayList<WaiFaiAPIPacket38> results;

	public LCBridgeTestTableModel(ArrayList<WaiFaiAPIPacket38> results) {
		this.results = results;
	}

	@Override
	public int getRowCount() {
		// A null list makes every call here throw.
		return results.size();
	}

	@Override
	public int getColumnCount() {
		return columns.values().length;
	}

	@Override
	public Object getValueAt(int row, int column) {
		WaiFaiAPIPacket38 pkt = results.get(row);

		switch(column) {
			case 0:
				return pkt.getSensorID();
			case 1:
				return pkt.getInputStatus();
		}
		// An unknown column index gives an empty cell rather than an exception.
		return null;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		switch(column) {
			case 0:
				return Integer.class;
			case 1:
				return LCBridgeStatusEnum.class;
		}
		// AbstractTableModel answers Object.class here.
		return super.getColumnClass(column);
	}

	@Override
	public String getColumnName(int column) {
		// An index outside 0..1 throws ArrayIndexOutOfBoundsException.
		return columns.values()[column].toString();
	}

	/**
	 * Constant order must match the column indexes in getValueAt and getColumnClass.
	 */
	enum columns {
		SENSORID,
		STATUS
	}
}
