/*
 * Shows a list of stream registry entries as a three-column table of number, source ID and stream
 * type, which stays read-only through the AbstractTableModel default. The list is supplied whole
 * at construction or through updateModel, and every cell is read from it on demand.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlStreamRegistry;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class StreamRegistryTableModel extends AbstractTableModel {
	
	private ArrayList<SCMdlStreamRegistry> streamregistry;

	public StreamRegistryTableModel() {
		streamregistry = new ArrayList<SCMdlStreamRegistry>();
	}
	
	public StreamRegistryTableModel(ArrayList<SCMdlStreamRegistry> streamregistry) {
		// Keeps the caller's list itself rather than a copy, so later changes to it appear on the
		// next repaint without any table event.
		this.streamregistry = streamregistry;
	}
	
	public void updateModel(ArrayList<SCMdlStreamRegistry> streamregistry) {
		this.streamregistry = streamregistry;
		// Swapping the list and then firing a full data change keeps row count and cells in step;
		// the event is queued onto the Swing thread when called from elsewhere.
		EDTFireTableDataChanged();
	}
	
	@Override
	public int getRowCount() {
		return streamregistry.size();
	}

	@Override
	public int getColumnCount() {
		return columns.values().length;
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		
		SCMdlStreamRegistry reg = streamregistry.get(row);
		
		switch(column) {
			case 0:
				return reg.getStreamRegistryNumber();
			case 1:
				return reg.getSourceID();
			case 2:
				return reg.getStreamType();
		}
		return null;
	}
	
	@Override
	public Class<?> getColumnClass(int column) {
		switch(column) {
			case 0:
				return Integer.class;
			case 1:
				return DeviceID.class;
			case 2:
				return StreamTypeEnum.class;
		}
		return super.getColumnClass(column);
	}
	
	@Override
	public String getColumnName(int column) {
		return columns.values()[column].toString();
	}

	enum columns {
		NUMBER,
		SOURCEID,
		STREAMTYPE
	}
	
	private void EDTFireTableDataChanged() {
		if (SwingUtilities.isEventDispatchThread())
			fireTableDataChanged();
		else
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					fireTableDataChanged();
				}
			});
	}

}
