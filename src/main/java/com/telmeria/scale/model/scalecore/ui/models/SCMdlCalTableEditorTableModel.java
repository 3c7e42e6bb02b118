/*
 * Shows the points of one calibration table as a Swing table with three columns: calibration
 * point, ADC count and value, in the order of the nested columns enum. Rows are read straight from
 * the table's point list, so setValueAt changes the point objects in place. setCalTable swaps the
 * table without firing a table change event.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;

import javax.swing.table.AbstractTableModel;

public class SCMdlCalTableEditorTableModel extends AbstractTableModel
{
	// FIELDS
	private SCMdlCalTable calTable = null;
	
	
	public SCMdlCalTable getCalTable()
	{
		return calTable;
	}
	public void setCalTable(SCMdlCalTable calTable)
	{
		this.calTable = calTable;
	}
	
	@Override
	public int getRowCount()
	{
		if( calTable == null )
		{
			return 0;
		}
		
		// There is one row per calibration point, in list order.
		return calTable.getCalpoints().size();
	}

	@Override
	public int getColumnCount()
	{
		return columns.values().length;
	}

	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex)
	{
		SCMdlCalPoint point = calTable.getCalpoints().get( rowIndex );

		// Cases follow the order of the columns enum
		switch( columnIndex )
		{
			case 0 :
				return point.getCalPoint();

			case 1 :
				return point.getAdcCount();

			case 2 :
				return point.getValue();

			default :
				break;
		}

		return null;
	}

	@Override
	public Class<?> getColumnClass(final int columnIndex)
	{
		switch( columnIndex )
		{
			case 0 :
				return Integer.class;

			case 1 :
				return Integer.class;

			case 2 :
				return Double.class;
				
			default :
				return super.getColumnClass( columnIndex );
		}
	}
	
	@Override
	public String getColumnName(final int column)
	{
		// The header text is the enum constant's name, so column 1 reads ADCCOUNT.
		return columns.values()[column].toString();
	}
	
	@Override
	public boolean isCellEditable(final int rowIndex, final int columnIndex)
	{
		if( calTable == null )
		{
			return false;
		}

		// Only the ADC count and value columns are editable
		if( columnIndex == columns.ADCCOUNT.ordinal() ||
			columnIndex == columns.VALUE.ordinal() )
		{
			return true;
		}

		return false;
	}
	
	@Override
	public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex)
	{
		if( calTable == null )
		{
			return;
		}
		
		SCMdlCalPoint point = calTable.getCalpoints().get( rowIndex );

		// aValue must be an Integer for the ADC column and a Double for the value column, as
		// getColumnClass declares, or the cast throws ClassCastException.
		if( columnIndex == columns.ADCCOUNT.ordinal() )
		{
			point.setAdcCount( (Integer) aValue );
		}

		if( columnIndex == columns.VALUE.ordinal() )
		{
			point.setValue( (Double) aValue );
		}

	}

	enum columns
	{
		CALPOINT,
		ADCCOUNT,
		VALUE
	}
	
}
