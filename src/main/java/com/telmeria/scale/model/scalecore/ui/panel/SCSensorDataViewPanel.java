/*
 * Shows a device's sensor data in one of three tables and mirrors three setpoint states in a row
 * of radio buttons. A radio button group at the top switches a CardLayout between the LC/Math,
 * temperature and voltage tables, and each table has its own table model. setSCDeviceModel gives
 * the same device model to all three table models and registers the setpoint bean as a listener on
 * the device's data model. The bean drives the setpoint buttons through bindings.
 * clearSCDeviceModel undoes both steps, so it should run before a different device model is set;
 * otherwise the bean stays registered on the old one.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.data.model.SCDeviceModel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.ui.models.SensorDataTableModel;
import com.telmeria.scale.model.scalecore.ui.models.SetpointStateBean;
import com.telmeria.scale.model.scalecore.ui.models.TemperatureDataTableModel;
import com.telmeria.scale.model.scalecore.ui.models.VoltageDataTableModel;
import com.telmeria.swing.components.TableRowSelectionListener;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Presents a view of the incoming sensor data.
 */
public class SCSensorDataViewPanel extends JPanel {
	private ButtonGroup buttonGroupSensorDataType;
	private JPanel jPanelDataTablePanel;
	private JPanel jPanelLCMathData;
	private JPanel jPanelSetpointsView;
	private JPanel jPanelTemperatureData;
	private JPanel jPanelViewSelect;
	private JPanel jPanelVoltageData;
	private JRadioButton jRadioButtonLCMathView;
	private JRadioButton jRadioButtonSP1;
	private JRadioButton jRadioButtonSP2;
	private JRadioButton jRadioButtonSP3;
	private JRadioButton jRadioButtonTemperatureView;
	private JRadioButton jRadioButtonVoltageView;
	private JScrollPane jScrollPaneLCMathData;
	private JScrollPane jScrollPaneTemperatureData;
	private JScrollPane jScrollPaneVoltageData;
	private JTable jTableLCMathData;
	private JTable jTableTemperatureData;
	private JTable jTableVoltageData;
	/**
	 * Backs the LC/Math table, and is also the one model read back for the current device and for
	 * the selected row.
	 */
	private SensorDataTableModel sensorDataTableModel1;
	/**
	 * Receives data model events once registered in setSCDeviceModel, and its setpoint1..3
	 * properties are bound to the three setpoint buttons.
	 */
	private SetpointStateBean setpointStateBean1;
	/**
	 * Tracks row selection of the LC/Math table only, as wired in initComponents.
	 */
	private TableRowSelectionListener tableRowSelectionListener1;
	private TemperatureDataTableModel temperatureDataTableModel1;
	private VoltageDataTableModel voltageDataTableModel1;
	private BindingGroup bindingGroup;

	public SCSensorDataViewPanel() {
		initComponents();
	}

	public SCDeviceModel getSCDeviceModel() {
		return sensorDataTableModel1.getSCDeviceModel();
	}

	/**
	 * scDeviceModel must be non-null, since its data model is fetched to register the listener.
	 * Each call adds the bean as a listener again, so replacing a model without clearing first
	 * leaves the bean listening to the earlier device.
	 */
	public void setSCDeviceModel(SCDeviceModel scDeviceModel) {
		sensorDataTableModel1.setSCDeviceModel(scDeviceModel);
		temperatureDataTableModel1.setSCDeviceModel(scDeviceModel);
		voltageDataTableModel1.setSCDeviceModel(scDeviceModel);
		scDeviceModel.getScDataModel().addSCDataModelListener(setpointStateBean1);
	}

	/**
	 * The device model is read from sensorDataTableModel1 before the models are cleared, because
	 * after clearing it can no longer be found to deregister the setpoint bean.
	 */
	public void clearSCDeviceModel() {
		SCDeviceModel scDeviceModel = sensorDataTableModel1.getSCDeviceModel();
		if (scDeviceModel != null) {
			scDeviceModel.getScDataModel().removeSCDataModelListener(setpointStateBean1);
		}
		sensorDataTableModel1.clearSCDeviceModel();
		temperatureDataTableModel1.clearSCDeviceModel();
		voltageDataTableModel1.clearSCDeviceModel();
	}

	/**
	 * The row index comes from the LC/Math table's selection listener and is resolved against the
	 * LC/Math model, so the result ignores any selection made in the temperature or voltage
	 * tables, even while one of those is showing.
	 */
	public SCSensorDataModel getSelectedSCSensorDataModel() {
		return sensorDataTableModel1.getValueAt(tableRowSelectionListener1.getSelectedRow());
	}

	private void initComponents() {
		// Bindings are collected in this group while the setpoint buttons are built, and all of
		// them take effect together through bind() at the end of this method.
		bindingGroup = new BindingGroup();

		buttonGroupSensorDataType = new ButtonGroup();
		voltageDataTableModel1 = new VoltageDataTableModel();
		temperatureDataTableModel1 = new TemperatureDataTableModel();
		sensorDataTableModel1 = new SensorDataTableModel();
		setpointStateBean1 = new SetpointStateBean();
		tableRowSelectionListener1 = new TableRowSelectionListener();
		jPanelViewSelect = new JPanel();
		jRadioButtonLCMathView = new JRadioButton();
		jRadioButtonTemperatureView = new JRadioButton();
		jRadioButtonVoltageView = new JRadioButton();
		jPanelDataTablePanel = new JPanel();
		jPanelLCMathData = new JPanel();
		jScrollPaneLCMathData = new JScrollPane();
		jTableLCMathData = new JTable();
		jPanelTemperatureData = new JPanel();
		jScrollPaneTemperatureData = new JScrollPane();
		jTableTemperatureData = new JTable();
		jPanelVoltageData = new JPanel();
		jScrollPaneVoltageData = new JScrollPane();
		jTableVoltageData = new JTable();
		jPanelSetpointsView = new JPanel();
		jRadioButtonSP1 = new JRadioButton();
		jRadioButtonSP2 = new JRadioButton();
		jRadioButtonSP3 = new JRadioButton();

		// Only the LC/Math table is tied to the selection listener, which is why
		// getSelectedSCSensorDataModel always answers for that table.
		tableRowSelectionListener1.setTable(jTableLCMathData);

		setLayout(new BorderLayout());

		jPanelViewSelect.setName("jPanelViewSelect");

		buttonGroupSensorDataType.add(jRadioButtonLCMathView);
		// Starting with LC/Math selected agrees with the CardLayout below, which shows its first
		// added card, "SensorData", until a button switches it.
		jRadioButtonLCMathView.setSelected(true);
		jRadioButtonLCMathView.setText("LC/Math");
		jRadioButtonLCMathView.setName("jRadioButtonLCMathView");  // NOI18N
		jRadioButtonLCMathView.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jRadioButtonLCMathViewActionPerformed(evt);
			}
		});
		jPanelViewSelect.add(jRadioButtonLCMathView);

		buttonGroupSensorDataType.add(jRadioButtonTemperatureView);
		jRadioButtonTemperatureView.setText("Temperature");
		jRadioButtonTemperatureView.setName("jRadioButtonTemperatureView");  // NOI18N
		jRadioButtonTemperatureView.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jRadioButtonTemperatureViewActionPerformed(evt);
			}
		});
		jPanelViewSelect.add(jRadioButtonTemperatureView);

		buttonGroupSensorDataType.add(jRadioButtonVoltageView);
		jRadioButtonVoltageView.setText("Voltage");
		jRadioButtonVoltageView.setName("jRadioButtonVoltageView");  // NOI18N
		jRadioButtonVoltageView.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jRadioButtonVoltageViewActionPerformed(evt);
			}
		});
		jPanelViewSelect.add(jRadioButtonVoltageView);

		add(jPanelViewSelect, BorderLayout.NORTH);

		jPanelDataTablePanel.setName("jPanelDataTablePanel");  // NOI18N
		// The card names given when adding the three table panels must match the strings passed to
		// show() in the three action handlers.
		jPanelDataTablePanel.setLayout(new CardLayout());

		jPanelLCMathData.setName("jPanelLCMathData");  // NOI18N
		jPanelLCMathData.setLayout(new BorderLayout());

		jScrollPaneLCMathData.setName("jScrollPaneLCMathData");  // NOI18N

		jTableLCMathData.setModel(sensorDataTableModel1);
		jTableLCMathData.setName("jTableLCMathData");  // NOI18N
		jTableLCMathData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPaneLCMathData.setViewportView(jTableLCMathData);

		jPanelLCMathData.add(jScrollPaneLCMathData, BorderLayout.CENTER);

		// LC/Math is added first, so it is the card visible on startup.
		jPanelDataTablePanel.add(jPanelLCMathData, "SensorData");

		jPanelTemperatureData.setName("jPanelTemperatureData");  // NOI18N
		jPanelTemperatureData.setLayout(new BorderLayout());

		jScrollPaneTemperatureData.setName("jScrollPaneTemperatureData");  // NOI18N

		jTableTemperatureData.setModel(temperatureDataTableModel1);
		jTableTemperatureData.setName("jTableTemperatureData");  // NOI18N
		jTableTemperatureData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPaneTemperatureData.setViewportView(jTableTemperatureData);

		jPanelTemperatureData.add(jScrollPaneTemperatureData, BorderLayout.CENTER);

		jPanelDataTablePanel.add(jPanelTemperatureData, "TemperatureData");

		jPanelVoltageData.setName("jPanelVoltageData");  // NOI18N
		jPanelVoltageData.setLayout(new BorderLayout());

		jScrollPaneVoltageData.setName("jScrollPaneVoltageData");  // NOI18N

		jTableVoltageData.setModel(voltageDataTableModel1);
		jTableVoltageData.setName("jTableVoltageData");  // NOI18N
		jTableVoltageData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPaneVoltageData.setViewportView(jTableVoltageData);

		jPanelVoltageData.add(jScrollPaneVoltageData, BorderLayout.CENTER);

		jPanelDataTablePanel.add(jPanelVoltageData, "VoltageData");

		add(jPanelDataTablePanel, BorderLayout.CENTER);

		jPanelSetpointsView.setName("jPanelSetpointsView");

		// The label text comes from the ScaleCore resource bundle and passes through MessageFormat
		// with no arguments, so a missing key fails here during construction.
		jRadioButtonSP1.setText(MessageFormat.format(ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore").getString("sc.label.setpoint.1"), new Object[] {}));
		// Setpoint buttons are disabled, so users cannot click them; they only display the state
		// pushed in by the binding below.
		jRadioButtonSP1.setEnabled(false);
		jRadioButtonSP1.setName("jRadioButtonSP1");  // NOI18N
		// Binds setpoint1 of the bean to the button's selected state, so a change in the bean
		// shows up as the button being checked or cleared.
		org.jdesktop.beansbinding.Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, setpointStateBean1, ELProperty.create("${setpoint1}"), jRadioButtonSP1, BeanProperty.create("selected"));
		bindingGroup.addBinding(binding);

		jPanelSetpointsView.add(jRadioButtonSP1);

		jRadioButtonSP2.setText(MessageFormat.format(ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore").getString("sc.label.setpoint.2"), new Object[] {}));
		jRadioButtonSP2.setEnabled(false);
		jRadioButtonSP2.setName("jRadioButtonSP2");  // NOI18N
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, setpointStateBean1, ELProperty.create("${setpoint2}"), jRadioButtonSP2, BeanProperty.create("selected"));
		bindingGroup.addBinding(binding);

		jPanelSetpointsView.add(jRadioButtonSP2);

		jRadioButtonSP3.setText(MessageFormat.format(ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore").getString("sc.label.setpoint.3"), new Object[] {}));
		jRadioButtonSP3.setEnabled(false);
		jRadioButtonSP3.setName("jRadioButtonSP3");  // NOI18N
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, setpointStateBean1, ELProperty.create("${setpoint3}"), jRadioButtonSP3, BeanProperty.create("selected"));
		bindingGroup.addBinding(binding);

		jPanelSetpointsView.add(jRadioButtonSP3);

		add(jPanelSetpointsView, BorderLayout.SOUTH);

		// Called after all three bindings are added so they start syncing from the bean at the
		// same time.
		bindingGroup.bind();
	}

	/**
	 * Shows the "SensorData" card, which holds the LC/Math table.
	 */
	private void jRadioButtonLCMathViewActionPerformed(ActionEvent evt) {
		((CardLayout) jPanelDataTablePanel.getLayout()).show(jPanelDataTablePanel, "SensorData");
	}

	private void jRadioButtonTemperatureViewActionPerformed(ActionEvent evt) {
		((CardLayout) jPanelDataTablePanel.getLayout()).show(jPanelDataTablePanel, "TemperatureData");
	}

	private void jRadioButtonVoltageViewActionPerformed(ActionEvent evt) {
		((CardLayout) jPanelDataTablePanel.getLayout()).show(jPanelDataTablePanel, "VoltageData");
	}
}
