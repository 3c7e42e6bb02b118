package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.table.StandardTableModel;
import com.telmeria.appframework.table.TableRowDescriptor;
import com.telmeria.scale.model.scalecore.data.profile.ProfileCompareResult;

import java.util.ArrayList;

/**
 * One row per profile comparison: whether that part is equal, and what was compared.
 */
public class ProfileCompareResultTableModel extends StandardTableModel<ProfileCompareResult> {

    public ProfileCompareResultTableModel() {
        super(new Descriptor());
    }

    public void setResults(ArrayList<ProfileCompareResult> results) {
        setTableData(results);
    }

    /**
     * Order must match the case indexes in getColumnObject and getColumnClass, and the names are
     * shown as headers.
     */
    enum columns {
        EQUAL,
        DETAILS
    }

    /**
     * Maps a result to its cells. A new column needs an enum constant and a case in
     * getColumnObject.
     */
    private static class Descriptor implements TableRowDescriptor<ProfileCompareResult> {

        @Override
        public int getColumnCount() {
            return columns.values().length;
        }

        @Override
        public String getColumnName(int index) {
            // An index outside 0..1 throws ArrayIndexOutOfBoundsException.
            return columns.values()[index].toString();
        }

        @Override
        public Object getColumnObject(int index, ProfileCompareResult result) {
            switch (index) {
                case 0:
                    // This value must stay a Boolean to match the check box column class.
                    return result.isEqual();
                case 1:
                    return result.getDetails();
            }
            // An unknown index gives an empty cell rather than an exception.
            return null;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Boolean shows the first column as a check box.
            return columnIndex == 0 ? Boolean.class : Object.class;
        }
    }
}
