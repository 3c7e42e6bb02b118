/*
 * Places a single-sensor readout and a bargraph on its left inside one JPanel, and keeps the
 * bargraph model's focus sensor ID equal to the readout bean's. The constructor lays out both
 * panels, copies the readout's initial focus ID into the bargraph model and binds the bargraph
 * panel to that model. setDeviceController connects the readout bean, the setpoint bean and the
 * bargraph model to the device model. When the sensor display is clicked, the private handler asks
 * for an ID; if the user enters one, it updates the readout bean first and then copies the bean's
 * ID to the bargraph model. The action setters only forward their actions to the sensor panel.
 */
package com.telmeria.app.sccmp2.ui.views;

import com.telmeria.appframework.dialog.JNumericDialog;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.models.BargraphModel;
import com.telmeria.scale.model.scalecore.ui.panel.SCBargraphPanel;
import com.telmeria.scale.model.scalecore.ui.panel.SingleSensorPanel;
import com.telmeria.scale.model.scalecore.ui.panel.SingleSensorPanelListener;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SingleSensorMeterView implements SCCMPViewIfc<JPanel> {

    private Window parent;
    
    private SingleSensorPanel sensorPanel = new SingleSensorPanel();
    private SCBargraphPanel bgPanel = new SCBargraphPanel();
    private BargraphModel bargraphModel = new BargraphModel();
    
    private JPanel panel = new JPanel();
    
    private SingleSensorUIHandler singleSensorUIHandler = new SingleSensorUIHandler();

    public SingleSensorMeterView(){
        super();
        
        // Only the bargraph gets an etched border; the readout panel keeps its own look.
        bgPanel.setBorder(BorderFactory.createEtchedBorder());
        panel.setLayout(new BorderLayout());
        panel.add(sensorPanel, BorderLayout.CENTER);
        // BorderLayout gives the west bargraph its preferred width, and the center readout takes
        // the remaining space.
        panel.add(bgPanel, BorderLayout.WEST);
        
        // Copies the readout's starting focus ID so both panels begin on the same sensor; the
        // click handler repeats this copy after each change.
        bargraphModel.setFocusSensorID(sensorPanel.getSensorDataBeanSingle().getFocusSensorID());
        bgPanel.bind( bargraphModel);
    }
    
    public void setParent(Window parent) {
        this.parent = parent;
    }
    
    /**
     * Unlike the ABC view, this view does not keep the controller; everything it needs is
     * registered or assigned here.
     */
    public void setDeviceController(DeviceController deviceController) {
        sensorPanel.getSensorDataBeanSingle().setSCDeviceModel(deviceController.getDeviceModel());
        deviceController.getDeviceModel().getScDataModel().addSCDataModelListener(sensorPanel.getSetpointStateBean1());
        sensorPanel.addSingleSensorPanelListener(singleSensorUIHandler);        
        
        // The bargraph model receives data-model events and also holds the device model, so it can
        // follow the focused sensor's data.
        deviceController.getDeviceModel().getScDataModel().addSCDataModelListener(bargraphModel);
        bargraphModel.setSCDeviceModel(deviceController.getDeviceModel());
    }
    
    public void setZeroReturnAction(Action action){
        sensorPanel.setZeroReturnAction(action);
    }
    
    public void setZeroAction(Action action){
        sensorPanel.setZeroAction(action);
    }
    
    public void setUnitsAction(Action action){
        sensorPanel.setUnitsAction(action);
    }
               
    public void setTotalViewAction(Action action){
        sensorPanel.setTotalViewAction(action);
    }
    
    public void setTotalClearAction(Action action){
        sensorPanel.setTotalClearAction(action);
    }
        
    public void setTotalAction(Action action){
        sensorPanel.setTotalAction(action);
    }
    
    public void setTareClearAction(Action action){
        sensorPanel.setTareClearAction(action);
    }
    
    public void setTareAction(Action action){
        sensorPanel.setTareAction(action);
    }
  
    public void setPeakModeAction(Action action) {
       sensorPanel.setPeakModeAction(action);
    }
    
    public void setPeakClearAction(Action action) {
       sensorPanel.setPeakClearAction(action);
    }

    public void setNetGrossAction(Action action) {
        sensorPanel.setNetGrossAction(action);
    }
    
    @Override
    public JPanel getPanel() {
        return panel;
    }
    
    /**
     * Actions work on the readout bean's focus sensor, which the bargraph model mirrors.
     */
    public int getActionSensor() {
        return sensorPanel.getSensorDataBeanSingle().getFocusSensorID();
    }

    private class SingleSensorUIHandler implements SingleSensorPanelListener {

        @Override
        public void clickTotalDisplay() {
        }

        @Override
        public void clickSensorDisplay() {
            // The dialog opens over the window given to setParent and offers the current focus
            // sensor ID as its default.
            Integer integer = JNumericDialog.showIntegerDialog(parent, "Enter Sensor ID", "Set Sensor", sensorPanel.getSensorDataBeanSingle().getFocusSensorID());
            // A null result leaves both the readout and the bargraph on their current sensor.
            if (integer == null) {
                return;
            }

            sensorPanel.getSensorDataBeanSingle().setFocusSensorID(integer);
            // Reads the ID back from the bean instead of reusing the entered integer, so the
            // bargraph always matches whatever value the bean holds.
            bargraphModel.setFocusSensorID(sensorPanel.getSensorDataBeanSingle().getFocusSensorID());
         }       
    }
}
