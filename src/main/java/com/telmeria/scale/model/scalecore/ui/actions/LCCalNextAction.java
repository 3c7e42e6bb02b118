/*
 * Steps the load-cell calibration wizard forward one stage per Next press, with the current stage
 * held by the injected LCCalStageIfc. doPreAction checks that stage's input and shows an error
 * dialog on bad values. doBackgroundAction sends the stage's commands through
 * CalibrationController and throws on any status other than CMD_STATUS_NO_ERROR. backgroundSuccess
 * then sets the following stage. All three read the stage afresh, so it must not change between
 * them. Initial runs START, CAPACITY, COUNTBY, ZERO, SPAN1, SPANN; Standard runs START, ZERO,
 * SPAN1, SPANN; RCal runs START, ZERO, RCAL, then back to START.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import static com.telmeria.scale.model.scalecore.lang.CommandStatusEnum.CMD_STATUS_NO_ERROR;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.data.RCalStatusEnum;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalibrationController.CALSTAGE;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogCalibrationController.CALTYPE;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalInputsIfc;
import com.telmeria.scale.model.scalecore.ui.dialog.LCCalStageIfc;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LCCalNextAction
        extends BackgroundAction<Object>
        implements BackgroundActionCallback<Object> {

    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(LCCalNextAction.class.getName());
    
    /**
     * Owner window for the error dialogs and for failDefault; with a null value JOptionPane falls
     * back to its default frame.
     */
    private Window parent;
    /**
     * Used only in the RCAL stage, to store the re-read calibration tables and display
     * configuration in the device model.
     */
    private DeviceController deviceController;
    /**
     * Sends every calibration command. None of these fields is null-checked, so each setter must
     * be called before the action runs.
     */
    private CalibrationController calController;
    /**
     * Holds the wizard's current stage. It is read by all three phases and written only in
     * backgroundSuccess.
     */
    private LCCalStageIfc lcCalStageIfc;
    /**
     * Supplies the user-entered values: calibration type, capacity and units, countby choice, span
     * weights and the RCal value.
     */
    private LCCalInputsIfc lcCalInputsIfc;
    /**
     * The dialog side that receives read-back data (countby list, cal point table) and tracks the
     * display configuration.
     */
    private LCCalIfc lcCalIfc;
    
    /**
     * Default Constructor.
     */
    public LCCalNextAction() {
        /* Set Properties. */
        ResourceBundle bundle = ResourceBundle.getBundle("com/telmeria/resources/Messages");

        // The label comes from the Messages bundle. getBundle or getString throws
        // MissingResourceException if the bundle or the label.next key is absent, which makes the
        // constructor fail.
        this.putValue(Action.NAME, bundle.getString("label.next"));
        this.putValue(Action.ACTION_COMMAND_KEY, "action.sc.lc.cal.next");
        
        // Registers this same instance as its callback, so the completion hooks are this class's
        // own backgroundSuccess and backgroundFail.
        this.setCallback(this);
    }
    
    public void setParent(Window parent) { this.parent = parent; }
    public void setCalController(CalibrationController calController) { this.calController = calController; }
    public void setDeviceController(DeviceController deviceController) { this.deviceController = deviceController; }
    public void setLcCalStageIfc(LCCalStageIfc lcCalStageIfc) { this.lcCalStageIfc = lcCalStageIfc; }
    public void setLcCalInputsIfc(LCCalInputsIfc lcCalInputsIfc) { this.lcCalInputsIfc = lcCalInputsIfc; }
    public void setLcCalIfc(LCCalIfc lcCalIfc) { this.lcCalIfc = lcCalIfc; }
    
    @Override
    public boolean doPreAction() {
        // Validates only the input that belongs to the current stage. It returns true when that
        // input passed or needs no check, and false after an error dialog or for an unknown stage.
        switch(lcCalStageIfc.getCalStage()) {
        case START:
            /* Remember the display configuration before calibrating. */
            this.lcCalIfc.captureDisplayConfig();
            break;
        case CAPACITY:
            /* Ensure a valid capacity was entered. */
            if(this.lcCalInputsIfc.getCapacity() <= 0.0) {
                JOptionPane.showMessageDialog(this.parent,
                        "Invalid calibration capacity.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            break;
        // COUNTBY falls through to ZERO's break; neither stage has input to check.
        case COUNTBY:
            /* Nothing to check at this point. */
        case ZERO:
            break;
        case SPAN1:
            /* Ensure a valid span was entered. */
            if(this.lcCalInputsIfc.getSpan1() <= 0.0) {
                JOptionPane.showMessageDialog(this.parent,
                        "Invalid span value.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            break;
        case SPANN:
            /* Ensure a valid span was entered. */
            if(this.lcCalInputsIfc.getSpanN() <= 0.0) {
                JOptionPane.showMessageDialog(this.parent,
                        "Invalid span value.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            break;
        case RCAL:
            /* Ensure a valid RCal value was entered. */
            if(this.lcCalInputsIfc.getRCal() <= 0.0) {
                JOptionPane.showMessageDialog(this.parent,
                        "Invalid RCal value.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            break;
        default:
            // An unrecognised stage returns false without showing any dialog.
            return false;
        }
        return true;
    }

    @Override
    public Object doBackgroundAction() throws Exception {
        this.setMessage("Do Next");

        // Each stage runs one handler. A handler throws at the first failed command and leaves the
        // rest of its commands unsent. The stage is advanced only in backgroundSuccess, never
        // here.
        switch(lcCalStageIfc.getCalStage()) {
        case START:
            // A calibration type with no case here sends nothing at START.
            switch(this.lcCalInputsIfc.getCALTYPE()) {
            case Initial:
                this.handleStartInitial();
                break;
            case Standard:
                this.handleStartStd();
                break;
            case RCal:
                this.handleStartRCal();
                break;
            }
            break;
        case CAPACITY:
            this.handleCapacity();
            break;
        case COUNTBY:
            this.handleCountby();
            break;
        case ZERO:
            this.handleZero();
            break;
        case SPAN1:
            this.handleSpan1();
            break;
        case SPANN:
            this.handleSpanN();
            break;
        case RCAL:
            this.handleRCal();
            break;
        }
        // No result is returned; each handler pushes its own data to the dialog.
        return null;
    }

    @Override
    public void backgroundSuccess(Object t) {
        switch(lcCalStageIfc.getCalStage()) {
        case START:
            switch(this.lcCalInputsIfc.getCALTYPE()) {
            case Initial:
            // Any type other than Standard or RCal is routed like Initial.
            default:
                lcCalStageIfc.setCalStage(CALSTAGE.CAPACITY);
                break;
            case Standard:
                lcCalStageIfc.setCalStage(CALSTAGE.ZERO);
                break;
            case RCal:
                lcCalStageIfc.setCalStage(CALSTAGE.ZERO);
                break;
            }
            break;
        case CAPACITY:
            lcCalStageIfc.setCalStage(CALSTAGE.COUNTBY);
            break;
        case COUNTBY:
            lcCalStageIfc.setCalStage(CALSTAGE.ZERO);
            break;
        case ZERO:
            switch(this.lcCalInputsIfc.getCALTYPE()) {
            case Initial:
            default:
                lcCalStageIfc.setCalStage(CALSTAGE.SPAN1);
                break;
            case Standard:
                lcCalStageIfc.setCalStage(CALSTAGE.SPAN1);
                break;
            case RCal:
                lcCalStageIfc.setCalStage(CALSTAGE.RCAL);
                break;
            }
            break;
        case SPAN1:
            lcCalStageIfc.setCalStage(CALSTAGE.SPANN);
            break;
        case SPANN:
            // SPANN maps to itself. Each further Next records another span point using the current
            // getSpanN value, and this action never moves the wizard out of SPANN.
            lcCalStageIfc.setCalStage(CALSTAGE.SPANN);
            break;
        case RCAL:
            // After the RCal save, the wizard returns to START.
            lcCalStageIfc.setCalStage(CALSTAGE.START);
            break;
        }
    }

    @Override
    public void backgroundFail(String event, Exception e) {
        // Failure reporting is handed to failDefault, together with the owner window.
        this.failDefault(event, e, this.parent);
    }
    
    /**
     * Switches RCal off. A non-success status is thrown as an Exception whose message is
     * status.toString().
     */
    private void handleStartInitial() throws Exception {
        this.setMessage("Disabling RCal");
        CommandStatusEnum status = this.calController.setRCal(RCalStatusEnum.DISABLE).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        this.setMessage("RCal Disabled");
    }

    private void handleStartStd() throws Exception {
        // When reached from handleStartRCal, the type is RCal, so this block is skipped and RCal
        // stays enabled. For Standard, it disables RCal.
        if(this.lcCalInputsIfc.getCALTYPE() != CALTYPE.RCal) {
            this.setMessage("Disabling RCal");
            CommandStatusEnum status = this.calController.setRCal(RCalStatusEnum.DISABLE).getCommandStatusEnum();
            if(status != CMD_STATUS_NO_ERROR) {
                throw new Exception(status.toString());
            }
            this.setMessage("RCal Disabled");
        }
    }

    private void handleStartRCal() throws Exception {
        this.setMessage("Enabling RCal");
        CommandStatusEnum status = this.calController.setRCal(RCalStatusEnum.ENABLE).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        this.setMessage("RCal Enabled");
        
        // Called only after enabling succeeded. Since the type is RCal here, it re-checks the type
        // and sends nothing.
        this.handleStartStd();
    }
    
    private void handleCapacity() throws Exception {
        /* Set Calibration Capacity. */
        this.setMessage("Setting calibration capacity and units.");
        // Capacity and units go out in one command. syncSpan2Capacity runs only after the device
        // accepts them.
        CommandStatusEnum status = this.calController.setCapacityUnits(this.lcCalInputsIfc.getCapacity(),
                this.lcCalInputsIfc.getCalUnits()).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        /* Sync span values with capacity. */
        this.lcCalIfc.syncSpan2Capacity();
        
        /* Load list of countby values for selected calibration units. */
        this.setMessage("Reading countby values.");
        // Read after the units are set, so the list is the one for the chosen units.
        // Collections.sort sorts it ascending by natural order and throws ClassCastException if
        // the elements are not mutually Comparable.
        ArrayList countbyList = calController.readCountbyList();
        Collections.sort(countbyList);

        /* Update UI with new list of countby values. */
        this.setMessage("Updating countby values.");
        this.lcCalIfc.setCountbyList(countbyList);
    }
    
    private void handleCountby() throws Exception {
        /* Set Calibration Countby. */
        this.setMessage("Setting calibration countby");
        // The advanced path sends the advanced countby value with a decimal-point setting. The
        // standard path sends only the index of the entry picked from the list.
        if(this.lcCalInputsIfc.getCountbyAdvanced()) {
            /* Advanced Countby Selection. */
            CommandStatusEnum status = this.calController.setCountbyCustom(
                    this.lcCalInputsIfc.getAdvancedICountby(),
                    this.lcCalInputsIfc.getAdvancedDecPt()).getCommandStatusEnum();
            if(status != CMD_STATUS_NO_ERROR) {
                throw new Exception(status.toString());
            }
        } else {
            /* Standard Countby Selection. */
            CommandStatusEnum status = this.calController.setCountby(this.lcCalInputsIfc.getCalCountby().getIndex()).getCommandStatusEnum();
            if(status != CMD_STATUS_NO_ERROR) {
                throw new Exception(status.toString());
            }
        }
    }

    private void handleZero() throws Exception {
        /* Set Cal Zero-Point. */
        this.setMessage("Setting Zero Point");
        CommandStatusEnum status = this.calController.setZero().getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        /* Read Calibration Point Information. */
        this.setMessage("Reading cal points");
        // After the zero is set, the points are read back from the device, so the table shows what
        // the device stored rather than the entered values.
        ArrayList calPointList = this.calController.readCalPoints();

        /* Update Calibration Table. */
        this.lcCalIfc.updateCalPointsTM(calPointList);
    }
    
    private void handleSpan1() throws Exception {
        /* Set Cal Span-Point. */
        this.setMessage("Setting Span Point");
        // Uses the SPAN1 input; the read-back afterwards is the same as in handleZero.
        CommandStatusEnum status = this.calController.setSpanPoint(this.lcCalInputsIfc.getSpan1()).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        /* Read calibration point information. */
        this.setMessage("Reading cal points");
        ArrayList calPointList = this.calController.readCalPoints();

        /* Update calibration table. */
        this.lcCalIfc.updateCalPointsTM(calPointList);
    }
    
    private void handleSpanN() throws Exception {
        /* Set Cal Span-Point. */
        this.setMessage("Setting Span Point");
        // Sent once per SPANN pass, each time with the current getSpanN value.
        CommandStatusEnum status = this.calController.setSpanPoint(this.lcCalInputsIfc.getSpanN()).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        /* Read calibration point information. */
        this.setMessage("Reading cal points");
        ArrayList calPointList = this.calController.readCalPoints();

        /* Update calibration table. */
        this.lcCalIfc.updateCalPointsTM(calPointList);
    }

    /**
     * Order matters: the RCal span is set while RCal is still enabled, then the calibration is
     * saved, and only then is RCal disabled. A failure at any step throws and skips the later
     * ones; for example, a failed save leaves RCal enabled.
     */
    private void handleRCal() throws Exception {
        CommandStatusEnum status;
        
        /* Set RCal. */
        this.setMessage("Setting R-Cal");
        status = this.calController.setRCalSpan(this.lcCalInputsIfc.getRCal()).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        /* Save Calibration. */
        this.setMessage("");
        status = this.calController.saveCalibration().getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }

        /* Disable RCal. */
        this.setMessage("Disabling R-Cal");
        status = this.calController.setRCal(RCalStatusEnum.DISABLE).getCommandStatusEnum();
        if(status != CMD_STATUS_NO_ERROR) {
            throw new Exception(status.toString());
        }
        
        /* Read Updated Calibration Tables. */
        this.setMessage("Updating calibration tables.");
        // Tables and display configuration are read after saving and stored in the device model,
        // so the model matches what the device now holds.
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlCalTable(this.calController.readCalTables());

        /* Get Display Configuration. */
        this.setMessage("Updating display configuration.");
        this.deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlSensorDisplayConfig(
                this.calController.readDisplayConfiguration());
        
        /* Update UI. */
        this.lcCalIfc.checkDisplayConfigChanged();
    }
}
