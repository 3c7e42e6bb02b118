/*
 * Shows a read-only, modal name/value table of the JVM's state at the moment the dialog is built.
 * The constructor builds the table and Close button first, and then fill adds a row for each
 * system property. fill also adds four rows from Runtime and sorts the rows by name, so the
 * runtime rows fall in among the properties alphabetically. The values are a snapshot and are not
 * refreshed while the dialog is open.
 */
package com.telmeria.appframework.dialog;

import com.telmeria.appframework.action.CloseAction;
import com.telmeria.appframework.action.DialogCloseIfc;
import com.telmeria.appframework.model.SimpleSettingsTableModel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Modal dialog listing the Java system properties and the runtime's processor and memory figures,
 * sorted by name.
 */
public class JDialogSystemInfo extends JDialog implements DialogCloseIfc {

	public JDialogSystemInfo(Window parent) {
		super(parent, Dialog.DEFAULT_MODALITY_TYPE);
		initComponents();
		// Must follow initComponents, which creates the model that fill writes to.
		fill();
	}

	private void initComponents() {
		simpleSettingsTableModel1 = new SimpleSettingsTableModel();
		closeAction1 = new CloseAction();
		closeAction1.setDialogCloseIfc(this);
		closeAction1.setKeyBinding(this);
		jScrollPane1 = new JScrollPane();
		jTable1 = new JTable();
		jPanel1 = new JPanel();
		closeButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jTable1.setModel(simpleSettingsTableModel1);
		jTable1.setName("jTable1"); // NOI18N
		jScrollPane1.setViewportView(jTable1);
		getContentPane().add(jScrollPane1, BorderLayout.CENTER);

		jPanel1.setName("jPanel1"); // NOI18N
		closeButton.setAction(closeAction1);
		closeButton.setName("closeButton"); // NOI18N
		jPanel1.add(closeButton);
		getContentPane().add(jPanel1, BorderLayout.SOUTH);

		pack();
	}

	private void fill() {
		Properties props = System.getProperties();
		// stringPropertyNames covers only entries whose key and value are both strings.
		for (String name : props.stringPropertyNames()) {
			simpleSettingsTableModel1.add(name, props.getProperty(name));
		}
		Runtime rt = Runtime.getRuntime();
		// Prefixed names keep these rows apart from the system properties once sorted. For
		// example, "runtime.maxMemory" sorts after "path.separator".
		simpleSettingsTableModel1.add("runtime.availableProcessors", Integer.toString(rt.availableProcessors()));
		// The memory figures are byte counts from Runtime, shown as decimal strings.
		simpleSettingsTableModel1.add("runtime.freeMemory", Long.toString(rt.freeMemory()));
		simpleSettingsTableModel1.add("runtime.totalMemory", Long.toString(rt.totalMemory()));
		simpleSettingsTableModel1.add("runtime.maxMemory", Long.toString(rt.maxMemory()));
		// Runs after every add, so the runtime rows are sorted too.
		simpleSettingsTableModel1.sort();
	}

	public void close() {
		// Nothing is read back, so the dialog is disposed rather than hidden.
		dispose();
	}

	private SimpleSettingsTableModel simpleSettingsTableModel1;
	private CloseAction closeAction1;
	private JScrollPane jScrollPane1;
	private JTable jTable1;
	private JPanel jPanel1;
	private JButton closeButton;
}
