/*
 * Combo box model offering the fixed relay counts 1, 2 and 3, with 1 selected initially. The
 * choices are shared by all instances, while each instance keeps its own selection.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * list model for combo boxes to edit/display the number of relays installed in
 * the multirelay board
 */
public class MultiRelayCountComboBoxModel extends AbstractListModel implements ComboBoxModel {
    
    private static final Integer vals[] = {1, 2, 3};
    private Integer selected = null;
    
    public MultiRelayCountComboBoxModel() {
        super();
        selected = vals[0];
    }
    
    @Override
    public int getSize() {
        return vals.length;
    }
    
    @Override
    public Integer getElementAt(int index) {
        return vals[index];
    }
    
    @Override
    public void setSelectedItem(Object anItem) {
        // The cast accepts any Integer, including one outside 1 to 3, and throws
        // ClassCastException for other types; null clears the selection.
        selected = (Integer) anItem;
        fireContentsChanged(this, 0, this.getSize());
    }
    
    @Override
    public Object getSelectedItem() {
        return selected;
    }
}
