/*
 * Presents each sensor of the current device's data model as a read-only table row holding its
 * sensor ID and ADC count. setSCDeviceModel detaches any previous device and registers the inner
 * listener with the new data model. That listener turns a sensor list change into a full table
 * refresh and a single-sensor update into a one-row update. Every table event is raised on the
 * Swing event dispatch thread, directly when already there and through invokeLater otherwise,
 * since listener callbacks may run on other threads.
 */
package com.telmeria.scale.model.scalecore.ui.models;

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

/**
 * Implementation of AbstractTableModel for displaying the ADCCount values of sensors.
 * 
 */
public class SensorADCCountTableModel extends AbstractTableModel {
    /** The model of the scale */
    private SCDeviceModel   deviceModel = null;
    /**
     * One listener instance lives as long as this model, so the object removed in
     * clearSCDeviceModel is the same one added in setSCDeviceModel.
     */
    private DataModelListener   dataModelListener = new DataModelListener();
    
    /**
     * @return the SCDeviceModel.
     */
    public SCDeviceModel getSCDeviceModel() {
        return deviceModel;
    }
    
    /**
     * Sets the SCDeviceModel all listeners will be connected and fire events.
     * @param deviceModel New SCDeviceModel.
     */
    public void setSCDeviceModel(SCDeviceModel deviceModel) {
        // Detaching first stops the old data model from still notifying this table. The argument
        // must be non-null because it is dereferenced right after assignment.
        clearSCDeviceModel();
        this.deviceModel = deviceModel;
        // register listeners
        this.deviceModel.getScDataModel().addSCDataModelListener(dataModelListener);
        // fire data changed event
        EDTFireTableDataChanged();
    }

    /**
     * Disconnects this table model from listening to the data model of the current SCDeviceModel.
     */
    public void clearSCDeviceModel() {
        // release listeners
        if (deviceModel != null) {
            deviceModel.getScDataModel().removeSCDataModelListener(dataModelListener);
            deviceModel = null;
            // With no model the row count drops to zero, so views are told to refresh.
            EDTFireTableDataChanged();
        }
    }

    public int getRowCount() {
        if (deviceModel == null) {
            return 0;
        } else {
            // Rows map one to one onto positions in the data model's sensor list; nothing is
            // cached here.
            return deviceModel.getScDataModel().getSensorDataListSize();
        }
    }

    public int getColumnCount() {
        // Two columns, one per constant of the columns enum.
        return columns.values().length;
    }

    public Object getValueAt(int row, int column) {
        if (deviceModel == null) {
            return null;
        } else {
            // The row index goes straight to the data model. Column 0 yields the sensor ID, column
            // 1 the ADC count, and any other column null.
            SCSensorDataModel scmdl = deviceModel.getScDataModel().getSensorDataAt(row);
            switch(column) {
            case 0: return scmdl.getSensorID();
            case 1: return scmdl.getADCCount();
            }
            return null;
        }
    }

    /**
     * Looks up the sensor model for a row. Any exception in the lookup, including the
     * NullPointerException when no device model is set, becomes a null result.
     */
    public SCSensorDataModel getValueAt(int index) {
        try {
            return deviceModel.getScDataModel().getSensorDataAt(index);
        } catch (Exception x) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
        // Both columns report Integer so renderers treat them as numbers. Other indices fall back
        // to the superclass default.
        case 0: return Integer.class;
        case 1: return Integer.class;
        default: return super.getColumnClass(column);
        }
    }

    @Override
    public String getColumnName(int column) {
        // Header text is the enum constant's toString, so column 1 gives "ADCCOUNT". An index
        // outside 0..1 throws ArrayIndexOutOfBoundsException.
        return columns.values()[column].toString();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }


    /**
     * Executes fireTableDataChanged() on the EDT thread.
     */
    private void EDTFireTableDataChanged(){
        // On the EDT the event fires synchronously. From any other thread it is queued and runs
        // after events queued earlier.
        if (SwingUtilities.isEventDispatchThread()) {
            fireTableDataChanged();
            
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    fireTableDataChanged();
                }
            });
        }
    }
    
    private void EDTFireTableRowsUpdated(int firstRow, int lastRow){
        if (SwingUtilities.isEventDispatchThread()) {
            fireTableRowsUpdated(firstRow, lastRow);
            
        } else {
            // The row bounds are handed to an EDTRowChange object so the queued task uses the
            // values captured at call time.
            SwingUtilities.invokeLater( new EDTRowChange(firstRow, lastRow) );
        }
    }
    
    /**
     * Runnable holding fixed row bounds for a deferred fireTableRowsUpdated call on the EDT.
     */
    private class EDTRowChange implements Runnable {
        private int firstRow = 0;
        private int lastRow = 0;
        public EDTRowChange(int firstRow, int lastRow) {
            this.firstRow = firstRow;
            this.lastRow = lastRow;
        }
        public void run() {
            fireTableRowsUpdated(firstRow, lastRow);
        }
    }
    
    /** Contains the columns. Order must match the column indices. */
    enum columns {
        /**
         * Constant order sets column order: SENSORID is index 0 and ADCCOUNT index 1, matching the
         * switches in getValueAt and getColumnClass.
         */
        SENSORID, ADCCOUNT
    }
    
    /** 
     * Listens to sensor data events from the data model of the scale.
     */
    class DataModelListener implements SCDataModelListener {
        public void SensorDataListChanged(SCDataModel newValue) {
            // a new list of sensors is set.
            EDTFireTableDataChanged();
        }
        public void SCSensorDataModelUpdate(SCDataModel scDataModel, SCSensorDataModel scSensorDataModel, SCSensorDataModelListener.SensorDataUpdateTypeEnum updateType) {
            // The sensor's row is found from its sensor ID through the data model's indexOfLCMath,
            // and only that one row is reported as updated.
            int i = scDataModel.indexOfLCMath(scSensorDataModel.getSensorID());
            EDTFireTableRowsUpdated(i, i);
        }
        /**
         * Setpoint, error, temperature and voltage events do not affect this table and are
         * ignored.
         */
        public void SetpointStateChange(SCDataModel scDataModel, int i, boolean b) {}
        public void SystemErrorCode(SCDataModel scDataModel, SysUsrErrCodeEnum sysUsrErrCodeEnum) {}
        public void TemperatureDataListChanged(SCDataModel scDataModel) {}
        public void SCTemperatureDataModelUpdate(SCDataModel scDataModel, SCTemperatureDataModel scTemperatureDataModel, SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum temperatureDataUpdateTypeEnum) {}
        public void VoltageDataListChanged(SCDataModel newValue) {}
        public void SCVoltageDataModelUpdate(SCDataModel scDataModel, SCVoltageDataModel scVoltageDataModel, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum voltageDataUpdateTypeEnum) {}
    }    
}
