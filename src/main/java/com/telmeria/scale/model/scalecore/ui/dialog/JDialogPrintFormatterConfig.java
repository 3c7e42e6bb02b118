/*
 * Lets the user build or pick a print formatter string for one numbered formatter and returns it
 * as a new SCMdlPrintFormatter. Every editing path (seven preset buttons, the Custom tab's append
 * buttons, Clear, Reset and direct typing) changes only the jTextFieldFormatter text, which acts
 * as the working buffer. OK() copies that text, together with the number from the passed-in model,
 * into a fresh model, records OK_OPTION and hides the dialog. Because the dialog is modal, the
 * caller constructs it, calls setVisible(true), and only after that call returns reads
 * getDialogStatus() and getSCMdlPrintFormatter(). Cancel, or closing the window, leaves the status
 * at CANCEL_OPTION and the result at the passed-in object.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.scale.model.scalecore.data.SCPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;

import java.awt.Window;

import javax.swing.JOptionPane;

public class JDialogPrintFormatterConfig extends javax.swing.JDialog
{
   /**
    * OK() is the only place that changes this. Cancel() and closing the window both leave it at
    * CANCEL_OPTION, so callers can test for OK_OPTION alone to tell whether to use the result.
    */
   private int dialogStatus = JOptionPane.CANCEL_OPTION;
   /**
    * The model handed to the constructor. OK() reads its formatter number from here, and Reset
    * reads its formatter text from here, so it must stay unchanged while the dialog is open.
    */
   private final SCMdlPrintFormatter currentCfg;
   /**
    * Starts as currentCfg and is replaced by a new object only in OK.
    */
   private SCMdlPrintFormatter result;

   /** Creates new form JDialogPrintFormatterConfig */
   public JDialogPrintFormatterConfig(Window parent, SCMdlPrintFormatter current)
   {
      // DEFAULT_MODALITY_TYPE makes the dialog application-modal, so a caller's setVisible(true)
      // blocks until OK() or Cancel() hides it again.
      super(parent, DEFAULT_MODALITY_TYPE);
      // The components must exist before the two text fields are filled below. initComponents ends
      // with pack(), so the dialog already has its final size when it is centred on the parent on
      // the next line.
      initComponents();
      this.setLocationRelativeTo(parent);

      // A null current throws NullPointerException two lines below at getFormatternumber(), and a
      // model whose getFormatter() is null throws at the line after that.
      currentCfg = current;
      result = currentCfg;
      // The number is shown read-only (setEditable(false)). OK copies it from currentCfg, not
      // from this field.
      jTextFieldNumber.setText(Integer.toString(current.getFormatternumber()));
      // Seeds the working buffer with the existing formatter, so Append adds to it rather than
      // starting from empty. Use Clear to start over.
      jTextFieldFormatter.setText(current.getFormatter().getFormatter());
   }

   /** This method is called from within the constructor to
    * initialize the form.
    */
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents()
   {

      // Layout: a tabbed pane with the Pre-Configured and Custom tabs sits in the centre, with a
      // row below it showing the read-only number and the editable formatter field. The
      // Clear/Reset/OK/Cancel button row is placed at the bottom of the content pane.
      buttonGroup1 = new javax.swing.ButtonGroup();
      jPanel3 = new javax.swing.JPanel();
      jTabbedPane1 = new javax.swing.JTabbedPane();
      jPanel4 = new javax.swing.JPanel();
      jPanel6 = new javax.swing.JPanel();
      jLabel3 = new javax.swing.JLabel();
      jPanel13 = new javax.swing.JPanel();
      jButton4 = new javax.swing.JButton();
      jPanel7 = new javax.swing.JPanel();
      jLabel4 = new javax.swing.JLabel();
      jPanel19 = new javax.swing.JPanel();
      jButton5 = new javax.swing.JButton();
      jPanel8 = new javax.swing.JPanel();
      jLabel5 = new javax.swing.JLabel();
      jPanel18 = new javax.swing.JPanel();
      jButton6 = new javax.swing.JButton();
      jPanel9 = new javax.swing.JPanel();
      jLabel6 = new javax.swing.JLabel();
      jPanel17 = new javax.swing.JPanel();
      jButton7 = new javax.swing.JButton();
      jPanel10 = new javax.swing.JPanel();
      jLabel7 = new javax.swing.JLabel();
      jPanel16 = new javax.swing.JPanel();
      jButton8 = new javax.swing.JButton();
      jPanel11 = new javax.swing.JPanel();
      jLabel8 = new javax.swing.JLabel();
      jPanel15 = new javax.swing.JPanel();
      jButton9 = new javax.swing.JButton();
      jPanel12 = new javax.swing.JPanel();
      jLabel9 = new javax.swing.JLabel();
      jPanel14 = new javax.swing.JPanel();
      jButton10 = new javax.swing.JButton();
      jPanel5 = new javax.swing.JPanel();
      jPanel20 = new javax.swing.JPanel();
      jRadioButton1 = new javax.swing.JRadioButton();
      jRadioButton2 = new javax.swing.JRadioButton();
      jLabel10 = new javax.swing.JLabel();
      jTextFieldLength = new javax.swing.JTextField();
      jButton11 = new javax.swing.JButton();
      jPanel21 = new javax.swing.JPanel();
      jTextFieldSensorID = new javax.swing.JTextField();
      jButton12 = new javax.swing.JButton();
      jPanel22 = new javax.swing.JPanel();
      jComboBoxValType = new javax.swing.JComboBox<>();
      jButton13 = new javax.swing.JButton();
      jComboBoxValFormat = new javax.swing.JComboBox<>();
      jButton14 = new javax.swing.JButton();
      jPanel23 = new javax.swing.JPanel();
      jComboBoxField = new javax.swing.JComboBox<>();
      jButton15 = new javax.swing.JButton();
      jPanel24 = new javax.swing.JPanel();
      jComboBoxCharacter = new javax.swing.JComboBox<>();
      jButton16 = new javax.swing.JButton();
      jPanel25 = new javax.swing.JPanel();
      jTextFieldUserString = new javax.swing.JTextField();
      jButton17 = new javax.swing.JButton();
      jPanel1 = new javax.swing.JPanel();
      jLabel1 = new javax.swing.JLabel();
      jTextFieldNumber = new javax.swing.JTextField();
      jLabel2 = new javax.swing.JLabel();
      jTextFieldFormatter = new javax.swing.JTextField();
      jPanel2 = new javax.swing.JPanel();
      jButton18 = new javax.swing.JButton();
      jButton3 = new javax.swing.JButton();
      jButton1 = new javax.swing.JButton();
      jButton2 = new javax.swing.JButton();

      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      // Two bundles are used. ScaleCore supplies the dialog title and the scale-specific labels,
      // and Messages supplies generic labels such as Select, Append, OK and Cancel. The tab titles
      // and combo box entries are fixed literals rather than bundle keys.
      java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
      setTitle(bundle.getString("sc.dialog.print.formatter")); // NOI18N
      setName("jDialogPrintFormatterConfig"); // NOI18N

      jPanel3.setName("jPanel3"); // NOI18N
      jPanel3.setLayout(new java.awt.BorderLayout());

      jTabbedPane1.setName("jTabbedPane1"); // NOI18N

      jPanel4.setName("jPanel4"); // NOI18N
      // One row per preset. There are seven preset panels (jPanel6 to jPanel12), so adding or
      // removing a preset means changing the row count here too.
      jPanel4.setLayout(new java.awt.GridLayout(7, 1));

      jPanel6.setName("jPanel6"); // NOI18N
      jPanel6.setLayout(new java.awt.BorderLayout());

      // The bold text in each preset label must match the literal that the matching Select handler
      // writes. For this row that is jButton4ActionPerformed and "R7S0T7V_U_Mrn"; the two are kept
      // in step by hand.
      jLabel3.setText("<html><b>R7S0T7V_U_Mrn</b>  Right justify 7 chars, Sensor0 current mode weight, space, unit, space, Weight Mode string, carriage return, line feed.</html>"); // NOI18N
      jLabel3.setName("jLabel3"); // NOI18N
      jPanel6.add(jLabel3, java.awt.BorderLayout.CENTER);

      jPanel13.setName("jPanel13"); // NOI18N
      // The button is wrapped in a GridBagLayout panel before being put in the WEST slot.
      // BorderLayout would otherwise stretch it to the full row height, whereas GridBagLayout
      // keeps it at its preferred size and centred vertically.
      jPanel13.setLayout(new java.awt.GridBagLayout());

      java.util.ResourceBundle bundle1 = java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages"); // NOI18N
      jButton4.setText(bundle1.getString("label.select")); // NOI18N
      jButton4.setName("jButton4"); // NOI18N
      jButton4.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton4ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
      jPanel13.add(jButton4, gridBagConstraints);

      jPanel6.add(jPanel13, java.awt.BorderLayout.WEST);

      jPanel4.add(jPanel6);

      jPanel7.setName("jPanel7"); // NOI18N
      jPanel7.setLayout(new java.awt.BorderLayout());

      jLabel4.setText("<html><b>R7S0T1V_U_Mrn</b>  Right justify 7 chars, Sensor0 Net weight, space, unit, space, Weight Mode string, carriage return, line feed.</html>"); // NOI18N
      jLabel4.setName("jLabel4"); // NOI18N
      jPanel7.add(jLabel4, java.awt.BorderLayout.CENTER);

      jPanel19.setName("jPanel19"); // NOI18N
      jPanel19.setLayout(new java.awt.GridBagLayout());

      jButton5.setText(bundle1.getString("label.select")); // NOI18N
      jButton5.setName("jButton5"); // NOI18N
      jButton5.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton5ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
      jPanel19.add(jButton5, gridBagConstraints1);

      jPanel7.add(jPanel19, java.awt.BorderLayout.WEST);

      jPanel4.add(jPanel7);

      jPanel8.setName("jPanel8"); // NOI18N
      jPanel8.setLayout(new java.awt.BorderLayout());

      jLabel5.setText("<html><b>R7S0T0V_U_Mrn</b>  Right justify 7 chars, Sensor0 Gross weight, space, unit, space, Weight Mode string, carriage return, line feed.</html>"); // NOI18N
      jLabel5.setName("jLabel5"); // NOI18N
      jPanel8.add(jLabel5, java.awt.BorderLayout.CENTER);

      jPanel18.setName("jPanel18"); // NOI18N
      jPanel18.setLayout(new java.awt.GridBagLayout());

      jButton6.setText(bundle1.getString("label.select")); // NOI18N
      jButton6.setName("jButton6"); // NOI18N
      jButton6.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton6ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
      gridBagConstraints2.insets = new java.awt.Insets(2, 2, 2, 2);
      jPanel18.add(jButton6, gridBagConstraints2);

      jPanel8.add(jPanel18, java.awt.BorderLayout.WEST);

      jPanel4.add(jPanel8);

      jPanel9.setName("jPanel9"); // NOI18N
      jPanel9.setLayout(new java.awt.BorderLayout());

      jLabel6.setText("<html><b>R7S0T3V_U_Mrn</b>  Right justify 7 chars, Sensor0 Tare weight, space, unit, space, Weight Mode string, carriage return, line feed.</html>"); // NOI18N
      jLabel6.setName("jLabel6"); // NOI18N
      jPanel9.add(jLabel6, java.awt.BorderLayout.CENTER);

      jPanel17.setName("jPanel17"); // NOI18N
      jPanel17.setLayout(new java.awt.GridBagLayout());

      jButton7.setText(bundle1.getString("label.select")); // NOI18N
      jButton7.setName("jButton7"); // NOI18N
      jButton7.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton7ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
      gridBagConstraints3.insets = new java.awt.Insets(2, 2, 2, 2);
      jPanel17.add(jButton7, gridBagConstraints3);

      jPanel9.add(jPanel17, java.awt.BorderLayout.WEST);

      jPanel4.add(jPanel9);

      jPanel10.setName("jPanel10"); // NOI18N
      jPanel10.setLayout(new java.awt.BorderLayout());

      // This preset shows the ^...^ literal form produced by the String append button: ^ TTL^
      // prints " TTL". The trailing "rnn" gives one carriage return and two line feeds.
      jLabel7.setText("<html><b>R9S0T2V_U^ TTL^rnn</b>  Right justify 9 chars, Sensor0 Total weight, space, unit, \" TTL\", carriage return, line feed, line feed.</html>"); // NOI18N
      jLabel7.setName("jLabel7"); // NOI18N
      jPanel10.add(jLabel7, java.awt.BorderLayout.CENTER);

      jPanel16.setName("jPanel16"); // NOI18N
      jPanel16.setLayout(new java.awt.GridBagLayout());

      jButton8.setText(bundle1.getString("label.select")); // NOI18N
      jButton8.setName("jButton8"); // NOI18N
      jButton8.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton8ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
      gridBagConstraints4.insets = new java.awt.Insets(2, 2, 2, 2);
      jPanel16.add(jButton8, gridBagConstraints4);

      jPanel10.add(jPanel16, java.awt.BorderLayout.WEST);

      jPanel4.add(jPanel10);

      jPanel11.setName("jPanel11"); // NOI18N
      jPanel11.setLayout(new java.awt.BorderLayout());

      jLabel8.setText("<html><b>R13S0T8V_M_rn</b>  Right justify 13 chars, Sensor0 Total counts, space, Weight Mode string, space, carriage return, line feed.</html>"); // NOI18N
      jLabel8.setName("jLabel8"); // NOI18N
      jPanel11.add(jLabel8, java.awt.BorderLayout.CENTER);

      jPanel15.setName("jPanel15"); // NOI18N
      jPanel15.setLayout(new java.awt.GridBagLayout());

      jButton9.setText(bundle1.getString("label.select")); // NOI18N
      jButton9.setName("jButton9"); // NOI18N
      jButton9.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton9ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
      gridBagConstraints5.insets = new java.awt.Insets(2, 2, 2, 2);
      jPanel15.add(jButton9, gridBagConstraints5);

      jPanel11.add(jPanel15, java.awt.BorderLayout.WEST);

      jPanel4.add(jPanel11);

      jPanel12.setName("jPanel12"); // NOI18N
      jPanel12.setLayout(new java.awt.BorderLayout());

      // The only preset that uses I (integer value) instead of V. It omits the unit and mode
      // fields.
      jLabel9.setText("<html><b>R6S0T7Irn</b>  Right justify 6 chars, Sensor0 current mode weight in integer, carriage return, line feed.</html>"); // NOI18N
      jLabel9.setName("jLabel9"); // NOI18N
      jPanel12.add(jLabel9, java.awt.BorderLayout.CENTER);

      jPanel14.setName("jPanel14"); // NOI18N
      jPanel14.setLayout(new java.awt.GridBagLayout());

      jButton10.setText(bundle1.getString("label.select")); // NOI18N
      jButton10.setName("jButton10"); // NOI18N
      jButton10.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton10ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
      gridBagConstraints6.insets = new java.awt.Insets(2, 2, 2, 2);
      jPanel14.add(jButton10, gridBagConstraints6);

      jPanel12.add(jPanel14, java.awt.BorderLayout.WEST);

      jPanel4.add(jPanel12);

      // Tab titles are hard-coded English strings, unlike the bundle-driven labels around them.
      jTabbedPane1.addTab("Pre-Configured", jPanel4);

      jPanel5.setName("jPanel5"); // NOI18N
      // Custom tab grid: Justification at column 0, rows 0 to 1. Sensor ID at (0,2). Value type at
      // (1,0), Fields at (1,1), Characters at (1,2). The String panel spans both columns at row 3.
      jPanel5.setLayout(new java.awt.GridBagLayout());

      jPanel20.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle1.getString("label.justification"))); // NOI18N
      jPanel20.setName("jPanel20"); // NOI18N
      jPanel20.setLayout(new java.awt.GridBagLayout());

      // The button group keeps Left and Right mutually exclusive. Left starts selected, and
      // jButton11ActionPerformed decides between L and R by checking jRadioButton1 alone.
      buttonGroup1.add(jRadioButton1);
      jRadioButton1.setSelected(true);
      jRadioButton1.setText(bundle1.getString("label.left")); // NOI18N
      jRadioButton1.setName("jRadioButton1"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
      gridBagConstraints7.gridwidth = 2;
      gridBagConstraints7.anchor = java.awt.GridBagConstraints.LINE_START;
      gridBagConstraints7.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel20.add(jRadioButton1, gridBagConstraints7);

      buttonGroup1.add(jRadioButton2);
      jRadioButton2.setText(bundle1.getString("label.right")); // NOI18N
      jRadioButton2.setName("jRadioButton2"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
      gridBagConstraints8.gridx = 0;
      gridBagConstraints8.gridy = 1;
      gridBagConstraints8.gridwidth = 2;
      gridBagConstraints8.anchor = java.awt.GridBagConstraints.LINE_START;
      gridBagConstraints8.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel20.add(jRadioButton2, gridBagConstraints8);

      jLabel10.setText(bundle1.getString("label.length")); // NOI18N
      jLabel10.setName("jLabel10"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
      gridBagConstraints9.gridx = 0;
      gridBagConstraints9.gridy = 2;
      gridBagConstraints9.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel20.add(jLabel10, gridBagConstraints9);

      jTextFieldLength.setColumns(3);
      jTextFieldLength.setHorizontalAlignment(javax.swing.JTextField.CENTER);
      // Default justification width. It is appended as typed, so a 0 left unchanged produces "L0"
      // or "R0".
      jTextFieldLength.setText("0");
      jTextFieldLength.setName("jTextFieldLength"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
      gridBagConstraints10.gridx = 1;
      gridBagConstraints10.gridy = 2;
      gridBagConstraints10.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel20.add(jTextFieldLength, gridBagConstraints10);

      jButton11.setText(bundle1.getString("label.append")); // NOI18N
      jButton11.setName("jButton11"); // NOI18N
      jButton11.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton11ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
      gridBagConstraints11.gridx = 0;
      gridBagConstraints11.gridy = 3;
      gridBagConstraints11.gridwidth = 2;
      jPanel20.add(jButton11, gridBagConstraints11);

      java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
      gridBagConstraints12.gridx = 0;
      gridBagConstraints12.gridy = 0;
      gridBagConstraints12.gridheight = 2;
      gridBagConstraints12.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints12.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel5.add(jPanel20, gridBagConstraints12);

      jPanel21.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("sc.label.sensorID"))); // NOI18N
      jPanel21.setName("jPanel21"); // NOI18N
      jPanel21.setLayout(new java.awt.GridBagLayout());

      jTextFieldSensorID.setColumns(3);
      jTextFieldSensorID.setHorizontalAlignment(javax.swing.JTextField.CENTER);
      // Default sensor index, matching the S0 used by every preset.
      jTextFieldSensorID.setText("0");
      jTextFieldSensorID.setName("jTextFieldSensorID"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
      gridBagConstraints13.gridx = 0;
      gridBagConstraints13.gridy = 0;
      gridBagConstraints13.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel21.add(jTextFieldSensorID, gridBagConstraints13);

      jButton12.setText(bundle1.getString("label.append")); // NOI18N
      jButton12.setName("jButton12"); // NOI18N
      jButton12.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton12ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
      gridBagConstraints14.gridx = 1;
      gridBagConstraints14.gridy = 0;
      gridBagConstraints14.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel21.add(jButton12, gridBagConstraints14);

      java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
      gridBagConstraints15.gridx = 0;
      gridBagConstraints15.gridy = 2;
      gridBagConstraints15.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints15.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel5.add(jPanel21, gridBagConstraints15);

      jPanel22.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("sc.label.valuetype"))); // NOI18N
      jPanel22.setName("jPanel22"); // NOI18N
      jPanel22.setLayout(new java.awt.GridBagLayout());

      // The item order is the code: jButton13ActionPerformed appends "T" plus the selected index.
      // For example, GROSS gives T0, TARE gives T3 and Total count gives T8. Inserting or
      // reordering entries here changes which codes are produced.
      jComboBoxValType.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GROSS", "NET", "TOTAL", "TARE", "ZERO", "PEAK", "ADC COUNT", "CURRENT MODE", "Total count" }));
      jComboBoxValType.setName("jComboBoxValType"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
      gridBagConstraints16.gridx = 0;
      gridBagConstraints16.gridy = 0;
      gridBagConstraints16.anchor = java.awt.GridBagConstraints.LINE_END;
      gridBagConstraints16.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel22.add(jComboBoxValType, gridBagConstraints16);

      jButton13.setText(bundle1.getString("label.append")); // NOI18N
      jButton13.setName("jButton13"); // NOI18N
      jButton13.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton13ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
      gridBagConstraints17.gridx = 1;
      gridBagConstraints17.gridy = 0;
      gridBagConstraints17.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel22.add(jButton13, gridBagConstraints17);

      // Index 0 appends V (floating value) and index 1 appends I (integer value), as mapped in
      // jButton14ActionPerformed.
      jComboBoxValFormat.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Actual (floating) value", "Truncated (integer) value" }));
      jComboBoxValFormat.setName("jComboBoxValFormat"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
      gridBagConstraints18.gridx = 0;
      gridBagConstraints18.gridy = 1;
      gridBagConstraints18.anchor = java.awt.GridBagConstraints.LINE_END;
      gridBagConstraints18.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel22.add(jComboBoxValFormat, gridBagConstraints18);

      jButton14.setText(bundle1.getString("label.append")); // NOI18N
      jButton14.setName("jButton14"); // NOI18N
      jButton14.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton14ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
      gridBagConstraints19.gridx = 1;
      gridBagConstraints19.gridy = 1;
      gridBagConstraints19.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel22.add(jButton14, gridBagConstraints19);

      java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
      gridBagConstraints20.gridx = 1;
      gridBagConstraints20.gridy = 0;
      gridBagConstraints20.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints20.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel5.add(jPanel22, gridBagConstraints20);

      jPanel23.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle1.getString("label.fields"))); // NOI18N
      jPanel23.setName("jPanel23"); // NOI18N
      jPanel23.setLayout(new java.awt.GridBagLayout());

      // Indexes map to M, N and U in jButton15ActionPerformed, so this order must match that
      // switch.
      jComboBoxField.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Mode (from value type)", "Sensor Name", "Units" }));
      jComboBoxField.setName("jComboBoxField"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
      gridBagConstraints21.gridx = 0;
      gridBagConstraints21.gridy = 0;
      gridBagConstraints21.anchor = java.awt.GridBagConstraints.NORTHWEST;
      gridBagConstraints21.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel23.add(jComboBoxField, gridBagConstraints21);

      jButton15.setText(bundle1.getString("label.append")); // NOI18N
      jButton15.setName("jButton15"); // NOI18N
      jButton15.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton15ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
      gridBagConstraints22.gridx = 1;
      gridBagConstraints22.gridy = 0;
      gridBagConstraints22.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel23.add(jButton15, gridBagConstraints22);

      java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
      gridBagConstraints23.gridx = 1;
      gridBagConstraints23.gridy = 1;
      gridBagConstraints23.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints23.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel5.add(jPanel23, gridBagConstraints23);

      jPanel24.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle1.getString("label.characters"))); // NOI18N
      jPanel24.setName("jPanel24"); // NOI18N
      jPanel24.setLayout(new java.awt.GridBagLayout());

      // Each character is written to the formatter as one letter rather than the byte itself:
      // space becomes "_", CR becomes "r" and LF becomes "n", as mapped in
      // jButton16ActionPerformed.
      jComboBoxCharacter.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Space (0x20)", "Carriage Return (0x0D)", "Line Feed (0x0A)" }));
      jComboBoxCharacter.setName("jComboBoxCharacter"); // NOI18N
      // Default constraints, so unlike the other Custom panels this combo box and its button get
      // no insets.
      jPanel24.add(jComboBoxCharacter, new java.awt.GridBagConstraints());

      jButton16.setText(bundle1.getString("label.append")); // NOI18N
      jButton16.setName("jButton16"); // NOI18N
      jButton16.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton16ActionPerformed(evt);
         }
      });
      jPanel24.add(jButton16, new java.awt.GridBagConstraints());

      java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
      gridBagConstraints24.gridx = 1;
      gridBagConstraints24.gridy = 2;
      gridBagConstraints24.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints24.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel5.add(jPanel24, gridBagConstraints24);

      jPanel25.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle1.getString("label.string"))); // NOI18N
      jPanel25.setName("jPanel25"); // NOI18N
      jPanel25.setLayout(new java.awt.GridBagLayout());

      // Free text typed here is wrapped in ^ on append. It is not escaped, so a ^ inside the text
      // ends up inside the delimiters as typed.
      jTextFieldUserString.setColumns(18);
      jTextFieldUserString.setName("jTextFieldUserString"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
      gridBagConstraints25.gridx = 0;
      gridBagConstraints25.gridy = 0;
      gridBagConstraints25.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel25.add(jTextFieldUserString, gridBagConstraints25);

      jButton17.setText(bundle1.getString("label.append")); // NOI18N
      jButton17.setName("jButton17"); // NOI18N
      jButton17.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton17ActionPerformed(evt);
         }
      });
      java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
      gridBagConstraints26.gridx = 1;
      gridBagConstraints26.gridy = 0;
      gridBagConstraints26.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel25.add(jButton17, gridBagConstraints26);

      java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
      gridBagConstraints27.gridx = 0;
      gridBagConstraints27.gridy = 3;
      gridBagConstraints27.gridwidth = 2;
      gridBagConstraints27.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints27.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel5.add(jPanel25, gridBagConstraints27);

      jTabbedPane1.addTab("Custom", jPanel5);

      jPanel3.add(jTabbedPane1, java.awt.BorderLayout.CENTER);

      // Info row: shows the formatter number and the editable working buffer that all the buttons
      // above write into.
      jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jPanel1.setName("jPanel1"); // NOI18N
      jPanel1.setLayout(new java.awt.GridBagLayout());

      jLabel1.setText(bundle.getString("sc.label.print.formatnumber")); // NOI18N
      jLabel1.setName("jLabel1"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
      gridBagConstraints28.gridx = 0;
      gridBagConstraints28.gridy = 0;
      gridBagConstraints28.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jLabel1, gridBagConstraints28);

      // Shows the model's number only. The number in the result comes from currentCfg, so this
      // field is display-only.
      jTextFieldNumber.setColumns(3);
      jTextFieldNumber.setEditable(false);
      jTextFieldNumber.setName("jTextFieldNumber"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
      gridBagConstraints29.gridx = 1;
      gridBagConstraints29.gridy = 0;
      gridBagConstraints29.insets = new java.awt.Insets(1, 1, 1, 12);
      jPanel1.add(jTextFieldNumber, gridBagConstraints29);

      jLabel2.setText(bundle.getString("sc.label.print.formatter")); // NOI18N
      jLabel2.setName("jLabel2"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
      gridBagConstraints30.gridx = 2;
      gridBagConstraints30.gridy = 0;
      gridBagConstraints30.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jLabel2, gridBagConstraints30);

      // The working buffer. The user may also type here directly, and OK() takes whatever text it
      // holds at that moment.
      jTextFieldFormatter.setColumns(18);
      jTextFieldFormatter.setName("jTextFieldFormatter"); // NOI18N
      java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
      gridBagConstraints31.gridx = 3;
      gridBagConstraints31.gridy = 0;
      gridBagConstraints31.insets = new java.awt.Insets(1, 1, 1, 1);
      jPanel1.add(jTextFieldFormatter, gridBagConstraints31);

      jPanel3.add(jPanel1, java.awt.BorderLayout.SOUTH);

      getContentPane().add(jPanel3, java.awt.BorderLayout.CENTER);

      jPanel2.setName("jPanel2"); // NOI18N

      // Clear empties the buffer. Reset restores the text from the model passed in, not the last
      // value confirmed with OK.
      jButton18.setText(bundle1.getString("label.clear")); // NOI18N
      jButton18.setName("jButton18"); // NOI18N
      jButton18.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton18ActionPerformed(evt);
         }
      });
      jPanel2.add(jButton18);

      jButton3.setText(bundle1.getString("label.reset")); // NOI18N
      jButton3.setName("jButton3"); // NOI18N
      jButton3.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton3ActionPerformed(evt);
         }
      });
      jPanel2.add(jButton3);

      jButton1.setText(bundle1.getString("label.ok")); // NOI18N
      jButton1.setName("jButton1"); // NOI18N
      jButton1.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton1ActionPerformed(evt);
         }
      });
      jPanel2.add(jButton1);

      jButton2.setText(bundle1.getString("label.cancel")); // NOI18N
      jButton2.setName("jButton2"); // NOI18N
      jButton2.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            jButton2ActionPerformed(evt);
         }
      });
      jPanel2.add(jButton2);

      getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

      // Sizes the dialog to its preferred layout. This must run before the constructor's
      // setLocationRelativeTo, which centres using the current size.
      pack();
   }// </editor-fold>//GEN-END:initComponents

   /**
    * OK button. It delegates to the public OK() so that code other than the button can also
    * confirm the dialog.
    */
   private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
   {//GEN-HEADEREND:event_jButton1ActionPerformed
      OK();
   }//GEN-LAST:event_jButton1ActionPerformed

   /**
    * Cancel button. The window-close box does not come through here; DISPOSE_ON_CLOSE disposes the
    * dialog directly, with the same effect on status and result.
    */
   private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
   {//GEN-HEADEREND:event_jButton2ActionPerformed
      Cancel();
   }//GEN-LAST:event_jButton2ActionPerformed

   /**
    * Each preset Select handler replaces the whole buffer with its literal rather than appending,
    * so any custom text built earlier is discarded.
    */
   private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton4ActionPerformed
   {//GEN-HEADEREND:event_jButton4ActionPerformed
      jTextFieldFormatter.setText("R7S0T7V_U_Mrn");
   }//GEN-LAST:event_jButton4ActionPerformed

   private void jButton5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton5ActionPerformed
   {//GEN-HEADEREND:event_jButton5ActionPerformed
      jTextFieldFormatter.setText("R7S0T1V_U_Mrn");
   }//GEN-LAST:event_jButton5ActionPerformed

   private void jButton6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton6ActionPerformed
   {//GEN-HEADEREND:event_jButton6ActionPerformed
      jTextFieldFormatter.setText("R7S0T0V_U_Mrn");
   }//GEN-LAST:event_jButton6ActionPerformed

   private void jButton7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton7ActionPerformed
   {//GEN-HEADEREND:event_jButton7ActionPerformed
      jTextFieldFormatter.setText("R7S0T3V_U_Mrn");
   }//GEN-LAST:event_jButton7ActionPerformed

   private void jButton8ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton8ActionPerformed
   {//GEN-HEADEREND:event_jButton8ActionPerformed
      jTextFieldFormatter.setText("R9S0T2V_U^ TTL^rnn");
   }//GEN-LAST:event_jButton8ActionPerformed

   private void jButton9ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton9ActionPerformed
   {//GEN-HEADEREND:event_jButton9ActionPerformed
      jTextFieldFormatter.setText("R13S0T8V_M_rn");
   }//GEN-LAST:event_jButton9ActionPerformed

   private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton10ActionPerformed
   {//GEN-HEADEREND:event_jButton10ActionPerformed
      jTextFieldFormatter.setText("R6S0T7Irn");
   }//GEN-LAST:event_jButton10ActionPerformed

   /**
    * Reset restores the formatter text only. The number field is left alone because it is never
    * edited.
    */
   private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton3ActionPerformed
   {//GEN-HEADEREND:event_jButton3ActionPerformed
      jTextFieldFormatter.setText(currentCfg.getFormatter().getFormatter());
   }//GEN-LAST:event_jButton3ActionPerformed

   /**
    * Builds the justification token: "L" or "R" followed by the length text as typed. For example,
    * Right with a length of 12 appends "R12". The text is not parsed, so spaces or letters are
    * carried through as they are.
    */
   private void jButton11ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton11ActionPerformed
   {//GEN-HEADEREND:event_jButton11ActionPerformed
      if (jRadioButton1.isSelected())
      {
         append("L" + jTextFieldLength.getText());
      } else
      {
         append("R" + jTextFieldLength.getText());
      }

   }//GEN-LAST:event_jButton11ActionPerformed

   private void jButton12ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton12ActionPerformed
   {//GEN-HEADEREND:event_jButton12ActionPerformed
      // Appends "S" followed by the sensor field text. For example, entering 2 appends "S2".
      append("S" + jTextFieldSensorID.getText());
   }//GEN-LAST:event_jButton12ActionPerformed

   /**
    * The index comes straight from the combo order, so "CURRENT MODE" at index 7 appends T7. An
    * index of -1 (no selection) matches no case and appends nothing.
    */
   private void jButton13ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton13ActionPerformed
   {//GEN-HEADEREND:event_jButton13ActionPerformed
      switch (jComboBoxValType.getSelectedIndex())
      {
         case 0:
            append("T0");
            break;
         case 1:
            append("T1");
            break;
         case 2:
            append("T2");
            break;
         case 3:
            append("T3");
            break;
         case 4:
            append("T4");
            break;
         case 5:
            append("T5");
            break;
         case 6:
            append("T6");
            break;
         case 7:
            append("T7");
            break;
         case 8:
            append("T8");
            break;
      }
   }//GEN-LAST:event_jButton13ActionPerformed

   private void jButton14ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton14ActionPerformed
   {//GEN-HEADEREND:event_jButton14ActionPerformed
      switch (jComboBoxValFormat.getSelectedIndex())
      {
         case 0:
            append("V");
            break;
         case 1:
            append("I");
            break;
      }
   }//GEN-LAST:event_jButton14ActionPerformed

   /**
    * M appends the mode string tied to the value type, N the sensor name and U the units,
    * following the item order of jComboBoxField.
    */
   private void jButton15ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton15ActionPerformed
   {//GEN-HEADEREND:event_jButton15ActionPerformed
      switch (jComboBoxField.getSelectedIndex())
      {
         case 0:
            append("M");
            break;
         case 1:
            append("N");
            break;
         case 2:
            append("U");
            break;
      }
   }//GEN-LAST:event_jButton15ActionPerformed

   /**
    * Maps the selected character to its single-letter formatter code. For example, Carriage Return
    * at index 1 appends "r".
    */
   private void jButton16ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton16ActionPerformed
   {//GEN-HEADEREND:event_jButton16ActionPerformed
      switch (jComboBoxCharacter.getSelectedIndex())
      {
         case 0:
            append("_");
            break;
         case 1:
            append("r");
            break;
         case 2:
            append("n");
            break;
      }
   }//GEN-LAST:event_jButton16ActionPerformed

   /**
    * Wraps the user text in ^ delimiters. For example, " TTL" becomes "^ TTL^", as used in the
    * total preset. An empty field appends "^^".
    */
   private void jButton17ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton17ActionPerformed
   {//GEN-HEADEREND:event_jButton17ActionPerformed
      append("^" + jTextFieldUserString.getText() + "^");
   }//GEN-LAST:event_jButton17ActionPerformed

   private void jButton18ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton18ActionPerformed
   {//GEN-HEADEREND:event_jButton18ActionPerformed
      // Leaves an empty buffer. Pressing OK straight after this stores an empty formatter string.
      jTextFieldFormatter.setText("");
   }//GEN-LAST:event_jButton18ActionPerformed

   /**
    * Always appends at the end of the current text, whatever the caret position. For example,
    * starting from empty, Right with length 7, sensor 0, CURRENT MODE, Actual, Space, Units,
    * Space, Mode, CR and LF builds "R7S0T7V_U_Mrn", the same as the first preset.
    */
   private void append(final String append)
   {
      jTextFieldFormatter.setText(jTextFieldFormatter.getText() + append);
   }

   public void OK()
   {
      // A fresh model is built rather than editing currentCfg, so the caller's object stays
      // untouched and Reset can still restore its formatter text. Only the number and the
      // formatter string are carried over; any other state held by the passed-in model is not
      // copied.
      result = new SCMdlPrintFormatter();
      result.setFormatternumber(currentCfg.getFormatternumber());
      final SCPrintFormatter formatter = new SCPrintFormatter();
      // The buffer text is stored verbatim, with no check that it forms valid tokens.
      formatter.setFormatter(jTextFieldFormatter.getText());
      result.setFormatter(formatter);
      // The status is set before hiding the dialog, because setVisible(false) releases the
      // caller's modal setVisible(true). The caller then reads the status immediately.
      dialogStatus = JOptionPane.OK_OPTION;
      this.setVisible(false);
   }

   /**
    * Only hides the dialog. dialogStatus and result are left as they are, so the caller falls back
    * to the passed-in model.
    */
   public void Cancel()
   {
      this.setVisible(false);
   }

   /**
    * Read this after the modal setVisible(true) returns. OK_OPTION means getSCMdlPrintFormatter()
    * returns the new model built by OK().
    */
   public int getDialogStatus()
   {
      return dialogStatus;
   }

   /**
    * Without an OK this returns the very object passed to the constructor, so a caller that writes
    * to it is changing its own input.
    */
   public SCMdlPrintFormatter getSCMdlPrintFormatter()
   {
      return result;
   }
   // Variables declaration - do not modify//GEN-BEGIN:variables
   private javax.swing.ButtonGroup buttonGroup1;
   /**
    * Button roles: jButton1 is OK, jButton2 Cancel, jButton3 Reset, jButton4 to jButton10 the
    * seven preset Select buttons, jButton11 to jButton17 the Custom-tab Append buttons, and
    * jButton18 Clear.
    */
   private javax.swing.JButton jButton1;
   private javax.swing.JButton jButton10;
   private javax.swing.JButton jButton11;
   private javax.swing.JButton jButton12;
   private javax.swing.JButton jButton13;
   private javax.swing.JButton jButton14;
   private javax.swing.JButton jButton15;
   private javax.swing.JButton jButton16;
   private javax.swing.JButton jButton17;
   private javax.swing.JButton jButton18;
   private javax.swing.JButton jButton2;
   private javax.swing.JButton jButton3;
   private javax.swing.JButton jButton4;
   private javax.swing.JButton jButton5;
   private javax.swing.JButton jButton6;
   private javax.swing.JButton jButton7;
   private javax.swing.JButton jButton8;
   private javax.swing.JButton jButton9;
   /**
    * Declared as raw JComboBox although constructed with the diamond operator; only
    * getSelectedIndex() is used on them.
    */
   private javax.swing.JComboBox jComboBoxCharacter;
   private javax.swing.JComboBox jComboBoxField;
   private javax.swing.JComboBox jComboBoxValFormat;
   private javax.swing.JComboBox jComboBoxValType;
   private javax.swing.JLabel jLabel1;
   private javax.swing.JLabel jLabel10;
   private javax.swing.JLabel jLabel2;
   private javax.swing.JLabel jLabel3;
   private javax.swing.JLabel jLabel4;
   private javax.swing.JLabel jLabel5;
   private javax.swing.JLabel jLabel6;
   private javax.swing.JLabel jLabel7;
   private javax.swing.JLabel jLabel8;
   private javax.swing.JLabel jLabel9;
   private javax.swing.JPanel jPanel1;
   private javax.swing.JPanel jPanel10;
   private javax.swing.JPanel jPanel11;
   private javax.swing.JPanel jPanel12;
   private javax.swing.JPanel jPanel13;
   private javax.swing.JPanel jPanel14;
   private javax.swing.JPanel jPanel15;
   private javax.swing.JPanel jPanel16;
   private javax.swing.JPanel jPanel17;
   private javax.swing.JPanel jPanel18;
   private javax.swing.JPanel jPanel19;
   private javax.swing.JPanel jPanel2;
   private javax.swing.JPanel jPanel20;
   private javax.swing.JPanel jPanel21;
   private javax.swing.JPanel jPanel22;
   private javax.swing.JPanel jPanel23;
   private javax.swing.JPanel jPanel24;
   private javax.swing.JPanel jPanel25;
   private javax.swing.JPanel jPanel3;
   private javax.swing.JPanel jPanel4;
   private javax.swing.JPanel jPanel5;
   private javax.swing.JPanel jPanel6;
   private javax.swing.JPanel jPanel7;
   private javax.swing.JPanel jPanel8;
   private javax.swing.JPanel jPanel9;
   private javax.swing.JRadioButton jRadioButton1;
   private javax.swing.JRadioButton jRadioButton2;
   private javax.swing.JTabbedPane jTabbedPane1;
   /**
    * Shared working buffer read by OK() and written by every edit handler and by append().
    */
   private javax.swing.JTextField jTextFieldFormatter;
   private javax.swing.JTextField jTextFieldLength;
   /**
    * Display-only copy of the formatter number, filled once in the constructor.
    */
   private javax.swing.JTextField jTextFieldNumber;
   private javax.swing.JTextField jTextFieldSensorID;
   private javax.swing.JTextField jTextFieldUserString;
   // End of variables declaration//GEN-END:variables
}
