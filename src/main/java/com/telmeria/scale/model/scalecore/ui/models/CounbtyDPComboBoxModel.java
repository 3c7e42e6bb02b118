package com.telmeria.scale.model.scalecore.ui.models;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Offers every CountbyDPEnum constant, in declaration order, with X1 (dp 0) preselected. The
 * class name keeps the spelling JDialogDisplayConfig uses.
 */
public class CounbtyDPComboBoxModel extends AbstractListModel implements ComboBoxModel {

    /**
     * Declaration order puts x1000 first and x0.000001 last.
     */
    private CountbyDPEnum[] vals = CountbyDPEnum.values();
    private CountbyDPEnum selected = null;

    public CounbtyDPComboBoxModel() {
        // Never null, because JDialogDisplayConfig reads the selection as soon as the other
        // countby combo fires.
        selected = CountbyDPEnum.X1;
    }

    @Override
    public int getSize() {
        return vals.length;
    }

    @Override
    public CountbyDPEnum getElementAt(int index) {
        return vals[index];
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // Anything other than a CountbyDPEnum, except null, fails with ClassCastException.
        selected = (CountbyDPEnum) anItem;
        // Fires on every call, even when the same item is chosen again.
        fireContentsChanged(this, 0, getSize());
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
}
