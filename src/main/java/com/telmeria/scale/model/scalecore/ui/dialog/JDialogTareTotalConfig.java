/*
 * A modal dialog shows one sensor's tare and total settings and turns the user's edits into new
 * config objects. The constructor builds the form with initComponents, then fills the widgets from
 * the two passed-in configs. The pencil buttons open a number-entry pad that writes into the
 * matching text field. ok() parses the fields and builds replacement configs, and cancel() just
 * hides the dialog. After the dialog closes, the caller reads getDialogStatus() first, then the
 * two getters, which return the new objects only after a successful ok().
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.CancelAction;
import com.telmeria.appframework.action.DialogCancelIfc;
import com.telmeria.appframework.action.DialogOKIfc;
import com.telmeria.appframework.action.OKAction;
import com.telmeria.scale.model.scalecore.data.LCOpModeBF;
import com.telmeria.scale.model.scalecore.data.TareAutoClearEnum;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTtlOnAcceptConfig;
import com.telmeria.scale.model.scalecore.ui.models.TareAutoClearComboBoxModel;
import com.telmeria.scale.model.scalecore.ui.models.TotalModeComboBoxModel;
import com.telmeria.touchscreen.NumberBuilder;
import com.telmeria.touchscreen.NumberBuilderMode;
import com.telmeria.touchscreen.TSNumberEntryDialog;

import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Implements both action callback interfaces so the OK and Cancel actions built in initComponents
 * can call back into ok() and cancel() on this instance.
 */
public class JDialogTareTotalConfig extends JDialog implements DialogOKIfc,
		DialogCancelIfc {

	/**
	 * Kept as the owner of the error message box in ok(), so format errors appear relative to the
	 * calling window rather than this dialog.
	 */
	private final Window parent;

	// becomes 0 only when ok() accepts the input
	private int dialogStatus = 2;

	/**
	 * The current fields hold the configs passed to the constructor; they are never replaced and
	 * only supply the sensor IDs and initial widget values.
	 */
	private SCMdlSensorTotalConfig currentlcOpTtl;
	private SCMdlSensorTtlOnAcceptConfig currentonAccept;
	/**
	 * The result fields start out pointing at the same objects as the current fields. ok()
	 * replaces them only on success, so a caller that reads them after Cancel gets the original
	 * inputs back.
	 */
	private SCMdlSensorTotalConfig resultlcOpTtl;
	private SCMdlSensorTtlOnAcceptConfig resultonAccept;

	/**
	 * Models for the tare auto-clear and total-mode combo boxes, created in initComponents before
	 * the boxes that use them.
	 */
	private TareAutoClearComboBoxModel tareAutoClearComboBoxModel1;
	private TotalModeComboBoxModel totalModeComboBoxModel1;
	/**
	 * Groups the two capacity-conversion radio buttons so that selecting one clears the other.
	 */
	private ButtonGroup buttonGroupCapConversion;

	public JDialogTareTotalConfig(Window parent, SCMdlSensorTotalConfig lcOpTtl,
			SCMdlSensorTtlOnAcceptConfig onAccept) {
		// DEFAULT_MODALITY_TYPE makes the dialog modal, so the owner window is blocked while it is
		// open.
		super(parent, DEFAULT_MODALITY_TYPE);
		this.parent = parent;
		// Must run before any field access below: it creates every text field, combo box and radio
		// button that the following lines fill in.
		initComponents();
		// Runs after initComponents has called pack(), so the dialog is centred using its final
		// size.
		setLocationRelativeTo(parent);
		this.currentlcOpTtl = lcOpTtl;
		this.resultlcOpTtl = lcOpTtl;
		this.currentonAccept = onAccept;
		this.resultonAccept = onAccept;
		// Sensor IDs are shown in read-only fields; ok() takes the IDs from the current configs,
		// not from these fields.
		jTextField1.setText(Integer.toString(currentlcOpTtl.getSensorID()));
		jTextField2.setText(Integer.toString(currentonAccept.getSensorID()));
		// The index chosen here must match the "Gross"/"Net" order of jComboBox1's model: index 0
		// is Gross and index 1 is Net. ok() reads the same index back to rebuild the net flag.
		if (currentlcOpTtl.getLcOpMode().isNetMode()) {
			jComboBox1.setSelectedIndex(1);
		} else {
			jComboBox1.setSelectedIndex(0);
		}
		// Selects by enum value, so the boxes show whatever the model holds that matches the
		// stored tare auto-clear and total mode values.
		jComboBox2.setSelectedItem(currentlcOpTtl.getLcOpMode().getTareAutoClearEnum());
		jComboBox3.setSelectedItem(currentlcOpTtl.getTotalMode());
		// The three integer fields and the two double fields are converted with Integer.toString
		// and Double.toString. ok() parses them back with the matching parse method, so the
		// unedited values make the round trip unchanged.
		jTextField3.setText(Integer.toString(currentlcOpTtl.getTtlDropThreshold()));
		jTextField4.setText(Integer.toString(currentlcOpTtl.getTtlRiseThreshold()));
		jTextField5.setText(Integer.toString(currentlcOpTtl.getMinStableTime()));
		jTextField6.setText(Double.toString(currentonAccept.getOnAcceptUpper()));
		jTextField7.setText(Double.toString(currentonAccept.getOnAcceptLower()));
		// Exactly one radio button is selected here, so the ButtonGroup never starts empty. A
		// config that is not true-half-capacity shows the half-capacity option, and ok() treats
		// anything but the true-capacity button as false.
		if (lcOpTtl.getLcOpMode().isTrueHalfCapacity()) {
			jRadioButtonCapConvTrue.setSelected(true);
		} else {
			jRadioButtonCapConvHalf.setSelected(true);
		}
	}

	/** This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		{
			// The combo models and the OK/Cancel actions are created first because later lines
			// attach them to widgets. The buttons get no listeners of their own, so ok() and
			// cancel() are reached through these actions.
			tareAutoClearComboBoxModel1 = new TareAutoClearComboBoxModel();
			totalModeComboBoxModel1 = new TotalModeComboBoxModel();
			oKAction1 = new OKAction();
			oKAction1.setDialogOKIfc (this);
			cancelAction1 = new CancelAction();
			cancelAction1.setDialogCancelIfc(this);
		}

		buttonGroupCapConversion = new javax.swing.ButtonGroup();
		jTabbedPane1 = new javax.swing.JTabbedPane();
		jPanel1 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jComboBox1 = new JComboBox<>();
		jLabel2 = new javax.swing.JLabel();
		jComboBox2 = new JComboBox<>();
		jLabel3 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		jPanel3 = new javax.swing.JPanel();
		jLabel4 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jComboBox3 = new JComboBox<>();
		jLabel6 = new javax.swing.JLabel();
		jTextField3 = new javax.swing.JTextField();
		jLabel7 = new javax.swing.JLabel();
		jTextField4 = new javax.swing.JTextField();
		jLabel8 = new javax.swing.JLabel();
		jTextField5 = new javax.swing.JTextField();
		jLabel9 = new javax.swing.JLabel();
		jTextField6 = new javax.swing.JTextField();
		jLabel10 = new javax.swing.JLabel();
		jTextField7 = new javax.swing.JTextField();
		jLabel11 = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();
		jButton3 = new javax.swing.JButton();
		jButton4 = new javax.swing.JButton();
		jButton5 = new javax.swing.JButton();
		jButton6 = new javax.swing.JButton();
		jButton7 = new javax.swing.JButton();
		jPanel4 = new javax.swing.JPanel();
		jPanel5 = new javax.swing.JPanel();
		jRadioButtonCapConvTrue = new javax.swing.JRadioButton();
		jRadioButtonCapConvHalf = new javax.swing.JRadioButton();
		jLabel14 = new javax.swing.JLabel();
		jPanel2 = new javax.swing.JPanel();
		okButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();

		// Closing with the window decoration disposes the dialog without calling cancel() or ok(),
		// so dialogStatus keeps its initial value and the results stay the original inputs.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
		setTitle(bundle.getString("sc.dialog.taretotal.config"));
		setName("jDialogTareTotalConfig"); // NOI18N

		jTabbedPane1.setName("jTabbedPane1"); // NOI18N

		jPanel1.setName("jPanel1"); // NOI18N
		jPanel1.setLayout(new java.awt.GridBagLayout());

		jLabel1.setText(bundle.getString("sc.label.tare.lcOpMode")); // NOI18N
		jLabel1.setName("jLabel1"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jLabel1, gridBagConstraints);

		// The order of these two strings is part of the contract with the constructor and ok(),
		// which map index 1 to net mode and any other index to gross. Reordering them would
		// silently invert the mode.
		jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Gross", "Net" }));
		jComboBox1.setName("jComboBox1"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_1 = new java.awt.GridBagConstraints();
		gridBagConstraints_1.gridx = 1;
		gridBagConstraints_1.gridy = 1;
		gridBagConstraints_1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_1.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jComboBox1, gridBagConstraints_1);

		jLabel2.setText(bundle.getString("sc.label.tare.autoclear")); // NOI18N
		jLabel2.setName("jLabel2"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_2 = new java.awt.GridBagConstraints();
		gridBagConstraints_2.gridx = 0;
		gridBagConstraints_2.gridy = 2;
		gridBagConstraints_2.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_2.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jLabel2, gridBagConstraints_2);

		jComboBox2.setModel(tareAutoClearComboBoxModel1);
		jComboBox2.setName("jComboBox2"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_3 = new java.awt.GridBagConstraints();
		gridBagConstraints_3.gridx = 1;
		gridBagConstraints_3.gridy = 2;
		gridBagConstraints_3.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_3.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jComboBox2, gridBagConstraints_3);

		jLabel3.setText(bundle.getString("sc.label.sensor.id")); // NOI18N
		jLabel3.setName("jLabel3"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_4 = new java.awt.GridBagConstraints();
		gridBagConstraints_4.gridx = 0;
		gridBagConstraints_4.gridy = 0;
		gridBagConstraints_4.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_4.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jLabel3, gridBagConstraints_4);

		// Not editable: the sensor ID is for display only.
		jTextField1.setColumns(3);
		jTextField1.setEditable(false);
		jTextField1.setName("jTextField1"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_5 = new java.awt.GridBagConstraints();
		gridBagConstraints_5.gridx = 1;
		gridBagConstraints_5.gridy = 0;
		gridBagConstraints_5.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_5.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel1.add(jTextField1, gridBagConstraints_5);

		jTabbedPane1.addTab(bundle.getString("sc.label.tare"), jPanel1); // NOI18N

		jPanel3.setName("jPanel3"); // NOI18N
		jPanel3.setLayout(new java.awt.GridBagLayout());

		jLabel4.setText(bundle.getString("sc.label.sensor.id")); // NOI18N
		jLabel4.setName("jLabelSensorID"); // NOI18N
		// No gridx/gridy is set, so the default RELATIVE placement puts this label and the next
		// field side by side on the first row, ahead of rows 1 to 6 that the other components set
		// explicitly.
		java.awt.GridBagConstraints gridBagConstraints_6 = new java.awt.GridBagConstraints();
		gridBagConstraints_6.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_6.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jLabel4, gridBagConstraints_6);

		jTextField2.setColumns(3);
		jTextField2.setEditable(false);
		jTextField2.setName("jTextField2"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_7 = new java.awt.GridBagConstraints();
		gridBagConstraints_7.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_7.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jTextField2, gridBagConstraints_7);

		jLabel5.setText(bundle.getString("sc.label.total.mode")); // NOI18N
		jLabel5.setName("jLabel5"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_8 = new java.awt.GridBagConstraints();
		gridBagConstraints_8.gridx = 0;
		gridBagConstraints_8.gridy = 1;
		gridBagConstraints_8.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_8.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jLabel5, gridBagConstraints_8);

		jComboBox3.setModel(totalModeComboBoxModel1);
		jComboBox3.setName("jComboBox3"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_9 = new java.awt.GridBagConstraints();
		gridBagConstraints_9.gridx = 1;
		gridBagConstraints_9.gridy = 1;
		// gridwidth 5 lets the total-mode combo span the value, button and unit columns used by
		// the rows below.
		gridBagConstraints_9.gridwidth = 5;
		gridBagConstraints_9.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_9.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jComboBox3, gridBagConstraints_9);

		jLabel6.setText(bundle.getString("sc.label.total.dropthreshold")); // NOI18N
		jLabel6.setName("jLabel6"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_10 = new java.awt.GridBagConstraints();
		gridBagConstraints_10.gridx = 0;
		gridBagConstraints_10.gridy = 2;
		gridBagConstraints_10.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_10.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jLabel6, gridBagConstraints_10);

		jTextField3.setColumns(5);
		jTextField3.setName("jTextField3"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_11 = new java.awt.GridBagConstraints();
		gridBagConstraints_11.gridx = 1;
		gridBagConstraints_11.gridy = 2;
		gridBagConstraints_11.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_11.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jTextField3, gridBagConstraints_11);

		jLabel7.setText(bundle.getString("sc.label.total.risethreshold")); // NOI18N
		jLabel7.setName("jLabel7"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_12 = new java.awt.GridBagConstraints();
		gridBagConstraints_12.gridx = 0;
		gridBagConstraints_12.gridy = 3;
		gridBagConstraints_12.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_12.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jLabel7, gridBagConstraints_12);

		jTextField4.setColumns(5);
		jTextField4.setName("jTextField4"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_13 = new java.awt.GridBagConstraints();
		gridBagConstraints_13.gridx = 1;
		gridBagConstraints_13.gridy = 3;
		gridBagConstraints_13.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_13.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jTextField4, gridBagConstraints_13);

		jLabel8.setText(bundle.getString("sc.label.total.minstabletime")); // NOI18N
		jLabel8.setName("jLabel8"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_14 = new java.awt.GridBagConstraints();
		gridBagConstraints_14.gridx = 0;
		gridBagConstraints_14.gridy = 4;
		gridBagConstraints_14.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_14.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jLabel8, gridBagConstraints_14);

		jTextField5.setColumns(5);
		jTextField5.setName("jTextField5"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_15 = new java.awt.GridBagConstraints();
		gridBagConstraints_15.gridx = 1;
		gridBagConstraints_15.gridy = 4;
		gridBagConstraints_15.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_15.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jTextField5, gridBagConstraints_15);

		jLabel9.setText(bundle.getString("sc.label.onaccept.upper")); // NOI18N
		jLabel9.setName("jLabel9"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_16 = new java.awt.GridBagConstraints();
		gridBagConstraints_16.gridx = 0;
		gridBagConstraints_16.gridy = 5;
		gridBagConstraints_16.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_16.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jLabel9, gridBagConstraints_16);

		jTextField6.setColumns(10);
		jTextField6.setName("jTextField6"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_17 = new java.awt.GridBagConstraints();
		gridBagConstraints_17.gridx = 1;
		gridBagConstraints_17.gridy = 5;
		gridBagConstraints_17.gridwidth = 3;
		gridBagConstraints_17.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_17.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jTextField6, gridBagConstraints_17);

		jLabel10.setText(bundle.getString("sc.label.onaccept.lower")); // NOI18N
		jLabel10.setName("jLabel10"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_18 = new java.awt.GridBagConstraints();
		gridBagConstraints_18.gridx = 0;
		gridBagConstraints_18.gridy = 6;
		gridBagConstraints_18.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints_18.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jLabel10, gridBagConstraints_18);

		jTextField7.setColumns(10);
		jTextField7.setName("jTextField7"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_19 = new java.awt.GridBagConstraints();
		gridBagConstraints_19.gridx = 1;
		gridBagConstraints_19.gridy = 6;
		gridBagConstraints_19.gridwidth = 3;
		gridBagConstraints_19.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_19.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jTextField7, gridBagConstraints_19);

		// Unit labels sit in column 5, to the right of the entry buttons in columns 2 to 4. The
		// two percent-of-capacity labels go beside the drop and rise thresholds, and the x50ms
		// label goes beside the minimum stable time.
		jLabel11.setText(bundle.getString("sc.label.pcntcapacity")); // NOI18N
		jLabel11.setName("jLabel11"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_20 = new java.awt.GridBagConstraints();
		gridBagConstraints_20.gridx = 5;
		gridBagConstraints_20.gridy = 2;
		gridBagConstraints_20.gridwidth = 2;
		gridBagConstraints_20.anchor = java.awt.GridBagConstraints.WEST;
		jPanel3.add(jLabel11, gridBagConstraints_20);

		jLabel12.setText(bundle.getString("sc.label.pcntcapacity")); // NOI18N
		jLabel12.setName("jLabel12"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_21 = new java.awt.GridBagConstraints();
		gridBagConstraints_21.gridx = 5;
		gridBagConstraints_21.gridy = 3;
		gridBagConstraints_21.gridwidth = 2;
		gridBagConstraints_21.anchor = java.awt.GridBagConstraints.WEST;
		jPanel3.add(jLabel12, gridBagConstraints_21);

		jLabel13.setText(bundle.getString("sc.label.x50ms")); // NOI18N
		jLabel13.setName("jLabel13"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_22 = new java.awt.GridBagConstraints();
		gridBagConstraints_22.gridx = 5;
		gridBagConstraints_22.gridy = 4;
		gridBagConstraints_22.gridwidth = 2;
		gridBagConstraints_22.anchor = java.awt.GridBagConstraints.WEST;
		jPanel3.add(jLabel13, gridBagConstraints_22);

		// Each of the five entry buttons loads the same icon with getResource. If that resource is
		// missing, getResource returns null and the ImageIcon constructor throws, which would
		// abort construction.
		jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButton3.setName("jButton3"); // NOI18N
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints_23 = new java.awt.GridBagConstraints();
		gridBagConstraints_23.gridx = 2;
		gridBagConstraints_23.gridy = 2;
		gridBagConstraints_23.gridwidth = 3;
		gridBagConstraints_23.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_23.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jButton3, gridBagConstraints_23);

		jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButton4.setName("jButton4"); // NOI18N
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints_24 = new java.awt.GridBagConstraints();
		gridBagConstraints_24.gridx = 2;
		gridBagConstraints_24.gridy = 3;
		gridBagConstraints_24.gridwidth = 3;
		gridBagConstraints_24.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_24.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jButton4, gridBagConstraints_24);

		jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButton5.setName("jButton5"); // NOI18N
		jButton5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints_25 = new java.awt.GridBagConstraints();
		gridBagConstraints_25.gridx = 2;
		gridBagConstraints_25.gridy = 4;
		gridBagConstraints_25.gridwidth = 3;
		gridBagConstraints_25.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_25.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jButton5, gridBagConstraints_25);

		jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButton6.setName("jButton6"); // NOI18N
		jButton6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints_26 = new java.awt.GridBagConstraints();
		// The on-accept buttons start at column 4 instead of 2 because their text fields span
		// three columns, 1 to 3.
		gridBagConstraints_26.gridx = 4;
		gridBagConstraints_26.gridy = 5;
		gridBagConstraints_26.gridwidth = 2;
		gridBagConstraints_26.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_26.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jButton6, gridBagConstraints_26);

		jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/telmeria/scale/model/scalecore/ui/images/handgrayx16.png"))); // NOI18N
		jButton7.setName("jButton7"); // NOI18N
		jButton7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton7ActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints_27 = new java.awt.GridBagConstraints();
		gridBagConstraints_27.gridx = 4;
		gridBagConstraints_27.gridy = 6;
		gridBagConstraints_27.gridwidth = 2;
		gridBagConstraints_27.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints_27.insets = new java.awt.Insets(1, 1, 1, 1);
		jPanel3.add(jButton7, gridBagConstraints_27);

		jTabbedPane1.addTab(bundle.getString("sc.label.total"), jPanel3); // NOI18N

		jPanel4.setName("jPanel4"); // NOI18N
		jPanel4.setLayout(new java.awt.BorderLayout());

		jPanel5.setName("jPanel5"); // NOI18N
		jPanel5.setLayout(new java.awt.GridBagLayout());

		buttonGroupCapConversion.add(jRadioButtonCapConvTrue);
		jRadioButtonCapConvTrue.setText(bundle.getString("sc.label.mode.conversion.truecapacity")); // NOI18N
		jRadioButtonCapConvTrue.setName("jRadioButtonCapConvTrue"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_28 = new java.awt.GridBagConstraints();
		// No grid position is set, so as the first component in jPanel5 this button lands at the
		// top-left. The half-capacity button is then placed explicitly at row 1 below it.
		gridBagConstraints_28.anchor = java.awt.GridBagConstraints.LINE_START;
		jPanel5.add(jRadioButtonCapConvTrue, gridBagConstraints_28);

		buttonGroupCapConversion.add(jRadioButtonCapConvHalf);
		jRadioButtonCapConvHalf.setText(bundle.getString("sc.label.mode.conversion.halfcapacity")); // NOI18N
		jRadioButtonCapConvHalf.setName("jRadioButtonCapConvHalf"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints_29 = new java.awt.GridBagConstraints();
		gridBagConstraints_29.gridx = 0;
		gridBagConstraints_29.gridy = 1;
		gridBagConstraints_29.anchor = java.awt.GridBagConstraints.LINE_START;
		jPanel5.add(jRadioButtonCapConvHalf, gridBagConstraints_29);

		jPanel4.add(jPanel5, java.awt.BorderLayout.CENTER);

		// This note is a literal HTML string rather than a bundle key, so it is not translated
		// like the other labels.
		jLabel14.setText("<html><b>Note:</b> This feature is not supported on all products.</html>");
		jLabel14.setName("jLabel14"); // NOI18N
		jPanel4.add(jLabel14, java.awt.BorderLayout.SOUTH);

		// The tab title for the mode tab comes from a second, shared Messages bundle, which has
		// the same missing-resource failure as the first.
		java.util.ResourceBundle bundleMessages = java.util.ResourceBundle.getBundle("com/telmeria/resources/Messages"); // NOI18N
		jTabbedPane1.addTab(bundleMessages.getString("label.mode"), jPanel4); // NOI18N

		// The tabs fill the centre and the OK/Cancel row takes the south edge of the content pane.
		getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

		jPanel2.setName("jPanel2"); // NOI18N

		okButton.setAction(oKAction1);
		okButton.setName("okButton"); // NOI18N
		jPanel2.add(okButton);

		cancelButton.setAction(cancelAction1);
		cancelButton.setName("cancelButton"); // NOI18N
		jPanel2.add(cancelButton);

		getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

		pack();
	}//GEN-END:initComponents

	/**
	 * Opens the on-screen number pad in INTEGER mode for the drop threshold. The field is
	 * overwritten only when the pad reports status 0; any other status leaves the typed text as it
	 * was. The value is stored as text and is only checked when ok() parses it.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButton3ActionPerformed
		TSNumberEntryDialog dlg = new TSNumberEntryDialog (this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
		dlg.setVisible(true);
		if (dlg.getDialogStatus() == 0) {
			jTextField3.setText (dlg.getEditedValue().toString());
		}
	}//GEN-LAST:event_jButton3ActionPerformed

	/**
	 * Same flow as the drop-threshold button, targeting the rise threshold field.
	 */
	private void jButton4ActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButton4ActionPerformed
		TSNumberEntryDialog dlg = new TSNumberEntryDialog (this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
		dlg.setVisible(true);
		if (dlg.getDialogStatus() == 0) {
			jTextField4.setText (dlg.getEditedValue().toString());
		}
	}//GEN-LAST:event_jButton4ActionPerformed

	/**
	 * Same flow, targeting the minimum stable time field; INTEGER mode matches the
	 * Integer.parseInt that ok() applies to it.
	 */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButton5ActionPerformed
		TSNumberEntryDialog dlg = new TSNumberEntryDialog (this, "Enter Value", new NumberBuilder(NumberBuilderMode.INTEGER));
		dlg.setVisible(true);
		if (dlg.getDialogStatus() == 0) {
			jTextField5.setText (dlg.getEditedValue().toString());
		}
	}//GEN-LAST:event_jButton5ActionPerformed

	/**
	 * DOUBLE mode, because ok() parses the on-accept upper limit with Double.parseDouble.
	 */
	private void jButton6ActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButton6ActionPerformed
		TSNumberEntryDialog dlg = new TSNumberEntryDialog (this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
		dlg.setVisible(true);
		if (dlg.getDialogStatus() == 0) {
			jTextField6.setText (dlg.getEditedValue().toString());
		}
	}//GEN-LAST:event_jButton6ActionPerformed

	/**
	 * DOUBLE mode for the on-accept lower limit, mirroring the upper-limit button.
	 */
	private void jButton7ActionPerformed(java.awt.event.ActionEvent evt){//GEN-FIRST:event_jButton7ActionPerformed
		TSNumberEntryDialog dlg = new TSNumberEntryDialog (this, "Enter Value", new NumberBuilder(NumberBuilderMode.DOUBLE));
		dlg.setVisible(true);
		if (dlg.getDialogStatus() == 0) {
			jTextField7.setText (dlg.getEditedValue().toString());
		}
	}//GEN-LAST:event_jButton7ActionPerformed

	/**
	 * Validates all five numeric fields before changing any state, then builds both result configs
	 * and marks success. On any parse failure it shows an error and returns with the dialog still
	 * visible, so the user can correct the text and press OK again.
	 */
	public void ok() {
		int ttlDrop;
		int ttlRise;
		int minStableTime;
		double ttlOnAcceptUpper;
		double ttlOnAcceptLower;
		// All parsing happens in one try block, so a bad value in any field rejects the whole
		// submission. For example, "12.5" in the drop threshold fails Integer.parseInt, the
		// message box appears, and no result is built.
		try {
			ttlDrop = Integer.parseInt(jTextField3.getText());
			ttlRise = Integer.parseInt(jTextField4.getText());
			minStableTime = Integer.parseInt(jTextField5.getText());
			ttlOnAcceptUpper = Double.parseDouble(jTextField6.getText());
			ttlOnAcceptLower = Double.parseDouble(jTextField7.getText());
		} catch (NumberFormatException nfe) {
			// No range or ordering check is made: negative thresholds or a lower limit above the
			// upper one pass through unchanged.
			JOptionPane.showMessageDialog(parent, "Invalid number format", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		boolean netMode = false;
		// Index 1 is the "Net" entry of jComboBox1; any other index, including -1 for no
		// selection, gives gross mode.
		if (jComboBox1.getSelectedIndex() == 1) {
			netMode = true;
		}
		// The sensor ID comes from the original config, not the read-only field. The LCOpModeBF
		// takes the true-capacity radio state, the net flag and the tare auto-clear enum. The
		// casts rely on the combo models holding TareAutoClearEnum and TotalModeEnum items; a null
		// selection passes through the cast as null.
		resultlcOpTtl = new SCMdlSensorTotalConfig(
				currentlcOpTtl.getSensorID(),
				new LCOpModeBF(this.jRadioButtonCapConvTrue.isSelected(), netMode, (TareAutoClearEnum)jComboBox2.getSelectedItem ()),
				(TotalModeEnum)this.jComboBox3.getSelectedItem(),
				ttlDrop, ttlRise, minStableTime);
		// Built only after every parse succeeded, so the two results are always replaced together
		// and never left half updated.
		resultonAccept = new SCMdlSensorTtlOnAcceptConfig(
				currentonAccept.getSensorID(),
				ttlOnAcceptUpper, ttlOnAcceptLower);
		// Set before hiding, so a caller that resumes when the modal dialog closes already sees
		// status 0.
		dialogStatus = 0;
		setVisible (false);
	}

	/**
	 * Only hides the dialog: dialogStatus and both results keep their prior values, which are the
	 * inputs unless an earlier ok() succeeded.
	 */
	public void cancel() {
		setVisible (false);
	}

	/**
	 * 0 means ok() accepted the input. Any other value means the dialog was cancelled or closed,
	 * and the getters then return the objects passed to the constructor.
	 */
	public int getDialogStatus() {
		return dialogStatus;
	}

	/**
	 * Returns the constructor's argument until ok() succeeds, then the newly built config. Callers
	 * should check getDialogStatus() to tell the two apart.
	 */
	public SCMdlSensorTotalConfig getSCMdlSensorTotalConfig() {
		return resultlcOpTtl;
	}

	/**
	 * Follows the same rule as the total-config getter: the original object until a successful
	 * ok(), then the replacement.
	 */
	public SCMdlSensorTtlOnAcceptConfig getSCMdlSensorTtlOnAcceptConfig() {
		return resultonAccept;
	}

	/**
	 * Each action is bound to this dialog in initComponents and set on okButton or cancelButton;
	 * this is how button presses reach cancel() and ok().
	 */
	private com.telmeria.appframework.action.CancelAction cancelAction1;
	private javax.swing.JButton cancelButton;
	/**
	 * Raw JComboBox types: getSelectedItem returns Object, which is why ok() casts the selections.
	 */
	private javax.swing.JComboBox jComboBox1;
	private JComboBox jComboBox2;
	private JComboBox jComboBox3;
	private javax.swing.JButton jButton3;
	private javax.swing.JButton jButton4;
	private javax.swing.JButton jButton5;
	private javax.swing.JButton jButton6;
	private javax.swing.JButton jButton7;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel11;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel14;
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
	private javax.swing.JPanel jPanel4;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JRadioButton jRadioButtonCapConvHalf;
	/**
	 * Its selection alone decides the first LCOpModeBF argument in ok(); the half-capacity button
	 * is never read directly.
	 */
	private javax.swing.JRadioButton jRadioButtonCapConvTrue;
	private javax.swing.JTabbedPane jTabbedPane1;
	private javax.swing.JTextField jTextField1;
	private javax.swing.JTextField jTextField2;
	/**
	 * Fields 3 to 5 hold integer text and fields 6 and 7 hold double text. ok() parses each
	 * accordingly, and the number pad fills them in the matching mode.
	 */
	private javax.swing.JTextField jTextField3;
	private javax.swing.JTextField jTextField4;
	private javax.swing.JTextField jTextField5;
	private javax.swing.JTextField jTextField6;
	private javax.swing.JTextField jTextField7;
	private com.telmeria.appframework.action.OKAction oKAction1;
	private javax.swing.JButton okButton;
}
