/*
 * Builds a configuration editor that places an SCConfigModelViewPanel in the center and, below it,
 * a strip of toolbars stacked in a CardLayout, one toolbar per view tab. Callers bind Swing Action
 * objects through the set...Action methods, and each method wires its Action into one button, or
 * two for standard mode, so the panel itself never runs a command. Model get/set/clear and every
 * getSelected... call pass straight through to the view panel, which lets this panel act as the
 * SCSelectedValueIfc. When the view panel fires its selected-tab property change, an inner
 * listener shows the matching toolbar card. initComponents must run before any setter because it
 * creates every button.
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
import com.telmeria.scale.model.scalecore.ui.actions.SCSelectedValueIfc;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * SCSelectedValueIfc is implemented purely by delegation: this class stores no selection of its
 * own, so every answer reflects what the view panel has selected at the moment of the call.
 */
public class SCConfigModelEditPanel extends JPanel implements SCSelectedValueIfc {
    /**
     * Created by the field initializer, which runs before the constructor body, so the listener
     * already exists when the constructor registers it. It is an inner class so it can reach
     * sCConfigModelViewPanel1 and jPanelCfgControls of this instance.
     */
    private final SCDeviceConfigModelPanelTabListener sCDeviceConfigModelPanelTabListener = new SCDeviceConfigModelPanelTabListener();
    /**
     * Each button field is created in initComponents and has no click handler until its
     * set...Action method binds one, so pressing it before then does nothing.
     */
    private JButton calibrateButton;
    private JButton calibrateDACButton;
    private JButton clearServiceCountersButton;
    private JButton editBargraphButton;
    private JButton editCalPointButton;
    private JButton editCalPointsButton;
    private JButton editDACCfgButton;
    private JButton editDeviceButton;
    private JButton editDeviceIDButton;
    private JButton editDisplayCfgButton;
    private JButton editFeaturesButton;
    private JButton editLiftCounterButton;
    private JButton editListenerButton;
    private JButton editMathChannelButton;
    private JButton editMeterFeaturesButton;
    private JButton editMotionCfgButton;
    private JButton editPeakCfgButton;
    private JButton editPrintFormatterButton;
    private JButton editPrintStringButton;
    private JButton editSensorButton;
    private JButton editSetpointButton;
    /**
     * Two buttons carry one command, one on the "sensor" card and one on the "lcmath" card,
     * because a Swing component can have only one parent; setEditStandardModeAction fills both.
     */
    private JButton editStandardModeButton1;
    private JButton editStandardModeButton2;
    private JButton editTareTtlCfgButton;
    private JButton editZeroCfgButton;
    /**
     * Holds one toolbar per card under a CardLayout, and the tab listener casts this panel's
     * layout to CardLayout, so installing another layout manager would make that cast throw.
     */
    private JPanel jPanelCfgControls;
    /**
     * Used only on the I/O toolbar, where it separates the stream registry button from the two
     * radio buttons.
     */
    private JToolBar.Separator jSeparator1;
    private JToolBar jToolBarCfgBargraph;
    private JToolBar jToolBarCfgCalTables;
    private JToolBar jToolBarCfgDACChannels;
    private JToolBar jToolBarCfgDeviceProduct;
    private JToolBar jToolBarCfgFeatures;
    private JToolBar jToolBarCfgIO;
    private JToolBar jToolBarCfgLCMathSensors;
    private JToolBar jToolBarCfgMathChannels;
    private JToolBar jToolBarCfgRemoteScanlist;
    private JToolBar jToolBarCfgSensors;
    private JToolBar jToolBarCfgSetpoints;
    private JButton manualDACToolButton;
    /**
     * Neither radio button is given a caption in initComponents, so everything it shows comes from
     * the Action bound by setRadioOffAction or setRadioOnAction.
     */
    private JButton radioOffButton;
    private JButton radioOnButton;
    private JButton readDeviceButton;
    private JButton remoteSensorScanlistButton;
    private JButton resetDeviceButton;
    /**
     * Source of the tab-change events and holder of the loaded model and of every selection this
     * panel reports.
     */
    private SCConfigModelViewPanel sCConfigModelViewPanel1;
    private JButton serviceCountersButton;
    private JButton streamRegistryButton;
    private JButton testLCBridgeButton;
    private JButton testNVMemoryButton;

    public SCConfigModelEditPanel() {
        initComponents();
        // Must follow initComponents, which creates the view panel; before that the field is null
        // and this call would throw NullPointerException. Any tab change fired during
        // initComponents is not seen, and the "main" card stays visible until the first event
        // arrives.
        sCConfigModelViewPanel1.addPropertyChangeListener(sCDeviceConfigModelPanelTabListener);
    }

    /**
     * AbstractButton.setAction makes the Action the click handler and copies its properties, such
     * as name, icon, tooltip and enabled state, onto the button. The caption set in initComponents
     * is therefore only shown until an Action is bound.
     */
    public void setCalibrateAction(Action calibrateAction) {
        calibrateButton.setAction(calibrateAction);
    }

    /**
     * Binds the first button on the "dac" card. Because Swing keeps a bound button in step with
     * its Action, disabling the Action later greys out this button as well.
     */
    public void setCalibrateDACAction(Action calibrateDACAction) {
        calibrateDACButton.setAction(calibrateDACAction);
    }

    /**
     * The bargraph card holds only this button, so this Action alone decides what that card
     * offers.
     */
    public void setEditBargraphAction(Action editBargraphAction) {
        editBargraphButton.setAction(editBargraphAction);
    }

    /**
     * Binds one of the two buttons on the "features" card; setEditMeterFeaturesAction binds the
     * other.
     */
    public void setEditFeaturesAction(Action editFeaturesAction) {
        editFeaturesButton.setAction(editFeaturesAction);
    }

    public void setEditMeterFeaturesAction(Action editMeterFeaturesAction) {
        editMeterFeaturesButton.setAction(editMeterFeaturesAction);
    }

    public void setEditCalPointAction(Action editCalPointAction) {
        editCalPointButton.setAction(editCalPointAction);
    }

    /**
     * The button bound here is captioned "Edit Cal Table", while setEditCalPointAction binds the
     * one captioned "Edit Cal Point"; both sit on the "cal" card.
     */
    public void setEditCalPointsAction(Action editCalPointsAction) {
        editCalPointsButton.setAction(editCalPointsAction);
    }

    public void setEditDACCfgAction(Action editDACCfgAction) {
        editDACCfgButton.setAction(editDACCfgAction);
    }

    public void setEditDeviceAction(Action editDeviceAction) {
        editDeviceButton.setAction(editDeviceAction);
    }

    public void setEditDeviceIDAction(Action editDeviceIDAction) {
        editDeviceIDButton.setAction(editDeviceIDAction);
    }

    public void setEditDisplayCfgAction(Action editDisplayCfgAction) {
        editDisplayCfgButton.setAction(editDisplayCfgAction);
    }

    public void setEditLiftCounterAction(Action editLiftCounterAction) {
        editLiftCounterButton.setAction(editLiftCounterAction);
    }

    /**
     * Binds the first button of the I/O toolbar, which is shown under the "listener" card name.
     */
    public void setEditListenerAction(Action editListenerAction) {
        editListenerButton.setAction(editListenerAction);
    }

    public void setEditMathChannelAction(Action editMathChannelAction) {
        editMathChannelButton.setAction(editMathChannelAction);
    }

    /**
     * The parameter name differs from the method name, but the binding works like the other
     * setters: the Action goes onto the only button of the "remotescanlist" card.
     */
    public void setRemoteSensorScanlistAction(Action remoteSensorAction) {
        remoteSensorScanlistButton.setAction(remoteSensorAction);
    }

    public void setEditMotionCfgAction(Action editMotionCfgAction) {
        editMotionCfgButton.setAction(editMotionCfgAction);
    }

    public void setEditPeakCfgAction(Action editPeakCfgAction) {
        editPeakCfgButton.setAction(editPeakCfgAction);
    }

    public void setEditPrintFormatterAction(Action editPrintFormatterAction) {
        editPrintFormatterButton.setAction(editPrintFormatterAction);
    }

    /**
     * The method name says PrintStringComposite while the field is editPrintStringButton, so
     * search by the field name when tracing this binding.
     */
    public void setEditPrintStringCompositeAction(Action editPrintStringCompositeAction) {
        editPrintStringButton.setAction(editPrintStringCompositeAction);
    }

    public void setEditSensorAction(Action editSensorAction) {
        editSensorButton.setAction(editSensorAction);
    }

    public void setEditSetpointAction(Action editSetpointAction) {
        editSetpointButton.setAction(editSetpointAction);
    }

    /**
     * One Action is shared by both buttons, so enabling or disabling it updates the "sensor" and
     * "lcmath" cards together, and a later call replaces it on both at once.
     */
    public void setEditStandardModeAction(Action editStandardModeAction) {
        editStandardModeButton1.setAction(editStandardModeAction);
        editStandardModeButton2.setAction(editStandardModeAction);
    }

    public void setEditTareTtlCfgAction(Action editTareTtlCfgAction) {
        editTareTtlCfgButton.setAction(editTareTtlCfgAction);
    }

    public void setEditZeroCfgAction(Action editZeroCfgAction) {
        editZeroCfgButton.setAction(editZeroCfgAction);
    }

    public void setManualDACToolAction(Action manualDACToolAction) {
        manualDACToolButton.setAction(manualDACToolAction);
    }

    public void setReadDeviceAction(Action readDeviceAction) {
        readDeviceButton.setAction(readDeviceAction);
    }

    public void setResetDeviceAction(Action resetDeviceAction) {
        resetDeviceButton.setAction(resetDeviceAction);
    }

    /**
     * Binds the "Service Counters" button on the "main" card; the Action's name replaces that
     * caption.
     */
    public void setServiceCountersAction(Action action) {
        serviceCountersButton.setAction(action);
    }

    /**
     * Unlike its neighbors, this button is given no text in initComponents, so it shows nothing
     * until an Action with a name or icon is bound here.
     */
    public void setClearServiceCountersAction(Action action) {
        clearServiceCountersButton.setAction(action);
    }

    /**
     * Binds the last button before the separator on the I/O toolbar.
     */
    public void setStreamRegistryAction(Action action) {
        streamRegistryButton.setAction(action);
    }

    public void setTestLCBridgeAction(Action testLCBridgeAction) {
        testLCBridgeButton.setAction(testLCBridgeAction);
    }

    public void setTestNVMemoryAction(Action testNVMemoryAction) {
        testNVMemoryButton.setAction(testNVMemoryAction);
    }

    /**
     * Binds the first of the two buttons after the separator on the I/O toolbar, which has no
     * caption of its own.
     */
    public void setRadioOnAction(Action radioOnAction) {
        radioOnButton.setAction(radioOnAction);
    }

    public void setRadioOffAction(Action radioOffAction) {
        radioOffButton.setAction(radioOffAction);
    }

    /**
     * Hands the model to the view panel; this panel keeps no reference of its own, so
     * getSCConfigurationModel returns whatever the view panel holds at call time.
     */
    public void setSCConfigurationModel(SCConfigurationModel sCConfigModel) {
        sCConfigModelViewPanel1.setSCConfigurationModel(sCConfigModel);
    }

    public SCConfigurationModel getSCConfigurationModel() {
        return sCConfigModelViewPanel1.getSCConfigurationModel();
    }

    /**
     * The clear is likewise delegated, so after it the result of getSCConfigurationModel depends
     * only on how the view panel handles the clear.
     */
    public void clearSCConfigurationModel() {
        sCConfigModelViewPanel1.clearSCConfigurationModel();
    }

    /**
     * Each getter below queries the view panel at call time, so code holding this panel as its
     * SCSelectedValueIfc sees the current selection without registering any listener.
     */
    @Override
    public SCMdlSensorConfig getSelectedSCSensor() {
        return sCConfigModelViewPanel1.getSelectedSCSensor();
    }

    @Override
    public SCMdlSetpointConfig getSelectedSCMdlSetpointConfig() {
        return sCConfigModelViewPanel1.getSelectedSCMdlSetpointConfig();
    }

    @Override
    public SCMdlPrintStringComposite getSelectedSCMdlPrintStringComposite() {
        return sCConfigModelViewPanel1.getSelectedSCMdlPrintStringComposite();
    }

    @Override
    public SCMdlPrintFormatter getSelectedSCMdlPrintFormatter() {
        return sCConfigModelViewPanel1.getSelectedSCMdlPrintFormatter();
    }

    @Override
    public SCMdlMathChannel getSelectedSCMdlMathChannel() {
        return sCConfigModelViewPanel1.getSelectedSCMdlMathChannel();
    }

    @Override
    public SCMdlListenerConfig getSelectedSCMdlListenerConfig() {
        return sCConfigModelViewPanel1.getSelectedSCMdlListenerConfig();
    }

    /**
     * The load-cell sensor selection comes from the view panel, just like the general sensor
     * selection returned by getSelectedSCSensor.
     */
    @Override
    public SCMdlLCSensor getSelectedSCMdlLCSensor() {
        return sCConfigModelViewPanel1.getSelectedSCMdlLCSensor();
    }

    @Override
    public SCMdlDACChannel getSelectedSCMdlDACChannel() {
        return sCConfigModelViewPanel1.getSelectedSCMdlDACChannel();
    }

    @Override
    public SCMdlCalTable getSelectedSCMdlCalTable() {
        return sCConfigModelViewPanel1.getSelectedSCMdlCalTable();
    }

    @Override
    public SCMdlCalPoint getSelectedSCMdlCalPoint() {
        return sCConfigModelViewPanel1.getSelectedSCMdlCalPoint();
    }
    
    @Override
    public SCMdlSensorScanlist getSelectedSCMdlSensorScanlist() {
        // The last delegated getter serves the remote scanlist tab, whose toolbar card is
        // "remotescanlist".
        return sCConfigModelViewPanel1.getSelectedSCMdlSensorScanlist();
    }

    /** Switches the toolbar card to match the tab selected in the view panel. */
    private class SCDeviceConfigModelPanelTabListener implements PropertyChangeListener {
        public SCDeviceConfigModelPanelTabListener() {
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The source check ensures that events from any other component this listener might be
            // added to cannot switch cards. The name check matters because a Swing component also
            // fires ordinary bound-property events, such as font changes. The tab is read back
            // with getSelectedtab() rather than from evt.getNewValue(), so the card follows the
            // panel's current state.
            if ((evt.getSource() == sCConfigModelViewPanel1) && (SCConfigModelViewPanel.PROP_SELECTEDTAB.equals(evt.getPropertyName()))) {
                // The cast holds because initComponents installs a CardLayout on
                // jPanelCfgControls.
                CardLayout cardLayout = (CardLayout) jPanelCfgControls.getLayout();
                // Each PROP_TAB_* code maps to one card name. Any other value, including 0,
                // leaves the current card showing. Each string here must match, character for
                // character, the name given to jPanelCfgControls.add in initComponents, or show()
                // silently does nothing.
                switch (sCConfigModelViewPanel1.getSelectedtab()) {
                // Case labels must be distinct compile-time constants, so the PROP_TAB_* values
                // cannot be computed at run time. The "main" card is also the one CardLayout shows
                // before any event arrives.
                case SCConfigModelViewPanel.PROP_TAB_DEVICE:
                    cardLayout.show(jPanelCfgControls, "main");
                    break;
                case SCConfigModelViewPanel.PROP_TAB_SENSOR:
                    cardLayout.show(jPanelCfgControls, "sensor");
                    break;
                case SCConfigModelViewPanel.PROP_TAB_LCMATH:
                    cardLayout.show(jPanelCfgControls, "lcmath");
                    break;
                // For example, selecting the calibration tab makes getSelectedtab() return
                // PROP_TAB_CAL, which shows the "cal" card with the Edit Cal Point and Edit Cal
                // Table buttons.
                case SCConfigModelViewPanel.PROP_TAB_CAL:
                    cardLayout.show(jPanelCfgControls, "cal");
                    break;
                case SCConfigModelViewPanel.PROP_TAB_MATH:
                    cardLayout.show(jPanelCfgControls, "math");
                    break;
                case SCConfigModelViewPanel.PROP_TAB_DAC:
                    cardLayout.show(jPanelCfgControls, "dac");
                    break;
                case SCConfigModelViewPanel.PROP_TAB_SETPOINT:
                    cardLayout.show(jPanelCfgControls, "setpoint");
                    break;
                // The "listener" card is the I/O toolbar, which also carries the print, stream
                // registry and radio buttons, so all of those appear only on this tab.
                case SCConfigModelViewPanel.PROP_TAB_LISTENER:
                    cardLayout.show(jPanelCfgControls, "listener");
                    break;
                case SCConfigModelViewPanel.PROP_TAB_BARGRAPH:
                    cardLayout.show(jPanelCfgControls, "bargraph");
                    break;
                case SCConfigModelViewPanel.PROP_TAB_FEATURES:
                    cardLayout.show(jPanelCfgControls, "features");
                    break;
                // show() looks cards up by name, so the order in which initComponents added the
                // cards does not matter; "remotescanlist" was added after "math", yet it is
                // reached from its own case here.
                case SCConfigModelViewPanel.PROP_TAB_REMSCANLIST:
                    cardLayout.show(jPanelCfgControls, "remotescanlist");
                    break;
                default:
                    break;
                }
            }
        }
    }

    /**
     * Constructs every component first, then sets the layouts, places the view panel in the
     * center, fills each toolbar and adds it to the card panel under its card name, and adds the
     * card panel to the south last. Runs once, from the constructor, before the tab listener is
     * registered.
     */
    private void initComponents() {
        // Created first; the constructor depends on this field being non-null once initComponents
        // returns.
        sCConfigModelViewPanel1 = new SCConfigModelViewPanel();
        jPanelCfgControls = new JPanel();
        jToolBarCfgDeviceProduct = new JToolBar();
        readDeviceButton = new JButton();
        resetDeviceButton = new JButton();
        testNVMemoryButton = new JButton();
        testLCBridgeButton = new JButton();
        editDeviceButton = new JButton();
        editDeviceIDButton = new JButton();
        serviceCountersButton = new JButton();
        clearServiceCountersButton = new JButton();
        jToolBarCfgSensors = new JToolBar();
        editSensorButton = new JButton();
        editStandardModeButton1 = new JButton();
        jToolBarCfgLCMathSensors = new JToolBar();
        calibrateButton = new JButton();
        editStandardModeButton2 = new JButton();
        editZeroCfgButton = new JButton();
        editMotionCfgButton = new JButton();
        editDisplayCfgButton = new JButton();
        editTareTtlCfgButton = new JButton();
        editPeakCfgButton = new JButton();
        editLiftCounterButton = new JButton();
        jToolBarCfgCalTables = new JToolBar();
        editCalPointButton = new JButton();
        editCalPointsButton = new JButton();
        jToolBarCfgMathChannels = new JToolBar();
        editMathChannelButton = new JButton();
        jToolBarCfgRemoteScanlist = new JToolBar();
        remoteSensorScanlistButton = new JButton();
        jToolBarCfgDACChannels = new JToolBar();
        calibrateDACButton = new JButton();
        manualDACToolButton = new JButton();
        editDACCfgButton = new JButton();
        jToolBarCfgSetpoints = new JToolBar();
        editSetpointButton = new JButton();
        jToolBarCfgIO = new JToolBar();
        editListenerButton = new JButton();
        editPrintStringButton = new JButton();
        editPrintFormatterButton = new JButton();
        streamRegistryButton = new JButton();
        jSeparator1 = new JToolBar.Separator();
        radioOnButton = new JButton();
        radioOffButton = new JButton();
        jToolBarCfgBargraph = new JToolBar();
        editBargraphButton = new JButton();
        jToolBarCfgFeatures = new JToolBar();
        editFeaturesButton = new JButton();
        editMeterFeaturesButton = new JButton();
        // The CENTER component takes all leftover space, while the SOUTH strip keeps its preferred
        // height.
        setLayout(new BorderLayout());
        sCConfigModelViewPanel1.setName("sCConfigModelViewPanel1");
        add(sCConfigModelViewPanel1, BorderLayout.CENTER);
        jPanelCfgControls.setName("jPanelCfgControls");
        // CardLayout shows the first card added, which is "main" below. Its preferred size is that
        // of the largest card, so the strip does not change height when the cards switch.
        jPanelCfgControls.setLayout(new CardLayout());
        // Keeps the toolbar from being dragged out of its card into a separate window, which would
        // take it out of the card panel.
        jToolBarCfgDeviceProduct.setFloatable(false);
        // With rollover on, button borders appear only while the pointer is over them.
        jToolBarCfgDeviceProduct.setRollover(true);
        // This component name is separate from the card name passed to jPanelCfgControls.add;
        // CardLayout uses only the card name.
        jToolBarCfgDeviceProduct.setName("jToolBarCfgDeviceProduct");
        // This caption stays visible only until setReadDeviceAction binds an Action, which
        // supplies its own name.
        readDeviceButton.setText("Read Device");
        // A non-focusable button does not take keyboard focus when clicked, so focus stays where
        // it was, for example in the view panel.
        readDeviceButton.setFocusable(false);
        // 0 is SwingConstants.CENTER and the vertical value 3 is SwingConstants.BOTTOM, so the
        // text is centered below any icon an Action supplies; the same pair is repeated on every
        // button.
        readDeviceButton.setHorizontalTextPosition(0);
        readDeviceButton.setName("readDeviceButton");
        readDeviceButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(readDeviceButton);
        resetDeviceButton.setText("Reset Device");
        resetDeviceButton.setFocusable(false);
        resetDeviceButton.setHorizontalTextPosition(0);
        resetDeviceButton.setName("resetDeviceButton");
        resetDeviceButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(resetDeviceButton);
        testNVMemoryButton.setText("Test NV Memory");
        testNVMemoryButton.setFocusable(false);
        testNVMemoryButton.setHorizontalTextPosition(0);
        testNVMemoryButton.setName("testNVMemoryButton");
        testNVMemoryButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(testNVMemoryButton);
        testLCBridgeButton.setText("Test LC Bridge");
        testLCBridgeButton.setFocusable(false);
        testLCBridgeButton.setHorizontalTextPosition(0);
        testLCBridgeButton.setName("testLCBridgeButton");
        testLCBridgeButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(testLCBridgeButton);

        editDeviceButton.setText("Edit Device");
        editDeviceButton.setFocusable(false);
        editDeviceButton.setHorizontalTextPosition(0);
        editDeviceButton.setName("editDeviceButton");
        editDeviceButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(editDeviceButton);

        editDeviceIDButton.setText("Edit Device ID");
        editDeviceIDButton.setFocusable(false);
        editDeviceIDButton.setHorizontalTextPosition(0);
        editDeviceIDButton.setName("editDeviceIDButton");
        editDeviceIDButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(editDeviceIDButton);

        serviceCountersButton.setText("Service Counters");
        serviceCountersButton.setFocusable(false);
        serviceCountersButton.setHorizontalTextPosition(0);
        serviceCountersButton.setName("serviceCountersButton");
        serviceCountersButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(serviceCountersButton);
        
        // No setText call here, unlike the other buttons, so the caption depends entirely on
        // setClearServiceCountersAction.
        clearServiceCountersButton.setFocusable(false);
        clearServiceCountersButton.setHorizontalTextPosition(0);
        clearServiceCountersButton.setName("clearServiceCountersButton");
        clearServiceCountersButton.setVerticalTextPosition(3);
        jToolBarCfgDeviceProduct.add(clearServiceCountersButton);

        // As the first card added, "main" is the one visible at startup, and it is also the card
        // the PROP_TAB_DEVICE case shows.
        jPanelCfgControls.add(jToolBarCfgDeviceProduct, "main");
        jToolBarCfgSensors.setFloatable(false);
        jToolBarCfgSensors.setRollover(true);
        jToolBarCfgSensors.setName("jToolBarCfgSensors");
        editSensorButton.setText("Edit Sensor");
        editSensorButton.setFocusable(false);
        editSensorButton.setHorizontalTextPosition(0);
        editSensorButton.setName("editSensorButton");
        editSensorButton.setVerticalTextPosition(3);
        jToolBarCfgSensors.add(editSensorButton);
        
        // This is the first of the two standard-mode buttons; the second sits on the lcmath
        // toolbar because this one cannot belong to two toolbars at once.
        editStandardModeButton1.setText("Edit Standard Mode");
        editStandardModeButton1.setFocusable(false);
        editStandardModeButton1.setHorizontalTextPosition(0);
        editStandardModeButton1.setName("editStandardModeButton1");
        editStandardModeButton1.setVerticalTextPosition(3);
        jToolBarCfgSensors.add(editStandardModeButton1);

        // The card name "sensor" must match the PROP_TAB_SENSOR case in the tab listener exactly.
        jPanelCfgControls.add(jToolBarCfgSensors, "sensor");
        jToolBarCfgLCMathSensors.setFloatable(false);
        jToolBarCfgLCMathSensors.setRollover(true);
        jToolBarCfgLCMathSensors.setName("jToolBarCfgLCMathSensors");
        calibrateButton.setText("Calibrate");
        calibrateButton.setFocusable(false);
        calibrateButton.setHorizontalTextPosition(0);
        calibrateButton.setName("calibrateButton");
        calibrateButton.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(calibrateButton);
                
        // Same caption as editStandardModeButton1; both buttons receive the same Action from
        // setEditStandardModeAction.
        editStandardModeButton2.setText("Edit Standard Mode");
        editStandardModeButton2.setFocusable(false);
        editStandardModeButton2.setHorizontalTextPosition(0);
        editStandardModeButton2.setName("editStandardModeButton2");
        editStandardModeButton2.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(editStandardModeButton2);
                
        editZeroCfgButton.setText("Edit Zero Cfg");
        editZeroCfgButton.setFocusable(false);
        editZeroCfgButton.setHorizontalTextPosition(0);
        editZeroCfgButton.setName("editZeroCfgButton");
        editZeroCfgButton.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(editZeroCfgButton);
        
        editMotionCfgButton.setText("Edit Motion Cfg");
        editMotionCfgButton.setFocusable(false);
        editMotionCfgButton.setHorizontalTextPosition(0);
        editMotionCfgButton.setName("editMotionCfgButton");
        editMotionCfgButton.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(editMotionCfgButton);
                
        editDisplayCfgButton.setText("Edit Display Cfg");
        editDisplayCfgButton.setFocusable(false);
        editDisplayCfgButton.setHorizontalTextPosition(0);
        editDisplayCfgButton.setName("editDisplayCfgButton");
        editDisplayCfgButton.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(editDisplayCfgButton);
                
        editTareTtlCfgButton.setText("Edit Tare/Ttl Cfg");
        editTareTtlCfgButton.setFocusable(false);
        editTareTtlCfgButton.setHorizontalTextPosition(0);
        editTareTtlCfgButton.setName("editTareTtlCfgButton");
        editTareTtlCfgButton.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(editTareTtlCfgButton);
                
        editPeakCfgButton.setText("Edit Peak Cfg");
        editPeakCfgButton.setFocusable(false);
        editPeakCfgButton.setHorizontalTextPosition(0);
        editPeakCfgButton.setName("editPeakCfgButton");
        editPeakCfgButton.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(editPeakCfgButton);
                
        editLiftCounterButton.setText("Edit Lift Counter");
        editLiftCounterButton.setFocusable(false);
        editLiftCounterButton.setHorizontalTextPosition(0);
        editLiftCounterButton.setName("editLiftCounterButton");
        editLiftCounterButton.setVerticalTextPosition(3);
        jToolBarCfgLCMathSensors.add(editLiftCounterButton);

        // With eight buttons, the "lcmath" card is the widest, so it sets the strip's preferred
        // width through CardLayout.
        jPanelCfgControls.add(jToolBarCfgLCMathSensors, "lcmath");
        jToolBarCfgCalTables.setFloatable(false);
        jToolBarCfgCalTables.setRollover(true);
        jToolBarCfgCalTables.setName("jToolBarCfgCalTables");
        editCalPointButton.setText("Edit Cal Point");
        editCalPointButton.setFocusable(false);
        editCalPointButton.setHorizontalTextPosition(0);
        editCalPointButton.setName("editCalPointButton");
        editCalPointButton.setVerticalTextPosition(3);
        jToolBarCfgCalTables.add(editCalPointButton);
        
        editCalPointsButton.setText("Edit Cal Table");
        editCalPointsButton.setFocusable(false);
        editCalPointsButton.setHorizontalTextPosition(0);
        editCalPointsButton.setName("editCalPointsButton");
        editCalPointsButton.setVerticalTextPosition(3);
        jToolBarCfgCalTables.add(editCalPointsButton);

        // Registered as "cal", the card shown for PROP_TAB_CAL.
        jPanelCfgControls.add(jToolBarCfgCalTables, "cal");

        jToolBarCfgMathChannels.setFloatable(false);
        jToolBarCfgMathChannels.setRollover(true);
        jToolBarCfgMathChannels.setName("jToolBarCfgMathChannels");
        editMathChannelButton.setText("Edit Math Channel");
        editMathChannelButton.setFocusable(false);
        editMathChannelButton.setHorizontalTextPosition(0);
        editMathChannelButton.setName("editMathChannelButton");
        editMathChannelButton.setVerticalTextPosition(3);
        jToolBarCfgMathChannels.add(editMathChannelButton);
        
        // Registered as "math", which is distinct from "lcmath"; a typo in either name would leave
        // its tab showing the previous card.
        jPanelCfgControls.add(jToolBarCfgMathChannels, "math");

        jToolBarCfgRemoteScanlist.setFloatable(false);
        jToolBarCfgRemoteScanlist.setRollover(true);
        jToolBarCfgRemoteScanlist.setName("jToolBarCfgRemoteScanlist");
        remoteSensorScanlistButton.setText("Edit Remote Scanlist");
        remoteSensorScanlistButton.setFocusable(false);
        remoteSensorScanlistButton.setHorizontalTextPosition(0);
        remoteSensorScanlistButton.setName("remoteSensorScanlistButton");
        remoteSensorScanlistButton.setVerticalTextPosition(3);
        jToolBarCfgRemoteScanlist.add(remoteSensorScanlistButton);
            
        // Registered as "remotescanlist", the name used by the PROP_TAB_REMSCANLIST case.
        jPanelCfgControls.add(jToolBarCfgRemoteScanlist, "remotescanlist");

        jToolBarCfgDACChannels.setFloatable(false);
        jToolBarCfgDACChannels.setRollover(true);
        jToolBarCfgDACChannels.setName("jToolBarCfgDACChannels");
        calibrateDACButton.setText("Calibrate DAC");
        calibrateDACButton.setFocusable(false);
        calibrateDACButton.setHorizontalTextPosition(0);
        calibrateDACButton.setName("calibrateDACButton");
        calibrateDACButton.setVerticalTextPosition(3);
        jToolBarCfgDACChannels.add(calibrateDACButton);
        
        manualDACToolButton.setText("Manual DAC Tool");
        manualDACToolButton.setFocusable(false);
        manualDACToolButton.setHorizontalTextPosition(0);
        manualDACToolButton.setName("manualDACToolButton");
        manualDACToolButton.setVerticalTextPosition(3);
        jToolBarCfgDACChannels.add(manualDACToolButton);
        
        editDACCfgButton.setText("Edit DAC Cfg");
        editDACCfgButton.setFocusable(false);
        editDACCfgButton.setHorizontalTextPosition(0);
        editDACCfgButton.setName("editDACCfgButton");
        editDACCfgButton.setVerticalTextPosition(3);
        jToolBarCfgDACChannels.add(editDACCfgButton);
        
        // The DAC toolbar holds three buttons, and both calibrateDACButton and manualDACToolButton
        // get their behavior only from their Actions.
        jPanelCfgControls.add(jToolBarCfgDACChannels, "dac");

        jToolBarCfgSetpoints.setFloatable(false);
        jToolBarCfgSetpoints.setRollover(true);
        jToolBarCfgSetpoints.setName("jToolBarCfgSetpoints");
        editSetpointButton.setText("Edit Setpoint");
        editSetpointButton.setFocusable(false);
        editSetpointButton.setHorizontalTextPosition(0);
        editSetpointButton.setName("editSetpointButton");
        editSetpointButton.setVerticalTextPosition(3);
        jToolBarCfgSetpoints.add(editSetpointButton);

        // Registered as "setpoint", the card for PROP_TAB_SETPOINT.
        jPanelCfgControls.add(jToolBarCfgSetpoints, "setpoint");

        jToolBarCfgIO.setFloatable(false);
        jToolBarCfgIO.setRollover(true);
        jToolBarCfgIO.setName("jToolBarCfgIO");
        editListenerButton.setText("Edit Listener");
        editListenerButton.setFocusable(false);
        editListenerButton.setHorizontalTextPosition(0);
        editListenerButton.setName("editListenerButton");
        editListenerButton.setVerticalTextPosition(3);
        jToolBarCfgIO.add(editListenerButton);
        
        editPrintStringButton.setText("Edit Print String");
        editPrintStringButton.setFocusable(false);
        editPrintStringButton.setHorizontalTextPosition(0);
        editPrintStringButton.setName("editPrintStringButton");
        editPrintStringButton.setVerticalTextPosition(3);
        jToolBarCfgIO.add(editPrintStringButton);

        editPrintFormatterButton.setText("Edit Print Formatter");
        editPrintFormatterButton.setFocusable(false);
        editPrintFormatterButton.setHorizontalTextPosition(0);
        editPrintFormatterButton.setName("editPrintFormatterButton");
        editPrintFormatterButton.setVerticalTextPosition(3);
        jToolBarCfgIO.add(editPrintFormatterButton);
        
        streamRegistryButton.setText("Stream Registry");
        streamRegistryButton.setFocusable(false);
        streamRegistryButton.setHorizontalTextPosition(0);
        streamRegistryButton.setName("streamRegistryButton");
        streamRegistryButton.setVerticalTextPosition(3);
        jToolBarCfgIO.add(streamRegistryButton);
        
        // The separator sits between the stream registry button and the two radio buttons.
        jSeparator1.setName("jSeparator1");
        jToolBarCfgIO.add(jSeparator1);
        
        // No setText call here either; setRadioOnAction supplies everything this button shows.
        radioOnButton.setFocusable(false);
        radioOnButton.setHorizontalTextPosition(0);
        radioOnButton.setName("radioOnButton");
        radioOnButton.setVerticalTextPosition(3);
        jToolBarCfgIO.add(radioOnButton);
        
        radioOffButton.setFocusable(false);
        radioOffButton.setHorizontalTextPosition(0);
        radioOffButton.setName("radioOffButton");
        radioOffButton.setVerticalTextPosition(3);
        jToolBarCfgIO.add(radioOffButton);
        
        // The I/O toolbar is registered under the name "listener", so it is the card shown for
        // PROP_TAB_LISTENER.
        jPanelCfgControls.add(jToolBarCfgIO, "listener");

        jToolBarCfgBargraph.setFloatable(false);
        jToolBarCfgBargraph.setRollover(true);
        jToolBarCfgBargraph.setName("jToolBarCfgBargraph");
        editBargraphButton.setText("Edit Bargraph");
        editBargraphButton.setFocusable(false);
        editBargraphButton.setHorizontalTextPosition(0);
        editBargraphButton.setName("editBargraphButton");
        editBargraphButton.setVerticalTextPosition(3);
        jToolBarCfgBargraph.add(editBargraphButton);
        
        // Registered as "bargraph", the card for PROP_TAB_BARGRAPH.
        jPanelCfgControls.add(jToolBarCfgBargraph, "bargraph");

        jToolBarCfgFeatures.setFloatable(false);
        jToolBarCfgFeatures.setRollover(true);
        jToolBarCfgFeatures.setName("jToolBarCfgFeatures");
        editFeaturesButton.setText("Edit Features");
        editFeaturesButton.setFocusable(false);
        editFeaturesButton.setHorizontalTextPosition(0);
        editFeaturesButton.setName("editFeaturesButton");
        editFeaturesButton.setVerticalTextPosition(3);
        jToolBarCfgFeatures.add(editFeaturesButton);
        
        editMeterFeaturesButton.setText("Edit Meter Features");
        editMeterFeaturesButton.setFocusable(false);
        editMeterFeaturesButton.setHorizontalTextPosition(0);
        editMeterFeaturesButton.setName("editMeterFeaturesButton");
        editMeterFeaturesButton.setVerticalTextPosition(3);
        jToolBarCfgFeatures.add(editMeterFeaturesButton);
         
        // Registered as "features", the last card; it holds the features and meter features
        // buttons.
        jPanelCfgControls.add(jToolBarCfgFeatures, "features");

        // Added last, below the view panel; from here on, the tab listener alone decides which
        // toolbar card is visible.
        add(jPanelCfgControls, BorderLayout.SOUTH);
    }
}
