/*
 * Reads the device's stream registry through the TestController and shows its entries in a
 * closable table dialog. There is no confirmation step: doPreAction always allows the run,
 * doBackgroundAction returns the list directly, and backgroundSuccess receives it as its argument.
 * Unlike the counter and bridge actions, no fields carry results between steps. A device
 * controller must be set before the action runs, or the read throws a NullPointerException.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.JTableModelDialog;
import com.telmeria.appframework.dialog.JTableModelDialog.DialogType;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlStreamRegistry;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.models.StreamRegistryTableModel;

import java.awt.Window;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SCStreamRegistryAction extends BackgroundAction<ArrayList<SCMdlStreamRegistry>> implements BackgroundActionCallback<ArrayList<SCMdlStreamRegistry>> {
    
    private static final Logger logger = LoggerFactory.getLogger(SCStreamRegistryAction.class.getName());
    
    private DeviceController deviceController;
    private Window parent;
    
    public SCStreamRegistryAction() {
        putValue(Action.NAME, "Stream Registry");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.streamregistry");
        putValue(Action.SHORT_DESCRIPTION, "Show device stream registry");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure2.png"));
        // Routes success and failure of this action to the overrides in this class.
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
        // Always proceeds; nothing is checked or confirmed before the read.
        return true;
    }

    @Override
    public ArrayList<SCMdlStreamRegistry> doBackgroundAction() throws Exception {
        this.setMessage("Reading Registry...");
        // The returned list is passed unchanged to backgroundSuccess as value.
        return this.deviceController.getTestController().ReadStreamRegistry();    
    }

    @Override
    public void backgroundSuccess(ArrayList<SCMdlStreamRegistry> value) {
        this.setMessage("Complete");
        // The table model wraps the value argument; the title comes from bundle key
        // sc.dialog.streamregistry.
        JTableModelDialog dialog = new JTableModelDialog(parent, new StreamRegistryTableModel(value), ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore").getString("sc.dialog.streamregistry"), "", DialogType.CLOSE);
        // Fixed 320 by 200 size, then centred over parent, or on the screen when parent is null.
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
