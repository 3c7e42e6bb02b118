/*
 * Tree model that attaches itself to every node under a DynamicMutableTreeNode root at
 * construction, so later child changes on those nodes reach it as structure-change events.
 */
package com.telmeria.appframework.model;

import javax.swing.tree.DefaultTreeModel;

public class DynamicTreeModel extends DefaultTreeModel {

    public DynamicTreeModel(DynamicMutableTreeNode root, boolean asksAllowsChildren)
    {
        super(root, asksAllowsChildren);
        root.setDynamicTreeModel(this);
    }

    public DynamicTreeModel(DynamicMutableTreeNode root)
    {
        super(root);
        root.setDynamicTreeModel(this);
    }
}
