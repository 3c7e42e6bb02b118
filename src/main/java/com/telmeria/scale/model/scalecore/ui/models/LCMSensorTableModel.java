/*
 * Presents each load-cell sensor of an SCConfigurationModel as one row of a Swing table, with one
 * column per constant of the columns enum. setSCConfigurationModel attaches an inner handler to
 * the configuration model, and every event it receives refreshes the whole table through a helper
 * that fires on the event dispatch thread. Cells are read live from the sensor's
 * sub-configurations, and the zero and power-up columns pick the OIML, NTEP or default zero
 * configuration by the model's current standard mode. Registered editors only decide whether cells
 * are editable, and setValueAt defers to the base class.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.TareAutoClearEnum;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class LCMSensorTableModel extends AbstractTableModel {
    /**
     * Null means no configuration is attached, in which case getRowCount returns 0 and getValueAt
     * returns null.
     */
    private SCConfigurationModel cfgModel;
    /**
     * Only the size of this list is read, in isCellEditable; the editors themselves are never
     * called.
     */
    private ArrayList<LCMSensorTableModelEditor> editorList;
    /**
     * A single handler instance is kept so that the same object that was registered can later be
     * unregistered.
     */
    private SCModelHandler scModelHandler = new SCModelHandler();
    
    /**
     * The ordinal of each constant is the column index used by the switch cases in getValueAt and
     * getColumnClass, and its name is the header, so inserting or reordering a constant requires
     * renumbering those cases; 29 constants give 29 columns.
     */
    enum columns {ID, ENABLED, TYPE, NAME, SWFILTER, CAPACITY, COUNTBY, 
                  UNITS, PCNT_UNDERLOAD, ZBAND_HI, 
                  ZBAND_LOW, AZM_RANGE, AZM_PERIOD, PWRZ_HI, 
                  PWRZ_LOW, MTN_PERIOD, MTN_BAND, MTN_PENDINGTIME, 
                  LCMODE, TAREAUTOCLEAR, TOTALMODE, 
                  DROPTHRESHOLD, RISETHRESHOLD, MINSTABLETIME, 
                  TTL_ONACCEPT_UPPER, TTL_ONACCEPT_LOWER, LIFT_THRESHOLD, 
                  DROP_THRESHOLD, SAMPLESPEED};  
    
    /**
     * Starts detached, with no rows, until setSCConfigurationModel is called.
     */
    public LCMSensorTableModel() {
        cfgModel = null;
        editorList = new ArrayList<LCMSensorTableModelEditor>();        
    }    
    
    public SCConfigurationModel getSCConfigurationModel() {
        return cfgModel;
    }
    
    /**
     * Clearing first unregisters the handler from any previous model so it never listens to two
     * models; a null argument fails at register after the old model is already detached.
     */
    public void setSCConfigurationModel(SCConfigurationModel cfgModel) {
        clearSCConfigurationModel();        
        this.cfgModel = cfgModel;
        this.cfgModel.register(scModelHandler); 
        EDTFireTableDataChanged();
    }    
    
    /**
     * Does nothing when no model is attached, so repeated calls fire no extra refresh.
     */
    public void clearSCConfigurationModel() {
        if(cfgModel != null) {
            cfgModel.unregister(scModelHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
    }    
    
    public void addLCMSensorTableModelEditor(LCMSensorTableModelEditor editor) {        
        editorList.add(editor);
    }
    
    public void removeLCMSensorTableModelEditor(LCMSensorTableModelEditor editor) {
        editorList.remove(editor);
    }

    /**
     * @return the number of rows in the model
     */
    @Override
    public int getRowCount() {
        if (cfgModel == null) {
            return 0;
        }        
        return cfgModel.sizeSCMdlLCSensor();
    }

    /**
     * @return the number of columns in the model 
     */
    @Override
    public int getColumnCount() {
        return columns.values().length;
    }

    /**
     * @param row  the row whose value to be looked up
     * @param column the column whose value to be looked up
     * @return the value Object at the specified cell
     */
    @Override
    public Object getValueAt(int row, int column) {
        if (cfgModel == null) {
            return null;
        }
        // The row index is passed straight to the configuration model; the table row order is the
        // model's sensor order.
        SCMdlLCSensor scMdlLCSensor = cfgModel.getSCMdlLCSensorValueAt(row);
        // column indices follow the order of the columns enum
        switch (column) {
            case 0: // ID
                return scMdlLCSensor.getSensorCfg().getSensorID();
            case 1: // ENABLED
                return scMdlLCSensor.getSensorCfg().getFeatures().isEnabled();
            case 2: // TYPE
                return scMdlLCSensor.getSensorCfg().getType();
            case 3: // NAME
                return scMdlLCSensor.getSensorCfg().getName();
            case 4: // SWFILTER
                return scMdlLCSensor.getSensorCfg().getFeatures().getFilter();
            
            case 5: // CAPACITY
                return scMdlLCSensor.getDisplayCfg().getCapacity();
            case 6: // COUNTBY
                // The displayed value is built by SCUtils.buildCountby from the integer and
                // decimal-places parts stored separately in the display configuration.
                return SCUtils.buildCountby(scMdlLCSensor.getDisplayCfg().getCountbyi(), scMdlLCSensor.getDisplayCfg().getCountbydp());
            case 7: // UNITS
                return scMdlLCSensor.getDisplayCfg().getCbUnits();
            case 8: // PCNT_UNDERLOAD
                return scMdlLCSensor.getDisplayCfg().getPcntUnderload();
            
            case 9: // ZBAND_HI
                // The zero configuration is chosen on every read from the current standard mode:
                // OIML and NTEP each have their own, and every other mode falls to the standard
                // configuration; the same choice repeats for columns 10 to 14.
                switch(cfgModel.getStandardMode().getStdMode()) {
                    case OIML:
                        return scMdlLCSensor.getZeroCfgOIML().getZeroBandHi();
                    case NTEP:
                        return scMdlLCSensor.getZeroCfgNTEP().getZeroBandHi();
                    default:
                        return scMdlLCSensor.getZeroCfgStd().getZeroBandHi();
                }
            case 10: // ZBAND_LOW
                switch(cfgModel.getStandardMode().getStdMode()) {
                    case OIML:
                        return scMdlLCSensor.getZeroCfgOIML().getZeroBandLow();
                    case NTEP:
                        return scMdlLCSensor.getZeroCfgNTEP().getZeroBandLow();
                    default:                        
                        return scMdlLCSensor.getZeroCfgStd().getZeroBandLow();
                }
            case 11: // AZM_RANGE
                switch(cfgModel.getStandardMode().getStdMode()) {
                    case OIML:
                        return scMdlLCSensor.getZeroCfgOIML().getAzmRange();
                    case NTEP:
                        return scMdlLCSensor.getZeroCfgNTEP().getAzmRange();
                    default:                        
                        return scMdlLCSensor.getZeroCfgStd().getAzmRange();
                }
            case 12: // AZM_PERIOD
                switch(cfgModel.getStandardMode().getStdMode()) {
                    case OIML:
                        return scMdlLCSensor.getZeroCfgOIML().getAzmPeriod();
                    case NTEP:
                        return scMdlLCSensor.getZeroCfgNTEP().getAzmPeriod();                        
                    default:                        
                        return scMdlLCSensor.getZeroCfgStd().getAzmPeriod();
                }
            case 13: // PWRZ_HI
                switch(cfgModel.getStandardMode().getStdMode()) {
                    case OIML:
                        return scMdlLCSensor.getZeroCfgOIML().getPwrupZeroHi();  
                    case NTEP:
                        return scMdlLCSensor.getZeroCfgNTEP().getPwrupZeroHi();                          
                    default:                        
                        return scMdlLCSensor.getZeroCfgStd().getPwrupZeroHi();
                }
            case 14: // PWRZ_LOW
                switch(cfgModel.getStandardMode().getStdMode()) {
                    case OIML:
                        return scMdlLCSensor.getZeroCfgOIML().getPwrupZeroLow();
                    case NTEP:
                        return scMdlLCSensor.getZeroCfgNTEP().getPwrupZeroLow();                        
                    default:                        
                        return scMdlLCSensor.getZeroCfgStd().getPwrupZeroLow();
                }
            case 15: // MTN_PERIOD
                return scMdlLCSensor.getMotionCfg().getPeriod();
            case 16: // MTN_BAND
                return scMdlLCSensor.getMotionCfg().getBand();
            case 17: // MTN_PENDINGTIME
                return scMdlLCSensor.getMotionCfg().getPendingTime();
            case 18: // LCMODE
                // Shown as a Boolean taken from isNetMode, matching the Boolean class declared for
                // this column.
                return scMdlLCSensor.getTotalCfg().getLcOpMode().isNetMode();
            case 19: // TAREAUTOCLEAR
                return  scMdlLCSensor.getTotalCfg().getLcOpMode().getTareAutoClearEnum();
            case 20: // TOTALMODE
                return scMdlLCSensor.getTotalCfg().getTotalMode();
            case 21: // DROPTHRESHOLD
                return scMdlLCSensor.getTotalCfg().getTtlDropThreshold();
            case 22: // RISETHRESHOLD
                return scMdlLCSensor.getTotalCfg().getTtlRiseThreshold();
            case 23: // MINSTABLETIME
                return scMdlLCSensor.getTotalCfg().getMinStableTime();
            case 24: // TTL_ONACCEPT_UPPER
                return scMdlLCSensor.getTargetCfg().getOnAcceptUpper();
            case 25: // TTL_ONACCEPT_LOWER
                return scMdlLCSensor.getTargetCfg().getOnAcceptLower();
            case 26: // LIFT_THRESHOLD
                return scMdlLCSensor.getLiftcountCfg().getLiftThresholdPcnt();
            case 27: // DROP_THRESHOLD
                return scMdlLCSensor.getLiftcountCfg().getDropThresholdPcnt();
            case 28: // SAMPLESPEED
                // sample speed is only shown for load cells with peak support
                if(scMdlLCSensor.getSensorCfg().getType() == SensorTypeEnum.LOADCELL) {
                    if(scMdlLCSensor.isPeakSupported()) {
                        return scMdlLCSensor.getPeakCfg().getSampleSpeed();
                    }
                    else {
                        return null;
                    }
                } else {              
                    return null;
                }
            default:
                return null;
        }
    }
    
    
    /**
     * Returns the whole sensor object for a row; any exception, such as a NullPointerException
     * when no model is attached or an index outside the model's range, is swallowed and gives
     * null.
     */
    public SCMdlLCSensor getValueAt(int row) {
        try {
            return cfgModel.getSCMdlLCSensorValueAt(row);
        }
        catch(Exception e) {
            return null;
        }
    }
    

    /**
     * This method will return the datatype of the
     * column so the cell renderer knows how to format the data
     * 
     * @param column the column whose type to be returned
     */
    @Override
    public Class<?> getColumnClass(int column) {        
        // JTable picks its renderer and editor by these classes, so each entry must match the type
        // getValueAt returns for that column; for example COUNTBY is declared Double because it
        // holds the value built by buildCountby.
        switch (column) {
            case 5: // CAPACITY
            case 6: // COUNTBY
                return Double.class;
            
            case 1: // ENABLED
                return Boolean.class;
            case 2: // TYPE
                return SensorTypeEnum.class;
            case 4: // SWFILTER
            case 9: // ZBAND_HI
            case 10: // ZBAND_LOW
            case 12: // AZM_PERIOD
            case 11: // AZM_RANGE
            case 13: // PWRZ_HI
            case 14: // PWRZ_LOW
            case 15: // MTN_PERIOD
            case 16: // MTN_BAND
            case 17: // MTN_PENDINGTIME
            case 21: // DROPTHRESHOLD
            case 22: // RISETHRESHOLD
            case 23: // MINSTABLETIME
            case 8: // PCNT_UNDERLOAD
            case 0: // ID
            case 26: // LIFT_THRESHOLD
            case 27: // DROP_THRESHOLD
            case 28: // SAMPLESPEED
                return Integer.class;            
                
            case 24: // TTL_ONACCEPT_UPPER
            case 25: // TTL_ONACCEPT_LOWER
                return Double.class;
                
            case 7: // UNITS
                return SensorUnitEnum.class;

            case 18: // LCMODE
                return Boolean.class;
            case 19: // TAREAUTOCLEAR
                return TareAutoClearEnum.class;
            case 20: // TOTALMODE
                return TotalModeEnum.class;
            case 3: // NAME
                return String.class;
                
            default:
                return super.getColumnClass(column);
        }        
    }

    /**
     * Returns the name of the column at column. 
     *
     * @param column the index of the column  
     */    
    @Override
    public String getColumnName(int column) {
        // The header is the enum constant's name, e.g. column 4 gives "SWFILTER"; an index outside
        // 0 to 28 throws ArrayIndexOutOfBoundsException.
        return columns.values()[column].toString();        
    }    
    
    /**
     * Returns true if the cell at row and column
     * is editable.  Otherwise, setValueAt on the cell will not
     * change the value of that cell.
     *
     * @param row  the row whose value to be queried
     * @param column the column whose value to be queried     
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        
        //Note that the data/cell address is constant,
        //no matter where the cell appears onscreen.

        if (editorList.size() > 0){
            // Row and column are ignored: one registered editor makes every cell editable, and
            // with none the table is read-only.
            return true;
        }
        else {
            return false;    
        }         
    }   
    
    @Override
    public void setValueAt(Object value, int row, int column) {        
        // Delegates to AbstractTableModel.setValueAt, so the configuration model is not written
        // from here.
        super.setValueAt(value, row, column);      
    }     
    
    /**
     * Swing listeners must be notified on the event dispatch thread, and configuration events may
     * arrive on other threads, so off that thread the notification is posted with invokeLater; on
     * it, listeners are notified at once.
     */
    private void EDTFireTableDataChanged(){
        if(SwingUtilities.isEventDispatchThread()) {
            fireTableDataChanged();
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    fireTableDataChanged();
                }
            });        
        }
    }    
    
    /**
     * Inner class SCModelHandler handles SCModel changes
     * 
     */
    private class SCModelHandler implements SCConfigModelEventHandler{
        /**
         * The event types this handler reports through getTypes, which returns this array itself.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = { AbstractSCConfigModelEvent.TYPE.STANDARD, 
                                                            AbstractSCConfigModelEvent.TYPE.CALIBRATION, 
                                                            AbstractSCConfigModelEvent.TYPE.LCSENSORS };

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }         
        
        /**
         * Any of the subscribed events redraws every row and column, so no event needs to say
         * which sensor changed.
         */
        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
            // just update the entire table
            EDTFireTableDataChanged();
        }
    }   
}
