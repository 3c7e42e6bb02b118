/*
 * Presents the running statistics of each sensor in an attached device as a read-only Swing table
 * of six columns, one row per sensor in data model list order. setSCDeviceModel swaps the listener
 * from the old device's data model to the new one. Sensor list changes then refresh the whole
 * table, while a single sensor's update refreshes only its row. All events are fired on the Swing
 * event dispatch thread, either directly or through invokeLater. The columns enum's order has to
 * match the case numbers in getValueAt and getColumnClass.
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

public class SensorTotalsTableModel extends AbstractTableModel {

    /**
     * The current device. When it is null, getRowCount returns 0 and getValueAt returns null.
     */
    private SCDeviceModel deviceModel = null;
    /**
     * Kept as one instance so that removeSCDataModelListener receives the same object that was
     * added.
     */
    private DataModelListener dataModelListener = new DataModelListener();

    public SCDeviceModel getSCDeviceModel() {
        return deviceModel;
    }

    public void setSCDeviceModel(SCDeviceModel deviceModel) {
        // Clearing first unregisters from any previous device, so the table never mixes events
        // from two data models.
        clearSCDeviceModel();
        this.deviceModel = deviceModel;
        this.deviceModel.getScDataModel().addSCDataModelListener(dataModelListener);
        // Row count may differ entirely, so a full data change is fired.
        EDTFireTableDataChanged();
    }

    public void clearSCDeviceModel() {
        if (deviceModel != null) {
            deviceModel.getScDataModel().removeSCDataModelListener(dataModelListener);
            deviceModel = null;
            // Only fired when a device was attached; calling clear twice sends a single event.
            EDTFireTableDataChanged();
        }
    }

    @Override
    public int getRowCount() {
        if (deviceModel == null) {
            return 0;
        }
        // One row per entry in the sensor list of the device's data model.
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

        // Row index is the sensor's position in the data model list, the same position the update
        // listener computes.
        SCSensorDataModel m = deviceModel.getScDataModel().getSensorDataAt(rowIndex);

        // Using these specific field/columns instead of object pointer to data model object, to allow for changing column order,
        // or adding/deleting columns. This is just easier to cap those changes.
        switch (columnIndex) {
            case 0:
                return m.getSensorID();
            case 1:
                return m.getStatTotal();
            case 2:
                return m.getStatSumSqr();
            case 3:
                return m.getStatNumTtl();
            case 4:
                return m.getStatMinTtl();
            case 5:
                return m.getStatMaxTtl();
            default:
                // Any column index other than 0 to 5 gives null.
                return null;
        }
    }

    /**
     * Gives callers the whole sensor object for a row. Any exception, for example from a null
     * deviceModel, is caught and yields null.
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
        // Each class must match the value type returned by the same case in getValueAt, because
        // JTable picks renderers and comparators from it.
        switch (columnIndex) {
            case 0:
                return Integer.class;
            case 1:
                return Double.class;
            case 2:
                return Double.class;
            case 3:
                return Integer.class;
            case 4:
                return Double.class;
            case 5:
                return Double.class;
            default:
                // Indexes outside 0 to 5 fall back to the AbstractTableModel default, Object.
                return super.getColumnClass(columnIndex);
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        // Headers are the enum constant names, for example column 1 is TOTAL. An index of 6 or
        // more throws ArrayIndexOutOfBoundsException.
        return columns.values()[columnIndex].toString();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Nothing is editable; the table only reflects device data.
        return false;
    }

    /**
     * Table events must reach Swing listeners on the event dispatch thread. Calls from any other
     * thread, such as data model callbacks, are queued with invokeLater.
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
     * Fires a row range update under the same thread rule as the full refresh.
     */
    private void EDTFireTableRowsUpdated(int firstRow, int lastRow) {
        if (SwingUtilities.isEventDispatchThread()) {
            fireTableRowsUpdated(firstRow, lastRow);
        } else {
            SwingUtilities.invokeLater(new EDTRowChange(firstRow, lastRow));
        }
    }

    /**
     * Captures the row bounds at scheduling time for the deferred fireTableRowsUpdated call.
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
     * Bridges data model events to table events. Only the sensor list and sensor update callbacks
     * do anything here.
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
            // The sensor list changed, so the row count may differ and everything is refreshed.
            EDTFireTableDataChanged();
        }

        @Override
        public void SCSensorDataModelUpdate(SCDataModel sc, SCSensorDataModel sensorData, SCSensorDataModelListener.SensorDataUpdateTypeEnum updateType) {
            // Maps the sensor ID to its list position through the data model and updates only that
            // row. For example, an index of 0 refreshes row 0 alone.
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
     * Declaration order defines the column index, from SENSORID at 0 to STAT_MAXTTL at 5.
     */
    enum columns {

        SENSORID, TOTAL, STAT_SUMSQR, STAT_NUMTTL, STAT_MINTTL, STAT_MAXTTL
    }
}
