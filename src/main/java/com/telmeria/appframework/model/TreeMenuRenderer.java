/*
 * Cell renderer that lets the default renderer set up colours, selection and default icons first.
 * For TreeMenuNode values it then replaces the text and tooltip with the node's own and picks the
 * node's icon by state.
 */
package com.telmeria.appframework.model;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TreeMenuRenderer extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (!(value instanceof TreeMenuNode)) {
            return this;
        }
        TreeMenuNode node = (TreeMenuNode)value;

        this.setText(node.getDisplayText());
        this.setToolTipText(node.getToolTipText());
        
        ImageIcon icon = null;
        
        // Leaf takes precedence over expanded. A null node icon leaves the default icon chosen by
        // the superclass call.
        if (leaf) {
            icon = node.getLeafIcon();
        } else if (expanded) {
            icon = node.getOpenIcon();
        } else {
            icon = node.getClosedIcon();
        }
        if (icon !=null) {
            setIcon(icon);
        }
       
        return this;
    }

}
