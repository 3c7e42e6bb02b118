/*
 * Holds any number of relay state panels in a grid, creating one per configuration bean and
 * keeping a list that mirrors the children. horizontalLayout and verticalLayout size the grid from
 * that list's count, so they are called after panels are added or removed to match it.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JPanel;

public class MultiRelayPanel2 extends JPanel {

    /**
     * Panels added through addRelayPanel, in the order added; removeAll clears it together with
     * the children.
     */
    private ArrayList<RelayStatePanel> panels;

    /** Creates new form MultiRelayPanel2 */
    public MultiRelayPanel2() {
        initComponents();

        panels = new ArrayList<RelayStatePanel>();

        GridLayout gl = (GridLayout) this.getLayout();
        // One row and zero columns is how the grid is reset when empty; GridLayout rejects rows and
        // columns both being zero.
        gl.setColumns(0);
        gl.setRows(1);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        setLayout(new java.awt.GridLayout());
    }

    public void horizontalLayout() {
        int count = panels.size();
        GridLayout gl = (GridLayout) this.getLayout();
        // count columns in one row, e.g. three panels give a 1 x 3 grid; an empty list resets the
        // grid to one row with zero columns.
        if (count > 0) {
            gl.setColumns(count);
            gl.setRows(1);
        } else {
            gl.setColumns(0);
            gl.setRows(1);
        }
    }

    public void verticalLayout() {
        int count = panels.size();
        GridLayout gl = (GridLayout) this.getLayout();
        // count rows in one column, e.g. three panels give a 3 x 1 grid; an empty list gets the
        // same reset as horizontalLayout.
        if (count > 0) {
            gl.setColumns(1);
            gl.setRows(count);
        } else {
            gl.setColumns(0);
            gl.setRows(1);
        }
    }

    public void setColumns(int c) {
        GridLayout gl = (GridLayout) this.getLayout();
        gl.setColumns(c);
    }

    public void setRows(int r) {
        GridLayout gl = (GridLayout) this.getLayout();
        gl.setRows(r);
    }

    public void addRelayPanel(RelayStatePanelConfigBean bean) {
        RelayStatePanel rsp = new RelayStatePanel();
        rsp.setConfigBean(bean);
        // The name is built from the current time in milliseconds.
        rsp.setName("relayStatePanel" + new Date().getTime());
        panels.add(rsp);
        add(rsp);
    }

    @Override
    public void removeAll() {
        // The list is cleared too, so later layout counts match the children.
        super.removeAll();
        panels.clear();
    }
}
