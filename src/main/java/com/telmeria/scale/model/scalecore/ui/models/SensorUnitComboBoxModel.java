/*
 * Combo box model listing all SensorUnitEnum constants in declaration order, with the first one
 * selected at construction. Selecting an item stores it and fires a contents change over the whole
 * list.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class SensorUnitComboBoxModel extends AbstractListModel implements ComboBoxModel {
   
    private SensorUnitEnum[] vals = null;
    private SensorUnitEnum selected = null;
    
    public SensorUnitComboBoxModel () {
        vals = SensorUnitEnum.values();
        // The initial selection is the first constant, so getSelectedItem starts non-null. This
        // needs at least one enum constant.
        selected = vals[0];
    }
    
    @Override
    public int getSize() {
        return vals.length;
    }

    @Override
    public SensorUnitEnum getElementAt(int index) {
        return vals[index];
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // Items of any other type throw ClassCastException; null is accepted and leaves nothing
        // selected.
        selected = (SensorUnitEnum)anItem;
        // Tells the combo box to repaint the whole range, including its selected item.
        fireContentsChanged(this, 0, getSize());
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
    
}
