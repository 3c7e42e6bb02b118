/*
 * Calls the action's background step directly, loads its list into a NetworkInterfacesTableModel
 * and compares the model's rows with the names of the interfaces and sub-interfaces the JDK
 * reports as up. It also checks that every row carries TRUE in column 5 and that rows and list
 * entries match in number.
 */
package com.telmeria.comm.ui.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.telmeria.comm.ui.models.NetworkInterfacesTableModel;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * View > Network Interfaces: the action's background step and the table model it fills.
 */
class ViewNetworkInterfacesActionTest {

    @Test
    void modelListsTheInterfacesThatAreUp() throws Exception {
        List<NetIfcParams> list = new ViewNetworkInterfacesAction().doBackgroundAction();
        NetworkInterfacesTableModel model = new NetworkInterfacesTableModel();
        model.setList(list);
        // setList replaces the rows on the event dispatch thread
        SwingUtilities.invokeAndWait(() -> { });

        Set<String> up = new HashSet<>();
        // The expected set is built after the action ran, so an interface going up or down in
        // between would make the sets differ.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (ni.isUp()) {
                up.add(ni.getName());
            }
            for (NetworkInterface sub : Collections.list(ni.getSubInterfaces())) {
                if (sub.isUp()) {
                    up.add(sub.getName());
                }
            }
        }
        Set<String> shown = new HashSet<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            shown.add((String) model.getValueAt(row, 0));
            // Every row must hold Boolean.TRUE in column 5, consistent with a list that holds only
            // interfaces that are up.
            assertEquals(Boolean.TRUE, model.getValueAt(row, 5));
        }
        // This keeps the test from passing on two empty sets, which are equal.
        assertFalse(up.isEmpty());
        assertEquals(up, shown);
        // Comparing sets hides duplicate names, so the row count is checked against the list size
        // separately.
        assertEquals(list.size(), model.getRowCount());
    }
}
