/*
 * Presents the DAC channels of an attached SCConfigurationModel as a twelve-column Swing table,
 * one row per channel. Attaching a model registers an inner handler for DAC configuration events,
 * and each such event triggers a full table refresh that is always fired on the event dispatch
 * thread. Each cell is read live from the model through the row index, so the table stores no copy
 * of the channel data. Cells become editable once any editor is registered.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.DACOutputModeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * This class handles rendering (as a table) and editing (through editor list) of DAC Channels
 * in the attached configuration model instance (SCConfigurationModel). The DACChannel's are editable via
 * registered DACChannelTableModelEditor instances.
 * 
 */
public class DACChannelTableModel extends AbstractTableModel {

    /**
     * Null while no model is attached; every read method checks for this and reports an empty
     * table.
     */
    private SCConfigurationModel cfgModel;
    /**
     * One handler instance is kept so that the same object can later be unregistered from the
     * model it was registered with.
     */
    private DACHandler dacHandler;
    private ArrayList<DACChannelTableModelEditor> editorList;

    /** Creates a new instance of DACChannelTableModel */
    public DACChannelTableModel() {
        dacHandler = new DACHandler();
        cfgModel = null;
        editorList = new ArrayList<DACChannelTableModelEditor>();
    }

    public SCConfigurationModel getSCConfigurationModel() {
        return cfgModel;
    }

    public void setSCConfigurationModel(SCConfigurationModel cfgModel) {
        // Unregisters the handler from any previous model first, so the old model stops triggering
        // refreshes of this table.
        clearSCConfigurationModel();
        this.cfgModel = cfgModel;
        this.cfgModel.register(dacHandler);
        EDTFireTableDataChanged();
    }

    public void clearSCConfigurationModel() {
        if (cfgModel != null) {
            cfgModel.unregister(dacHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
    }

    public void addDACChannelTableModelEditor(DACChannelTableModelEditor editor) {
        editorList.add(editor);
    }

    public void removeDACChannelTableModelEditor(DACChannelTableModelEditor editor) {
        editorList.remove(editor);
    }

    public int getRowCount() {
        if (cfgModel == null) {
            return 0;
        }
        // Row index maps directly to the model's DAC channel index, which getValueAt passes
        // straight to getSCMdlDACChannelValueAt.
        return cfgModel.sizeSCMdlDACChannel();
    }

    public int getColumnCount() {
        // Column count comes from the columns enum, so that enum, getValueAt and getColumnClass
        // must list columns in the same order, e.g. index 6 is OUTPUT_TYPE in all three.
        return columns.values().length;
    }

    public Object getValueAt(int row, int column) {
        if (cfgModel == null) {
            return null;
        }
        SCMdlDACChannel dchannelvalue = cfgModel.getSCMdlDACChannelValueAt(row);
        switch (column) {
            case 0:
                return dchannelvalue.getChannel();
            case 1:
                // Columns 1 to 6 are read from the channel's status object, not from the channel
                // itself.
                return dchannelvalue.getStatus().isCalibrated();
            case 2:
                return dchannelvalue.getStatus().isEnabled();
            case 3:
                return dchannelvalue.getStatus().isInCalMode();
            case 4:
                return dchannelvalue.getStatus().isManualMode();
            case 5:
                return dchannelvalue.getStatus().isOverrange();
            case 6:
                return dchannelvalue.getStatus().getDACOutputModeEnum();
            case 7:
                return dchannelvalue.getSensorID();
            case 8:
                return dchannelvalue.getUnits();
            case 9:
                return dchannelvalue.getType();
            case 10:
                return dchannelvalue.getvMin();
            case 11:
                return dchannelvalue.getvMax();
            default:
                return null;
        }
    }

    /**
     * Returns the whole channel object for a row, or null when any exception occurs, such as no
     * attached model or an out-of-range row.
     */
    public SCMdlDACChannel getValueAt(int row) {
        try {
            return cfgModel.getSCMdlDACChannelValueAt(row);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0: 
                return Integer.class;
            case 1:
                return Boolean.class;
            case 2:
                return Boolean.class;
            case 3:
                return Boolean.class;
            case 4:
                return Boolean.class;
            case 5:
                return Boolean.class;
            case 6:
                return DACOutputModeEnum.class;
            case 7:
                return Integer.class;
            case 8:
                return SensorUnitEnum.class;
            case 9:
                return SensorValueTypeEnum.class;
            case 10:
                return Double.class;
            case 11:
                return Double.class;
            default:
                // Unlisted indices fall back to Object.class from AbstractTableModel.
                return super.getColumnClass(columnIndex);
        }
    }

    @Override
    public String getColumnName(int column) {
        // Header text is the enum constant name, e.g. column 9 shows "VALUETYPE".
        return DACChannelTableModel.columns.values()[column].toString();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Editability depends only on whether at least one editor is registered, and is the same
        // for every row and column.
        if (editorList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        super.setValueAt(aValue, rowIndex, columnIndex);
    }
    
    /**
     * Swing table listeners must be notified on the event dispatch thread, so a call from any
     * other thread is queued with invokeLater instead of firing directly.
     */
    private void EDTFireTableDataChanged() {
        if (SwingUtilities.isEventDispatchThread()) {
            fireTableDataChanged();
        } else {
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    fireTableDataChanged();
                }
            });
        }
    }

    private class DACHandler implements SCConfigModelEventHandler {

        /**
         * Only DAC events are requested from the configuration model.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = {AbstractSCConfigModelEvent.TYPE.DAC};

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent model_update) {
            // Every DAC event refreshes the whole table rather than single rows.
            EDTFireTableDataChanged();
        }
    }

    enum columns {

        /**
         * The constant order here defines column indices 0 through 11.
         */
        CHANNEL,
        CALIBRATED,
        ENABLED,
        INCAL,
        MANUALMODE,
        OVERRNG,
        OUTPUT_TYPE,
        SENSORID,
        UNITS,
        VALUETYPE,
        VALUEMIN,
        VALUEMAX;
    }
}
