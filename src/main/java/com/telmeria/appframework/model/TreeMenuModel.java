/*
 * Default tree model whose constructor only accepts a TreeMenuNode root.
 */
package com.telmeria.appframework.model;

import javax.swing.tree.DefaultTreeModel;

public class TreeMenuModel extends DefaultTreeModel {

    public TreeMenuModel(TreeMenuNode root){
        super(root);
    }

}
