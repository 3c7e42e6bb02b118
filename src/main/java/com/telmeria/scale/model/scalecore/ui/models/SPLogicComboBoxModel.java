/*
 * Combo box model listing every SPLogicEnum constant in declaration order, with the first constant
 * selected when it is constructed.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SPLogicEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class SPLogicComboBoxModel extends AbstractListModel implements ComboBoxModel
{
	private SPLogicEnum[] vals = SPLogicEnum.values();
    private SPLogicEnum selected = null;
    
    public SPLogicComboBoxModel()
    {
        // vals[0] requires SPLogicEnum to have at least one constant, or construction throws
        // ArrayIndexOutOfBoundsException.
        this.selected = vals[0];
    }
    
	@Override
	public int getSize()
	{
		return vals.length;
	}

	@Override
	public SPLogicEnum getElementAt(int index)
	{
		return vals[index];
	}

	@Override
	public void setSelectedItem(Object f_anItem)
	{
		// A non-SPLogicEnum item throws ClassCastException, and null clears the selection; the
		// change event spans the whole list.
		selected = (SPLogicEnum)f_anItem;
		fireContentsChanged( this, 
							 0,
							 getSize() );

	}

	@Override
	public Object getSelectedItem()
	{
		return selected;
	}

}
