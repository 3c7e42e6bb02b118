/*
 * Combo box model offering every SensorTypeEnum constant in declaration order, with the first one
 * preselected. setSelectedItem stores the new choice and notifies list listeners.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class SensorTypeComboBoxModel extends AbstractListModel implements ComboBoxModel {
   
    private SensorTypeEnum[] vals = null;
    private SensorTypeEnum selected = null;
    
    public SensorTypeComboBoxModel () {
        vals = SensorTypeEnum.values();
        // Preselects the first constant so getSelectedItem is not null before a choice is made.
        // This relies on the enum having at least one constant.
        selected = vals[0];
    }
    
    @Override
    public int getSize() {
        return vals.length;
    }

    @Override
    public SensorTypeEnum getElementAt(int index) {
        return vals[index];
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // A non-SensorTypeEnum argument throws ClassCastException; null passes the cast and clears
        // the selection.
        selected = (SensorTypeEnum)anItem;
        // Notifies over the full index range so the combo box redraws its shown selection.
        fireContentsChanged(this, 0, getSize());
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
    
}
