/*
 * Combo box model listing every SPValModeEnum constant in declaration order, with the first
 * constant selected when it is constructed.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SPValModeEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class SPValModeComboBoxModel extends AbstractListModel implements ComboBoxModel
{
	private SPValModeEnum[] vals = SPValModeEnum.values();
    private SPValModeEnum selected = null;
    
    public SPValModeComboBoxModel()
    {
        // vals[0] requires SPValModeEnum to have at least one constant, or construction throws
        // ArrayIndexOutOfBoundsException.
        this.selected = vals[0];
    }
    
	@Override
	public int getSize()
	{
		return vals.length;
	}

	@Override
	public SPValModeEnum getElementAt(int index)
	{
		return vals[index];
	}

	@Override
	public void setSelectedItem(Object f_anItem)
	{
		// A non-SPValModeEnum item throws ClassCastException, and null clears the selection; the
		// change event spans the whole list.
		selected = (SPValModeEnum)f_anItem;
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
