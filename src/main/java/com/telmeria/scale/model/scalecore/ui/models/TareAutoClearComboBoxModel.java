/*
 * Combo box model holding all TareAutoClearEnum constants in declaration order, starting with the
 * first one selected; choosing an item stores it and fires a contents change over the whole list.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.TareAutoClearEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class TareAutoClearComboBoxModel extends AbstractListModel implements
		ComboBoxModel {
	private TareAutoClearEnum[] vals = TareAutoClearEnum.values();
	private TareAutoClearEnum selected = null;

	public TareAutoClearComboBoxModel() {
		selected = vals[0];
	}

	public int getSize() {
		return vals.length;
	}

	public TareAutoClearEnum getElementAt(int index) {
		return vals[index];
	}

	public void setSelectedItem(Object anItem) {
		// The cast throws ClassCastException for any object that is not a TareAutoClearEnum, while
		// null passes through as an empty selection.
		selected = (TareAutoClearEnum) anItem;
		fireContentsChanged(this, 0, getSize());
	}

	public Object getSelectedItem() {
		return selected;
	}
}
