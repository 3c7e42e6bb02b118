package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrStateLogger;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

/**
 * This class implements a TableModel around a DeviceCtrlrStateLogger.DCStateLogBean ChangeLog collection.
 * Sorting and other management is beyond the scope of this Table Model. This class provides
 * a method for rendering the listInterface in a table format.
 *
 */
public class DeviceCtrlrStateLoggerTableModel extends AbstractTableModel {

    private DeviceCtrlrStateLogger listInterface = null;
    private SCDevListListener listlistener = new SCDevListListener();

    /** Creates a new instance of DeviceCtrlrStateLoggerTableModel */
    public DeviceCtrlrStateLoggerTableModel() {
    }

    /**
     * A null logger is stored and clears the table, after the old observer has already
     * been removed.
     */
    public void setDeviceCtrlrStateLogger(DeviceCtrlrStateLogger ldi) {
        // Detaching from the previous logger keeps its changes from refreshing this table after
        // the switch.
        if (listInterface != null) {
            listInterface.deleteObserver(listlistener);
        }
        listInterface = ldi;
        if (listInterface != null) {
            listInterface.addObserver(listlistener);
        }
        // Fired on the calling thread; the Observer refresh also runs on whatever thread notifies.
        fireTableDataChanged();
    }

    public int getRowCount() {
        if (listInterface == null) {
            return 0;
        } else {
            return listInterface.getSize();
        }
    }

    public int getColumnCount() {
        return columns.values().length;
    }

    @Override
    public String getColumnName(int column) {
        return columns.values()[column].toString();
    }

    public Object getValueAt(int row, int column) {
        if (listInterface == null) {
            return null;
        }
        // Rows index the logger directly, so row order is the logger's own order.
        DeviceCtrlrStateLogger.DCStateLogBean listContent = listInterface.getDCStateLogBean(row);
        switch (column) {
            case 0:
                return listContent.getDate();
            case 1:
                return listContent.getEvent();
            default:
                return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
            case 0:
                return Date.class;
            case 1:
                // Declared as a controller state, so the logger's event values are expected to be
                // of that type.
                return DeviceController.CtrlrState.class;
        }
        return super.getColumnClass(column);
    }

    private class SCDevListListener implements Observer {

        public void update(Observable o, Object arg) {
            fireTableDataChanged();

        }
    }

    enum columns {
        TIME,
        EVENT;
    }
}
