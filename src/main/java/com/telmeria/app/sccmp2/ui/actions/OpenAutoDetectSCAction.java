/*
 * Applies the auto-detect result the user picked to a comm device. The pre-step takes the current
 * selection, and the background step builds a serial configuration from it under the stored comm
 * identity. It then converts that configuration, changes the device and saves the new
 * configuration. The callback methods report the outcome. The DAO, device, identity and selection
 * source must all be set before the action runs, or these steps fail with a NullPointerException.
 */
package com.telmeria.app.sccmp2.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.comm.CommConfigInterface;
import com.telmeria.comm.CommDevice;
import com.telmeria.comm.CommDeviceChanger;
import com.telmeria.comm.persistence.CommConfigDAOIfc;
import com.telmeria.comm.persistence.CommConfigEntity;
import com.telmeria.comm.persistence.CommConfigEntityConverter;
import com.telmeria.comm.persistence.CommConfigSerialEntity;
import com.telmeria.comm.persistence.CommConfigTCPClientEntity;
import com.telmeria.scale.model.scalecore.device.AutoDetectResult;
import com.telmeria.scale.model.scalecore.ui.actions.AutoDetectResultsActionIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.SelectedAutoDetectResultIfc;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpenAutoDetectSCAction extends
	BackgroundAction<Object> implements
	BackgroundActionCallback<Object>, AutoDetectResultsActionIfc {

    private static final Logger logger = LoggerFactory.getLogger(OpenAutoDetectSCAction.class.getName());
    private Window parent;
    private SelectedAutoDetectResultIfc selectedAutoDetectResultIfc;
    private CommConfigDAOIfc commConfigDAOIfc;
    private CommDevice commDevice;
    private String commIdentity;
    private AutoDetectResult adr;

    public OpenAutoDetectSCAction() {
	super();
	putValue(Action.NAME, "Open");
	putValue(ACTION_COMMAND_KEY, "action.sc.autodetect.serial.open");
	putValue(SHORT_DESCRIPTION, "Open communications with the selected ScaleCore device.");
	// The action is its own callback, so backgroundSuccess and backgroundFail below receive the
	// outcome of doBackgroundAction.
	setCallback(this);
    }

    public void setCommConfigDAOIfc(CommConfigDAOIfc impl) {
	commConfigDAOIfc = impl;
    }
    
    public void setCommDevice(CommDevice dev) {
	commDevice = dev;
    }
    
    public void setCommIdentity(String identity) {
	commIdentity = identity;
    }
    
    public void setParent(Window window) {
	this.parent = window;
    }

    @Override
    public void setSelectedAutoDetectResultIfc(SelectedAutoDetectResultIfc impl) {
	selectedAutoDetectResultIfc = impl;
    }

    @Override
    public boolean doPreAction() {
	// The selection is read here and kept in adr for the background step; returning false when
	// nothing is selected reports that there is nothing to open.
	adr = selectedAutoDetectResultIfc.getSelectedAutoDetectResult();
	return adr != null;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
	// Reads the saved entry for commIdentity; its identity is reused so the new entity replaces
	// that same entry.
	CommConfigEntity entity = commConfigDAOIfc.select(commIdentity);
	// The new entity takes its serial settings from the selected result but its identity from the
	// stored entity.
	CommConfigEntity newEntity = new CommConfigSerialEntity(adr.getCommConfigSerial(), entity.getCommIdentity(), true);
	CommConfigInterface cci;
	// reconfigure comm hardware
	switch (newEntity.getCommType()) {
	case RS232: {
	    cci = CommConfigEntityConverter.convertEntity((CommConfigSerialEntity)newEntity);
	    break;
	}
	case TCPIP: {
	    cci = CommConfigEntityConverter.convertEntity((CommConfigTCPClientEntity)newEntity);
	    break;
	}
	default: {
	    // Reaching here fails the action through the same failure path as a device change error.
	    throw new Exception("Unsupported Connection Type");
	}
	}
	// A failure to change the device is passed on to backgroundFail, and the saved configuration
	// is updated only after the device has been changed.
	try {
	    CommDeviceChanger.Change(commDevice, cci, true);
	} catch (Exception ex) {
	    // The exception is logged here and rethrown unchanged, so the update below is skipped.
	    logger.warn(null, ex);
	    throw ex;
	}
	commConfigDAOIfc.update(entity, newEntity);
	return null;
    }

    @Override
    public void backgroundSuccess(Object result) {
	setMessage("Complete");
	// Lets the selection source react to the completed open, for example by closing its dialog.
	selectedAutoDetectResultIfc.closeCallback();
    }

    @Override
    public void backgroundFail(String message, Exception ex) {
	setMessage("Error");
	logger.warn(message, ex);
	// A null parent is allowed; Swing then centres the dialog on a default frame.
	JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }


}
