/*
 * Combo box model limited to the units returned by SensorUnitEnum.getLoadCellUnits, rather than
 * all units, with the first of them preselected. setSelectedItem stores the choice and fires a
 * contents change.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class SensorUnitWeightComboBoxModel extends AbstractListModel implements ComboBoxModel {
   
    private SensorUnitEnum[] vals = null;
    private SensorUnitEnum selected = null;
    
    public SensorUnitWeightComboBoxModel () {
        // The list is fixed at construction, so later changes in what getLoadCellUnits returns are
        // not seen by this model.
        vals = SensorUnitEnum.getLoadCellUnits();
        // Needs getLoadCellUnits to return at least one unit, or indexing element 0 fails.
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
        // The cast accepts any SensorUnitEnum, even one outside the load cell list; other types
        // throw ClassCastException.
        selected = (SensorUnitEnum)anItem;
        fireContentsChanged(this, 0, getSize());
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
    
}
