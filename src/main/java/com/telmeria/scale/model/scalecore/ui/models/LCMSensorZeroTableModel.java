/*
 * Presents each load-cell sensor of an SCConfigurationModel as one row of a Swing table. A row
 * shows the sensor's ID, enabled flag, type, name and filter, plus six zero-configuration values
 * read from the configuration that matches the model's current standard mode.
 * setSCConfigurationModel detaches any previous model, attaches the new one and registers an inner
 * handler for standard, calibration and load-cell sensor events. Attaching, detaching and each
 * event the handler receives trigger a full table refresh, delivered on the Swing event thread.
 * Cells are reported editable only while at least one LCMSensorTableModelEditor is registered.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class LCMSensorZeroTableModel extends AbstractTableModel {

    /**
     * Each constant's ordinal is the column index used by getValueAt and getColumnClass, and its
     * name is the header text. Reordering or inserting a constant must be matched in both
     * switches.
     */
    enum columns {

        ID,
        ENABLED,
        TYPE,
        NAME,
        SWFILTER,
        ZBAND_HI,
        ZBAND_LOW,
        AZM_RANGE,
        AZM_PERIOD,
        PWRZ_HI,
        PWRZ_LOW
    }
    /**
     * Null whenever no configuration is attached; the table methods then report zero rows and null
     * cells.
     */
    private SCConfigurationModel cfgModel;
    /**
     * Only the size of this list is used: any registered editor makes every cell editable.
     */
    private ArrayList<LCMSensorTableModelEditor> editorList;
    /**
     * ModelHandler
     */
    private SCModelHandler scModelHandler;

    public LCMSensorZeroTableModel() {
        super();
        // One handler instance is kept, so the object passed to register is the same one later
        // passed to unregister.
        scModelHandler = new SCModelHandler();
        this.cfgModel = null;
        editorList = new ArrayList<LCMSensorTableModelEditor>();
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
        // Detaching first unregisters the handler from any previous model, so this table is never
        // refreshed by two models. A null argument throws NullPointerException at register after
        // the old model is already detached.
        clearSCConfigurationModel();
        this.cfgModel = cfgModel;
        this.cfgModel.register(scModelHandler);
        EDTFireTableDataChanged(); // entire table data changed
    }

    /**
     * Clears the current SCConfigurationModel this table is modeling.
     */
    public void clearSCConfigurationModel() {
        // Does nothing when no model is attached, so repeated calls fire no extra refresh.
        if (cfgModel != null) {
            cfgModel.unregister(scModelHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
    }

    public void addLCMSensorTableModelEditor(LCMSensorTableModelEditor editor) {
        this.editorList.add(editor);
    }

    public void removeLCMSensorTableModelEditor(LCMSensorTableModelEditor editor) {
        this.editorList.remove(editor);
    }

    @Override
    public int getRowCount() {
        if (cfgModel == null) {
            return 0;
        } else {
            return cfgModel.sizeSCMdlLCSensor();
        }
    }

    @Override
    public int getColumnCount() {
        // Tied to the enum, so adding a constant adds a column; there are currently 11.
        return columns.values().length;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (cfgModel == null) {
            return null;
        }

        // The row is looked up afresh on each call, and an out-of-range row goes straight to the
        // configuration model's lookup.
        SCMdlLCSensor mdl = cfgModel.getSCMdlLCSensorValueAt(row);
        switch (col) {
            case 0:
                return mdl.getSensorCfg().getSensorID();
            case 1:
                return mdl.getSensorCfg().getFeatures().isEnabled();
            case 2:
                return mdl.getSensorCfg().getType();
            case 3:
                return mdl.getSensorCfg().getName();
            case 4:
                return mdl.getSensorCfg().getFeatures().getFilter();
            case 5:
                // Columns 5 to 10 read from one of three zero configurations chosen by the current
                // standard mode. OIML and NTEP each have their own, and any other mode uses the
                // standard one. For example, with the mode set to NTEP, column 7 returns
                // getZeroCfgNTEP().getAzmRange().
                switch(cfgModel.getStandardMode().getStdMode()){
                    case OIML:
                        return mdl.getZeroCfgOIML().getZeroBandHi();
                    case NTEP:
                        return mdl.getZeroCfgNTEP().getZeroBandHi();
                    default:
                        return mdl.getZeroCfgStd().getZeroBandHi();
                }
            case 6:
                switch(cfgModel.getStandardMode().getStdMode()){
                    case OIML:
                        return mdl.getZeroCfgOIML().getZeroBandLow();
                    case NTEP:
                        return mdl.getZeroCfgNTEP().getZeroBandLow();
                    default:
                        return mdl.getZeroCfgStd().getZeroBandLow();
                }
            case 7:
                switch(cfgModel.getStandardMode().getStdMode()){
                    case OIML:
                        return mdl.getZeroCfgOIML().getAzmRange();
                    case NTEP:
                        return mdl.getZeroCfgNTEP().getAzmRange();
                    default:
                        return mdl.getZeroCfgStd().getAzmRange();
                }
            case 8:
                switch(cfgModel.getStandardMode().getStdMode()){
                    case OIML:
                        return mdl.getZeroCfgOIML().getAzmPeriod();
                    case NTEP:
                        return mdl.getZeroCfgNTEP().getAzmPeriod();
                    default:
                        return mdl.getZeroCfgStd().getAzmPeriod();
                }
            case 9:
                switch(cfgModel.getStandardMode().getStdMode()){
                    case OIML:
                        return mdl.getZeroCfgOIML().getPwrupZeroHi();
                    case NTEP:
                        return mdl.getZeroCfgNTEP().getPwrupZeroHi();
                    default:
                        return mdl.getZeroCfgStd().getPwrupZeroHi();
                }
            case 10:
                switch(cfgModel.getStandardMode().getStdMode()){
                    case OIML:
                        return mdl.getZeroCfgOIML().getPwrupZeroLow();
                    case NTEP:
                        return mdl.getZeroCfgNTEP().getPwrupZeroLow();
                    default:
                        return mdl.getZeroCfgStd().getPwrupZeroLow();
                }
            
        }
        // Reached only for a column outside 0 to 10.
        return null;
    }

    /**
     * Returns the value at the specified row.
     *
     * @param row
     * @return the value, null is returned if cfgModel is null
     */
    public SCMdlLCSensor getValueAt(int row) {
        // Returns null when no model is attached, because the NullPointerException from the null
        // cfgModel is caught. It also returns null when the lookup throws for a bad row.
        try {
            return cfgModel.getSCMdlLCSensorValueAt(row);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int col) {

        // JTable uses these classes to pick renderers and editors, for example a check box for the
        // Boolean enabled column. They must match the types getValueAt returns for each index.
        switch (col) {
            case 0:
                return Integer.class;
            case 1:
                return Boolean.class;
            case 2:
                return SensorTypeEnum.class;
            case 3:
                return String.class;
            case 4:
                return Integer.class;
            case 5:
                return Integer.class;
            case 6:
                return Integer.class;
            case 7:
                return Integer.class;
            case 8:
                return Integer.class;
            case 9:
                return Integer.class;
            case 10:
                return Integer.class;
        }
        // AbstractTableModel answers Object.class for any other index.
        return super.getColumnClass(col);
    }

    @Override
    public String getColumnName(int col) {
        // Headers are the enum constant names, such as ZBAND_HI for column 5. An index outside 0
        // to 10 throws ArrayIndexOutOfBoundsException.
        return columns.values()[col].toString();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Row and column are ignored, so editability is all or nothing. ArrayList.remove drops
        // only one occurrence, so an editor added twice still leaves cells editable after one
        // removal.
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
        // Table listeners must be notified on the event thread. From any other thread the refresh
        // is queued with invokeLater and runs after this method has returned.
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
         * STANDARD is included because a standard-mode change switches which zero configuration
         * columns 5 to 10 read, even when no sensor changed.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[]{
            AbstractSCConfigModelEvent.TYPE.STANDARD,
            AbstractSCConfigModelEvent.TYPE.CALIBRATION,
            AbstractSCConfigModelEvent.TYPE.LCSENSORS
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
