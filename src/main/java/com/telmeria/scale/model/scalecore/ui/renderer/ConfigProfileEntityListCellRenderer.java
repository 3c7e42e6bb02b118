package com.telmeria.scale.model.scalecore.ui.renderer;

import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Make a ConfigProfileEntity more users friendly when using it with a JList.
 * By default, a JList would use the toString() method of the ConfigProfileEntity,
 * which is useful for debugging but not for the user.  Therefore, this renderer
 * makes a ConfigProfileEntity look like this:
 *
 * <pre><EntityID><seperator><ProfileID></pre>
 *
 * where
 * - <EntityID> is the entity's ID
 * - <ProfileID> is the profile the EntityID will be using
 * - <seperator> is " - "
 *
 */
public class ConfigProfileEntityListCellRenderer extends JLabel implements ListCellRenderer
{

    /**
     * One label instance is reused for every cell, so each call must reset text and colours;
     * opaque is required or the background colours set per cell would not be painted.
     */
    public ConfigProfileEntityListCellRenderer()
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
        // A null element renders as empty text and keeps whatever colours the previous cell left
        // on this shared label.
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

            // Values that are not a ConfigProfileEntity fall back to their toString() text instead
            // of failing the paint.
            try
            {
                ConfigProfileEntity cpe = (ConfigProfileEntity)value;

                StringBuilder sb = new StringBuilder();
                // For entity ID 3 and profile ID 12 the cell reads "3 - 12".
                sb.append(cpe.getEntityID())
                   .append(" - ")
                   .append(cpe.getProfileID());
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
