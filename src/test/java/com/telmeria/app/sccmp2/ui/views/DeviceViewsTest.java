package com.telmeria.app.sccmp2.ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;

import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import com.telmeria.app.sccmp2.AppFixture;
import com.telmeria.scale.model.scalecore.ui.models.CalTablesTableModel;
import com.telmeria.scale.model.scalecore.ui.panel.SCConfigModelViewPanel;
import com.telmeria.scale.model.scalecore.ui.panel.SensorWeightPanel;
import com.telmeria.scale.model.scalecore.ui.panel.SingleSensorPanel;

/**
 * The device's data in the views as the context joins them: the Single meter's live weight and
 * the Configuration view's Calibration Tables tab.
 */
public class DeviceViewsTest {

	@Test
	public void theSingleMeterShowsTheLiveWeight() throws Exception {
		AppFixture f = AppFixture.get();
		f.connect();
		SingleSensorPanel meter = AppFixture.find(f.bean("singleSensorMeterView", SingleSensorMeterView.class).getPanel(),
				SingleSensorPanel.class);
		SensorWeightPanel display = AppFixture.find(meter, SensorWeightPanel.class);
		AppFixture.await(() -> display.getWeightValue() != null && !display.getWeightValue().isEmpty(), 10000);
		String first = display.getWeightValue();
		AppFixture.await(() -> !first.equals(display.getWeightValue()), 10000);
	}

	@Test
	public void theCalibrationTablesTabListsTheDevicesTablesAfterReadDevice() throws Exception {
		AppFixture f = AppFixture.get();
		f.connect();
		f.readDevice();
		SCConfigModelViewPanel view = AppFixture.find(f.bean("scConfigModelEditView", SCConfigModelEditView.class).getPanel(),
				SCConfigModelViewPanel.class);
		JTabbedPane tabs = AppFixture.find(view, JTabbedPane.class);
		JTable tables = AppFixture.find((Container) tabs.getComponentAt(tabs.indexOfTab("Calibration Tables")), JTable.class);
		CalTablesTableModel model = (CalTablesTableModel) tables.getModel();
		int row = -1;
		for (int i = 0; i < model.getRowCount(); i++) {
			if (Integer.valueOf(0).equals(model.getValueAt(i, 0))) {
				row = i;
			}
		}
		assertTrue(row >= 0, "no cal table 0 in " + model.getRowCount() + " rows");
		assertEquals(0, model.getValueAt(row, 1));
	}
}
