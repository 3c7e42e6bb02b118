/*
 * Presents network interfaces as a nine-column table. Each row is one NetIfcParams, and the nested
 * descriptor supplies the column count, names, types and cell values to StandardTableModel. NAMES,
 * CLASSES and the switch in getColumnObject are matched by index. Adding, removing or reordering a
 * column means changing all three together.
 */
package com.telmeria.comm.ui.models;

import com.telmeria.appframework.table.StandardTableModel;
import com.telmeria.appframework.table.TableRowDescriptor;
import com.telmeria.comm.ui.action.NetIfcParams;

import java.util.List;

/**
 * Table of network interfaces, one row per {@link NetIfcParams}.
 */
public class NetworkInterfacesTableModel extends StandardTableModel<NetIfcParams> {

    public NetworkInterfacesTableModel() {
        // The descriptor alone decides the table's columns.
        super(new NetIfcRowDescriptor());
    }

    /**
     * Replaces the rows; the update runs on the event dispatch thread.
     */
    public void setList(List<NetIfcParams> list) {
        setTableData(list);
    }

    private static class NetIfcRowDescriptor implements TableRowDescriptor<NetIfcParams> {

        /**
         * Its length sets the column count, 9 here.
         */
        private static final String[] NAMES = {"Name", "Display Name", "IPv4 Address",
            "Hardware Address", "MTU", "Up", "Loopback", "Virtual", "Sub Interface"};
        /**
         * The declared type of each column, by the same index as NAMES. A JTable chooses renderers
         * by this type, so Boolean columns can appear as check boxes.
         */
        private static final Class<?>[] CLASSES = {String.class, String.class, String.class,
            String.class, Integer.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class};

        @Override
        public int getColumnCount() {
            return NAMES.length;
        }

        @Override
        public String getColumnName(int index) {
            return NAMES[index];
        }

        @Override
        public Object getColumnObject(int index, NetIfcParams nip) {
            switch (index) {
                case 0:
                    return nip.getName();
                case 1:
                    return nip.getDisplayName();
                case 2:
                    // null when the interface has no IPv4 address
                    return nip.getIPv4Address();
                case 3:
                    return nip.getHardwareAddress();
                case 4:
                    // Gives index 4 the Integer type that CLASSES declares for MTU.
                    return nip.getMtu();
                case 5:
                    return nip.isUp();
                case 6:
                    return nip.isLoopback();
                case 7:
                    return nip.isVirtual();
                // Handles index 8, Sub Interface. Any index beyond the nine columns would also
                // land here.
                default:
                    return nip.isSubIfc();
            }
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // An index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
            return CLASSES[columnIndex];
        }
    }
}
