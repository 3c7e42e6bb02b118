/*
 * Presents each print formatter of an SCConfigurationModel as a two-column table row holding the
 * formatter number and the SCPrintFormatter itself. setSCConfigurationModel detaches any previous
 * model and registers an inner handler that refreshes the whole table on PRINTFORMATTER events.
 * Each refresh is delivered on the Swing event thread. Editing is switched on by registering
 * ListenersTableModelEditor objects, the same editor interface ListenersTableModel uses; with none
 * registered, no cell is editable.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SCPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * table model for a SCModelPrintformatter
 */
public class PrintFormatterTableModel extends AbstractTableModel {

    /**
     * Null means no configuration is attached, which the table methods report as zero rows or null
     * cells.
     */
    private SCConfigurationModel cfgModel = null;
    /**
     * Holds ListenersTableModelEditor instances; only whether the list is empty is ever used.
     */
    private ArrayList<ListenersTableModelEditor> editorList = new ArrayList<ListenersTableModelEditor>();
    private PFHandler pfHandler = new PFHandler();

    public PrintFormatterTableModel() {
        super();

    }

    /**
     * retrieves the SCConfigurationModel this table is modeling
     *
     * @return
     */
    public SCConfigurationModel getSCConfigurationModel() {
        return cfgModel;
    }

    /**
     * Sets this table to model the given SCConfigurationModel.
     *
     * @param cfgModel
     */
    public void setSCConfigurationModel(SCConfigurationModel cfgModel) {
        // The old model is unregistered first, or its events would still refresh this table.
        // Passing null throws NullPointerException at register after the old model is detached.
        clearSCConfigurationModel();
        this.cfgModel = cfgModel;
        this.cfgModel.register(pfHandler);
        EDTFireTableDataChanged(); // entire table data changed
    }

    /**
     * Clears the current SCConfigurationModel this table is modeling.
     */
    public void clearSCConfigurationModel() {
        // Does nothing without a model, so no refresh is fired twice.
        if (cfgModel != null) {
            cfgModel.unregister(pfHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
    }

    public void addListenersTableModelEditor(ListenersTableModelEditor editor) {
        this.editorList.add(editor);
    }

    public void removeListenersTableModelEditor(ListenersTableModelEditor editor) {
        this.editorList.remove(editor);
    }

    @Override
    public int getRowCount() {
        if (cfgModel == null) {
            return 0;
        } else {
            return cfgModel.sizeSCMdlPrintFormatter();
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
        // Looked up on each call; a row beyond the model's size goes straight to the model's
        // lookup.
        SCMdlPrintFormatter mdl = cfgModel.getSCMdlPrintFormatterValueAt(row);
        switch (col) {
            case 0:
                return mdl.getFormatternumber();
            case 1:
                return mdl.getFormatter();
        }
        // Any column other than 0 or 1 gives null.
        return null;
    }

    /**
     * Returns the value at the specified row.
     *
     * @param row
     * @return the value, null is returned if cfgModel is null
     */
    public SCMdlPrintFormatter getValueAt(int row) {
        // Returns null when no model is attached, by catching the resulting NullPointerException,
        // or when the lookup throws.
        try {
            return cfgModel.getSCMdlPrintFormatterValueAt(row);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int col) {

        // JTable picks the renderer for column 1 by SCPrintFormatter.class. Unless one is
        // registered for that class, it falls back to the Object renderer, which shows toString().
        switch (col) {
            case 0:
                return Integer.class;
            case 1:
                return SCPrintFormatter.class;
        }
        return super.getColumnClass(col);
    }

    @Override
    public String getColumnName(int col) {
        // Gives NUMBER for column 0 and FORMAT for column 1.
        return columns.values()[col].toString();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Row and column are ignored; the answer changes only as editors are added or removed.
        if (this.editorList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setValueAt(Object aValue, int row, int col) {
        super.setValueAt(aValue, row, col);
    }

    /**
     * Constant order is the column order.
     */
    enum columns {

        NUMBER,
        FORMAT;
    }

    private void EDTFireTableDataChanged() {
        // Table events must fire on the event thread; from elsewhere the refresh is queued with
        // invokeLater.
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
     * ModelHandler implementation for the various events that this table model
     * cares about
     */
    class PFHandler implements SCConfigModelEventHandler {

        /**
         * Requests only PRINTFORMATTER events, and each one triggers a full refresh without
         * reading the event.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[]{
            AbstractSCConfigModelEvent.TYPE.PRINTFORMATTER
        };

        PFHandler() {
        }

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent scce) {
            EDTFireTableDataChanged();
        }
    }
}
