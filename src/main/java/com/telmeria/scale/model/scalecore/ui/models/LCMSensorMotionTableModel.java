/*
 * Shows the motion settings of each load-cell sensor in an attached SCConfigurationModel as Swing
 * table rows: period, band and pending time after the shared identity, enable and filter columns.
 * Attaching a model unregisters the handler from any previous one, registers it on the new one and
 * refreshes the table. Each configuration event the handler receives causes a full refresh run on
 * the event dispatch thread, and cells are fetched from the model whenever the table asks.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent.TYPE;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * TableModel for displaying/editing information about the sensors.
 */
public class LCMSensorMotionTableModel extends AbstractTableModel {
	/**
	 * Enum order is the column order: getColumnName indexes values() by column, so the getValueAt
	 * and getColumnClass cases must follow it.
	 */
	enum columns {ID, ENABLED, TYPE, NAME, SWFILTER, MTN_PERIOD, MTN_BAND, MTN_PENDINGTIME };

	private SCConfigurationModel cfgModel = null;
	private ArrayList<LCMSensorTableModelEditor> editorList = new ArrayList<LCMSensorTableModelEditor>();

	public LCMSensorMotionTableModel() {
		// Created once so the same handler object can later be unregistered from the model it was
		// attached to.
		scModelHandler = this.new SCModelHandler();
	}

	private SCModelHandler scModelHandler;
	/**
	 * Return the model.
	 * @return the current SCConfigurationModel.
	 */
	public SCConfigurationModel getSCConfigurationModel() {
		return cfgModel;
	}

	public void setSCConfigurationModel(SCConfigurationModel model) {
		// Clearing first removes the handler from the old model, so swapping models never leaves
		// two subscriptions.
		clearSCConfigurationModel();
		this.cfgModel = model;
		this.cfgModel.register(scModelHandler);
		this.EDTFireTableDataChanged();
	}

	public void clearSCConfigurationModel() {
		if (cfgModel != null) {
			cfgModel.unregister(scModelHandler);
			cfgModel = null;	
			this.EDTFireTableDataChanged();
		}
	}

	public void addLCMSensorTableModelEditor(LCMSensorTableModelEditor editor) {
		editorList.add(editor);
	}

	public void removeLCMSensorTableModelEditor(LCMSensorTableModelEditor editor) {
		editorList.remove(editor);
	}

	@Override
	public int getRowCount() {
		// A detached table has zero rows.
		if (cfgModel == null)
			return 0;
		
		return cfgModel.sizeSCMdlLCSensor();
	}

	@Override
	public int getColumnCount() {
		return columns.values().length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (cfgModel == null)
			return null;

		// Reads the sensor fresh for every cell, so edits made elsewhere in the model show after
		// the next refresh.
		SCMdlLCSensor s = cfgModel.getSCMdlLCSensorValueAt(rowIndex);
		switch(columnIndex) {
		case 0:		return s.getSensorCfg().getSensorID();
		case 1: 	return s.getSensorCfg().getFeatures().isEnabled();
		case 2: 	return s.getSensorCfg().getType();
		case 3: 	return s.getSensorCfg().getName();
		case 4: 	return s.getSensorCfg().getFeatures().getFilter();
		// Columns 5 to 7 come from the sensor's motion configuration, each declared as Integer in
		// getColumnClass.
		case 5: 	return s.getMotionCfg().getPeriod();
		case 6: 	return s.getMotionCfg().getBand();
		case 7: 	return s.getMotionCfg().getPendingTime();
		}
		return null;
	}

	public SCMdlLCSensor getValueAt(int row) {
		// Any exception, including one from having no model attached, is turned into a null
		// result.
		try {
			return cfgModel.getSCMdlLCSensorValueAt(row);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch(columnIndex) {
		case 0: 	return Integer.class;
		case 1:		return Boolean.class;
		case 2:		return SensorTypeEnum.class;
		case 3:		return String.class;
		case 4:		return Integer.class;
		case 5:		return Integer.class;
		case 6:		return Integer.class;
		case 7: 	return Integer.class;
		}
		return super.getColumnClass(columnIndex);
	}

	@Override
	public String getColumnName(int i) {
		return columns.values()[i].toString();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// Editability depends only on whether an editor is registered, not on the row or column.
		if (editorList.size() > 0)
			return true;
		else
			return false;
	}

	@Override
	public void setValueAt(Object aValue, int row, int col) {
		super.setValueAt(aValue, row, col);
	}
	
	private void EDTFireTableDataChanged() {
		// Listener notification runs inline on the event dispatch thread and is deferred through
		// invokeLater from any other thread.
		if(SwingUtilities.isEventDispatchThread()) {
			fireTableDataChanged();
		} else {
			SwingUtilities.invokeLater( new Runnable() {
				public void run() {
					fireTableDataChanged();
				}
			});
		}
	}

	private class SCModelHandler implements SCConfigModelEventHandler {
		/**
		 * Lists the event types this handler reports; every delivered event leads to a full
		 * refresh.
		 */
		private TYPE[] types = { TYPE.STANDARD, TYPE.CALIBRATION, TYPE.LCSENSORS,  };
		public TYPE[] getTypes() {
			return types;
		}
	
		public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
			EDTFireTableDataChanged();		
		}
	}	
}
