package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.DACOutputModeEnum;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * This class implements (wraps) the DACOutputModeEnum as a model for the selectable
 * DACChannel output modes. This combo box model is used to set a DACChannel's output operation.
 */
public class DACOutputModeComboBoxModel extends AbstractListModel implements ComboBoxModel {

    /**
     * vals is an array of all possible DACOutputModeEnum enumerate values. This wrapper class
     * is a ListModel used for defining contents and size of this wrapper.
     */
    private DACOutputModeEnum[] vals = DACOutputModeEnum.values();
    private DACOutputModeEnum selected = null;

    public DACOutputModeComboBoxModel() {
        // Starts on the first enum constant instead of null, so a combo box shows a selection
        // before any is made.
        selected = vals[0];
    }

    /* ListModel implementation */
    @Override
    public int getSize() {
        return vals.length;
    }

    @Override
    public DACOutputModeEnum getElementAt(int index) {
        return vals[index];
    }
    /* ComboBoxModel implementation */

    @Override
    public void setSelectedItem(Object anItem) {
        // Any item that is not a DACOutputModeEnum throws ClassCastException; null is accepted and
        // clears the selection.
        selected = (DACOutputModeEnum) anItem;
        // The range covers the whole list, which tells listeners the selection changed.
        fireContentsChanged(this, 0, getSize());
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
}
