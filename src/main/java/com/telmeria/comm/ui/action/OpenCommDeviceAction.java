/*
 * Lets the user edit a stored communications configuration and then reconnects the device with it.
 * doPreAction loads the current entry for commIdentity, shows it in an edit dialog, and keeps both
 * the old and the edited entity in fields. doBackgroundAction writes the change to the store,
 * converts the edited entity into a serial or TCP client configuration, and applies it to the
 * device through CommDeviceChanger. The DAO, identity and device must be set before the action
 * runs. The two steps must run in that order, because the second relies on oldcfg and newcfg.
 */
package com.telmeria.comm.ui.action;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.comm.CommConfigInterface;
import com.telmeria.comm.CommDevice;
import com.telmeria.comm.CommDeviceChanger;
import com.telmeria.comm.CommType;
import com.telmeria.comm.persistence.CommConfigDAOIfc;
import com.telmeria.comm.persistence.CommConfigEntity;
import com.telmeria.comm.persistence.CommConfigEntityConverter;
import com.telmeria.comm.persistence.CommConfigSerialEntity;
import com.telmeria.comm.persistence.CommConfigTCPClientEntity;
import com.telmeria.comm.serial.SerialManager;
import com.telmeria.comm.ui.EditCommConfigDialog;
import com.telmeria.sql.DataAccessException;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpenCommDeviceAction extends BackgroundAction<Object> implements
        BackgroundActionCallback<Object> {

    private static final Logger logger = LoggerFactory.getLogger(
            OpenCommDeviceAction.class.getName());
    private Window parent;
    private CommDevice commDevice;
    private CommConfigDAOIfc commConfigDAOIfc;
    private CommConfigEntity oldcfg = null;
    private CommConfigEntity newcfg = null;
    private CommType[] commTypes;
    private String commIdentity;

    public OpenCommDeviceAction() {
        putValue(Action.NAME, "Open Communications");
        putValue(Action.ACTION_COMMAND_KEY, "action.comm.device.open");
        putValue(Action.SHORT_DESCRIPTION, "Open the communications connection with the device.");
        setCallback(this);
    }

    public void setCommConfigDAOIfc(CommConfigDAOIfc commConfigDAOIfc) {
        this.commConfigDAOIfc = commConfigDAOIfc;
    }

    public void setCommDevice(CommDevice commDevice) {
        this.commDevice = commDevice;
    }

    public void setCommIdentity(String commIdentity) {
        this.commIdentity = commIdentity;
    }

    public void setCommTypes(CommType[] commTypes) {
        this.commTypes = commTypes;
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    @Override
    public boolean doPreAction() {

        // get the old config
        try {
            // oldcfg is kept for the background step, where it is passed to update together with
            // the edited entity.
            oldcfg = commConfigDAOIfc.select(commIdentity);
        } catch (DataAccessException ex) {
            logger.warn(null, ex);
            // A lookup failure is only logged, and the edit dialog is never shown.
            return false;
        }
        // create edit dialog
        EditCommConfigDialog ecfgDialog = new EditCommConfigDialog(parent, commTypes,
                SerialManager.getPortNames(), oldcfg, false);
        ecfgDialog.setSize(340, 340);
        ecfgDialog.setLocationRelativeTo(parent);
        ecfgDialog.setVisible(true);

        // if the user canceled then return false
        if (ecfgDialog.getDialogstatus() != 0) {
            // A non-zero dialog status stops here and leaves newcfg as it was.
            return false;
        }

        // get the new data
        newcfg = ecfgDialog.getNewEntity();

        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {

        // update DB
        commConfigDAOIfc.update(oldcfg, newcfg);

        // open a comm interface or change
        Object o = null;
        CommConfigInterface ci;
        // The cast in each case assumes the entity's reported type matches its class: RS232 needs
        // a CommConfigSerialEntity and TCPIP a CommConfigTCPClientEntity. Any other type throws
        // here, after the store has already been updated.
        switch (newcfg.getCommType()) {
            case RS232: {
                ci = CommConfigEntityConverter.convertEntity(
                        (CommConfigSerialEntity) newcfg);
                break;
            }
            case TCPIP: {
                ci = CommConfigEntityConverter.convertEntity(
                        (CommConfigTCPClientEntity) newcfg);
                break;
            }
            default: {
                throw new Exception("Unsupported Connection Type");
            }
        }
        try {
            // Failures while changing the device are logged and passed on, so the action reports
            // failure if the device was not reopened.
            CommDeviceChanger.Change(commDevice, ci, true);
        } catch (Exception ex) {
            logger.warn(null, ex);
            throw ex;
        }
        return null;
    }

    @Override
    public void backgroundSuccess(Object result) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String message, Exception e) {
        setMessage("Error");
        logger.warn(message, e);
        // The failure message is shown in an error dialog owned by parent after it is logged.
        JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
