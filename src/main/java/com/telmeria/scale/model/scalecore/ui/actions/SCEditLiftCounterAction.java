/*
 * Lets the user edit the lift-count configuration of the selected load-cell sensor and apply it to
 * the device in a background step. doPreAction reads the selected sensor and opens a fixed-size
 * dialog on its lift-count config. When the dialog is confirmed, it builds an
 * EditLiftCountCfgAction from the dialog's result. doBackgroundAction then runs that action,
 * registering this object as listener so progress text becomes the action's message, and the
 * success and failure callbacks report the outcome. The selection source, parent window and device
 * controller must be set before the action fires.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLiftCountConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditLiftCountCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogLiftCountConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SCEditLiftCounterAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>, SCActionListener
{
    private static final Logger logger = LoggerFactory.getLogger(SCEditLiftCounterAction.class.getName());

    private DeviceController deviceController;
    /**
     * Owner for the dialogs and for failure reporting.
     */
    private Window parent;
    /**
     * Replaced by doPreAction only when the dialog is confirmed; doBackgroundAction dereferences
     * it.
     */
    private AbstractSCAction editAction = null;
    /**
     * Source of the selected sensor; it must be set before doPreAction runs.
     */
    private SCSelectedValueIfc sCSelectedValueIfc;

    public SCEditLiftCounterAction()
    {
        // Set Action properties
        putValue(Action.NAME, "Edit Lift Counter");
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.liftcounter");
        putValue(Action.SHORT_DESCRIPTION, "Edit Lift Counter configuration settings");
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
        SCMdlLCSensor sensor = sCSelectedValueIfc.getSelectedSCMdlLCSensor();
        if (sensor == null)
        {
            // With no sensor selected the user is told so and false is returned, so no edit action
            // is built.
            JOptionPane.showMessageDialog(parent, "No sensor selected.");
            return (false);
        }
        SCMdlLiftCountConfig liftcountCfg = sensor.getLiftcountCfg();

        JDialogLiftCountConfig dlg = new JDialogLiftCountConfig(parent, liftcountCfg);
        dlg.setSize(240, 160);
        dlg.setLocationRelativeTo(parent);
        // The status and the edited config are read right after setVisible, so this flow relies on
        // the dialog blocking until it is closed.
        dlg.setVisible(true);
        // Canceled?
        if (dlg.getDialogStatus() != 0) { return (false); }

        // The edit action takes the dialog's edited copy of the config together with the
        // controller; deviceController is not checked for null here.
        editAction = new EditLiftCountCfgAction(dlg.getSCMdlLiftCountConfig(), deviceController);

        return (true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.telmeria.appframework.action.BackgroundAction#doBackgroundAction ()
     */
    @Override
    public Object doBackgroundAction() throws Exception
    {
        // Registering here routes every progress message from the edit action to setMessage
        // through update.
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
