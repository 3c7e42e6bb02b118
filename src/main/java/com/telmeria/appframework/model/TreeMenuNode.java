/*
 * Tree node that carries, beside its user object, the label, tooltip and three icons that
 * TreeMenuRenderer draws for it. The fields are plain storage with getters and setters. Changing
 * them fires no event, so a tree shows new values only when it next repaints the node.
 */
package com.telmeria.appframework.model;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeMenuNode extends DefaultMutableTreeNode {

    private String displayText;
    private ImageIcon closedIcon;
    private ImageIcon openIcon;
    private ImageIcon leafIcon;
    private String toolTipText;

    /**
     * Leaves every display field null, so TreeMenuRenderer shows a null label and keeps the
     * default icons.
     */
    public TreeMenuNode(Object userObject){
        super(userObject);
    }

    

    /**
     * Parameter order is tooltip, leaf icon, open icon, closed icon, then display text.
     */
    public TreeMenuNode(Object userObject, String toolTipText, ImageIcon leafIcon, ImageIcon openIcon, ImageIcon closedIcon, String displayText){
        super(userObject);
        this.toolTipText = toolTipText;
        this.leafIcon = leafIcon;
        this.openIcon = openIcon;
        this.closedIcon = closedIcon;
        this.displayText = displayText;        
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }



    public ImageIcon getClosedIcon() {
        return closedIcon;
    }

    public void setClosedIcon(ImageIcon closedIcon) {
        this.closedIcon = closedIcon;
    }


    public ImageIcon getOpenIcon() {
        return openIcon;
    }

    public void setOpenIcon(ImageIcon openIcon) {
        this.openIcon = openIcon;
    }



    public ImageIcon getLeafIcon() {
        return leafIcon;
    }

    public void setLeafIcon(ImageIcon leafIcon) {
        this.leafIcon = leafIcon;
    }


    public String getToolTipText() {
        return toolTipText;
    }
    
    public void setToolTipText(String toolTipText) {
        this.toolTipText = toolTipText;
    }
    
}
