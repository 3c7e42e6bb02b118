/*
 * Lays out a configuration browser: a split pane with a tree of configuration sections on the left
 * and an empty CardLayout panel on the right. The tree content is fixed in initComponents, rooted
 * at ScaleCore with ten sections, one of which, LC/Math Sensors, has six subsections.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

public class SCConfigModelTreeViewPanel extends javax.swing.JPanel {

    /**
     * Creates new form SCConfigModelTreeViewPanel
     */
    public SCConfigModelTreeViewPanel() {
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTree1 = new javax.swing.JTree();
        jPanel2 = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // The left side starts 160 pixels wide; the user can drag the divider.
        jSplitPane1.setDividerLocation(160);
        jSplitPane1.setName("jSplitPane1"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.BorderLayout());

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Nodes hold display strings only, and the order of the add calls is the order the tree
        // shows.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("ScaleCore");
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Device"));
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Product"));
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Sensors"));
        // Nested group, added to the root after its six children, between Sensors and Calibration
        // Tables.
        javax.swing.tree.DefaultMutableTreeNode treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("LC/Math Sensors");
        treeNode2.add(new javax.swing.tree.DefaultMutableTreeNode("Sensor"));
        treeNode2.add(new javax.swing.tree.DefaultMutableTreeNode("Display"));
        treeNode2.add(new javax.swing.tree.DefaultMutableTreeNode("Motion"));
        treeNode2.add(new javax.swing.tree.DefaultMutableTreeNode("Zero"));
        treeNode2.add(new javax.swing.tree.DefaultMutableTreeNode("Total"));
        treeNode2.add(new javax.swing.tree.DefaultMutableTreeNode("Lift Count"));
        treeNode1.add(treeNode2);
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Calibration Tables"));
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Math Channels"));
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("DAC Channels"));
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Setpoints"));
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Listeners"));
        treeNode1.add(new javax.swing.tree.DefaultMutableTreeNode("Bargraph"));
        // DefaultTreeModel wraps the root; later changes to the nodes need the model's
        // notification methods, such as reload, to appear in the tree.
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        jTree1.setName("jTree1"); // NOI18N
        // The scroll pane lets the tree grow beyond the narrow left side.
        jScrollPane1.setViewportView(jTree1);

        jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jSplitPane1.setLeftComponent(jPanel1);

        jPanel2.setName("jPanel2"); // NOI18N
        // CardLayout shows one child at a time; the panel stays blank until cards are added.
        jPanel2.setLayout(new java.awt.CardLayout());
        jSplitPane1.setRightComponent(jPanel2);

        add(jSplitPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTree jTree1;
    // End of variables declaration//GEN-END:variables
}
