/*
 * Combo box model listing every StreamTypeEnum constant in declaration order, starting with the
 * first one selected; each new selection is stored and announced to listeners over the full range.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class StreamTypeComboBoxModel extends AbstractListModel implements
		ComboBoxModel {
	private StreamTypeEnum[] vals = StreamTypeEnum.values();
	private StreamTypeEnum selected = null;
	
	public StreamTypeComboBoxModel() {
		selected = vals[0];
	}
	
	public int getSize() {
		return vals.length;
	}

	public StreamTypeEnum getElementAt(int index) {
		return vals[index];
	}
	
	public void setSelectedItem(Object anItem) {
		// Any object other than a StreamTypeEnum makes the cast throw ClassCastException; null is
		// accepted and leaves nothing selected.
		selected = (StreamTypeEnum) anItem;
		fireContentsChanged(this, 0, getSize());
	}

	public Object getSelectedItem() {
		return selected;
	}
}
