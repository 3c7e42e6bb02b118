/*
 * Presents the voltage readings of an attached device model as a read-only four-column table.
 * setSCDeviceModel drops any previous device, adds an inner listener to the new device's data
 * model and refreshes. That listener reloads the whole table when the voltage list changes and
 * repaints a single row when one reading updates. Row count and cells come live from the data
 * model, and every table event is raised on the Swing event thread.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCTemperatureDataModelListener;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModel;
import com.telmeria.scale.model.scalecore.data.model.SCVoltageDataModelListener;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class VoltageDataTableModel extends AbstractTableModel {
	/**
	 * Null until a device is attached; while null getRowCount returns zero and cells read as null.
	 */
	private SCDeviceModel deviceModel = null;
	
	private DataModelListener dataModelListener = new DataModelListener();
	
	
	public SCDeviceModel getSCDeviceModel() {
		return deviceModel;
	}
	
	public void setSCDeviceModel(SCDeviceModel deviceModel) {
		// Clearing first removes the listener from the previous device's data model before it is
		// added to the new one.
		clearSCDeviceModel();
		this.deviceModel = deviceModel;
		this.deviceModel.getScDataModel().addSCDataModelListener(dataModelListener);
		EDTFireTableDataChanged();
	}
	
	public void clearSCDeviceModel() {
		if(deviceModel != null) {
			deviceModel.getScDataModel().removeSCDataModelListener(dataModelListener);
			deviceModel = null;
			EDTFireTableDataChanged();
		}
	}
	

	@Override
	public int getRowCount() {
		if(deviceModel == null)
			return 0;
		return deviceModel.getScDataModel().getVoltageDataListSize();
	}

	@Override
	public int getColumnCount() {
		return columns.values().length;
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		
		if (deviceModel == null)
			return null;
		
		// Columns follow the columns enum order; the VALUE column is read from getGrossWeight on
		// the voltage reading.
		SCVoltageDataModel mdl = deviceModel.getScDataModel().getVoltageDataAt(row);
		
		switch(column) {
		case 0:
			return mdl.getSensorID();
		case 1:
			return mdl.getSensorStatus();
		case 2:
			return mdl.getGrossWeight();
		case 3:
			return mdl.getUnits();
		}
		return null;
	}
	
	/**
	 * Returns the whole voltage reading for a row, or null if no device is attached or the lookup
	 * throws.
	 */
	public SCVoltageDataModel getValueAt(int index) {
		try {
			return deviceModel.getScDataModel().getVoltageDataAt(index);
		} catch (Exception e) {
			return null;
		}
	}

	
	
	@Override
	public Class<?> getColumnClass(int column) {
		
		switch(column) {

		case 0:
			return Integer.class;
		case 1:
			return SCSensorDataModel.SensorStatus.class;
		case 2:
			return Double.class;
		case 3:
			return SensorUnitEnum.class;
		}
		return super.getColumnClass(column);
	}
	
	@Override
	public String getColumnName(int column) {
		// The header text is the enum constant's name, e.g. column 3 shows UNITS.
		return columns.values()[column].toString();
	}
	
	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
	
	enum columns {
		SENSORID,
		STATUS,
		VALUE,
		UNITS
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
	
	/**
	 * Row-range version of EDTFireTableDataChanged, so that a single changed reading repaints only
	 * its own rows.
	 */
	private void EDTFireTableRowsUpdated(int firstRow, int lastRow) {
		if (SwingUtilities.isEventDispatchThread())
			fireTableRowsUpdated(firstRow, lastRow);
		else
			SwingUtilities.invokeLater(new EDTRowChange(firstRow, lastRow));
	}
	
	/**
	 * Keeps the row bounds in fields because invokeLater runs this after the caller has returned.
	 */
	private class EDTRowChange implements Runnable {
	
		private int firstRow;
		private int lastRow;
		
		public EDTRowChange(int firstRow, int lastRow) {
			this.firstRow = firstRow;
			this.lastRow = lastRow;
		}
		
		@Override
		public void run() {
			fireTableRowsUpdated(firstRow, lastRow);	
		}
		
	};
	
	class DataModelListener implements SCDataModelListener {

		// These should be the only events we care about
		
		@Override
		public void VoltageDataListChanged(SCDataModel scDataModel) {
			EDTFireTableDataChanged();
		}

		@Override
		public void SCVoltageDataModelUpdate(SCDataModel scDataModel, 
				SCVoltageDataModel tdm, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum updateType) {
			
			// The reading is found again by sensor ID; if indexOfVoltage gives 2, only row 2 is
			// repainted and the other rows are left as they are.
			int index = scDataModel.indexOfVoltage(tdm.getSensorID());
			EDTFireTableRowsUpdated(index, index);
		}
		
		
		// the rest of these events we can ignore
		
		@Override
		public void SensorDataListChanged(SCDataModel scDataModel) {}
		@Override
		public void SCSensorDataModelUpdate(SCDataModel scDataModel,
				SCSensorDataModel sensorDataModel,
				SCSensorDataModelListener.SensorDataUpdateTypeEnum updateType) {}
		@Override
		public void SetpointStateChange(SCDataModel scDataModel, int spNum,
				boolean enabled) {}
		@Override
		public void SystemErrorCode(SCDataModel scDataModel,
				SysUsrErrCodeEnum t) {}
		@Override
		public void TemperatureDataListChanged(SCDataModel scDataModel) {}
		@Override
		public void SCTemperatureDataModelUpdate(SCDataModel scDataModel,
				SCTemperatureDataModel temperatureDataModel,
				SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum updateType) {}
	};
}
