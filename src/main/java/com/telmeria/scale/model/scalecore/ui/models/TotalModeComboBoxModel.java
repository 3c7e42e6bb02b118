/*
 * Combo box model offering every TotalModeEnum constant in declaration order, with the first one
 * selected initially; a new selection is stored and listeners are told the whole list changed.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.TotalModeEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class TotalModeComboBoxModel extends AbstractListModel implements
		ComboBoxModel {
	private TotalModeEnum[] vals = TotalModeEnum.values();
	private TotalModeEnum selected = null;

	public TotalModeComboBoxModel() {
		selected = vals[0];
	}

	public int getSize() {
		return vals.length;
	}

	public TotalModeEnum getElementAt(int index) {
		return vals[index];
	}

	public void setSelectedItem(Object anItem) {
		// A non-TotalModeEnum argument makes the cast throw ClassCastException, and null is stored
		// as no selection.
		selected = (TotalModeEnum) anItem;
		fireContentsChanged(this, 0, getSize());
	}

	public Object getSelectedItem() {
		return selected;
	}
}
