/*
 * Tree node that reports every child addition or removal to its DynamicTreeModel by calling
 * nodeStructureChanged on itself, so an attached JTree refreshes without the caller notifying the
 * model. The model reference is either passed to a constructor or pushed down the subtree by
 * setDynamicTreeModel when a DynamicTreeModel is built on the root. While it is null, the mutators
 * only change the structure.
 */
package com.telmeria.appframework.model;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class DynamicMutableTreeNode extends DefaultMutableTreeNode {

    protected DynamicTreeModel dtm;

    public DynamicMutableTreeNode(DynamicTreeModel dtm, Object userObject, boolean allowsChildren)
    {
        super(userObject, allowsChildren);
        this.dtm = dtm;
    }

    public DynamicMutableTreeNode(Object userObject, boolean allowsChildren)
    {
        super(userObject, allowsChildren);
    }

    public DynamicMutableTreeNode(DynamicTreeModel dtm, Object userObject)
    {
        super(userObject);
        this.dtm = dtm;
    }

    public DynamicMutableTreeNode(Object userObject)
    {
        super(userObject);
    }

    /**
     * Recurses through the whole subtree, so every existing descendant shares the model. Each
     * child must be a DynamicMutableTreeNode or the cast throws ClassCastException. It is
     * package-private and called from DynamicTreeModel's constructors; children added later keep
     * whatever model they already had.
     */
    void setDynamicTreeModel(DynamicTreeModel dtm)
    {
        this.dtm = dtm;
        Enumeration children = this.children();
        while (children.hasMoreElements()) {
            DynamicMutableTreeNode node = (DynamicMutableTreeNode) children.nextElement();
            node.setDynamicTreeModel(dtm);
        }
    }

    @Override
    public void add(MutableTreeNode newChild)
    {
        super.add(newChild);
        if (dtm != null) {
            dtm.nodeStructureChanged(this);
        }
    }

    @Override
    public void insert(MutableTreeNode newChild, int childIndex)
    {
        super.insert(newChild, childIndex);
        if (dtm != null) {
            dtm.nodeStructureChanged(this);
        }
    }

    @Override
    public void remove(int childIndex)
    {
        super.remove(childIndex);
        if (dtm != null) {
            dtm.nodeStructureChanged(this);
        }
    }

    @Override
    public void remove(MutableTreeNode aChild)
    {
        super.remove(aChild);
        if (dtm != null) {
            dtm.nodeStructureChanged(this);
        }
    }

    @Override
    public void removeAllChildren()
    {
        super.removeAllChildren();
        if (dtm != null) {
            dtm.nodeStructureChanged(this);
        }
    }
}
