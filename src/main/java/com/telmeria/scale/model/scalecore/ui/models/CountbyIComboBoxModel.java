package com.telmeria.scale.model.scalecore.ui.models;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * List model for the countby increment: 1, 2 or 5, the scale intervals of the form 1, 2 or 5 x
 * 10^n. The power of ten comes from the decimal-place combo (CountbyDPEnum).
 */
public class CountbyIComboBoxModel extends AbstractListModel implements ComboBoxModel {

    /**
     * The first entry, 1, is the initial selection. JComboBox refuses to select a value that is
     * not in this list and keeps its current one.
     */
    private static final Integer vals[] = {1, 2, 5};
    private Integer selected = null;

    public CountbyIComboBoxModel() {
        super();
        selected = vals[0];
    }

    @Override
    public int getSize() {
        return vals.length;
    }

    @Override
    public Integer getElementAt(int index) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return vals[index];
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // A non-Integer item throws ClassCastException.
        selected = (Integer) anItem;
        // Fires on every call, even when the same value is selected again.
        fireContentsChanged(this, 0, this.getSize());
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
}
