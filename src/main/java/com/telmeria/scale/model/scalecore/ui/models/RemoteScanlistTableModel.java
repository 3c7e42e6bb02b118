/*
 * Shows the sensor scanlist entries of an SCConfigurationModel as a three-column Swing table.
 * Attaching a model detaches any earlier one and registers an inner handler that listens for
 * SCANLIST events. Each event, attach or detach triggers a full data-changed notification on the
 * event dispatch thread. Rows and values are fetched from the model on each call. No
 * isCellEditable override is declared, so AbstractTableModel's default applies.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * an implementation of sensor remote scanlist bean for jtables
 * 
 * integer columns so we can sort them
 * uses an enumeration so we have a meaningful type when getting the value
 * has inner class for event updates
 * allows direct access to an item in the model
 */
public class RemoteScanlistTableModel extends AbstractTableModel
{
    /**
     * Null means no model attached: the table then reports 0 rows and null values.
     */
    private SCConfigurationModel cfgModel ;
    /**
     * Final so the instance passed to register is the same one passed to unregister.
     */
    private final SCModelHandler scModelHandler = new SCModelHandler();
    
    private class SCModelHandler implements SCConfigModelEventHandler
    {
        /**
         * Only SCANLIST events reach this handler; their contents are ignored in favour of a full
         * refresh.
         */
        private final AbstractSCConfigModelEvent.TYPE[] types = { AbstractSCConfigModelEvent.TYPE.SCANLIST } ;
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
    
    public RemoteScanlistTableModel()
    {
        cfgModel = null;
    }
    
    public SCConfigurationModel getSCConfigurationModel()
    {
        return cfgModel;
    }

    /**
     * model must be non-null, since register is called on it directly; clearing first ensures only
     * one model at a time holds the handler.
     */
    public void setSCConfigurationModel(SCConfigurationModel model)
    {
        clearSCConfigurationModel();
        
        cfgModel = model;
        cfgModel.register(scModelHandler);
        EDTFireTableDataChanged();
    }
    
    /**
     * A no-op when already detached, so repeated calls fire no extra refresh.
     */
    public void clearSCConfigurationModel()
    {
        if (cfgModel != null)
        {
            cfgModel.unregister(scModelHandler);
            cfgModel = null;
            EDTFireTableDataChanged();
        }
        
    }

    /**
     * Order fixes the column count and the header names, and it must match the indices 0 to 2 used
     * in getValueAt and getColumnClass.
     */
    enum columns
    {
        SCANLISTID,
        REMOTE_DEVICEID,
        REMOTE_SENSORID
    };

    @Override
    public int getRowCount()
    {
        if (cfgModel == null) return 0;
        
        return cfgModel.sizeSCMdlSensorScanlist();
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
        
        // The row index is not range-checked here; a bad index surfaces as whatever the
        // configuration model throws.
        SCMdlSensorScanlist item = 
                cfgModel.getSCMdlSensorScanlistValueAt(row);
        switch(col)
        {
            case 0:
                return (item.getScanlistID());
            case 1:
                return (item.getRemoteDeviceID());
            case 2:
                return (item.getRemoteSensorID());
            default:
                return null;
        }
    }
    
    /**
     * Typed access to a whole entry; any exception, such as a NullPointerException when no model
     * is attached, turns into a null return.
     */
    public SCMdlSensorScanlist getValueAt(int row)
    {
        try
        {
            return cfgModel.getSCMdlSensorScanlistValueAt(row);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        switch(columnIndex)
        {
            case 0:
                return Integer.class;
            case 1:
                // Column 1 is typed as DeviceID rather than Integer.
                return DeviceID.class;
            case 2:
                return Integer.class;
                
            default:
                return (super.getColumnClass(columnIndex));
        } 
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        // Header text is the constant name, so column 1 reads REMOTE_DEVICEID; an index above 2
        // throws ArrayIndexOutOfBoundsException.
        return columns.values()[columnIndex].toString();
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        super.setValueAt(aValue, rowIndex, columnIndex);
    }
    
    // model events may arrive on any thread, so notify on the EDT
    private void EDTFireTableDataChanged()
    {
        // Fires directly when already on the EDT; otherwise the notification is queued and runs
        // later.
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
