/*
 * Runs a modal tool for driving the first DAC controller of a device by hand and showing its
 * calibration state. The constructor refuses to build unless the configuration holds at least one
 * DAC channel and the controller is in NORMAL state. It then registers two listeners, starts the
 * controller's background work, and gives the controller and this dialog to three actions for
 * close, update and manual-mode toggling. Channel and calibration updates from the controller are
 * copied into the left-hand values panel, and controller state changes drive the commGood
 * property. The slider value reaches the update action through getValue, and shutdown hides the
 * dialog and stops the background work.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACCalibration;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrAdminListener;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.lang.controller.DACControllerListener;

/**
 * DAC Manual mode and Calibration parameter utility.
 * 
 */
public class JDialogManualDACTool extends javax.swing.JDialog implements DACManualCloseIfc, DACManualModelIfc, DACManualValueIfc {
    
    private final java.awt.Window frame;
    /**
     * Supplies both the configuration model checked and updated here and the DAC controller; the
     * admin listener is registered on it.
     */
    private DeviceController deviceController;
    /**
     * Always the controller at index 0, and the same instance is shared with all three actions, so
     * manual-mode, update and close work on one controller.
     */
    private DACController dacController;
    private AdminListener adminListener;
    private DACCtrlListener dacCtrlListener;
    /**
     * True only while the device controller reports NORMAL. It is set in the constructor and by
     * AdminListener, and it is published as the bound property "commGood".
     */
    private boolean commGood;
    /**
     * Bound property that starts false and then follows the manual-mode flag reported in
     * DACConfigUpdated. The close and mode actions reach it through DACManualModelIfc.
     */
    private boolean manualMode = false;

    /**
     * Creates new form JDialogManualDACTool
     */
    public JDialogManualDACTool(final java.awt.Window parent, final DeviceController deviceController) throws Exception {
        // DEFAULT_MODALITY_TYPE makes the dialog application-modal, so a caller that shows it is
        // blocked until it is hidden.
        super(parent, java.awt.Dialog.DEFAULT_MODALITY_TYPE);
        this.frame = parent;
        // Must run before the wiring at the end of this constructor, because it creates the three
        // action objects configured there.
        initComponents();
        this.deviceController = deviceController;
        // A configuration with zero channels fails here, before the controller is fetched and
        // before any listener or background work exists.
        if (deviceController.getDeviceModel().getSCConfigurationModel().sizeSCMdlDACChannel()<=0) {
            throw new Exception("No DAC channels to calibrate.");
        }
        // Only controller 0 is used; the combo box later picks a DAC within this controller
        // through setSelectedDAC.
        this.dacController = deviceController.getDACController(0);
        // A state not named in this switch leaves commGood at its default of false without firing
        // a change, and construction goes on.
        switch (deviceController.getCtrlrState()) {
            case DORMANT: case SEARCHING: case DISCOVERY: case CONFIGURING:
                setCommGood(false);
                throw new Exception("Invalid mode.");
            case NORMAL:
                setCommGood(true);
                break;
        }
        
        // Listeners are attached only after the state check passed, and from then on they keep the
        // values panel and commGood in step with the controller.
        this.adminListener = new AdminListener();
        deviceController.addCHICtrlrAdminListener(adminListener);
        this.dacCtrlListener = new DACCtrlListener();
        this.dacController.addDACControllerListener(dacCtrlListener);
        
        // The background is started after the state check above, so a dialog refused with
        // "Invalid mode." leaves nothing registered or running.
        this.dacController.startBackground();
        
        // Every action gets the parent window and the shared controller. The close action also
        // gets this dialog as its model and close handler, the update action reads the slider
        // through DACManualValueIfc, and the mode action uses the manual-mode property.
        this.dACManualCloseAction1.setParent(parent);
        this.dACManualCloseAction1.setDacController(this.dacController);
        this.dACManualCloseAction1.setDacManualModelIfc(this);
        this.dACManualCloseAction1.setDacManualCloseIfc(this);
        this.dACManualUpdateAction1.setParent(parent);
        this.dACManualUpdateAction1.setDacController(dacController);
        this.dACManualUpdateAction1.setDacManualValueIfc(this);
        this.dACManualModeAction1.setParent(parent);
        this.dACManualModeAction1.setDacController(dacController);
        this.dACManualModeAction1.setDacManualModelIfc(this);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Holds the three bindings created below; they take effect only when bind() runs near the
        // end of this method, after every component exists.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        dACManualCloseAction1 = new com.telmeria.scale.model.scalecore.ui.actions.DACManualCloseAction();
        dACManualModeAction1 = new com.telmeria.scale.model.scalecore.ui.actions.DACManualModeAction();
        dACManualUpdateAction1 = new com.telmeria.scale.model.scalecore.ui.actions.DACManualUpdateAction();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanelManualDACStatus = new javax.swing.JPanel();
        jComboBoxSelectedDAC = new javax.swing.JComboBox<>();
        dACCalValuesPanel1 = new com.telmeria.scale.model.scalecore.ui.panel.DACCalValuesPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabelManualDACInstructions = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jToggleButtonManualModeEnable = new javax.swing.JToggleButton();
        jButtonUpdate = new javax.swing.JButton();
        jSliderDACOutputValue = new javax.swing.JSlider();
        jLabelDACOutputValue = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        setTitle(bundle.getString("sc.dialog.manualdac")); // NOI18N
        setName("jDialogManualDACTool"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jSplitPane1.setDividerLocation(220);
        jSplitPane1.setName("jSplitPane1"); // NOI18N

        jPanelManualDACStatus.setMinimumSize(new java.awt.Dimension(220, 341));
        jPanelManualDACStatus.setName("jPanelManualDACStatus"); // NOI18N
        jPanelManualDACStatus.setLayout(new java.awt.BorderLayout());

        // The list is fixed at two entries, and the selected index is what setSelectedDAC
        // receives, so "DAC 0" sends 0 and "DAC 1" sends 1.
        jComboBoxSelectedDAC.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "DAC 0", "DAC 1" }));
        jComboBoxSelectedDAC.setName("jComboBoxSelectedDAC"); // NOI18N

        // Enables the combo box exactly when the manual-mode toggle is not selected, so the DAC
        // choice is locked while manual mode is on.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, jToggleButtonManualModeEnable, org.jdesktop.beansbinding.ELProperty.create("${!selected}"), jComboBoxSelectedDAC, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Only the closing of the popup is handled. The choice goes to the controller once when
        // the list closes, not on each highlighted row, and closing without a change resends the
        // current index.
        jComboBoxSelectedDAC.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                jComboBoxSelectedDACPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        jPanelManualDACStatus.add(jComboBoxSelectedDAC, java.awt.BorderLayout.NORTH);

        dACCalValuesPanel1.setName("dACCalValuesPanel1"); // NOI18N
        jPanelManualDACStatus.add(dACCalValuesPanel1, java.awt.BorderLayout.CENTER);

        jSplitPane1.setLeftComponent(jPanelManualDACStatus);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("sc.label.manualdaccontrols"))); // NOI18N
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setLayout(new java.awt.BorderLayout());

        jLabelManualDACInstructions.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabelManualDACInstructions.setText("<html><font size=+1><b>Instructions:</b></font> Select the DAC from the drop down box.  Enable manual mode with the <b>Enable</b> toggle button.  Use the slider to adjust the DAC output and write the new value with the <b>Update</b> button.</html>");
        jLabelManualDACInstructions.setName("jLabelManualDACInstructions"); // NOI18N
        jPanel2.add(jLabelManualDACInstructions, java.awt.BorderLayout.NORTH);
        jLabelManualDACInstructions.getAccessibleContext().setAccessibleName("jLabelManualDACInstructions");

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // The toggle runs the mode action when clicked, while the bindings react to its selected
        // state.
        jToggleButtonManualModeEnable.setAction(dACManualModeAction1);
        jToggleButtonManualModeEnable.setName("jToggleButtonManualModeEnable"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel1.add(jToggleButtonManualModeEnable, gridBagConstraints);

        jButtonUpdate.setAction(dACManualUpdateAction1);
        jButtonUpdate.setName("jButtonUpdate"); // NOI18N
        // Enables Update only while the toggle is selected, the reverse of the combo box binding.
        // As a result, a value can be sent only in manual mode.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, jToggleButtonManualModeEnable, org.jdesktop.beansbinding.ELProperty.create("${selected}"), jButtonUpdate, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel1.add(jButtonUpdate, gridBagConstraints);

        // The slider spans 0 to 65535 and starts at 0. Its position is what getValue returns to
        // the update action.
        jSliderDACOutputValue.setMaximum(65535);
        jSliderDACOutputValue.setValue(0);
        jSliderDACOutputValue.setName("jSliderDACOutputValue"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        jPanel1.add(jSliderDACOutputValue, gridBagConstraints);

        jLabelDACOutputValue.setName("jLabelDACOutputValue"); // NOI18N
        // The label text follows the slider value; for example, moving the slider to 1200 shows
        // "1200" beside it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, jSliderDACOutputValue, org.jdesktop.beansbinding.ELProperty.create("${value}"), jLabelDACOutputValue, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabelDACOutputValue, gridBagConstraints);

        jPanel2.add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel4.setName("jPanel4"); // NOI18N
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jButton1.setAction(dACManualCloseAction1);
        jButton1.setName("jButton1"); // NOI18N
        jPanel4.add(jButton1, new java.awt.GridBagConstraints());

        jPanel2.add(jPanel4, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setRightComponent(jPanel2);

        getContentPane().add(jSplitPane1, java.awt.BorderLayout.CENTER);

        // Activates all three bindings. With the toggle initially unselected, the combo box starts
        // enabled and Update starts disabled.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs shutdown on a frame close, so the background work stops before DISPOSE_ON_CLOSE
     * releases the window.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        shutdown();
    }//GEN-LAST:event_formWindowClosing

    private void jComboBoxSelectedDACPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBoxSelectedDACPopupMenuWillBecomeInvisible
        // Sends the chosen index, 0 or 1, to the shared controller, which the actions then operate
        // on.
        dacController.setSelectedDAC(jComboBoxSelectedDAC.getSelectedIndex());
    }//GEN-LAST:event_jComboBoxSelectedDACPopupMenuWillBecomeInvisible

    /**
     * Entry point of DACManualCloseIfc, which is also called from the window-closing handler. It
     * hides the dialog first, then stops the background work started in the constructor.
     */
    @Override
    public void shutdown() {
        this.setVisible(false);
        this.dacController.stopBackground();
    }
    
    /**
     * Receives controller updates for the channel and its calibration and mirrors them into the
     * values panel's model.
     */
    private class DACCtrlListener implements DACControllerListener {

        /**
         * Copies each status flag and sensor field into the panel model, turning units, type and
         * the min and max values into text. It then updates manualMode, which drives the
         * manualMode property of this dialog.
         */
        @Override
        public void DACConfigUpdated(DACController controller, SCMdlDACChannel dACChannel) {
            dACCalValuesPanel1.getModel().setCalibrated(dACChannel.getStatus().isCalibrated());
            dACCalValuesPanel1.getModel().setEnabled(dACChannel.getStatus().isEnabled());
            dACCalValuesPanel1.getModel().setInCal(dACChannel.getStatus().isInCalMode());
            dACCalValuesPanel1.getModel().setManualMode(dACChannel.getStatus().isManualMode());
            dACCalValuesPanel1.getModel().setSensorID(dACChannel.getSensorID());
            dACCalValuesPanel1.getModel().setSensorUnits(dACChannel.getUnits().toString());
            dACCalValuesPanel1.getModel().setSensorValueType(dACChannel.getType().toString());
            dACCalValuesPanel1.getModel().setSensorValueMin(Double.toString(dACChannel.getvMin()));
            dACCalValuesPanel1.getModel().setSensorValueMax(Double.toString(dACChannel.getvMax()));
            setManualMode(dACChannel.getStatus().isManualMode());

            // After the panel is updated, the reported channel is written back into the device's
            // configuration model, replacing the stored channel entry.
            deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlDACChannel(dACChannel);
        }

        /**
         * Touches only the four calibration numbers in the panel model; the status fields stay as
         * last set by DACConfigUpdated.
         */
        @Override
        public void DACCalUpdated(DACController controller, SCMdlDACCalibration dACCalibration) {
            dACCalValuesPanel1.getModel().setOffset(dACCalibration.getOffset());
            dACCalValuesPanel1.getModel().setGain(dACCalibration.getGain());
            dACCalValuesPanel1.getModel().setMinspan(dACCalibration.getMinspan());
            dACCalValuesPanel1.getModel().setMaxspan(dACCalibration.getMaxspan());
        }
    }
    
    /**
     * Follows controller state changes after construction. Unlike the constructor's check, it
     * never throws and only changes commGood.
     */
    private class AdminListener implements DeviceCtrlrAdminListener {

        @Override
        public void DeviceControllerStateChanged(DeviceController controller, DeviceController.CtrlrState previous, DeviceController.CtrlrState current) {
            // Same mapping as the constructor: any state not named here leaves commGood as it was.
            switch (current) {
                case DORMANT: case SEARCHING: case DISCOVERY: case CONFIGURING:
                    setCommGood(false);
                    break;
                case NORMAL:
                    setCommGood(true);
                    break;
            }
        }

        /**
         * Device ID changes are ignored by this dialog.
         */
        @Override
        public void DeviceIDChanged(DeviceController controller, DeviceID deviceID) {
        }
    }

    /**
     * Component.firePropertyChange with booleans sends nothing when the old and new values are
     * equal, so repeated NORMAL reports fire only one change.
     */
    private void setCommGood(boolean commGood) {
        boolean oldCommGood = this.commGood;
        this.commGood = commGood;
        firePropertyChange("commGood", oldCommGood, this.commGood);
    }
    
    public boolean isCommGood() {
        return commGood;
    }

    /**
     * Returns the dac output value.
     * 
     * @return Current DAC value.
     */
    @Override
    public int getValue() {
        // Returns the live slider position, 0 to 65535. This can differ from the value last
        // written to the device.
        return jSliderDACOutputValue.getValue();
    }

    /**
     * Called from DACConfigUpdated with the reported status. Because of the boolean
     * firePropertyChange, listeners hear a change only when the flag actually flips.
     */
    @Override
    public void setManualMode(boolean manualMode) {
        boolean oldManualMode = this.manualMode;
        this.manualMode = manualMode;
        firePropertyChange("manualMode", oldManualMode, this.manualMode);
    }

    /**
     * Returns true if the DAC is in manual mode.
     *
     * @return True if manual mode.
     */
    @Override
    public boolean isManualMode() {
        return manualMode;
    }
    //<editor-fold defaultstate="collapsed" desc="Variable Declarations">
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.telmeria.scale.model.scalecore.ui.panel.DACCalValuesPanel dACCalValuesPanel1;
    private com.telmeria.scale.model.scalecore.ui.actions.DACManualCloseAction dACManualCloseAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.DACManualModeAction dACManualModeAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.DACManualUpdateAction dACManualUpdateAction1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButtonUpdate;
    private javax.swing.JComboBox jComboBoxSelectedDAC;
    private javax.swing.JLabel jLabelDACOutputValue;
    private javax.swing.JLabel jLabelManualDACInstructions;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanelManualDACStatus;
    private javax.swing.JSlider jSliderDACOutputValue;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JToggleButton jToggleButtonManualModeEnable;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    //</editor-fold>
}
