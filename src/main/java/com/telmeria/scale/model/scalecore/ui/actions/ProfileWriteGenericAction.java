/*
 * Writes one of the built-in generic profiles to a ScaleCore device. doPreAction picks the device
 * (error when none, chooser when several, taken directly when one) and asks the user for a GPEnum
 * value, which it stores in val. doBackgroundAction enters configuration mode, runs a
 * GenericSingleChannel or GenericDualChannel sequence built from the device's application ID,
 * model device ID and configuration model, then saves all. Success yields no result object; the
 * success handler only sets a status message.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GPEnum;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GenericDualChannel;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GenericSingleChannel;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectSCDeviceIfc;

import java.awt.Window;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileWriteGenericAction extends BackgroundAction<Object> implements BackgroundActionCallback<Object>{
    private static final Logger logger = LoggerFactory.getLogger(ProfileWriteGenericAction.class.getName());

    private Window parent;
    private ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor;
    private SCDeviceIfc device;
    /**
     * Profile chosen in doPreAction; null when the input dialog is cancelled.
     */
    private GPEnum val;


    public ProfileWriteGenericAction(){
        super();

        this.putValue(NAME, "<html>Write Generic</html>");
        this.putValue(ACTION_COMMAND_KEY, "action.profile.generic.write");
        this.putValue(SHORT_DESCRIPTION, "");

        this.putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/writegeneric1.png"));
        this.putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/writegeneric1.png"));

        this.setCallback(this);
    }

    public void setParent(Window parent){
        this.parent = parent;
    }

    /**
     * Must be set before doPreAction, which calls the accessor without a null check.
     */
    public void setProfileActionsDeviceListAccessor(ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor) {
        this.profileActionsDeviceListAccessor = profileActionsDeviceListAccessor;
    }

    @Override
    public boolean doPreAction() {
        List<SCDeviceIfc> list = this.profileActionsDeviceListAccessor.getScaleCoreDevices();
        if(list.isEmpty()){
            JOptionPane.showMessageDialog(parent,"No SC Device","Error",JOptionPane.ERROR_MESSAGE);
            return false;
        }else if(list.size() > 1){
            JDialogSelectSCDeviceIfc dialogSelect = new JDialogSelectSCDeviceIfc(parent,list);
            dialogSelect.setTitle("Select SC Device");
            dialogSelect.setSize(240, 240);
            dialogSelect.setLocationRelativeTo(parent);
            dialogSelect.setVisible(true);

            if(dialogSelect.getDialogstatus() != JOptionPane.OK_OPTION)
                return false;

            device = dialogSelect.getSelectedValue();
        }else {
            device = list.get(0);
        }
        // An options array makes showInputDialog offer every GPEnum value as a list with SINGLE
        // preselected. Cancelling returns null, which makes doPreAction return false.
        val = (GPEnum)JOptionPane.showInputDialog(parent,"Select a Generic Profile","Write Profile",JOptionPane.PLAIN_MESSAGE,null,GPEnum.values(),GPEnum.SINGLE);

        return val != null;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
            setMessage("Enter Configuration Mode");
            // Any status but CMD_STATUS_NO_ERROR skips the write and save and reaches the throw at
            // the end.
            CommandStatusEnum commandStatusEnum = this.device.getDeviceController().getMemoryController().ModeConfig().getCommandStatusEnum();
            if(commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR){
                setMessage("Writing Configuration");

                // SINGLE maps to the single-channel sequence and ABC to the dual-channel one. Any
                // other GPEnum value writes nothing but still goes on to ModeSaveAll.
                switch (val){
                    case SINGLE:
                        // Both sequence types take the same three inputs, all read from the
                        // selected device's controller and its configuration model.
                        this.device.getDeviceController().configureDeviceMode(new GenericSingleChannel(device.getDeviceController().getAppDeviceID(),
                                device.getDeviceController().getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                                device.getDeviceController().getDeviceModel().getSCConfigurationModel()));
                        break;
                    case ABC:
                        this.device.getDeviceController().configureDeviceMode(new GenericDualChannel(device.getDeviceController().getAppDeviceID(),
                                device.getDeviceController().getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getDeviceID(),
                                device.getDeviceController().getDeviceModel().getSCConfigurationModel()));
                        break;
                    default:
                        break;
                }

                setMessage("Exit Configuration Mode");
                // The result of configureDeviceMode is not inspected; success is judged only by
                // the ModeSaveAll status.
                commandStatusEnum = this.device.getDeviceController().getMemoryController().ModeSaveAll().getCommandStatusEnum();
                if(commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                    // Success carries no data, so null is returned.
                    return null;
                }else {
                    throw new Exception(commandStatusEnum.toString());
                }
            }


            // Reached only when entering configuration mode failed.
            throw new Exception(commandStatusEnum.toString());
    }

    @Override
    public void backgroundSuccess(Object result) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String message, Exception ex) {
        failDefault(message,ex,parent);
    }
}
