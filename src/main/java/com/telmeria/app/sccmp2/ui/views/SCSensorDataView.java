/*
 * Creates an SCSensorDataViewPanel the first time getPanel is called and binds it to the device
 * model at that moment. setDeviceController must therefore run before the first getPanel call,
 * because getPanel reads the stored controller.
 */
package com.telmeria.app.sccmp2.ui.views;

import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.panel.SCSensorDataViewPanel;

public class SCSensorDataView implements SCCMPViewIfc<SCSensorDataViewPanel> {

    private SCSensorDataViewPanel panel = null;
    private DeviceController deviceController;
   
    public SCSensorDataView() {
        super();
    }

    public void setDeviceController(DeviceController deviceController) {
        this.deviceController = deviceController;
    }
    
    @Override
    public SCSensorDataViewPanel getPanel() {
        // Once the panel exists, later calls to setDeviceController do not rebind it; it keeps the
        // device model it was given at creation.
        if (panel == null) {
            panel = new SCSensorDataViewPanel();
            panel.setSCDeviceModel(deviceController.getDeviceModel());
        }
        return panel;
    }
}
