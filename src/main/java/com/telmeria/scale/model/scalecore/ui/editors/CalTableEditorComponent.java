/*
 * Builds the panel that edits a calibration table: a table of calibration points backed by
 * CalTableEditingTM, a toolbar, and a row showing two read-only capacities. One capacity comes
 * from the table's overhead and the other from the sensor display config. The model exposes an old
 * and a new list of points: callers read either list, and the Zero Cal Table button builds its
 * edits from the old list. Actions supplied by callers appear on the same toolbar as that button.
 */
package com.telmeria.scale.model.scalecore.ui.editors;

import com.telmeria.appframework.dialog.JNumericDialog;
import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.ui.models.CalTableEditingTM;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class CalTableEditorComponent
    extends JPanel {

    /**
     * Creates new form CalTableEditorComponent
     */
    public CalTableEditorComponent(SCMdlCalTable caltable, SCMdlSensorDisplayConfig display) {
        // Must come first, because the model and both text fields used below are created there.
        initComponents();

        this.calTableEditingTM1.setCalPoints(caltable.getCalpoints());
        // Both capacity strings come from SCUtils.formatScaleCapacityString, called with the
        // capacity, getCountbyi and getCountbydp values of the overhead or the display config;
        // they overwrite the text set while the form was built.
        this.jTextField1.
            setText(SCUtils.formatScaleCapacityString(caltable.getOverhead().getCapacity(),
                                                      caltable.getOverhead().getCountbyi(),
                                                      caltable.getOverhead().getCountbydp()));
        this.jTextField2.
            setText(SCUtils.formatScaleCapacityString(display.getCapacity(),
                                                      display.getCountbyi(),
                                                      display.getCountbydp()));
    }
    
    /**
     * Appends the action as a toolbar button after Zero Cal Table, so actions added later appear
     * further to the right.
     */
    public void addAction(Action action){
        this.jToolBar1.add(action);
    }

    public ArrayList<SCMdlCalPoint> getCalPointsOld() {
        return this.calTableEditingTM1.getCalPointsOld();
    }

    public ArrayList<SCMdlCalPoint> getCalPointsNew() {
        return this.calTableEditingTM1.getCalPointsNew();
    }

    /**
     * Loads the given list through the same model call the constructor uses; CalTableEditor calls
     * this to undo edits.
     */
    public void resetCalPoints(List<SCMdlCalPoint> list){
        this.calTableEditingTM1.setCalPoints(list);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        this.calTableEditingTM1 = new CalTableEditingTM();
        this.jLabel1 = new JLabel();
        this.jPanel2 = new JPanel();
        this.jToolBar1 = new JToolBar();
        this.jButton1 = new JButton();
        this.jPanel1 = new JPanel();
        this.jScrollPane1 = new JScrollPane();
        this.jTable1 = new JTable();
        this.jPanel3 = new JPanel();
        this.jLabel2 = new JLabel();
        this.jTextField1 = new JTextField();
        this.jLabel3 = new JLabel();
        this.jTextField2 = new JTextField();

        this.setLayout(new BorderLayout());

        // Style 1 is Font.BOLD.
        this.jLabel1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        this.jLabel1.setText("<html>Type new ADC Count and/or Values for the calibration table, or use the provided functions to modify the calibration table.</html>");
        add(this.jLabel1, BorderLayout.NORTH);

        this.jPanel2.setLayout(new BorderLayout());

        this.jToolBar1.setFloatable(false);
        this.jToolBar1.setRollover(true);

        this.jButton1.setText("Zero Cal Table");
        this.jButton1.setFocusable(false);
        this.jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        this.jToolBar1.add(this.jButton1);

        this.jPanel2.add(this.jToolBar1, BorderLayout.NORTH);

        this.jPanel1.setLayout(new BorderLayout());

        // The table edits the model directly; the panel keeps no separate copy of the points.
        this.jTable1.setModel(this.calTableEditingTM1);
        this.jScrollPane1.setViewportView(this.jTable1);

        this.jPanel1.add(this.jScrollPane1, BorderLayout.CENTER);

        this.jPanel2.add(this.jPanel1, BorderLayout.CENTER);

        this.jPanel3.setLayout(new GridBagLayout());

        // Labels come from the ScaleCore resource bundle; a missing bundle or key throws
        // MissingResourceException while the panel is being built.
        ResourceBundle res = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        this.jLabel2.setText(res.getString("sc.label.capacity.cal"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The four cells share one row: label and field for the calibration capacity, then label
        // and field for the display capacity; the 8-pixel insets on the inner sides open a gap
        // between the two pairs.
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        this.jPanel3.add(this.jLabel2, gridBagConstraints);

        // Read-only and 16 columns wide; the constructor overwrites this text.
        this.jTextField1.setEditable(false);
        this.jTextField1.setColumns(16);
        this.jTextField1.setText("10000 x 10 lbs");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 8);
        this.jPanel3.add(this.jTextField1, gridBagConstraints);

        this.jLabel3.setText(res.getString("sc.label.capacity.display"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 8, 2, 2);
        this.jPanel3.add(this.jLabel3, gridBagConstraints);

        this.jTextField2.setEditable(false);
        this.jTextField2.setColumns(16);
        this.jTextField2.setText("10000 x 10 lbs");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        this.jPanel3.add(this.jTextField2, gridBagConstraints);

        this.jPanel2.add(this.jPanel3, BorderLayout.SOUTH);

        add(this.jPanel2, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shifts the ADC count of every calibration point by one offset. For an offset of 25, counts
     * 0, 1000 and 5000 become 25, 1025 and 5025, and a negative offset shifts them down. The sum
     * is plain int addition, so it wraps on overflow.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        Integer ret = JNumericDialog.showIntegerDialog(null,
                                                       "Enter the offset value.",
                                                       "Zero Offset",
                                                       0);
        // Checked before the loop unboxes ret, which would throw NullPointerException on null; the
        // table is left unchanged.
        if (null == ret) {
            return;
        }
        ArrayList<SCMdlCalPoint> cpts = this.calTableEditingTM1.getCalPointsOld();
        for (SCMdlCalPoint cpt : cpts) {
            int adcCount = cpt.getAdcCount();
            cpt.setAdcCount(adcCount+ret);
        }
        // getCalPointsOld returns new copies, so the model's old points are not changed.
        this.calTableEditingTM1.setEditedCalPoints(cpts);
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CalTableEditingTM calTableEditingTM1;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JToolBar jToolBar1;
    // End of variables declaration//GEN-END:variables
}
