/*
 * Combo box model whose whole contents are replaced in one call by setList, which empties the
 * model and then appends the array's elements in order.
 */
package com.telmeria.appframework.model;

import javax.swing.DefaultComboBoxModel;

public class DynamicComboBoxModel<T> extends DefaultComboBoxModel {

    public DynamicComboBoxModel()
    {
        super();
    }

    public void setList(T[] value)
    {
        removeAllElements();

        if (value.length > 0) {
            for (T element : value) {
                addElement(element);
            }
            fireIntervalAdded(this, 0, value.length);
        }
    }
}
