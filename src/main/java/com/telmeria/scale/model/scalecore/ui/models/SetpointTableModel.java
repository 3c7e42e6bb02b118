/*
 * Presents the setpoint entries of an attached configuration model as a seven-column Swing table.
 * setSCConfigurationModel detaches any previous model, registers an inner handler on the new one
 * and refreshes the table. The handler refreshes it again whenever the configuration model
 * delivers an event. Row count and cells are read live from the configuration model on each call,
 * and every refresh is raised on the Swing event thread.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class SetpointTableModel extends AbstractTableModel {
	/**
	 * Null until a configuration model is attached; while null the table reports zero rows and
	 * every cell reads as null.
	 */
	private SCConfigurationModel cfgModel = null;

	private ArrayList<SetpointTableModelEditor> editorList = new ArrayList<SetpointTableModelEditor>();
	private SpHandler spHandler = new SpHandler();
	
	public SetpointTableModel() {
		super();
	}

	public SCConfigurationModel getSCConfigurationModel() {
		return cfgModel;
	}
	
	public void setSCConfigurationModel(SCConfigurationModel cfgModel) {
		// Clearing first moves the handler off the old model before it is registered on the new
		// one; a null argument fails at register after the old model has already been detached.
		clearSCConfigurationModel();
		this.cfgModel = cfgModel;
		this.cfgModel.register(spHandler);
		EDTFireTableDataChanged();
	}
		
	public void clearSCConfigurationModel() {
		if(cfgModel != null) {
			cfgModel.unregister(spHandler);
			cfgModel = null;
			EDTFireTableDataChanged();
		}
	}
		
	public void addSetpointTableModelEditor(SetpointTableModelEditor editor) {
		editorList.add(editor);
	}
	
	public void removeSetpointTableModelEditor(SetpointTableModelEditor editor) {
		editorList.remove(editor);
	}
	
	@Override
	public int getRowCount() {
		if(cfgModel == null)
			return 0;
		return cfgModel.sizeSCMdlSetpointConfig();
	}

	@Override
	public int getColumnCount() {
		return columns.values().length;
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		if (cfgModel == null)
			return null;
		
		SCMdlSetpointConfig setpoint = cfgModel.getSCMdlSetpointConfigValueAt(row);
		
		// Column indices follow the order of the columns enum, 0 NUMBER through 6 VALUE; columns 2
		// to 4 are read through the setpoint's getCmp().
		switch(column) {
		case 0:
			return setpoint.getNumber();
		case 1:
			return setpoint.getSensor();
		case 2:
			return setpoint.getCmp().isEnabled();
		case 3:
			return setpoint.getCmp().getCmpLogic();
		case 4:
			return setpoint.getCmp().getValMode();
		case 5:
			return setpoint.getHyst();
		case 6:
			return setpoint.getValue();
		}
		return null;
	}
	
	/**
	 * Returns the whole setpoint for a row, or null when no model is attached or the lookup throws
	 * for any reason.
	 */
	public SCMdlSetpointConfig getValueAt(int row) {
		SCMdlSetpointConfig mdl = null;
		try {
			mdl = cfgModel.getSCMdlSetpointConfigValueAt(row);
		} catch (Exception e) {
			return null;
		}
		return mdl;
	}
	
	
	@Override
	public Class<?> getColumnClass(int column) {
		switch(column) {
		case 0:
			return Integer.class;
		case 1:
			return Integer.class;
		case 2:
			return Boolean.class;
		case 3:
			return Integer.class;
		case 4:
			return Integer.class;
		case 5:
			return Integer.class;
		case 6:
			return Double.class;
		}
		return super.getColumnClass(column);
	}
	
	@Override
	public String getColumnName(int column) {
		// The header is the enum constant's name, e.g. column 5 gives HYSTERESIS, so reordering
		// the constants changes headers and must stay matched to the switch cases.
		return columns.values()[column].toString();
	}
	
	enum columns {
		NUMBER,
		SENSOR,
		ENABLED,
		CMPLOGIC,
		VALUEMODE,
		HYSTERESIS,
		VALUE
	}
	
	@Override
	public boolean isCellEditable(int row, int column) {
		if(editorList.size() > 0)
			return true;
		return false;
	}
	
	@Override
	public void setValueAt(Object value, int row, int column) {
		super.setValueAt(value, row, column);
	}
	
	private class SpHandler implements SCConfigModelEventHandler {

		private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[] {AbstractSCConfigModelEvent.TYPE.SETPOINTS};
		
		@Override
		public AbstractSCConfigModelEvent.TYPE[] getTypes() {
			return types;
		}

		@Override
		public void handleSCConfigModelEvent(AbstractSCConfigModelEvent e) {
			// Only SETPOINTS is reported by getTypes, and any event that reaches here rebuilds the
			// whole table rather than a single row.
			EDTFireTableDataChanged();
		}
	}
	

	private void EDTFireTableDataChanged() {
		// Swing listeners expect table events on the event dispatch thread; a call from another
		// thread is queued with invokeLater, so that refresh happens after this method returns.
		if (SwingUtilities.isEventDispatchThread())
			fireTableDataChanged();
		else
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					fireTableDataChanged();
				}
			});
	}
	
}
