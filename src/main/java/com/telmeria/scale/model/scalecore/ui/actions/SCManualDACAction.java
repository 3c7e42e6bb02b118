/*
 * Opens the manual DAC tool dialog for the current DeviceController. It runs directly in
 * actionPerformed on the calling thread, without a background step. The dialog receives the
 * controller and parent window set beforehand. Any exception thrown while building or showing it
 * is logged and shown in an error box instead of leaving the event handler.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogManualDACTool;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCManualDACAction extends AbstractAction{
	private static final Logger logger = LoggerFactory.getLogger(SCManualDACAction.class.getName());
	private DeviceController deviceController;
	private Window parent;

    public SCManualDACAction() {

        putValue(Action.NAME, "Manual DAC");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.manualdac");
        putValue(Action.SHORT_DESCRIPTION, "Calibrate DAC output");
        putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public DeviceController getDeviceController() {
		return deviceController;
	}

	public void setDeviceController(DeviceController deviceController) {
		this.deviceController = deviceController;
	}

	public void clearDeviceController() {
		this.deviceController=null;
	}
	
    @Override
    public void actionPerformed(ActionEvent ae) {
        // The dialog is sized 660 by 420 and centred on the parent; with a null parent,
        // setLocationRelativeTo centres it on the screen.
        try{
            JDialogManualDACTool dlg=new JDialogManualDACTool(parent,deviceController);
            dlg.setSize(660,420);
            dlg.setLocationRelativeTo(parent);
            dlg.setVisible(true);
		}catch(Exception ex){
			// Logged with a null message so the stack trace carries the detail; the user sees only
			// ex.getMessage().
			logger.error(null,ex);
			JOptionPane.showMessageDialog(parent,
					ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
		}
    }
}
