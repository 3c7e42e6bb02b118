/*
 * Restores a chosen configuration profile onto one ScaleCore device. doPreAction picks the device
 * (taken directly when only one is listed, chosen by dialog when several are), then the profile
 * entity and an edited CSWriteAllConfig, and returns false unless the device controller is in
 * NORMAL state. doBackgroundAction reads device, entity and config from those fields, enters
 * configuration mode, runs a ConfigProfileWriter, and then calls save-all or save-none depending
 * on the buffered sequence status, which it keeps in writeStatus. backgroundSuccess reads
 * writeStatus to decide whether to warn the user, then shows the per-command write log.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.EditorDialog;
import com.telmeria.appframework.dialog.JTableModelDialog;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.SystemRunModeEnum;
import com.telmeria.scale.model.scalecore.data.profile.ConfigProfileWriter;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.device.SCDeviceIfc;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteAllConfig;
import com.telmeria.scale.model.scalecore.lang.sequence.CSsingle00;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectConfigProfile;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectSCDeviceIfc;
import com.telmeria.scale.model.scalecore.ui.editors.ProfileRestoreEditor;
import com.telmeria.scale.model.scalecore.ui.models.ProfileResultTM;

import java.awt.Window;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileRestoreDeviceAction extends BackgroundAction<ConfigProfileWriter> implements BackgroundActionCallback<ConfigProfileWriter>{
    private static final Logger logger = LoggerFactory.getLogger(ProfileRestoreDeviceAction.class.getName());

    private Window parent;
    private ConfigProfileManager configProfileManager;
    private ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor;
    private SCDeviceIfc device;
    private ConfigProfileEntity entity;
    /**
     * Starts as an empty CSWriteAllConfig and is replaced by the editor's value at the end of
     * doPreAction; the writer built in doBackgroundAction receives whichever object is current.
     */
    private CSWriteAllConfig config = new CSWriteAllConfig();

    /**
     * Status of the writer's buffered sequence. It is assigned twice in doBackgroundAction, after
     * the write and again after the pause, and read by backgroundSuccess. It is null until a write
     * has run.
     */
    private AbstractCommandSequence.ACSStatus writeStatus;

    public ProfileRestoreDeviceAction(){
        super();

        this.putValue(NAME, "Restore");
        this.putValue(ACTION_COMMAND_KEY, "action.profile.restore.device");
        this.putValue(SHORT_DESCRIPTION, "Restore a ScaleCore device configuration from a profile");

        this.putValue(Action.SMALL_ICON, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/restore1.png"));
        this.putValue(Action.LARGE_ICON_KEY, IconResource.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/restore1.png"));

        // Registers this instance as its own callback, so the success and failure handlers below
        // see the parent, device and writeStatus fields filled by the earlier steps.
        this.setCallback(this);
    }

    public void setParent(Window parent){
        this.parent = parent;
    }

    /**
     * Used by the profile chooser in doPreAction and refreshed after a write, so it must be set
     * before the action runs.
     */
    public void setConfigProfileManager(ConfigProfileManager configProfileManager) {
        this.configProfileManager = configProfileManager;
    }

    /**
     * Must be set before doPreAction runs, which calls it without a null check.
     */
    public void setProfileActionsDeviceListAccessor(ProfileActionsDeviceListAccessor profileActionsDeviceListAccessor) {
        this.profileActionsDeviceListAccessor = profileActionsDeviceListAccessor;
    }

    @Override
    public boolean doPreAction() {
        // Three cases. An empty list shows an error and returns false, more than one entry opens a
        // chooser, and exactly one is taken without asking.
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

            // Any dialog status other than OK_OPTION returns false and leaves device as it was.
            if(dialogSelect.getDialogstatus() != JOptionPane.OK_OPTION)
                return false;

            device = dialogSelect.getSelectedValue();
        }else {
            device = list.get(0);
        }

        JDialogSelectConfigProfile profile = new JDialogSelectConfigProfile(parent,configProfileManager);
        profile.setSize(300,280);
        profile.setLocationRelativeTo(parent);
        profile.setVisible(true);
        // Cancelling the profile chooser returns false before entity is assigned.
        if(profile.getStatus() != JOptionPane.OK_OPTION){
            return false;
        }

        entity = profile.getValue();

        // The state check runs after both choices, so the user picks a device and a profile before
        // a non-NORMAL controller state is reported.
        if(device.getDeviceController().getCtrlrState() != DeviceController.CtrlrState.NORMAL){
            JOptionPane.showMessageDialog(parent,"Invalid device state.","Error",JOptionPane.ERROR_MESSAGE);
            return false;
        }

        ProfileRestoreEditor restoreEditor = new ProfileRestoreEditor();

        EditorDialog<CSWriteAllConfig> editorDialog = new EditorDialog<>(parent,true, restoreEditor);
        editorDialog.setVisible(true);

        // Any status other than 0 from the editor dialog returns false and leaves config
        // unchanged.
        if(editorDialog.getDialogStatus() != 0)
            return false;

        config = restoreEditor.getEditedValue();

        return true;
    }

    /**
     * Talks to the device in a fixed order: enter configuration mode, write the profile, then
     * either save all (COMPLETE) or save none (any other status). The run-mode reads only log and
     * set messages; if one fails, the error is logged and the sequence goes on. Returns the writer
     * so its log can be shown, or throws with the command status text when entering configuration
     * mode, saving or aborting fails.
     */
    @Override
    public ConfigProfileWriter doBackgroundAction() throws Exception {
        setMessage("Enter Configuration Mode");
        // Any status but CMD_STATUS_NO_ERROR skips the whole write and falls through to the throw
        // at the end.
        CommandStatusEnum commandStatusEnum = this.device.getDeviceController().getMemoryController().ModeConfig().getCommandStatusEnum();
        if(commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR){
                setMessage("Reading Run Mode");
            try {
                SystemRunModeEnum runMode = this.device.getDeviceController().getMemoryController().readRunMode().getRunMode();
                logger.info("System Run Mode before Profile: {}",runMode);
                setMessage("Enter Configuration Mode: " + runMode);
            }catch (Exception e){
                    //error reading runMode
                logger.error("Error reading run mode",e);
            }
            try {
                Thread.sleep(1000L);
            }catch (InterruptedException e){
            }
            setMessage("Writing Configuration");
            // The writer pairs the chosen entity with the edited config. After configureDeviceMode
            // runs it, its buffered sequence holds both the overall status and the per-command
            // list.
            ConfigProfileWriter writer = new ConfigProfileWriter(entity,config);
            this.device.getDeviceController().configureDeviceMode(writer);
                // This first read only feeds the progress message.
                writeStatus = writer.getBuffered().getACSStatus();
                setMessage("Write Status: " + writeStatus.toString());
                try {
                    SystemRunModeEnum runMode = this.device.getDeviceController().getMemoryController().readRunMode().getRunMode();
                    logger.info("System Run Mode after Profile: {}",runMode);
                    setMessage("Exit Configuration Mode: " + runMode);
                }catch (Exception e){
                    //error reading runMode
                    logger.error("Error reading run mode",e);
                }
                try {
                    Thread.sleep(1000L);
                }catch (InterruptedException e){
                }

                // The status is read again after the run-mode read and the pause. This second
                // value alone picks the save branch and is the one backgroundSuccess later sees.
                writeStatus = writer.getBuffered().getACSStatus();
                logger.info("Write Status: {}",writeStatus);
                // Only COMPLETE goes through ModeSaveAll; every other status, for example a failed
                // or incomplete sequence, goes through ModeSaveNone instead.
                switch (writeStatus) {
                    case COMPLETE:
                        setMessage("Save Configuration Mode");
                        commandStatusEnum = this.device.getDeviceController().getMemoryController().ModeSaveAll().getCommandStatusEnum();
                        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                            setMessage("Reading Run Mode");
                            try {
                                SystemRunModeEnum runMode = this.device.getDeviceController().getMemoryController().readRunMode().getRunMode();
                                logger.info("System Run Mode after Profile: {}",runMode);
                                setMessage("Exit Configuration Mode: " + runMode);
                            }catch (Exception e){
                                //error reading runMode
                                logger.error("Error reading run mode",e);
                            }
                            try {
                                Thread.sleep(1000L);
                            }catch (InterruptedException e){
                            }

                        } else {
                            // A failed save throws here, so the profile refresh and the return
                            // below are skipped.
                            throw new Exception(commandStatusEnum.toString());
                        }
                        break;
                    default:
                        logger.error("Write Status: {}",writeStatus);
                        setMessage("Abort Configuration Mode");
                        // A successful ModeSaveNone after a failed write still ends in a normal
                        // return, so backgroundSuccess runs and reports the failure from
                        // writeStatus.
                        commandStatusEnum = this.device.getDeviceController().getMemoryController().ModeSaveNone().getCommandStatusEnum();
                        if (commandStatusEnum == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
                            setMessage("Reading Run Mode");
                            try {
                                SystemRunModeEnum runMode = this.device.getDeviceController().getMemoryController().readRunMode().getRunMode();
                                logger.info("System Run Mode abort Profile: {}",runMode);
                                setMessage("Abort Configuration Mode: " + runMode);
                            }catch (Exception e){
                                //error reading runMode
                                logger.error("Error reading run mode",e);
                            }
                            try {
                                Thread.sleep(1000L);
                            }catch (InterruptedException e){
                            }

                        } else {
                            throw new Exception(commandStatusEnum.toString());
                        }
                        break;
                }

            //refresh profiles
            this.configProfileManager.refresh();

            // Returned from both branches once their mode command succeeds, so the write log is
            // always available to backgroundSuccess.
            return writer;
        }


        // Reached only when entering configuration mode did not return CMD_STATUS_NO_ERROR.
        throw new Exception(commandStatusEnum.toString());
    }

    /**
     * Writes the text report to the log, shows an error dialog when the write did not complete,
     * then opens a table of the buffered command list.
     */
    @Override
    public void backgroundSuccess(ConfigProfileWriter configProfileWriter) {
        if(configProfileWriter != null){
            logger.error(generateLogReport(configProfileWriter));
        }
        // Both branches set the same Complete message; only a status other than COMPLETE adds the
        // dialog telling the user to cycle device power.
        switch (writeStatus){
            case COMPLETE:
                setMessage("Complete");
                break;
            default:
                setMessage("Complete");
                // The dialog title comes from the label.error key of the Messages resource bundle.
                JOptionPane.showMessageDialog(parent,"Failed to write the profile (" + writeStatus.toString() +")." + " Cycle device power to return to previous configuration.",ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.error"),JOptionPane.ERROR_MESSAGE);
            break;
        }
        if(configProfileWriter != null){
            // The table model gets the same command list that generateLogReport walked.
            JTableModelDialog tableModelDialog = new JTableModelDialog(parent,new ProfileResultTM(configProfileWriter.getBuffered().getCslist()),"Profile Write Log","", JTableModelDialog.DialogType.CLOSE);
            tableModelDialog.setSize(320,200);
            tableModelDialog.setLocationRelativeTo(parent);
            tableModelDialog.setVisible(true);
        }

    }

    @Override
    public void backgroundFail(String message, Exception ex) {
        // Passes the failure and this action's parent window to the inherited default handler.
        failDefault(message,ex,parent);
    }

    /**
     * Builds one tab-separated line per command in the buffered list. The sent packet and sequence
     * status always appear; the received packet and command status appear only when present. For
     * example, a command with no reply gives "Send: …\tSeqStatus: …\t" followed by a newline.
     */
    private String generateLogReport(ConfigProfileWriter writer){

        StringBuilder builder = new StringBuilder();

        for(CSsingle00 cs : writer.getBuffered().getCslist()){
            builder.append("Send: ").append(cs.getSentPacket().toString()).append("\t");
            builder.append("SeqStatus: ").append(cs.getACSStatus().toString()).append("\t");
            // Received packet and command status are checked for null separately, so either one
            // can be missing on its own.
            if (cs.getReceivePacket() != null){
                builder.append("Receive: ").append(cs.getReceivePacket().toString()).append("\t");
            }
            if(cs.getWaiFaiAPIPacket00() != null){
                builder.append("CmdStatus: ").append(cs.getWaiFaiAPIPacket00().getCommandStatusEnum().toString()).append("\t");
            }
            builder.append("\n");
        }

        return builder.toString();
    }
}
