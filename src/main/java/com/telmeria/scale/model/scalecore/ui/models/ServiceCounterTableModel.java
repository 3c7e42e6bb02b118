package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.SCMdlServiceCounter;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Service counter report: one row per sensor with its lift and overload counters. Holds the given
 * list itself rather than a copy.
 */
public class ServiceCounterTableModel extends AbstractTableModel {

	/**
	 * Held by reference, so changes to this list reach the table only after a table-changed event
	 * is fired.
	 */
	private ArrayList<SCMdlServiceCounter> counters;

	public ServiceCounterTableModel(ArrayList<SCMdlServiceCounter> counters) {
		this.counters = counters;
	}

	@Override
	public int getRowCount() {
		return counters.size();
	}

	@Override
	public int getColumnCount() {
		return columns.values().length;
	}

	@Override
	public Object getValueAt(int row, int column) {
		SCMdlServiceCounter cntr = counters.get(row);

		switch(column) {
			case 0:
				return cntr.getSensorID();
			case 1:
				return cntr.getLiftCounter();
			case 2:
				return cntr.getOverloadCounter();
		}
		return null;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		switch(column) {
			case 0:
			case 1:
			case 2:
				// Number classes get JTable's right-aligned number renderer.
				return Integer.class;
		}
		// AbstractTableModel answers Object.class here.
		return super.getColumnClass(column);
	}

	@Override
	public String getColumnName(int column) {
		// An index outside 0..2 throws ArrayIndexOutOfBoundsException.
		return columns.values()[column].toString();
	}

	/**
	 * Constant order must match the column indexes in getValueAt.
	 */
	enum columns {
		SENSORID,
		LIFTS,
		OVERLOADS
	}
}
