/*
 * Shows a modal dialog that edits one communication link's settings, either as a serial port or as
 * a TCP client, starting from an existing CommConfigEntity. The constructor stores its inputs,
 * builds the widgets, copies the entity's values into them and shows the card panel that matches
 * the type. The type combo box then swaps between the serial and TCP cards as the user picks a
 * type. The "..." buttons open touch-screen editors that write back into the text fields. On OK,
 * the selected type decides whether a serial or a TCP entity is built into newEntity, and the
 * status becomes 0; callers read getDialogstatus and getNewEntity once the modal setVisible(true)
 * call returns.
 */
package com.telmeria.comm.ui;

import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.comm.CommType;
import com.telmeria.comm.persistence.CommConfigEntity;
import com.telmeria.comm.persistence.CommConfigSerialEntity;
import com.telmeria.comm.persistence.CommConfigTCPClientEntity;
import com.telmeria.comm.serial.SerialParamBaudRate;
import com.telmeria.comm.serial.SerialParamDatabits;
import com.telmeria.comm.serial.SerialParamFlowcontrol;
import com.telmeria.comm.serial.SerialParamParity;
import com.telmeria.comm.serial.SerialParamStopbits;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSASCIIStringEditorDialog;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as its own OK and Cancel target: the two actions created in initComponents are given this
 * dialog as their callback interface.
 */
public class EditCommConfigDialog extends JDialog implements DialogOKIfc, DialogCancelIfc {
    private static final Logger logger = LoggerFactory.getLogger(EditCommConfigDialog.class.getName());
    /**
     * Result code read by the caller: 0 after ok() has built an entity, 2 after cancel(). Starting
     * at 2 means a dialog closed through the window frame, which neither method sees, still
     * reports as cancelled.
     */
    private int dialogstatus = 2;
    /**
     * Entity handed in for display; the dialog only reads from it, so a caller can compare it with
     * newEntity afterwards.
     */
    private final CommConfigEntity currentEntity;
    /**
     * Set only by buildserial or buildtcp during ok(); stays null when the user cancels or closes
     * the window before any successful OK.
     */
    private CommConfigEntity newEntity = null;
    /**
     * Order matters here: the array becomes the type combo box's list, and its first entry is the
     * fallback card when the entity's own type is not offered.
     */
    private CommType[] supportedtypes;
    /**
     * Serial port names listed in the port combo box; initComponents reads this array, so it must
     * be assigned before initComponents runs.
     */
    private String[] portnames;
    private javax.swing.JCheckBox autostartCheckBox;
    private javax.swing.JComboBox baudrateComboBox;
    private com.telmeria.appframework.action.CancelAction cancelAction1;
    private javax.swing.JButton cancelButton;
    private javax.swing.JComboBox commtypeComboBox;
    private javax.swing.JComboBox databitsComboBox;
    private javax.swing.JComboBox flowcontrolComboBox;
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
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JTextField nameTextField;
    private com.telmeria.appframework.action.OKAction oKAction1;
    private javax.swing.JButton okButton;
    private javax.swing.JComboBox parityComboBox;
    private javax.swing.JComboBox portnameComboBox;
    private javax.swing.JPanel serialCard;
    private javax.swing.JComboBox stopbitsComboBox;
    private javax.swing.JPanel tcpCard;
    private javax.swing.JTextField tcphostTextField;
    private javax.swing.JFormattedTextField tcpportFormattedTextField;
    private javax.swing.JButton touchNameButton;
    private javax.swing.JButton touchTCPHostButton;
    private javax.swing.JButton touchTCPPortButton;

    /**
     * The editable flag only enables or disables the name field and its touch button; every other
     * control stays enabled. The supportedtypes array must hold at least one entry, or none of the
     * entity's values are copied into the widgets.
     */
    public EditCommConfigDialog(Window owner, CommType[] supportedtypes, String[] portnames, CommConfigEntity currentEntity, boolean editable) {
        super(owner, DEFAULT_MODALITY_TYPE);
        this.currentEntity = currentEntity;
        // Both arrays are assigned before initComponents because that method builds the type and
        // port combo box lists from them.
        this.supportedtypes = supportedtypes;
        this.portnames = portnames;
        initComponents();
        // With no supported types the widgets still exist but stay unfilled, and the problem is
        // only logged.
        if (supportedtypes.length < 1) {
            logger.error("No supported types");
            return;
        }
        nameTextField.setText(currentEntity.getCommIdentity());
        nameTextField.setEnabled(editable);
        touchNameButton.setEnabled(editable);
        // A non-editable JComboBox changes its selection only when the item is in its list. An
        // entity type outside supportedtypes therefore leaves the box on its first entry, which
        // matches the fallback card chosen below.
        commtypeComboBox.setSelectedItem(currentEntity.getCommType());
        // A single type leaves nothing to choose, so the box is locked.
        if (supportedtypes.length == 1) commtypeComboBox.setEnabled(false);
        autostartCheckBox.setSelected(currentEntity.isAutostart());
        // Example: with supportedtypes {TCPIP} and an RS232 entity, the TCP card is shown, which
        // keeps the visible card in step with the combo box.
        if (Arrays.asList(supportedtypes).contains(currentEntity.getCommType())) {
            setCard(currentEntity.getCommType());
        } else {
            setCard(supportedtypes[0]);
        }
        // Fields are filled according to the entity's own type even when that type is not offered,
        // so a card that is not shown can still receive values. Each branch casts to the matching
        // subclass, so the entity's runtime class must agree with its type.
        switch (currentEntity.getCommType()) {
            case RS232:
                CommConfigSerialEntity serentity = (CommConfigSerialEntity) currentEntity;
                portnameComboBox.setSelectedItem(serentity.getPortname());
                // Each serial value is wrapped in its parameter class so the combo box can match
                // it by equals against the values() items. A value with no equal item leaves the
                // box on its default first entry.
                baudrateComboBox.setSelectedItem(new SerialParamBaudRate(serentity.getBaudRate()));
                parityComboBox.setSelectedItem(new SerialParamParity(serentity.getParity()));
                databitsComboBox.setSelectedItem(new SerialParamDatabits(serentity.getDataBits()));
                stopbitsComboBox.setSelectedItem(new SerialParamStopbits(serentity.getStopBits()));
                flowcontrolComboBox.setSelectedItem(new SerialParamFlowcontrol(serentity.getFlowControl()));
                break;
            case TCPIP:
                CommConfigTCPClientEntity tcpentity = (CommConfigTCPClientEntity) currentEntity;
                tcphostTextField.setText(tcpentity.getHost());
                // Stores a boxed Integer port. This also makes getValue non-null, so ok() accepts
                // the TCP branch without any touch-pad entry.
                tcpportFormattedTextField.setValue(tcpentity.getPort());
                break;
        }
    }

    /**
     * Builds and lays out every widget in three regions: name, type and autostart in the north,
     * the stack of type-specific cards in the centre, and the OK and Cancel buttons in the south.
     * It reads supportedtypes and portnames, so it must run after they are set.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // The OK and Cancel actions each receive this dialog as their callback target and register
        // their key bindings on it.
        oKAction1 = new com.telmeria.appframework.action.OKAction();
        oKAction1.setDialogOKIfc(this);
        oKAction1.setKeyBinding(this);
        cancelAction1 = new com.telmeria.appframework.action.CancelAction();
        cancelAction1.setDialogCancelIfc(this);
        cancelAction1.setKeyBinding(this);
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        touchNameButton = new javax.swing.JButton();
        // DefaultComboBoxModel preselects the array's first element; the constructor relies on
        // this whenever the entity's type or serial values are not found in a list.
        commtypeComboBox = new javax.swing.JComboBox<>(supportedtypes);
        jLabel2 = new javax.swing.JLabel();
        autostartCheckBox = new javax.swing.JCheckBox();
        jPanel2 = new javax.swing.JPanel();
        serialCard = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        portnameComboBox = new javax.swing.JComboBox<>(portnames);
        jLabel4 = new javax.swing.JLabel();
        baudrateComboBox = new javax.swing.JComboBox<>(SerialParamBaudRate.values());
        jLabel5 = new javax.swing.JLabel();
        parityComboBox = new javax.swing.JComboBox<>(SerialParamParity.values());
        jLabel6 = new javax.swing.JLabel();
        databitsComboBox = new javax.swing.JComboBox<>(SerialParamDatabits.values());
        jLabel7 = new javax.swing.JLabel();
        stopbitsComboBox = new javax.swing.JComboBox<>(SerialParamStopbits.values());
        jLabel8 = new javax.swing.JLabel();
        flowcontrolComboBox = new javax.swing.JComboBox<>(SerialParamFlowcontrol.values());
        tcpCard = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        tcphostTextField = new javax.swing.JTextField();
        touchTCPHostButton = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        tcpportFormattedTextField = new javax.swing.JFormattedTextField();
        touchTCPPortButton = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE bypasses cancel(), so closing through the frame leaves dialogstatus at
        // its initial 2.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title text goes through MessageFormat with no arguments, so any quote or brace
        // syntax in the bundle text is still interpreted.
        setTitle(java.text.MessageFormat.format(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.communications"), new Object[]{})); // NOI18N

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.name")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel1.add(jLabel1, gridBagConstraints1);

        nameTextField.setColumns(12);
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel1.add(nameTextField, gridBagConstraints2);

        touchNameButton.setText("...");
        touchNameButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                touchNameButtonActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 2;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel1.add(touchNameButton, gridBagConstraints3);

        // The card is switched when the type popup closes, not on every selection event, by
        // reading whatever item is selected at that moment.
        commtypeComboBox.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                commtypeComboBoxPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints4.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel1.add(commtypeComboBox, gridBagConstraints4);

        jLabel2.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("label.type")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel1.add(jLabel2, gridBagConstraints5);

        autostartCheckBox.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("labale.autoconnect.onstart")); // NOI18N
        autostartCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 2;
        gridBagConstraints6.gridwidth = 3;
        gridBagConstraints6.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel1.add(autostartCheckBox, gridBagConstraints6);

        getContentPane().add(jPanel1, BorderLayout.NORTH);

        // The card names added below, SERIAL and TCP, must match the strings used in setCard, or
        // show() will not find a card.
        jPanel2.setLayout(new java.awt.CardLayout());

        serialCard.setLayout(new java.awt.GridBagLayout());

        jLabel3.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.portname")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints7.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(jLabel3, gridBagConstraints7);

        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 1;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints8.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(portnameComboBox, gridBagConstraints8);

        jLabel4.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.baudrate")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 1;
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints9.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(jLabel4, gridBagConstraints9);

        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints10.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(baudrateComboBox, gridBagConstraints10);

        jLabel5.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.parity")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints11.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(jLabel5, gridBagConstraints11);

        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 1;
        gridBagConstraints12.gridy = 2;
        gridBagConstraints12.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints12.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(parityComboBox, gridBagConstraints12);

        jLabel6.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.databits")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 3;
        gridBagConstraints13.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints13.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(jLabel6, gridBagConstraints13);

        java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.gridy = 3;
        gridBagConstraints14.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints14.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(databitsComboBox, gridBagConstraints14);

        jLabel7.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.stopbits")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 4;
        gridBagConstraints15.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints15.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(jLabel7, gridBagConstraints15);

        java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 4;
        gridBagConstraints16.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints16.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(stopbitsComboBox, gridBagConstraints16);

        jLabel8.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.flowcontrol")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 5;
        gridBagConstraints17.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints17.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(jLabel8, gridBagConstraints17);

        java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
        gridBagConstraints18.gridx = 1;
        gridBagConstraints18.gridy = 5;
        gridBagConstraints18.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints18.insets = new java.awt.Insets(2, 2, 2, 2);
        serialCard.add(flowcontrolComboBox, gridBagConstraints18);

        jPanel2.add(serialCard, "SERIAL");

        tcpCard.setLayout(new java.awt.GridBagLayout());

        jLabel9.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.tcpiphost")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
        gridBagConstraints19.gridx = 0;
        gridBagConstraints19.gridy = 0;
        gridBagConstraints19.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints19.insets = new java.awt.Insets(2, 2, 2, 2);
        tcpCard.add(jLabel9, gridBagConstraints19);

        tcphostTextField.setColumns(16);
        java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
        gridBagConstraints20.gridx = 1;
        gridBagConstraints20.gridy = 0;
        gridBagConstraints20.gridwidth = 2;
        gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints20.insets = new java.awt.Insets(2, 2, 2, 2);
        tcpCard.add(tcphostTextField, gridBagConstraints20);

        touchTCPHostButton.setText("...");
        touchTCPHostButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                touchTCPHostButtonActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
        gridBagConstraints21.gridx = 3;
        gridBagConstraints21.gridy = 0;
        gridBagConstraints21.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints21.insets = new java.awt.Insets(2, 2, 2, 2);
        tcpCard.add(touchTCPHostButton, gridBagConstraints21);

        jLabel10.setText(java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages").getString("lbl.tcpport")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
        gridBagConstraints22.gridx = 0;
        gridBagConstraints22.gridy = 1;
        gridBagConstraints22.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints22.insets = new java.awt.Insets(2, 2, 2, 2);
        tcpCard.add(jLabel10, gridBagConstraints22);

        tcpportFormattedTextField.setColumns(6);
        // The #0 pattern shows the port as a plain integer with no grouping separator, so 10001
        // displays as 10001 rather than 10,001. Typed text reaches getValue only once the
        // formatter commits it.
        tcpportFormattedTextField.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0"))));
        tcpportFormattedTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
        gridBagConstraints23.gridx = 1;
        gridBagConstraints23.gridy = 1;
        gridBagConstraints23.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints23.insets = new java.awt.Insets(2, 2, 2, 2);
        tcpCard.add(tcpportFormattedTextField, gridBagConstraints23);

        touchTCPPortButton.setText("...");
        touchTCPPortButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                touchTCPPortButtonActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
        gridBagConstraints24.gridx = 2;
        gridBagConstraints24.gridy = 1;
        gridBagConstraints24.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints24.insets = new java.awt.Insets(2, 2, 2, 2);
        tcpCard.add(touchTCPPortButton, gridBagConstraints24);

        jPanel2.add(tcpCard, "TCP");

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        // The button takes its text and behaviour from the OK action configured above, and the
        // cancel button does the same with the Cancel action.
        okButton.setAction(oKAction1);
        java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
        gridBagConstraints25.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel3.add(okButton, gridBagConstraints25);

        cancelButton.setAction(cancelAction1);
        java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
        gridBagConstraints27.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel3.add(cancelButton, gridBagConstraints27);

        getContentPane().add(jPanel3, BorderLayout.SOUTH);

        // pack sizes the dialog from the preferred sizes of the three panels; a CardLayout centre
        // takes the size of its larger card, so switching cards does not resize the window.
        pack();
    }//GEN-END:initComponents

    /**
     * Keeps the visible card in step with the type chosen in the popup.
     */
    private void commtypeComboBoxPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
        setCard((CommType) commtypeComboBox.getSelectedItem());
    }

    /**
     * Opens the touch-screen text editor seeded with the current name and limited to 1 to 100
     * characters. The result is copied back only when the editor reports status 0, the same code
     * this dialog uses for OK.
     */
    private void touchNameButtonActionPerformed(ActionEvent evt) {
        ResourceBundle rb = ResourceBundle.getBundle("com/telmeria/resources/Messages");
        TSASCIIStringEditorDialog dialog = new TSASCIIStringEditorDialog(this, true, rb.getString("label.name"), nameTextField.getText());
        dialog.setMinlength(1);
        dialog.setMaxlength(100);
        dialog.setVisible(true);
        if (dialog.getDialogStatus() == 0) {
            nameTextField.setText(dialog.getEditString());
        }
    }

    /**
     * Follows the same pattern as the name editor, but edits the TCP host string under the host
     * label, with the same 1 to 100 character limits.
     */
    private void touchTCPHostButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ResourceBundle rb = ResourceBundle.getBundle("com/telmeria/resources/Messages");
        TSASCIIStringEditorDialog dialog = new TSASCIIStringEditorDialog(this, true, rb.getString("label.host"), tcphostTextField.getText());
        dialog.setMinlength(1);
        dialog.setMaxlength(100);
        dialog.setVisible(true);
        if (dialog.getDialogStatus() == 0) {
            tcphostTextField.setText(dialog.getEditString());
        }
    }

    /**
     * Opens a numeric pad restricted to positive integers. On status 0 the entered number is
     * stored as an Integer, which updates the shown text and also gives ok() a non-null port.
     */
    private void touchTCPPortButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ResourceBundle rb = ResourceBundle.getBundle("com/telmeria/resources/Messages");
        TSNumberEntryDialog entrydialog = new TSNumberEntryDialog(this, rb.getString("label.port"), new NumberBuilder(NumberBuilderMode.POSITIVEINTEGER));
        entrydialog.setVisible(true);
        if (entrydialog.getDialogStatus() == 0) {
            tcpportFormattedTextField.setValue(entrydialog.getEditedValue().intValue());
        }
    }

    /**
     * Maps a type to its card name; any other type leaves the name empty. CardLayout.show does
     * nothing for a name with no card, so in that case the current card stays visible.
     */
    private void setCard(CommType type) {
        String cardname = "";
        switch (type) {
            case RS232:
                cardname = "SERIAL";
                break;
            case TCPIP:
                cardname = "TCP";
                break;
        }
        CardLayout layout = (CardLayout) jPanel2.getLayout();
        layout.show(jPanel2, cardname);
    }

    /**
     * Returns 0 when OK produced newEntity, and 2 when the dialog was cancelled or closed.
     */
    public int getDialogstatus() {
        return dialogstatus;
    }

    public CommConfigEntity getCurrentEntity() {
        return currentEntity;
    }

    /**
     * Null unless ok() completed a build.
     */
    public CommConfigEntity getNewEntity() {
        return newEntity;
    }

    /**
     * Builds the result from the type selected now, not from the entity's original type. For
     * TCPIP, a port with no value keeps the dialog open and moves focus to the port field. A type
     * other than RS232 or TCPIP returns without changing the status or newEntity. Only after a
     * build does the status become 0 and the dialog hide, which ends the caller's modal wait.
     */
    public void ok() {
        CommType type = (CommType) commtypeComboBox.getSelectedItem();
        switch (type) {
            case RS232:
                buildserial();
                break;
            case TCPIP:
                if (tcpportFormattedTextField.getValue() == null) {
                    tcpportFormattedTextField.requestFocusInWindow();
                    return;
                }
                buildtcp();
                break;
            default:
                return;
        }
        // The status is set before hiding, so the caller already sees 0 when its modal setVisible
        // call returns.
        dialogstatus = 0;
        this.setVisible(false);
    }

    /**
     * Hides without clearing newEntity, so an entity built by an earlier OK on the same dialog
     * object stays readable.
     */
    public void cancel() {
        dialogstatus = 2;
        this.setVisible(false);
    }

    /**
     * Copies the shared fields and every serial setting into a new serial entity. Each combo box
     * cast assumes the selection is one of the values() items added in initComponents. The port
     * name is null when portnames was empty, because an empty combo box has no selected item.
     */
    private void buildserial() {
        CommConfigSerialEntity entity = new CommConfigSerialEntity();
        entity.setCommIdentity(nameTextField.getText());
        entity.setAutostart(autostartCheckBox.isSelected());
        entity.setPortname((String) portnameComboBox.getSelectedItem());
        entity.setBaudRate(((SerialParamBaudRate) baudrateComboBox.getSelectedItem()).getBaudRate());
        entity.setParity(((SerialParamParity) parityComboBox.getSelectedItem()).getParity());
        entity.setDataBits(((SerialParamDatabits) databitsComboBox.getSelectedItem()).getDatabits());
        entity.setStopBits(((SerialParamStopbits) stopbitsComboBox.getSelectedItem()).getStopbits());
        entity.setFlowControl(((SerialParamFlowcontrol) flowcontrolComboBox.getSelectedItem()).getFlowcontrol());
        newEntity = entity;
    }

    /**
     * Builds a TCP client entity from the name, the autostart flag, the host text and the port.
     * The host string is taken exactly as typed, with no check made here.
     */
    private void buildtcp() {
        CommConfigTCPClientEntity entity = new CommConfigTCPClientEntity();
        entity.setCommIdentity(nameTextField.getText());
        entity.setAutostart(autostartCheckBox.isSelected());
        entity.setHost(tcphostTextField.getText());
        // getValue() is null until a port has been set, either from the entity or the touch pad,
        // or committed from typed text; ok() checks this before calling here and otherwise keeps
        // the dialog open with focus on the port field.
        entity.setPort(((Number) tcpportFormattedTextField.getValue()).intValue());
        newEntity = entity;
    }
}
