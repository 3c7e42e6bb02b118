/*
 * Combo box model offering every ListenerModeEnum constant in declaration order, with the first
 * constant selected initially.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.ListenerModeEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * list model for combo boxes to edit/display a ListenerMode
 */
public class ListenerModeComboBoxModel extends AbstractListModel implements ComboBoxModel {

	private ListenerModeEnum vals[] = ListenerModeEnum.values();
	private ListenerModeEnum selected = null;
	
	public ListenerModeComboBoxModel() {
		super();
		selected = vals[0];
	}


	@Override
	public int getSize() {
		return vals.length;
	}

	@Override
	public ListenerModeEnum getElementAt(int index) {
		return vals[index];
	}

	@Override
	public void setSelectedItem(Object anItem) {
		// The item is cast without checking that it is in the list. A non-ListenerModeEnum throws
		// ClassCastException, and null clears the selection.
		selected = (ListenerModeEnum) anItem;
		fireContentsChanged(this, 0, this.getSize());
	}

	@Override
	public Object getSelectedItem() {
		return selected;
	}



}
