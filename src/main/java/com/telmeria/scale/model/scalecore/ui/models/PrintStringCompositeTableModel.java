/*
 * Shows the print-string composite records of an SCConfigurationModel as a four-column Swing
 * table. setSCConfigurationModel detaches from any earlier model, then registers an inner handler
 * that listens for PRINTCOMPOSITE events. Each event and each attach or detach triggers a full
 * data-changed notification, sent on the event dispatch thread. Row counts and cell values are
 * read from the configuration model on every call, so nothing is cached here. Cells become
 * editable once at least one editor listener is registered.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.PrintControlModeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * "columns are editable with registered classes (un-editable with no 
 * registered classes)
 * "integer columns so we can sort them
 * "uses an enumeration so we have a meaningful type when getting the value
 * "has inner class for event updates
 * "allows direct access to currently selected item so can use internal editor
 */
public class PrintStringCompositeTableModel extends AbstractTableModel
{
    /**
     * Model currently shown; null means detached, so getRowCount returns 0 and getValueAt returns
     * null.
     */
    private SCConfigurationModel cfgModel = null;
    /**
     * Only the size of this list is read, by isCellEditable: adding the first editor turns on
     * editing for every cell, and removing the last turns it off.
     */
    private ArrayList<ListenersTableModelEditor> editorList = new ArrayList<>();
    /**
     * One handler instance is kept so that the object passed to register can later be passed to
     * unregister.
     */
    private PSCHandler pscHandler = new PSCHandler();
    
    /**
     * The event's contents are ignored; any PRINTCOMPOSITE event triggers a full table refresh
     * rather than a per-row update.
     */
    private class PSCHandler implements SCConfigModelEventHandler
    {

        private AbstractSCConfigModelEvent.TYPE[] types = { AbstractSCConfigModelEvent.TYPE.PRINTCOMPOSITE } ;
        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes()
        {
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent event)
        {
            EDTFireTableDataChanged();
        }
        
    }
    
    public SCConfigurationModel getSCConfigurationModel()
    {
        return cfgModel;
    }

    /**
     * Precondition: model must be non-null, since register is called on it directly. Clearing
     * first means the handler is never registered with two models at once.
     */
    public void setSCConfigurationModel(SCConfigurationModel model)
    {
        clearSCConfigurationModel();
        
        cfgModel = model;
        cfgModel.register(pscHandler);
        EDTFireTableDataChanged();
    }
    
    /**
     * Does nothing when already detached, so a second call fires no extra refresh.
     */
    public void clearSCConfigurationModel()
    {
        if (cfgModel != null)
        {
            cfgModel.unregister(pscHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
        
    }
    
    /**
     * The list keeps duplicates, and remove drops only the first match, so a listener added twice
     * must be removed twice before editing turns off.
     */
    public void addListenersTableModelEditor(ListenersTableModelEditor listener)
    {
        editorList.add(listener);
    }
    
    public void removeListenersTableModelEditor(ListenersTableModelEditor listener)
    {
        editorList.remove(listener);
    }

    /**
     * The constant order sets the column count and the header text, and it must stay aligned with
     * the index switches in getValueAt and getColumnClass, which use positions 0 to 3.
     */
    enum columns
    {
        NUMBER,
        PRINTMODE,
        INTERVAL,
        COMPOSITE
    };

    @Override
    public int getRowCount()
    {
        if (cfgModel == null) return 0;
        
        return cfgModel.sizeSCMdlPrintStringComposite();
    }

    @Override
    public int getColumnCount()
    {
        return columns.values().length;
    }

    @Override
    public Object getValueAt(int row, int col)
    {
        if (cfgModel == null) return null;
        
        // The row index is passed to the configuration model unchecked; a column outside 0 to 3
        // returns null.
        SCMdlPrintStringComposite m = cfgModel.getSCMdlPrintStringCompositeValueAt(row);
        switch(col)
        {
            case 0:
                return (m.getListenerNmbr());
            case 1:
                return (m.getPrintControlMode());
            case 2:
                return (m.getInterval());
            case 3:
                return (m.getComposite());
            default:
                return null;
        }
    }
    
    /**
     * Typed access to a whole row record. Any exception, including the NullPointerException when
     * no model is attached or an error from a bad index, becomes a null return.
     */
    public SCMdlPrintStringComposite getValueAt(int row)
    {
        try
        {
            return cfgModel.getSCMdlPrintStringCompositeValueAt(row);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    // column classes allow sorting when using a RowSorter
    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        switch(columnIndex)
        {
            case 0:
                return (Integer.class);
            case 1:
                return (PrintControlModeEnum.class);
            case 2:
                return (Integer.class);
            case 3:
                return (Integer.class);
                
            default:
                return (super.getColumnClass(columnIndex));
        } 
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        // The header is the constant's name; for example, column 1 shows PRINTMODE. An index above
        // 3 throws ArrayIndexOutOfBoundsException.
        return columns.values()[columnIndex].toString();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        //don't allow editing unless have an editor
        if (editorList.size() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        // The write goes to the AbstractTableModel implementation; no record in the configuration
        // model is touched here.
        super.setValueAt(aValue, rowIndex, columnIndex);
    }
    
    /**
     * model events may come in on *any* thread so 
     * we must execute this on the EDT
     */
    private void EDTFireTableDataChanged()
    {
        // On the EDT the event fires at once, so listeners see it before this returns; from any
        // other thread it is queued and runs later.
        if (SwingUtilities.isEventDispatchThread())
        {
            fireTableDataChanged();
        }
        else
        {
            SwingUtilities.invokeLater( new Runnable() {
                @Override
                public void run() {
                            fireTableDataChanged();
                }
            });
        }
        
    }

    
}
