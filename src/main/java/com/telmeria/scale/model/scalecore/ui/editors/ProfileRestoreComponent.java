package com.telmeria.scale.model.scalecore.ui.editors;

import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteAllConfig;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Shows seven check boxes, one for each configuration area flag of CSWriteAllConfig: device,
 * sensors, math, DAC, setpoints, IO and bargraph. load copies a config's flags into the boxes, and
 * each is* getter reads its own box's current state, so the user's choices are read back through
 * the getters. The config passed to load is only read, never written.
 */
public class ProfileRestoreComponent extends JPanel {

    /** Creates new form ProfileRestoreComponent
     */
    public ProfileRestoreComponent() {
        initComponents();
    }

    /**
     * Each box maps to one flag both ways: box 1 to device, 2 to sensors, 3 to math, 4 to dac, 5
     * to setpoint, 6 to io and 7 to bargraph; the numbering does not follow screen order.
     */
    public void load(CSWriteAllConfig config) {
        this.jCheckBox1.setSelected(config.isDevice());
        this.jCheckBox2.setSelected(config.isSensors());
        this.jCheckBox3.setSelected(config.isMath());
        this.jCheckBox4.setSelected(config.isDac());
        this.jCheckBox5.setSelected(config.isSetpoint());
        this.jCheckBox6.setSelected(config.isIo());
        this.jCheckBox7.setSelected(config.isBargraph());
    }

    public boolean isBargraph() {
        return this.jCheckBox7.isSelected();
    }

    public boolean isIo() {
        return this.jCheckBox6.isSelected();
    }

    public boolean isSetpoint() {
        return this.jCheckBox5.isSelected();
    }

    public boolean isDac() {
        return this.jCheckBox4.isSelected();
    }

    public boolean isMath() {
        return this.jCheckBox3.isSelected();
    }

    public boolean isSensors() {
        return this.jCheckBox2.isSelected();
    }

    public boolean isDevice() {
        return this.jCheckBox1.isSelected();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        this.jCheckBox1 = new JCheckBox();
        this.jCheckBox6 = new JCheckBox();
        this.jCheckBox2 = new JCheckBox();
        this.jCheckBox4 = new JCheckBox();
        this.jCheckBox3 = new JCheckBox();
        this.jCheckBox7 = new JCheckBox();
        this.jCheckBox5 = new JCheckBox();

        // Four rows with seven boxes give two columns, filled row by row: device and IO, sensors
        // and DAC outputs, math sensors and bargraph, then setpoints alone, leaving the last cell
        // empty.
        this.setLayout(new GridLayout(4, 2, 2, 2));

        // Labels are looked up in the ScaleCore bundle; a missing key throws
        // MissingResourceException when the panel is built.
        ResourceBundle res = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        this.jCheckBox1.setText(res.getString("sc.label.device"));
        add(this.jCheckBox1);

        this.jCheckBox6.setText(res.getString("sc.label.io"));
        add(this.jCheckBox6);

        this.jCheckBox2.setText(res.getString("sc.label.sensorscalibrations"));
        add(this.jCheckBox2);

        this.jCheckBox4.setText(res.getString("sc.label.dacoutputs"));
        add(this.jCheckBox4);

        this.jCheckBox3.setText(res.getString("sc.label.mathsensors"));
        add(this.jCheckBox3);

        this.jCheckBox7.setText(res.getString("sc.label.bargraph"));
        add(this.jCheckBox7);

        this.jCheckBox5.setText(res.getString("sc.label.setpoints"));
        add(this.jCheckBox5);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    // End of variables declaration//GEN-END:variables
}
