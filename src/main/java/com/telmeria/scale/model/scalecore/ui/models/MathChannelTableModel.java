/*
 * Presents each math channel of an SCConfigurationModel as a table row of channel number, sensor
 * ID and expression. setSCConfigurationModel detaches the old model and registers a single inner
 * handler that listens for MATH events and refreshes the whole table. Each refresh is delivered on
 * the Swing event thread. With no model attached the table is empty, and cells are editable only
 * while at least one MathChannelTableModelEditor is registered.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class MathChannelTableModel extends AbstractTableModel {

    /**
     * Ordinals give the column indices used by getValueAt and getColumnClass, and the names become
     * headers.
     */
    enum columns {

        CHANNEL,
        SENSORID,
        EXPRESSION
    }
    private SCConfigurationModel cfgModel;
    private ArrayList<MathChannelTableModelEditor> editorList;
    /**
     * Final, so the handler passed to register is the same one later passed to unregister.
     */
    private final SCModelHandler scModelHandler;

    public MathChannelTableModel() {
        super();
        scModelHandler = new SCModelHandler();
        this.cfgModel = null;
        editorList = new ArrayList<MathChannelTableModelEditor>();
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
        // Detaches before attaching. A null argument throws NullPointerException at register once
        // the old model is already released.
        clearSCConfigurationModel();
        this.cfgModel = cfgModel;
        this.cfgModel.register(scModelHandler);
        EDTFireTableDataChanged(); // entire table data changed
    }

    /**
     * Clears the current SCConfigurationModel this table is modeling.
     */
    public void clearSCConfigurationModel() {
        // Guarded, so a second call, or a call before any model is set, fires nothing.
        if (cfgModel != null) {
            cfgModel.unregister(scModelHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
    }

    public void addMathChannelTableModelEditor(MathChannelTableModelEditor editor) {
        this.editorList.add(editor);
    }

    public void removeMathChannelTableModelEditor(MathChannelTableModelEditor editor) {
        this.editorList.remove(editor);
    }

    @Override
    public int getRowCount() {
        if (cfgModel == null) {
            return 0;
        } else {
            return cfgModel.sizeSCMdlMathChannel();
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
        // An invalid row is handed straight to the model's lookup.
        SCMdlMathChannel mdl = cfgModel.getSCMdlMathChannelValueAt(row);
        switch (col) {
            case 0:
                return mdl.getMathChannel();
            case 1:
                return mdl.getSensorID();
            case 2:
                return mdl.getExpression();
        }
        // Any column outside 0 to 2 yields null.
        return null;
    }

    /**
     * Returns the value at the specified row.
     *
     * @param row
     * @return the value, null is returned if cfgModel is null
     */
    public SCMdlMathChannel getValueAt(int row) {
        // Catches the NullPointerException raised when no model is attached, as well as any
        // failure of the lookup, and returns null for both.
        try {
            return cfgModel.getSCMdlMathChannelValueAt(row);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int col) {

        switch (col) {
            case 0:
                return Integer.class;
            case 1:
                return Integer.class;
            case 2:
                return String.class;
        }
        return super.getColumnClass(col);
    }

    @Override
    public String getColumnName(int col) {
        // For example, column 2 is headed EXPRESSION; indices past 2 throw
        // ArrayIndexOutOfBoundsException.
        return columns.values()[col].toString();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Gives the same answer for every cell: true if any editor is registered.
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

    private void EDTFireTableDataChanged() {
        // Swing requires model events on the event thread; other threads queue the refresh with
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
    private class SCModelHandler implements SCConfigModelEventHandler {

        /**
         * Only MATH events are requested, and each one triggers a full refresh regardless of its
         * content.
         */
        private final AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[]{
            AbstractSCConfigModelEvent.TYPE.MATH
        };

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
            EDTFireTableDataChanged(); // entire table data changed
        }
    }
}
