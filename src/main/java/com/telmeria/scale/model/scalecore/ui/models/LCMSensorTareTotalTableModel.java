package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.TareAutoClearEnum;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Narrower variant of the sensor table, holding the identity columns plus the tare, total and
 * target settings and the capacity conversion mode. Column indices follow the enum order below.
 */
public class LCMSensorTareTotalTableModel extends AbstractTableModel {
    private SCConfigurationModel cfgModel;
    private ArrayList<LCMSensorTableModelEditor> editorList;
    private SCModelHandler scModelHandler = new SCModelHandler();
    
    /**
     * Declaration order is the column index. getValueAt and getColumnClass use hard-coded numbers
     * that must be kept in step with it.
     */
    enum columns {ID, ENABLED, TYPE, NAME, SWFILTER, 
                  LCMODE, TAREAUTOCLEAR, TOTALMODE, 
                  DROPTHRESHOLD, RISETHRESHOLD, MINSTABLETIME, 
                  TTL_ONACCEPT_UPPER, TTL_ONACCEPT_LOWER, CAP_CONV};  
    
    public LCMSensorTareTotalTableModel() {
        cfgModel = null;
        editorList = new ArrayList<LCMSensorTableModelEditor>();
    }    
    
    public SCConfigurationModel getSCConfigurationModel() {
        return cfgModel;
    }
    
    /**
     * Unregisters from the previous model before registering, so one handler never listens to two
     * models. Passing null throws after the old model is cleared.
     */
    public void setSCConfigurationModel(SCConfigurationModel cfgModel) {
        clearSCConfigurationModel();        
        this.cfgModel = cfgModel;
        this.cfgModel.register(scModelHandler); 
        EDTFireTableDataChanged();
    }   
    
    /**
     * No-op when nothing is attached, so no refresh is fired.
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
        // The row is passed through unchecked, so an invalid index surfaces as whatever the
        // configuration model throws.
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
 
            case 5: // LCMODE
                return scMdlLCSensor.getTotalCfg().getLcOpMode().isNetMode();
            case 6: // TAREAUTOCLEAR
                return  scMdlLCSensor.getTotalCfg().getLcOpMode().getTareAutoClearEnum();
            case 7: // TOTALMODE
                return scMdlLCSensor.getTotalCfg().getTotalMode();
            case 8: // DROPTHRESHOLD
                return scMdlLCSensor.getTotalCfg().getTtlDropThreshold();
            case 9: // RISETHRESHOLD
                return scMdlLCSensor.getTotalCfg().getTtlRiseThreshold();
            case 10: // MINSTABLETIME
                return scMdlLCSensor.getTotalCfg().getMinStableTime();
            case 11: // TTL_ONACCEPT_UPPER
                return scMdlLCSensor.getTargetCfg().getOnAcceptUpper();
            case 12: // TTL_ONACCEPT_LOWER
                return scMdlLCSensor.getTargetCfg().getOnAcceptLower();
            case 13: // CAP_CONV
                // Shown as the text "True" or "Half", not a Boolean, so getColumnClass declares
                // this column as String.
                boolean trueHalf = scMdlLCSensor.getTotalCfg().getLcOpMode().isTrueHalfCapacity();
                if(trueHalf) {
                    return "True";
                }
                else {
                    return "Half";
                }                
            default:
                return null;
        }
    }
    
    
    /**
     * Returns null for a missing model or a bad row, because every exception is caught.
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
        // Declared classes must match getValueAt results for renderers and editors to work. LCMODE
        // holds the net-mode flag and is therefore Boolean.
        switch (column) {
            case 1: // ENABLED
            case 5: // LCMODE
                return Boolean.class;
            case 2: // TYPE
                return SensorTypeEnum.class;
            case 4: // SWFILTER
            case 8: // DROPTHRESHOLD
            case 9: // RISETHRESHOLD
            case 10: // MINSTABLETIME
            case 0: // ID
                return Integer.class;            
            case 11: // TTL_ONACCEPT_UPPER
            case 12: // TTL_ONACCEPT_LOWER
                return Double.class;                                                       
            case 6: // TAREAUTOCLEAR
                return TareAutoClearEnum.class;
            case 7: // TOTALMODE
                return TotalModeEnum.class;
            case 13: // CAP_CONV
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
            return true;
        }
        else {
            return false;    
        }         
    }   
    
    @Override
    public void setValueAt(Object value, int row, int column) {        
        // Delegates to AbstractTableModel, which ignores the value, so nothing is written back.
        super.setValueAt(value, row, column);      
    }    
      
    
    /**
     * Runs fireTableDataChanged on the event dispatch thread, directly if already there and
     * otherwise queued through invokeLater.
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
         * Standard, calibration and sensor-list changes all trigger a full refresh of this table.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = { AbstractSCConfigModelEvent.TYPE.STANDARD, 
                                                            AbstractSCConfigModelEvent.TYPE.CALIBRATION, 
                                                            AbstractSCConfigModelEvent.TYPE.LCSENSORS };

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            return types;
        }         
        
        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent evt) {
            // just update the entire table
            EDTFireTableDataChanged();
        }
    }   
}
