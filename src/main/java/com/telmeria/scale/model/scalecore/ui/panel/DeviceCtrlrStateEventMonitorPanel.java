package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.gui.renderer.SimpleDateFormatTableCellRenderer;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrStateLogger;
import com.telmeria.scale.model.scalecore.ui.models.DeviceCtrlrStateLoggerTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Lists the controller state changes recorded by a DeviceCtrlrStateLogger, newest first, with the
 * time of each change.
 */
public class DeviceCtrlrStateEventMonitorPanel extends JPanel {
    private DeviceCtrlrStateLoggerTableModel deviceCtrlrStateLoggerTableModel1;
    private JScrollPane jScrollPaneEvents;
    private JTable jTableEvents;

    public DeviceCtrlrStateEventMonitorPanel() {
        initComponents();
    }

    /**
     * The table follows the given logger from now on; it must not be null.
     */
    public void setDeviceCtrlrStateLogger(DeviceCtrlrStateLogger deviceCtrlrStateLogger) {
        deviceCtrlrStateLoggerTableModel1.setDeviceCtrlrStateLogger(deviceCtrlrStateLogger);
    }

    private void initComponents() {
        // The model is created before the table so it can be set on it below.
        deviceCtrlrStateLoggerTableModel1 = new DeviceCtrlrStateLoggerTableModel();
        jScrollPaneEvents = new JScrollPane();
        jTableEvents = new JTable();

        setLayout(new BorderLayout());

        jScrollPaneEvents.setName("jScrollPaneEvents");  // NOI18N

        jTableEvents.setModel(deviceCtrlrStateLoggerTableModel1);
        jTableEvents.setName("jTableEvents");  // NOI18N
        // At most one event can be selected.
        jTableEvents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The TIME column holds Dates; this shows them as "yyyy-MM-dd HH:mm:ss".
        jTableEvents.setDefaultRenderer(Date.class, new SimpleDateFormatTableCellRenderer());
        // The panel sits below the main view, so it asks for a few rows rather than JTable's
        // default 400 pixels.
        jTableEvents.setPreferredScrollableViewportSize(new Dimension(450, 80));
        jScrollPaneEvents.setViewportView(jTableEvents);

        // CENTER lets the table fill the whole panel.
        add(jScrollPaneEvents, BorderLayout.CENTER);
    }
}
