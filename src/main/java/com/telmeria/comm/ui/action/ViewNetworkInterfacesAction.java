/*
 * Collects details of the host's network interfaces in the background and shows the ones that are
 * up in a table dialog. doBackgroundAction walks every top-level interface and its sub-interfaces,
 * fills a NetIfcParams for each, and keeps those that report up. backgroundSuccess then puts that
 * list into a NetworkInterfacesTableModel shown by a JTableModelDialog. The action is its own
 * callback, so success and failure both return to this class.
 */
package com.telmeria.comm.ui.action;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.JTableModelDialog;
import com.telmeria.comm.ui.models.NetworkInterfacesTableModel;

import java.awt.Window;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Displays details about the network interfaces that are up.
 */
public class ViewNetworkInterfacesAction extends BackgroundAction<List<NetIfcParams>>
        implements BackgroundActionCallback<List<NetIfcParams>> {

    private static final Logger logger = LoggerFactory.getLogger(
            ViewNetworkInterfacesAction.class.getName());
    private Window parent;

    public ViewNetworkInterfacesAction() {
        putValue(Action.NAME, "Network Interfaces");
        putValue(Action.ACTION_COMMAND_KEY, "action.view.networkifcs");
        putValue(Action.SHORT_DESCRIPTION, "Display details about the network interfaces.");
        setCallback(this);
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public List<NetIfcParams> doBackgroundAction() throws Exception {

        setMessage("Detecting Network");
        List<NetIfcParams> list = new ArrayList<>();

        for (NetworkInterface netIfc : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            NetIfcParams nip = new NetIfcParams();
            // Top-level entries get subIfc false and sub-interfaces below get true, so each entry
            // records which level it came from.
            nip.grab(netIfc, false);
            if (nip.isUp()) {
                list.add(nip);
            }

            // Sub-interfaces are scanned whatever the parent's state, so an up sub-interface is
            // listed even when its parent is down.
            for (NetworkInterface subIfc : Collections.list(netIfc.getSubInterfaces())) {
                NetIfcParams sub = new NetIfcParams();
                sub.grab(subIfc, true);
                if (sub.isUp()) {
                    list.add(sub);
                }
            }
        }

        return list;
    }

    @Override
    public void backgroundSuccess(List<NetIfcParams> list) {
        setMessage("Complete");
        NetworkInterfacesTableModel model = new NetworkInterfacesTableModel();
        // An empty list is not treated specially, and the dialog still opens.
        model.setList(list);
        JTableModelDialog tableModelDialog = new JTableModelDialog(parent,
                model, "Network Interfaces", "", JTableModelDialog.DialogType.CLOSE);
        // The dialog has a fixed 620 by 240 size and is positioned relative to parent.
        tableModelDialog.setSize(620, 240);
        tableModelDialog.setLocationRelativeTo(parent);
        tableModelDialog.setVisible(true);
    }

    @Override
    public void backgroundFail(String message, Exception e) {
        setMessage("Error");
        logger.warn(message, e);
        JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
