/*
 * Lets the user choose a serial port and its line settings from combo boxes. Each combo box lists
 * every port name or enum constant and starts on the value passed in. The fields portName and
 * serialParameters start as the values passed in and are replaced only when OK is pressed. At that
 * point ok builds new SerialParameters from the selected enum constants. Both OK and Cancel only
 * hide the dialog, so the caller reads getStatus and then the two getters after setVisible(true)
 * returns. Labels come from the Messages resource bundle.
 */
package com.telmeria.comm.ui;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.comm.serial.SerialParamBaudRate;
import com.telmeria.comm.serial.SerialParamDatabits;
import com.telmeria.comm.serial.SerialParamFlowcontrol;
import com.telmeria.comm.serial.SerialParamParity;
import com.telmeria.comm.serial.SerialParamStopbits;
import com.telmeria.comm.serial.SerialParameters;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Asks for a serial port and its parameters, with the same choices as the serial card of
 * {@link EditCommConfigDialog}. The caller reads getStatus() after the dialog closes: 0 means OK
 * and getPortName()/getSerialParameters() hold the choice, 2 means cancelled or closed.
 */
public class JDialogSerialParameters extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Starts at 2, so closing the window without OK or Cancel reads as cancelled.
     */
    private int status = 2;
    private String portName;
    private SerialParameters serialParameters;

    /**
     * Packed here, as the caller widens the dialog from its own size.
     */
    public JDialogSerialParameters(JFrame parent, boolean modal, String[] portNames, SerialParameters current, String currentPortName) {
        // When modal, setVisible(true) blocks until ok or cancel hides the dialog.
        super(parent, modal);
        this.portName = currentPortName;
        this.serialParameters = current;
        initComponents(portNames);
        // A name missing from portNames leaves the first port selected, because a non-editable
        // JComboBox ignores items it does not list. Pressing OK then returns that first port.
        portnameComboBox.setSelectedItem(currentPortName);
        // The to* methods turn the current values into the enum types that the combo boxes hold.
        baudrateComboBox.setSelectedItem(current.toSerialParamBaudRate());
        parityComboBox.setSelectedItem(current.toSerialParamParity());
        databitsComboBox.setSelectedItem(current.toSerialParamDatabits());
        stopbitsComboBox.setSelectedItem(current.toSerialParamStopbits());
        flowcontrolComboBox.setSelectedItem(current.toSerialParamFlowcontrol());
    }

    private void initComponents(String[] portNames) {
        oKAction1 = new OKAction();
        oKAction1.setDialogOKIfc(this);
        cancelAction1 = new CancelAction();
        cancelAction1.setDialogCancelIfc(this);
        cancelAction1.setKeyBinding(this);
        // An empty portNames array gives no selection, so OK stores a null port name.
        portnameComboBox = new JComboBox<>(portNames);
        baudrateComboBox = new JComboBox<>(SerialParamBaudRate.values());
        parityComboBox = new JComboBox<>(SerialParamParity.values());
        databitsComboBox = new JComboBox<>(SerialParamDatabits.values());
        stopbitsComboBox = new JComboBox<>(SerialParamStopbits.values());
        flowcontrolComboBox = new JComboBox<>(SerialParamFlowcontrol.values());
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // One row per parameter: label right-aligned, combo box left-aligned.
        ResourceBundle rb = ResourceBundle.getBundle("com/telmeria/resources/Messages");
        // keys and combos are parallel arrays, where index i is both the label and the combo box
        // of row i. A new parameter needs an entry at the same position in each.
        String[] keys = {"lbl.portname", "lbl.baudrate", "lbl.parity", "lbl.databits", "lbl.stopbits", "lbl.flowcontrol"};
        JComboBox<?>[] combos = {portnameComboBox, baudrateComboBox, parityComboBox, databitsComboBox, stopbitsComboBox, flowcontrolComboBox};
        jPanel1.setLayout(new GridBagLayout());
        for (int i = 0; i < keys.length; i++) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = i;
            // Labels hug the combo column, and combo boxes start at the label column.
            gridBagConstraints.anchor = GridBagConstraints.LINE_END;
            gridBagConstraints.insets = new Insets(2, 2, 2, 2);
            jPanel1.add(new JLabel(rb.getString(keys[i])), gridBagConstraints);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = i;
            gridBagConstraints.anchor = GridBagConstraints.LINE_START;
            gridBagConstraints.insets = new Insets(2, 2, 2, 2);
            jPanel1.add(combos[i], gridBagConstraints);
        }
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        okButton.setAction(oKAction1);
        jPanel2.add(okButton);
        cancelButton.setAction(cancelAction1);
        jPanel2.add(cancelButton);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Builds new parameters from the selections; the ones passed in are not changed.
     */
    public void ok() {
        portName = (String) portnameComboBox.getSelectedItem();
        // The constructor takes baud rate, data bits, stop bits, parity and flow control in that
        // order, which differs from the row order on screen.
        serialParameters = new SerialParameters(
                ((SerialParamBaudRate) baudrateComboBox.getSelectedItem()).getBaudRate(),
                ((SerialParamDatabits) databitsComboBox.getSelectedItem()).getDatabits(),
                ((SerialParamStopbits) stopbitsComboBox.getSelectedItem()).getStopbits(),
                ((SerialParamParity) parityComboBox.getSelectedItem()).getParity(),
                ((SerialParamFlowcontrol) flowcontrolComboBox.getSelectedItem()).getFlowcontrol());
        status = 0;
        // Hidden, not disposed, so the caller can still read the results.
        setVisible(false);
    }

    public void cancel() {
        // Resetting to 2 matters when the dialog is reused. After an earlier OK and then Cancel,
        // the status reads 2, but the getters still return the values from that earlier OK.
        status = 2;
        setVisible(false);
    }

    public int getStatus() {
        return status;
    }

    public String getPortName() {
        return portName;
    }

    public SerialParameters getSerialParameters() {
        return serialParameters;
    }

    private OKAction oKAction1;
    private CancelAction cancelAction1;
    private JComboBox<String> portnameComboBox;
    private JComboBox<SerialParamBaudRate> baudrateComboBox;
    private JComboBox<SerialParamParity> parityComboBox;
    private JComboBox<SerialParamDatabits> databitsComboBox;
    private JComboBox<SerialParamStopbits> stopbitsComboBox;
    private JComboBox<SerialParamFlowcontrol> flowcontrolComboBox;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JButton okButton;
    private JButton cancelButton;
}
