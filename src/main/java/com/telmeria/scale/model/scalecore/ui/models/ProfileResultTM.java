package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.table.StandardTableModel;
import com.telmeria.appframework.table.TableRowDescriptor;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingle00;

import java.util.ArrayList;

/**
 * One row per command of a profile write: the packet sent, the sequence status, the reply and the
 * command status it carried. The last two are empty when no reply came.
 */
public class ProfileResultTM extends StandardTableModel<CSsingle00> {

    public ProfileResultTM(ArrayList<CSsingle00> cslist) {
        super(new Descriptor());
        setTableData(cslist);
    }

    /**
     * Order must match the case indexes in getColumnObject, and the names are shown as headers.
     */
    enum columns {
        SENT,
        STATUS,
        RECEIVED,
        CMDSTATUS
    }

    private static class Descriptor implements TableRowDescriptor<CSsingle00> {

        @Override
        public int getColumnCount() {
            return columns.values().length;
        }

        @Override
        public String getColumnName(int index) {
            return columns.values()[index].toString();
        }

        @Override
        public Object getColumnObject(int index, CSsingle00 cs) {
            // A new column needs an enum constant and a case here.
            switch (index) {
                case 0:
                    return cs.getSentPacket();
                case 1:
                    return cs.getACSStatus();
                case 2:
                    return cs.getReceivePacket();
                case 3:
                    // With no reply there is no packet, so this guard leaves the cell empty
                    // instead of throwing.
                    return cs.getWaiFaiAPIPacket00() == null ? null : cs.getWaiFaiAPIPacket00().getCommandStatusEnum();
            }
            return null;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // With Object.class, JTable's default renderer shows each value's toString, and an
            // empty cell for null.
            return Object.class;
        }
    }
}
