/*
 * Shows communication activity for a device controller: an event monitor panel fed by a
 * DeviceCtrlrStateLogger in the center and a packet statistics panel on the left. As a
 * DeviceCtrlrPacketCountListener it receives packet counts, turns the good, bad and retry deltas
 * into strings, and hands them to the Swing event thread in a StatusUpdate that writes them into
 * the statistics panel.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrPacketCountListener;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrStateLogger;

import javax.swing.SwingUtilities;

public class SCCommEventPanel extends javax.swing.JPanel implements DeviceCtrlrPacketCountListener {

    

    /**
     * Creates new form SCCommEventPanel
     */
    public SCCommEventPanel() {
        initComponents();
    }

    /**
     * Returns the logger built in initComponents, the same instance the event monitor panel was
     * given.
     */
    public DeviceCtrlrStateLogger getDeviceCtrlrStateLogger1() {
        return deviceCtrlrStateLogger1;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        deviceCtrlrStateLogger1 = new com.telmeria.scale.model.scalecore.device.DeviceCtrlrStateLogger();
        deviceCtrlrStateEventMonitorPanel1 = new com.telmeria.scale.model.scalecore.ui.panel.DeviceCtrlrStateEventMonitorPanel();
        sCPacketStatsPanel1 = new com.telmeria.scale.model.scalecore.ui.panel.SCPacketStatsPanel();

        setLayout(new java.awt.BorderLayout());

        deviceCtrlrStateEventMonitorPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Event Monitor")); // NOI18N
        // Links the monitor to the logger built above.
        deviceCtrlrStateEventMonitorPanel1.setDeviceCtrlrStateLogger(deviceCtrlrStateLogger1);
        add(deviceCtrlrStateEventMonitorPanel1, java.awt.BorderLayout.CENTER);
        add(sCPacketStatsPanel1, java.awt.BorderLayout.WEST);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Uses invokeLater so the statistics panel is written only on the Swing event thread,
     * whichever thread delivers the counts.
     */
    @Override
    public void PacketCountUpdate(DeviceController device, long goodDelta, long goodPkts, long retryDelta, long retryPkts, long badDelta, long badPkts) {
        // The panel shows the three deltas; the running totals are not shown.
        SwingUtilities.invokeLater(new StatusUpdate(Long.toString(goodDelta),Long.toString(badDelta),Long.toString(retryDelta)));
    }

    /**
     * Holds one snapshot of the three strings; each update gets its own instance, so later counts
     * cannot alter one already queued.
     */
    private class StatusUpdate implements Runnable {

        private String good;
        private String bad;
        private String retry;

        public StatusUpdate(String good, String bad, String retry) {
            this.good = good;
            this.bad = bad;
            this.retry = retry;
        }

        @Override
        public void run() {
            sCPacketStatsPanel1.setGood(good);
            sCPacketStatsPanel1.setBad(bad);
            sCPacketStatsPanel1.setRetry(retry);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private DeviceCtrlrStateEventMonitorPanel deviceCtrlrStateEventMonitorPanel1;
    private DeviceCtrlrStateLogger deviceCtrlrStateLogger1;
    private SCPacketStatsPanel sCPacketStatsPanel1;
    // End of variables declaration//GEN-END:variables
}
