/*
 * Shows one scale configuration model as a tabbed Swing view and reports what the user selects in
 * it. setSCConfigurationModel hands the model to sixteen table models, points six form beans at
 * parts of it and registers those beans with it. clearSCConfigurationModel undoes this and points
 * the beans at parts of a blank model instead. Form fields reach the beans through one binding
 * group that initComponents starts once, while each table reads its table model directly. Row
 * selections in nine tables go through one translator that fires named property events, tab
 * switches fire PROP_SELECTEDTAB, and radio buttons flip card decks whose visible card the
 * selection getters consult.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.swing.components.TableRowSelectionListener;

import java.awt.CardLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCConfigModelViewPanel extends JPanel implements SCConfigViewPanelIfc {

    private static final Logger   logger                                     = LoggerFactory.getLogger(SCConfigModelViewPanel.class);

    /**
     * Records which card of jPanelLCM is showing. getSelectedSCMdlLCSensor switches on it to
     * choose which of the six LC tables to read, so it must change in the same step as every
     * setLCMCard call or the getter will read a hidden table.
     */
    private LCMView               lcmView;
    /**
     * Records which card of jPanel6 on the I/O tab is showing. Each of the three I/O getters
     * returns a value only while this holds its own constant: LISTENERS for listeners,
     * PRINTCOMPOSITE for print composites and NONE for the Formatters card.
     */
    private IOView                ioView;

    /**
     * Property fired when a model is set, with the model as new value, and when it is cleared,
     * with null for both values. Listeners must match these exact strings, since they are the only
     * link between this panel and its observers.
     */
    public static final String    PROP_MODEL                                 = "SCConfigurationModel";
    /**
     * Property fired by jTabbedPane1StateChanged, carrying the previous and new PROP_TAB_* numbers
     * as ints.
     */
    public static final String    PROP_SELECTEDTAB                           = "selectedtab";
    /**
     * Tab numbers are matched to tab panels by object identity in jTabbedPane1StateChanged, not by
     * position, so they differ from tab indexes. For example Device/Product sits at index 0 but
     * carries 1, and Remote Scanlist is the sixth tab added (index 5) but carries 11. Reordering
     * the addTab calls therefore leaves these numbers unchanged.
     */
    public static final int       PROP_TAB_DEVICE                            = 1;
    public static final int       PROP_TAB_SENSOR                            = 2;
    public static final int       PROP_TAB_LCMATH                            = 3;
    public static final int       PROP_TAB_CAL                               = 4;
    public static final int       PROP_TAB_MATH                              = 5;
    public static final int       PROP_TAB_DAC                               = 6;
    public static final int       PROP_TAB_SETPOINT                          = 7;
    public static final int       PROP_TAB_LISTENER                          = 8;
    public static final int       PROP_TAB_BARGRAPH                          = 9;
    public static final int       PROP_TAB_FEATURES                          = 10;
    public static final int       PROP_TAB_REMSCANLIST                       = 11;
    /**
     * Names of the selection events raised by RowSelectionTranslator. Each event's new value is
     * what the matching getter returns at that moment, and its old value is always null, so
     * observers cannot learn the previous selection from the event.
     */
    public static final String    PROP_SCSENSOR                              = "SelectedSCSensor";
    public static final String    PROP_SCLCSENSOR                            = "SelectedSCMdlLCSensor";
    public static final String    PROP_CALTABLE                              = "SelectedSCMdlCalTable";
    public static final String    PROP_CALPOINT                              = "SelectedSCMdlCalPoint";
    public static final String    PROP_MATHCHAN                              = "SelectedSCMdlMathChannel";
    public static final String    PROP_DACCHAN                               = "SelectedSCMdlDACChannel";
    public static final String    PROP_SETPOINT                              = "SelectedSCMdlSetpointConfig";
    public static final String    PROP_LISTENER                              = "SelectedSCMdlListenerConfig";
    public static final String    PROP_REMOTESCANLIST                        = "SelectedSCMdlSensorScanlist";

    /**
     * Blank model built once in the constructor. When no real model is shown, the device, product,
     * standard mode, bargraph and both feature beans are pointed at its parts, and its two support
     * flags decide which feature cards show. It is not registered with any bean.
     */
    private final SCConfigurationModel emptyModel;
    /**
     * Model currently on view, or null before the first set and after a clear.
     * clearSCConfigurationModel unregisters beans from it only while it is non-null, and
     * setSCConfigurationModel uses its non-null state to decide whether to clear first.
     */
    private SCConfigurationModel  model;
    /**
     * One translator serves all nine row selection listeners and tells them apart by event source,
     * so one instance is enough.
     */
    private final RowSelectionTranslator rowSelectionTranslator = new RowSelectionTranslator();
    /**
     * PROP_TAB_* number of the tab last reported. It becomes the old value of the next
     * PROP_SELECTEDTAB event and is what getSelectedtab returns.
     */
    private int                   selectedtab;

    /**
     * Subscribed to sCFeaturesBeanE1 in the constructor; flips jPanelFeaturesCard whenever that
     * bean reports a new featuresSupported value.
     */
    private final FeaturesSupportedAdapter featuresSupportedAdapter          = new FeaturesSupportedAdapter();
    /**
     * Subscribed to sCMeterFeaturesBeanE1 in the constructor; flips jPanelMeterFeaturesCard the
     * same way for the meter features deck.
     */
    private final MeterFeaturesSupportedAdapter meterFeaturesSupportedAdapter     = new MeterFeaturesSupportedAdapter();
    /**
     * Components and helpers from here on are created and wired only in initComponents. None may
     * be touched before it runs, which is why the constructor calls it before anything else.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    /**
     * Shows the points of whichever calibration table RowSelectionTranslator last passed through
     * setSCMdlCalTable, so its rows follow the selection in jTableCalibrationTables1 rather than a
     * selection of its own.
     */
    private com.telmeria.scale.model.scalecore.ui.models.CalPointsTableModel calPointsTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.CalTablesTableModel calTablesTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.DACChannelTableModel dACChannelTableModel1;
    private javax.swing.JCheckBox jCheckBox10;
    private javax.swing.JCheckBox jCheckBox11;
    private javax.swing.JCheckBox jCheckBox12;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelBGFirstSegment1;
    private javax.swing.JLabel jLabelBGLastSegment1;
    private javax.swing.JLabel jLabelBGMaxSegments1;
    private javax.swing.JLabel jLabelBGSensorID1;
    private javax.swing.JLabel jLabelBGUnits1;
    private javax.swing.JLabel jLabelBGValueType1;
    private javax.swing.JLabel jLabelBuildDate1;
    private javax.swing.JLabel jLabelBuildTime1;
    private javax.swing.JLabel jLabelDeviceID1;
    private javax.swing.JLabel jLabelProductID1;
    private javax.swing.JLabel jLabelProductVersion1;
    private javax.swing.JLabel jLabelSerialNumber3;
    private javax.swing.JLabel jLabelSerialNumber4;
    private javax.swing.JLabel jLabelSoftwareVersion1;
    private javax.swing.JLabel jLabelUserModeCode1;
    private javax.swing.JLabel jLabelUserModeName1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel30;
    private javax.swing.JPanel jPanel31;
    private javax.swing.JPanel jPanel33;
    private javax.swing.JPanel jPanel34;
    private javax.swing.JPanel jPanel35;
    private javax.swing.JPanel jPanel36;
    private javax.swing.JPanel jPanel37;
    private javax.swing.JPanel jPanel38;
    private javax.swing.JPanel jPanel39;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JPanel jPanelAPI2;
    private javax.swing.JPanel jPanelAPI4;
    private javax.swing.JPanel jPanelAPI41;
    private javax.swing.JPanel jPanelBargraphProfileTab;
    private javax.swing.JPanel jPanelCalibrationTableProfileTab;
    private javax.swing.JPanel jPanelDACChannelProfileTab;
    private javax.swing.JPanel jPanelDeviceProfileTab;
    private javax.swing.JPanel jPanelFeaturesCard;
    private javax.swing.JPanel jPanelFeaturesProfileTab;
    private javax.swing.JPanel jPanelLCM;
    private javax.swing.JPanel jPanelLCMAll;
    private javax.swing.JPanel jPanelLCMDisplay;
    private javax.swing.JPanel jPanelLCMMotion;
    private javax.swing.JPanel jPanelLCMPeakLift;
    private javax.swing.JPanel jPanelLCMTareTotal;
    private javax.swing.JPanel jPanelLCMZero;
    private javax.swing.JPanel jPanelLCMathSensorProfileTab;
    private javax.swing.JPanel jPanelListenersProfileTab;
    private javax.swing.JPanel jPanelMathChannelProfileTab;
    private javax.swing.JPanel jPanelMeterFeaturesCard;
    private javax.swing.JPanel jPanelRemoteSensorScanlistProfileTab;
    private javax.swing.JPanel jPanelSensorProfileTab;
    private javax.swing.JPanel jPanelSetpointsProfileTab;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JRadioButton jRadioButton5;
    private javax.swing.JRadioButton jRadioButton6;
    private javax.swing.JRadioButton jRadioButton7;
    private javax.swing.JRadioButton jRadioButton8;
    private javax.swing.JRadioButton jRadioButton9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane12;
    private javax.swing.JScrollPane jScrollPane13;
    private javax.swing.JScrollPane jScrollPane14;
    private javax.swing.JScrollPane jScrollPane15;
    private javax.swing.JScrollPane jScrollPane16;
    private javax.swing.JScrollPane jScrollPane17;
    private javax.swing.JScrollPane jScrollPane18;
    private javax.swing.JScrollPane jScrollPane19;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JScrollPane jScrollPane8;
    /**
     * Holds eleven tab panels. Its ChangeListener keeps selectedtab and the PROP_SELECTEDTAB event
     * in step with whichever panel is showing.
     */
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    private javax.swing.JTable jTable4;
    private javax.swing.JTable jTable5;
    private javax.swing.JTable jTable6;
    private javax.swing.JTable jTable7;
    private javax.swing.JTable jTableCalibrationPoints1;
    private javax.swing.JTable jTableCalibrationTables1;
    private javax.swing.JTable jTableDACChannels1;
    /**
     * Table on the All card of the LC/Math tab. It is the only LC table watched by a
     * TableRowSelectionListener, so only its selection changes produce PROP_SCLCSENSOR events; the
     * other five LC tables are read only when getSelectedSCMdlLCSensor is called.
     */
    private javax.swing.JTable jTableLCMathSensors1;
    private javax.swing.JTable jTableListeners1;
    private javax.swing.JTable jTableMathChannels1;
    /**
     * Scanlist table for the Remote Scanlist tab; initComponents gives it neither a row sorter nor
     * a selection mode.
     */
    private javax.swing.JTable jTableRemoteSensorScanlist;
    private javax.swing.JTable jTableSensors1;
    private javax.swing.JTable jTableSetpoints1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JTextField jTextField9;
    private javax.swing.JTextField jTextFieldBGFirstSegment1;
    private javax.swing.JTextField jTextFieldBGLastSegment1;
    private javax.swing.JTextField jTextFieldBGMaxSegments1;
    private javax.swing.JTextField jTextFieldBGSensorID1;
    private javax.swing.JTextField jTextFieldBGUnits1;
    private javax.swing.JTextField jTextFieldBGValueType1;
    private javax.swing.JTextField jTextFieldBuildDate1;
    private javax.swing.JTextField jTextFieldBuildTime1;
    private javax.swing.JTextField jTextFieldDeviceID1;
    private javax.swing.JTextField jTextFieldProductID1;
    private javax.swing.JTextField jTextFieldProductVersion1;
    private javax.swing.JTextField jTextFieldSerialNumber3;
    private javax.swing.JTextField jTextFieldSerialNumber4;
    private javax.swing.JTextField jTextFieldSoftwareVersion1;
    private javax.swing.JTextField jTextFieldUserModeCode1;
    private javax.swing.JTextField jTextFieldUserModeName1;
    /**
     * Six table models for the LC/Math tab, one per card of jPanelLCM. Each receives the same
     * configuration model, and the radio buttons only choose which table is visible.
     */
    private com.telmeria.scale.model.scalecore.ui.models.LCMSensorDisplayTableModel lCMSensorDisplayTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.LCMSensorMotionTableModel lCMSensorMotionTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.LCMSensorPeakLiftTableModel lCMSensorPeakLiftTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.LCMSensorTableModel lCMSensorTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.LCMSensorTareTotalTableModel lCMSensorTareTotalTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.LCMSensorZeroTableModel lCMSensorZeroTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.ListenersTableModel listenersTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.MathChannelTableModel mathChannelTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.PrintFormatterTableModel printFormatterTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.PrintStringCompositeTableModel printStringCompositeTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.RemoteScanlistTableModel remoteScanlistTableModel1;
    /**
     * Form beans that text fields and checkboxes bind to. These instances stay the same for the
     * life of the panel, and only the data behind them is swapped by setSCConfigurationModel and
     * clearSCConfigurationModel, so the bindings made in initComponents never need to be rebuilt.
     */
    private com.telmeria.scale.model.scalecore.ui.models.SCBargraphBeanE sCBargraphBeanE1;
    private com.telmeria.scale.model.scalecore.ui.models.SCDeviceBeanE sCDeviceBeanE1;
    private com.telmeria.scale.model.scalecore.ui.models.SCFeaturesBeanE sCFeaturesBeanE1;
    private com.telmeria.scale.model.scalecore.ui.models.SCMeterFeaturesBeanE sCMeterFeaturesBeanE1;
    private com.telmeria.scale.model.scalecore.ui.models.SCProductBeanE sCProductBeanE1;
    private com.telmeria.scale.model.scalecore.ui.models.SCSensorTableModel sCSensorTableModel1;
    private com.telmeria.scale.model.scalecore.ui.models.SCStandardModeBeanE sCStandardModeBeanE1;
    private com.telmeria.scale.model.scalecore.ui.models.SetpointTableModel setpointTableModel1;
    /**
     * Each listener is attached to one table in initComponents and relays that table's selection
     * changes. The constructor subscribes rowSelectionTranslator to all nine, which is how
     * selections become panel events.
     */
    private TableRowSelectionListener selectRowSensors;
    private TableRowSelectionListener selectRowLCMathSensors;
    private TableRowSelectionListener selectRowCalTables;
    private TableRowSelectionListener selectRowCalPoints;
    private TableRowSelectionListener selectRowMathChannels;
    private TableRowSelectionListener selectRowDACChannels;
    private TableRowSelectionListener selectRowSetpoints;
    private TableRowSelectionListener selectRowListeners;
    private TableRowSelectionListener selectRowRemoteScanlist;
    /**
     * Collects every bean-to-component binding made in initComponents; its bind call at the end of
     * that method starts them all at once.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    
    /**
     * Creates new form SCConfigModelViewPanel
     */
    public SCConfigModelViewPanel() {
        // Must run first: it creates the selection listeners, table models, beans, radio buttons
        // and card decks that every later line here touches, so moving it down would make those
        // lines dereference null fields.
        initComponents();
        // Created after initComponents. No bean is pointed at it until clearSCConfigurationModel
        // runs, so until then the beans keep the state their own constructors gave them.
        emptyModel = new SCConfigurationModel();
        // configure listeners on selected tables (to event handlers)
        selectRowSensors.addPropertyChangeListener(rowSelectionTranslator);
        selectRowLCMathSensors.addPropertyChangeListener(rowSelectionTranslator);
        selectRowCalTables.addPropertyChangeListener(rowSelectionTranslator);
        selectRowCalPoints.addPropertyChangeListener(rowSelectionTranslator);
        selectRowSetpoints.addPropertyChangeListener(rowSelectionTranslator);
        selectRowDACChannels.addPropertyChangeListener(rowSelectionTranslator);
        selectRowMathChannels.addPropertyChangeListener(rowSelectionTranslator);
        selectRowListeners.addPropertyChangeListener(rowSelectionTranslator);
        selectRowRemoteScanlist.addPropertyChangeListener(rowSelectionTranslator);

        // Matches the Device/Product tab, the first one added and so the one showing when the
        // panel appears.
        selectedtab = PROP_TAB_DEVICE;
        // adopt default LCM view
        lcmView = LCMView.DISPLAY;
        // The card name and the enum value must agree: setLCMCard picks what is drawn and lcmView
        // picks what getSelectedSCMdlLCSensor reads, so both are set to the display view here.
        setLCMCard("lcmDisplay");
        // Selecting a radio button from code fires no ActionEvent, so jRadioButton1ActionPerformed
        // does not run; the two lines above do its work instead and this line only makes the
        // button match.
        jRadioButton1.setSelected(true);

        // adopt default IO view
        ioView = ioView.LISTENERS;
        // Same pairing for the I/O tab: the Listeners card is shown and ioView is set to
        // LISTENERS, so getSelectedSCMdlListenerConfig can answer from the start.
        setIOCard("Listeners");
        // Already selected in initComponents; setting it again leaves the button group unchanged
        // and keeps the radio state next to the card choice.
        jRadioButton6.setSelected(true);
        
        // Adapters are added only after initComponents, so during construction both feature decks
        // stay on their first added card, featuresNotSupported, until a model is set or a bean
        // reports a new featuresSupported value.
        sCFeaturesBeanE1.addPropertyChangeListener(featuresSupportedAdapter);
        sCMeterFeaturesBeanE1.addPropertyChangeListener(meterFeaturesSupportedAdapter);
    }

    /**
     * Returns the tab number last stored by jTabbedPane1StateChanged; it reads the field only and
     * does not query jTabbedPane1.
     */
    public int getSelectedtab() {
        return selectedtab;
    }

    /**
     * @return the model
     */
    @Override
    public SCConfigurationModel getSCConfigurationModel() {
        // Returns the model given to the last successful setSCConfigurationModel, or null if none
        // was set or it has since been cleared.
        return model;
    }

    /**
     * A null argument is ignored: the call returns at once, keeps any model already shown and
     * fires nothing. Otherwise the old model is released, every table model and bean is pointed at
     * the new one, and PROP_MODEL is fired at the end so listeners find the panel fully filled
     * when they react.
     */
    @Override
    public void setSCConfigurationModel(final SCConfigurationModel model) {

        // Returning on null means callers cannot blank the panel through this method;
        // clearSCConfigurationModel is the only way to do that.
        if (model == null) {
            return;
        } else {
            // release any previously shown model first
            if (this.model != null) {
                // Clearing first unregisters the six beans from the old model, so the old model
                // stops holding them. It also fires PROP_MODEL with null values, so listeners see
                // a clear event just before the one carrying the new model. Passing the model
                // already shown goes through here as well, so it is unregistered and then
                // registered again rather than skipped.
                clearSCConfigurationModel();
            }
            // Stored before the beans and table models are set up, so getSCConfigurationModel
            // already returns the new model while they are being filled.
            this.model = model;
            // Each bean gets its part of the model and is then registered with the model.
            // clearSCConfigurationModel unregisters the same six beans, so any bean added here
            // needs a matching unregister there.
            sCDeviceBeanE1.setSCMdlDevice(model.getSCMdlDevice());
            model.register(sCDeviceBeanE1);
            sCProductBeanE1.setSCMdlProduct(model.getSCMdlProduct());
            model.register(sCProductBeanE1);

            // Table models take the whole model and choose their own rows from it. The same
            // sixteen models are cleared in clearSCConfigurationModel, so a new table model needs
            // a line in both places.
            sCSensorTableModel1.setSCConfigurationModel(model);
            lCMSensorTableModel1.setSCConfigurationModel(model);
            lCMSensorDisplayTableModel1.setSCConfigurationModel(model);
            lCMSensorZeroTableModel1.setSCConfigurationModel(model);
            lCMSensorMotionTableModel1.setSCConfigurationModel(model);
            lCMSensorTareTotalTableModel1.setSCConfigurationModel(model);
            lCMSensorPeakLiftTableModel1.setSCConfigurationModel(model);
            
            // Calibration tables and points share the model, but which table's points show is
            // decided later by RowSelectionTranslator through setSCMdlCalTable.
            calTablesTableModel1.setSCConfigurationModel(model);
            calPointsTableModel1.setSCConfigurationModel(model);
            mathChannelTableModel1.setSCConfigurationModel(model);
            dACChannelTableModel1.setSCConfigurationModel(model);
            setpointTableModel1.setSCConfigurationModel(model);
            listenersTableModel1.setSCConfigurationModel(model);
            printStringCompositeTableModel1.setSCConfigurationModel(model);
            printFormatterTableModel1.setSCConfigurationModel(model);
            // The standard mode bean backs both rows of checkboxes and mode fields, on the Sensors
            // tab and on the LC/Math tab, so one setter feeds both.
            sCStandardModeBeanE1.setStandardModeBF(model.getStandardMode());
            model.register(sCStandardModeBeanE1);
            sCBargraphBeanE1.setSCMdlBargraphConfig(model.getSCMdlBargraphConfig());
            model.register(sCBargraphBeanE1);
            // The support flag is set before the features config. The flag the bean reports back
            // through getFeaturesSupported is used, just after registration, as the card name
            // shown in jPanelFeaturesCard; that explicit show keeps the deck in line with the flag
            // even if no featuresSupported event reached featuresSupportedAdapter.
            sCFeaturesBeanE1.setFeaturesSupported(model.supportsSCMdlFeaturesConfig());
            sCFeaturesBeanE1.setSCMdlFeaturesConfig(model.getSCMdlFeaturesConfig());
            model.register(sCFeaturesBeanE1);
            ((CardLayout)jPanelFeaturesCard.getLayout()).show(jPanelFeaturesCard, sCFeaturesBeanE1.getFeaturesSupported());
            

            // Same sequence for meter features: flag, config, registration, then an explicit show
            // so jPanelMeterFeaturesCard matches the flag whether or not
            // meterFeaturesSupportedAdapter was notified.
            sCMeterFeaturesBeanE1.setFeaturesSupported(model.supportsSCMdlMeterFeaturesConfig());
            sCMeterFeaturesBeanE1.setSCMeterFeaturesBean(model.getSCMdlMeterFeaturesConfig());
            model.register(sCMeterFeaturesBeanE1);
            ((CardLayout)jPanelMeterFeaturesCard.getLayout()).show(jPanelMeterFeaturesCard, sCMeterFeaturesBeanE1.getFeaturesSupported());
            // Set last among the table models here, and likewise cleared last in
            // clearSCConfigurationModel.
            remoteScanlistTableModel1.setSCConfigurationModel(model);

            //fire events so others update accordingly.
            this.firePropertyChange(PROP_MODEL, null, this.model);
            // Runs only for a non-null model and after PROP_MODEL has been fired; getSCMdlDevice
            // must return non-null here for the log call to complete.
            logger.info("ScCMP Profile Viewing: {}", model.getSCMdlDevice().getUserModelName());
        }

    }

    /**
     * Releases the current model, if any, and resets every view to blank. The guarded block
     * unregisters beans and clears table models only when a model is held. The code after it runs
     * on every call, so clearing with no model still points the beans at emptyModel, resets both
     * feature decks and fires PROP_MODEL with null for both values; java.awt.Component delivers
     * that event because it suppresses only equal non-null values.
     */
    @Override
    public void clearSCConfigurationModel() {
        if (model != null) { // avoid NPE below on repeated clear calls
            // Unregistering uses model before it is set to null below; moving the null assignment
            // above this block would skip every unregister.
            model.unregister(sCDeviceBeanE1);
            model.unregister(sCProductBeanE1);
            // Table models are cleared inside the guard while the old model is still referenced
            // here.
            sCSensorTableModel1.clearSCConfigurationModel();
            lCMSensorTableModel1.clearSCConfigurationModel();
            lCMSensorDisplayTableModel1.clearSCConfigurationModel();
            lCMSensorZeroTableModel1.clearSCConfigurationModel();
            lCMSensorMotionTableModel1.clearSCConfigurationModel();
            lCMSensorTareTotalTableModel1.clearSCConfigurationModel();
            lCMSensorPeakLiftTableModel1.clearSCConfigurationModel();
            calTablesTableModel1.clearSCConfigurationModel();
            calPointsTableModel1.clearSCConfigurationModel();
            mathChannelTableModel1.clearSCConfigurationModel();
            dACChannelTableModel1.clearSCConfigurationModel();
            setpointTableModel1.clearSCConfigurationModel();
            listenersTableModel1.clearSCConfigurationModel();
            printStringCompositeTableModel1.clearSCConfigurationModel();
            printFormatterTableModel1.clearSCConfigurationModel();
            // The remaining four beans registered in setSCConfigurationModel are unregistered
            // here, after the table models, keeping the set of registered beans empty once the
            // guard ends.
            model.unregister(sCStandardModeBeanE1);
            model.unregister(sCBargraphBeanE1);
            model.unregister(sCFeaturesBeanE1);
            model.unregister(sCMeterFeaturesBeanE1);
            remoteScanlistTableModel1.clearSCConfigurationModel();
        }
        // From here on the panel holds no model, and getSCConfigurationModel returns null.
        model = null;
        // Beans are pointed at the blank model's parts rather than left on the released model's
        // objects.
        sCDeviceBeanE1.setSCMdlDevice(emptyModel.getSCMdlDevice());
        sCProductBeanE1.setSCMdlProduct(emptyModel.getSCMdlProduct());
        // Table models are cleared again outside the guard so they are reset even when model was
        // already null; when a model was held, each one's clear runs twice in a row.
        sCSensorTableModel1.clearSCConfigurationModel();
        lCMSensorTableModel1.clearSCConfigurationModel();
        lCMSensorDisplayTableModel1.clearSCConfigurationModel();
        lCMSensorZeroTableModel1.clearSCConfigurationModel();
        lCMSensorMotionTableModel1.clearSCConfigurationModel();
        lCMSensorTareTotalTableModel1.clearSCConfigurationModel();
        lCMSensorPeakLiftTableModel1.clearSCConfigurationModel();
        calTablesTableModel1.clearSCConfigurationModel();
        calPointsTableModel1.clearSCConfigurationModel();
        mathChannelTableModel1.clearSCConfigurationModel();
        dACChannelTableModel1.clearSCConfigurationModel();
        setpointTableModel1.clearSCConfigurationModel();
        listenersTableModel1.clearSCConfigurationModel();
        printStringCompositeTableModel1.clearSCConfigurationModel();
        printFormatterTableModel1.clearSCConfigurationModel();

        // The standard mode and bargraph beans move to the blank model's parts; both were
        // unregistered above, and the blank model is not registered with them.
        sCStandardModeBeanE1.setStandardModeBF(emptyModel.getStandardMode());
        sCBargraphBeanE1.setSCMdlBargraphConfig(emptyModel.getSCMdlBargraphConfig());

        // The support flag now comes from the blank model, so which features card shows after a
        // clear depends on what emptyModel reports, and the show call just below applies it
        // directly.
        sCFeaturesBeanE1.setFeaturesSupported(emptyModel.supportsSCMdlFeaturesConfig());
        sCFeaturesBeanE1.setSCMdlFeaturesConfig(emptyModel.getSCMdlFeaturesConfig());
        ((CardLayout)jPanelFeaturesCard.getLayout()).show(jPanelFeaturesCard, sCFeaturesBeanE1.getFeaturesSupported());

        // Same reset for the meter features bean and its deck.
        sCMeterFeaturesBeanE1.setFeaturesSupported(emptyModel.supportsSCMdlMeterFeaturesConfig());
        sCMeterFeaturesBeanE1.setSCMeterFeaturesBean(emptyModel.getSCMdlMeterFeaturesConfig());
        ((CardLayout)jPanelMeterFeaturesCard.getLayout()).show(jPanelMeterFeaturesCard, sCMeterFeaturesBeanE1.getFeaturesSupported());
        // Cleared last, matching its place in setSCConfigurationModel.
        remoteScanlistTableModel1.clearSCConfigurationModel();
        
        //fire events so others update accordingly.
        this.firePropertyChange(PROP_MODEL, null, null);
    }

    /**
     * Builds the whole component tree: non-visual models, beans and listeners first, then the
     * eleven tab panels in tab order, then the two top-level cards of this panel, and last the
     * bindings are started. Each table is given its table model here, so replacing a table model
     * object later would need a new setModel call.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Non-visual objects are created before any component so the setModel calls and bindings
        // below can refer to them.
        sCDeviceBeanE1 = new com.telmeria.scale.model.scalecore.ui.models.SCDeviceBeanE();
        sCProductBeanE1 = new com.telmeria.scale.model.scalecore.ui.models.SCProductBeanE();
        sCSensorTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.SCSensorTableModel();
        lCMSensorTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.LCMSensorTableModel();
        calTablesTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.CalTablesTableModel();
        calPointsTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.CalPointsTableModel();
        mathChannelTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.MathChannelTableModel();
        dACChannelTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.DACChannelTableModel();
        setpointTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.SetpointTableModel();
        listenersTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.ListenersTableModel();
        sCStandardModeBeanE1 = new com.telmeria.scale.model.scalecore.ui.models.SCStandardModeBeanE();
        sCBargraphBeanE1 = new com.telmeria.scale.model.scalecore.ui.models.SCBargraphBeanE();
        // Selection listeners are created here but attached to their tables only after every table
        // exists.
        selectRowSensors = new com.telmeria.swing.components.TableRowSelectionListener();
        selectRowLCMathSensors = new com.telmeria.swing.components.TableRowSelectionListener();
        selectRowCalTables = new com.telmeria.swing.components.TableRowSelectionListener();
        selectRowCalPoints = new com.telmeria.swing.components.TableRowSelectionListener();
        selectRowMathChannels = new com.telmeria.swing.components.TableRowSelectionListener();
        selectRowDACChannels = new com.telmeria.swing.components.TableRowSelectionListener();
        selectRowSetpoints = new com.telmeria.swing.components.TableRowSelectionListener();
        selectRowListeners = new com.telmeria.swing.components.TableRowSelectionListener();
        buttonGroup1 = new javax.swing.ButtonGroup();
        // The five single-view LC table models are created after buttonGroup1, alongside the print
        // models and the peak model; creation order here does not matter since none of them is
        // used until the tables are built below.
        lCMSensorDisplayTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.LCMSensorDisplayTableModel();
        lCMSensorZeroTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.LCMSensorZeroTableModel();
        lCMSensorMotionTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.LCMSensorMotionTableModel();
        lCMSensorTareTotalTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.LCMSensorTareTotalTableModel();
        printStringCompositeTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.PrintStringCompositeTableModel();
        buttonGroup2 = new javax.swing.ButtonGroup();
        printFormatterTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.PrintFormatterTableModel();
        lCMSensorPeakLiftTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.LCMSensorPeakLiftTableModel();
        sCFeaturesBeanE1 = new com.telmeria.scale.model.scalecore.ui.models.SCFeaturesBeanE();
        sCMeterFeaturesBeanE1 = new com.telmeria.scale.model.scalecore.ui.models.SCMeterFeaturesBeanE();
        remoteScanlistTableModel1 = new com.telmeria.scale.model.scalecore.ui.models.RemoteScanlistTableModel();
        selectRowRemoteScanlist = new com.telmeria.swing.components.TableRowSelectionListener();
        // Visual components are created first, then configured and added to their parents in the
        // blocks that follow.
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanelDeviceProfileTab = new javax.swing.JPanel();
        jPanelAPI4 = new javax.swing.JPanel();
        jLabelDeviceID1 = new javax.swing.JLabel();
        jLabelUserModeCode1 = new javax.swing.JLabel();
        jLabelUserModeName1 = new javax.swing.JLabel();
        jLabelSerialNumber3 = new javax.swing.JLabel();
        jLabelSerialNumber4 = new javax.swing.JLabel();
        jTextFieldDeviceID1 = new javax.swing.JTextField();
        jTextFieldUserModeCode1 = new javax.swing.JTextField();
        jTextFieldUserModeName1 = new javax.swing.JTextField();
        jTextFieldSerialNumber3 = new javax.swing.JTextField();
        jTextFieldSerialNumber4 = new javax.swing.JTextField();
        jPanelAPI2 = new javax.swing.JPanel();
        jTextFieldProductID1 = new javax.swing.JTextField();
        jTextFieldProductVersion1 = new javax.swing.JTextField();
        jTextFieldSoftwareVersion1 = new javax.swing.JTextField();
        jTextFieldBuildDate1 = new javax.swing.JTextField();
        jTextFieldBuildTime1 = new javax.swing.JTextField();
        jLabelProductID1 = new javax.swing.JLabel();
        jLabelProductVersion1 = new javax.swing.JLabel();
        jLabelSoftwareVersion1 = new javax.swing.JLabel();
        jLabelBuildDate1 = new javax.swing.JLabel();
        jLabelBuildTime1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        // Sensors tab: a table of sensors with the standard mode controls along the bottom.
        jPanelSensorProfileTab = new javax.swing.JPanel();
        jPanel30 = new javax.swing.JPanel();
        jCheckBox7 = new javax.swing.JCheckBox();
        jCheckBox8 = new javax.swing.JCheckBox();
        jCheckBox9 = new javax.swing.JCheckBox();
        jLabel4 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jPanel31 = new javax.swing.JPanel();
        jScrollPane12 = new javax.swing.JScrollPane();
        jTableSensors1 = new javax.swing.JTable();
        // LC/Math tab: radio buttons on top, a deck of six LC tables in the middle and a second
        // set of standard mode controls along the bottom.
        jPanelLCMathSensorProfileTab = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        jRadioButton4 = new javax.swing.JRadioButton();
        jRadioButton9 = new javax.swing.JRadioButton();
        jRadioButton5 = new javax.swing.JRadioButton();
        jPanelLCM = new javax.swing.JPanel();
        jPanelLCMAll = new javax.swing.JPanel();
        jScrollPane13 = new javax.swing.JScrollPane();
        jTableLCMathSensors1 = new javax.swing.JTable();
        jPanelLCMDisplay = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanelLCMZero = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jPanelLCMMotion = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jPanelLCMTareTotal = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jPanelLCMPeakLift = new javax.swing.JPanel();
        jScrollPane7 = new javax.swing.JScrollPane();
        jTable7 = new javax.swing.JTable();
        jPanel33 = new javax.swing.JPanel();
        jCheckBox10 = new javax.swing.JCheckBox();
        jCheckBox11 = new javax.swing.JCheckBox();
        jCheckBox12 = new javax.swing.JCheckBox();
        jLabel5 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        // Calibration tab holds two tables, calibration tables and their points.
        jPanelCalibrationTableProfileTab = new javax.swing.JPanel();
        jPanel34 = new javax.swing.JPanel();
        jScrollPane14 = new javax.swing.JScrollPane();
        jTableCalibrationTables1 = new javax.swing.JTable();
        jPanel35 = new javax.swing.JPanel();
        jScrollPane15 = new javax.swing.JScrollPane();
        jTableCalibrationPoints1 = new javax.swing.JTable();
        jPanelMathChannelProfileTab = new javax.swing.JPanel();
        jPanel36 = new javax.swing.JPanel();
        jScrollPane16 = new javax.swing.JScrollPane();
        jTableMathChannels1 = new javax.swing.JTable();
        jPanelRemoteSensorScanlistProfileTab = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane8 = new javax.swing.JScrollPane();
        jTableRemoteSensorScanlist = new javax.swing.JTable();
        // DAC, Setpoints and I/O tabs each centre one table, the I/O tab through a deck of three.
        jPanelDACChannelProfileTab = new javax.swing.JPanel();
        jPanel37 = new javax.swing.JPanel();
        jScrollPane17 = new javax.swing.JScrollPane();
        jTableDACChannels1 = new javax.swing.JTable();
        jPanelSetpointsProfileTab = new javax.swing.JPanel();
        jPanel38 = new javax.swing.JPanel();
        jScrollPane18 = new javax.swing.JScrollPane();
        jTableSetpoints1 = new javax.swing.JTable();
        jPanelListenersProfileTab = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jRadioButton6 = new javax.swing.JRadioButton();
        jRadioButton7 = new javax.swing.JRadioButton();
        jRadioButton8 = new javax.swing.JRadioButton();
        jPanel6 = new javax.swing.JPanel();
        jPanel39 = new javax.swing.JPanel();
        jScrollPane19 = new javax.swing.JScrollPane();
        jTableListeners1 = new javax.swing.JTable();
        jPanel4 = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable5 = new javax.swing.JTable();
        jPanel7 = new javax.swing.JPanel();
        jScrollPane6 = new javax.swing.JScrollPane();
        jTable6 = new javax.swing.JTable();
        // Bargraph tab shows bargraph bean fields only; Features tab holds two decks of feature
        // fields.
        jPanelBargraphProfileTab = new javax.swing.JPanel();
        jPanelAPI41 = new javax.swing.JPanel();
        jLabelBGSensorID1 = new javax.swing.JLabel();
        jLabelBGValueType1 = new javax.swing.JLabel();
        jLabelBGUnits1 = new javax.swing.JLabel();
        jTextFieldBGSensorID1 = new javax.swing.JTextField();
        jTextFieldBGValueType1 = new javax.swing.JTextField();
        jTextFieldBGUnits1 = new javax.swing.JTextField();
        jLabelBGMaxSegments1 = new javax.swing.JLabel();
        jLabelBGFirstSegment1 = new javax.swing.JLabel();
        jTextFieldBGMaxSegments1 = new javax.swing.JTextField();
        jTextFieldBGFirstSegment1 = new javax.swing.JTextField();
        jTextFieldBGLastSegment1 = new javax.swing.JTextField();
        jLabelBGLastSegment1 = new javax.swing.JLabel();
        jPanelFeaturesProfileTab = new javax.swing.JPanel();
        jPanelFeaturesCard = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jPanel9 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jTextField8 = new javax.swing.JTextField();
        jPanelMeterFeaturesCard = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jPanel11 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        jTextField9 = new javax.swing.JTextField();
        jTextField10 = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jTextField12 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jTextField13 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        // Panel for this panel's second card, holding the no-configuration message.
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();

        // Each listener learns its table here; the constructor later connects the translator to
        // the listeners, not to the tables themselves.
        selectRowSensors.setTable(jTableSensors1);

        selectRowLCMathSensors.setTable(jTableLCMathSensors1);

        selectRowCalTables.setTable(jTableCalibrationTables1);

        selectRowCalPoints.setTable(jTableCalibrationPoints1);

        selectRowMathChannels.setTable(jTableMathChannels1);

        selectRowDACChannels.setTable(jTableDACChannels1);

        selectRowSetpoints.setTable(jTableSetpoints1);

        selectRowListeners.setTable(jTableListeners1);

        selectRowRemoteScanlist.setTable(jTableRemoteSensorScanlist);

        // This panel is itself a two-card deck: the tab pane under card2 and a No configuration
        // set label under card3. CardLayout shows the first card added, the tab pane, and no code
        // here switches to card3.
        setLayout(new java.awt.CardLayout());

        jTabbedPane1.setName("jTabbedPane1"); // NOI18N
        // Every change of the selected tab, whether from a click or from code, goes through
        // jTabbedPane1StateChanged.
        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        jPanelDeviceProfileTab.setName("jPanelDeviceProfileTab"); // NOI18N
        // LINE_AXIS lays the device box and the product box side by side in reading order.
        jPanelDeviceProfileTab.setLayout(new javax.swing.BoxLayout(jPanelDeviceProfileTab, javax.swing.BoxLayout.LINE_AXIS));

        // getString throws MissingResourceException for an absent key, which would stop
        // construction, so every key read from this bundle below must exist in it.
        ResourceBundle messages = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        // Titled borders take their titles from the bundle, unlike the tab titles, which are
        // literal strings.
        jPanelAPI4.setBorder(javax.swing.BorderFactory.createTitledBorder(messages.getString("sc.label.device"))); // NOI18N
        jPanelAPI4.setName("jPanelAPI4"); // NOI18N
        jPanelAPI4.setLayout(new java.awt.GridBagLayout());

        jLabelDeviceID1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelDeviceID1.setText(messages.getString("sc.label.device.id")); // NOI18N
        jLabelDeviceID1.setName("jLabelDeviceID1"); // NOI18N
        // One constraints variable is reused, but a new instance is made before each add;
        // GridBagLayout copies constraints when a component is added, so each component keeps its
        // own settings.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        // With gridx and gridy left at their defaults, this first label lands at the top of column
        // 0, and the later labels with gridy 1 to 4 line up beneath it.
        jPanelAPI4.add(jLabelDeviceID1, gridBagConstraints);

        jLabelUserModeCode1.setText(messages.getString("sc.label.usermode.code")); // NOI18N
        jLabelUserModeCode1.setName("jLabelUserModeCode1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jLabelUserModeCode1, gridBagConstraints);

        jLabelUserModeName1.setText(messages.getString("sc.label.usermode.name")); // NOI18N
        jLabelUserModeName1.setName("jLabelUserModeName1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jLabelUserModeName1, gridBagConstraints);

        jLabelSerialNumber3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelSerialNumber3.setText(messages.getString("sc.label.serialnumber.embed")); // NOI18N
        jLabelSerialNumber3.setName("jLabelSerialNumber3"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jLabelSerialNumber3, gridBagConstraints);

        jLabelSerialNumber4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelSerialNumber4.setText(messages.getString("sc.label.serialnumber.prod")); // NOI18N
        jLabelSerialNumber4.setName("jLabelSerialNumber4"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jLabelSerialNumber4, gridBagConstraints);

        // Device fields are not editable and show 12 columns; the user mode code field below sets
        // no column count and relies on fill instead.
        jTextFieldDeviceID1.setEditable(false);
        jTextFieldDeviceID1.setColumns(12);
        jTextFieldDeviceID1.setName("jTextFieldDeviceID1"); // NOI18N
        // READ_WRITE binding from the device bean's deviceID to this field's text. The field is
        // not editable, so in practice values only flow from bean to field; the same pattern
        // repeats for every text field below.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCDeviceBeanE1, org.jdesktop.beansbinding.ELProperty.create("${deviceID}"), jTextFieldDeviceID1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jTextFieldDeviceID1, gridBagConstraints);

        jTextFieldUserModeCode1.setEditable(false);
        jTextFieldUserModeCode1.setName("jTextFieldUserModeCode1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCDeviceBeanE1, org.jdesktop.beansbinding.ELProperty.create("${userModelCode}"), jTextFieldUserModeCode1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        // fill BOTH lets the code field, which has no column count, stretch to the width of the
        // 12-column fields in the same column.
        jPanelAPI4.add(jTextFieldUserModeCode1, gridBagConstraints);

        jTextFieldUserModeName1.setEditable(false);
        jTextFieldUserModeName1.setColumns(12);
        jTextFieldUserModeName1.setName("jTextFieldUserModeName1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCDeviceBeanE1, org.jdesktop.beansbinding.ELProperty.create("${userModelName}"), jTextFieldUserModeName1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jTextFieldUserModeName1, gridBagConstraints);

        jTextFieldSerialNumber3.setEditable(false);
        jTextFieldSerialNumber3.setColumns(12);
        jTextFieldSerialNumber3.setName("jTextFieldSerialNumber3"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCDeviceBeanE1, org.jdesktop.beansbinding.ELProperty.create("${serialNmbr}"), jTextFieldSerialNumber3, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jTextFieldSerialNumber3, gridBagConstraints);

        jTextFieldSerialNumber4.setEditable(false);
        jTextFieldSerialNumber4.setColumns(12);
        jTextFieldSerialNumber4.setName("jTextFieldSerialNumber4"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCDeviceBeanE1, org.jdesktop.beansbinding.ELProperty.create("${serialNmbrProd}"), jTextFieldSerialNumber4, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI4.add(jTextFieldSerialNumber4, gridBagConstraints);

        // Device box goes in first, so it sits to the left of the product box.
        jPanelDeviceProfileTab.add(jPanelAPI4);

        jPanelAPI2.setBorder(javax.swing.BorderFactory.createTitledBorder(messages.getString("sc.label.product"))); // NOI18N
        jPanelAPI2.setName("jPanelAPI2"); // NOI18N
        jPanelAPI2.setLayout(new java.awt.GridBagLayout());

        jTextFieldProductID1.setEditable(false);
        // Three columns suit a short ID; its string form goes in jTextField1 beside it, in column
        // 2 of the same row.
        jTextFieldProductID1.setColumns(3);
        jTextFieldProductID1.setName("jTextFieldProductID1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCProductBeanE1, org.jdesktop.beansbinding.ELProperty.create("${productID}"), jTextFieldProductID1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jTextFieldProductID1, gridBagConstraints);

        jTextFieldProductVersion1.setEditable(false);
        jTextFieldProductVersion1.setColumns(12);
        jTextFieldProductVersion1.setName("jTextFieldProductVersion1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCProductBeanE1, org.jdesktop.beansbinding.ELProperty.create("${productVersion}"), jTextFieldProductVersion1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // gridwidth 2 makes the lower product fields span both the ID column and the string ID
        // column, so their right edges line up with the pair in row 0.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jTextFieldProductVersion1, gridBagConstraints);

        jTextFieldSoftwareVersion1.setEditable(false);
        jTextFieldSoftwareVersion1.setColumns(12);
        jTextFieldSoftwareVersion1.setName("jTextFieldSoftwareVersion1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCProductBeanE1, org.jdesktop.beansbinding.ELProperty.create("${swVersion}"), jTextFieldSoftwareVersion1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jTextFieldSoftwareVersion1, gridBagConstraints);

        jTextFieldBuildDate1.setEditable(false);
        jTextFieldBuildDate1.setColumns(12);
        jTextFieldBuildDate1.setName("jTextFieldBuildDate1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCProductBeanE1, org.jdesktop.beansbinding.ELProperty.create("${buildDate}"), jTextFieldBuildDate1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jTextFieldBuildDate1, gridBagConstraints);

        jTextFieldBuildTime1.setEditable(false);
        jTextFieldBuildTime1.setColumns(12);
        jTextFieldBuildTime1.setName("jTextFieldBuildTime1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCProductBeanE1, org.jdesktop.beansbinding.ELProperty.create("${buildTime}"), jTextFieldBuildTime1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jTextFieldBuildTime1, gridBagConstraints);

        jLabelProductID1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelProductID1.setText(messages.getString("sc.label.product.id")); // NOI18N
        jLabelProductID1.setName("jLabelProductID1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jLabelProductID1, gridBagConstraints);

        jLabelProductVersion1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelProductVersion1.setText(messages.getString("sc.label.product.ver")); // NOI18N
        jLabelProductVersion1.setName("jLabelProductVersion1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jLabelProductVersion1, gridBagConstraints);

        jLabelSoftwareVersion1.setText(messages.getString("sc.label.product.swver")); // NOI18N
        jLabelSoftwareVersion1.setName("jLabelSoftwareVersion1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jLabelSoftwareVersion1, gridBagConstraints);

        jLabelBuildDate1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelBuildDate1.setText(messages.getString("sc.label.product.builddate")); // NOI18N
        jLabelBuildDate1.setName("jLabelBuildDate1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jLabelBuildDate1, gridBagConstraints);

        jLabelBuildTime1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelBuildTime1.setText(messages.getString("sc.label.product.buildtime")); // NOI18N
        jLabelBuildTime1.setName("jLabelBuildTime1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI2.add(jLabelBuildTime1, gridBagConstraints);

        jTextField1.setEditable(false);
        jTextField1.setColumns(8);
        jTextField1.setName("jTextField1"); // NOI18N
        // Shows the bean's productIDString next to the numeric productID; it has no insets or
        // anchor, so it sits centred in its cell.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCProductBeanE1, org.jdesktop.beansbinding.ELProperty.create("${productIDString}"), jTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanelAPI2.add(jTextField1, gridBagConstraints);

        jPanelDeviceProfileTab.add(jPanelAPI2);

        // Tab titles are literal English strings, while labels inside the tabs come from the
        // bundle.
        jTabbedPane1.addTab("Device/Product", jPanelDeviceProfileTab);

        jPanelSensorProfileTab.setName("jPanelSensorProfileTab"); // NOI18N
        jPanelSensorProfileTab.setLayout(new java.awt.BorderLayout());

        jPanel30.setName("jPanel30"); // NOI18N
        jPanel30.setLayout(new java.awt.GridBagLayout());

        // These three checkboxes and the mode field are bound to sCStandardModeBeanE1, and
        // jPanel33 on the LC/Math tab repeats the same four bindings, so both tabs show the same
        // values. The checkboxes stay enabled and their bindings are READ_WRITE, so clicking one
        // writes the new state into the bean; whether the twin box on the other tab follows
        // depends on the bean reporting the change.
        jCheckBox7.setText(messages.getString("sc.label.mtn.enabled")); // NOI18N
        jCheckBox7.setName("jCheckBox7"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${mtnEnabled}"), jCheckBox7, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel30.add(jCheckBox7, gridBagConstraints);

        jCheckBox8.setText(messages.getString("sc.label.azm.enabled")); // NOI18N
        jCheckBox8.setName("jCheckBox8"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${azmEnabled}"), jCheckBox8, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel30.add(jCheckBox8, gridBagConstraints);

        jCheckBox9.setText(messages.getString("sc.label.pwrupz.enabled")); // NOI18N
        jCheckBox9.setName("jCheckBox9"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${zPwrUpEnabled}"), jCheckBox9, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel30.add(jCheckBox9, gridBagConstraints);

        jLabel4.setText(messages.getString("sc.label.mode")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 1);
        jPanel30.add(jLabel4, gridBagConstraints);

        jTextField3.setEditable(false);
        jTextField3.setColumns(5);
        jTextField3.setName("jTextField3"); // NOI18N
        // Mode is shown in a 5-column non-editable field bound to the same bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${mode}"), jTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Default constraints append the mode field after its label in the same row.
        jPanel30.add(jTextField3, new java.awt.GridBagConstraints());

        // Standard mode controls go along the bottom, the sensor table fills the centre.
        jPanelSensorProfileTab.add(jPanel30, java.awt.BorderLayout.SOUTH);

        jPanel31.setName("jPanel31"); // NOI18N
        jPanel31.setLayout(new java.awt.BorderLayout());

        jScrollPane12.setName("jScrollPane12"); // NOI18N

        // An auto row sorter lets users sort by clicking headers, after which view rows and model
        // rows can differ; that is why getters that read these tables directly call
        // convertRowIndexToModel. Single selection keeps each table to one selected row, which is
        // all the getters read.
        jTableSensors1.setAutoCreateRowSorter(true);
        jTableSensors1.setModel(sCSensorTableModel1);
        jTableSensors1.setName("jTableSensors1"); // NOI18N
        jTableSensors1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane12.setViewportView(jTableSensors1);

        jPanel31.add(jScrollPane12, java.awt.BorderLayout.CENTER);

        jPanelSensorProfileTab.add(jPanel31, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Sensors", jPanelSensorProfileTab);

        jPanelLCMathSensorProfileTab.setName("jPanelLCMathSensorProfileTab"); // NOI18N
        jPanelLCMathSensorProfileTab.setLayout(new java.awt.BorderLayout());

        jPanel2.setName("jPanel2"); // NOI18N

        // buttonGroup1 makes the six LC view buttons mutually exclusive; each button's handler
        // shows one jPanelLCM card and records the matching LCMView value.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText("Display");
        jRadioButton1.setName("jRadioButton1"); // NOI18N
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton1);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText("Zero");
        jRadioButton2.setName("jRadioButton2"); // NOI18N
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton2);

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setText("Motion");
        jRadioButton3.setName("jRadioButton3"); // NOI18N
        jRadioButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton3);

        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setText("Tare/Total/Mode");
        jRadioButton4.setName("jRadioButton4"); // NOI18N
        jRadioButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton4);

        buttonGroup1.add(jRadioButton9);
        jRadioButton9.setText("Peak/Lift");
        jRadioButton9.setName("jRadioButton9"); // NOI18N
        jRadioButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton9ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton9);

        buttonGroup1.add(jRadioButton5);
        // All is added last in the button row, after Peak/Lift, so the buttons read Display, Zero,
        // Motion, Tare/Total/Mode, Peak/Lift, All.
        jRadioButton5.setText("All");
        jRadioButton5.setName("jRadioButton5"); // NOI18N
        jRadioButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButton5);

        jPanelLCMathSensorProfileTab.add(jPanel2, java.awt.BorderLayout.NORTH);

        jPanelLCM.setName("jPanelLCM"); // NOI18N
        // Card names given in the adds below (all, lcmDisplay, lcmZero, lcmMotion, lcmTareTotal,
        // peak) are the strings setLCMCard receives; a name that matches no card makes
        // CardLayout.show do nothing, leaving the old card visible while lcmView changes.
        jPanelLCM.setLayout(new java.awt.CardLayout());

        jPanelLCMAll.setName("jPanelLCMAll"); // NOI18N
        jPanelLCMAll.setLayout(new java.awt.BorderLayout());

        jScrollPane13.setName("jScrollPane13"); // NOI18N

        jTableLCMathSensors1.setAutoCreateRowSorter(true);
        jTableLCMathSensors1.setModel(lCMSensorTableModel1);
        jTableLCMathSensors1.setName("jTableLCMathSensors1"); // NOI18N
        jTableLCMathSensors1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane13.setViewportView(jTableLCMathSensors1);

        jPanelLCMAll.add(jScrollPane13, java.awt.BorderLayout.CENTER);

        // Added first, so the All card would show by default; the constructor switches the deck to
        // lcmDisplay instead.
        jPanelLCM.add(jPanelLCMAll, "all");

        jPanelLCMDisplay.setName("jPanelLCMDisplay"); // NOI18N
        jPanelLCMDisplay.setLayout(new java.awt.BorderLayout());

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTable1.setAutoCreateRowSorter(true);
        jTable1.setModel(lCMSensorDisplayTableModel1);
        jTable1.setName("jTable1"); // NOI18N
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTable1);

        jPanelLCMDisplay.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jPanelLCM.add(jPanelLCMDisplay, "lcmDisplay");

        jPanelLCMZero.setName("jPanelLCMZero"); // NOI18N
        jPanelLCMZero.setLayout(new java.awt.BorderLayout());

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        jTable2.setAutoCreateRowSorter(true);
        jTable2.setModel(lCMSensorZeroTableModel1);
        jTable2.setName("jTable2"); // NOI18N
        jTable2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jTable2);

        jPanelLCMZero.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        jPanelLCM.add(jPanelLCMZero, "lcmZero");

        jPanelLCMMotion.setName("jPanelLCMMotion"); // NOI18N
        jPanelLCMMotion.setLayout(new java.awt.BorderLayout());

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        jTable3.setAutoCreateRowSorter(true);
        jTable3.setModel(lCMSensorMotionTableModel1);
        jTable3.setName("jTable3"); // NOI18N
        jTable3.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane3.setViewportView(jTable3);

        jPanelLCMMotion.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        jPanelLCM.add(jPanelLCMMotion, "lcmMotion");

        jPanelLCMTareTotal.setName("jPanelLCMTareTotal"); // NOI18N
        jPanelLCMTareTotal.setLayout(new java.awt.BorderLayout());

        jScrollPane4.setName("jScrollPane4"); // NOI18N

        jTable4.setAutoCreateRowSorter(true);
        jTable4.setModel(lCMSensorTareTotalTableModel1);
        jTable4.setName("jTable4"); // NOI18N
        jTable4.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane4.setViewportView(jTable4);

        jPanelLCMTareTotal.add(jScrollPane4, java.awt.BorderLayout.CENTER);

        jPanelLCM.add(jPanelLCMTareTotal, "lcmTareTotal");

        jPanelLCMPeakLift.setName("jPanelLCMPeakLift"); // NOI18N
        jPanelLCMPeakLift.setLayout(new java.awt.BorderLayout());

        jScrollPane7.setName("jScrollPane7"); // NOI18N

        // Peak/lift table, the last card added, named peak rather than following the lcm prefix of
        // the others.
        jTable7.setAutoCreateRowSorter(true);
        jTable7.setModel(lCMSensorPeakLiftTableModel1);
        jTable7.setName("jTable7"); // NOI18N
        jTable7.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane7.setViewportView(jTable7);

        jPanelLCMPeakLift.add(jScrollPane7, java.awt.BorderLayout.CENTER);

        jPanelLCM.add(jPanelLCMPeakLift, "peak");

        jPanelLCMathSensorProfileTab.add(jPanelLCM, java.awt.BorderLayout.CENTER);

        jPanel33.setName("jPanel33"); // NOI18N
        jPanel33.setLayout(new java.awt.GridBagLayout());

        jCheckBox10.setText(messages.getString("sc.label.mtn.enabled")); // NOI18N
        jCheckBox10.setName("jCheckBox10"); // NOI18N
        // Same properties as jCheckBox7 to jCheckBox9 on the Sensors tab, so a change written
        // through either set lands in the same bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${mtnEnabled}"), jCheckBox10, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel33.add(jCheckBox10, gridBagConstraints);

        jCheckBox11.setText(messages.getString("sc.label.azm.enabled")); // NOI18N
        jCheckBox11.setName("jCheckBox11"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${azmEnabled}"), jCheckBox11, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel33.add(jCheckBox11, gridBagConstraints);

        jCheckBox12.setText(messages.getString("sc.label.pwrupz.enabled")); // NOI18N
        jCheckBox12.setName("jCheckBox12"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${zPwrUpEnabled}"), jCheckBox12, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 4);
        jPanel33.add(jCheckBox12, gridBagConstraints);

        jLabel5.setText(messages.getString("sc.label.mode")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 1);
        jPanel33.add(jLabel5, gridBagConstraints);

        jTextField4.setEditable(false);
        jTextField4.setColumns(5);
        jTextField4.setName("jTextField4"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCStandardModeBeanE1, org.jdesktop.beansbinding.ELProperty.create("${mode}"), jTextField4, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jPanel33.add(jTextField4, new java.awt.GridBagConstraints());

        jPanelLCMathSensorProfileTab.add(jPanel33, java.awt.BorderLayout.SOUTH);

        jTabbedPane1.addTab("LC/Math Sensors", jPanelLCMathSensorProfileTab);

        jPanelCalibrationTableProfileTab.setName("jPanelCalibrationTableProfileTab"); // NOI18N
        // GridLayout(2, 1) stacks the calibration tables above the calibration points, each taking
        // half the height.
        jPanelCalibrationTableProfileTab.setLayout(new java.awt.GridLayout(2, 1));

        jPanel34.setName("jPanel34"); // NOI18N
        jPanel34.setLayout(new java.awt.BorderLayout());

        jScrollPane14.setName("jScrollPane14"); // NOI18N

        // Selecting a row here drives the points table below through RowSelectionTranslator and
        // setSCMdlCalTable.
        jTableCalibrationTables1.setAutoCreateRowSorter(true);
        jTableCalibrationTables1.setModel(calTablesTableModel1);
        jTableCalibrationTables1.setName("jTableCalibrationTables1"); // NOI18N
        jTableCalibrationTables1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane14.setViewportView(jTableCalibrationTables1);

        jPanel34.add(jScrollPane14, java.awt.BorderLayout.CENTER);

        jPanelCalibrationTableProfileTab.add(jPanel34);

        jPanel35.setName("jPanel35"); // NOI18N
        jPanel35.setLayout(new java.awt.BorderLayout());

        jScrollPane15.setName("jScrollPane15"); // NOI18N

        jTableCalibrationPoints1.setAutoCreateRowSorter(true);
        jTableCalibrationPoints1.setModel(calPointsTableModel1);
        jTableCalibrationPoints1.setName("jTableCalibrationPoints1"); // NOI18N
        jTableCalibrationPoints1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane15.setViewportView(jTableCalibrationPoints1);

        jPanel35.add(jScrollPane15, java.awt.BorderLayout.CENTER);

        jPanelCalibrationTableProfileTab.add(jPanel35);

        jTabbedPane1.addTab("Calibration Tables", jPanelCalibrationTableProfileTab);

        jPanelMathChannelProfileTab.setName("jPanelMathChannelProfileTab"); // NOI18N
        jPanelMathChannelProfileTab.setLayout(new java.awt.BorderLayout());

        jPanel36.setName("jPanel36"); // NOI18N
        jPanel36.setLayout(new java.awt.BorderLayout());

        jScrollPane16.setName("jScrollPane16"); // NOI18N

        jTableMathChannels1.setAutoCreateRowSorter(true);
        jTableMathChannels1.setModel(mathChannelTableModel1);
        jTableMathChannels1.setName("jTableMathChannels1"); // NOI18N
        jTableMathChannels1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane16.setViewportView(jTableMathChannels1);

        jPanel36.add(jScrollPane16, java.awt.BorderLayout.CENTER);

        jPanelMathChannelProfileTab.add(jPanel36, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Math Channels", jPanelMathChannelProfileTab);

        
        jPanelRemoteSensorScanlistProfileTab.setName("jPanelRemoteSensorScanlistProfileTab"); // NOI18N
        jPanelRemoteSensorScanlistProfileTab.setLayout(new java.awt.BorderLayout());

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel3.setLayout(new java.awt.BorderLayout());

        jScrollPane8.setName("jScrollPane8"); // NOI18N

        // Unlike the other tables, no row sorter and no selection mode are set, so view and model
        // rows match and JTable's default multiple interval selection applies;
        // getSelectedSCMdlSensorScanlist passes the row on without conversion.
        jTableRemoteSensorScanlist.setModel(this.remoteScanlistTableModel1);
        jTableRemoteSensorScanlist.setName("jTableRemoteSensorScanlist"); // NOI18N
        jScrollPane8.setViewportView(jTableRemoteSensorScanlist);

        jPanel3.add(jScrollPane8, java.awt.BorderLayout.CENTER);

        jPanelRemoteSensorScanlistProfileTab.add(jPanel3, java.awt.BorderLayout.CENTER);

        // Added sixth, between Math Channels and DAC Channels, yet it keeps PROP_TAB_REMSCANLIST,
        // 11, because tabs are matched by identity.
        jTabbedPane1.addTab("Remote Scanlist", jPanelRemoteSensorScanlistProfileTab);

        jPanelDACChannelProfileTab.setName("jPanelDACChannelProfileTab");
        jPanelDACChannelProfileTab.setLayout(new java.awt.BorderLayout());

        jPanel37.setName("jPanel37"); // NOI18N
        jPanel37.setLayout(new java.awt.BorderLayout());

        jScrollPane17.setName("jScrollPane17"); // NOI18N

        jTableDACChannels1.setAutoCreateRowSorter(true);
        jTableDACChannels1.setModel(dACChannelTableModel1);
        jTableDACChannels1.setName("jTableDACChannels1"); // NOI18N
        jTableDACChannels1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane17.setViewportView(jTableDACChannels1);

        jPanel37.add(jScrollPane17, java.awt.BorderLayout.CENTER);

        jPanelDACChannelProfileTab.add(jPanel37, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("DAC Channels", jPanelDACChannelProfileTab);

        jPanelSetpointsProfileTab.setName("jPanelSetpointsProfileTab");
        jPanelSetpointsProfileTab.setLayout(new java.awt.BorderLayout());

        jPanel38.setName("jPanel38"); // NOI18N
        jPanel38.setLayout(new java.awt.BorderLayout());

        jScrollPane18.setName("jScrollPane18"); // NOI18N

        jTableSetpoints1.setAutoCreateRowSorter(true);
        jTableSetpoints1.setModel(setpointTableModel1);
        jTableSetpoints1.setName("jTableSetpoints1"); // NOI18N
        jTableSetpoints1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane18.setViewportView(jTableSetpoints1);

        jPanel38.add(jScrollPane18, java.awt.BorderLayout.CENTER);

        jPanelSetpointsProfileTab.add(jPanel38, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Setpoints", jPanelSetpointsProfileTab);

        jPanelListenersProfileTab.setName("jPanelListenersProfileTab");
        jPanelListenersProfileTab.setLayout(new java.awt.BorderLayout());

        jPanel5.setName("jPanel5"); // NOI18N

        buttonGroup2.add(jRadioButton6);
        // Preselected here to match the Listeners card, which is jPanel6's first card and so the
        // one shown by default.
        jRadioButton6.setSelected(true);
        jRadioButton6.setText("Listeners");
        jRadioButton6.setName("jRadioButton6"); // NOI18N
        jRadioButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton6ActionPerformed(evt);
            }
        });
        jPanel5.add(jRadioButton6);

        buttonGroup2.add(jRadioButton7);
        jRadioButton7.setText("Mode/Composite");
        jRadioButton7.setName("jRadioButton7"); // NOI18N
        jRadioButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton7ActionPerformed(evt);
            }
        });
        jPanel5.add(jRadioButton7);

        buttonGroup2.add(jRadioButton8);
        jRadioButton8.setText("Formatters");
        jRadioButton8.setName("jRadioButton8"); // NOI18N
        jRadioButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton8ActionPerformed(evt);
            }
        });
        jPanel5.add(jRadioButton8);

        jPanelListenersProfileTab.add(jPanel5, java.awt.BorderLayout.NORTH);

        jPanel6.setName("jPanel6"); // NOI18N
        // Card names Listeners, PrintComposite and Formatters, given in the adds below, are the
        // strings setIOCard receives.
        jPanel6.setLayout(new java.awt.CardLayout());

        jPanel39.setName("jPanel39"); // NOI18N
        jPanel39.setLayout(new java.awt.BorderLayout());

        jScrollPane19.setName("jScrollPane19"); // NOI18N

        jTableListeners1.setAutoCreateRowSorter(true);
        // Only the listeners table on the I/O tab has a selection listener; the print composite
        // and formatter tables are read only when their getters are called.
        jTableListeners1.setModel(listenersTableModel1);
        jTableListeners1.setName("jTableListeners1"); // NOI18N
        jTableListeners1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane19.setViewportView(jTableListeners1);

        jPanel39.add(jScrollPane19, java.awt.BorderLayout.CENTER);

        jPanel6.add(jPanel39, "Listeners");

        jPanel4.setName("jPanel4"); // NOI18N
        jPanel4.setLayout(new java.awt.BorderLayout());

        jScrollPane5.setName("jScrollPane5"); // NOI18N

        jTable5.setAutoCreateRowSorter(true);
        jTable5.setModel(printStringCompositeTableModel1);
        jTable5.setName("jTable5"); // NOI18N
        jTable5.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane5.setViewportView(jTable5);

        jPanel4.add(jScrollPane5, java.awt.BorderLayout.CENTER);

        jPanel6.add(jPanel4, "PrintComposite");

        jPanel7.setName("jPanel7"); // NOI18N
        jPanel7.setLayout(new java.awt.BorderLayout());

        jScrollPane6.setName("jScrollPane6"); // NOI18N

        jTable6.setAutoCreateRowSorter(true);
        jTable6.setModel(printFormatterTableModel1);
        jTable6.setName("jTable6"); // NOI18N
        jTable6.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane6.setViewportView(jTable6);

        jPanel7.add(jScrollPane6, java.awt.BorderLayout.CENTER);

        jPanel6.add(jPanel7, "Formatters");

        jPanelListenersProfileTab.add(jPanel6, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("I/O", jPanelListenersProfileTab);

        jPanelBargraphProfileTab.setName("jPanelBargraphProfileTab"); // NOI18N
        jPanelBargraphProfileTab.setLayout(new java.awt.BorderLayout());

        // The bargraph box uses the same two-column grid as the device box: labels anchored east
        // in column 0, non-editable fields in column 1, rows 0 to 5.
        jPanelAPI41.setBorder(javax.swing.BorderFactory.createTitledBorder(messages.getString("sc.label.bargraph"))); // NOI18N
        jPanelAPI41.setName("jPanelAPI41"); // NOI18N
        jPanelAPI41.setLayout(new java.awt.GridBagLayout());

        jLabelBGSensorID1.setText(messages.getString("sc.label.sensor.id")); // NOI18N
        jLabelBGSensorID1.setName("jLabelBGSensorID1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jLabelBGSensorID1, gridBagConstraints);

        jLabelBGValueType1.setText(messages.getString("sc.label.bargraph.valuetype")); // NOI18N
        jLabelBGValueType1.setName("jLabelBGValueType1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jLabelBGValueType1, gridBagConstraints);

        jLabelBGUnits1.setText(messages.getString("sc.label.bargraph.unit")); // NOI18N
        jLabelBGUnits1.setName("jLabelBGUnits1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jLabelBGUnits1, gridBagConstraints);

        jTextFieldBGSensorID1.setEditable(false);
        jTextFieldBGSensorID1.setColumns(12);
        jTextFieldBGSensorID1.setName("jTextFieldBGSensorID1"); // NOI18N
        // All six bargraph fields bind to sCBargraphBeanE1, whose backing config is replaced on
        // set and clear.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCBargraphBeanE1, org.jdesktop.beansbinding.ELProperty.create("${sensorID}"), jTextFieldBGSensorID1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jTextFieldBGSensorID1, gridBagConstraints);

        jTextFieldBGValueType1.setEditable(false);
        jTextFieldBGValueType1.setColumns(12);
        jTextFieldBGValueType1.setName("jTextFieldBGValueType1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCBargraphBeanE1, org.jdesktop.beansbinding.ELProperty.create("${valueType}"), jTextFieldBGValueType1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jTextFieldBGValueType1, gridBagConstraints);

        jTextFieldBGUnits1.setEditable(false);
        jTextFieldBGUnits1.setColumns(12);
        jTextFieldBGUnits1.setName("jTextFieldBGUnits1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCBargraphBeanE1, org.jdesktop.beansbinding.ELProperty.create("${units}"), jTextFieldBGUnits1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jTextFieldBGUnits1, gridBagConstraints);

        jLabelBGMaxSegments1.setText(messages.getString("sc.label.bargraph.maxsegment")); // NOI18N
        jLabelBGMaxSegments1.setName("jLabelBGMaxSegments1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jLabelBGMaxSegments1, gridBagConstraints);

        jLabelBGFirstSegment1.setText(messages.getString("sc.label.bargraph.first")); // NOI18N
        jLabelBGFirstSegment1.setName("jLabelBGFirstSegment1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jLabelBGFirstSegment1, gridBagConstraints);

        jTextFieldBGMaxSegments1.setEditable(false);
        jTextFieldBGMaxSegments1.setColumns(12);
        jTextFieldBGMaxSegments1.setName("jTextFieldBGMaxSegments1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCBargraphBeanE1, org.jdesktop.beansbinding.ELProperty.create("${maxSegments}"), jTextFieldBGMaxSegments1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jTextFieldBGMaxSegments1, gridBagConstraints);

        jTextFieldBGFirstSegment1.setEditable(false);
        jTextFieldBGFirstSegment1.setColumns(12);
        jTextFieldBGFirstSegment1.setName("jTextFieldBGFirstSegment1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCBargraphBeanE1, org.jdesktop.beansbinding.ELProperty.create("${firstSegment}"), jTextFieldBGFirstSegment1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jTextFieldBGFirstSegment1, gridBagConstraints);

        // No column count is set here; fill BOTH stretches the field to the width of the 12-column
        // fields above it.
        jTextFieldBGLastSegment1.setEditable(false);
        jTextFieldBGLastSegment1.setName("jTextFieldBGLastSegment1"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCBargraphBeanE1, org.jdesktop.beansbinding.ELProperty.create("${lastSegment}"), jTextFieldBGLastSegment1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jTextFieldBGLastSegment1, gridBagConstraints);

        jLabelBGLastSegment1.setText(messages.getString("sc.label.bargraph.last")); // NOI18N
        jLabelBGLastSegment1.setName("jLabelBGLastSegment1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        jPanelAPI41.add(jLabelBGLastSegment1, gridBagConstraints);

        jPanelBargraphProfileTab.add(jPanelAPI41, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Bargraph", jPanelBargraphProfileTab);

        
        jPanelFeaturesProfileTab.setName("jPanelFeaturesProfileTab");
        // GridLayout(1, 2) splits the tab into the system features deck on the left and the meter
        // features deck on the right.
        jPanelFeaturesProfileTab.setLayout(new java.awt.GridLayout(1, 2));

        jPanelFeaturesCard.setBorder(javax.swing.BorderFactory.createTitledBorder(messages.getString("sc.label.systemfeatures")));
        jPanelFeaturesCard.setName("jPanelFeaturesCard"); // NOI18N
        // Two cards, featuresNotSupported and featuresSupported. The string carried by
        // sCFeaturesBeanE1's featuresSupported property chooses between them, so that property
        // must give exactly one of these names for the deck to change.
        jPanelFeaturesCard.setLayout(new java.awt.CardLayout());

        jPanel8.setName("jPanel8"); // NOI18N

        // A second bundle supplies the shared not-supported text; it too must hold its key or
        // construction fails.
        ResourceBundle messages1 = ResourceBundle.getBundle("com/telmeria/resources/Messages"); // NOI18N
        jLabel2.setText(messages1.getString("label.notsupported")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N
        jPanel8.add(jLabel2);

        jPanelFeaturesCard.add(jPanel8, "featuresNotSupported");

        jPanel9.setName("jPanel9"); // NOI18N
        jPanel9.setLayout(new java.awt.GridBagLayout());

        jLabel3.setText(messages.getString("sc.label.function1")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel9.add(jLabel3, gridBagConstraints);

        jTextField2.setEditable(false);
        jTextField2.setColumns(15);
        jTextField2.setName("jTextField2"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${fkey1}"), jTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel9.add(jTextField2, gridBagConstraints);

        jLabel6.setText(messages.getString("sc.label.function2")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        // A bottom inset of 8 on rows 1 and 2 opens a gap after the function key pair and after
        // the power off mode row.
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 8, 2);
        jPanel9.add(jLabel6, gridBagConstraints);

        jTextField5.setEditable(false);
        jTextField5.setColumns(15);
        jTextField5.setName("jTextField5"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${fkey2}"), jTextField5, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 8, 2);
        jPanel9.add(jTextField5, gridBagConstraints);

        jLabel7.setText(messages.getString("sc.label.poweroffmode")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 8, 2);
        jPanel9.add(jLabel7, gridBagConstraints);

        jTextField6.setEditable(false);
        jTextField6.setColumns(10);
        jTextField6.setName("jTextField6"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${sysPowerOffMode}"), jTextField6, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 8, 2);
        jPanel9.add(jTextField6, gridBagConstraints);

        jLabel8.setText(messages.getString("sc.label.ledsleepmode")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel9.add(jLabel8, gridBagConstraints);

        jTextField7.setEditable(false);
        jTextField7.setColumns(10);
        jTextField7.setName("jTextField7"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${ledSleepMode}"), jTextField7, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel9.add(jTextField7, gridBagConstraints);

        jLabel9.setText(messages.getString("sc.label.ledintensity")); // NOI18N
        jLabel9.setName("jLabel9"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel9.add(jLabel9, gridBagConstraints);

        jTextField8.setEditable(false);
        jTextField8.setColumns(8);
        jTextField8.setName("jTextField8"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${ledIntensity}"), jTextField8, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel9.add(jTextField8, gridBagConstraints);

        // Supported card is added second, so the not-supported card shows until a flag selects
        // this one.
        jPanelFeaturesCard.add(jPanel9, "featuresSupported");

        jPanelFeaturesProfileTab.add(jPanelFeaturesCard);

        jPanelMeterFeaturesCard.setBorder(javax.swing.BorderFactory.createTitledBorder(messages.getString("sc.label.meterfeatures"))); // NOI18N
        jPanelMeterFeaturesCard.setName("jPanelMeterFeaturesCard"); // NOI18N
        jPanelMeterFeaturesCard.setLayout(new java.awt.CardLayout());

        jPanel10.setName("jPanel10"); // NOI18N

        // The meter features deck reuses the not-supported text and the same two card names, which
        // meterFeaturesSupportedAdapter relies on.
        jLabel10.setText(messages1.getString("label.notsupported")); // NOI18N
        jLabel10.setName("jLabel10"); // NOI18N
        jPanel10.add(jLabel10);

        jPanelMeterFeaturesCard.add(jPanel10, "featuresNotSupported");

        jPanel11.setName("jPanel11"); // NOI18N
        jPanel11.setLayout(new java.awt.GridBagLayout());

        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel11.setText(messages.getString("sc.label.focusSensor")); // NOI18N
        jLabel11.setName("jLabel11"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jLabel11, gridBagConstraints);

        jTextField9.setEditable(false);
        jTextField9.setColumns(5);
        jTextField9.setName("jTextField9"); // NOI18N
        // Meter feature fields bind to sCMeterFeaturesBeanE1 and are laid out with labels in
        // column 0 and values in column 1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCMeterFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${focusSensor}"), jTextField9, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jTextField9, gridBagConstraints);

        jTextField10.setEditable(false);
        jTextField10.setColumns(5);
        jTextField10.setName("jTextField10"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCMeterFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${maxNumSensor}"), jTextField10, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jTextField10, gridBagConstraints);

        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel12.setText(messages.getString("sc.label.maxnumsensor")); // NOI18N
        jLabel12.setName("jLabel12"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jLabel12, gridBagConstraints);

        jTextField11.setEditable(false);
        jTextField11.setColumns(20);
        jTextField11.setName("jTextField11"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCMeterFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${summingModeFocus}"), jTextField11, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jTextField11, gridBagConstraints);

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel13.setText(messages.getString("sc.label.summingmodefocus")); // NOI18N
        jLabel13.setName("jLabel13"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jLabel13, gridBagConstraints);

        jTextField12.setEditable(false);
        jTextField12.setColumns(20);
        jTextField12.setName("jTextField12"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCMeterFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${summingMode}"), jTextField12, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jTextField12, gridBagConstraints);

        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel14.setText(messages.getString("sc.label.summingmode")); // NOI18N
        jLabel14.setName("jLabel14"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jLabel14, gridBagConstraints);

        jTextField13.setEditable(false);
        jTextField13.setColumns(20);
        jTextField13.setName("jTextField13"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sCMeterFeaturesBeanE1, org.jdesktop.beansbinding.ELProperty.create("${rerouteMode}"), jTextField13, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jTextField13, gridBagConstraints);

        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel15.setText(messages.getString("sc.label.reroutemode")); // NOI18N
        jLabel15.setName("jLabel15"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel11.add(jLabel15, gridBagConstraints);

        jPanelMeterFeaturesCard.add(jPanel11, "featuresSupported");

        jPanelFeaturesProfileTab.add(jPanelMeterFeaturesCard);

        jTabbedPane1.addTab("Features", jPanelFeaturesProfileTab);

        // The tab pane is this panel's first card and so the one shown.
        add(jTabbedPane1, "card2");

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setText("No configuration set.");
        jLabel1.setName("jLabel1"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Insets of 183 on each side and 143 above and below add 366 pixels of width and 286 of
        // height around the label; CardLayout sizes the panel to its largest card, so this card
        // sets a floor on the panel's preferred size.
        gridBagConstraints.insets = new java.awt.Insets(143, 183, 143, 183);
        jPanel1.add(jLabel1, gridBagConstraints);

        // Added second, so it stays hidden behind the tab pane.
        add(jPanel1, "card3");

        // Starts every binding added above in one step; components and beans must all exist first,
        // which is why this is the last statement.
        bindingGroup.bind();
    }// </editor-fold>                        

    /**
     * Maps the newly selected tab panel to its PROP_TAB_* number by object identity, stores it and
     * fires PROP_SELECTEDTAB with the previous number. The checks are separate ifs, but the tab
     * panels are distinct objects, so at most one matches. If none matches, selectedtab is left
     * unchanged and nothing is fired. The int form of firePropertyChange sends nothing when old
     * and new are equal.
     */
    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {                                          
        Component selected = ((JTabbedPane)evt.getSource()).getSelectedComponent();
        // Captured before any branch so the event carries the number from before this change.
        int oldselectedtab = selectedtab;

        // Example: switching from Sensors to Device/Product sets selectedtab from 2 to 1 and fires
        // PROP_SELECTEDTAB with old 2 and new 1.
        if (selected == jPanelDeviceProfileTab) {
            selectedtab = PROP_TAB_DEVICE;   // 1
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelSensorProfileTab) {
            selectedtab = PROP_TAB_SENSOR;   // 2
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelLCMathSensorProfileTab) {
            selectedtab = PROP_TAB_LCMATH;  // 3
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelCalibrationTableProfileTab) {
            selectedtab = PROP_TAB_CAL;   // 4
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelMathChannelProfileTab) {
            selectedtab = PROP_TAB_MATH;   // 5
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelDACChannelProfileTab) {
            selectedtab = PROP_TAB_DAC;   // 6
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelSetpointsProfileTab) {
            selectedtab = PROP_TAB_SETPOINT;  //  7
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelListenersProfileTab) {
            selectedtab = PROP_TAB_LISTENER;  // 8
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelBargraphProfileTab) {
            selectedtab = PROP_TAB_BARGRAPH;  // 9
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        if (selected == jPanelFeaturesProfileTab) {
            selectedtab = PROP_TAB_FEATURES;  // 10
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
        // Checked last, after Features, though it sits sixth among the tabs; the order of these
        // checks does not matter since only one can match.
        if(selected == jPanelRemoteSensorScanlistProfileTab){
            selectedtab = PROP_TAB_REMSCANLIST;
            firePropertyChange(PROP_SELECTEDTAB, oldselectedtab, selectedtab);
        }
    }                                         

    /**
     * Each LC radio handler shows a card first and then records the view; both halves must name
     * the same view for getSelectedSCMdlLCSensor to read the table the user sees.
     */
    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setLCMCard("lcmDisplay");
        lcmView = LCMView.DISPLAY;
    }                                             

    private void jRadioButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setLCMCard("lcmZero");
        lcmView = LCMView.ZERO;
    }                                             

    private void jRadioButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setLCMCard("lcmMotion");
        lcmView = LCMView.MOTION;
    }                                             

    private void jRadioButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setLCMCard("lcmTareTotal");
        lcmView = LCMView.TARETTL;
    }                                             

    private void jRadioButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setLCMCard("all");
        lcmView = LCMView.ALL;
    }                                             

    /**
     * I/O handlers pair a jPanel6 card with an IOView value the same way.
     */
    private void jRadioButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setIOCard("Listeners");
        ioView = ioView.LISTENERS;
    }                                             

    private void jRadioButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setIOCard("PrintComposite");
        ioView = ioView.PRINTCOMPOSITE;
    }                                             

    /**
     * The Formatters card is recorded as IOView.NONE, the value getSelectedSCMdlPrintFormatter
     * checks for.
     */
    private void jRadioButton8ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setIOCard("Formatters");
        ioView = ioView.NONE;
    }                                             

    private void jRadioButton9ActionPerformed(java.awt.event.ActionEvent evt) {                                              
        setLCMCard("peak");
        lcmView = LCMView.PEAK;
    }                                             

    /**
     * Casts the LC deck's layout to CardLayout; initComponents gives jPanelLCM a CardLayout, so
     * the cast holds while that stays.
     */
    private void setLCMCard(String cardname) {
        CardLayout cardLayout = (CardLayout) jPanelLCM.getLayout();
        cardLayout.show(jPanelLCM, cardname);
    }

    /**
     * Same for the I/O deck, jPanel6.
     */
    private void setIOCard(String name) {
        CardLayout cardLayout = (CardLayout) jPanel6.getLayout();
        cardLayout.show(jPanel6, name);
    }

    /**
     * The four placement setters only move the tab strip; they touch no model, tab number or
     * selection state.
     */
    public void setTabPlacementTOP() {
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.TOP);
    }

    public void setTabPlacementBOTTOM() {
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
    }

    public void setTabPlacementLEFT() {
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.LEFT);
    }

    public void setTabPlacementRIGHT() {
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.RIGHT);
    }

    /**
     * Passes the listener's selected row straight to the sensor table model. This method does no
     * view-to-model conversion and no negative check, so what a missing selection returns is up to
     * that table model's getValueAt.
     */
    @Override
    public SCMdlSensorConfig getSelectedSCSensor() {
        return sCSensorTableModel1.getValueAt(selectRowSensors.getSelectedRow());
    }

    /**
     * Reads whichever LC table matches lcmView. For the five single-view cards it takes that
     * table's selected view row, returns null when there is none (-1), and converts to a model
     * index because the table can be sorted: if sorting draws model row 4 first, selecting the top
     * row looks up index 4. ALL has no case and falls through to the full table's listener.
     */
    @Override
    public SCMdlLCSensor getSelectedSCMdlLCSensor() {
        // let's see what viewing, and if not the entire table, return view current viewing instead
        switch (lcmView) {
            // Display is the default view set in the constructor, so this case answers until the
            // user picks another button.
            case DISPLAY: {
                int selectedRow = jTable1.getSelectedRow();
                if (selectedRow < 0) {
                    return null;
                }
                int index = jTable1.convertRowIndexToModel(selectedRow);
                return lCMSensorDisplayTableModel1.getValueAt(index);
            }
            case MOTION: {
                int selectedRow = jTable3.getSelectedRow();
                if (selectedRow < 0) {
                    return null;
                }
                int index = jTable3.convertRowIndexToModel(selectedRow);
                return lCMSensorMotionTableModel1.getValueAt(index);
            }
            case TARETTL: {
                int selectedRow = jTable4.getSelectedRow();
                if (selectedRow < 0) {
                    return null;
                }
                int index = jTable4.convertRowIndexToModel(selectedRow);
                return lCMSensorTareTotalTableModel1.getValueAt(index);
            }
            case ZERO: {
                int selectedRow = jTable2.getSelectedRow();
                if (selectedRow < 0) {
                    return null;
                }
                int index = jTable2.convertRowIndexToModel(selectedRow);
                return lCMSensorZeroTableModel1.getValueAt(index);
            }
            case PEAK: 
            {
                int selectedRow = jTable7.getSelectedRow();
                if (selectedRow < 0) {
                    return null;
                }
                int index = jTable7.convertRowIndexToModel(selectedRow);
                return lCMSensorPeakLiftTableModel1.getValueAt(index);
            }
            // ALL lands here, since it has no case of its own.
            default:
                break;
        }

        // otherwise use full table of entry rows.
        return lCMSensorTableModel1.getValueAt(selectRowLCMathSensors.getSelectedRow());

    }

    /**
     * Same direct pass as getSelectedSCMdlSensor. Its result also feeds
     * calPointsTableModel1.setSCMdlCalTable in the translator, so it decides which points are
     * shown.
     */
    @Override
    public SCMdlCalTable getSelectedSCMdlCalTable() {
        return calTablesTableModel1.getValueAt(selectRowCalTables.getSelectedRow());
    }

    @Override
    public SCMdlCalPoint getSelectedSCMdlCalPoint() {
        // Returns null when no point is selected, before the table model is asked.
        int selectedRow = selectRowCalPoints.getSelectedRow();
        if (selectedRow < 0) {
            return null;
        }
        return calPointsTableModel1.getValueAt(selectedRow);
    }

    /**
     * Math channel, DAC and setpoint getters each pass the listener's row directly to their table
     * model, with no check here.
     */
    @Override
    public SCMdlMathChannel getSelectedSCMdlMathChannel() {
        return mathChannelTableModel1.getValueAt(selectRowMathChannels.getSelectedRow());
    }

    @Override
    public SCMdlDACChannel getSelectedSCMdlDACChannel() {
        return dACChannelTableModel1.getValueAt(selectRowDACChannels.getSelectedRow());
    }

    @Override
    public SCMdlSetpointConfig getSelectedSCMdlSetpointConfig() {
        return setpointTableModel1.getValueAt(selectRowSetpoints.getSelectedRow());
    }

    @Override
    public SCMdlListenerConfig getSelectedSCMdlListenerConfig() {
        // Answers only while the Listeners card is showing; on the other two I/O cards it returns
        // null even if a row is still selected in the hidden listeners table.
        if (ioView == ioView.LISTENERS) {
            return listenersTableModel1.getValueAt(selectRowListeners.getSelectedRow());
        }
        return null;
    }

    /**
     * Reads jTable5 directly rather than through a selection listener, so no event accompanies its
     * selection changes. It returns null unless the PrintComposite card is showing and a row is
     * selected.
     */
    @Override
    public SCMdlPrintStringComposite getSelectedSCMdlPrintStringComposite() {
        if (ioView == ioView.PRINTCOMPOSITE) {
            if (jTable5.getSelectedRow() >= 0) {
                // Converts the sorted view row to the model row before the lookup.
                int index = jTable5.convertRowIndexToModel(jTable5.getSelectedRow());
                return printStringCompositeTableModel1.getValueAt(index);
            }
        }
        return null;
    }

    @Override
    public SCMdlPrintFormatter getSelectedSCMdlPrintFormatter() {
        // Same pattern for the Formatters card, recorded as NONE; jTable6 is sortable, so the view
        // row is converted first.
        if (ioView == ioView.NONE) {
            if (jTable6.getSelectedRow() >= 0) {
                int index = jTable6.convertRowIndexToModel(jTable6.getSelectedRow());
                return printFormatterTableModel1.getValueAt(index);
            }
        }
        return null;
    }

    @Override
    public SCMdlSensorScanlist getSelectedSCMdlSensorScanlist() {
        // The row goes straight to the model; the scanlist table has no sorter, so view and model
        // rows match.
        return remoteScanlistTableModel1.getValueAt(selectRowRemoteScanlist.getSelectedRow());
    }
    
    /**
     * NONE stands for the Formatters card in the I/O handlers and getters above.
     */
    private enum IOView {

        NONE, LISTENERS, PRINTCOMPOSITE
    }

    /**
     * One value per jPanelLCM card; only ALL lacks a case in getSelectedSCMdlLCSensor.
     */
    private enum LCMView {

        ALL, DISPLAY, ZERO, MOTION, TARETTL, PEAK
    }

    // translate row selects to property change events
    private class RowSelectionTranslator implements PropertyChangeListener {

        /**
         * Turns each listener's event into the panel's own named event, with null as old value and
         * the current getter result as new value. Only the incoming event's source is inspected,
         * not its name or values. The separate ifs test distinct listener objects, so one incoming
         * event yields one outgoing event. Because the old value is null, java.awt.Component fires
         * even when the new value is null or the same as before.
         */
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (evt.getSource() == selectRowSensors) {
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_SCSENSOR, null, getSelectedSCSensor());
            }
            if (evt.getSource() == selectRowLCMathSensors) {
                // The getter consults lcmView, so the value sent depends on which LC card is
                // active, not only on the All table's selection.
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_SCLCSENSOR, null, getSelectedSCMdlLCSensor());
            }
            // The points model is given the newly selected table before PROP_CALTABLE goes out, so
            // listeners that read points see the points of that table; the getter is called once
            // for each use.
            if (evt.getSource() == selectRowCalTables) {
                // let the table know the current cal table
                calPointsTableModel1.setSCMdlCalTable(getSelectedSCMdlCalTable());
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_CALTABLE, null, getSelectedSCMdlCalTable());
            }
            if (evt.getSource() == selectRowCalPoints) {
                // Point selections fire PROP_CALPOINT with null when no point is selected, since
                // that getter returns null on a negative row.
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_CALPOINT, null, getSelectedSCMdlCalPoint());
            }
            if (evt.getSource() == selectRowMathChannels) {
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_MATHCHAN, null, getSelectedSCMdlMathChannel());
            }
            if (evt.getSource() == selectRowDACChannels) {
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_DACCHAN, null, getSelectedSCMdlDACChannel());
            }
            if (evt.getSource() == selectRowSetpoints) {
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_SETPOINT, null, getSelectedSCMdlSetpointConfig());
            }
            // Sent even when the getter gives null because another I/O card is showing.
            if (evt.getSource() == selectRowListeners) {
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_LISTENER, null, getSelectedSCMdlListenerConfig());
            }
            if (evt.getSource() == selectRowRemoteScanlist) {
                // Scanlist selections are reported like the others, through
                // getSelectedSCMdlSensorScanlist.
                SCConfigModelViewPanel.this.firePropertyChange(SCConfigModelViewPanel.PROP_REMOTESCANLIST, null, getSelectedSCMdlSensorScanlist());
            }
        }
    }

    /**
     * Flips the system features deck when its bean reports a new featuresSupported value; other
     * property names are ignored.
     */
    private class FeaturesSupportedAdapter implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (evt.getPropertyName().equals("featuresSupported")) {
                CardLayout cardLayout = (CardLayout) jPanelFeaturesCard.getLayout();
                // The new value is cast to String and used as a card name; a non-String value
                // would throw ClassCastException, and a name that matches no card leaves the deck
                // unchanged.
                cardLayout.show(jPanelFeaturesCard, (String) evt.getNewValue());
            }
        }
    }
    
    /**
     * Meter features counterpart, driving jPanelMeterFeaturesCard from sCMeterFeaturesBeanE1.
     */
    private class MeterFeaturesSupportedAdapter implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (evt.getPropertyName().equals("featuresSupported")) {
                CardLayout cardLayout = (CardLayout) jPanelMeterFeaturesCard.getLayout();
                // Same card name rule as the system features adapter: the value must be
                // featuresSupported or featuresNotSupported to change the deck.
                cardLayout.show(jPanelMeterFeaturesCard, (String) evt.getNewValue());
            }
        }
    } 
}
