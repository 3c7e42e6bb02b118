/*
 * Shows a modal form for editing a scale device's settings: device ID, user model code and name,
 * serial number and production serial number. Construction fills text fields from the given
 * SCMdlDevice. The hand-icon buttons open touchscreen entry dialogs that write into those fields
 * only when the entry is confirmed. ok() parses the fields and, only if every number is valid,
 * builds a new SCMdlDevice and hides the dialog with status OK_OPTION; cancel() just hides it.
 * Because the dialog is modal, a caller's setVisible(true) returns once it is hidden, and the
 * caller should check getDialogStatus() before using getSCMdlDevice().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSASCIIStringEditorDialog;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Implements DialogOKIfc and DialogCancelIfc so that the OK and Cancel actions created in
 * initComponents can call back into ok() and cancel().
 */
public class JDialogDeviceConfiguration extends JDialog implements DialogOKIfc, DialogCancelIfc {

    /**
     * Kept for centering the dialog and as the owner of the number-format error message shown by
     * ok().
     */
    private final Window parent;
    /**
     * Starts as CANCEL_OPTION and only ok() changes it, so closing by the Cancel button or by the
     * window frame both leave it at cancel.
     */
    private int dialogStatus = JOptionPane.CANCEL_OPTION;
    private final SCMdlDevice currentCfg;
    /**
     * Holds the same object as currentCfg until ok() succeeds, so getSCMdlDevice() returns the
     * unchanged input after a cancel.
     */
    private SCMdlDevice result;

    /**
     * Uses the Window's default modality type; the Frame and Dialog constructors below pass true
     * instead, so all three make a modal dialog and differ only in the owner type.
     */
    public JDialogDeviceConfiguration(Window parent, SCMdlDevice currentCfg) {
        super(parent, DEFAULT_MODALITY_TYPE);

        this.parent = parent;
        this.currentCfg = currentCfg;

        // Seeded with the input so result is not null when the user never confirms.
        result = this.currentCfg;

        // Must run after the fields are assigned, because init() reads currentCfg to fill the text
        // fields.
        init();
    }

    public JDialogDeviceConfiguration(Frame parent, SCMdlDevice currentCfg) {
        super(parent, true);

        this.parent = parent;
        this.currentCfg = currentCfg;

        result = this.currentCfg;

        init();
    }

    public JDialogDeviceConfiguration(Dialog parent, SCMdlDevice currentCfg) {
        super(parent, true);

        this.parent = parent;
        this.currentCfg = currentCfg;

        result = this.currentCfg;

        init();
    }

    /**
     * initComponents must come first: the text fields are null until it creates them, and pack()
     * inside it gives the window the size that setLocationRelativeTo needs to center it on parent.
     */
    private void init() {
        initComponents();

        setLocationRelativeTo(parent);

        // currentCfg and its DeviceID must be non-null here, or a NullPointerException escapes the
        // constructor.
        jTextFieldDeviceID.setText(Integer.toString(currentCfg.getDeviceID().getValue()));
        jTextFieldUserModeCode.setText(Integer.toString(currentCfg.getUserModelCode()));
        jTextFieldUserModeName.setText(currentCfg.getUserModelName());
        // The serial number is a long and its field is read-only, so this value is shown but the
        // user cannot change it; ok() still parses it back.
        jTextFieldSerialNumber.setText(Long.toString(currentCfg.getSerialNmbr()));
        jTextFieldSerialNumberProd.setText(currentCfg.getSerialNmbrProd());
    }

    /**
     * This method is called during construction to initialize the dialog.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
	private void initComponents() {

		oKAction1 = new OKAction();
		oKAction1.setDialogOKIfc(this);
		cancelAction1 = new CancelAction();
		cancelAction1.setDialogCancelIfc(this);
		jPanel1 = new javax.swing.JPanel();
		jLabelDeviceID = new javax.swing.JLabel();
		jLabelUserModeCode = new javax.swing.JLabel();
		jLabelUserModeName = new javax.swing.JLabel();
		jLabelSerialNumber1 = new javax.swing.JLabel();
		jLabelSerialNumber2 = new javax.swing.JLabel();
		jTextFieldDeviceID = new javax.swing.JTextField();
		jTextFieldUserModeCode = new javax.swing.JTextField();
		jTextFieldUserModeName = new javax.swing.JTextField();
		jTextFieldSerialNumber = new javax.swing.JTextField();
		jTextFieldSerialNumberProd = new javax.swing.JTextField();
		jButtonUserModeCode = new javax.swing.JButton();
		jButtonUserModeName = new javax.swing.JButton();
		jButtonSerialNumber2 = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		okButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();

		// Closing from the title bar disposes the window without calling cancel(), which is
		// harmless because dialogStatus is already CANCEL_OPTION.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// A missing bundle or key throws MissingResourceException and the dialog cannot be built.
		ResourceBundle bundle = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");

		setTitle(bundle.getString("sc.dialog.device.config"));
		setName("jDialogDeviceConfiguration"); // NOI18N

		jPanel1.setName("jPanel1"); // NOI18N
		// Column 0 holds the right-aligned labels, column 1 the text fields, and columns 2 to 4
		// the edit buttons; rows 0 to 4 follow the order of the fields.
		jPanel1.setLayout(new java.awt.GridBagLayout());

		jLabelDeviceID.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		jLabelDeviceID.setText(bundle.getString("sc.label.device.id")); // NOI18N
		jLabelDeviceID.setName("jLabelDeviceID"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jLabelDeviceID, gridBagConstraints);

		jLabelUserModeCode.setText(bundle.getString("sc.label.usermode.code")); // NOI18N
		jLabelUserModeCode.setName("jLabelUserModeCode"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jLabelUserModeCode, gridBagConstraints);

		jLabelUserModeName.setText(bundle.getString("sc.label.usermode.name")); // NOI18N
		jLabelUserModeName.setName("jLabelUserModeName"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jLabelUserModeName, gridBagConstraints);

		jLabelSerialNumber1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		jLabelSerialNumber1.setText(bundle.getString("sc.label.serialnumber.embed")); // NOI18N
		jLabelSerialNumber1.setName("jLabelSerialNumber1"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jLabelSerialNumber1, gridBagConstraints);

		jLabelSerialNumber2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		jLabelSerialNumber2.setText(bundle.getString("sc.label.serialnumber.prod")); // NOI18N
		jLabelSerialNumber2.setName("jLabelSerialNumber2"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jLabelSerialNumber2, gridBagConstraints);

		jTextFieldDeviceID.setColumns(3);
		jTextFieldDeviceID.setName("jTextFieldDeviceID"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jTextFieldDeviceID, gridBagConstraints);

		jTextFieldUserModeCode.setColumns(3);
		jTextFieldUserModeCode.setName("jTextFieldUserModeCode"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jTextFieldUserModeCode, gridBagConstraints);

		jTextFieldUserModeName.setColumns(15);
		jTextFieldUserModeName.setName("jTextFieldUserModeName"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		// Spans three columns so the wider name field reaches column 3, which pushes its edit
		// button out to column 4.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jTextFieldUserModeName, gridBagConstraints);

		jTextFieldSerialNumber.setColumns(12);
		// No edit button is created for this field, so its text is only what init() put there.
		jTextFieldSerialNumber.setEditable(false);
		jTextFieldSerialNumber.setName("jTextFieldSerialNumber"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jTextFieldSerialNumber, gridBagConstraints);

		jTextFieldSerialNumberProd.setColumns(12);
		jTextFieldSerialNumberProd.setName("jTextFieldSerialNumberProd"); // NOI18N
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
		jPanel1.add(jTextFieldSerialNumberProd, gridBagConstraints);

		jButtonUserModeCode.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButtonUserModeCode.setName("jButtonUserModeCode"); // NOI18N
		// Each edit button delegates to a handler below that opens a touchscreen entry dialog for
		// its field.
		jButtonUserModeCode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonUserModeCodeActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jButtonUserModeCode, gridBagConstraints);

		jButtonUserModeName.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButtonUserModeName.setName("jButtonUserModeName"); // NOI18N
		jButtonUserModeName.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonUserModeNameActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jButtonUserModeName, gridBagConstraints);

		jButtonSerialNumber2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButtonSerialNumber2.setName("jButtonSerialNumber2"); // NOI18N
		jButtonSerialNumber2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonSerialNumber2ActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jButtonSerialNumber2, gridBagConstraints);

		getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

		jPanel2.setName("jPanel2"); // NOI18N

		// setAction lets the action supply the button's content and handle its click; oKAction1
		// was given this dialog as its DialogOKIfc above.
		okButton.setAction(oKAction1);
		okButton.setName("okButton"); // NOI18N
		jPanel2.add(okButton);

		cancelButton.setAction(cancelAction1);
		cancelButton.setName("cancelButton"); // NOI18N
		jPanel2.add(cancelButton);

		getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

		pack();
	}// </editor-fold>                        

    /**
     * Opens an integer entry dialog that starts without the field's current value, unlike the name
     * editor below.
     */
    private void jButtonUserModeCodeActionPerformed(ActionEvent evt) {                                                    
        //ask for an Integer
        TSNumberEntryDialog numbDlg = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));

        numbDlg.setVisible(true);

        // The text changes only on OK_OPTION; any other status leaves the field as it was.
        if (numbDlg.getDialogStatus() == JOptionPane.OK_OPTION) {
            jTextFieldUserModeCode.setText(numbDlg.getEditedValue().toString());
        }
    }                                                   

    /**
     * Preloads the editor with the current name so the user can change it rather than retype it.
     */
    private void jButtonUserModeNameActionPerformed(ActionEvent evt) {                                                    
        //ask for a String
        TSASCIIStringEditorDialog stringDlg = new TSASCIIStringEditorDialog(this, true, "Enter String", jTextFieldUserModeName.getText());

        // Bounds of 1 and 50 are passed to the editor; ok() itself does not check the name's
        // length.
        stringDlg.setMinlength(1);
        stringDlg.setMaxlength(50);

        stringDlg.setVisible(true);

        if (stringDlg.getDialogStatus() == JOptionPane.OK_OPTION) {
            jTextFieldUserModeName.setText(stringDlg.getEditString());
        }
    }                                                   

    /**
     * Same integer entry flow as the user model code, but the result goes into the production
     * serial field.
     */
    private void jButtonSerialNumber2ActionPerformed(ActionEvent evt) {                                                     
        //ask for an Integer
        TSNumberEntryDialog numbDlg = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));

        numbDlg.setVisible(true);

        if (numbDlg.getDialogStatus() == JOptionPane.OK_OPTION) {
            jTextFieldSerialNumberProd.setText(numbDlg.getEditedValue().toString());
        }
    }                                                    

    /**
     * Parses all four numeric fields before touching result, so a bad value leaves result,
     * dialogStatus and visibility as they were.
     */
    @Override
    public void ok() {
		int parsedDeviceID;
        int parsedUserModeCode;
        Long parsedSerialNmbr;

        try {
            // Fields are parsed in display order and the first failure jumps to the catch; e.g.
            // device ID "12" with user code "abc" fails on the second parse, and an empty field
            // also fails.
            parsedDeviceID = Integer.parseInt(jTextFieldDeviceID.getText());
            parsedUserModeCode = Integer.parseInt(jTextFieldUserModeCode.getText());
            parsedSerialNmbr = Long.parseLong(jTextFieldSerialNumber.getText());
            // only checks that the production serial number is numeric; it is stored as text
            Integer.parseInt(jTextFieldSerialNumberProd.getText());
        } catch (NumberFormatException ex) {
            // After the message the method returns with the dialog still visible, so the user can
            // correct the field and press OK again.
            JOptionPane.showMessageDialog(parent,
                    "Invalid number format",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A new SCMdlDevice is built rather than editing currentCfg, so the caller's original
        // object is never changed by this dialog.
        result = new SCMdlDevice();
		// Built from parsedDeviceID, which has only been shown to be an int; no range check is
		// made on it here.
		result.setDeviceID(new DeviceID(parsedDeviceID));
        result.setUserModelCode(parsedUserModeCode);
        result.setUserModelName(jTextFieldUserModeName.getText());
        result.setSerialNmbr(parsedSerialNmbr);
        result.setSerialNmbrProd(jTextFieldSerialNumberProd.getText());

        // Set only after result is fully built, so a caller that sees OK_OPTION also gets the new
        // object.
        dialogStatus = JOptionPane.OK_OPTION;
        // Hiding, not disposing, ends the modal wait in the caller while keeping result and
        // dialogStatus readable.
        setVisible(false);
    }

    @Override
    public void cancel() {
        // Leaves dialogStatus and result untouched, so the caller keeps the original currentCfg.
        setVisible(false);
    }

    /**
     * Read after setVisible(true) returns; OK_OPTION means getSCMdlDevice() holds a newly built
     * object.
     */
    public int getDialogStatus() {
        return dialogStatus;
    }

    /**
     * Returns the caller's own currentCfg object unless ok() has succeeded, so compare
     * getDialogStatus() to tell the two cases apart.
     */
    public SCMdlDevice getSCMdlDevice() {
        return result;
    }
    // Variables declaration - do not modify                     
	private com.telmeria.appframework.action.CancelAction cancelAction1;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton jButtonSerialNumber2;
	private javax.swing.JButton jButtonUserModeCode;
	private javax.swing.JButton jButtonUserModeName;
	private javax.swing.JLabel jLabelDeviceID;
	private javax.swing.JLabel jLabelSerialNumber1;
	private javax.swing.JLabel jLabelSerialNumber2;
	private javax.swing.JLabel jLabelUserModeCode;
	private javax.swing.JLabel jLabelUserModeName;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JTextField jTextFieldDeviceID;
	/**
	 * Read-only; filled by init() and parsed as a long in ok().
	 */
	private javax.swing.JTextField jTextFieldSerialNumber;
	/**
	 * Editable directly or through jButtonSerialNumber2; checked as an int but stored as text.
	 */
	private javax.swing.JTextField jTextFieldSerialNumberProd;
	private javax.swing.JTextField jTextFieldUserModeCode;
	private javax.swing.JTextField jTextFieldUserModeName;
	private com.telmeria.appframework.action.OKAction oKAction1;
	private javax.swing.JButton okButton;
	// End of variables declaration                   
}
