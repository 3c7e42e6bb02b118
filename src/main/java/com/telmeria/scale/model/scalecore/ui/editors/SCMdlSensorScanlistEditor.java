package com.telmeria.scale.model.scalecore.ui.editors;

import com.telmeria.appframework.dialog.EditorDialogInterface;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.ui.dialog.GridRowLayout;
import com.telmeria.touchscreen.NumberBuilderMode;

import java.awt.GridBagLayout;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Editor dialog adapter for one remote scanlist entry: the remote device ID (0 to 255) and the
 * remote sensor ID. The scanlist ID is shown only. The original entry is only read; OK builds a
 * new one.
 */
public class SCMdlSensorScanlistEditor
    implements EditorDialogInterface<SCMdlSensorScanlist> {

    /**
     * Only read. Its scanlist ID is carried unchanged, null included, into the result built by
     * saveUserInput.
     */
    private SCMdlSensorScanlist scanlist;
    private SCMdlSensorScanlist result;
    private JPanel component;
    private GridRowLayout rows;
    private JTextField jTextFieldScanlistID;
    private JTextField jTextFieldRemoteDeviceID;
    private JTextField jTextFieldRemoteSensorID;

    /**
     * The component is built here, not on first request, because the caller resets the input
     * before the dialog asks for it.
     */
    public SCMdlSensorScanlistEditor(SCMdlSensorScanlist scanlist) {
        this.scanlist = scanlist;
        initComponents();
    }

    private void initComponents() {
        ResourceBundle prop =
                ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
        component = new JPanel(new GridBagLayout());
        component.setName("jPanelScanlist"); // NOI18N
        rows = new GridRowLayout(component, 0);

        // Shown only; the scanlist ID is the key of the entry and is copied on save.
        jTextFieldScanlistID = new JTextField(3);
        jTextFieldScanlistID.setEditable(false);
        jTextFieldScanlistID.setName("jTextFieldScanlistID"); // NOI18N
        addRow("Scanlist ID", jTextFieldScanlistID, 0);

        jTextFieldRemoteDeviceID = new JTextField(3);
        jTextFieldRemoteDeviceID.setName("jTextFieldRemoteDeviceID"); // NOI18N
        addRow("Remote " + prop.getString("sc.label.device.id"), jTextFieldRemoteDeviceID, 1);
        addHandButton("jButtonRemoteDeviceID", jTextFieldRemoteDeviceID, 1);

        jTextFieldRemoteSensorID = new JTextField(3);
        jTextFieldRemoteSensorID.setName("jTextFieldRemoteSensorID"); // NOI18N
        addRow("Remote " + prop.getString("sc.label.sensor.id"), jTextFieldRemoteSensorID, 2);
        addHandButton("jButtonRemoteSensorID", jTextFieldRemoteSensorID, 2);
    }

    private void addRow(String text, JTextField field, int row) {
        // Keeps the field from collapsing when the dialog's error line takes some height; the
        // caller sizes the dialog to only 340 x 150.
        field.setMinimumSize(field.getPreferredSize());
        rows.addLabel(new JLabel(text), row);
        rows.addField(field, row, 1);
    }

    private void addHandButton(String name, JTextField field, int row) {
        JButton button = new JButton();
        button.setName(name);
        // POSITIVEINTEGER mode only governs hand entry. Typed text still goes through
        // validateUserInput.
        rows.addHandButton(button, field, row, NumberBuilderMode.POSITIVEINTEGER);
    }

    @Override
    public JComponent getEditorComponent() {
        return component;
    }

    @Override
    public String getEditorTitle() {
        return "Remote Scanlist";
    }

    /**
     * Runs only after validateUserInput() returned null, so both fields parse and the device ID is
     * in range.
     */
    @Override
    public void saveUserInput() {
        // The scanlist ID comes from the original entry, not from the read-only field. The sensor
        // ID has no range check beyond fitting an int.
        this.result = new SCMdlSensorScanlist(scanlist.getScanlistID(),
                new DeviceID(Integer.parseInt(jTextFieldRemoteDeviceID.getText())),
                Integer.valueOf(jTextFieldRemoteSensorID.getText()));
    }

    @Override
    public boolean supportsReset() {
        return true;
    }

    @Override
    public void resetUserInput() {
        // Every field of the entry may be null; the text field is then left empty. DeviceID's own
        // toString() is hex, so the decimal value is shown.
        jTextFieldScanlistID.setText(Objects.toString(scanlist.getScanlistID(), ""));
        // A device ID of 255 is shown as "255", not in DeviceID's hex form.
        jTextFieldRemoteDeviceID.setText(scanlist.getRemoteDeviceID() == null ? ""
                : Integer.toString(scanlist.getRemoteDeviceID().getValue()));
        jTextFieldRemoteSensorID.setText(Objects.toString(scanlist.getRemoteSensorID(), ""));
    }

    /**
     * Both IDs must parse as int, and the device ID must be within DeviceID's 0 to 255; an empty
     * field fails too.
     */
    @Override
    public String validateUserInput() {
        // Assigned only inside the try. Every failure returns from the catch, so it is always set
        // after it.
        int deviceID;
        try {
            deviceID = Integer.parseInt(jTextFieldRemoteDeviceID.getText());
            Integer.parseInt(jTextFieldRemoteSensorID.getText());
        } catch (NumberFormatException ex) {
            return "Invalid number format";
        }
        try {
            // A throwaway DeviceID reuses its own range check, so the bounds live in one place.
            // For example, 256 parses but is refused here.
            new DeviceID(deviceID);
        } catch (IllegalArgumentException ex) {
            return "Device ID out of range (" + DeviceID.MIN + " to " + DeviceID.MAX + ")";
        }
        return null;
    }

    @Override
    public SCMdlSensorScanlist getEditedValue() {
        return this.result;
    }
}
