/*
 * Presents each listener configuration of an SCConfigurationModel as one table row with six
 * columns: number, destination ID, stream type, sensor ID, output mode and interval.
 * setSCConfigurationModel detaches any previous model and registers an inner handler that
 * refreshes the whole table on listener events. Each refresh is delivered on the Swing event
 * thread. Cells count as editable only while at least one ListenersTableModelEditor is registered.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.ListenerModeEnum;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * table model for a SCModlListenerConfig
 */
public class ListenersTableModel extends AbstractTableModel {

    /**
     * Null until a model is attached, and again after clearSCConfigurationModel; the row and cell
     * methods then report an empty table.
     */
    private SCConfigurationModel cfgModel = null;
    private ArrayList<ListenersTableModelEditor> editorList = new ArrayList<ListenersTableModelEditor>();
    /**
     * Created once, so register and unregister always receive the same handler object.
     */
    private LstnrHandler lstnrHandler = new LstnrHandler();

    public ListenersTableModel() {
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
        // Unregisters from the old model first, so this table never listens to two models. A null
        // argument throws NullPointerException at register after the old model has already been
        // detached.
        clearSCConfigurationModel();
        this.cfgModel = cfgModel;
        this.cfgModel.register(lstnrHandler);
        EDTFireTableDataChanged(); // entire table data changed
    }

    /**
     * Clears the current SCConfigurationModel this table is modeling.
     */
    public void clearSCConfigurationModel() {
        // Without a model there is nothing to unregister and no refresh is fired.
        if (cfgModel != null) {
            cfgModel.unregister(lstnrHandler);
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
            return cfgModel.sizeSCMdlListenerConfig();
        }
    }

    @Override
    public int getColumnCount() {
        // The columns enum, declared further down, fixes the count at six.
        return columns.values().length;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (cfgModel == null) {
            return null;
        }
        // Fetched on each call, so the cells reflect the model's current list.
        SCMdlListenerConfig mdl = cfgModel.getSCMdlListenerConfigValueAt(row);
        switch (col) {
            case 0:
                return mdl.getListenerNmbr();
            case 1:
                return mdl.getDestID();
            case 2:
                return mdl.getStreamType();
            case 3:
                return mdl.getSensorID();
            case 4:
                return mdl.getOutputMode();
            case 5:
                return mdl.getInterval();
        }
        // Reached for any column outside 0 to 5.
        return null;
    }

    /**
     * Returns the value at the specified row.
     *
     * @param row
     * @return the value, null is returned if cfgModel is null
     */
    public SCMdlListenerConfig getValueAt(int row) {
        // Returns null when no model is attached, since the resulting NullPointerException is
        // caught. It also returns null when the model's lookup throws for the given row.
        try {
            return cfgModel.getSCMdlListenerConfigValueAt(row);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int col) {

        // Indices match the columns enum ordinals and the values getValueAt returns, so JTable can
        // choose renderers; for example, column 4 holds a ListenerModeEnum.
        switch (col) {
            case 0:
                return Integer.class;
            case 1:
                return DeviceID.class;
            case 2:
                return StreamTypeEnum.class;
            case 3:
                return Integer.class;
            case 4:
                return ListenerModeEnum.class;
            case 5:
                return Integer.class;
        }
        return super.getColumnClass(col);
    }

    @Override
    public String getColumnName(int col) {
        // Header text is the enum constant name, for example STREAMTYPE for column 2.
        return columns.values()[col].toString();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Editability ignores row and column. Removing an editor drops only one occurrence, so an
        // editor added twice must be removed twice.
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
     * Ordinal order is the column order used by getValueAt, getColumnClass and getColumnName.
     */
    enum columns {

        NUMBER,
        DESTID,
        STREAMTYPE,
        SENSORID,
        OUTPUTMODE,
        INTERVAL
    }

    private void EDTFireTableDataChanged() {
        // Swing model listeners must be notified on the event thread; from any other thread the
        // refresh is queued with invokeLater.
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
    private class LstnrHandler implements SCConfigModelEventHandler {

        /**
         * Only LISTENERS events are requested, so changes elsewhere in the configuration do not
         * refresh this table.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[]{
            AbstractSCConfigModelEvent.TYPE.LISTENERS
        };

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
