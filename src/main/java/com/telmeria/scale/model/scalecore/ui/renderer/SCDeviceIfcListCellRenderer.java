package com.telmeria.scale.model.scalecore.ui.renderer;

import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/*
 * Make the SCDeviceIfc more users friendly when using it with 
 * JList.  By default, a JList would use the toString() method
 * of the SCDeviceIfc, which is useful for debugging but not for
 * the final application.  Therefore, this renderer shows
 * the device name of a SCDeviceIfc.
 */
public class SCDeviceIfcListCellRenderer extends JLabel implements ListCellRenderer
{
    /**
     * The single label is reused for every row; opaque lets the selection background show, and
     * each call overwrites text and colours.
     */
    public SCDeviceIfcListCellRenderer()
    {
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
        // A null element shows empty text and keeps the colours left from the previously painted
        // cell.
        if (value != null)
        {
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

            // Anything that is not an SCDeviceIfc is shown by its toString() text instead of
            // throwing while the list paints.
            try
            {
                SCDeviceIfc di = (SCDeviceIfc)value;

                setText(di.getDeviceName());
            }
            catch (ClassCastException cce)
            {
               setText(value.toString());
            }
        }
        else
        {
            setText("");
        }

        return this;
    }

}
