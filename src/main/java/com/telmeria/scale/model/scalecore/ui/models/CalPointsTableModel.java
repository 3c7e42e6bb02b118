/*
 * Shows the points of one SCMdlCalTable as a three-column table and refreshes it when an attached
 * SCConfigurationModel reports calibration events. The rows come only from the cal table; the
 * configuration model serves only as an event source, through the inner SCModelHandler. Every
 * change, from a setter or an event, goes through EDTFireTableDataChanged, so table listeners are
 * notified on the Swing event thread. Cells are editable whenever at least one
 * CalPointsTableModelEditor is registered.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class CalPointsTableModel
extends AbstractTableModel
{
    private SCConfigurationModel cfgModel;
    
    private SCMdlCalTable calTable;
    
    /**
     * Editors act only as markers: only their count decides editability. ArrayList allows
     * duplicates, so an editor added twice must be removed twice before it stops counting.
     */
    private ArrayList<CalPointsTableModelEditor> editorList;
    
    private SCModelHandler scModelHandler = new SCModelHandler();
    
    public CalPointsTableModel()
    {
        this.cfgModel = null;
        this.calTable = null;
        this.editorList = new ArrayList<CalPointsTableModelEditor>();
    }
    

    public SCConfigurationModel getSCConfigurationModel() 
    {
        return cfgModel;
    }   

    /**
     * Unregisters the handler from the previous model before registering it on the new one, so
     * this class keeps the handler on one model at a time. A null argument throws at register.
     */
    public void setSCConfigurationModel( SCConfigurationModel cfgModel )
    {
        clearSCConfigurationModel();
        this.cfgModel = cfgModel;
        this.cfgModel.register( scModelHandler );
        EDTFireTableDataChanged();
    }   

    public void clearSCConfigurationModel()
    {
        // Fires a change only when a model was actually attached.
        if( this.cfgModel != null )
        {
            this.cfgModel.unregister( scModelHandler );
            this.cfgModel = null;
            EDTFireTableDataChanged();
        }
    }

    
    public void setSCMdlCalTable(SCMdlCalTable calTable)
    {
        // Passing null leaves the table empty. Replacing an existing table fires two change
        // events, one from the clear step and one here.
        clearSCMdlCalTable();
        this.calTable = calTable;
        EDTFireTableDataChanged();
    }   

    public void clearSCMdlCalTable()
    {
        if( this.calTable != null )
        {
            this.calTable = null;
            EDTFireTableDataChanged();
        }
    }
    
    
    public void addCalPointsTableModelEditor(CalPointsTableModelEditor editor)
    {
        this.editorList.add(editor);
    }

    public void removeCalPointsTableModelEditor(CalPointsTableModelEditor editor)
    {
        this.editorList.remove(editor);
    }
    
    
    @Override
    public int getRowCount() {
        if( calTable == null ) {
            return 0;
        }
        return calTable.getCalpoints().size();
    }

    @Override
    public int getColumnCount() {
        return columns.values().length;
    }

    @Override
    public Object getValueAt( int rowIndex, int columnIndex )
    {
        if( calTable == null )
            return null;
        
        // Rows past the end of the current table return null rather than throwing. Negative
        // indexes are not checked.
        if( rowIndex >= calTable.getCalpoints().size() )
            return null;
        
        SCMdlCalPoint cp = calTable.getCalpoints().get(rowIndex);
        
        switch( columnIndex )
        {
            case  0: // CALPOINT
                return cp.getCalPoint();
            case  1: // ADCCOUNT
                return cp.getAdcCount();
            case  2: // VALUE
                return cp.getValue();
        }
        
        return null;
    }

    
    /**
     * Returns the whole calibration point for a row. Unlike the cell getter, it does no bounds
     * check, so an out-of-range row throws.
     */
    public SCMdlCalPoint getValueAt( int row )
    {
        if( calTable == null )
            return null;
        return calTable.getCalpoints().get(row);
    }


    @Override
    public Class<?> getColumnClass( int column )
    {
        switch( column )
        {
            case 0: // CALPOINT
                return Integer.class;
            case 1: // ADCCOUNT
                return Integer.class;
            case 2: // VALUE
                return Double.class;
        }
        return super.getColumnClass( column );
    }

    
    
    @Override
    public String getColumnName( int column ) {
        // Headings are the enum constant names; for example, column 1 is headed ADCCOUNT. The enum
        // order must match the indexes used in getValueAt and getColumnClass.
        return columns.values()[column].toString();
    }
    
    
    @Override
    public boolean isCellEditable( int rowIndex, int columnIndex ) {
        // Every cell, including the point number, becomes editable as soon as any editor is
        // registered.
        if( editorList.size() > 0 )
            return true;
        else
            return false;
    }


    
    @Override
    public void setValueAt( Object value, int rowIndex, int columnIndex )
    {
        super.setValueAt( value, rowIndex, columnIndex );
    }



    /**
     * Its constant count fixes the column count at three.
     */
    enum columns {
        CALPOINT,
        ADCCOUNT,
        VALUE      
    }    
    
    
    
    
    /////////////////////////////////////////////////////////////////////////////////////////////
    //   Event Handling
    //

    private class SCModelHandler
    implements SCConfigModelEventHandler
    {
        /**
         * getTypes reports only CALIBRATION, so the handler declares interest in calibration
         * changes alone.
         */
        private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[]{
            AbstractSCConfigModelEvent.TYPE.CALIBRATION    
        };
        
        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes()
        {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent( AbstractSCConfigModelEvent ev )
        {
            // Any such event reloads the whole table, since the handler does not look at the
            // event's contents.
            EDTFireTableDataChanged();
        }        
    }


    /**
     * Fires directly when already on the event dispatch thread; otherwise it queues the fire with
     * invokeLater. This way callers on other threads still notify table listeners on the Swing
     * thread.
     */
    private void EDTFireTableDataChanged()
    {
        if( SwingUtilities.isEventDispatchThread() )
            fireTableDataChanged();
        else
        {
            SwingUtilities.invokeLater(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            fireTableDataChanged();
                        }
                    });
        }
    }
    

}
