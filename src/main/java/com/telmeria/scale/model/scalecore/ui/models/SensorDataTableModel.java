/*
 * Adapts the sensor list of an attached device's data model to a read-only Swing table with one
 * row per sensor and thirteen columns of readings and running statistics. setSCDeviceModel
 * registers an inner listener on that data model. Sensor list changes then refresh the whole
 * table, and a single sensor's update refreshes only its row. Every table event goes through
 * helpers that fire at once on the Swing event dispatch thread or queue the fire there from any
 * other thread. The columns enum supplies the column names and count, so its constant order must
 * match the case numbers in getValueAt and getColumnClass.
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

public class SensorDataTableModel extends AbstractTableModel {

    /**
     * The attached device. While it is null the table reports zero rows and every cell is null.
     */
    private SCDeviceModel deviceModel = null;
    /**
     * A single listener instance is kept so that the exact object added to a data model can later
     * be removed from it.
     */
    private DataModelListener dataModelListener = new DataModelListener();

    public SCDeviceModel getSCDeviceModel() {
        return deviceModel;
    }

    public void setSCDeviceModel(SCDeviceModel deviceModel) {
        // Detaches any previous device first, so the listener is never left registered on an old
        // data model that would keep sending events.
        clearSCDeviceModel();
        this.deviceModel = deviceModel;
        this.deviceModel.getScDataModel().addSCDataModelListener(dataModelListener);
        // The number of rows may have changed completely, so the whole table is refreshed rather
        // than a row range.
        EDTFireTableDataChanged();
    }

    public void clearSCDeviceModel() {
        if (deviceModel != null) {
            // Unregisters before dropping the reference; otherwise the old data model would go on
            // calling this table.
            deviceModel.getScDataModel().removeSCDataModelListener(dataModelListener);
            deviceModel = null;
            // Fires only when a device was actually attached, so clearing an already empty model
            // sends no event.
            EDTFireTableDataChanged();
        }
    }

    @Override
    public int getRowCount() {
        if (deviceModel == null) {
            return 0;
        }
        // Row count tracks the data model's sensor list, so row N is the sensor at position N of
        // that list.
        return deviceModel.getScDataModel().getSensorDataListSize();
    }

    @Override
    public int getColumnCount() {
        return columns.values().length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (deviceModel == null) {
            return null;
        }

        // Looks up the sensor by list position, the same indexing that getRowCount and the row
        // update events use.
        SCSensorDataModel m = deviceModel.getScDataModel().getSensorDataAt(rowIndex);

        // Using these specific field/columns instead of object pointer to data model object, to allow for changing column order,
        // or adding/deleting columns. This is just easier to cap those changes.
        switch (columnIndex) {
            case 0:
                return m.getSensorID();
            case 1:
                return m.getSensorStatus();
            case 2:
                return m.getADCCount();
            case 3:                 // WEIGHT must correlate with WEIGHT column.
                // Net mode decides which weight string is shown. For example, a sensor whose
                // isNetMode is true shows getWgtNetString here and true in column 4.
                if (m.isNetMode()) {
                    return m.getWgtNetString();
                } else {
                    return m.getWgtGrossString();
                }
            case 4:
                return m.isNetMode();
            case 5:
                return m.getUnits();
            case 6:
                return m.isMotion();
            case 7:
                return m.isCoz();
            case 8:
                return m.getStatTotal();
            case 9:
                return m.getStatSumSqr();
            case 10:
                return m.getStatNumTtl();
            case 11:
                return m.getStatMinTtl();
            case 12:
                return m.getStatMaxTtl();
            // Column indexes outside 0 to 12 yield null.
            default:
                return null;
        }
    }

    /**
     * Returns the whole sensor object for a row. Any exception, such as the NullPointerException
     * thrown when no device is attached, is caught and turned into a null result.
     */
    public SCSensorDataModel getValueAt(int rowIndex) {

        try {
            return deviceModel.getScDataModel().getSensorDataAt(rowIndex);
        } catch (Exception err) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // JTable uses these classes to pick renderers and sorters, so each case must describe what
        // the same case in getValueAt returns. For example, column 4 returns the boolean from
        // isNetMode, boxed to Boolean.
        switch (columnIndex) {
            case 0:
                return Integer.class;
            case 1:
                return SCSensorDataModel.SensorStatus.class;
            case 2:
                return Integer.class;
            case 3:
                return String.class;
            case 4:
                return Boolean.class;
            case 5:
                return SensorUnitEnum.class;
            case 6:
                return Boolean.class;
            case 7:
                return Boolean.class;
            case 8:
                return Double.class;
            case 9:
                return Double.class;
            case 10:
                return Integer.class;
            case 11:
                return Double.class;
            case 12:
                return Double.class;
            default:
                // Unknown indexes fall back to the AbstractTableModel default, Object.
                return super.getColumnClass(columnIndex);
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        // Header text is the enum constant's name, so column 8 shows TOTAL. An index of 13 or more
        // throws ArrayIndexOutOfBoundsException.
        return columns.values()[columnIndex].toString();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // All cells are read-only because the table only displays device data.
        return false;
    }

    /**
     * Swing table events must be fired on the event dispatch thread, and data model callbacks may
     * arrive on other threads. Calls from those threads are therefore deferred with invokeLater
     * instead of firing directly.
     */
    private void EDTFireTableDataChanged() {

        if (SwingUtilities.isEventDispatchThread()) {
            fireTableDataChanged();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    fireTableDataChanged();
                }
            });
        }
    }

    /**
     * Follows the same thread rule as EDTFireTableDataChanged, but for a range of rows.
     */
    private void EDTFireTableRowsUpdated(int firstRow, int lastRow) {
        if (SwingUtilities.isEventDispatchThread()) {
            fireTableRowsUpdated(firstRow, lastRow);
        } else {
            SwingUtilities.invokeLater(new EDTRowChange(firstRow, lastRow));
        }
    }

    /**
     * Holds the row bounds for a deferred update, so the queued fire uses the values passed when
     * it was scheduled.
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
    }

    /**
     * Receives data model events. Only the sensor list and sensor update callbacks change this
     * table; temperature, voltage, setpoint and error events are ignored.
     */
    class DataModelListener implements SCDataModelListener {

        @Override
        public void TemperatureDataListChanged(SCDataModel SCDataModel) {
        }

        @Override
        public void SCTemperatureDataModelUpdate(SCDataModel SCDataModel, SCTemperatureDataModel scTempDataModel, SCTemperatureDataModelListener.TemperatureDataUpdateTypeEnum updateType) {
        }

        @Override
        public void VoltageDataListChanged(SCDataModel SCDataModel) {
        }

        @Override
        public void SCVoltageDataModelUpdate(SCDataModel SCDataModel, SCVoltageDataModel scVoltDataModel, SCVoltageDataModelListener.VoltageDataUpdateTypeEnum updateType) {
        }

        @Override
        public void SensorDataListChanged(SCDataModel sc) {
            // Sensors may have been added or removed, so the whole table is refreshed.
            EDTFireTableDataChanged();
        }

        @Override
        public void SCSensorDataModelUpdate(SCDataModel sc, SCSensorDataModel sensorData, SCSensorDataModelListener.SensorDataUpdateTypeEnum updateType) {
            // Converts the sensor's ID into its row position through the data model, then
            // refreshes just that row. For example, an index of 2 fires an update for rows 2 to 2.
            int idx = sc.indexOfLCMath(sensorData.getSensorID());
            EDTFireTableRowsUpdated(idx, idx);
        }

        @Override
        public void SetpointStateChange(SCDataModel SCDataModel, int setpoint, boolean state) {
        }

        @Override
        public void SystemErrorCode(SCDataModel sc, SysUsrErrCodeEnum errorCode) {
        }
    }

    /**
     * Declaration order fixes the column index: SENSORID is 0 and STAT_MAXTTL is 12, giving
     * getColumnCount thirteen.
     */
    enum columns {

        SENSORID, STATUS, ADCCOUNT, WEIGHT, NETMODE, UNITS, MOTION, COZ, TOTAL, STAT_SUMSQR, STAT_NUMTTL, STAT_MINTTL, STAT_MAXTTL,
    }
}
