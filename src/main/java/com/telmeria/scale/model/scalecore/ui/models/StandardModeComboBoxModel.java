/*
 * Combo box model over every StdMode constant in declaration order, with the first constant
 * selected at start; setSelectedItem stores the choice and notifies listeners across the whole
 * list.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.StandardModeBF;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class StandardModeComboBoxModel extends AbstractListModel implements
		ComboBoxModel {
	private StandardModeBF.StdMode[] vals = StandardModeBF.StdMode.values();
	private StandardModeBF.StdMode selected = null;
	
	public StandardModeComboBoxModel() {
		selected = vals[0];
	}
	
	public int getSize() {
		return vals.length;
	}

	public StandardModeBF.StdMode getElementAt(int index) {
		return vals[index];
	}
	
	public void setSelectedItem(Object anItem) {
		// The cast throws ClassCastException for anything but a StdMode, while null passes and
		// clears the selection.
		selected = (StandardModeBF.StdMode) anItem;
		fireContentsChanged(this, 0, getSize());
	}

	public Object getSelectedItem() {
		return selected;
	}
}
