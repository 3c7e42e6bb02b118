package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * TableModel for editing a table of calibration points in place.
 */
public class CalTableEditingTM
extends AbstractTableModel
{
    private ArrayList<CalTableEditingElement> rows;
    
    
    // Create an empty table
    public CalTableEditingTM()
    {
        this.rows = new ArrayList<CalTableEditingElement>();
    }

    /**
     * Copies each point into a new element, replacing all rows. Editing the rows does not change
     * the source points.
     */
    public void setCalPoints( List<SCMdlCalPoint> source )
    {
        rows.clear();
        for( SCMdlCalPoint cp : source )
            rows.add( new CalTableEditingElement( cp ));
        EDTFireTableDataChanged();
    }

    public void clearCalPoints()
    {
        rows.clear();
        EDTFireTableDataChanged();
    }


    /**
     * Copies the edited ADC counts and values by position onto the existing rows. A list of a
     * different size is ignored and no event is fired.
     */
    public void setEditedCalPoints( List<SCMdlCalPoint> source )
    {
        if( rows.size() != source.size() )
            return;
        for( int i=0; i < rows.size(); i++ )
        {
            rows.get( i ).setAdcCountEdit( source.get( i ).getAdcCount() );
            rows.get( i ).setValueEdit( source.get( i ).getValue() );
        }
        EDTFireTableDataChanged();
    }


    /**
     * This is the original table of values that was set on this editing model.
     * The purpose is to keep both the original and edited values together.
     */
    public ArrayList<SCMdlCalPoint> getCalPointsOld()
    {
        ArrayList<SCMdlCalPoint> cp = new ArrayList<SCMdlCalPoint>();
        for( CalTableEditingElement ele : rows )
            cp.add( ele.toCalPointOld() );
        return cp;
    }

    /**
     * This is the edited table of values.
     */
    public ArrayList<SCMdlCalPoint> getCalPointsNew()
    {
        ArrayList<SCMdlCalPoint> cp = new ArrayList<SCMdlCalPoint>();
        for( CalTableEditingElement ele : rows )
            cp.add( ele.toCalPointNew() );
        return cp;
    }

    

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columns.values().length;
    }

    @Override
    public Object getValueAt( int rowIndex, int columnIndex ) {
        CalTableEditingElement ele = rows.get( rowIndex );
        switch( columnIndex )
        {
            case  0: // CALPOINT
                return ele.getCalPoint();
            case  1: // ADCOUNT
                return ele.getAdcCount();
            case  2: // VALUE
                return ele.getValue();
            case  3: // EDIT_ADCCOUNT
                return ele.getAdcCountEdit();
            case  4: // EDIT_VALUE
                return ele.getValueEdit();
        } 
        return null;
    }

    @Override
    public String getColumnName( int column ) {
        return columns.values()[column].toString();
    }

    
    @Override
    public Class<?> getColumnClass( int column )
    {
        switch( column )
        {
            case 0: // CALPOINT
                return Integer.class;
            case 1: // ADCOUNT
                return Integer.class;
            case 2: // VALUE
                return Double.class;
            case 3: // EDIT_ADCCOUNT
                return Integer.class;
            case 4: // EDIT_VALUE
                return Double.class;
        }
        return super.getColumnClass( column );
    }

    
    
    /**
     * Only the EDIT_ADC_COUNT and EDIT_VALUE columns (3 and 4) are editable. The original values
     * stay read-only for comparison.
     */
    @Override
    public boolean isCellEditable( int rowIndex, int columnIndex )
    {
        // only the edit fields can be changed
        if( ( columnIndex >= 3 ) && ( columnIndex <= 4 ) )
            return true;
        return false;
    }


    /**
     * The casts depend on getColumnClass giving Integer for column 3 and Double for column 4, so
     * the editor returns those types. Other columns are ignored and fire no event.
     */
    @Override
    public void setValueAt( Object value, int rowIndex, int columnIndex )
    {
        CalTableEditingElement ele = rows.get( rowIndex );
        switch( columnIndex )
        {
            case  3: // EDIT_ADCCOUNT
                ele.setAdcCountEdit( (Integer)value );
                break;
            case  4: // EDIT_VALUE
                ele.setValueEdit( (Double)value );
                break;
            default:
                return; 
        } 
        fireTableCellUpdated( rowIndex, columnIndex );
    }


    
    
    
    /**
     * The column count and names come from this enum, so its order must match the column indexes
     * used in this class.
     */
    enum columns {
        CALPOINT,
        ADC_COUNT, // In case cal table was edited in GUI, this is the original value
        VALUE, // In case cal table was edited in GUI, this is the original value
        EDIT_ADC_COUNT, // Stores new value
        EDIT_VALUE // Stores new value   
    }
    


    /**
     * Fires on the Swing event thread: directly when already on it, otherwise queued with
     * invokeLater.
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
