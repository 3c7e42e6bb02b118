/*
 * Shows a modal form that collects two integers, a channel and a network ID, with each field
 * filled by typing or through a touch-screen number pad. The caller builds the dialog and calls
 * setVisible(true), which blocks until ok() or cancel() hides it. The caller then reads
 * getDialogStatus() and, on 0, reads getChannel() and getNetwork(). The OK and Cancel actions, on
 * their buttons and key bindings, call back into ok() and cancel(). ok() closes the dialog only
 * when both values are in range.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * <p>Title: JDialogXBeeConfiguration</p>
 * <p>Description: This dialog is used to change value of the channel and network ID
 * of the XBee module</p>
 * @see DialogOKIfc
 */
public class JDialogXBeeConfiguration extends JDialog implements DialogOKIfc, DialogCancelIfc {
  // 0 = OK, 2 = cancelled
  private int dialogStatus = 2;

  /**
   * DEFAULT_MODALITY_TYPE makes the dialog modal, so showing it blocks the caller until it is
   * hidden; initComponents() must run before it is shown.
   */
  public JDialogXBeeConfiguration(Window parent) {
    super(parent, DEFAULT_MODALITY_TYPE);
    initComponents();
  }

  /**
   * Starts at 2, so a dialog closed any way other than a successful ok() reports cancelled unless
   * an earlier ok() set it to 0.
   */
  public int getDialogStatus() {
    return dialogStatus;
  }

  /**
   * Checks the channel first and the network only if the channel passes, so at most one field
   * turns red per press. For example, channel 11 marks the channel red and leaves the network
   * colour as it was, while channel 12 with network 0 marks the channel black and the network red.
   * The accepted ranges are 12 to 23 for the channel and 1 to 65535 for the network.
   */
  public void ok() {
    if ((getChannel() < 0x0C) || (getChannel() > 0x17))
        jFormattedTextFieldChannel.setForeground(Color.RED);
    else {
      jFormattedTextFieldChannel.setForeground(Color.BLACK);
      if ((getNetwork() < 0x01) || (getNetwork() > 0xFFFF))
          jFormattedTextFieldNetwork.setForeground(Color.RED);
      else {
        jFormattedTextFieldNetwork.setForeground(Color.BLACK);
        // The status is set before hiding because hiding releases the blocked caller, which reads
        // the status next.
        dialogStatus = 0;
        this.setVisible(false);
      }
    }
  }

  /**
   * Sets the status explicitly so that a cancel after nothing changed and a cancel after edits
   * both report 2.
   */
  public void cancel() {
    dialogStatus = 2;
    this.setVisible(false);
  }

  /**
   * Reads the field's committed value, not text still being typed; an empty field yields null and
   * maps to 0, which ok() rejects.
   */
  public int getChannel() {
    Object value = jFormattedTextFieldChannel.getValue();
    return value == null ? 0 : ((Number)value).intValue();
  }

  public int getNetwork() {
    Object value = jFormattedTextFieldNetwork.getValue();
    return value == null ? 0 : ((Number)value).intValue();
  }
    private void initComponents() {
        oKAction1 = new OKAction();
        // Wires the action back to this dialog's ok(), and setKeyBinding also attaches the action
        // to a key on this dialog.
        oKAction1.setDialogOKIfc(this);
        oKAction1.setKeyBinding(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);
        cancelAction1.setKeyBinding(this);
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jFormattedTextFieldChannel = new JFormattedTextField();
        jButtonChannel = new JButton();
        jLabel2 = new JLabel();
        jFormattedTextFieldNetwork = new JFormattedTextField();
        jButtonNetwork = new JButton();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // A close from the window frame disposes the dialog without calling cancel(), which relies
        // on the status keeping its last value.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        // getBundle throws MissingResourceException if the bundle or a key is absent, so
        // construction fails rather than showing blank labels.
        ResourceBundle rb = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        jLabel1.setText(rb.getString("sc.label.xbee.channel")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jLabel1, gridBagConstraints);

        jFormattedTextFieldChannel.setColumns(6);
        // The "#0" pattern formats whole numbers without grouping separators, and NumberFormatter
        // turns typed text into a Number for getValue().
        jFormattedTextFieldChannel.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        jFormattedTextFieldChannel.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jFormattedTextFieldChannel, gridBagConstraints);

        // Puts the keypad button beside the channel field in column 2.
        jButtonChannel.setIcon(new ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonChannel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonChannelActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jButtonChannel, gridBagConstraints);

        jLabel2.setText(rb.getString("sc.label.xbee.network")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jLabel2, gridBagConstraints);

        jFormattedTextFieldNetwork.setColumns(6);
        jFormattedTextFieldNetwork.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        jFormattedTextFieldNetwork.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jFormattedTextFieldNetwork, gridBagConstraints);

        jButtonNetwork.setIcon(new ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
        jButtonNetwork.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonNetworkActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jButtonNetwork, gridBagConstraints);

        // The labelled fields fill the centre, and the OK and Cancel row sits along the bottom
        // edge.
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        // setAction takes the button's text and click handling from the action, so pressing it
        // runs ok().
        okButton.setAction(oKAction1);
        jPanel2.add(okButton);

        cancelButton.setAction(cancelAction1);
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        // Sizes the dialog to its components' preferred sizes, so it must come after every
        // component has been added.
        pack();
    }

    private OKAction oKAction1;
    private CancelAction cancelAction1;
    private JButton cancelButton;
    private JButton jButtonChannel;
    private JButton jButtonNetwork;
    private JFormattedTextField jFormattedTextFieldChannel;
    private JFormattedTextField jFormattedTextFieldNetwork;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JButton okButton;

    /**
     * Opens a nested modal keypad limited to positive integers and copies its value only when that
     * dialog reports status 0. The value is not range-checked here, and ok() checks it later.
     */
    private void jButtonChannelActionPerformed(ActionEvent evt) {
      TSNumberEntryDialog numberDialog = new TSNumberEntryDialog(this,
                "Enter Value", new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
      numberDialog.setVisible(true);
      if (numberDialog.getDialogStatus() == 0) {
        jFormattedTextFieldChannel.setValue(numberDialog.getEditedValue());
      }
    }

    /**
     * Works like the channel keypad but writes into the network field.
     */
    private void jButtonNetworkActionPerformed(ActionEvent evt) {
      TSNumberEntryDialog numberDialog = new TSNumberEntryDialog(this,
                "Enter Value", new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
      numberDialog.setVisible(true);
      if (numberDialog.getDialogStatus() == 0) {
        jFormattedTextFieldNetwork.setValue(numberDialog.getEditedValue());
      }
    }
}
