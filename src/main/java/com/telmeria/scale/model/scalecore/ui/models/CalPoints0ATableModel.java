/*
 * Shows a list of SCMdlCalPoint0A calibration points as a read-only three-column table of point
 * number, ADC count and value. setCpoints swaps in the list and tells listeners to reload.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint0A;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * A TableModel for SCMdlCalPoint0A calibration points
 */
public class CalPoints0ATableModel
    extends AbstractTableModel
{
    private ArrayList<SCMdlCalPoint0A> cpoints;

    public CalPoints0ATableModel()
    {
        this.cpoints = new ArrayList<SCMdlCalPoint0A>();
    }

    /**
     * Stores the given list itself, not a copy. It must not be null, since getRowCount reads its
     * size.
     */
    public void setCpoints(ArrayList<SCMdlCalPoint0A> cpoints)
    {
        this.cpoints = cpoints;
        this.fireTableDataChanged();
    }


    @Override
    public int getRowCount()
    {
        return cpoints.size();
    }

    @Override
    public int getColumnCount()
    {
        return 3;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        SCMdlCalPoint0A cp = cpoints.get(rowIndex);
        // Cells are boxed to match getColumnClass, so renderers and sorters see Integer and Double
        // values. An unknown column yields an empty string.
        switch (columnIndex)
        {
            case 0:
              return new Integer(cp.getCalPoint());

            case 1:
              return new Integer(cp.getAdcCount());

            case 2:
              return new Double(cp.getValue());
        }
        return "";
    }

    @Override
    public Class<?> getColumnClass(int column)
    {
        switch( column )
        {
            case 0:
                return Integer.class;

            case 1:
                return Integer.class;

            case 2:
                return Double.class;
        }
        return super.getColumnClass(column);
    }



	@Override
	public String getColumnName( int column )
	{
		switch( column ) {
			case 0:
				return "Point";
			case 1:
				return "ADC Count";
			case 2:
				return "Value";
		}
		return super.getColumnName( column );
	}

}
