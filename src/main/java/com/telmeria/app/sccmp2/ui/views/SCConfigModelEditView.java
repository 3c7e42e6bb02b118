/*
 * A configuration editor view: an SCConfigModelEditPanel sits in the center of a BorderPanel, and
 * a packet statistics panel can be added to the south. setDeviceController gives the edit panel
 * the device's configuration model, and each set...Action method hands one Swing action to the
 * matching control on the edit panel. The view also implements SCSelectedValueIfc by asking the
 * edit panel which item of each model type is selected, so code that needs the current selection
 * can query this view instead of the panel. Apart from the two panels it holds no state of its
 * own.
 */
package com.telmeria.app.sccmp2.ui.views;

import com.telmeria.gui.panel.BorderPanel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.actions.SCSelectedValueIfc;
import com.telmeria.scale.model.scalecore.ui.panel.SCConfigModelEditPanel;
import com.telmeria.scale.model.scalecore.ui.view.SCPacketStatsView;

import javax.swing.Action;

public class SCConfigModelEditView implements SCCMPViewIfc<BorderPanel>, SCSelectedValueIfc {

    /**
     * The final fields are created with the view, so getPanel always returns the same BorderPanel,
     * and its center always holds this edit panel.
     */
    private final BorderPanel panel = new BorderPanel();
    private final SCConfigModelEditPanel configpanel = new SCConfigModelEditPanel();

    /**
     * The edit panel is placed in the center once, here; later setters only add content or change
     * what the edit panel shows.
     */
    public SCConfigModelEditView(){
        panel.setCenterPanel(configpanel);
    }

    /**
     * Only the configuration model is passed on; the controller itself is not kept by this view.
     */
    public void setDeviceController(DeviceController deviceController) {
        configpanel.setSCConfigurationModel(deviceController.getDeviceModel().getSCConfigurationModel());
    }

    /**
     * The statistics view object is not stored; only its panel is placed in the south region of
     * the border panel.
     */
    public void setScPacketStatsView(SCPacketStatsView scPacketStatsView){
        panel.setSouthPanel(scPacketStatsView.getPanel());
    }

    @Override
    public BorderPanel getPanel() {
        return panel;
    }

    /**
     * Each action setter from here on stores nothing in this view and forwards its action to the
     * matching edit panel setter.
     */
    public void setEditFeaturesAction(Action action){
        configpanel.setEditFeaturesAction(action);
    }

    public void setEditMeterFeaturesAction(Action action){
        configpanel.setEditMeterFeaturesAction(action);
    }

    /**
     * The edit panel's setter has no Edit prefix; callers of this view use the Edit-prefixed name.
     */
    public void setEditRemoteSensorScanlistAction(Action action){
        configpanel.setRemoteSensorScanlistAction(action);
    }

    public void setRadioOnAction(Action action){
        configpanel.setRadioOnAction(action);
    }

    public void setRadioOffAction(Action action){
        configpanel.setRadioOffAction(action);
    }

    public void setTestNVMemoryAction(Action action){
        configpanel.setTestNVMemoryAction(action);
    }

    public void setTestLCBridgeAction(Action action){
        configpanel.setTestLCBridgeAction(action);
    }

    public void setStreamRegistryAction(Action action){
        configpanel.setStreamRegistryAction(action);
    }

    public void setServiceCountersAction(Action action){
        configpanel.setServiceCountersAction(action);
    }

    public void setClearServiceCountersAction(Action action){
        configpanel.setClearServiceCountersAction(action);
    }

    public void setResetDeviceAction(Action action){
        configpanel.setResetDeviceAction(action);
    }

    public void setReadDeviceAction(Action action){
        configpanel.setReadDeviceAction(action);
    }

    public void setManualDACToolAction(Action action){
        configpanel.setManualDACToolAction(action);
    }

    public void setEditZeroCfgAction(Action action){
        configpanel.setEditZeroCfgAction(action);
    }

    public void setEditTareTtlCfgAction(Action action){
        configpanel.setEditTareTtlCfgAction(action);
    }

    public void setEditStandardModeAction(Action action){
        configpanel.setEditStandardModeAction(action);
    }

    public void setEditSetpointAction(Action action){
        configpanel.setEditSetpointAction(action);
    }

    public void setEditSensorAction(Action action){
        configpanel.setEditSensorAction(action);
    }

    public void setEditPrintStringCompositeAction(Action action){
        configpanel.setEditPrintStringCompositeAction(action);
    }

    public void setEditPrintFormatterAction(Action action){
        configpanel.setEditPrintFormatterAction(action);
    }

    public void setEditPeakCfgAction(Action action){
        configpanel.setEditPeakCfgAction(action);
    }

    public void setEditMotionCfgAction(Action action){
        configpanel.setEditMotionCfgAction(action);
    }

    public void setEditMathChannelAction(Action action){
        configpanel.setEditMathChannelAction(action);
    }

    public void setEditListenerAction(Action action){
        configpanel.setEditListenerAction(action);
    }

    public void setEditLiftCounterAction(Action action){
        configpanel.setEditLiftCounterAction(action);
    }

    public void setEditDisplayCfgAction(Action action){
        configpanel.setEditDisplayCfgAction(action);
    }

    public void setEditDeviceIDAction(Action action){
        configpanel.setEditDeviceIDAction(action);
    }

    public void setEditDeviceAction(Action action){
        configpanel.setEditDeviceAction(action);
    }

    public void setEditDACCfgAction(Action action){
        configpanel.setEditDACCfgAction(action);
    }

    /**
     * Calibration point actions come in two forms, a single point here and the point set in the
     * next setter, and each goes to its own edit panel setter.
     */
    public void setEditCalPointAction(Action action){
        configpanel.setEditCalPointAction(action);
    }

    public void setEditCalPointsAction(Action action){
        configpanel.setEditCalPointsAction(action);
    }

    public void setEditBargraphAction(Action action){
        configpanel.setEditBargraphAction(action);
    }

    /**
     * DAC calibration and general calibration are separate actions that go to separate edit panel
     * setters.
     */
    public void setCalibrateDACAction(Action action){
        configpanel.setCalibrateDACAction(action);
    }

    public void setCalibrateAction(Action action){
        configpanel.setCalibrateAction(action);
    }

    /**
     * Each selection getter returns whatever the edit panel reports for its type, with no caching
     * or fallback here.
     */
    @Override
    public SCMdlSensorConfig getSelectedSCSensor() {
        return configpanel.getSelectedSCSensor();
    }

    @Override
    public SCMdlSetpointConfig getSelectedSCMdlSetpointConfig() {
        return configpanel.getSelectedSCMdlSetpointConfig();
    }
    
    @Override
    public SCMdlPrintStringComposite getSelectedSCMdlPrintStringComposite() {
        return configpanel.getSelectedSCMdlPrintStringComposite();
    }

    @Override
    public SCMdlPrintFormatter getSelectedSCMdlPrintFormatter() {
        return configpanel.getSelectedSCMdlPrintFormatter();
    }

    @Override
    public SCMdlMathChannel getSelectedSCMdlMathChannel() {
        return configpanel.getSelectedSCMdlMathChannel();
    }

    @Override
    public SCMdlListenerConfig getSelectedSCMdlListenerConfig() {
        return configpanel.getSelectedSCMdlListenerConfig();
    }

    @Override
    public SCMdlLCSensor getSelectedSCMdlLCSensor() {
        return configpanel.getSelectedSCMdlLCSensor();
    }

    @Override
    public SCMdlDACChannel getSelectedSCMdlDACChannel() {
        return configpanel.getSelectedSCMdlDACChannel();
    }

    @Override
    public SCMdlCalTable getSelectedSCMdlCalTable() {
        return configpanel.getSelectedSCMdlCalTable();
    }

    @Override
    public SCMdlCalPoint getSelectedSCMdlCalPoint() {
        return configpanel.getSelectedSCMdlCalPoint();
    }

    /**
     * Like the other selection getters, this one reads the edit panel's current selection on each
     * call, so results follow the user's latest choice.
     */
    @Override
    public SCMdlSensorScanlist getSelectedSCMdlSensorScanlist() {
        return configpanel.getSelectedSCMdlSensorScanlist();
    }
}
