/*
 * Presents the sensor configurations of a configuration model as a Swing table, with one row per
 * sensor and nine columns in the order of the nested columns enum. An inner handler is registered
 * with the model for SENSORS, CALIBRATION and LCSENSORS events, and any of them refreshes the
 * whole table. Every data change notice goes through EDTFireTableDataChanged, so it reaches
 * listeners on the Swing event thread. Cells become editable once at least one editor is
 * registered.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class SCSensorTableModel extends AbstractTableModel
{
	
	private SCModelHandler scModelHandler = new SCModelHandler();
	
	private SCConfigurationModel cfgModel = null;
	/**
	 * Editors are used only to decide editability; an editor added twice is kept twice, and each
	 * remove call drops one entry.
	 */
	private ArrayList<SCSensorTableModelEditor> editorList;

	public SCSensorTableModel()
	{
		cfgModel = null;
		editorList = new ArrayList<SCSensorTableModelEditor>();
	}

	public SCConfigurationModel getSCConfigurationModel()
	{
		return cfgModel;
	}
	
	public void setSCConfigurationModel(SCConfigurationModel scConfigurationModel)
	{
		// Unregisters the handler from any previous model first, so the table never listens to two
		// models at once.
		clearSCConfigurationModel();
		
		cfgModel = scConfigurationModel;

		// The argument must not be null, since register is called on it straight away.
		cfgModel.register(scModelHandler);
		
		EDTFireTableDataChanged();
		
	}
	
	public void clearSCConfigurationModel()
	{
		// Does nothing when no model is set, so a second call fires no further change event.
		if(cfgModel != null)
		{
			cfgModel.unregister(scModelHandler);
			cfgModel = null;
			
			EDTFireTableDataChanged();
			
		}
	}
	
	public void addSCSensorTableModelEditor(SCSensorTableModelEditor editor)
	{
		editorList.add(editor);
	}
	
	public void removeSCSensorTableModelEditor(SCSensorTableModelEditor editor)
	{
		editorList.remove(editor);
	}

	@Override
	public int getRowCount()
	{
		if( cfgModel == null )
		{
			return 0;
		}
		
		return cfgModel.sizeSCMdlSensorConfig();
	}

	@Override
	public int getColumnCount()
	{
		return columns.values().length;
	}

	@Override
	public Object getValueAt(final int row, final int column)
	{
		if( cfgModel == null )
		{
			return null;
		}
		
		SCMdlSensorConfig scMdlSensorConfigValueAt = cfgModel.getSCMdlSensorConfigValueAt(row);
		
		// Cases follow the order of the columns enum
		switch( column )
		{
		case 0:
			return scMdlSensorConfigValueAt.getSensorID();
		case 1:
			return scMdlSensorConfigValueAt.getFeatures().isEnabled();
		case 2:
			return scMdlSensorConfigValueAt.getType();
		case 3:
			return scMdlSensorConfigValueAt.getName();		
		case 4:		
			return scMdlSensorConfigValueAt.getCnvSpeed();
		case 5:		
			return scMdlSensorConfigValueAt.getFeatures().isACExc();
		case 6:		
			return scMdlSensorConfigValueAt.getFeatures().isTempComp();
		case 7:		
			return scMdlSensorConfigValueAt.getFeatures().getVRef();
		case 8:		
			return scMdlSensorConfigValueAt.getFeatures().getFilter();
			default:
				return null;
		}

	}
	
	/**
	 * Returns the whole sensor configuration for a row, or null if the lookup throws any
	 * exception, including the NullPointerException when no model is set.
	 */
	public SCMdlSensorConfig getValueAt(final int row)
	{
		try
		{
			return cfgModel.getSCMdlSensorConfigValueAt(row);
		}
		catch(Exception e)
		{
			return null;
		}
	}

	@Override
	public Class<?> getColumnClass(final int column)
	{
		switch( column )
		{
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
			return Boolean.class;
		case 6:		
			return Boolean.class;
		case 7:		
			return Integer.class;
		case 8:		
			return Integer.class;
			default:
				return super.getColumnClass( column );
		}
	}
	
	@Override
	public String getColumnName(final int column)
	{
		return columns.values()[column].toString();
	}
	
	@Override
	public boolean isCellEditable(final int rowIndex, final int columnIndex)
	{
		// Editability is all or nothing: every cell is editable as soon as one editor is
		// registered, and none is while the list is empty.
		if( editorList.size() > 0 )
		{
			return true;
		}

		return false;
	}
	
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		super.setValueAt( aValue, rowIndex, columnIndex );
	}
	
	enum columns
	{
		ID,
		ENABLED,
		TYPE,
		NAME,
		CNVSPEED,
		ACEXC,
		TEMPCOMP,
		VREF,
		SWFILTER
	}
	
	private class SCModelHandler implements SCConfigModelEventHandler
	{
		/**
		 * All three event types lead to the same full table refresh.
		 */
		private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[] { AbstractSCConfigModelEvent.TYPE.SENSORS,
																					AbstractSCConfigModelEvent.TYPE.CALIBRATION,
																					AbstractSCConfigModelEvent.TYPE.LCSENSORS };
		
		@Override
		public AbstractSCConfigModelEvent.TYPE[] getTypes()
		{
			return types;
		}
		
		@Override
		public void handleSCConfigModelEvent(	AbstractSCConfigModelEvent scCfgMdlEvent )
		{			
			EDTFireTableDataChanged();
		}
		
	}
	
	private void EDTFireTableDataChanged()
	{
		// Fires directly when already on the event thread, otherwise queues the call with
		// invokeLater, so table listeners are always notified on the Swing thread.
		if( SwingUtilities.isEventDispatchThread() )
		{
			fireTableDataChanged();
		}
		else
		{
			SwingUtilities.invokeLater( 	new Runnable()
											{
												@Override
												public void run()
												{
													fireTableDataChanged();
												}
											}
									  	);
		}
	}
}
