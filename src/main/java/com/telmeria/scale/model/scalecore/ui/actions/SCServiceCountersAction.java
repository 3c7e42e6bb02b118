/*
 * Reads one service counter per configured loadcell sensor from the connected device and shows
 * them in a closable table dialog. doPreAction picks the loadcell sensor configs and either resets
 * the result list or tells the user there is nothing to read. doBackgroundAction walks that same
 * array in order, asking the SensorController for each sensor ID, and backgroundSuccess hands the
 * filled list to ServiceCounterTableModel. The sensors array and serviceCounters list carry state
 * between these steps, so doPreAction has to run before the background step on every run, and a
 * device controller must be set first.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.JTableModelDialog;
import com.telmeria.appframework.dialog.JTableModelDialog.DialogType;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlServiceCounter;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.controller.SensorController;
import com.telmeria.scale.model.scalecore.ui.models.ServiceCounterTableModel;

import java.awt.Window;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as its own callback, so one instance carries state from the pre-action into the
 * success handler, and running it again replaces that state.
 */
@SuppressWarnings("serial")
public class SCServiceCountersAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object> {
    
    private static final Logger logger = LoggerFactory.getLogger(SCServiceCountersAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;
    
    /**
     * Loadcell sensor configs captured in doPreAction; the length also sets how many counters are
     * read, so three sensors give three table rows.
     */
    private SCMdlSensorConfig[] sensors;
    /**
     * Created fresh in doPreAction so a second run does not append to the previous report; rows
     * follow the order of sensors.
     */
    private ArrayList<SCMdlServiceCounter> serviceCounters;
    
    public SCServiceCountersAction() {
        putValue(Action.NAME, "Service Counters");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.servicecounters");
        putValue(Action.SHORT_DESCRIPTION, "Display device service counters");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
        // Registering this instance as the callback routes success and failure to the overrides
        // below.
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
    
    /**
     * After clearing, doPreAction throws a NullPointerException until a controller is set again.
     */
    public void clearDeviceController() {
        this.deviceController = null;
    }
    
    @Override
    public boolean doPreAction() {
        // Filters the device configuration to loadcell sensors only, so other sensor types are
        // never read.
        sensors = this.deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlSensorConfigByType(SensorTypeEnum.LOADCELL);
        // An empty array stops the action before any device request and shows a message instead.
        if(sensors.length > 0) {
            serviceCounters = new ArrayList<>();
            
            return true;
        } else {
            JOptionPane.showMessageDialog(parent, "No loadcell sensors to test.");
            return false;
        }
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        SensorController sensorController = this.deviceController.getSensorController();
        
        // Reads happen one request per sensor in turn; an exception from any read propagates out
        // of this method, leaving the counters read so far in the list.
        for(SCMdlSensorConfig sensor : sensors) {
            this.setMessage("Reading Service Counter " + sensor.getSensorID());
            serviceCounters.add(sensorController.readServiceCounter(sensor.getSensorID()));
        }
        
        // The result travels through the serviceCounters field, so the return value is null and
        // backgroundSuccess ignores its argument.
        return null;
    }

    @Override
    public void backgroundSuccess(Object value) {
        this.setMessage("Complete");
        // The title comes from bundle key sc.dialog.serviceCntr.report; getString throws
        // MissingResourceException if the key is absent.
        JTableModelDialog dialog = new JTableModelDialog(parent, new ServiceCounterTableModel(serviceCounters), ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore").getString("sc.dialog.serviceCntr.report"), "", DialogType.CLOSE);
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
