/*
 * Shows a modal Swing dialog for viewing and editing one sensor's display settings: sensor ID,
 * capacity, a count-by made of an integer and a decimal-place choice, units, and percent
 * underload. The constructor builds the widgets with initComponents and then fills them from the
 * given config. Changing either count-by combo box recomputes the read-only count-by text through
 * setCountbyResult. The two hand buttons open a touchscreen number-entry dialog that writes into
 * the capacity or underload field. The OK and Cancel buttons call back ok() and cancel(); ok()
 * validates the fields, builds a new config and marks the dialog completed, so callers should
 * check getDialogStatus before reading getSCMdlSensorDisplayConfig.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.ui.models.CounbtyDPComboBoxModel;
import com.telmeria.scale.model.scalecore.ui.models.CountbyDPEnum;
import com.telmeria.scale.model.scalecore.ui.models.CountbyIComboBoxModel;
import com.telmeria.scale.model.scalecore.ui.models.SensorUnitWeightComboBoxModel;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Implementing DialogOKIfc and DialogCancelIfc lets the OKAction and CancelAction on the two
 * buttons call back into ok() and cancel() on this dialog.
 */
public class JDialogDisplayConfig extends JDialog implements DialogOKIfc, DialogCancelIfc {
	private final Window parent;
	/**
	 * Starts at 2 and is set to 0 only in ok(); cancel() and closing the window leave it at 2.
	 */
	private int dialogStatus = 2;  // 0 = dialog completed
	/**
	 * The source config is never modified here; the sensor ID and operational units are copied
	 * from it into each new result.
	 */
	private final SCMdlSensorDisplayConfig currentCfg;
	/**
	 * Starts as the same reference as currentCfg, so a cancelled dialog hands the caller back its
	 * own object; ok() replaces it with a new instance.
	 */
	private SCMdlSensorDisplayConfig result;

	/** Creates new form JDialogDisplayConfig */
	public JDialogDisplayConfig(Window parent, SCMdlSensorDisplayConfig currentCfg) {
		// Dialog.DEFAULT_MODALITY_TYPE is application-modal, so the caller's setVisible(true)
		// blocks until ok() or cancel() hides the dialog.
		super(parent, DEFAULT_MODALITY_TYPE);
		this.parent = parent;
		// Must run before any field is filled, because every widget is null until initComponents
		// creates it; it ends in pack(), so the size is known when the dialog is centred on the
		// parent.
		initComponents();
		this.setLocationRelativeTo(parent);
		this.currentCfg = currentCfg;
		result = currentCfg;
		
		//set the current settings of the sensor
		jTextFieldSensorID.setText(Integer.toString(this.currentCfg.getSensorID()));
		jTextFieldCapacity.setText(SCUtils.formatWeighValue(
				this.currentCfg.getCapacity(), this.currentCfg.getCountbyi(), this.currentCfg.getCountbydp()));
		// Setting a selection fires the combo box's action listener, which calls setCountbyResult;
		// the count-by text is set explicitly again below so it matches the stored config either
		// way.
		jComboBoxCountbyi.setSelectedItem(this.currentCfg.getCountbyi());
		// The decimal-place combo box holds CountbyDPEnum items rather than raw ints, so the
		// stored int must be mapped to its enum item for the selection to match.
		jComboBoxCountbydp.setSelectedItem(CountbyDPEnum.getCountbyDPEnum(this.currentCfg.getCountbydp()));  //find by the dp value
		jTextFieldCountby.setText(SCUtils.formatCountby(this.currentCfg.getCountbyi(), this.currentCfg
				.getCountbydp()));
		jComboBoxUnits.setSelectedItem(this.currentCfg.getCbUnits());
		// The percent underload is shown as a plain integer, which ok() later parses with
		// Integer.parseInt.
		jTextFieldPcntUnder.setText(Integer.toString(this.currentCfg.getPcntUnderload()));
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		// The models are created first so that the combo boxes below can be bound to them with
		// setModel.
		sensorUnitWeightComboBoxModel1 = new SensorUnitWeightComboBoxModel();
		countbyIComboBoxModel1 = new CountbyIComboBoxModel();
		counbtyDPComboBoxModel1 = new CounbtyDPComboBoxModel();
		// Each button takes its action through setAction further down, and the action forwards to
		// this dialog's ok() or cancel() through the callback registered here.
		oKAction1 = new OKAction();
		oKAction1.setDialogOKIfc(this);
		cancelAction1 = new CancelAction();
		cancelAction1.setDialogCancelIfc(this);
		jPanel1 = new javax.swing.JPanel();
		jPanel3 = new javax.swing.JPanel();
		jTextFieldCapacity = new javax.swing.JTextField();
		jComboBoxCountbyi = new javax.swing.JComboBox();
		jComboBoxCountbydp = new javax.swing.JComboBox();
		jTextFieldCountby = new javax.swing.JTextField();
		jLabelCapacity = new javax.swing.JLabel();
		jLabelUnits = new javax.swing.JLabel();
		jComboBoxUnits = new javax.swing.JComboBox();
		jLabelCountby = new javax.swing.JLabel();
		jLabelSensorID = new javax.swing.JLabel();
		jTextFieldSensorID = new javax.swing.JTextField();
		jLabelPcntUnder = new javax.swing.JLabel();
		jTextFieldPcntUnder = new javax.swing.JTextField();
		jButtonCapacity = new javax.swing.JButton();
		jButtonPcntUnder = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		okButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();
		cancelAction1.setDialogCancelIfc(this);

		// Closing from the window frame disposes the dialog without calling cancel() or ok(), so
		// dialogStatus stays 2 and result stays the original config.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Supplies the title and every label text; a missing bundle or key throws
		// MissingResourceException while the dialog is being constructed.
		ResourceBundle resourceBundle = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore");
		setTitle(resourceBundle.getString("sc.dialog.display.config"));
		setName("jDialogDisplayConfig");
		jPanel1.setName("jPanel1");
		jPanel3.setName("jPanel3");
		// In the grid, column 0 holds right-aligned labels and rows 0 to 5 hold, in order, sensor
		// ID, capacity, the count-by combos, the count-by text, units and percent underload.
		jPanel3.setLayout(new java.awt.GridBagLayout());

		jTextFieldCapacity.setColumns(15);
		jTextFieldCapacity.setName("jTextFieldCapacity");
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jTextFieldCapacity, gridBagConstraints);

		jComboBoxCountbyi.setModel(countbyIComboBoxModel1);
		jComboBoxCountbyi.setName("jComboBoxCountbyi");
		jComboBoxCountbyi.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jComboBoxCountbyiActionPerformed(evt);
			}
		});

		// The count-by integer sits at column 1 and the decimal-place combo at column 2 spanning
		// four columns, so both appear on the count-by row next to each other.
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jComboBoxCountbyi, gridBagConstraints1);

		jComboBoxCountbydp.setModel(counbtyDPComboBoxModel1);
		jComboBoxCountbydp.setName("jComboBoxCountbydp");
		jComboBoxCountbydp.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jComboBoxCountbydpActionPerformed(evt);
			}
		});

		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.gridwidth = 4;
		gridBagConstraints2.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jComboBoxCountbydp, gridBagConstraints2);

		// The field is made non-editable because the count-by text is only ever written by code
		// from the two combo selections.
		jTextFieldCountby.setColumns(32);
		jTextFieldCountby.setEditable(false);
		jTextFieldCountby.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextFieldCountby.setName("jTextFieldCountby");
		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 3;
		gridBagConstraints3.gridwidth = 5;
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints3.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jTextFieldCountby, gridBagConstraints3);

		jLabelCapacity.setText(resourceBundle.getString("sc.label.capacity.display"));
		jLabelCapacity.setName("jLabelCapacity");
		java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints4.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jLabelCapacity, gridBagConstraints4);

		jLabelUnits.setText(resourceBundle.getString("sc.label.unit"));
		jLabelUnits.setName("jLabelUnits");
		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 4;
		gridBagConstraints5.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints5.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jLabelUnits, gridBagConstraints5);

		jComboBoxUnits.setModel(sensorUnitWeightComboBoxModel1);
		jComboBoxUnits.setName("jComboBoxUnits");
		java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 4;
		gridBagConstraints6.gridwidth = 3;
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jComboBoxUnits, gridBagConstraints6);

		jLabelCountby.setText(resourceBundle.getString("sc.label.display.countby"));
		jLabelCountby.setName("jLabelCountby");
		java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.gridy = 2;
		gridBagConstraints7.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints7.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jLabelCountby, gridBagConstraints7);

		jLabelSensorID.setText(resourceBundle.getString("sc.label.sensor.id"));
		jLabelSensorID.setName("jLabelSensorID");
		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.gridy = 0;
		gridBagConstraints8.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints8.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jLabelSensorID, gridBagConstraints8);

		// The sensor ID is display-only; ok() copies it from currentCfg, not from this field.
		jTextFieldSensorID.setColumns(3);
		jTextFieldSensorID.setEditable(false);
		jTextFieldSensorID.setName("jTextFieldSensorID");
		java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
		gridBagConstraints9.gridx = 1;
		gridBagConstraints9.gridy = 0;
		gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints9.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jTextFieldSensorID, gridBagConstraints9);

		jLabelPcntUnder.setText(resourceBundle.getString("sc.label.pcntunderload"));
		jLabelPcntUnder.setName("jLabelPcntUnder");
		java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 5;
		gridBagConstraints10.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints10.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jLabelPcntUnder, gridBagConstraints10);

		jTextFieldPcntUnder.setColumns(5);
		jTextFieldPcntUnder.setName("jTextFieldPcntUnder");
		java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
		gridBagConstraints11.gridx = 1;
		gridBagConstraints11.gridy = 5;
		gridBagConstraints11.gridwidth = 2;
		gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints11.insets = new java.awt.Insets(4, 1, 4, 1);
		jPanel3.add(jTextFieldPcntUnder, gridBagConstraints11);

		jButtonCapacity.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButtonCapacity.setName("jButtonCapacity");
		jButtonCapacity.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCapacityActionPerformed(evt);
			}
		});
		// The capacity field spans columns 1 to 3, so placing its hand button at column 4 puts the
		// button just to its right.
		java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
		gridBagConstraints12.gridx = 4;
		gridBagConstraints12.gridy = 1;
		gridBagConstraints12.gridwidth = 2;
		gridBagConstraints12.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints12.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jButtonCapacity, gridBagConstraints12);

		jButtonPcntUnder.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButtonPcntUnder.setName("jButtonPcntUnder");
		jButtonPcntUnder.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonPcntUnderActionPerformed(evt);
			}
		});
		// The underload field spans columns 1 and 2, so its hand button starts at column 3,
		// directly after it.
		java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
		gridBagConstraints13.gridx = 3;
		gridBagConstraints13.gridy = 5;
		gridBagConstraints13.gridwidth = 3;
		gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints13.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jButtonPcntUnder, gridBagConstraints13);

		// jPanel1 keeps its default layout and simply wraps the grid panel, which fills the centre
		// of the content pane while the button row goes to the south.
		jPanel1.add(jPanel3);

		getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

		jPanel2.setName("jPanel2");
		okButton.setAction(oKAction1);
		okButton.setName("okButton");
		jPanel2.add(okButton);

		cancelButton.setAction(cancelAction1);
		cancelButton.setName("cancelButton");
		jPanel2.add(cancelButton);

		getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

		// Sizes the dialog to the preferred sizes of its components; the constructor's
		// setLocationRelativeTo depends on this size being set first.
		pack();
	}//GEN-END:initComponents

	private void jComboBoxCountbydpActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBoxCountbydpActionPerformed
	{//GEN-HEADEREND:event_jComboBoxCountbydpActionPerformed
		// Both combo boxes share this recompute, so a change to either part of the count-by
		// refreshes the displayed text.
		setCountbyResult();
	}//GEN-LAST:event_jComboBoxCountbydpActionPerformed

	private void jComboBoxCountbyiActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBoxCountbyiActionPerformed
	{//GEN-HEADEREND:event_jComboBoxCountbyiActionPerformed
		setCountbyResult();
	}//GEN-LAST:event_jComboBoxCountbyiActionPerformed

	private void jButtonCapacityActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonCapacityActionPerformed
	{//GEN-HEADEREND:event_jButtonCapacityActionPerformed
		// The value is entered in DOUBLE mode to match Double.parseDouble in ok(); the field text
		// is replaced only when the entry dialog reports status 0, otherwise the old text stays.
		TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
		dialog.setVisible(true);
		if(dialog.getDialogStatus()==0){
			jTextFieldCapacity.setText(dialog.getEditedValue().toString());
		}
	}//GEN-LAST:event_jButtonCapacityActionPerformed

	private void jButtonPcntUnderActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonPcntUnderActionPerformed
	{//GEN-HEADEREND:event_jButtonPcntUnderActionPerformed
		// INTEGER mode matches the Integer.parseInt check in ok(); as with capacity, the text is
		// written with toString and validated only when OK is pressed.
		TSNumberEntryDialog dialog = new TSNumberEntryDialog(this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
		dialog.setVisible(true);
		if(dialog.getDialogStatus()==0){
			jTextFieldPcntUnder.setText(dialog.getEditedValue().toString());
		}
	}//GEN-LAST:event_jButtonPcntUnderActionPerformed
	
	/**
	 * Reads both current selections and formats them together; the casts assume the integer model
	 * holds Integer items and the decimal-place model holds CountbyDPEnum items.
	 */
	private void setCountbyResult(){
		jTextFieldCountby.setText(SCUtils.formatCountby((Integer)jComboBoxCountbyi.getSelectedItem(), 
				((CountbyDPEnum)jComboBoxCountbydp.getSelectedItem()).getValue()));
	}

	/**
	 * Both fields are parsed before anything is changed. For example, "12.5" and "10" are
	 * accepted, while an empty or non-numeric field throws NumberFormatException, shows the error
	 * and returns. In that case result, dialogStatus and visibility stay as they were, so the user
	 * can correct the input.
	 */
	@Override
	public void ok() {
		//parse values to ensure they are valid
		double capacity;
		int pcntUnder;
		try{
			capacity = Double.parseDouble(jTextFieldCapacity.getText());
			pcntUnder = Integer.parseInt(jTextFieldPcntUnder.getText());
		}catch(NumberFormatException nfe){
			// The message box is parented on the caller's window rather than on this dialog.
			JOptionPane.showMessageDialog(parent, "Invalid number format", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A fresh object is built instead of changing currentCfg, so the caller's original config
		// is untouched until it decides to apply the result.
		result = new SCMdlSensorDisplayConfig();
		result.setSensorID(currentCfg.getSensorID());
		result.setCapacity(capacity);
		result.setCountbyi((Integer)jComboBoxCountbyi.getSelectedItem());
		result.setCountbydp(((CountbyDPEnum)jComboBoxCountbydp.getSelectedItem()).getValue());
		result.setCbUnits((SensorUnitEnum)jComboBoxUnits.getSelectedItem());
		result.setOpUnits(currentCfg.getOpUnits());  //should not change operational units
		result.setPcntUnderload(pcntUnder);
		// The status must be set before hiding, because hiding releases the caller's blocked
		// setVisible(true) and the caller then reads the status.
		dialogStatus=0;
		setVisible(false);
	}

	@Override
	public void cancel() {
		// Only hides the dialog; dialogStatus stays 2 and result still points at the original
		// config, and the dialog is not disposed.
		setVisible(false);
	}
	
	// Variables declaration//GEN-BEGIN:variables
	private CounbtyDPComboBoxModel counbtyDPComboBoxModel1;
	private CountbyIComboBoxModel countbyIComboBoxModel1;
	private OKAction oKAction1;
	private CancelAction cancelAction1;
	private SensorUnitWeightComboBoxModel sensorUnitWeightComboBoxModel1;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton jButtonCapacity;
	private javax.swing.JButton jButtonPcntUnder;
	private javax.swing.JComboBox jComboBoxCountbydp;
	private javax.swing.JComboBox jComboBoxCountbyi;
	private javax.swing.JComboBox jComboBoxUnits;
	private javax.swing.JLabel jLabelCapacity;
	private javax.swing.JLabel jLabelCountby;
	private javax.swing.JLabel jLabelPcntUnder;
	private javax.swing.JLabel jLabelSensorID;
	private javax.swing.JLabel jLabelUnits;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JTextField jTextFieldCapacity;
	private javax.swing.JTextField jTextFieldCountby;
	private javax.swing.JTextField jTextFieldPcntUnder;
	private javax.swing.JTextField jTextFieldSensorID;
	private javax.swing.JButton okButton;
	// End of variables declaration//GEN-END:variables
	public int getDialogStatus() {
		// The value is 0 after a successful OK and 2 after cancel or a window close.
		return dialogStatus;
	}
	public SCMdlSensorDisplayConfig getSCMdlSensorDisplayConfig() {
		// Returns a new config after a successful OK; otherwise it returns the same reference that
		// was passed to the constructor.
		return result;
	}
}
