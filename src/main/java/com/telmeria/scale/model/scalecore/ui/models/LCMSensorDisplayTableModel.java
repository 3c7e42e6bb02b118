/*
 * Presents each load-cell sensor of an attached SCConfigurationModel as one Swing table row,
 * showing its identity, enable flag, filter and display settings such as capacity, count-by and
 * units. setSCConfigurationModel detaches any previous model, registers the inner handler with the
 * new one and refreshes. Every event that handler receives triggers a full table refresh, fired on
 * the event dispatch thread. Cells are read from the model on each getValueAt call, so no sensor
 * data is cached here.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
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
public class LCMSensorDisplayTableModel extends AbstractTableModel {
	/**
	 * Column indices are positional: constant i names column i and sets the count, so adding or
	 * reordering constants needs matching changes in both switch statements.
	 */
	enum columns {ID, ENABLED, TYPE, NAME, SWFILTER, CAPACITY, COUNTBY, UNITS, PCNT_UNDERLOAD};

	private SCConfigurationModel cfgModel = null;
	/**
	 * Editors here only decide editability: while at least one is registered, every cell reports
	 * editable.
	 */
	private ArrayList<LCMSensorTableModelEditor> editorList = new ArrayList<LCMSensorTableModelEditor>();

	public LCMSensorDisplayTableModel() {
		// One handler is kept for the table's lifetime so clearSCConfigurationModel unregisters
		// the same instance that was registered.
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
		// Detaching first keeps the handler on at most one model; when swapping models the table
		// refreshes once for the detach and again for the new model.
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
		// With no attached model the table reads as empty, so a JTable never asks for cells.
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

		SCMdlLCSensor s = cfgModel.getSCMdlLCSensorValueAt(rowIndex);
		switch(columnIndex) {
		case 0:		return s.getSensorCfg().getSensorID();
		case 1:		return s.getSensorCfg().getFeatures().isEnabled();
		case 2:		return s.getSensorCfg().getType();
		case 3:		return s.getSensorCfg().getName();
		case 4:		return s.getSensorCfg().getFeatures().getFilter();
		case 5:		return s.getDisplayCfg().getCapacity();
		// Count-by is held as two parts and combined by SCUtils.buildCountby; getColumnClass
		// declares this column as Double.
		case 6:		return SCUtils.buildCountby(s.getDisplayCfg().getCountbyi(), s.getDisplayCfg().getCountbydp());
		case 7:		return s.getDisplayCfg().getCbUnits();
		case 8:		return s.getDisplayCfg().getPcntUnderload();
		}
		return null;
	}

	public SCMdlLCSensor getValueAt(int row) {
		// Unlike the two-argument form, a missing model or a failed row lookup yields null instead
		// of an exception.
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
		case 5:		return Double.class;
		case 6:		return Double.class;
		case 7:		return SensorUnitEnum.class;
		case 8:		return Integer.class;
		}
		return super.getColumnClass(columnIndex);

	}

	@Override
	public String getColumnName(int i) {
		return columns.values()[i].toString();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		if (editorList.size() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public void setValueAt(Object aValue, int row, int col) {
		super.setValueAt(aValue, row, col);
	}

	private void EDTFireTableDataChanged() {
		// Table listeners are notified directly when already on the event dispatch thread; calls
		// from any other thread are queued with invokeLater.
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
		 * The event types this handler reports through getTypes; the handler itself ignores which
		 * type arrives.
		 */
		private TYPE[] types = { TYPE.STANDARD, TYPE.CALIBRATION, TYPE.LCSENSORS, };
		public TYPE[] getTypes() {
			return types;
		}

		public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
			EDTFireTableDataChanged();
		}
	}
}
