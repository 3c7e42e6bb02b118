/*
 * Builds a dialog that is modal to its application and shows a device controller's configuration
 * model in an edit panel, with a status line below it. The constructor stores the controller and
 * lets initComponents create the panel and 29 action objects. It then gives the panel the
 * controller's configuration model. Finally initActions links the actions to the dialog, the
 * controller, the panel and one shared status listener. Background actions report through that
 * listener, which writes each message into the status label. When the user closes the window,
 * clearActions detaches every action from the controller before the dialog is disposed.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.BackgroundActionStatusListener;
import com.telmeria.scale.model.scalecore.device.DeviceController;

public class SCCMPDialog extends javax.swing.JDialog {
    /**
     * Set once in the constructor and never reassigned. initActions hands it to every action, and
     * clearActions releases it again. It must be non-null, because the constructor calls
     * getDeviceModel on it straight away.
     */
    private DeviceController deviceController;

    /** Creates new form SCCMPDialog */
    public SCCMPDialog(java.awt.Window parent, DeviceController deviceController) {
        // DEFAULT_MODALITY_TYPE is APPLICATION_MODAL, so while the dialog is showing it blocks
        // input to the application's other windows until it closes.
        super (parent,DEFAULT_MODALITY_TYPE);
        this.deviceController=deviceController;
        // This must run before the next two lines, because it creates the panel and all the action
        // fields. Reaching the panel or calling initActions first would hit null fields.
        initComponents();
        // The panel edits the configuration model taken from the controller's device model. A null
        // device model would throw a NullPointerException here.
        this.sCConfigModelEditPanel1.setSCConfigurationModel(deviceController.getDeviceModel().getSCConfigurationModel());
        // Runs last, so that both the panel and the actions exist before they are linked together.
        initActions();
        }
    
    /**
     * Returns the controller passed to the constructor, which stays the same for the dialog's
     * whole life.
     */
    public DeviceController getDeviceController() {
        return deviceController;
    }


    /**
     * One listener shared by all the actions registered below. As a field initializer it runs
     * before the constructor body, so it is already set when initActions registers it.
     */
    private BackgroundStatusListener backgroundStatusListener = new BackgroundStatusListener();

    /**
     * Most actions follow the same steps in order: setParent(this) where the action takes a
     * parent, then setDeviceController, then the panel's matching setter, then
     * addBackgroundActionStatusListener. A new action needs the same steps here and a matching
     * clearDeviceController call in clearActions.
     */
    private void initActions () {
        // Unlike the others, the read action gets no parent. It is still handed to the panel and
        // registered with the status listener.
        sCReadDeviceAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setReadDeviceAction(sCReadDeviceAction1);
        sCReadDeviceAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCResetDeviceAction1.setParent(this);
        sCResetDeviceAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setResetDeviceAction(sCResetDeviceAction1);
        sCResetDeviceAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCTestNVMemoryAction1.setParent(this);
        sCTestNVMemoryAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setTestNVMemoryAction(sCTestNVMemoryAction1);
        sCTestNVMemoryAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditDeviceAction1.setParent(this);
        sCEditDeviceAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditDeviceAction(sCEditDeviceAction1);
        sCEditDeviceAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCServiceCountersAction1.setParent(this);
        sCServiceCountersAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setServiceCountersAction(sCServiceCountersAction1);
        sCServiceCountersAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCTestLCBridgeAction1.setParent(this);
        sCTestLCBridgeAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setTestLCBridgeAction(sCTestLCBridgeAction1);
        sCTestLCBridgeAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditDeviceIDAction1.setParent(this);
        sCEditDeviceIDAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditDeviceIDAction(sCEditDeviceIDAction1);
        sCEditDeviceIDAction1.addBackgroundActionStatusListener(backgroundStatusListener);

        sCEditSensorAction1.setParent(this);
        // Actions that work on a chosen item also get the panel as their selected-value source
        // through setsCSelectedValueIfc. The panel therefore serves both as the holder of the
        // actions and as that source.
        sCEditSensorAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditSensorAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditSensorAction(sCEditSensorAction1);
        sCEditSensorAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditStandardModeAction1.setParent(this);
        sCEditStandardModeAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditStandardModeAction(sCEditStandardModeAction1);
        sCEditStandardModeAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        // The calibrate action gets a parent, the controller and the panel, but is never
        // registered with the status listener. The status label is therefore not updated from it
        // through this listener.
        sCCalibrateAction1.setParent(this);
        sCCalibrateAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setCalibrateAction(sCCalibrateAction1);
        sCEditZeroCfgAction1.setParent(this);
        sCEditZeroCfgAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditZeroCfgAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditZeroCfgAction(sCEditZeroCfgAction1);
        sCEditZeroCfgAction1.addBackgroundActionStatusListener(backgroundStatusListener);

        sCEditMotionCfgAction1.setParent(this);
        sCEditMotionCfgAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditMotionCfgAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditMotionCfgAction(sCEditMotionCfgAction1);
        sCEditMotionCfgAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditDisplayCfgAction1.setParent(this);
        sCEditDisplayCfgAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditDisplayCfgAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditDisplayCfgAction(sCEditDisplayCfgAction1);
        sCEditDisplayCfgAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditTareTtlCfgAction1.setParent(this);
        sCEditTareTtlCfgAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditTareTtlCfgAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditTareTtlCfgAction(sCEditTareTtlCfgAction1);
        sCEditTareTtlCfgAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditPeakCfgAction1.setParent(this);
        sCEditPeakCfgAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditPeakCfgAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditPeakCfgAction(sCEditPeakCfgAction1);
        sCEditPeakCfgAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditLiftCounterAction1.setParent(this);
        sCEditLiftCounterAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditLiftCounterAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditLiftCounterAction(sCEditLiftCounterAction1);
        sCEditLiftCounterAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditCalPointAction1.setParent(this);
        sCEditCalPointAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditCalPointAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditCalPointAction(sCEditCalPointAction1);
        sCEditCalPointAction1.addBackgroundActionStatusListener(backgroundStatusListener);

        sCEditMathChannel1.setParent(this);
        sCEditMathChannel1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditMathChannel1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditMathChannelAction(sCEditMathChannel1);
        sCEditMathChannel1.addBackgroundActionStatusListener(backgroundStatusListener);
        // This DAC calibration action and the manual DAC action below are also handed to the panel
        // without the status listener. The manual one goes in through setManualDACToolAction.
        sCCalibrateDACAction1.setParent(this);
        sCCalibrateDACAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setCalibrateDACAction(sCCalibrateDACAction1);
        sCManualDACAction1.setParent(this);
        sCManualDACAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setManualDACToolAction(sCManualDACAction1);
        sCEditDACCfgAction1.setParent(this);
        sCEditDACCfgAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditDACCfgAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditDACCfgAction(sCEditDACCfgAction1);
        sCEditDACCfgAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditSetpointAction1.setParent(this);
        sCEditSetpointAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditSetpointAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditSetpointAction(sCEditSetpointAction1);
        sCEditSetpointAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditListenerAction1.setParent(this);
        sCEditListenerAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditListenerAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditListenerAction(sCEditListenerAction1);
        sCEditListenerAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditPrintStringCompositeAction1.setParent(this);
        sCEditPrintStringCompositeAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditPrintStringCompositeAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditPrintStringCompositeAction(sCEditPrintStringCompositeAction1);
        sCEditPrintStringCompositeAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditPrintFormatterAction1.setParent(this);
        sCEditPrintFormatterAction1.setsCSelectedValueIfc(sCConfigModelEditPanel1);
        sCEditPrintFormatterAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditPrintFormatterAction(sCEditPrintFormatterAction1);
        sCEditPrintFormatterAction1.addBackgroundActionStatusListener(backgroundStatusListener);

        sCStreamRegistryAction1.setParent(this);
        sCStreamRegistryAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setStreamRegistryAction(sCStreamRegistryAction1);
        sCStreamRegistryAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCEditBargraphAction1.setParent(this);
        sCEditBargraphAction1.setDeviceController(deviceController);
        sCConfigModelEditPanel1.setEditBargraphAction(sCEditBargraphAction1);
        sCEditBargraphAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        // The two XBee actions are linked to the dialog, the controller and the status listener
        // but not to the panel. Nothing in this class places them in any component.
        sCXBeeEnableAction1.setParent(this);
        sCXBeeEnableAction1.setDeviceController(deviceController);
        sCXBeeEnableAction1.addBackgroundActionStatusListener(backgroundStatusListener);
        sCXBeeDisableAction1.setParent(this);
        sCXBeeDisableAction1.setDeviceController(deviceController);
        sCXBeeDisableAction1.addBackgroundActionStatusListener(backgroundStatusListener);

    }

    /**
     * Calls clearDeviceController on all 29 actions created in initComponents, which releases
     * their links to the controller. The shared status listener stays registered on each one. Any
     * action added to initActions needs a matching line here.
     */
    private void clearActions() {
        sCReadDeviceAction1.clearDeviceController();
        sCResetDeviceAction1.clearDeviceController();
        sCTestNVMemoryAction1.clearDeviceController();
        sCEditDeviceAction1.clearDeviceController();
        sCServiceCountersAction1.clearDeviceController();
        sCTestLCBridgeAction1.clearDeviceController();
        sCEditDeviceIDAction1.clearDeviceController();
        sCEditSensorAction1.clearDeviceController();
        sCEditStandardModeAction1.clearDeviceController();
        sCCalibrateAction1.clearDeviceController();
        sCEditZeroCfgAction1.clearDeviceController();
        sCEditMotionCfgAction1.clearDeviceController();
        sCEditDisplayCfgAction1.clearDeviceController();
        sCEditTareTtlCfgAction1.clearDeviceController();
        sCEditPeakCfgAction1.clearDeviceController();
        sCEditLiftCounterAction1.clearDeviceController();
        sCEditCalPointAction1.clearDeviceController();
        sCEditMathChannel1.clearDeviceController();
        sCCalibrateDACAction1.clearDeviceController();
        sCManualDACAction1.clearDeviceController();
        sCEditDACCfgAction1.clearDeviceController();
        sCEditSetpointAction1.clearDeviceController();
        sCEditListenerAction1.clearDeviceController();
        sCEditPrintStringCompositeAction1.clearDeviceController();
        sCEditPrintFormatterAction1.clearDeviceController();
        sCStreamRegistryAction1.clearDeviceController();
        sCEditBargraphAction1.clearDeviceController();
        sCXBeeEnableAction1.clearDeviceController();
        sCXBeeDisableAction1.clearDeviceController();

    }
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {
        // Only the 29 action objects are created here. None of them is linked to anything until
        // initActions configures them after this method returns.
        sCReadDeviceAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCReadDeviceAction();
        sCResetDeviceAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCResetDeviceAction();
        sCTestNVMemoryAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCTestNVMemoryAction();
        sCEditDeviceAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditDeviceAction();
        sCServiceCountersAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCServiceCountersAction();
        sCTestLCBridgeAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCTestLCBridgeAction();
        sCEditDeviceIDAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditDeviceIDAction();
        sCEditSensorAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditSensorAction();
        sCEditStandardModeAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditStandardModeAction();
        sCCalibrateAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCCalibrateAction();
        sCEditZeroCfgAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditZeroCfgAction();
        sCEditMotionCfgAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditMotionCfgAction();
        sCEditDisplayCfgAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditDisplayCfgAction();
        sCEditTareTtlCfgAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditTareTtlCfgAction();
        sCEditPeakCfgAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditPeakCfgAction();
        sCEditLiftCounterAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditLiftCounterAction();
        sCEditCalPointAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditCalPointAction();
        sCEditMathChannel1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditMathChannel();
        sCCalibrateDACAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCCalibrateDACAction();
        sCManualDACAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCManualDACAction();
        sCEditDACCfgAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditDACCfgAction();
        sCEditSetpointAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditSetpointAction();
        sCEditListenerAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditListenerAction();
        sCEditPrintStringCompositeAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditPrintStringCompositeAction();
        sCEditPrintFormatterAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditPrintFormatterAction();
        sCStreamRegistryAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCStreamRegistryAction();
        sCEditBargraphAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCEditBargraphAction();
        sCXBeeEnableAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCXBeeEnableAction();
        sCXBeeDisableAction1 = new com.telmeria.scale.model.scalecore.ui.actions.SCXBeeDisableAction();
        sCConfigModelEditPanel1 = new com.telmeria.scale.model.scalecore.ui.panel.SCConfigModelEditPanel();
        jPanel1 = new javax.swing.JPanel();
        backgroundStatusLabel = new javax.swing.JLabel();

        // With DISPOSE_ON_CLOSE the dialog is disposed only after the windowClosing listeners have
        // run, so clearActions executes first when the user closes it. Calling dispose or
        // setVisible(false) from code does not fire windowClosing, so clearActions would not run
        // then.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // pack() enlarges the window to this minimum if its preferred size is smaller, and
        // setResizable(false) then keeps that size. For example, a preferred size of 600 by 500
        // packs to 640 by 500.
        setMinimumSize(new java.awt.Dimension(640, 480));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        sCConfigModelEditPanel1.setName("sCConfigModelEditPanel1"); // NOI18N
        // The edit panel fills the centre of the content pane's BorderLayout, and the status strip
        // added below goes to the south edge.
        getContentPane().add(sCConfigModelEditPanel1, java.awt.BorderLayout.CENTER);

        jPanel1.setName("jPanel1"); // NOI18N
        // Right-aligned flow with 2-pixel horizontal and vertical gaps, so the status label sits
        // at the lower right.
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 2));

        // Placeholder text, shown until the first updateMessage call replaces it.
        backgroundStatusLabel.setText("Status"); // NOI18N
        backgroundStatusLabel.setName("backgroundStatusLabel"); // NOI18N
        jPanel1.add(backgroundStatusLabel);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
// On a close from the user, this detaches all actions from the controller before the dialog is
// disposed.
clearActions();    }//GEN-LAST:event_formWindowClosing

    /**
     * Component and action fields are assigned only in initComponents and are null until it runs.
     */
    private javax.swing.JLabel backgroundStatusLabel;
    private javax.swing.JPanel jPanel1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCCalibrateAction sCCalibrateAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCCalibrateDACAction sCCalibrateDACAction1;
    private com.telmeria.scale.model.scalecore.ui.panel.SCConfigModelEditPanel sCConfigModelEditPanel1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditBargraphAction sCEditBargraphAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditCalPointAction sCEditCalPointAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditDACCfgAction sCEditDACCfgAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditDeviceAction sCEditDeviceAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditDeviceIDAction sCEditDeviceIDAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditDisplayCfgAction sCEditDisplayCfgAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditLiftCounterAction sCEditLiftCounterAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditListenerAction sCEditListenerAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditMathChannel sCEditMathChannel1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditMotionCfgAction sCEditMotionCfgAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditPeakCfgAction sCEditPeakCfgAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditPrintFormatterAction sCEditPrintFormatterAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditPrintStringCompositeAction sCEditPrintStringCompositeAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditSensorAction sCEditSensorAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditSetpointAction sCEditSetpointAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditStandardModeAction sCEditStandardModeAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditTareTtlCfgAction sCEditTareTtlCfgAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCEditZeroCfgAction sCEditZeroCfgAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCManualDACAction sCManualDACAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCReadDeviceAction sCReadDeviceAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCResetDeviceAction sCResetDeviceAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCServiceCountersAction sCServiceCountersAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCStreamRegistryAction sCStreamRegistryAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCTestLCBridgeAction sCTestLCBridgeAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCTestNVMemoryAction sCTestNVMemoryAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCXBeeDisableAction sCXBeeDisableAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.SCXBeeEnableAction sCXBeeEnableAction1;

    /**
     * One instance is shared by every action registered in initActions. It only forwards message
     * text to the status label and does nothing on start and end events.
     */
    private class BackgroundStatusListener implements BackgroundActionStatusListener {

        /**
         * Does nothing at start, so the label keeps whatever it showed before.
         */
        public void bkgrndStarted() {
        }

        /**
         * Overwrites the label with each message, so only the latest one is visible, whichever
         * action sent it.
         */
        public void updateMessage(String message) {
            backgroundStatusLabel.setText(message);
        }

        /**
         * Does nothing at the end either, so the last message stays on the label until some action
         * sends a new one.
         */
        public void bkgrndEnded() {
        }
    }
}
