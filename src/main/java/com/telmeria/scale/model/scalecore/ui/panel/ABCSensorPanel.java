package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.ui.models.SensorDataBean;
import com.telmeria.scale.model.scalecore.ui.models.SensorTotalsTableModel;
import com.telmeria.scale.model.scalecore.ui.models.SetpointStateBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Meter readout for three sensors: the displays A, B and C one above the other, the three
 * setpoint relays on the right, and the totals table and the scale operation buttons below.
 * <p>
 * Each display shows its own SensorDataBean. One display is current (framed in yellow); the
 * focus sensor getter and setter work on its bean, and the owner uses it to pick the sensor the
 * buttons act on. Clicking a display makes it current, then tells the ABCSensorPanelListeners.
 */
public class ABCSensorPanel extends AbstractMeterPanel {

    /**
     * The three displays, top to bottom.
     */
    public enum SensorDisplay {
        A, B, C
    }

    private static final Color SELECTED_COLOR = Color.YELLOW;
    private static final Color UNSELECTED_COLOR = Color.GRAY;
    private final ArrayList<ABCSensorPanelListener> listeners = new ArrayList<ABCSensorPanelListener>();
    /**
     * Never null: it is only set from the enum constants passed to clickSensorDisplay.
     */
    private SensorDisplay sensorDisplay = SensorDisplay.A;
    private BindingGroup bindingGroup;
    private JPanel jPanelControls;
    private JPanel jPanelDisplays;
    private JScrollPane jScrollPaneTotals;
    private JTable jTableTotals;
    private MultiRelayPanel multiRelayPanel1;
    private SensorDataBean sensorDataBeanA;
    private SensorDataBean sensorDataBeanB;
    private SensorDataBean sensorDataBeanC;
    private SensorTotalsTableModel sensorTotalsTableModel1;
    private SensorWeightPanel sensorWeightPanelA;
    private SensorWeightPanel sensorWeightPanelB;
    private SensorWeightPanel sensorWeightPanelC;
    private SetpointStateBean setpointStateBean1;

    public ABCSensorPanel() {
        // This must run first: it creates the beans used below.
        initComponents();
        // The generic dual-channel profile weighs on load cells 0 and 1 and sums them in math
        // sensor 4.
        sensorDataBeanA.setFocusSensorID(0);
        sensorDataBeanB.setFocusSensorID(1);
        sensorDataBeanC.setFocusSensorID(4);
        // addDisplay sets no border, so the displays have no frame or title until this runs.
        updateSelection();
    }

    public SensorDataBean getSensorDataBeanA() {
        return sensorDataBeanA;
    }

    public SensorDataBean getSensorDataBeanB() {
        return sensorDataBeanB;
    }

    public SensorDataBean getSensorDataBeanC() {
        return sensorDataBeanC;
    }

    public SensorTotalsTableModel getSensorTotalsTableModel1() {
        return sensorTotalsTableModel1;
    }

    public SetpointStateBean getSetpointStateBean1() {
        return setpointStateBean1;
    }

    public void addABCSensorPanelListener(ABCSensorPanelListener listener) {
        // No check for duplicates: a listener added twice hears each click twice.
        listeners.add(listener);
    }

    /**
     * The current display: A until the user clicks another.
     */
    public SensorDisplay getSensorDisplay() {
        return sensorDisplay;
    }

    /**
     * The focus sensor of the current display.
     */
    public int getFocusSensorID() {
        return getSensorDataBean(sensorDisplay).getFocusSensorID();
    }

    /**
     * Shows the given sensor in the current display.
     */
    public void setFocusSensorID(int focusSensorID) {
        getSensorDataBean(sensorDisplay).setFocusSensorID(focusSensorID);
    }

    /**
     * Display A is also the fallback for any other value.
     */
    private SensorDataBean getSensorDataBean(SensorDisplay display) {
        switch (display) {
            case B:
                return sensorDataBeanB;
            case C:
                return sensorDataBeanC;
            default:
                return sensorDataBeanA;
        }
    }

    /**
     * Makes the clicked display current before the listeners hear of it, so they can read it
     * back through getSensorDisplay and getFocusSensorID.
     */
    private void clickSensorDisplay(SensorDisplay display) {
        sensorDisplay = display;
        updateSelection();
        // Iterating over a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (ABCSensorPanelListener listener : new ArrayList<ABCSensorPanelListener>(listeners)) {
            listener.clickSensorDisplay(display);
        }
    }

    private void updateSelection() {
        setDisplayBorder(sensorWeightPanelA, SensorDisplay.A);
        setDisplayBorder(sensorWeightPanelB, SensorDisplay.B);
        setDisplayBorder(sensorWeightPanelC, SensorDisplay.C);
    }

    private void setDisplayBorder(SensorWeightPanel panel, SensorDisplay display) {
        // Exactly one display matches, so exactly one frame is yellow.
        Color color = (display == sensorDisplay) ? SELECTED_COLOR : UNSELECTED_COLOR;
        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(color, 3), display.toString()));
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();

        sensorDataBeanA = new SensorDataBean();
        sensorDataBeanB = new SensorDataBean();
        sensorDataBeanC = new SensorDataBean();
        sensorTotalsTableModel1 = new SensorTotalsTableModel();
        setpointStateBean1 = new SetpointStateBean();
        jPanelDisplays = new JPanel();
        sensorWeightPanelA = new SensorWeightPanel();
        sensorWeightPanelB = new SensorWeightPanel();
        sensorWeightPanelC = new SensorWeightPanel();
        multiRelayPanel1 = new MultiRelayPanel();
        jPanelControls = new JPanel();
        jScrollPaneTotals = new JScrollPane();
        jTableTotals = new JTable();

        setLayout(new BorderLayout(4, 4));

        jPanelDisplays.setName("jPanelDisplays");  // NOI18N
        // One column of three rows, filled in add order, so A, B, C run top to bottom.
        jPanelDisplays.setLayout(new GridLayout(3, 1, 0, 4));
        addDisplay(sensorWeightPanelA, sensorDataBeanA, SensorDisplay.A, "sensorWeightPanelA");
        addDisplay(sensorWeightPanelB, sensorDataBeanB, SensorDisplay.B, "sensorWeightPanelB");
        addDisplay(sensorWeightPanelC, sensorDataBeanC, SensorDisplay.C, "sensorWeightPanelC");
        add(jPanelDisplays, BorderLayout.CENTER);

        multiRelayPanel1.setName("multiRelayPanel1");  // NOI18N
        SingleSensorPanel.configureRelays(multiRelayPanel1);
        // MultiRelayPanel asks for 32 pixels; this is wide enough for the relay labels.
        multiRelayPanel1.setPreferredSize(new Dimension(90, 32));
        // Setpoint state changes reach the relay panel through this adapter.
        setpointStateBean1.addPropertyChangeListener(new SingleSensorPanel.SetpointStateAdapter(multiRelayPanel1));
        add(multiRelayPanel1, BorderLayout.EAST);

        jPanelControls.setName("jPanelControls");  // NOI18N
        jPanelControls.setLayout(new BorderLayout(4, 4));

        jScrollPaneTotals.setName("jScrollPaneTotals");  // NOI18N
        jTableTotals.setModel(sensorTotalsTableModel1);
        jTableTotals.setName("jTableTotals");  // NOI18N
        // A few rows are enough; JTable would otherwise ask for 400 pixels.
        jTableTotals.setPreferredScrollableViewportSize(new Dimension(450, 64));
        jScrollPaneTotals.setViewportView(jTableTotals);
        jPanelControls.add(jScrollPaneTotals, BorderLayout.CENTER);

        // The buttons are single instances; this panel must be built only once.
        jPanelControls.add(createButtonsPanel(), BorderLayout.SOUTH);

        add(jPanelControls, BorderLayout.SOUTH);

        // Bindings take effect only once the group is bound, so this must stay after every
        // addBinding call.
        bindingGroup.bind();
    }

    /**
     * display is final so the anonymous listener can capture it.
     */
    private void addDisplay(SensorWeightPanel panel, SensorDataBean bean, final SensorDisplay display, String name) {
        panel.setName(name);  // NOI18N
        // This adds to the group, so it must run before bindingGroup.bind.
        SingleSensorPanel.bindSensorWeightPanel(bindingGroup, bean, panel);
        panel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                clickSensorDisplay(display);
            }
        });
        jPanelDisplays.add(panel);
    }
}
