/*
 * Shows auto-detect scan results as a five-column Swing table, one row per AutoDetectResult. A row
 * for a found device shows the serial port, the baud rate, the first product ID and the first
 * device ID. A row for a failed probe shows only the port and the error message. setScanResults
 * swaps in a new list and notifies listeners, and every getter reads that list directly.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlProduct;
import com.telmeria.scale.model.scalecore.device.AutoDetectResult;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class AutoDetectResultTableModel extends AbstractTableModel {

    /**
     * Starts empty, so a table bound before any scan shows zero rows. It must never become null,
     * because getRowCount calls size on it.
     */
    private List<AutoDetectResult> lvalues;

    public AutoDetectResultTableModel() {
        lvalues = new ArrayList<AutoDetectResult>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear on
     * the next repaint without any event. Passing null makes the next getRowCount throw.
     */
    public void setScanResults(List<AutoDetectResult> values) {
        this.lvalues = values;
        this.fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return lvalues.size();
    }

    @Override
    public int getColumnCount() {
        return 5;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        AutoDetectResult result = lvalues.get(rowIndex);
        // Found and not-found rows share the port column but fill the other columns differently. A
        // column index past 4 falls through to the empty string at the end.
        if (result.isFound()) {
            switch (columnIndex) {
                case 0:
                    return result.getCommConfigSerial().getPortname();
                case 1:
                    return result.getCommConfigSerial().getBaudRateString();
                case 2:
                    // Only the first entry of each list is shown. An empty list gives a blank cell
                    // instead of an IndexOutOfBoundsException.
                    if (result.getProductlist().isEmpty()) {
                        return "";
                    } else {
                        return SCUtils.formatProductID(result.getProductlist().get(0).getProductID());
                    }
                case 3:
                    if (result.getDevicelist().isEmpty()) {
                        return "";
                    } else {
                        return result.getDevicelist().get(0).getDeviceID().toString();
                    }
                case 4:
                    return "";
            }
        } else {
            switch (columnIndex) {
                case 0:
                    return result.getCommConfigSerial().getPortname();
                case 1:
                    return "";
                case 2:
                    return "";
                case 3:
                    return "";
                case 4:
                    return result.getErrormsg();
            }
        }
        return "";
    }

    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
            case 0:
                return String.class;
            case 1:
                return String.class;
            case 2:
                return String.class;
            case 3:
                return String.class;
            case 4:
                return String.class;
        }
        // Columns outside 0 to 4 get the AbstractTableModel default, Object.class.
        return super.getColumnClass(column);
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Port";
            case 1:
                return "Baud";
            case 2:
                return "Product";
            case 3:
                return "Device ID";
            case 4:
                return "Message";
        }
        return super.getColumnName(column);
    }
}
