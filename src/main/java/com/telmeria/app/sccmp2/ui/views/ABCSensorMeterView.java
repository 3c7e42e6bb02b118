/*
 * Wraps an ABCSensorPanel as a view: it binds the panel to a device controller's model and hands
 * Swing actions supplied from outside to the panel's buttons. setDeviceController points the three
 * sensor data beans and the totals table model at the device model. It also registers the panel's
 * setpoint state bean for data-model events and attaches a private click listener. That listener
 * asks the user for a sensor ID in a dialog owned by whatever window setParent last stored.
 * getActionSensor reports the focus sensor ID of the bean for the section currently shown, so
 * actions know which sensor to act on.
 */
package com.telmeria.app.sccmp2.ui.views;

import com.telmeria.appframework.dialog.JNumericDialog;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.panel.ABCSensorPanel;
import com.telmeria.scale.model.scalecore.ui.panel.ABCSensorPanelListener;

import java.awt.Window;

import javax.swing.Action;

public class ABCSensorMeterView implements SCCMPViewIfc<ABCSensorPanel> {

    private ABCSensorPanel panel = new ABCSensorPanel();    
    private Window parent;
    
    /**
     * Created once with the view, so every device controller set later attaches this same handler
     * instance to the panel.
     */
    private ABCSensorUIHandler aBCSensorUIHandler = new ABCSensorUIHandler();
    private DeviceController deviceController;

    public ABCSensorMeterView() {
        super();
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    /**
     * The controller's device model is shared by all three section beans and the totals table, so
     * one call is enough to bind the whole panel.
     */
    public void setDeviceController(DeviceController deviceController) {
        this.deviceController = deviceController;
        panel.getSensorDataBeanA().setSCDeviceModel(deviceController.getDeviceModel());
        panel.getSensorDataBeanB().setSCDeviceModel(deviceController.getDeviceModel());
        panel.getSensorDataBeanC().setSCDeviceModel(deviceController.getDeviceModel());
        panel.getSensorTotalsTableModel1().setSCDeviceModel(deviceController.getDeviceModel());
        // Hooks the setpoint state bean into the device's data model so that data changes reach
        // it.
        deviceController.getDeviceModel().getScDataModel().addSCDataModelListener(panel.getSetpointStateBean1());
        panel.addABCSensorPanelListener(aBCSensorUIHandler); 
    }

    public void setZeroReturnAction(Action action){
        panel.setZeroReturnAction(action);
    }

    public void setZeroAction(Action action){
        panel.setZeroAction(action);
    }

    public void setTotalViewAction(Action action){
        panel.setTotalViewAction(action);
    }

    public void setTotalClearAction(Action action){
        panel.setTotalClearAction(action);
    }

    public void setTotalAction(Action action){
        panel.setTotalAction(action);
    }

    public void setTareClearAction(Action action){
        panel.setTareClearAction(action);
    }

    public void setTareAction(Action action){
        panel.setTareAction(action);
    }

    public void setUnitsAction(Action action){
        panel.setUnitsAction(action);
    }

    public void setPeakModeAction(Action action) {
       panel.setPeakModeAction(action);
    }

    public void setPeakClearAction(Action action) {
       panel.setPeakClearAction(action);
    }

    public void setNetGrossAction(Action action) {
        panel.setNetGrossAction(action);
    }
    
    @Override
    public ABCSensorPanel getPanel() {
        return panel;
    }

    /**
     * Picks the bean that matches the section the panel currently shows. For example, display B
     * returns bean B's focus sensor ID. Any display value other than A, B or C returns -1.
     */
    public int getActionSensor() {
        switch (panel.getSensorDisplay()) {
            case A:
                return panel.getSensorDataBeanA().getFocusSensorID();
            case B:
                return panel.getSensorDataBeanB().getFocusSensorID();
            case C:
                return panel.getSensorDataBeanC().getFocusSensorID();
            default:
                return -1;
        }
    }

    
    private class ABCSensorUIHandler implements ABCSensorPanelListener {

        @Override
        public void clickSensorDisplay(ABCSensorPanel.SensorDisplay display) {
            // The prompt names the currently shown section and offers the panel's current focus
            // sensor ID as the default value.
            Integer integer = JNumericDialog.showIntegerDialog(parent, "Enter Sensor ID to display in "+panel.getSensorDisplay(), "Set Sensor", panel.getFocusSensorID());
            // A null result leaves the focus sensor unchanged.
            if (integer == null) {
                return;
            }

            // The entered value goes to the panel as is, with no range check in this view.
            panel.setFocusSensorID(integer);

         }       
    }    
}
