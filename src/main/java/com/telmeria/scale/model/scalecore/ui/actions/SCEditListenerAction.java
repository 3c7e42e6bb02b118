/*
 * Lets the user edit the configuration of the selected listener and apply it to the device in a
 * background step. doPreAction reads the selected listener config and opens a dialog on it. On
 * confirmation it builds an EditListenerCfgAction from the dialog's edited config.
 * doBackgroundAction runs that action with this object listening, so its progress text becomes the
 * action's message, and the success and failure callbacks report the outcome. The selection
 * source, parent window and device controller must all be set before the action fires.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditListenerCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogListenerConfiguration;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SCEditListenerAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener
{
    private static final Logger logger = LoggerFactory.getLogger(SCEditListenerAction.class.getName());

    private DeviceController deviceController;
    /**
     * Owner for the dialogs and for failure reporting.
     */
    private Window parent;
    /**
     * Set only on the confirmed path of doPreAction and dereferenced by doBackgroundAction.
     */
    private AbstractSCAction editAction = null;
    /**
     * Source of the selected listener config; it must be set before doPreAction runs.
     */
    private SCSelectedValueIfc sCSelectedValueIfc;

    public SCEditListenerAction()
    {
        // Set Action properties
        putValue(Action.NAME, "Edit Listener");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.listener");
        putValue(Action.SHORT_DESCRIPTION, "Edit Listener configuration settings");
        putValue(Action.SMALL_ICON,
                        IconResource
                                        .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        putValue(Action.LARGE_ICON_KEY,
                        IconResource
                                        .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
        // Makes this object the receiver of backgroundSuccess and backgroundFail.
        this.setCallback(this);
    }

    /**
     * @param sCSelectedValueIfc
     */
    public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc)
    {
        this.sCSelectedValueIfc = sCSelectedValueIfc;
    }

    public void setParent(Window parent)
    {
        this.parent = parent;
    }

    /**
     * @return the deviceController
     */
    public DeviceController getDeviceController()
    {
        return deviceController;
    }

    /**
     * @param deviceController
     *                the deviceController to set
     */
    public void setDeviceController(DeviceController deviceController)
    {
        this.deviceController = deviceController;
    }

    /**
     * Clears deviceController.
     */
    public void clearDeviceController()
    {
        deviceController = null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.telmeria.appframework.action.BackgroundAction#doPreAction()
     */
    @Override
    public boolean doPreAction()
    {
        SCMdlListenerConfig listenerCfg = sCSelectedValueIfc.getSelectedSCMdlListenerConfig();
        if (listenerCfg == null)
        {
            // With no listener selected the user is told so and false is returned, so no edit
            // action is built.
            JOptionPane.showMessageDialog(parent, "No listener selected.");
            return (false);
        }

        JDialogListenerConfiguration dlg = new JDialogListenerConfiguration(parent, listenerCfg);
        // No size is set before centring, so the dialog keeps whatever size it gives itself.
        dlg.setLocationRelativeTo(parent);
        // The status and the result are read right after setVisible, so this relies on the dialog
        // being modal.
        dlg.setVisible(true);
        // Canceled?
        if (dlg.getDialogStatus() != 0) { return (false); }

        // The edit action takes the dialog's edited config and the controller; deviceController is
        // not checked for null here.
        editAction = new EditListenerCfgAction(dlg.getSCMdlListenerConfig(), deviceController);

        return (true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.telmeria.appframework.action.BackgroundAction#doBackgroundAction
     * ()
     */
    @Override
    public Object doBackgroundAction() throws Exception
    {
        // Registering here routes the edit action's progress text to setMessage through update.
        editAction.addSCActionListener(this);
        editAction.doAction();
        return (null);
    }

    @Override
    public void backgroundSuccess(Object result)
    {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String mesg, Exception ex)
    {
        // Failure handling is passed to the inherited failDefault, owned by the parent window.
        failDefault(mesg, ex, parent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.telmeria.scale.model.scalecore.lang.actions.SCActionListener#update
     * (java.lang.String)
     */
    @Override
    public void update(String mesg)
    {
        // Progress text from the edit action becomes this action's current message.
        setMessage(mesg);
    }

}
