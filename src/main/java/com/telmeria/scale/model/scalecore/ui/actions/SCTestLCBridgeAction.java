/*
 * Runs a one-shot self test on the device, then reads the bridge status packet of every configured
 * loadcell sensor and lists the packets in a closable table dialog. doPreAction selects the
 * loadcell sensors, warns that the test may take up to five seconds and resets the pkt38 list, or
 * stops with a message when there are none. doBackgroundAction triggers the self test once before
 * any status read, then fills pkt38 in sensor order, and backgroundSuccess builds
 * LCBridgeTestTableModel from that list. Because sensors and pkt38 are shared between the steps,
 * each run must pass through doPreAction first.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.JTableModelDialog;
import com.telmeria.appframework.dialog.JTableModelDialog.DialogType;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket38;
import com.telmeria.scale.model.scalecore.lang.controller.TestController;
import com.telmeria.scale.model.scalecore.ui.models.LCBridgeTestTableModel;

import java.awt.Window;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SCTestLCBridgeAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    
    private static final Logger logger = LoggerFactory.getLogger(SCTestLCBridgeAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;
    
    /**
     * Package-private, unlike the other fields; holds the loadcell configs picked in doPreAction.
     */
    SCMdlSensorConfig[] sensors;
    
    /**
     * One status packet per sensor, added in the same order as sensors.
     */
    private ArrayList<WaiFaiAPIPacket38> pkt38;
    
    public SCTestLCBridgeAction() {
        putValue(Action.NAME, "Test LC");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.testlcbridge");
        putValue(Action.SHORT_DESCRIPTION, "Test Loadcell bridge status");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
        this.setCallback(this);
    }
    
    public void setParent(Window window) {
        this.parent = window;
    }
    
    public DeviceController getDeviceController() {
        return this.deviceController;
    }
    
    public void setDeviceController(DeviceController deviceController) {
        this.deviceController = deviceController;
    }
    
    public void clearDeviceController() {
        this.deviceController = null;
    }
    
    @Override
    public boolean doPreAction() {
        // Only loadcell sensors are selected; other types are never tested.
        sensors = this.deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlSensorConfigByType(SensorTypeEnum.LOADCELL);
        if(sensors.length > 0) {
            // The notice is modal, so the test does not start until the user dismisses it.
            JOptionPane.showMessageDialog(parent, "Please allow up to 5 seconds for the test to complete.", "Initiating System Test.", JOptionPane.PLAIN_MESSAGE);
            // A fresh list on each run keeps packets from an earlier run out of the new report.
            pkt38 = new ArrayList<>();
            
            return true;
        } else {
            JOptionPane.showMessageDialog(parent, "No loadcell sensors to test.");
            return false;
        }
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        TestController testController = this.deviceController.getTestController();
        
        this.setMessage("Initiating Test...");
        // The self test is started once for all sensors and comes before the status reads, which
        // follow it with no wait in this method.
        testController.OneShotSeltTest();
        
        // With two sensors this makes one self-test request followed by two status reads; an
        // exception from any call leaves the method with the packets read so far.
        for(SCMdlSensorConfig sensor : sensors) {
            this.setMessage("Reading Bridge Status " + sensor.getSensorID());
            pkt38.add(testController.LCBridgeStatus(sensor.getSensorID()));
        }
        
        // The packets travel through the pkt38 field, so null is returned and backgroundSuccess
        // ignores its argument.
        return null;
    }

    @Override
    public void backgroundSuccess(Object value) {
        this.setMessage("Complete");
        
        // The title comes from bundle key sc.dialog.lcbridgetestreport.
        JTableModelDialog dialog = new JTableModelDialog(parent, new LCBridgeTestTableModel(pkt38), ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore").getString("sc.dialog.lcbridgetestreport"), "", DialogType.CLOSE);
        dialog.setSize(320, 200);
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
    }

    @Override
    public void backgroundFail(String message, Exception ex) {
        // Failures go to the inherited failDefault with the parent window as owner.
        failDefault(message, ex, parent);
    }
}
