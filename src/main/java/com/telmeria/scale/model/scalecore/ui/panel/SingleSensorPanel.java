package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.ui.models.SensorDataBean;
import com.telmeria.scale.model.scalecore.ui.models.SetpointStateBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Meter readout for one sensor: the weight display in the centre, the three setpoint relays on the
 * right, and the totals line and the scale operation buttons below.
 * <p>
 * The weight display shows sensorDataBeanSingle, and the relays follow setpointStateBean1; the
 * owner connects both beans to a device. The buttons run the Actions supplied through the
 * setters. Clicks on the weight display and on the totals line are reported to the
 * SingleSensorPanelListeners.
 */
public class SingleSensorPanel extends AbstractMeterPanel {
    /**
     * Listeners are kept in the order added, and a listener added twice is told twice per click.
     */
    private final ArrayList<SingleSensorPanelListener> listeners = new ArrayList<SingleSensorPanelListener>();
    private BindingGroup bindingGroup;
    private JLabel jLabelTotal;
    private JLabel jLabelTotalCount;
    private JLabel jLabelTotalCountValue;
    private JLabel jLabelTotalValue;
    private JPanel jPanelControls;
    private JPanel jPanelTotals;
    private MultiRelayPanel multiRelayPanel1;
    private SensorDataBean sensorDataBeanSingle;
    private SensorWeightPanel sensorWeightPanel1;
    private SetpointStateBean setpointStateBean1;

    public SingleSensorPanel() {
        initComponents();
    }

    /**
     * The bean shown in the weight display and the totals line; it exists from construction.
     */
    public SensorDataBean getSensorDataBeanSingle() {
        return sensorDataBeanSingle;
    }

    /**
     * The bean the setpoint relays follow; it exists from construction.
     */
    public SetpointStateBean getSetpointStateBean1() {
        return setpointStateBean1;
    }

    public void addSingleSensorPanelListener(SingleSensorPanelListener listener) {
        listeners.add(listener);
    }

    private void fireClickSensorDisplay() {
        // Iterating over a copy lets a listener add another listener during the callback without a
        // ConcurrentModificationException. The new listener is first told on the next click.
        for (SingleSensorPanelListener listener : new ArrayList<SingleSensorPanelListener>(listeners)) {
            listener.clickSensorDisplay();
        }
    }

    private void fireClickTotalDisplay() {
        for (SingleSensorPanelListener listener : new ArrayList<SingleSensorPanelListener>(listeners)) {
            listener.clickTotalDisplay();
        }
    }

    /**
     * The beans are created first because the bindings below read from them. Every binding stays
     * inert until bindingGroup.bind() at the end of this method.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();

        sensorDataBeanSingle = new SensorDataBean();
        setpointStateBean1 = new SetpointStateBean();
        sensorWeightPanel1 = new SensorWeightPanel();
        multiRelayPanel1 = new MultiRelayPanel();
        jPanelControls = new JPanel();
        jPanelTotals = new JPanel();
        jLabelTotal = new JLabel();
        jLabelTotalValue = new JLabel();
        jLabelTotalCount = new JLabel();
        jLabelTotalCountValue = new JLabel();

        setLayout(new BorderLayout(4, 4));

        sensorWeightPanel1.setName("sensorWeightPanel1");  // NOI18N
        // This seeds the bean's colours from the panel and adds the fourteen display bindings to
        // the same group, so they also wait for bind().
        bindSensorWeightPanel(bindingGroup, sensorDataBeanSingle, sensorWeightPanel1);
        // Swing gives a click to the deepest component that has mouse listeners. A child of the
        // weight panel with its own listener takes the click and this one never sees it.
        sensorWeightPanel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                fireClickSensorDisplay();
            }
        });
        add(sensorWeightPanel1, BorderLayout.CENTER);

        multiRelayPanel1.setName("multiRelayPanel1");  // NOI18N
        configureRelays(multiRelayPanel1);
        // MultiRelayPanel asks for 32 pixels; this is wide enough for the relay labels.
        multiRelayPanel1.setPreferredSize(new Dimension(90, 32));
        // Only changes fired after this point reach the relays. Until then they keep the cleared
        // state set by configureRelays.
        setpointStateBean1.addPropertyChangeListener(new SetpointStateAdapter(multiRelayPanel1));
        add(multiRelayPanel1, BorderLayout.EAST);

        jPanelControls.setName("jPanelControls");  // NOI18N
        jPanelControls.setLayout(new BorderLayout(4, 4));

        jPanelTotals.setName("jPanelTotals");  // NOI18N
        jPanelTotals.setBorder(BorderFactory.createEtchedBorder());
        // One row of four equal cells, 8 pixels apart: "Total:", its value, "Count:", its value.
        jPanelTotals.setLayout(new GridLayout(1, 4, 8, 0));

        jLabelTotal.setText("Total:");
        jLabelTotal.setName("jLabelTotal");  // NOI18N
        jPanelTotals.add(jLabelTotal);

        jLabelTotalValue.setName("jLabelTotalValue");  // NOI18N
        jLabelTotalValue.setHorizontalAlignment(SwingConstants.TRAILING);
        // READ runs one way only, from the bean to the label, so nothing typed into the label
        // reaches the bean.
        org.jdesktop.beansbinding.Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, sensorDataBeanSingle, ELProperty.create("${totalValue}"), jLabelTotalValue, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        jPanelTotals.add(jLabelTotalValue);

        jLabelTotalCount.setText("Count:");
        jLabelTotalCount.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabelTotalCount.setName("jLabelTotalCount");  // NOI18N
        jPanelTotals.add(jLabelTotalCount);

        jLabelTotalCountValue.setName("jLabelTotalCountValue");  // NOI18N
        jLabelTotalCountValue.setHorizontalAlignment(SwingConstants.TRAILING);
        // The int count is converted to the label text by the binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, sensorDataBeanSingle, ELProperty.create("${totalCount}"), jLabelTotalCountValue, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        jPanelTotals.add(jLabelTotalCountValue);

        // The four labels have no mouse listeners of their own, so a click on any of them reaches
        // this panel.
        jPanelTotals.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                fireClickTotalDisplay();
            }
        });
        jPanelControls.add(jPanelTotals, BorderLayout.NORTH);

        jPanelControls.add(createButtonsPanel(), BorderLayout.CENTER);

        add(jPanelControls, BorderLayout.SOUTH);

        // Bindings take effect only once the group is bound, so this must stay after every
        // addBinding call.
        bindingGroup.bind();
    }

    /**
     * Binds the display properties of the weight panel to the bean, one way. The panel's
     * capacity label is called weightLbl and its message switch errorDisplay. The bean's colours
     * start null, so they are seeded with the panel's own before binding. ABCSensorPanel uses it
     * too.
     */
    static void bindSensorWeightPanel(BindingGroup bindingGroup, SensorDataBean bean, SensorWeightPanel panel) {
        // These must come before the bindings below. Otherwise the colour bindings would start by
        // pushing the bean's null colours into the panel.
        bean.setDisplayForeground(panel.getDisplayForeground());
        bean.setDisplayBackground(panel.getDisplayBackground());
        bean.setMessageForeground(panel.getMessageForeground());
        bean.setMessageBackground(panel.getMessageBackground());

        // Each row is {bean EL property, panel bean property}. The names are plain strings, so the
        // compiler does not check them.
        String[][] properties = {
            {"sensorLbl", "sensorLbl"},
            {"systemLbl", "systemLbl"},
            {"capacityLbl", "weightLbl"},
            {"weightValue", "weightValue"},
            {"unitsLbl", "unitsLbl"},
            {"modeLbl", "modeLbl"},
            {"motionLbl", "motionLbl"},
            {"cozLbl", "cozLbl"},
            {"messageText", "messageText"},
            {"messageDisplay", "errorDisplay"},
            {"displayForeground", "displayForeground"},
            {"displayBackground", "displayBackground"},
            {"messageForeground", "messageForeground"},
            {"messageBackground", "messageBackground"}
        };
        for (String[] property : properties) {
            bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, bean, ELProperty.create("${" + property[0] + "}"), panel, BeanProperty.create(property[1])));
        }
    }

    /**
     * Shows the three setpoints, each labelled as in the data view and cleared until the device
     * reports a change. ABCSensorPanel uses it too.
     */
    static void configureRelays(MultiRelayPanel panel) {
        // getBundle throws MissingResourceException when the bundle is absent. getString throws
        // the same when a key sc.label.setpoint.N is absent for any N from 1 to RELAY_COUNT_MAX.
        ResourceBundle bundle = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        for (int i = 0; i < MultiRelayPanel.RELAY_COUNT_MAX; i++) {
            // No blinking: a blinking relay runs its own timer thread for every panel it is on.
            panel.setConfigBean(i, new RelayStatePanelConfigBean(Color.WHITE, new Color(0, 153, 0), Color.LIGHT_GRAY, Color.DARK_GRAY,
                    bundle.getString("sc.label.setpoint." + (i + 1)), "ON", "OFF", RelayStatePanel.DEFAULT_BLINKRATE, false));
            panel.setSet(i, false);
        }
        // The count is set only after every slot below RELAY_COUNT_MAX has a config and a cleared
        // state.
        panel.setRelayCount(MultiRelayPanel.RELAY_COUNT_MAX);
    }

    /**
     * Copies the setpoint1..3 changes of SetpointStateBean to relays 0..2. The bean fires on the
     * EDT. ABCSensorPanel uses it too.
     */
    static class SetpointStateAdapter implements PropertyChangeListener {
        private final MultiRelayPanel panel;

        SetpointStateAdapter(MultiRelayPanel panel) {
            this.panel = panel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Every property this bean fires must carry a non-null Boolean, because the cast and
            // unboxing happen before the name is checked.
            boolean set = (Boolean) evt.getNewValue();
            // Property names other than the three setpoints are ignored. Setpoint 1 goes to relay
            // index 0.
            if (SetpointStateBean.PROP_SP1.equals(evt.getPropertyName())) {
                panel.setSet(0, set);
            } else if (SetpointStateBean.PROP_SP2.equals(evt.getPropertyName())) {
                panel.setSet(1, set);
            } else if (SetpointStateBean.PROP_SP3.equals(evt.getPropertyName())) {
                panel.setSet(2, set);
            }
        }
    }
}
