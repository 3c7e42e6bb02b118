/*
 * Feeds a read-only JTable from an SCConfigurationModel. setSCConfigurationModel registers an
 * inner handler on the model; the handler asks only for CALIBRATION events and refreshes the whole
 * table on each event it gets. Rows are read from the model on every call, with each column taken
 * from the row's overhead, so nothing is cached here. Every refresh goes through
 * EDTFireTableDataChanged, which keeps table events on the event dispatch thread even when the
 * model reports from another thread.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTableOverhead;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Swing table model listing the calibration tables (their overheads) of an SCConfigurationModel,
 * one row each.
 */
public class CalTablesTableModel extends AbstractTableModel {

    /**
     * Declaration order sets the column indices 0 to 7 used by the switches in getValueAt and
     * getColumnClass, and the constant names become the headers; reordering or adding a constant
     * means updating both switches.
     */
    enum columns {

        CALTABLE,
        SENSORID,
        CALSTATUS,
        CAPACITY,
        COUNTBYI,
        COUNTBYDP,
        UNITS,
        TEMPZONE
    }
    /**
     * Null while no model is attached; getRowCount then reports 0 rows and getValueAt returns
     * null.
     */
    private SCConfigurationModel cfgModel;
    private final SCModelHandler scModelHandler;

    public CalTablesTableModel() {
        super();
        scModelHandler = new SCModelHandler();
        this.cfgModel = null;
    }

    /**
     * Sets this table to model the given SCConfigurationModel.
     *
     * @param cfgModel
     */
    public void setSCConfigurationModel(SCConfigurationModel cfgModel) {
        // Detaches the handler from any previous model first, so it never listens to two models;
        // cfgModel must not be null because register is called on it, and
        // clearSCConfigurationModel is the way to detach.
        clearSCConfigurationModel();
        this.cfgModel = cfgModel;
        this.cfgModel.register(scModelHandler);
        EDTFireTableDataChanged(); // entire table data changed
    }

    /**
     * Clears the current SCConfigurationModel this table is modeling.
     */
    public void clearSCConfigurationModel() {
        // Fires a refresh only when a model was attached, so clearing twice sends one event.
        if (cfgModel != null) {
            cfgModel.unregister(scModelHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
    }

    @Override
    public int getRowCount() {
        if (cfgModel == null) {
            return 0;
        } else {
            return cfgModel.sizeSCMdlCalTable();
        }
    }

    @Override
    public int getColumnCount() {
        return columns.values().length;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (cfgModel == null) {
            return null;
        }
        // The row's SCMdlCalTable is looked up in the model on every call, and all eight columns
        // come from its overhead.
        SCMdlCalTableOverhead mdl = cfgModel.getSCMdlCalTableValueAt(row).getOverhead();
        switch (col) {
            case 0:
                return mdl.getCalTableNmbr();
            case 1:
                return mdl.getSensorID();
            case 2:
                return mdl.getCalStatus();
            case 3:
                return mdl.getCapacity();
            case 4:
                return mdl.getCountbyi();
            case 5:
                return mdl.getCountbydp();
            case 6:
                return mdl.getUnits();
            case 7:
                return mdl.getTempzone();
        }
        // A column index outside 0 to 7 yields null.
        return null;
    }

    /**
     * Returns the table at the specified row.
     *
     * @param row
     * @return the table, null if cfgModel is null or the row is invalid (-1 when nothing is
     * selected)
     */
    public SCMdlCalTable getValueAt(int row) {
        try {
            return cfgModel.getSCMdlCalTableValueAt(row);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int col) {

        // These classes let JTable pick its default renderers, so the Integer and Double columns
        // are shown as right-aligned numbers.
        switch (col) {
            case 0:
                return Integer.class;
            case 1:
                return Integer.class;
            case 2:
                return CalStatusEnum.class;
            case 3:
                return Double.class;
            case 4:
                return Integer.class;
            case 5:
                return Integer.class;
            case 6:
                return SensorUnitEnum.class;
            case 7:
                return Double.class;
        }
        // Unknown columns fall back to AbstractTableModel's Object.class.
        return super.getColumnClass(col);
    }

    @Override
    public String getColumnName(int col) {
        // Headers are the raw constant names, so column 4 is titled COUNTBYI; an index past 7
        // throws ArrayIndexOutOfBoundsException.
        return columns.values()[col].toString();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    private void EDTFireTableDataChanged() {
        // Fires directly when already on the EDT; from any other thread the event is queued with
        // invokeLater and reaches listeners after this method returns.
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
     * ModelHandler implementation for the events that this table model cares about
     */
    private class SCModelHandler implements SCConfigModelEventHandler {

        /**
         * The table refreshes only on CALIBRATION events.
         */
        private final AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[]{
            AbstractSCConfigModelEvent.TYPE.CALIBRATION
        };

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
            // The event's contents are not inspected; any delivered event re-reads every row.
            EDTFireTableDataChanged(); // entire table data changed
        }
    }
}
