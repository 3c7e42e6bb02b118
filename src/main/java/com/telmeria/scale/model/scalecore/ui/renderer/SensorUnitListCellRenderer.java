/*
 * Supplies one reusable JLabel that a JList paints for each row, filling it with a
 * SensorUnitEnum's toString() text and the list's selection or normal colours. A null row shows
 * empty text.
 */
package com.telmeria.scale.model.scalecore.ui.renderer;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/*
 * Renders a SensorUnitEnum in a JList using its toString() text.
 */
public class SensorUnitListCellRenderer extends JLabel implements ListCellRenderer
{
    public SensorUnitListCellRenderer()
    {
        // JLabel is not opaque by default, so without this the background colours set for each
        // cell would not be painted.
        setOpaque(true);
        setHorizontalAlignment(LEADING);
        setVerticalAlignment(CENTER);
    }

    /*
     * Sets up the label to display the text for the given value
     * and returns it.
     */
    @Override
    public Component getListCellRendererComponent(
                                       JList list,
                                       Object value,
                                       int index,
                                       boolean isSelected,
                                       boolean cellHasFocus)
    {
        if (value != null)
        {
            // Any non-null value must be a SensorUnitEnum; anything else makes this cast throw
            // ClassCastException out of the renderer.
            SensorUnitEnum sue = (SensorUnitEnum)value;
            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            setText(sue.toString());
        }
        else
        {
            setText("");
        }

        // The same label is returned for every row, so every property that varies must be set
        // again on each call.
        return this;
    }

}
