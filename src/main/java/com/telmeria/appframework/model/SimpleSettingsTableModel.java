/*
 * Two-column table model of setting and value string pairs. Column 0 shows the setting and any
 * other column index shows its value, with headers read from the Messages resource bundle. add
 * appends one row and fires a single-row insert event, while clear and sort fire a full
 * data-changed event so the table reloads everything.
 */
package com.telmeria.appframework.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

public class SimpleSettingsTableModel extends AbstractTableModel {

    private ArrayList<SettingElement> list;

    public SimpleSettingsTableModel(){
        super();
        list = new ArrayList<SettingElement>();
    }

    public int getRowCount() {
        return list.size();
    }

    public int getColumnCount() {
        return 2;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        SettingElement row = list.get(rowIndex);
        if (columnIndex == 0) {
            return row.getSetting();
        } else {
            return row.getValue();
        }
    }

    public String getColumnName(int column) {
        if (column == 0) {
            return ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.settings");
        } else {
            return ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.values");
        }
    }

    public void add(String setting, String value) {
        list.add(new SettingElement(setting, value));
        // The new row is always last, so the insert event covers only that index; with three rows
        // already present it reports 3 to 3.
        int lastIndex = list.size()-1;
        this.fireTableRowsInserted(lastIndex,lastIndex);
    }

    public void clear() {
        list = new ArrayList<SettingElement>();
        this.fireTableDataChanged();
    }

    public void sort()
    {
        Collections.sort(list);                
        this.fireTableDataChanged();
    }

    private class SettingElement implements Comparable<SettingElement> {

        private final String setting;
        private final String value;

        public SettingElement(String setting, String value) {
            this.setting = setting;
            this.value = value;
        }

        public String getSetting() {
            return setting;
        }

        public String getValue() {
            return value;
        }

        /**
         * Rows sort by setting with String.compareTo, which is case-sensitive, so "Zeta" comes
         * before "alpha"; a null setting throws NullPointerException during sort.
         */
        public int compareTo(SettingElement t) {
            return this.setting.compareTo(t.setting);
        }
    }
}
