/*
 * Shows one relay or setpoint as a caption label above a text field whose text and colors follow a
 * boolean set state, with optional blinking while set. setSet is the entry point: it writes the
 * set or clear text and colors into the field and, when blinking is on, starts a java.util.Timer
 * whose BlinkTask hands color swaps to the Swing event thread through EDTToggle. The panel,
 * BlinkTask and EDTToggle share the set, blinkOnSet and blinkTask fields, and a hasToggled flag
 * keeps swaps from piling up on the event queue. Appearance settings travel as a group through
 * RelayStatePanelConfigBean, and each setter fires a property change.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.Font;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 *
 * Displays the state of a setpoint/relay using colors and optionally blinking.
 */
public class RelayStatePanel extends javax.swing.JPanel {

    /**
     * Milliseconds between blink ticks until setBlinkRate changes it; each tick flips the colors,
     * so 500 gives two color changes per second, one full inverted-and-normal cycle each second.
     */
    public static final long DEFAULT_BLINKRATE = 500;
    /**
     * setBlinkRate and RelayStatePanelConfigBean.setBlinkRate ignore any rate outside
     * MIN_BLINKRATE to MAX_BLINKRATE inclusive.
     */
    public static final long MIN_BLINKRATE = 500;  // 2 HZ
    public static final long MAX_BLINKRATE = 5000; // 0.2 HZ
    /**
     * Read only when setSet(true) schedules a timer, so a new rate takes effect at the next set.
     */
    private long blinkRate;
    /**
     * When false, setSet(true) starts no timer, and EDTToggle paints the normal set colors even if
     * a timer is still ticking.
     */
    private boolean blinkOnSet;
    /**
     * Read by EDTToggle on the event thread; when false it paints the clear colors whatever the
     * blink phase.
     */
    private boolean set;
    /**
     * The four colors are only stored by their setters; they reach the text field at the next
     * setSet call or blink tick.
     */
    private java.awt.Color relayForegroundSet;
    private java.awt.Color relayBackgroundSet;
    private java.awt.Color relayForegroundClear;
    private java.awt.Color relayBackgroundClear;
    /**
     * Shown in the caption label through the relayLabel binding made in initComponents, driven by
     * the property change that setRelayLabel fires.
     */
    private String relayLabel;
    /**
     * Text that setSet writes into the field; changing it does not rewrite the field until setSet
     * is called again.
     */
    private String relayStateSet;
    private String relayStateClear;
    /**
     * Start as the fonts initComponents gave the two components and are pushed to them by their
     * setters.
     */
    private Font mainFont;
    private Font headerFont;
    /**
     * Replaced on every blinking setSet(true) and cancelled on setSet(false); a cancelled Timer
     * cannot be scheduled again, so a fresh one is created each time.
     */
    private Timer blinkTimer;
    /**
     * Current task; EDTToggle sets its hasToggled flag after painting so the next tick may queue
     * another swap.
     */
    private BlinkTask blinkTask;

    /**
     * Creates new form RelayStatePanel
     */
    public RelayStatePanel() {
        // Must run first, because it creates jTextFieldRelay and jLabelRelay, whose fonts are read
        // below; the field font read here is the bold 14-point Monospaced one set in
        // initComponents.
        initComponents();
        blinkRate = DEFAULT_BLINKRATE;
        blinkOnSet = true;
        mainFont = jTextFieldRelay.getFont();
        headerFont = jLabelRelay.getFont();
    }


    /**
     * Runs on the Swing event thread, where the field's colors may be changed, and carries the
     * phase chosen by BlinkTask. While set, a true phase with blinkOnSet swaps foreground and
     * background and a false phase restores them, so ticks giving true, false, true show inverted,
     * normal, inverted.
     */
    private class EDTToggle implements Runnable {

        private final boolean toggle;

        public EDTToggle(boolean toggle) {
            this.toggle = toggle;
        }

        @Override
        public void run() {
            if (set) {
                if (toggle && blinkOnSet) {
                    jTextFieldRelay.setForeground(relayBackgroundSet);
                    jTextFieldRelay.setBackground(relayForegroundSet);
                } else {
                    jTextFieldRelay.setForeground(relayForegroundSet);
                    jTextFieldRelay.setBackground(relayBackgroundSet);
                }
                // Tells BlinkTask this swap has been painted; blinkTask stays null until the first
                // blinking setSet(true).
                if (blinkTask != null) {
                    blinkTask.hasToggled = true;
                }
            } else {
                // The clear state ignores the phase and paints the clear colors.
                jTextFieldRelay.setForeground(relayForegroundClear);
                jTextFieldRelay.setBackground(relayBackgroundClear);
            }
        }
    }

    /**
     * Runs on the Timer's own thread every blinkRate and never touches components itself.
     * hasToggled starts true so the first tick queues a swap; after that a tick queues one only
     * once EDTToggle has reported the previous one done, so a busy event thread makes ticks skip
     * rather than stack up.
     */
    private class BlinkTask extends TimerTask {

        private boolean toggle;
        private boolean hasToggled = true;

        @Override
        public void run() {
            if (hasToggled) {
                toggle = !toggle;
                // The phase is passed by value, so the event thread paints this tick's phase even
                // if toggle flips again before it runs.
                SwingUtilities.invokeLater(new EDTToggle(toggle));
                hasToggled = false;
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Holds every binding made below so they are activated together at the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jLabelRelay = new javax.swing.JLabel();
        jTextFieldRelay = new javax.swing.JTextField();

        setLayout(new java.awt.BorderLayout());

        jLabelRelay.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelRelay.setIconTextGap(0);
        jLabelRelay.setName("jLabelRelay"); // NOI18N
        // Binds this panel's relayLabel property to the caption's text.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${relayLabel}"), jLabelRelay, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        add(jLabelRelay, java.awt.BorderLayout.NORTH);

        // Style 1 is Font.BOLD; the constructor reads this font back as the initial mainFont.
        jTextFieldRelay.setFont(new java.awt.Font("Monospaced", 1, 14)); // NOI18N
        jTextFieldRelay.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldRelay.setMinimumSize(new java.awt.Dimension(0, 0));
        jTextFieldRelay.setName("jTextFieldRelay"); // NOI18N
        // A tiny preferred size and zero minimum keep the panel's own preferred size small,
        // leaving the field's size to the enclosing layout.
        jTextFieldRelay.setPreferredSize(new java.awt.Dimension(8, 4));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${relayState}"), jTextFieldRelay, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${relayBackground}"), jTextFieldRelay, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${relayForeground}"), jTextFieldRelay, org.jdesktop.beansbinding.BeanProperty.create("foreground"));
        bindingGroup.addBinding(binding);

        add(jTextFieldRelay, java.awt.BorderLayout.CENTER);

        // Activates the bindings added above.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @return the set
     */
    public boolean isSet() {
        return set;
    }

    /**
     * @param set whether the relay is set; updates the displayed state and
     * colors and starts or stops blinking.
     */
    public void setSet(boolean set) {
        // The field is updated before any timer starts, so the first tick's EDTToggle already sees
        // the new value.
        boolean oldSet = this.set;
        this.set = set;


        if (this.set) {
            jTextFieldRelay.setText(relayStateSet);
            jTextFieldRelay.setForeground(relayForegroundSet);
            jTextFieldRelay.setBackground(relayBackgroundSet);
            // Any earlier timer is cancelled first so two tasks never blink the field at once; the
            // first tick comes one blinkRate after this call, e.g. 500 ms with the default.
            if (blinkOnSet) {
                if (blinkTimer != null) {
                    blinkTimer.cancel();
                }
                blinkTimer = new Timer();
                blinkTask = new BlinkTask();
                blinkTimer.scheduleAtFixedRate(blinkTask, blinkRate, blinkRate);
            }
        } else {
            // Clearing paints the clear look at once and stops blinking; an EDTToggle already
            // queued also checks set and paints the clear colors.
            jTextFieldRelay.setText(relayStateClear);
            jTextFieldRelay.setForeground(relayForegroundClear);
            jTextFieldRelay.setBackground(relayBackgroundClear);
            if (blinkTimer != null) {
                blinkTimer.cancel();
            }
        }
        // Fired after the display is updated; PropertyChangeSupport sends nothing when old and new
        // values are equal, here and in every other setter.
        firePropertyChange("set", oldSet, set);


    }

    /**
     * @return the blinkOnSet
     */
    public boolean isBlinkOnSet() {
        return blinkOnSet;
    }

    /**
     * @param blinkOnSet the blinkOnSet to set
     */
    public void setBlinkOnSet(boolean blinkOnSet) {

        // Starts or stops no timer; EDTToggle reads it on every tick, and setSet reads it when
        // deciding whether to start one.
        boolean oldBlinkOnSet = this.blinkOnSet;
        this.blinkOnSet = blinkOnSet;
        firePropertyChange("blinkOnSet", oldBlinkOnSet, blinkOnSet);
    }

    /**
     * @return the blinkRate
     */
    public long getBlinkRate() {
        return blinkRate;
    }

    /**
     * @param blinkRate the blinkRate to set
     */
    public void setBlinkRate(long blinkRate) {
        // Values outside 500 to 5000 ms are dropped without an event, e.g. 200 leaves the rate as
        // it was while 1000 replaces it; a running timer keeps its old period until setSet(true)
        // reschedules.
        if (blinkRate >= MIN_BLINKRATE && blinkRate <= MAX_BLINKRATE) {
            long oldBlinkRate = this.blinkRate;
            this.blinkRate = blinkRate;
            firePropertyChange("blinkRate", oldBlinkRate, blinkRate);
        }
    }

    /**
     * @return the relayBackgroundClear
     */
    public java.awt.Color getRelayBackgroundClear() {
        return relayBackgroundClear;
    }

    /**
     * @param relayBackgroundClear the relayBackgroundClear to set
     */
    public void setRelayBackgroundClear(java.awt.Color relayBackgroundClear) {
        java.awt.Color oldRelayBackgroundClear = this.relayBackgroundClear;
        this.relayBackgroundClear = relayBackgroundClear;
        firePropertyChange("relayBackgroundClear", oldRelayBackgroundClear, this.relayBackgroundClear);
    }

    /**
     * @return the relayForegroundClear
     */
    public java.awt.Color getRelayForegroundClear() {
        return relayForegroundClear;
    }

    /**
     * @param relayForegroundClear the relayForegroundClear to set
     */
    public void setRelayForegroundClear(java.awt.Color relayForegroundClear) {
        java.awt.Color oldRelayForegroundClear = this.relayForegroundClear;
        this.relayForegroundClear = relayForegroundClear;
        firePropertyChange("relayForegroundClear", oldRelayForegroundClear, this.relayForegroundClear);

    }

    /**
     * @return the relayBackgroundSet
     */
    public java.awt.Color getRelayBackgroundSet() {
        return relayBackgroundSet;
    }

    /**
     * @param relayBackgroundSet the relayBackgroundSet to set
     */
    public void setRelayBackgroundSet(java.awt.Color relayBackgroundSet) {
        java.awt.Color oldRelayBackgroundSet = this.relayBackgroundSet;
        this.relayBackgroundSet = relayBackgroundSet;
        firePropertyChange("relayBackgroundSet", oldRelayBackgroundSet, this.relayBackgroundSet);
    }

    /**
     * @return the relayForegroundSet
     */
    public java.awt.Color getRelayForegroundSet() {
        return relayForegroundSet;
    }

    /**
     * @param relayForegroundSet the relayForegroundSet to set
     */
    public void setRelayForegroundSet(java.awt.Color relayForegroundSet) {
        java.awt.Color oldRelayForegroundSet = this.relayForegroundSet;
        this.relayForegroundSet = relayForegroundSet;
        firePropertyChange("relayForegroundSet", oldRelayForegroundSet, this.relayForegroundSet);
    }

    /**
     * @return the relayLabel
     */
    public String getRelayLabel() {
        return relayLabel;
    }

    /**
     * @param relayLabel the relayLabel to set
     */
    public void setRelayLabel(String relayLabel) {
        String oldRelayLabel = this.relayLabel;
        this.relayLabel = relayLabel;
        firePropertyChange("relayLabel", oldRelayLabel, this.relayLabel);
    }

    /**
     * @return the relayStateSet
     */
    public String getRelayStateSet() {
        return relayStateSet;
    }

    /**
     * @param relayStateSet the relayStateSet to set
     */
    public void setRelayStateSet(String relayStateSet) {
        String oldRelayStateSet = this.relayStateSet;
        this.relayStateSet = relayStateSet;
        firePropertyChange("relayStateSet", oldRelayStateSet, this.relayStateSet);
    }

    /**
     * @return the relayStateClear
     */
    public String getRelayStateClear() {
        return relayStateClear;
    }

    /**
     * @param relayStateClear the relayStateClear to set
     */
    public void setRelayStateClear(String relayStateClear) {
        String oldRelayStateClear = this.relayStateClear;
        this.relayStateClear = relayStateClear;
        firePropertyChange("relayStateClear", oldRelayStateClear, this.relayStateClear);

    }

    /**
     * Copies the nine appearance settings into a new bean; the set state and the two fonts are not
     * part of it.
     */
    public RelayStatePanelConfigBean getConfigBean() {
        RelayStatePanelConfigBean bean = new RelayStatePanelConfigBean();
        bean.setRelayBackgroundClear(getRelayBackgroundClear());
        bean.setRelayBackgroundSet(getRelayBackgroundSet());
        bean.setRelayForegroundClear(getRelayForegroundClear());
        bean.setRelayForegroundSet(getRelayForegroundSet());
        bean.setRelayLabel(getRelayLabel());
        bean.setRelayStateClear(getRelayStateClear());
        bean.setRelayStateSet(getRelayStateSet());
        bean.setBlinkOnSet(blinkOnSet);
        bean.setBlinkRate(blinkRate);

        return bean;
    }

    /**
     * Applies each value through the panel's own setters, so each change fires its event and the
     * blink rate is range-checked again. The field is not repainted, so new colors or texts show
     * at the next setSet. A null bean throws NullPointerException.
     */
    public void setConfigBean(RelayStatePanelConfigBean configBean) {
        setRelayBackgroundClear(configBean.getRelayBackgroundClear());
        setRelayBackgroundSet(configBean.getRelayBackgroundSet());
        setRelayForegroundClear(configBean.getRelayForegroundClear());
        setRelayForegroundSet(configBean.getRelayForegroundSet());
        setRelayLabel(configBean.getRelayLabel());
        setRelayStateClear(configBean.getRelayStateClear());
        setRelayStateSet(configBean.getRelayStateSet());
        setBlinkOnSet(configBean.isBlinkOnSet());
        setBlinkRate(configBean.getBlinkRate());
    }

    /**
     * @return the headerFont
     */
    public Font getHeaderFont() {
        return headerFont;
    }

    /**
     * @param headerFont the headerFont to set
     */
    public void setHeaderFont(Font headerFont) {
        // Pushed to the caption label at once, unlike the colors, which wait for setSet.
        Font oldHeaderFont = this.headerFont;
        this.headerFont = headerFont;
        this.jLabelRelay.setFont(this.headerFont);
        firePropertyChange("headerFont", oldHeaderFont, this.headerFont);
    }

    /**
     * @return the mainFont
     */
    public Font getMainFont() {
        return mainFont;
    }

    /**
     * @param mainFont the mainFont to set
     */
    public void setMainFont(Font mainFont) {
        // Pushed to the text field at once, unlike the colors, which wait for setSet.
        Font oldMainFont = this.mainFont;
        this.mainFont = mainFont;
        this.jTextFieldRelay.setFont(this.mainFont);
        firePropertyChange("mainFont", oldMainFont, this.mainFont);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabelRelay;
    private javax.swing.JTextField jTextFieldRelay;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
