/*
 * Shows the lift and drop thresholds and peak sample speed of each load-cell sensor in an attached
 * SCConfigurationModel as Swing table rows. Setting a model clears any previous one, registers the
 * inner handler and refreshes; clearing unregisters it and refreshes to an empty table. The
 * handler turns every configuration event it receives into a full refresh on the event dispatch
 * thread. Cell values come from the model on each request, and the sample-speed column has a value
 * only for load-cell sensors that support peak capture.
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
public class LCMSensorPeakLiftTableModel extends AbstractTableModel {
	/**
	 * Constant order sets column count, names and indices, so it must stay aligned with both
	 * switch statements.
	 */
	enum columns {ID, ENABLED, TYPE, NAME, SWFILTER, 
		LIFT_THRESHOLD, DROP_THRESHOLD, 
		SAMPLESPEED };
	
	private SCConfigurationModel cfgModel = null;
	private ArrayList<LCMSensorTableModelEditor> editorList = new ArrayList<LCMSensorTableModelEditor>();

	public LCMSensorPeakLiftTableModel() {
		// The single handler instance lets clearSCConfigurationModel unregister exactly what
		// setSCConfigurationModel registered.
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
		// Clearing first leaves the handler subscribed to only the newest model.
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
		// No model means zero rows.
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
		case 1: 	return s.getSensorCfg().getFeatures().isEnabled();
		case 2: 	return s.getSensorCfg().getType();
		case 3: 	return s.getSensorCfg().getName();
		case 4: 	return s.getSensorCfg().getFeatures().getFilter();
		// The two threshold columns are percentages taken from the sensor's lift-count
		// configuration.
		case 5:		return s.getLiftcountCfg().getLiftThresholdPcnt();
		case 6:		return s.getLiftcountCfg().getDropThresholdPcnt();
		case 7: 	
			// Sample speed is read from the peak configuration only when the sensor type is
			// LOADCELL and isPeakSupported is true; for any other sensor the cell is null, so the
			// table shows no value there.
			if (s.getSensorCfg().getType() == SensorTypeEnum.LOADCELL) {
				if (s.isPeakSupported())
					return s.getPeakCfg().getSampleSpeed();
				else
					return null;
			} else {
				return null;
			}
		}
		return null;
	}

	public SCMdlLCSensor getValueAt(int row) {
		try {
			// Returns null instead of throwing when no model is attached or the row lookup fails.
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
		// Every cell is editable exactly while at least one editor is registered.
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
		// Keeps notification on the event dispatch thread, posting it with invokeLater when called
		// from elsewhere.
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
		 * Unlike the other sensor tables, STANDARD is not in the types this handler reports; only
		 * CALIBRATION and LCSENSORS are listed.
		 */
		private TYPE[] types = { TYPE.CALIBRATION, TYPE.LCSENSORS,  };
		public TYPE[] getTypes() {
			return types;
		}
	
		public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
			EDTFireTableDataChanged();		
		}
	}	
			
}
