/*
 * Swing dialog that guides a user through calibrating one DAC channel of a device. It shows one
 * card per stage: start, offset, gain, minimum span and maximum span. A side panel shows live
 * channel status and calibration values. The constructor builds the form and refuses to open
 * unless the configuration has at least one DAC channel and the device controller is in the NORMAL
 * state. Only then does it register a device-state listener and a DAC listener and start the DAC
 * controller's background work. Step, Next, Abort and Close buttons are driven by action objects
 * that share one DAC controller. DACCtrlListener feeds controller updates back into the status
 * panel, the read-only value fields and the inCal property that enables the DAC selector, and
 * closing the window calls shutdown.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACCalibration;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrAdminListener;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;
import com.telmeria.scale.model.scalecore.lang.controller.DACControllerListener;

import java.awt.CardLayout;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAC Calibration Dialog
 */
public class JDialogDACCalibration extends javax.swing.JDialog implements DACCalStageIfc, DACCalCloseIfc {
    /**
     * Used only by setCalStage, which logs every stage change at info level.
     */
    private final static Logger logger = LoggerFactory.getLogger(JDialogDACCalibration.class.getName());
    private final Window frame; // pointer to parent frame
    /**
     * Current calibration stage; the constructor sets it to START, and afterwards it changes only
     * through setCalStage, which also switches the visible card.
     */
    private CALSTAGE calStage;
    /**
     * Source of the configuration model (checked for DAC channels and updated by
     * DACConfigUpdated), of the controller state and of the DAC controller.
     */
    private DeviceController deviceController;
    /**
     * Obtained with index 0 in the constructor; every adjust, Next, Abort and Close action
     * receives this same instance. The combo box later forwards a DAC index to it through
     * setSelectedDAC.
     */
    private DACController dacController;
    /**
     * Both listener instances are kept in fields, so the objects registered in the constructor
     * stay reachable from the dialog.
     */
    private AdminListener adminListener;
    private DACCtrlListener dacCtrlListener;
    /**
     * True only while the controller state is NORMAL, as set by the constructor and by
     * AdminListener; every change is announced as a "commGood" property change event.
     */
    private boolean commGood;
    /**
     * Indication that the device is in the calibration state.
     */
    private boolean inCal;

    /** Creates new form JDialogDACCalibration */
    public JDialogDACCalibration(java.awt.Window parent, boolean modal, DeviceController deviceController) throws Exception {
        // Construction order matters here. The form must exist before setCalStage reads the
        // CardLayout of jPanelCalMain. Both validity checks run before any listener is registered,
        // so a thrown Exception leaves nothing attached to the controllers.
        super(parent, DEFAULT_MODALITY_TYPE);

        // save parent frame
        this.frame = parent;

        // build gui components
        initComponents();
        // Runs after initComponents has called pack, so the dialog is centred over the parent
        // using its packed size rather than a zero size.
        setLocationRelativeTo(parent);

        // store device controller
        this.deviceController = deviceController;

        // check for DAC channels
        if (this.deviceController.getDeviceModel().getSCConfigurationModel().sizeSCMdlDACChannel() <= 0) {
            // A DAC channel count of zero or less ends construction with a checked Exception; the
            // caller must handle it, and no listener has been added at this point.
            throw new Exception("No DAC channels to calibrate.");
        }

        // get dac controller
        dacController = this.deviceController.getDACController(0);

        // set binding values
        setCalStage(CALSTAGE.START);
        // Only NORMAL lets construction continue. DORMANT, SEARCHING, DISCOVERY and CONFIGURING
        // set commGood to false and throw. A state not named in this switch runs no branch, so
        // commGood keeps its default of false and construction goes on.
        switch (deviceController.getCtrlrState()) {
            case DORMANT:
            case SEARCHING:
            case DISCOVERY:
            case CONFIGURING:
                setCommGood(false);
                throw new Exception("Invalid mode.");

            case NORMAL:
                setCommGood(true);
                break;
        }

        // install listener
        adminListener = new AdminListener();
        // From here on, AdminListener keeps commGood in step with the controller state while the
        // dialog is open.
        this.deviceController.addCHICtrlrAdminListener(adminListener);
        dacCtrlListener = new DACCtrlListener();
        // The DAC listener is added before startBackground, so any update produced once background
        // work begins reaches DACCtrlListener.
        dacController.addDACControllerListener(dacCtrlListener);
        // Background work started here is stopped again in shutdown, which the window-closing
        // handler calls.
        dacController.startBackground();

        // setup all actions
        dACCalAdjustActionOffsetDM.setParent(parent);
        // Every action built by initComponents gets the parent window and the shared DAC
        // controller. These calls must stay after initComponents (the action fields are null
        // before it) and after dacController is assigned (otherwise the actions would receive
        // null).
        dACCalAdjustActionOffsetDM.setDacController(dacController);
        dACCalAdjustActionOffsetDS.setParent(parent);
        dACCalAdjustActionOffsetDS.setDacController(dacController);
        dACCalAdjustActionOffsetUS.setParent(parent);
        dACCalAdjustActionOffsetUS.setDacController(dacController);
        dACCalAdjustActionOffsetUM.setParent(parent);
        dACCalAdjustActionOffsetUM.setDacController(dacController);
        // Gain step actions get the same parent and controller as the offset ones.
        dACCalAdjustActionGainDM.setParent(parent);
        dACCalAdjustActionGainDM.setDacController(dacController);
        dACCalAdjustActionGainDS.setParent(parent);
        dACCalAdjustActionGainDS.setDacController(dacController);
        dACCalAdjustActionGainUS.setParent(parent);
        dACCalAdjustActionGainUS.setDacController(dacController);
        dACCalAdjustActionGainUM.setParent(parent);
        dACCalAdjustActionGainUM.setDacController(dacController);
        // The six minimum-span actions include the large -100/+100 steps (DL and UL) that the
        // offset and gain rows lack.
        dACCalAdjustActionMinDL.setParent(parent);
        dACCalAdjustActionMinDL.setDacController(dacController);
        dACCalAdjustActionMinDM.setParent(parent);
        dACCalAdjustActionMinDM.setDacController(dacController);
        dACCalAdjustActionMinDS.setParent(parent);
        dACCalAdjustActionMinDS.setDacController(dacController);
        dACCalAdjustActionMinUS.setParent(parent);
        dACCalAdjustActionMinUS.setDacController(dacController);
        dACCalAdjustActionMinUM.setParent(parent);
        dACCalAdjustActionMinUM.setDacController(dacController);
        dACCalAdjustActionMinUL.setParent(parent);
        dACCalAdjustActionMinUL.setDacController(dacController);
        // The six maximum-span actions are wired exactly like the minimum-span ones.
        dACCalAdjustActionMaxDL.setParent(parent);
        dACCalAdjustActionMaxDL.setDacController(dacController);
        dACCalAdjustActionMaxDM.setParent(parent);
        dACCalAdjustActionMaxDM.setDacController(dacController);
        dACCalAdjustActionMaxDS.setParent(parent);
        dACCalAdjustActionMaxDS.setDacController(dacController);
        dACCalAdjustActionMaxUS.setParent(parent);
        dACCalAdjustActionMaxUS.setDacController(dacController);
        dACCalAdjustActionMaxUM.setParent(parent);
        dACCalAdjustActionMaxUM.setDacController(dacController);
        dACCalAdjustActionMaxUL.setParent(parent);
        dACCalAdjustActionMaxUL.setDacController(dacController);
        // Next additionally receives this dialog as its DACCalStageIfc; the dialog implements
        // getCalStage and setCalStage for that role.
        dACCalNextStageAction1.setParent(parent);
        dACCalNextStageAction1.setDacController(dacController);
        dACCalNextStageAction1.setDacCalStageIfc(this);
        // Abort is given the same stage interface as Next.
        dACCalAbortAction1.setParent(parent);
        dACCalAbortAction1.setDacController(dacController);
        dACCalAbortAction1.setDacCalStageIfc(this);
        // Close is the only action that also receives this dialog as a DACCalCloseIfc, besides the
        // stage interface.
        dACCalCloseAction1.setParent(parent);
        dACCalCloseAction1.setDacController(dacController);
        dACCalCloseAction1.setDacCalStageIfc(this);
        dACCalCloseAction1.setDacCalCloseIfc(this);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // A new GridBagConstraints is created before each component, which resets every field to
        // its default; as a result, only gridx, gridy and insets differ between the cells below.
        java.awt.GridBagConstraints gridBagConstraints;

        // Collects the one property binding created below; nothing takes effect until
        // bindingGroup.bind() runs near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Twenty adjust actions are created: four each for offset and gain, six each for minimum
        // and maximum span. Their type and step value are assigned below.
        dACCalAdjustActionOffsetDM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionOffsetDS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionOffsetUS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionOffsetUM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionGainDM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionGainDS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionGainUS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionGainUM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMinDL = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMinDM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMinDS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMinUS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMinUM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMinUL = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMaxDL = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMaxDM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMaxDS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMaxUS = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMaxUM = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        dACCalAdjustActionMaxUL = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction();
        // Next, Abort and Close actions, later attached to the button bar at the bottom of the
        // controls panel.
        dACCalNextStageAction1 = new com.telmeria.scale.model.scalecore.ui.actions.DACCalNextStageAction();
        dACCalAbortAction1 = new com.telmeria.scale.model.scalecore.ui.actions.DACCalAbortAction();
        dACCalCloseAction1 = new com.telmeria.scale.model.scalecore.ui.actions.DACCalCloseAction();
        // Layout: a split pane holds the status side (DAC selector plus values panel) on the left
        // and the card-based controls on the right.
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanelDACCalibrationStatus = new javax.swing.JPanel();
        jComboBoxSelectedDAC = new javax.swing.JComboBox<String>();
        dACCalValuesPanel1 = new com.telmeria.scale.model.scalecore.ui.panel.DACCalValuesPanel();
        jPanel1 = new javax.swing.JPanel();
        jPanelCalMain = new javax.swing.JPanel();
        jPanelCalStart = new javax.swing.JPanel();
        jLabel17 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanelCalOffset2 = new javax.swing.JPanel();
        jLabel26 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jTextField5 = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jPanelCalGain2 = new javax.swing.JPanel();
        jLabel27 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jButton6 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jTextField6 = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jPanelCalMinSpan2 = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jButton12 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jTextField7 = new javax.swing.JTextField();
        jButton15 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();
        jButton17 = new javax.swing.JButton();
        jButton18 = new javax.swing.JButton();
        jPanelCalMaxSpan2 = new javax.swing.JPanel();
        jLabel29 = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        jButton19 = new javax.swing.JButton();
        jButton20 = new javax.swing.JButton();
        jTextField8 = new javax.swing.JTextField();
        jButton21 = new javax.swing.JButton();
        jButton22 = new javax.swing.JButton();
        jButton23 = new javax.swing.JButton();
        jButton24 = new javax.swing.JButton();
        jPanel13 = new javax.swing.JPanel();
        jButtonNext = new javax.swing.JButton();
        jButtonAbort = new javax.swing.JButton();
        jButtonClose = new javax.swing.JButton();

        // Suffix letters pair with these step values: DL -100, DM -10, DS -1, UM 10, UL 100. The
        // US actions never get setValue, so they keep the step value DACCalAdjustAction starts
        // with.
        dACCalAdjustActionOffsetDM.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.OFFSET);
        dACCalAdjustActionOffsetDM.setValue(-10);

        dACCalAdjustActionOffsetDS.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.OFFSET);
        dACCalAdjustActionOffsetDS.setValue(-1);

        // No setValue call here, unlike the other offset actions.
        dACCalAdjustActionOffsetUS.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.OFFSET);

        dACCalAdjustActionOffsetUM.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.OFFSET);
        dACCalAdjustActionOffsetUM.setValue(10);

        // The four gain actions get only a step value; their type is never set, so it stays
        // whatever DACCalAdjustAction starts with.
        dACCalAdjustActionGainDM.setValue(-10);

        dACCalAdjustActionGainDS.setValue(-1);

        dACCalAdjustActionGainUM.setValue(10);

        // Minimum-span actions all use TYPE.MIN and run from -100 up to 100.
        dACCalAdjustActionMinDL.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MIN);
        dACCalAdjustActionMinDL.setValue(-100);

        dACCalAdjustActionMinDM.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MIN);
        dACCalAdjustActionMinDM.setValue(-10);

        dACCalAdjustActionMinDS.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MIN);
        dACCalAdjustActionMinDS.setValue(-1);

        dACCalAdjustActionMinUS.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MIN);

        dACCalAdjustActionMinUM.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MIN);
        dACCalAdjustActionMinUM.setValue(10);

        dACCalAdjustActionMinUL.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MIN);
        dACCalAdjustActionMinUL.setValue(100);

        // Maximum-span actions mirror the minimum-span set but use TYPE.MAX.
        dACCalAdjustActionMaxDL.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MAX);
        dACCalAdjustActionMaxDL.setValue(-100);

        dACCalAdjustActionMaxDM.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MAX);
        dACCalAdjustActionMaxDM.setValue(-10);

        dACCalAdjustActionMaxDS.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MAX);
        dACCalAdjustActionMaxDS.setValue(-1);

        dACCalAdjustActionMaxUS.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MAX);

        dACCalAdjustActionMaxUM.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MAX);
        dACCalAdjustActionMaxUM.setValue(10);

        dACCalAdjustActionMaxUL.setType(com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction.TYPE.MAX);
        dACCalAdjustActionMaxUL.setValue(100);

        // JDialog notifies window listeners before applying the default close operation, so the
        // windowClosing handler below runs shutdown before the dialog is disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // ResourceBundle.getBundle throws MissingResourceException if the bundle or the
        // "sc.dialog.daccalibration" key cannot be found, which would abort construction.
        setTitle(java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore").getString("sc.dialog.daccalibration")); // NOI18N
        setName("jDialogDACCalibration"); // NOI18N
        // Closing from the title bar routes to formWindowClosing, which calls shutdown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A divider at 220 pixels matches the 220-pixel minimum width given to the status panel
        // below.
        jSplitPane1.setDividerLocation(220);
        jSplitPane1.setName("jSplitPane1"); // NOI18N

        jPanelDACCalibrationStatus.setMinimumSize(new java.awt.Dimension(220, 227));
        jPanelDACCalibrationStatus.setName("jPanelDACCalibrationStatus"); // NOI18N
        jPanelDACCalibrationStatus.setLayout(new java.awt.BorderLayout());

        // The list is fixed at two entries, so the index handed to setSelectedDAC is 0 or 1,
        // whatever the configuration's channel count.
        jComboBoxSelectedDAC.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "DAC 0", "DAC 1" }));
        jComboBoxSelectedDAC.setName("jComboBoxSelectedDAC"); // NOI18N
        // Binds the combo's enabled flag to the inCal property through isInCal. inCal starts
        // false, so the initial sync in bind() disables the combo until a DACConfigUpdated reports
        // a channel that is not in calibration mode.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${inCal}"), jComboBoxSelectedDAC, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        // The choice is acted on when the popup closes, not when the selection changes. Closing
        // the popup without a new choice still sends the current index again.
        jComboBoxSelectedDAC.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                jComboBoxSelectedDACPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        // The selector sits above the values panel, and the values panel takes the remaining
        // space.
        jPanelDACCalibrationStatus.add(jComboBoxSelectedDAC, java.awt.BorderLayout.NORTH);

        dACCalValuesPanel1.setName("dACCalValuesPanel1"); // NOI18N
        jPanelDACCalibrationStatus.add(dACCalValuesPanel1, java.awt.BorderLayout.CENTER);

        // The left side shows status; the right side holds the stage cards and the button bar.
        jSplitPane1.setLeftComponent(jPanelDACCalibrationStatus);

        // Titled container for the stage cards (centre) and the Next/Abort/Close bar (south).
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("DAC Controls"));
        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.BorderLayout());

        jPanelCalMain.setName("jPanelCalMain"); // NOI18N
        // One card per CALSTAGE value; the string names given to add() here must match those in
        // setCalStage exactly. CardLayout.show does nothing for an unknown name.
        jPanelCalMain.setLayout(new java.awt.CardLayout());

        jPanelCalStart.setName("jPanelCalStart"); // NOI18N
        jPanelCalStart.setLayout(new java.awt.BorderLayout());

        jLabel17.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel17.setText("<html><font size=+1><b>Instructions:</b></font> Select the DAC to calibration from the drop down box on the left.  Press <b>Next</b> to begin the calibration.</html>"); // NOI18N
        jLabel17.setName("jLabel17"); // NOI18N
        jPanelCalStart.add(jLabel17, java.awt.BorderLayout.NORTH);

        // Holds no components; it only fills the centre of the start card under the instructions.
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setLayout(new java.awt.GridBagLayout());
        jPanelCalStart.add(jPanel2, java.awt.BorderLayout.CENTER);

        // Card shown for START.
        jPanelCalMain.add(jPanelCalStart, "cardStart");

        jPanelCalOffset2.setName("jPanelCalOffset2"); // NOI18N
        jPanelCalOffset2.setLayout(new java.awt.BorderLayout());

        jLabel26.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel26.setText("<html><font size=+1><b>Instructions:</b></font> Using the fine/coarse adjust buttons, adjust the DAC <u>Offset</u> value as needed. When complete, press <b>Next</b>.</html>"); // NOI18N
        jLabel26.setName("jLabel26"); // NOI18N
        jPanelCalOffset2.add(jLabel26, java.awt.BorderLayout.NORTH);

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel3.setLayout(new java.awt.GridBagLayout());

        // Offset row, left to right: coarse down (x0), fine down (x1), value field (x2), fine up
        // (x3), coarse up (x4).
        jButton1.setAction(dACCalAdjustActionOffsetDM);
        jButton1.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton1.setName("jButton1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButton1, gridBagConstraints);

        jButton3.setAction(dACCalAdjustActionOffsetDS);
        jButton3.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton3.setName("jButton3"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButton3, gridBagConstraints);

        // Read-only; its text is written only by UpdateDACCalibration with the offset value. Five
        // columns set its preferred width.
        jTextField5.setColumns(5);
        jTextField5.setEditable(false);
        jTextField5.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField5.setName("jTextField5"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jTextField5, gridBagConstraints);

        jButton4.setAction(dACCalAdjustActionOffsetUS);
        jButton4.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton4.setName("jButton4"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButton4, gridBagConstraints);

        jButton5.setAction(dACCalAdjustActionOffsetUM);
        jButton5.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton5.setName("jButton5"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jButton5, gridBagConstraints);

        jPanelCalOffset2.add(jPanel3, java.awt.BorderLayout.CENTER);

        // Card shown for OFFSET.
        jPanelCalMain.add(jPanelCalOffset2, "cardOffset2");

        jPanelCalGain2.setName("jPanelCalGain2"); // NOI18N
        jPanelCalGain2.setLayout(new java.awt.BorderLayout());

        jLabel27.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel27.setText("<html><font size=+1><b>Instructions:</b></font> Using the fine/coarse adjust buttons, adjust the DAC <u>Gain</u> value as needed. When complete, press <b>Next</b>.</html>"); // NOI18N
        jLabel27.setName("jLabel27"); // NOI18N
        jPanelCalGain2.add(jLabel27, java.awt.BorderLayout.NORTH);

        jPanel4.setName("jPanel4"); // NOI18N
        jPanel4.setLayout(new java.awt.GridBagLayout());

        // The gain row uses the same five-cell layout as the offset row, with jTextField6 in the
        // middle.
        jButton6.setAction(dACCalAdjustActionGainDM);
        jButton6.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton6.setName("jButton6"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel4.add(jButton6, gridBagConstraints);

        jButton8.setAction(dACCalAdjustActionGainDS);
        jButton8.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton8.setName("jButton8"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel4.add(jButton8, gridBagConstraints);

        // Read-only display of the gain value, filled by UpdateDACCalibration.
        jTextField6.setColumns(5);
        jTextField6.setEditable(false);
        jTextField6.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField6.setName("jTextField6"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel4.add(jTextField6, gridBagConstraints);

        jButton9.setAction(dACCalAdjustActionGainUS);
        jButton9.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton9.setName("jButton9"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel4.add(jButton9, gridBagConstraints);

        jButton11.setAction(dACCalAdjustActionGainUM);
        jButton11.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton11.setName("jButton11"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel4.add(jButton11, gridBagConstraints);

        jPanelCalGain2.add(jPanel4, java.awt.BorderLayout.CENTER);

        // Card shown for GAIN.
        jPanelCalMain.add(jPanelCalGain2, "cardGain2");

        jPanelCalMinSpan2.setName("jPanelCalMinSpan2"); // NOI18N
        jPanelCalMinSpan2.setLayout(new java.awt.BorderLayout());

        jLabel28.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel28.setText("<html><font size=+1><b>Instructions:</b></font> Using the fine/coarse adjust buttons, adjust the DAC <u>Minimum Span</u> value as needed. When complete, press <b>Next</b>.</html>"); // NOI18N
        jLabel28.setName("jLabel28"); // NOI18N
        jPanelCalMinSpan2.add(jLabel28, java.awt.BorderLayout.NORTH);

        jPanel6.setName("jPanel6"); // NOI18N
        jPanel6.setLayout(new java.awt.GridBagLayout());

        // Minimum-span row has seven cells: DL x0, DM x1, DS x2, field x3, US x4, UM x5, UL x6. DL
        // and UL are added last in the code, but gridx still places them at the two ends.
        jButton12.setAction(dACCalAdjustActionMinDM);
        jButton12.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton12.setName("jButton12"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jButton12, gridBagConstraints);

        jButton14.setAction(dACCalAdjustActionMinDS);
        jButton14.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton14.setName("jButton14"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jButton14, gridBagConstraints);

        // Read-only display of the minimum-span value, filled by UpdateDACCalibration.
        jTextField7.setColumns(5);
        jTextField7.setEditable(false);
        jTextField7.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField7.setName("jTextField7"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jTextField7, gridBagConstraints);

        jButton15.setAction(dACCalAdjustActionMinUS);
        jButton15.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton15.setName("jButton15"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jButton15, gridBagConstraints);

        jButton16.setAction(dACCalAdjustActionMinUM);
        jButton16.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton16.setName("jButton16"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jButton16, gridBagConstraints);

        jButton17.setAction(dACCalAdjustActionMinDL);
        jButton17.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton17.setName("jButton17"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jButton17, gridBagConstraints);

        jButton18.setAction(dACCalAdjustActionMinUL);
        jButton18.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton18.setName("jButton18"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel6.add(jButton18, gridBagConstraints);

        jPanelCalMinSpan2.add(jPanel6, java.awt.BorderLayout.CENTER);

        // Card shown for MINSPAN; the lower-case "s" in "cardMinspan2" must match the string in
        // setCalStage.
        jPanelCalMain.add(jPanelCalMinSpan2, "cardMinspan2");

        jPanelCalMaxSpan2.setName("jPanelCalMaxSpan2"); // NOI18N
        jPanelCalMaxSpan2.setLayout(new java.awt.BorderLayout());

        jLabel29.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel29.setText("<html><font size=+1><b>Instructions:</b></font> Using the fine/coarse adjust buttons, adjust the DAC <u>Maximum Span</u> value as needed. When complete, press <b>Next</b>.</html>"); // NOI18N
        jLabel29.setName("jLabel29"); // NOI18N
        jPanelCalMaxSpan2.add(jLabel29, java.awt.BorderLayout.NORTH);

        jPanel8.setName("jPanel8"); // NOI18N
        jPanel8.setLayout(new java.awt.GridBagLayout());

        // The maximum-span row repeats the seven-cell layout of the minimum-span row, using the
        // Max actions and jTextField8.
        jButton19.setAction(dACCalAdjustActionMaxDM);
        jButton19.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton19.setName("jButton19"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel8.add(jButton19, gridBagConstraints);

        jButton20.setAction(dACCalAdjustActionMaxDS);
        jButton20.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton20.setName("jButton20"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel8.add(jButton20, gridBagConstraints);

        // Read-only display of the maximum-span value, filled by UpdateDACCalibration.
        jTextField8.setColumns(5);
        jTextField8.setEditable(false);
        jTextField8.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField8.setName("jTextField8"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel8.add(jTextField8, gridBagConstraints);

        jButton21.setAction(dACCalAdjustActionMaxUS);
        jButton21.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton21.setName("jButton21"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel8.add(jButton21, gridBagConstraints);

        jButton22.setAction(dACCalAdjustActionMaxUM);
        jButton22.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton22.setName("jButton22"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel8.add(jButton22, gridBagConstraints);

        jButton23.setAction(dACCalAdjustActionMaxDL);
        jButton23.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton23.setName("jButton23"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel8.add(jButton23, gridBagConstraints);

        jButton24.setAction(dACCalAdjustActionMaxUL);
        jButton24.setMargin(new java.awt.Insets(2, 7, 2, 7));
        jButton24.setName("jButton24"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel8.add(jButton24, gridBagConstraints);

        jPanelCalMaxSpan2.add(jPanel8, java.awt.BorderLayout.CENTER);

        // Card shown for MAXSPAN.
        jPanelCalMain.add(jPanelCalMaxSpan2, "cardMaxspan2");

        jPanel1.add(jPanelCalMain, java.awt.BorderLayout.CENTER);

        jPanel13.setName("jPanel13"); // NOI18N
        jPanel13.setLayout(new java.awt.GridBagLayout());

        // Next sits in the first cell of the button bar; its behaviour comes entirely from
        // dACCalNextStageAction1.
        jButtonNext.setAction(dACCalNextStageAction1);
        jButtonNext.setName("jButtonNext"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 4);
        jPanel13.add(jButtonNext, gridBagConstraints);

        jButtonAbort.setAction(dACCalAbortAction1);
        jButtonAbort.setName("jButtonAbort"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 4);
        jPanel13.add(jButtonAbort, gridBagConstraints);

        // The left inset of 24 instead of 4 sets Close apart from Next and Abort.
        jButtonClose.setAction(dACCalCloseAction1);
        jButtonClose.setName("jButtonClose"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 24, 1, 4);
        jPanel13.add(jButtonClose, gridBagConstraints);

        // The button bar stays visible below the cards whichever stage is shown.
        jPanel1.add(jPanel13, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setRightComponent(jPanel1);

        getContentPane().add(jSplitPane1, java.awt.BorderLayout.CENTER);

        // Must run after every binding has been added; this is when the combo first takes its
        // enabled state from inCal.
        bindingGroup.bind();

        // Sizes the dialog to its preferred layout; the constructor centres it afterwards.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Title-bar close path: it only calls shutdown, and disposal follows from DISPOSE_ON_CLOSE.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        shutdown();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Passes the combo index (0 or 1) to the shared DAC controller, which all actions also use.
     */
    private void jComboBoxSelectedDACPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {//GEN-FIRST:event_jComboBoxSelectedDACPopupMenuWillBecomeInvisible
        dacController.setSelectedDAC(jComboBoxSelectedDAC.getSelectedIndex());
    }//GEN-LAST:event_jComboBoxSelectedDACPopupMenuWillBecomeInvisible

    /**
     * Called only from DACConfigUpdated. Component.firePropertyChange sends no event when the old
     * and new values are equal, so the combo binding reacts only to real changes.
     */
    private void setInCal(boolean inCal) {
        boolean oldInCal = this.inCal;
        this.inCal = inCal;
        firePropertyChange("inCal", oldInCal, inCal);
    }

    /**
     * Is the device in calibration mode.
     * 
     * @return indicator the device is in calibration mode
     */
    public boolean isInCal() {
        // The getter the "${inCal}" binding reads; it returns the value last stored by setInCal,
        // and false before any update arrives.
        return inCal;
    }

    /**
     * Hides the dialog first, then stops the DAC controller's background work that the constructor
     * started. It can be reached from the window-closing handler.
     */
    @Override
    public void shutdown() {
        // end background thread
        setVisible(false);
        dacController.stopBackground();
    }

    @Override
    public CALSTAGE getCalStage() {
        // Returns the stage last stored by setCalStage.
        return calStage;
    }

    /**
     * Declared final because the constructor calls it, so no subclass can change its behaviour
     * during construction. It stores the stage and then shows the matching card, e.g. GAIN shows
     * "cardGain2". A null stage is stored but makes the switch throw NullPointerException.
     */
    @Override
    public final void setCalStage(final CALSTAGE calStage) {
        logger.info("setCalStage:{}", calStage);
        this.calStage = calStage;
        CardLayout layout = (CardLayout) jPanelCalMain.getLayout();
        switch (this.calStage) {
            case START:
                layout.show(jPanelCalMain, "cardStart");
                break;

            case OFFSET:
                layout.show(jPanelCalMain, "cardOffset2");
                break;

            case GAIN:
                layout.show(jPanelCalMain, "cardGain2");
                break;

            case MINSPAN:
                layout.show(jPanelCalMain, "cardMinspan2");
                break;

            case MAXSPAN:
                layout.show(jPanelCalMain, "cardMaxspan2");
                break;
        }
    }

    /**
     * Stores the flag and fires a "commGood" property change; no event is sent when the value does
     * not change.
     */
    private void setCommGood(boolean commGood) {
        boolean oldCommGood = this.commGood;
        this.commGood = commGood;
        firePropertyChange("commGood", oldCommGood, this.commGood);
    }

    /**
     * Device connection state.
     * @return indication there is a device connection
     */
    public boolean isCommGood() {
        // Reflects the last state seen by the constructor or AdminListener: true only for NORMAL.
        return commGood;
    }

    /**
     * Declaration order follows the card order: START, OFFSET, GAIN, MINSPAN, MAXSPAN; setCalStage
     * has a case for each.
     */
    public enum CALSTAGE {

        START, OFFSET, GAIN, MINSPAN, MAXSPAN
    };

    // <editor-fold defaultstate="collapsed" desc="DACCtrlListener Class">
    private class DACCtrlListener implements DACControllerListener {

        /**
         * Copies a channel's status flags, sensor identity and value range into the values panel
         * model. It then derives inCal and stores the channel in the device configuration model.
         * This runs on whatever thread invokes the listener.
         */
        @Override
        public void DACConfigUpdated(DACController dacController, SCMdlDACChannel dacChannel) {
            dACCalValuesPanel1.getModel().setCalibrated(dacChannel.getStatus().isCalibrated());
            dACCalValuesPanel1.getModel().setEnabled(dacChannel.getStatus().isEnabled());
            dACCalValuesPanel1.getModel().setInCal(dacChannel.getStatus().isInCalMode());
            dACCalValuesPanel1.getModel().setManualMode(dacChannel.getStatus().isManualMode());
            dACCalValuesPanel1.getModel().setSensorID(dacChannel.getSensorID());
            // Units and value type are shown through toString, so a null from getUnits or getType
            // would throw NullPointerException here.
            dACCalValuesPanel1.getModel().setSensorUnits(dacChannel.getUnits().toString());
            dACCalValuesPanel1.getModel().setSensorValueType(dacChannel.getType().toString());
            // The range is formatted with Double.toString, so a minimum of 4 is displayed as
            // "4.0".
            dACCalValuesPanel1.getModel().setSensorValueMin(Double.toString(dacChannel.getvMin()));
            dACCalValuesPanel1.getModel().setSensorValueMax(Double.toString(dacChannel.getvMax()));
            // inCal receives the negation of the channel's calibration-mode flag. For example,
            // isInCalMode true gives inCal false, which disables the DAC selector while that
            // channel is calibrating. The channel object is then written back into the
            // configuration model.
            setInCal(!dacChannel.getStatus().isInCalMode());

            //  update model
            deviceController.getDeviceModel().getSCConfigurationModel().setSCMdlDACChannel(dacChannel);
        }

        /**
         * Two paths update the display here: the text fields through the Swing event queue, and
         * the values panel model directly on the calling thread.
         */
        @Override
        public void DACCalUpdated(DACController dacController, SCMdlDACCalibration dacCalibration) {
            // The field update is queued, so it runs after this method returns and after the panel
            // model setters below.
            SwingUtilities.invokeLater(new UpdateDACCalibration(dacCalibration));
            dACCalValuesPanel1.getModel().setOffset(dacCalibration.getOffset());
            dACCalValuesPanel1.getModel().setGain(dacCalibration.getGain());
            dACCalValuesPanel1.getModel().setMinspan(dacCalibration.getMinspan());
            dACCalValuesPanel1.getModel().setMaxspan(dacCalibration.getMaxspan());
        }

        /**
         * Keeps a reference to the calibration object and calls its getters only when run executes
         * on the event thread, so it shows the object's values at that moment.
         */
        private class UpdateDACCalibration implements Runnable {
            SCMdlDACCalibration packet;

            public UpdateDACCalibration(SCMdlDACCalibration packet) {
                this.packet = packet;
            }

            @Override
            public void run() {
                // Each value is written as a plain integer, e.g. an offset of -12 appears as "-12"
                // in the offset field.
                jTextField5.setText(Integer.toString(packet.getOffset()));
                jTextField6.setText(Integer.toString(packet.getGain()));
                jTextField7.setText(Integer.toString(packet.getMinspan()));
                jTextField8.setText(Integer.toString(packet.getMaxspan()));
            }
        }
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AdminListener Class">
    /**
     * Administration Listener
     */
    private class AdminListener implements DeviceCtrlrAdminListener {

        /**
         * Device ID changes are ignored by this dialog.
         */
        @Override
        public void DeviceIDChanged(DeviceController source, DeviceID deviceID) {
        }

        /**
         * Applies the same state-to-flag mapping as the constructor, but without throwing: if the
         * state leaves NORMAL while the dialog is open, commGood becomes false and the dialog
         * stays up. A state not listed leaves commGood unchanged.
         */
        @Override
        public void DeviceControllerStateChanged(DeviceController deviceController, DeviceController.CtrlrState oldState, DeviceController.CtrlrState newState) {
            switch (newState) {
                case DORMANT:
                case SEARCHING:
                case DISCOVERY:
                case CONFIGURING:
                    setCommGood(false);
                    break;

                case NORMAL:
                    setCommGood(true);
                    break;
            }
        }
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties">
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAbortAction dACCalAbortAction1;
    /**
     * All fields in this block are assigned in initComponents and are null until it runs.
     */
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionGainDM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionGainDS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionGainUM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionGainUS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMaxDL;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMaxDM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMaxDS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMaxUL;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMaxUM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMaxUS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMinDL;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMinDM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMinDS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMinUL;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMinUM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionMinUS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionOffsetDM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionOffsetDS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionOffsetUM;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalAdjustAction dACCalAdjustActionOffsetUS;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalCloseAction dACCalCloseAction1;
    private com.telmeria.scale.model.scalecore.ui.actions.DACCalNextStageAction dACCalNextStageAction1;
    /**
     * Its model is written by DACCtrlListener with channel status and calibration values.
     */
    private com.telmeria.scale.model.scalecore.ui.panel.DACCalValuesPanel dACCalValuesPanel1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton19;
    private javax.swing.JButton jButton20;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    private javax.swing.JButton jButton23;
    private javax.swing.JButton jButton24;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButtonAbort;
    private javax.swing.JButton jButtonClose;
    private javax.swing.JButton jButtonNext;
    /**
     * Enabled only while inCal is true, through the binding set up in initComponents.
     */
    private javax.swing.JComboBox<String> jComboBoxSelectedDAC;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanelCalGain2;
    /**
     * Uses CardLayout; setCalStage casts its layout to CardLayout, so replacing the layout would
     * make that cast fail.
     */
    private javax.swing.JPanel jPanelCalMain;
    private javax.swing.JPanel jPanelCalMaxSpan2;
    private javax.swing.JPanel jPanelCalMinSpan2;
    private javax.swing.JPanel jPanelCalOffset2;
    private javax.swing.JPanel jPanelCalStart;
    private javax.swing.JPanel jPanelDACCalibrationStatus;
    private javax.swing.JSplitPane jSplitPane1;
    /**
     * jTextField5 to jTextField8 show offset, gain, minimum span and maximum span respectively.
     */
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    /**
     * Holds the inCal-to-enabled binding; it is bound once, at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>

}
