/*
 * Combo box model over every SensorValueTypeEnum constant in declaration order, starting with the
 * first selected. setSelectedItem replaces the selection and notifies listeners across the whole
 * list.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class SensorValueTypeComboBoxModel extends AbstractListModel implements ComboBoxModel {
   
    private SensorValueTypeEnum[] vals = null;
    private SensorValueTypeEnum selected = null;
    
    public SensorValueTypeComboBoxModel () {
        vals = SensorValueTypeEnum.values();
        // The first constant is the default, so the selection starts non-null. This requires the
        // enum to declare at least one value.
        selected = vals[0];
    }
    
    @Override
    public int getSize() {
        return vals.length;
    }

    @Override
    public SensorValueTypeEnum getElementAt(int index) {
        return vals[index];
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // Non-SensorValueTypeEnum objects throw ClassCastException here; null is stored as no
        // selection.
        selected = (SensorValueTypeEnum)anItem;
        // Fires over the entire range so the view redraws the selected value.
        fireContentsChanged(this, 0, getSize());
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
    
}
