/*
 * A modal Swing dialog that walks one load-cell sensor of a connected device through calibration,
 * one card per CALSTAGE. The constructor picks the first load-cell sensor, gets its
 * CalibrationController and checks that the sensor record and calibration tables match it. It then
 * wires the LCCal* button actions back to this dialog through its three interfaces. Device-state
 * changes, calibration-controller updates and configuration-model events arrive on listeners.
 * These hand status to a bound bean on the Swing thread, switch between the control and
 * communication-error cards, and warn once per arming when the device's reported step disagrees
 * with the dialog's stage. initComponents must run before any other setup, and shutdown hides the
 * dialog, stops background polling and detaches the device-state listener.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCMdlADCValue;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalCBOption;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint0A;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorCalStatus;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrAdminListener;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationControllerListener;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalAbortAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalCloseAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalGotoStepAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalNextAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalReadCalNmbrAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalRefreshCalTableAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalRefreshCountbyListAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalRefreshDisplayConfigAction;
import com.telmeria.scale.model.scalecore.ui.actions.LCCalSaveAction;
import com.telmeria.scale.model.scalecore.ui.models.CalPoints0ATableModel;
import com.telmeria.scale.model.scalecore.ui.models.CalibrationControllerStatusBean;
import com.telmeria.scale.model.scalecore.ui.models.SensorUnitWeightComboBoxModel;
import com.telmeria.scale.model.scalecore.ui.renderer.SCMdlSensorConfigListCellRenderer;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.CardLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdesktop.beansbinding.BindingGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The button actions read user entries through LCCalInputsIfc and move between cards through
 * LCCalStageIfc. They also call the remaining overridden methods here, such as
 * captureDisplayConfig, updateCalPointsTM and setCountbyList. In this way the dialog is both the
 * view and the shared state for every action.
 */
public class JDialogCalibrationController extends JDialog implements LCCalStageIfc, LCCalInputsIfc, LCCalIfc {

    /**
     * Logs every stage change made through setCalStage and every mismatch found in CalStepUpdated,
     * with the dialog stage and the device status side by side.
     */
    private final static Logger logger = LoggerFactory.getLogger(JDialogCalibrationController.class.getName());
    /**
     * Variables to handle Calibration Operations
     */
    private final Window frame;
    /**
     * Stage whose card is currently shown. It changes only through setCalStage, and CalStepUpdated
     * compares it against the device's reported status.
     */
    private CALSTAGE calStage;
    /**
     * Source of the configuration model, the calibration controller and the connection state. The
     * constructor rejects construction unless its state is NORMAL.
     */
    private final DeviceController deviceController;
    /**
     * Obtained once for the first load-cell sensor. Picking another sensor in the combo calls
     * setSensorID on this same object instead of replacing it, so the actions wired in the
     * constructor keep working.
     */
    private CalibrationController calController;
    /**
     * Load-cell record for the controller's current sensor. It supplies the live display
     * configuration, and updateCalTables replaces it whenever a matching configuration event
     * arrives or the sensor changes.
     */
    private SCMdlLCSensor sensorConfig;
    /**
     * Calibration tables of the controller's current sensor. Only element 0 is read, and its
     * overhead supplies the capacity, integer countby, decimal point and units shown in labels and
     * prefilled fields.
     */
    private SCMdlCalTable[] calTables;

    /**
     * Calibration steps in card order. setCalStage maps each value to one card name of
     * jPanelCalInterface, and the mismatch check expects particular device statuses at ZERO,
     * COUNTBY, SPAN1 and SPANN.
     */
    public static enum CALSTAGE {

        START, CAPACITY, COUNTBY, ZERO, SPAN1, SPANN, RCAL
    };

    /**
     * Kind of calibration chosen on the start card. getCALTYPE derives it from the combo index: 0
     * gives Initial, 1 gives Standard and 2 gives RCal.
     */
    public static enum CALTYPE {

        Initial, Standard, RCal
    };

    /**
     * Throws before anything is attached in three cases: no load-cell sensor exists, the sensor
     * record or first calibration table belongs to a different sensor than the controller, or the
     * device controller is in DORMANT, SEARCHING, DISCOVERY or CONFIGURING. For example, a device
     * still in DISCOVERY gets commGood set false and then "Invalid mode.".
     */
    public JDialogCalibrationController(Window frame, DeviceController dc) throws Exception {
        // DEFAULT_MODALITY_TYPE makes the dialog modal, so while it is visible it blocks input to
        // the owner window.
        super(frame, DEFAULT_MODALITY_TYPE);
        // Must come first: every later step touches components, models or actions that exist only
        // after initComponents; setCalStage, for one, casts jPanelCalInterface's layout.
        initComponents();
        this.frame = frame;
        deviceController = dc;

        // All load-cell sensor configurations; this same array later fills the sensor combo box,
        // so its order decides which sensor is calibrated by default.
        SCMdlSensorConfig[] lc = deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlSensorConfigByType(SensorTypeEnum.LOADCELL);
        if (lc.length > 0) {
            // Only the first load-cell sensor gets a controller here; the others are reached later
            // by choosing them in jComboBoxSensor, which retargets this controller.
            calController = deviceController.getCalibrationController(lc[0].getSensorID());
        } else {
            throw new Exception("No loadcell sensors to calibrate");
        }
        // Both look-ups use the controller's sensor ID so the record, the tables and the
        // controller all refer to one sensor before the check below.
        sensorConfig = deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(calController.getSensorID());
        calTables = deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlCalTablesforSensor(calController.getSensorID());

        // Both the load-cell record and the first calibration table's overhead must carry the
        // controller's sensor ID; any difference aborts construction.
        if ((calController.getSensorID() != sensorConfig.getSensorCfg().getSensorID()) || (calController.getSensorID() != calTables[0].getOverhead().getSensorID())) {
            throw new Exception("Invalid device configuration.");
        } else {
            // The start card is selected before the connection check, so the dialog's stage is
            // START whether or not the state switch below throws.
            setCalStage(CALSTAGE.START);
            // A controller state not named among these cases neither throws nor sets commGood,
            // which then keeps its default of false.
            switch (deviceController.getCtrlrState()) {
                case DORMANT:
                case SEARCHING:
                case DISCOVERY:
                case CONFIGURING:
                    // The "commGood" property change is fired before the exception leaves the
                    // constructor.
                    setCommGood(false);
                    throw new Exception("Invalid mode.");
                case NORMAL:
                    setCommGood(true);
                    break;
            }
        }

        // Listeners are attached and background polling is started only after the consistency
        // checks above, so an exception thrown by those checks leaves nothing attached.
        adminListener = new AdminListener();
        // Kept in adminListener so shutdown can detach it; it swaps to the error card when the
        // connection drops and back when the state returns to NORMAL.
        deviceController.addCHICtrlrAdminListener(adminListener);

        calCtrlListener = new CalCtrlListener();
        // The listener is added before startBackground, so it is already in place when background
        // polling begins delivering ADC values and calibration steps.
        calController.addCalibrationControllerListener(calCtrlListener);
        calController.startBackground();
        // scModelHandler is created by its field initializer, which runs before this constructor
        // body, so it exists when it is registered here.
        deviceController.getDeviceModel().getSCConfigurationModel().register(scModelHandler);

        // Offers every load-cell sensor found above; the list cell renderer set in initComponents
        // decides how each configuration is shown.
        jComboBoxSensor.setModel(new DefaultComboBoxModel(lc));
        updateCapacityLabel();
        updateDisplayConfigLabel();
        // Snapshot of the current display configuration, taken after the labels are filled;
        // checkDisplayConfigChanged later compares the live configuration against this copy.
        captureDisplayConfig();

        // Capacity text built from the first table's capacity, integer countby and decimal point.
        // The same text seeds the capacity field and both span fields, so by default each test
        // weight equals the stored capacity.
        String caplabel = SCUtils.formatWeighValue(calTables[0].getOverhead().getCapacity(), calTables[0].getOverhead().getCountbyi(), calTables[0].getOverhead().getCountbydp());
        // Preselects the stored calibration units in the units combo, whose model is
        // SensorUnitWeightComboBoxModel.
        jComboBoxUnits.setSelectedItem(calTables[0].getOverhead().getUnits());
        jTextFieldCapacity.setText(caplabel);
        jTextFieldSpan1.setText(caplabel);
        jTextFieldSpanN.setText(caplabel);

        // Hides the reload-display panel until checkDisplayConfigChanged decides a display change
        // needs attention.
        CardLayout cl = (CardLayout) jPanel7.getLayout();
        cl.show(jPanel7, "placeholder");

        // Arms the one-shot check so the first calibration step reported after polling starts is
        // compared with the START stage set above.
        calCtrlListener.matchCalStage();

        // Each action gets the parent window and controllers plus this dialog through the
        // interfaces it needs; the abort and goto-step actions receive no LCCalIfc and the refresh
        // actions receive only a subset of the setters.
        lCCalNextAction1.setParent(frame);
        lCCalNextAction1.setDeviceController(this.deviceController);
        lCCalNextAction1.setCalController(this.calController);
        lCCalNextAction1.setLcCalStageIfc(this);
        lCCalNextAction1.setLcCalInputsIfc(this);
        lCCalNextAction1.setLcCalIfc(this);

        lCCalAbortAction1.setParent(frame);
        lCCalAbortAction1.setDeviceController(this.deviceController);
        lCCalAbortAction1.setCalController(this.calController);
        lCCalAbortAction1.setLcCalStageIfc(this);
        lCCalAbortAction1.setLcCalInputsIfc(this);

        lCCalCloseAction1.setParent(frame);
        lCCalCloseAction1.setDeviceController(this.deviceController);
        lCCalCloseAction1.setCalController(this.calController);
        lCCalCloseAction1.setLcCalStageIfc(this);
        lCCalCloseAction1.setLcCalInputsIfc(this);
        lCCalCloseAction1.setLcCalIfc(this);

        lCCalReadCalNmbrAction1.setParent(frame);
        lCCalReadCalNmbrAction1.setDeviceController(this.deviceController);
        lCCalReadCalNmbrAction1.setCalController(this.calController);
        lCCalReadCalNmbrAction1.setLcCalStageIfc(this);
        lCCalReadCalNmbrAction1.setLcCalInputsIfc(this);
        lCCalReadCalNmbrAction1.setLcCalIfc(this);

        lCCalSaveAction1.setParent(frame);
        lCCalSaveAction1.setDeviceController(this.deviceController);
        lCCalSaveAction1.setCalController(this.calController);
        lCCalSaveAction1.setLcCalStageIfc(this);
        lCCalSaveAction1.setLcCalInputsIfc(this);
        lCCalSaveAction1.setLcCalIfc(this);

        lCCalGotoStepAction1.setParent(frame);
        lCCalGotoStepAction1.setDeviceController(this.deviceController);
        lCCalGotoStepAction1.setCalController(this.calController);
        lCCalGotoStepAction1.setLcCalStageIfc(this);
        lCCalGotoStepAction1.setLcCalInputsIfc(this);

        // The calibration-table refresh action gets no device controller; it reaches the table
        // model only through LCCalIfc.updateCalPointsTM.
        lCCalRefreshCalTableAction1.setParent(frame);
        lCCalRefreshCalTableAction1.setCalController(this.calController);
        lCCalRefreshCalTableAction1.setLcCalIfc(this);
        
        // The countby refresh action feeds its result back through LCCalIfc.setCountbyList, which
        // replaces the countby combo's model.
        lCCalRefreshCountbyListAction1.setParent(frame);
        lCCalRefreshCountbyListAction1.setCalController(this.calController);
        lCCalRefreshCountbyListAction1.setLcCalIfc(this);

        // The display-config refresh action is bound to jButton9 on the reload-display card shown
        // by checkDisplayConfigChanged.
        lCCalRefreshDisplayConfigAction1.setParent(frame);
        lCCalRefreshDisplayConfigAction1.setDeviceController(this.deviceController);
        lCCalRefreshDisplayConfigAction1.setCalController(this.calController);
        lCCalRefreshDisplayConfigAction1.setLcCalIfc(this);
        
    }

    /*
     * Use this listener to trap the DeviceController state changes
     */
    private class AdminListener implements DeviceCtrlrAdminListener {

        /**
         * Holds no state of its own; it acts on the enclosing dialog's controllers and panels.
         */
        public AdminListener() {
        }

        /**
         * Any of the four non-operating states marks communication bad and shows the error card.
         * NORMAL calls startBackground again, restores the control card and re-arms the stage
         * check, so the device's status after reconnecting is compared with the dialog's stage.
         */
        @Override
        public void DeviceControllerStateChanged(DeviceController dc, DeviceController.CtrlrState old, DeviceController.CtrlrState newstate) {
            switch (newstate) {
                case CONFIGURING:
                case DISCOVERY:
                case SEARCHING:
                case DORMANT:
                    JDialogCalibrationController.this.setCommGood(false);
                    JDialogCalibrationController.this.setErrorCard(true);
                    break;
                case NORMAL:
                    JDialogCalibrationController.this.calController.startBackground();
                    JDialogCalibrationController.this.setCommGood(true);
                    JDialogCalibrationController.this.setErrorCard(false);
                    // Without re-arming, a calibration that advanced or reset on the device during
                    // the outage would go unnoticed by the dialog.
                    JDialogCalibrationController.this.calCtrlListener.matchCalStage();
                    break;
            }
        }

        /**
         * A device ID change leaves the dialog's sensor, tables and stage untouched.
         */
        @Override
        public void DeviceIDChanged(DeviceController dc, DeviceID old) {
            // ignore this event
        }
    }    // End of AdminListener class definition

    /**
     * Referenced by shutdown, which removes it from the device controller.
     */
    private AdminListener adminListener;
    /**
     * Referenced by the popup handler and the admin listener to re-arm the stage check, and by
     * isCalibrated.
     */
    private CalCtrlListener calCtrlListener;

    /**
     * Receives calibration-controller callbacks and turns them into work on the Swing thread. It
     * also holds the last calibration status seen, which answers isCalibrated.
     */
    private class CalCtrlListener implements CalibrationControllerListener {

        public CalCtrlListener() {
        }
        /**
         * One-shot flag; when true, the next CalStepUpdated compares the device status with the
         * dialog's stage and then clears it.
         */
        private boolean matchCalStage = false;

        /**
         * Callers are the constructor, the admin listener on return to NORMAL, and the sensor
         * combo's popup handler.
         */
        public void matchCalStage() {
            matchCalStage = true;
        }

        @Override
        public void ADCValueUpdated(CalibrationController calCtrlr, SCMdlADCValue value) {
            // Every ADC update is posted, without filtering, because the bean it fills is bound to
            // text fields that must change on the Swing thread.
            SwingUtilities.invokeLater(new ADCValueUpdate(value));
        }

        /**
         * First, when armed, the device status is checked against the stage the dialog expects for
         * it, and the user is warned on a mismatch. Second, a status differing from the previous
         * one is posted to the status bean. Statuses not listed in the switch pass the check
         * silently.
         */
        @Override
        public void CalStepUpdated(CalibrationController calCtrlr, SCMdlSensorCalStatus calStat) {
            if (matchCalStage) {
                // Cleared before the switch, so a single arming yields at most one comparison, and
                // at most one warning, regardless of the outcome.
                matchCalStage = false;
                switch (calStat.getStatus()) {
                    case CAL_STATUS_UNCAL:
                    case CAL_STATUS_COMPLETED:
                        // An uncalibrated or completed device is accepted at START, at CAPACITY
                        // for Initial, and at ZERO for Standard. Example: Standard at SPAN1 with
                        // COMPLETED makes all three tests true and warns. Initial at CAPACITY
                        // makes the second test false and does not.
                        if ((JDialogCalibrationController.this.calStage != CALSTAGE.START) && (JDialogCalibrationController.this.getCALTYPE() != CALTYPE.Initial || JDialogCalibrationController.this.calStage != CALSTAGE.CAPACITY)
                                && (JDialogCalibrationController.this.getCALTYPE() != CALTYPE.Standard || JDialogCalibrationController.this.calStage != CALSTAGE.ZERO)) {
                            logger.warn("Device Calibration Stage Mismatch: {}-{}", JDialogCalibrationController.this.calStage, calStat);
                            SwingUtilities.invokeLater(new TellUserCalStageMismatch(calStat));
                        }
                        break;
                    // Countby statuses are expected while the dialog shows the ZERO card, the step
                    // that follows choosing a countby.
                    case CAL_STATUS_GET_COUNTBY:
                    case CAL_STATUS_GOT_COUNTBY:
                        if (JDialogCalibrationController.this.calStage != CALSTAGE.ZERO) {
                            logger.warn("Device Calibration Stage Mismatch: {}-{}", JDialogCalibrationController.this.calStage, calStat);
                            SwingUtilities.invokeLater(new TellUserCalStageMismatch(calStat));
                        }
                        break;
                    // Unit and capacity statuses are expected while the dialog shows the COUNTBY
                    // card, the step that follows entering capacity.
                    case CAL_STATUS_GOT_UNIT:
                    case CAL_STATUS_GOT_UNIT_CAP:
                        if (JDialogCalibrationController.this.calStage != CALSTAGE.COUNTBY) {
                            logger.warn("Device Calibration Stage Mismatch: {}-{}", JDialogCalibrationController.this.calStage, calStat);
                            SwingUtilities.invokeLater(new TellUserCalStageMismatch(calStat));
                        }
                        break;
                    // A recorded zero is expected while the dialog shows the first span card.
                    case CAL_STATUS_GOT_ZERO:
                        if (JDialogCalibrationController.this.calStage != CALSTAGE.SPAN1) {
                            logger.warn("Device Calibration Stage Mismatch: {}-{}", JDialogCalibrationController.this.calStage, calStat);
                            SwingUtilities.invokeLater(new TellUserCalStageMismatch(calStat));
                        }
                        break;
                    // Any of span points one through nine is expected only on the SPANN card.
                    case CAL_STATUS_GOT_SPANPOINT1:
                    case CAL_STATUS_GOT_SPANPOINT2:
                    case CAL_STATUS_GOT_SPANPOINT3:
                    case CAL_STATUS_GOT_SPANPOINT4:
                    case CAL_STATUS_GOT_SPANPOINT5:
                    case CAL_STATUS_GOT_SPANPOINT6:
                    case CAL_STATUS_GOT_SPANPOINT7:
                    case CAL_STATUS_GOT_SPANPOINT8:
                    case CAL_STATUS_GOT_SPANPOINT9:
                        if (JDialogCalibrationController.this.calStage != CALSTAGE.SPANN) {
                            logger.warn("Device Calibration Stage Mismatch: {}-{}", JDialogCalibrationController.this.calStage, calStat);
                            SwingUtilities.invokeLater(new TellUserCalStageMismatch(calStat));
                        }
                        break;
                }
            }
            // Posting only changed statuses keeps repeated identical polls from resetting the
            // bound status and error fields.
            if (!calStat.equals(lastStatus)) {
                lastStatus = calStat;
                SwingUtilities.invokeLater(new CalStatusUpdate(calStat));
            }
        }
        /**
         * Written only in CalStepUpdated, on the thread that delivers callbacks; isCalibrated
         * reads it.
         */
        private SCMdlSensorCalStatus lastStatus;

        /**
         * True only when the last status seen is CAL_STATUS_COMPLETED; false before any status
         * arrives and for every other status.
         */
        public boolean isCalibrated() {
            boolean calibrated = false;
            if (lastStatus != null) {
                switch (lastStatus.getStatus()) {
                    case CAL_STATUS_COMPLETED:
                        calibrated = true;
                        break;
                }
            }
            return calibrated;
        }

        /**
         * Captures one status so the Swing thread copies its status and error into the bean, which
         * pushes them to the bound status and error text fields.
         */
        private class CalStatusUpdate implements Runnable {
            private final SCMdlSensorCalStatus calStat;

            public CalStatusUpdate(SCMdlSensorCalStatus calStat) {
                this.calStat = calStat;
            }

            @Override
            public void run() {
                JDialogCalibrationController.this.calibrationControllerStatusBean1.setCalstatus(calStat.getStatus());
                JDialogCalibrationController.this.calibrationControllerStatusBean1.setCalerror(calStat.getError());
            }
        }

        /**
         * Captures one ADC sample so the raw count and the converted value reach their bound text
         * fields on the Swing thread.
         */
        private class ADCValueUpdate implements Runnable {
            private final SCMdlADCValue adcValue;

            public ADCValueUpdate(SCMdlADCValue adcValue) {
                this.adcValue = adcValue;
            }

            @Override
            public void run() {
                JDialogCalibrationController.this.calibrationControllerStatusBean1.setAdcValue(adcValue.getAdccount());
                JDialogCalibrationController.this.calibrationControllerStatusBean1.setValue(adcValue.getValue());
            }
        }

        /**
         * Builds the warning text from the dialog's stage and the device status. For Initial or
         * Standard calibration it adds a recommended step for the GoTo button. An RCal calibration
         * gets only the first line.
         */
        private class TellUserCalStageMismatch implements Runnable {
            private final SCMdlSensorCalStatus calStat;

            public TellUserCalStageMismatch(SCMdlSensorCalStatus calStat) {
                this.calStat = calStat;
            }

            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                sb.append("Device Calibration Stage Mismatch: ").append(JDialogCalibrationController.this.calStage).append("-").append(calStat.getStatus()).append("\n");
                // The calibration type is read when this runs on the Swing thread, not when the
                // mismatch was detected.
                switch (JDialogCalibrationController.this.getCALTYPE()) {
                    case Initial:
                        sb.append("Recommend GoTo Calibration Step: ").append(getCalStageforInitial());
                        break;
                    case Standard:
                        sb.append("Recommend GoTo Calibration Step: ").append(getCalStageforRecal());
                        break;
                }
                // showMessageDialog is modal, so the warning stays until the user dismisses it.
                JOptionPane.showMessageDialog(JDialogCalibrationController.this.frame, sb.toString(), "Calibration Stage Mismatch", JOptionPane.WARNING_MESSAGE);
            }

            /**
             * Maps a device status to the step to resume at during re-calibration. Example:
             * GOT_SPANPOINT3 gives SPANN. Any status not listed, such as UNCAL or GOT_UNIT, falls
             * back to START.
             */
            private CALSTAGE getCalStageforRecal() {
                switch (calStat.getStatus()) {
                    case CAL_STATUS_COMPLETED:
                        return CALSTAGE.ZERO;
                    case CAL_STATUS_GOT_ZERO:
                        return CALSTAGE.SPAN1;
                    case CAL_STATUS_GOT_SPANPOINT1:
                        return CALSTAGE.SPANN;
                    case CAL_STATUS_GOT_SPANPOINT2:
                    case CAL_STATUS_GOT_SPANPOINT3:
                    case CAL_STATUS_GOT_SPANPOINT4:
                    case CAL_STATUS_GOT_SPANPOINT5:
                    case CAL_STATUS_GOT_SPANPOINT6:
                    case CAL_STATUS_GOT_SPANPOINT7:
                    case CAL_STATUS_GOT_SPANPOINT8:
                    case CAL_STATUS_GOT_SPANPOINT9:
                        return CALSTAGE.SPANN;
                }
                return CALSTAGE.START;
            }

            /**
             * Maps a device status to the next step of an initial calibration. Example:
             * GOT_COUNTBY means the countby is stored, so it gives ZERO. An unlisted status also
             * returns START.
             */
            private CALSTAGE getCalStageforInitial() {
                switch (calStat.getStatus()) {
                    case CAL_STATUS_UNCAL:
                    case CAL_STATUS_COMPLETED:
                        return CALSTAGE.START;
                    case CAL_STATUS_GOT_UNIT:
                    case CAL_STATUS_GOT_UNIT_CAP:
                        return CALSTAGE.COUNTBY;
                    case CAL_STATUS_GET_COUNTBY:
                    case CAL_STATUS_GOT_COUNTBY:
                        return CALSTAGE.ZERO;
                    case CAL_STATUS_GOT_ZERO:
                        return CALSTAGE.SPAN1;
                    case CAL_STATUS_GOT_SPANPOINT1:
                        return CALSTAGE.SPANN;
                    case CAL_STATUS_GOT_SPANPOINT2:
                    case CAL_STATUS_GOT_SPANPOINT3:
                    case CAL_STATUS_GOT_SPANPOINT4:
                    case CAL_STATUS_GOT_SPANPOINT5:
                    case CAL_STATUS_GOT_SPANPOINT6:
                    case CAL_STATUS_GOT_SPANPOINT7:
                    case CAL_STATUS_GOT_SPANPOINT8:
                    case CAL_STATUS_GOT_SPANPOINT9:
                        return CALSTAGE.SPANN;
                }
                return CALSTAGE.START;
            }
        }
    }

    /*
     * Various supporting methods to track calibration progress
     */
    @Override
    public void shutdown() {
        // Hidden first, then polling is stopped, then the device-state listener is removed. Both
        // the close action and the window-closing handler lead here.
        this.setVisible(false);
        calController.stopBackground();
        deviceController.removeCHICtrlrAdminListener(adminListener);
    }

    @Override
    public boolean isCalibrated() {
        // Delegates to the calibration listener, so the answer reflects the last distinct status
        // the controller reported.
        return calCtrlListener.isCalibrated();
    }

    /**
     * Switches the outermost card panel between the calibration controls and the
     * communication-disruption message.
     */
    private void setErrorCard(boolean error) {
        CardLayout cl = (CardLayout) jPanel12.getLayout();
        if (error) {
            cl.show(jPanel12, "calerror");
        } else {
            cl.show(jPanel12, "calcontrol");
        }
    }

    /*
     * LCCalInputsIfc implementations
     */
    @Override
    public CALTYPE getCALTYPE() {
        // Index order must match jComboBoxCalType's items: 0 Initial, 1 Standard, 2 RCal. Any
        // other index, including -1 when nothing is selected, gives Initial.
        CALTYPE ct = CALTYPE.Initial;

        switch (jComboBoxCalType.getSelectedIndex()) {
            case 1:
                ct = CALTYPE.Standard;
                break;
            case 2:
                ct = CALTYPE.RCal;
                break;
        }
        return ct;
    }

    @Override
    public double getSpan1() {
        // -1 marks text that is not a number. Example: "12.5" yields 12.5, while "12,5" or "abc"
        // make parseDouble throw and yield -1.
        double a = -1;
        String s = jTextFieldSpan1.getText();
        try {
            a = Double.parseDouble(s);
        } catch (NumberFormatException nfe) {
            a = -1;
        }
        return a;
    }

    @Override
    public double getSpanN() {
        // Same parsing as getSpan1 but for the later span points; "2500" yields 2500.0 and "lb"
        // yields -1.
        double a = -1;
        String str = jTextFieldSpanN.getText();
        try {
            a = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            a = -1;
        }
        return a;
    }

    @Override
    public double getRCal() {
        // Reads the typed cal-number as a double, so "1234" yields 1234.0 and unparseable text
        // yields -1.
        double a = -1;
        String str = jTextFieldRCal.getText();
        try {
            a = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            a = -1;
        }
        return a;
    }

    @Override
    public double getCapacity() {
        // Capacity text comes from the constructor's formatted value, syncSpan2Capacity's source
        // field, or the touch entry; unparseable text yields -1.
        double a = -1;
        String str = jTextFieldCapacity.getText();
        try {
            a = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            a = -1;
        }
        return a;
    }

    @Override
    public SensorUnitEnum getCalUnits() {
        // Casts the selected unit; with no selection getSelectedItem returns null and so does
        // this.
        return (SensorUnitEnum) jComboBoxUnits.getSelectedItem();
    }

    @Override
    public SCMdlCalCBOption getCalCountby() {
        // Options come from setCountbyList. An empty list leaves nothing selected, so this returns
        // null.
        return (SCMdlCalCBOption) jComboBoxCountby.getSelectedItem();
    }

    @Override
    public Boolean getCountbyAdvanced() {
        return jCheckBoxAdvanced.isSelected();
    }

    @Override
    public Integer getAdvancedICountby() {
        // A formatted field's value stays null until a valid entry is committed, which gives -1.
        // Otherwise a committed 5 gives 5, and any fraction is dropped by intValue.
        Object v = jFormattedTextFieldiCountby.getValue();
        return (v == null) ? -1 : ((Number) v).intValue();
    }

    @Override
    public Integer getAdvancedDecPt() {
        // Same rule as the integer countby: no committed value gives -1, otherwise the number's
        // int part.
        Object v = jFormattedTextFielddecPt.getValue();
        return (v == null) ? -1 : ((Number) v).intValue();
    }

    /**
     * LCCalStageIfc implementations
     */
    @Override
    public CALSTAGE getCalStage() {
        // Only setCalStage changes this value.
        return this.calStage;
    }

    @Override
    public final void setCalStage(CALSTAGE cs) {
        logger.info("setCalStage:{}", cs);

        CardLayout cl = null;
        this.calStage = cs;
        cl = (CardLayout) jPanelCalInterface.getLayout();

        switch (this.calStage) {
            case START:
                cl.show(jPanelCalInterface, "cardCalStart");
                jComboBoxSensor.setEnabled(true);
                break;
            case CAPACITY:
                cl.show(jPanelCalInterface, "cardSetCapacity");
                jComboBoxSensor.setEnabled(false);
                break;
            case COUNTBY:
                cl.show(jPanelCalInterface, "cardSetCountby");
                jComboBoxSensor.setEnabled(false);
                break;
            case ZERO:
                cl.show(jPanelCalInterface, "cardSetZero");
                jComboBoxSensor.setEnabled(false);
                break;
            case SPAN1:
                cl.show(jPanelCalInterface, "cardSpan1");
                jComboBoxSensor.setEnabled(false);
                break;
            case SPANN:
                cl.show(jPanelCalInterface, "cardSpanN");
                jComboBoxSensor.setEnabled(false);
                break;
            case RCAL:
                cl.show(jPanelCalInterface, "cardRCal");
                jComboBoxSensor.setEnabled(false);
                break;
        }
    }

    /**
     * Bound property read through isCommGood; only setCommGood changes it.
     */
    private boolean commGood;

    private void setCommGood(boolean commGood) {
        boolean oldCommGood = this.commGood;
        this.commGood = commGood;
        // Component.firePropertyChange for booleans sends nothing when old and new values are
        // equal, so listeners see only real transitions.
        firePropertyChange("commGood", oldCommGood, this.commGood);
    }

    public boolean isCommGood() {
        return this.commGood;
    }

    /**
     * Declares interest in three event types of the configuration model. Every event delivered for
     * them reloads the tables, the sensor record and both labels.
     */
    private class SCModelHandler implements SCConfigModelEventHandler {

        /*
         * Define these event responses
         */
        private AbstractSCConfigModelEvent.TYPE types[] = {AbstractSCConfigModelEvent.TYPE.SENSORS, AbstractSCConfigModelEvent.TYPE.CALIBRATION, AbstractSCConfigModelEvent.TYPE.LCSENSORS};

        @Override
        public AbstractSCConfigModelEvent.TYPE[] getTypes() {
            // Returns the handler's own array, not a copy.
            return types;
        }

        @Override
        public void handleSCConfigModelEvent(AbstractSCConfigModelEvent ev) {
            // The event's contents are not inspected; any delivered event triggers a full reload
            // for the current sensor.
            updateCalTables();
        }
    }
    /**
     * Built at field initialization so it already exists when the constructor body registers it
     * with the configuration model.
     */
    private SCModelHandler scModelHandler = new SCModelHandler();

    private void updateCalTables() {
        // Both reads use the controller's current sensor ID, which the sensor combo may have
        // changed. bufferedDisplayCfg is not refreshed here, so didDisplayConfigChange can still
        // detect a difference.
        calTables = deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlCalTablesforSensor(calController.getSensorID());
        sensorConfig = deviceController.getDeviceModel().getSCConfigurationModel().getSCMdlLCSensor(calController.getSensorID());
        updateCapacityLabel();
        updateDisplayConfigLabel();
    }

    /**
     * Label text is the formatted capacity, a space, then the units of the first table's overhead.
     */
    private void updateCapacityLabel() {
        String capacity = SCUtils.formatScaleCapacityString(calTables[0].getOverhead().getCapacity(), calTables[0].getOverhead().getCountbyi(), calTables[0].getOverhead().getCountbydp());
        StringBuilder sb = new StringBuilder();
        sb.append(capacity);
        sb.append(" ").append(calTables[0].getOverhead().getUnits().toString());
        jTextFieldCapacityLabel.setText(sb.toString());
    }

    /**
     * Same layout as the capacity label but built from the live display configuration, with its
     * own countby, decimal point and units.
     */
    private void updateDisplayConfigLabel() {
        String capacity = SCUtils.formatScaleCapacityString(sensorConfig.getDisplayCfg().getCapacity(), sensorConfig.getDisplayCfg().getCountbyi(), sensorConfig.getDisplayCfg().getCountbydp());
        StringBuilder sb = new StringBuilder();
        sb.append(capacity);
        sb.append(" ").append(sensorConfig.getDisplayCfg().getCbUnits().toString());
        jTextFieldDisplayCapacityLabel.setText(sb.toString());
    }

    /**
     * Bound in initComponents to the ADC, value, status, error and cal-number text fields;
     * changing one of its properties updates the matching field.
     */
    private CalibrationControllerStatusBean calibrationControllerStatusBean1;
    /**
     * Snapshot of the display configuration taken by captureDisplayConfig, used as the baseline
     * for didDisplayConfigChange.
     */
    SCMdlSensorDisplayConfig bufferedDisplayCfg;

    @Override
    public SCMdlSensorDisplayConfig getBufferedDisplayConfig() {
        return this.bufferedDisplayCfg;
    }

    @Override
    public final void captureDisplayConfig() {
        bufferedDisplayCfg = new SCMdlSensorDisplayConfig(sensorConfig.getDisplayCfg());
        String capacity = SCUtils.formatScaleCapacityString(bufferedDisplayCfg.getCapacity(), bufferedDisplayCfg.getCountbyi(), bufferedDisplayCfg.getCountbydp());
        StringBuilder sb = new StringBuilder();
        sb.append(capacity);
        sb.append(" ").append(bufferedDisplayCfg.getCbUnits().toString());
        jTextField1.setText(sb.toString());
    }

    /**
     * Reports a change when capacity, integer countby, decimal point or units differ from the
     * snapshot. Example: a snapshot capacity of 500 against a live 1000 gives true. Double.compare
     * treats NaN as equal to itself and 0.0 as different from -0.0.
     */
    private boolean didDisplayConfigChange() {
        boolean didChange = false;

        if (Double.compare(sensorConfig.getDisplayCfg().getCapacity(), bufferedDisplayCfg.getCapacity()) != 0) {
            didChange = true;
        }
        if (sensorConfig.getDisplayCfg().getCountbyi() != bufferedDisplayCfg.getCountbyi()) {
            didChange = true;
        }
        if (sensorConfig.getDisplayCfg().getCountbydp() != bufferedDisplayCfg.getCountbydp()) {
            didChange = true;
        }
        if (sensorConfig.getDisplayCfg().getCbUnits() != bufferedDisplayCfg.getCbUnits()) {
            didChange = true;
        }
        return didChange;
    }

    @Override
    public void checkDisplayConfigChanged() {
        if (didDisplayConfigChange() && (this.jComboBoxCalType.getSelectedIndex() != 0)) {
            CardLayout cl = (CardLayout) jPanel7.getLayout();
            cl.show(jPanel7, "reloaddisplay");
        } else {
            CardLayout cl = (CardLayout) jPanel7.getLayout();
            cl.show(jPanel7, "placeholder");
        }
    }

    @Override
    public void showCalNumber(String calNmbr) {
        // Goes straight to the bean, which updates the bound cal-number field; the sensor popup
        // handler clears it when another sensor is chosen.
        calibrationControllerStatusBean1.setCalnumber(calNmbr);
    }

    /**
     * Captures the list reference and hands it to the table model on the Swing thread.
     */
    private class UpdateCalPointsTM implements Runnable {

        private final ArrayList<SCMdlCalPoint0A> cpoints;

        public UpdateCalPointsTM(ArrayList<SCMdlCalPoint0A> capoints) {
            cpoints = capoints;
        }

        @Override
        public void run() {
            // Both cal-point tables share this model, so a single update refreshes the table on
            // the first span card and on the later span card.
            calPoints0ATableModel1.setCpoints(cpoints);
        }
    }

    @Override
    public void updateCalPointsTM(ArrayList<SCMdlCalPoint0A> capoints) {
        // Posted with invokeLater, so callers on any thread can hand over points without touching
        // the table model directly.
        SwingUtilities.invokeLater(new UpdateCalPointsTM(capoints));
    }
    
    @Override
    public void setCountbyList(ArrayList<SCMdlCalCBOption> cblist) {
        // A new DefaultComboBoxModel built from a non-empty array selects its first element, so
        // the first countby option becomes the default.
        this.jComboBoxCountby.setModel(new DefaultComboBoxModel(cblist.toArray()));
    }
    
    @Override
    public void syncSpan2Capacity() {
        jTextFieldSpan1.setText(jTextFieldCapacity.getText());
        jTextFieldSpanN.setText(jTextFieldCapacity.getText());
    }
    
    /**
     * Model for the units combo; the constructor selects the stored units in it.
     */
    private SensorUnitWeightComboBoxModel sensorUnitWeightComboBoxModel1;
    /**
     * Renderer for jComboBoxSensor entries.
     */
    private SCMdlSensorConfigListCellRenderer sCMdlSensorConfigListCellRenderer1;
    /**
     * Bound to the Next button; it receives every interface of this dialog.
     */
    private LCCalNextAction lCCalNextAction1;
    private LCCalAbortAction lCCalAbortAction1;
    /**
     * Bound both to the close button on the control card and to the one on the communication-error
     * card.
     */
    private LCCalCloseAction lCCalCloseAction1;
    private LCCalReadCalNmbrAction lCCalReadCalNmbrAction1;
    private LCCalSaveAction lCCalSaveAction1;
    /**
     * Bound to the GoTo button; it receives the stage and inputs interfaces but no LCCalIfc.
     */
    private LCCalGotoStepAction lCCalGotoStepAction1;
    /**
     * Bound to the refresh buttons under both cal-point tables.
     */
    private LCCalRefreshCalTableAction lCCalRefreshCalTableAction1;
    private LCCalRefreshCountbyListAction lCCalRefreshCountbyListAction1;
    private LCCalRefreshDisplayConfigAction lCCalRefreshDisplayConfigAction1;
    /**
     * Shared by jTableCalPoints1 and jTableCalPoints2.
     */
    private CalPoints0ATableModel calPoints0ATableModel1;
    /**
     * Collects every bean binding so that one bind call at the end of initComponents activates
     * them together.
     */
    private BindingGroup bindingGroup;

    /**
     * The outer card panel jPanel12 holds the calibration controls and the error message. Inside
     * the controls, jPanelCalInterface holds one card per stage, and the start card holds the
     * reload-display panel jPanel7. Models and actions are created first because components are
     * wired to them below.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        calPoints0ATableModel1 = new CalPoints0ATableModel();
        sensorUnitWeightComboBoxModel1 = new SensorUnitWeightComboBoxModel();
        sCMdlSensorConfigListCellRenderer1 = new SCMdlSensorConfigListCellRenderer();
        calibrationControllerStatusBean1 = new CalibrationControllerStatusBean();
        lCCalNextAction1 = new LCCalNextAction();
        lCCalAbortAction1 = new LCCalAbortAction();
        lCCalCloseAction1 = new LCCalCloseAction();
        lCCalReadCalNmbrAction1 = new LCCalReadCalNmbrAction();
        lCCalSaveAction1 = new LCCalSaveAction();
        lCCalGotoStepAction1 = new LCCalGotoStepAction();
        lCCalRefreshCalTableAction1 = new LCCalRefreshCalTableAction();
        lCCalRefreshCountbyListAction1 = new LCCalRefreshCountbyListAction();
        lCCalRefreshDisplayConfigAction1 = new LCCalRefreshDisplayConfigAction();
        jPanel12 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jPanelSensorDetails = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jTextFieldADCCount = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTextFieldValue14 = new javax.swing.JTextField();
        jLabelSensorID = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextFieldCalStatus = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextFieldCalError = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jTextFieldRCalNumber = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jComboBoxSensor = new javax.swing.JComboBox();
        jPanelMain = new javax.swing.JPanel();
        jPanelCalInterface = new javax.swing.JPanel();
        jPanelCalStart = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jComboBoxCalType = new javax.swing.JComboBox();
        jLabel7 = new javax.swing.JLabel();
        jTextFieldCapacityLabel = new javax.swing.JTextField();
        jTextFieldDisplayCapacityLabel = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jPanelPlaceholder = new javax.swing.JPanel();
        jPanelReloadDisplayCapacity = new javax.swing.JPanel();
        jLabel22 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();
        jPanelSetCapacity = new javax.swing.JPanel();
        jLabel15 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel16 = new javax.swing.JLabel();
        jTextFieldCapacity = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jComboBoxUnits = new javax.swing.JComboBox();
        jButton5 = new javax.swing.JButton();
        jPanelSetCountby = new javax.swing.JPanel();
        jLabel17 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jComboBoxCountby = new javax.swing.JComboBox();
        jButton11 = new javax.swing.JButton();
        jCheckBoxAdvanced = new javax.swing.JCheckBox();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jFormattedTextFieldiCountby = new javax.swing.JFormattedTextField();
        jFormattedTextFielddecPt = new javax.swing.JFormattedTextField();
        jPanelSetZero = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jPanelSetZeroCtrl = new javax.swing.JPanel();
        jPanelSpan1 = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanelSpan1Ctrl = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        jTextFieldSpan1 = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jPanelCalPoints1 = new javax.swing.JPanel();
        jScrollPaneCalPoints1 = new javax.swing.JScrollPane();
        jTableCalPoints1 = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        jButton13 = new javax.swing.JButton();
        jPanelSpanN = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanelSpan1Ctrl2 = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        jTextFieldSpanN = new javax.swing.JTextField();
        jButtonSave = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jPanelCalPoints2 = new javax.swing.JPanel();
        jScrollPaneCalPoints2 = new javax.swing.JScrollPane();
        jTableCalPoints2 = new javax.swing.JTable();
        jPanel13 = new javax.swing.JPanel();
        jButton14 = new javax.swing.JButton();
        jPanelRCal = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jPanelSpan1Ctrl1 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        jTextFieldRCal = new javax.swing.JTextField();
        jButton8 = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jButton12 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jPanel9 = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        jLabel23 = new javax.swing.JLabel();
        jPanel10 = new javax.swing.JPanel();
        jButton10 = new javax.swing.JButton();

        // The window is disposed on close, after the window listener below has called shutdown.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Supplies the dialog's title and most field labels; a second bundle below supplies
        // generic labels such as status, error, next and abort.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        setTitle(bundle.getString("sc.dialog.sensorcalibration")); // NOI18N
        setName("jDialogCalibrationController"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // CardLayout shows the first card added, so calcontrol is visible until setErrorCard
        // switches to calerror.
        jPanel12.setLayout(new java.awt.CardLayout());

        jPanel8.setLayout(new java.awt.BorderLayout());

        jPanelSensorDetails.setLayout(new java.awt.BorderLayout());

        // Status panel grid: labels in column 0 anchored EAST, values in column 1 anchored WEST.
        // Rows hold sensor, ADC count, value, status, error and cal number, with the read button
        // in row 6.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("sc.label.cal.status"))); // NOI18N
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel2.setText(bundle.getString("sc.label.adccount")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(6, 2, 2, 2);
        jPanel2.add(jLabel2, gridBagConstraints);

        jTextFieldADCCount.setEditable(false);
        jTextFieldADCCount.setColumns(8);
        jTextFieldADCCount.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // The binding runs from the bean's adcValue to this non-editable field, so ADCValueUpdate
        // drives what it shows.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, calibrationControllerStatusBean1, org.jdesktop.beansbinding.ELProperty.create("${adcValue}"), jTextFieldADCCount, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 2, 2, 2);
        jPanel2.add(jTextFieldADCCount, gridBagConstraints);

        jLabel3.setText(bundle.getString("sc.label.value")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 6, 2);
        jPanel2.add(jLabel3, gridBagConstraints);

        jTextFieldValue14.setEditable(false);
        jTextFieldValue14.setColumns(8);
        jTextFieldValue14.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Shows the converted value the ADCValueUpdate runnable sets next to the raw count.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, calibrationControllerStatusBean1, org.jdesktop.beansbinding.ELProperty.create("${value}"), jTextFieldValue14, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 6, 2);
        jPanel2.add(jTextFieldValue14, gridBagConstraints);

        jLabelSensorID.setText(bundle.getString("sc.label.sensor.id")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(8, 2, 8, 2);
        jPanel2.add(jLabelSensorID, gridBagConstraints);

        ResourceBundle bundle1 = java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages");
        jLabel4.setText(bundle1.getString("label.status")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(6, 2, 2, 2);
        jPanel2.add(jLabel4, gridBagConstraints);

        jTextFieldCalStatus.setEditable(false);
        jTextFieldCalStatus.setColumns(12);
        // Shows the status CalStatusUpdate copies from the last distinct calibration status.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, calibrationControllerStatusBean1, org.jdesktop.beansbinding.ELProperty.create("${calstatus}"), jTextFieldCalStatus, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 2, 2, 2);
        jPanel2.add(jTextFieldCalStatus, gridBagConstraints);

        jLabel5.setText(bundle1.getString("label.error")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 6, 2);
        jPanel2.add(jLabel5, gridBagConstraints);

        jTextFieldCalError.setEditable(false);
        jTextFieldCalError.setColumns(12);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, calibrationControllerStatusBean1, org.jdesktop.beansbinding.ELProperty.create("${calerror}"), jTextFieldCalError, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 6, 2);
        jPanel2.add(jTextFieldCalError, gridBagConstraints);

        jLabel14.setText(bundle.getString("sc.label.calnumber")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(8, 0, 2, 0);
        jPanel2.add(jLabel14, gridBagConstraints);

        jTextFieldRCalNumber.setEditable(false);
        jTextFieldRCalNumber.setColumns(12);
        jTextFieldRCalNumber.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Shows the cal number set by showCalNumber and cleared when another sensor is chosen.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, calibrationControllerStatusBean1, org.jdesktop.beansbinding.ELProperty.create("${calnumber}"), jTextFieldRCalNumber, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 0, 2, 0);
        jPanel2.add(jTextFieldRCalNumber, gridBagConstraints);

        // setText after setAction replaces the name taken from the action, so the button shows the
        // bundle text while still firing the read action.
        jButton1.setAction(lCCalReadCalNmbrAction1);
        jButton1.setText(bundle.getString("sc.label.calnumber.read")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        jPanel2.add(jButton1, gridBagConstraints);

        jComboBoxSensor.setRenderer(sCMdlSensorConfigListCellRenderer1);
        // The sensor choice is acted on when the popup closes, whether or not the selection
        // changed.
        jComboBoxSensor.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                jComboBoxSensorPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 2, 8, 2);
        jPanel2.add(jComboBoxSensor, gridBagConstraints);

        jPanelSensorDetails.add(jPanel2, java.awt.BorderLayout.CENTER);

        jPanel8.add(jPanelSensorDetails, java.awt.BorderLayout.WEST);

        jPanelMain.setLayout(new java.awt.BorderLayout());

        jPanelCalInterface.setLayout(new java.awt.CardLayout());

        jPanelCalStart.setLayout(new java.awt.BorderLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel1.setText("<html><font size=+1><b>Instructions:</b></font> Select the type of calibration to be performed and press the <b>Next</b> button to begin.  If returning to an incomplete calibration, select the calibration type and use the <b>GoTo</b> button to return to the calibration step.</html>");
        jPanelCalStart.add(jLabel1, java.awt.BorderLayout.NORTH);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        // Index order is part of getCALTYPE's contract and of checkDisplayConfigChanged's test for
        // index 0.
        jComboBoxCalType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Initial Calibration", "Re-Calibration", "Cal-Number" }));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel6.add(jComboBoxCalType, gridBagConstraints);

        jLabel7.setText(bundle.getString("sc.label.cal.type")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 4, 1);
        jPanel6.add(jLabel7, gridBagConstraints);

        // Shows the calibration table's capacity and units; updateCapacityLabel writes its text.
        jTextFieldCapacityLabel.setColumns(18);
        jTextFieldCapacityLabel.setEditable(false);
        jTextFieldCapacityLabel.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldCapacityLabel.setText("25000x10 LB");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jTextFieldCapacityLabel, gridBagConstraints);

        // Shows the live display capacity and units; updateDisplayConfigLabel writes its text.
        jTextFieldDisplayCapacityLabel.setColumns(18);
        jTextFieldDisplayCapacityLabel.setEditable(false);
        jTextFieldDisplayCapacityLabel.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jTextFieldDisplayCapacityLabel, gridBagConstraints);

        jLabel20.setText(bundle.getString("sc.label.capacity.cal")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jLabel20, gridBagConstraints);

        jLabel21.setText(bundle.getString("sc.label.capacity.display")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jLabel21, gridBagConstraints);

        jPanelCalStart.add(jPanel6, java.awt.BorderLayout.CENTER);

        // The placeholder is added first, so it is the initial card of jPanel7.
        jPanel7.setLayout(new java.awt.CardLayout());

        jPanel7.add(jPanelPlaceholder, "placeholder");

        jPanelReloadDisplayCapacity.setLayout(new java.awt.GridBagLayout());

        jLabel22.setText("Previous Display");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelReloadDisplayCapacity.add(jLabel22, gridBagConstraints);

        // Holds the snapshot text written by captureDisplayConfig.
        jTextField1.setColumns(18);
        jTextField1.setEditable(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelReloadDisplayCapacity.add(jTextField1, gridBagConstraints);

        // Runs the display-config refresh action from the reload card.
        jButton9.setAction(lCCalRefreshDisplayConfigAction1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelReloadDisplayCapacity.add(jButton9, gridBagConstraints);

        jPanel7.add(jPanelReloadDisplayCapacity, "reloaddisplay");

        jPanelCalStart.add(jPanel7, java.awt.BorderLayout.SOUTH);

        jPanelCalInterface.add(jPanelCalStart, "cardCalStart");

        jPanelSetCapacity.setLayout(new java.awt.BorderLayout());

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel15.setText("<html><font size=+1><b>Instructions:</b></font> Enter the calibration capacity below and press the <b>Next</b> button to continue.</html>");
        jPanelSetCapacity.add(jLabel15, java.awt.BorderLayout.NORTH);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel16.setText(bundle.getString("sc.label.capacity.cal")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel16, gridBagConstraints);

        jTextFieldCapacity.setColumns(12);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jTextFieldCapacity, gridBagConstraints);

        jLabel19.setText(bundle.getString("sc.label.unit")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jLabel19, gridBagConstraints);

        // The units combo uses SensorUnitWeightComboBoxModel, so getCalUnits casts its selection
        // to SensorUnitEnum.
        jComboBoxUnits.setModel(sensorUnitWeightComboBoxModel1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jComboBoxUnits, gridBagConstraints);

        // Icon button opening the touch number-entry dialog for the capacity field.
        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel1.add(jButton5, gridBagConstraints);

        jPanelSetCapacity.add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanelCalInterface.add(jPanelSetCapacity, "cardSetCapacity");

        jPanelSetCountby.setLayout(new java.awt.BorderLayout());

        jLabel17.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel17.setText("<html><font size=+1><b>Instructions:</b></font> Select the calibration countby (resolution) below and press the <b>Next</b> button to continue. If the desired countby is not listed, use <b>Refresh</b> to ensure all values are listed, or select an available option.</html>");
        jPanelSetCountby.add(jLabel17, java.awt.BorderLayout.NORTH);

        jPanel5.setLayout(new java.awt.GridBagLayout());

        jLabel18.setText(bundle.getString("sc.label.cal.countby")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel5.add(jLabel18, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel5.add(jComboBoxCountby, gridBagConstraints);

        // Refresh button that reloads the countby options through setCountbyList.
        jButton11.setAction(lCCalRefreshCountbyListAction1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 4);
        jPanel5.add(jButton11, gridBagConstraints);

        jCheckBoxAdvanced.setText(bundle1.getString("label.advanced")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(16, 1, 1, 1);
        jPanel5.add(jCheckBoxAdvanced, gridBagConstraints);

        jLabel24.setText(bundle.getString("sc.label.icountby")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel5.add(jLabel24, gridBagConstraints);

        jLabel25.setText(bundle.getString("sc.label.decpt")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel5.add(jLabel25, gridBagConstraints);

        jFormattedTextFieldiCountby.setColumns(5);
        // The "#0" pattern accepts whole numbers only; the binding below enables the field while
        // the advanced checkbox is selected.
        jFormattedTextFieldiCountby.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0"))));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, jCheckBoxAdvanced, org.jdesktop.beansbinding.ELProperty.create("${selected}"), jFormattedTextFieldiCountby, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel5.add(jFormattedTextFieldiCountby, gridBagConstraints);

        jFormattedTextFielddecPt.setColumns(5);
        jFormattedTextFielddecPt.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0"))));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, jCheckBoxAdvanced, org.jdesktop.beansbinding.ELProperty.create("${selected}"), jFormattedTextFielddecPt, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel5.add(jFormattedTextFielddecPt, gridBagConstraints);

        jPanelSetCountby.add(jPanel5, java.awt.BorderLayout.CENTER);

        jPanelCalInterface.add(jPanelSetCountby, "cardSetCountby");

        jPanelSetZero.setLayout(new java.awt.BorderLayout());

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel6.setText("<html><font size=+1><b>Instructions:</b></font> Unload and stabilize the sensor.  When ready press <b>Next</b> to establish the zero reference.</html>");
        jPanelSetZero.add(jLabel6, java.awt.BorderLayout.NORTH);

        // The zero card has no inputs; pressing Next records the zero while the sensor is
        // unloaded.
        jPanelSetZeroCtrl.setLayout(new java.awt.GridBagLayout());
        jPanelSetZero.add(jPanelSetZeroCtrl, java.awt.BorderLayout.CENTER);

        jPanelCalInterface.add(jPanelSetZero, "cardSetZero");

        jPanelSpan1.setLayout(new java.awt.BorderLayout());

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel8.setText("<html><font size=+1><b>Instructions:</b></font> Load the sensor with the first test weight and stabilize the load.  Enter the value of the test weight below.  When ready press <b>Next</b> to establish the first span point.</html>");
        jPanelSpan1.add(jLabel8, java.awt.BorderLayout.NORTH);

        jPanelSpan1Ctrl.setLayout(new java.awt.GridBagLayout());

        jLabel9.setText(bundle.getString("sc.label.cal.loadvalue")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelSpan1Ctrl.add(jLabel9, gridBagConstraints);

        // Span-one load field, seeded with the capacity and overwritten by the touch entry or
        // syncSpan2Capacity.
        jTextFieldSpan1.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelSpan1Ctrl.add(jTextFieldSpan1, gridBagConstraints);

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelSpan1Ctrl.add(jButton6, gridBagConstraints);

        jTabbedPane1.addTab("Controls", jPanelSpan1Ctrl);

        jPanelCalPoints1.setLayout(new java.awt.BorderLayout());

        // The same table model is set on the second cal-point table below.
        jTableCalPoints1.setModel(calPoints0ATableModel1);
        jScrollPaneCalPoints1.setViewportView(jTableCalPoints1);

        jPanelCalPoints1.add(jScrollPaneCalPoints1, java.awt.BorderLayout.CENTER);

        jButton13.setAction(lCCalRefreshCalTableAction1);
        jPanel3.add(jButton13);

        jPanelCalPoints1.add(jPanel3, java.awt.BorderLayout.SOUTH);

        jTabbedPane1.addTab("Cal Points", jPanelCalPoints1);

        jPanelSpan1.add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        jPanelCalInterface.add(jPanelSpan1, "cardSpan1");

        jPanelSpanN.setLayout(new java.awt.BorderLayout());

        jLabel12.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel12.setText("<html><font size=+1><b>Instructions:</b></font> Load the sensor with the next test weight and stabilize the load.  Enter the value of the test weight below.  When ready press <b>Next</b> to establish the next span point.<br>If all span points have been established, press <b>Save/Complete</b> to end the calibration.</html>");
        jPanelSpanN.add(jLabel12, java.awt.BorderLayout.PAGE_START);

        jPanelSpan1Ctrl2.setLayout(new java.awt.GridBagLayout());

        jLabel13.setText(bundle.getString("sc.label.cal.loadvalue")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelSpan1Ctrl2.add(jLabel13, gridBagConstraints);

        jTextFieldSpanN.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelSpan1Ctrl2.add(jTextFieldSpanN, gridBagConstraints);

        // Save/Complete appears only on the later-span card, after at least the first span card.
        jButtonSave.setAction(lCCalSaveAction1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanelSpan1Ctrl2.add(jButtonSave, gridBagConstraints);

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelSpan1Ctrl2.add(jButton7, gridBagConstraints);

        jTabbedPane2.addTab("Controls", jPanelSpan1Ctrl2);

        jPanelCalPoints2.setLayout(new java.awt.BorderLayout());

        // Shares calPoints0ATableModel1 with jTableCalPoints1.
        jTableCalPoints2.setModel(calPoints0ATableModel1);
        jScrollPaneCalPoints2.setViewportView(jTableCalPoints2);

        jPanelCalPoints2.add(jScrollPaneCalPoints2, java.awt.BorderLayout.CENTER);

        jButton14.setAction(lCCalRefreshCalTableAction1);
        jPanel13.add(jButton14);

        jPanelCalPoints2.add(jPanel13, java.awt.BorderLayout.SOUTH);

        jTabbedPane2.addTab("Cal Points", jPanelCalPoints2);

        jPanelSpanN.add(jTabbedPane2, java.awt.BorderLayout.CENTER);

        jPanelCalInterface.add(jPanelSpanN, "cardSpanN");

        jPanelRCal.setLayout(new java.awt.BorderLayout());

        jLabel10.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel10.setText("<html><font size=+1><b>Instructions:</b></font> Enter the Cal-Number below.  When ready press <b>Next</b> to complete the calibration.</html>");
        jPanelRCal.add(jLabel10, java.awt.BorderLayout.PAGE_START);

        jPanelSpan1Ctrl1.setLayout(new java.awt.GridBagLayout());

        jLabel11.setText(bundle.getString("sc.label.calnumber")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelSpan1Ctrl1.add(jLabel11, gridBagConstraints);

        // Cal-number field read by getRCal.
        jTextFieldRCal.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanelSpan1Ctrl1.add(jTextFieldRCal, gridBagConstraints);

        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanelSpan1Ctrl1.add(jButton8, gridBagConstraints);

        jPanelRCal.add(jPanelSpan1Ctrl1, java.awt.BorderLayout.CENTER);

        jPanelCalInterface.add(jPanelRCal, "cardRCal");

        jPanelMain.add(jPanelCalInterface, java.awt.BorderLayout.CENTER);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        // Navigation row: GoTo, Next, Abort and Close, with extra inset separating Close.
        jButton12.setAction(lCCalGotoStepAction1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 16, 2, 16);
        jPanel4.add(jButton12, gridBagConstraints);

        jButton2.setAction(lCCalNextAction1);
        jButton2.setText(bundle1.getString("label.next")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 4, 2, 4);
        jPanel4.add(jButton2, gridBagConstraints);

        jButton3.setAction(lCCalAbortAction1);
        jButton3.setText(bundle1.getString("label.abort")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 4, 2, 4);
        jPanel4.add(jButton3, gridBagConstraints);

        jButton4.setAction(lCCalCloseAction1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 32, 2, 4);
        jPanel4.add(jButton4, gridBagConstraints);

        jPanelMain.add(jPanel4, java.awt.BorderLayout.SOUTH);

        jPanel8.add(jPanelMain, java.awt.BorderLayout.CENTER);

        // Registered under the name setErrorCard uses to return from the error state.
        jPanel12.add(jPanel8, "calcontrol");

        jPanel9.setLayout(new java.awt.BorderLayout());

        jPanel11.setLayout(new java.awt.BorderLayout());

        jLabel23.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel23.setText("<html><font size=+1>Communication Disruption!</font>  Please standby while trying to reconnect.</html>");
        jPanel11.add(jLabel23, java.awt.BorderLayout.CENTER);

        jPanel9.add(jPanel11, java.awt.BorderLayout.CENTER);

        // The error card reuses the close action so the dialog can be left while the connection is
        // down.
        jButton10.setAction(lCCalCloseAction1);
        jPanel10.add(jButton10);

        jPanel9.add(jPanel10, java.awt.BorderLayout.SOUTH);

        jPanel12.add(jPanel9, "calerror");

        getContentPane().add(jPanel12, java.awt.BorderLayout.CENTER);

        // Activates every binding at once, after all bound components and the bean exist.
        bindingGroup.bind();

        // Sizes the dialog to the preferred sizes of its cards.
        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Closing the window takes the same shutdown path as the close action.
        shutdown();
    }//GEN-LAST:event_formWindowClosing

    private void jComboBoxSensorPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBoxSensorPopupMenuWillBecomeInvisible
        // Assumes a load-cell configuration is selected. The controller is retargeted first, the
        // old cal number cleared, the tables and labels reloaded for the new sensor, and the stage
        // check re-armed against that sensor's next reported status.
        SCMdlSensorConfig sensorCfg = (SCMdlSensorConfig) jComboBoxSensor.getSelectedItem();
        calController.setSensorID(sensorCfg.getSensorID());
        calibrationControllerStatusBean1.setCalnumber("");
        updateCalTables();
        calCtrlListener.matchCalStage();
    }//GEN-LAST:event_jComboBoxSensorPopupMenuWillBecomeInvisible

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Opens a touch-screen numeric pad in double mode; only a dialog status of 0 copies the
        // edited value into the capacity field.
        TSNumberEntryDialog tsd = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
        tsd.setVisible(true);
        if (tsd.getDialogStatus() == 0) {
            jTextFieldCapacity.setText(tsd.getEditedValue().toString());
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // Same touch entry as for capacity, writing into the span-one load field.
        TSNumberEntryDialog tsd = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
        tsd.setVisible(true);
        if (tsd.getDialogStatus() == 0) {
            jTextFieldSpan1.setText(tsd.getEditedValue().toString());
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Same touch entry, writing into the later-span load field.
        TSNumberEntryDialog tsd = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
        tsd.setVisible(true);
        if (tsd.getDialogStatus() == 0) {
            jTextFieldSpanN.setText(tsd.getEditedValue().toString());
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Same touch entry, writing into the cal-number field that getRCal parses.
        TSNumberEntryDialog tsd = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
        tsd.setVisible(true);
        if (tsd.getDialogStatus() == 0) {
            jTextFieldRCal.setText(tsd.getEditedValue().toString());
        }

    }//GEN-LAST:event_jButton8ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButtonSave;
    private javax.swing.JCheckBox jCheckBoxAdvanced;
    /**
     * Calibration type selector whose item order getCALTYPE relies on.
     */
    private javax.swing.JComboBox jComboBoxCalType;
    private javax.swing.JComboBox jComboBoxCountby;
    /**
     * Sensor selector enabled only on the start card.
     */
    private javax.swing.JComboBox jComboBoxSensor;
    private javax.swing.JComboBox jComboBoxUnits;
    private javax.swing.JFormattedTextField jFormattedTextFielddecPt;
    private javax.swing.JFormattedTextField jFormattedTextFieldiCountby;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelSensorID;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    /**
     * Outer card panel switched by setErrorCard.
     */
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    /**
     * Card panel toggled by checkDisplayConfigChanged between placeholder and reloaddisplay.
     */
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    /**
     * Stage card panel switched by setCalStage.
     */
    private javax.swing.JPanel jPanelCalInterface;
    private javax.swing.JPanel jPanelCalPoints1;
    private javax.swing.JPanel jPanelCalPoints2;
    private javax.swing.JPanel jPanelCalStart;
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JPanel jPanelPlaceholder;
    private javax.swing.JPanel jPanelRCal;
    private javax.swing.JPanel jPanelReloadDisplayCapacity;
    private javax.swing.JPanel jPanelSensorDetails;
    private javax.swing.JPanel jPanelSetCapacity;
    private javax.swing.JPanel jPanelSetCountby;
    private javax.swing.JPanel jPanelSetZero;
    private javax.swing.JPanel jPanelSetZeroCtrl;
    private javax.swing.JPanel jPanelSpan1;
    private javax.swing.JPanel jPanelSpan1Ctrl;
    private javax.swing.JPanel jPanelSpan1Ctrl1;
    private javax.swing.JPanel jPanelSpan1Ctrl2;
    private javax.swing.JPanel jPanelSpanN;
    private javax.swing.JScrollPane jScrollPaneCalPoints1;
    private javax.swing.JScrollPane jScrollPaneCalPoints2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTable jTableCalPoints1;
    private javax.swing.JTable jTableCalPoints2;
    /**
     * Reload-card field holding the buffered display configuration text.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextFieldADCCount;
    private javax.swing.JTextField jTextFieldCalError;
    private javax.swing.JTextField jTextFieldCalStatus;
    private javax.swing.JTextField jTextFieldCapacity;
    private javax.swing.JTextField jTextFieldCapacityLabel;
    private javax.swing.JTextField jTextFieldDisplayCapacityLabel;
    private javax.swing.JTextField jTextFieldRCal;
    private javax.swing.JTextField jTextFieldRCalNumber;
    private javax.swing.JTextField jTextFieldSpan1;
    private javax.swing.JTextField jTextFieldSpanN;
    private javax.swing.JTextField jTextFieldValue14;
    // End of variables declaration//GEN-END:variables
}
