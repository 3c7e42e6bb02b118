package com.telmeria.scale.model.scalecore.ui.renderer;

import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/*
 * Make the SCMdlSensorConfig more users friendly when using it with
 * JList.  By default, a JList would use the toString() method
 * of the SCMdlSensorConfig, which is useful for debugging but not for
 * the final application.  Therefore, this renderer makes
 * a SCMdlSensorConfig look like this:
 *
 *  <SensorID> - <Name>
 */
public class SCMdlSensorConfigListCellRenderer extends JLabel implements ListCellRenderer
{
    /**
     * This label is shared across all rows, so every call must set text and colours; opaque is
     * what makes the background colours visible.
     */
    public SCMdlSensorConfigListCellRenderer()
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
        // A null element gets empty text, and the colours stay as the previous cell set them.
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

            // A value of another type falls back to toString() rather than breaking the list
            // paint.
            try
            {
                SCMdlSensorConfig msc = (SCMdlSensorConfig)value;

                StringBuilder sb = new StringBuilder();
                // For sensor ID 2 named "Left" the cell reads "2 - Left".
                sb.append(msc.getSensorID())
                   .append(" - ")
                   .append(msc.getName());
                setText(sb.toString());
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
