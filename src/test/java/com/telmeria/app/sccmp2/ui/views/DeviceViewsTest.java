/*
 * Drives the running application through AppFixture: each test gets the fixture, connects it,
 * switches views with named actions, finds the Swing panels behind named beans and polls their
 * data with AppFixture.await until a condition holds or its timeout passes. Some state outlives a
 * test inside the application: the stored view choice, the Monitor ADC item and the zero on the
 * ABC meter. The tests that change the last two undo them in finally blocks.
 */
package com.telmeria.app.sccmp2.ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.EventQueue;
import java.util.prefs.Preferences;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import com.telmeria.app.sccmp2.AppFixture;
import com.telmeria.scale.model.scalecore.ui.models.CalTablesTableModel;
import com.telmeria.scale.model.scalecore.ui.models.SensorDataBean;
import com.telmeria.scale.model.scalecore.ui.panel.ABCSensorPanel;
import com.telmeria.scale.model.scalecore.ui.panel.SCConfigModelViewPanel;
import com.telmeria.scale.model.scalecore.ui.panel.SensorWeightPanel;
import com.telmeria.scale.model.scalecore.ui.panel.SingleSensorPanel;
import com.telmeria.scale.model.scalecore.ui.view.SCPacketStatsView;

/**
 * The device's data in the views as the context joins them: the Single and ABC meters, the Data
 * view's packet counts, the view choice and Monitor ADC, and the Configuration view's Calibration
 * Tables tab.
 */
public class DeviceViewsTest {

	@Test
	public void theSingleMeterShowsTheLiveWeight() throws Exception {
		AppFixture f = AppFixture.get();
		f.connect();
		SingleSensorPanel meter = AppFixture.find(f.bean("singleSensorMeterView", SingleSensorMeterView.class).getPanel(),
				SingleSensorPanel.class);
		SensorWeightPanel display = AppFixture.find(meter, SensorWeightPanel.class);
		// The first wait only makes sure a weight string exists. The second waits for a different
		// string, which shows that the display keeps being updated.
		AppFixture.await(() -> display.getWeightValue() != null && !display.getWeightValue().isEmpty(), 10000);
		String first = display.getWeightValue();
		AppFixture.await(() -> !first.equals(display.getWeightValue()), 10000);
	}

	@Test
	public void totalClearOnTheSingleMeterShowsAZeroTotal() throws Exception {
		AppFixture f = AppFixture.get();
		f.connect();
		f.run("viewSingleAction");
		SingleSensorPanel meter = AppFixture.find(f.bean("singleSensorMeterView", SingleSensorMeterView.class).getPanel(),
				SingleSensorPanel.class);
		// The bean is fetched once, before the actions, and the waits below poll that same object,
		// so the test depends on the panel updating it in place.
		SensorDataBean data = meter.getSensorDataBeanSingle();
		f.run("totalAction");
		// Totalling first gives a count above zero, so the zero count after the clear shows that
		// the clear acted and is not just the starting state.
		AppFixture.await(() -> data.getTotalCount() > 0, 10000);
		f.run("totalClearAction");
		// The total text is parsed as a double, so "0" and "0.0" both pass.
		AppFixture.await(() -> data.getTotalCount() == 0 && Double.parseDouble(data.getTotalValue()) == 0, 10000);
	}

	/** Zero on display A (load cell 0) of the ABC meter; C, the math sensor 4 (S0*2), follows. */
	@Test
	public void zeroOnABCMeterDisplayAMovesAAndCFollows() throws Exception {
		AppFixture f = AppFixture.get();
		f.connect();
		f.run("viewDualAction");
		ABCSensorPanel meter = f.bean("abcSensorMeterView", ABCSensorMeterView.class).getPanel();
		SensorDataBean a = meter.getSensorDataBeanA(), c = meter.getSensorDataBeanC();
		// Loaded to 400 lb or more, the simulated load takes seconds to fall below 150 lb.
		AppFixture.await(() -> weight(a) >= 400, 25000);
		try {
			// findButton runs on this thread, but doClick runs on the event dispatch thread
			// through invokeAndWait, so the click has been handled before polling starts.
			EventQueue.invokeAndWait(AppFixture.findButton(meter, "Zero")::doClick);
			// After Zero, A must read within 150 of zero and C within 30 of twice A, because
			// sensor 4 is S0*2. For example, A at 12.0 allows C from -6 to 54. The 1.5 second
			// limit is shorter than the load needs to drop on its own, so passing shows that Zero
			// caused the drop.
			AppFixture.await(() -> Math.abs(weight(a)) < 150 && Math.abs(weight(c) - 2 * weight(a)) < 30, 1500);
		} finally {
			// This undoes the zero even when the wait above fails.
			EventQueue.invokeAndWait(AppFixture.findButton(meter, "Zero Return")::doClick);
		}
	}

	/**
	 * The catch covers NullPointerException from trim on a missing value and NumberFormatException
	 * from non-numeric text. The NaN returned on a message display or a failure makes every
	 * comparison in the await conditions false, so waiting goes on.
	 */
	private static double weight(SensorDataBean display) {
		try {
			return display.isMessageDisplay() ? Double.NaN : Double.parseDouble(display.getWeightValue().trim());
		} catch (RuntimeException e) {
			return Double.NaN;
		}
	}

	@Test
	public void theDataViewCountsThePackets() throws Exception {
		AppFixture f = AppFixture.get();
		f.connect();
		f.run("viewDataAction");
		JLabel good = AppFixture.find(f.bean("scPacketStatsView", SCPacketStatsView.class).getPanel(), JLabel.class, "jLabelGoodValue");
		// The good-packet label is read as text, and the wait passes once it shows a count above
		// zero.
		AppFixture.await(() -> Integer.parseInt(good.getText()) > 0, 10000);
	}

	/** The chosen view is stored; Monitor ADC off stops the ADC queries (14) that it on sends. */
	@Test
	public void theViewIsKeptAndMonitorADCSwitchesTheADCQueries() throws Exception {
		AppFixture f = AppFixture.get();
		f.connect();
		f.run("viewDataAction");
		Preferences preferences = f.bean("preferences", Preferences.class);
		// The choice may be stored after the action returns, so the key is polled for up to 5
		// seconds instead of being read once.
		AppFixture.await(() -> "dvData".equals(preferences.get("device.view", null)), 5000);

		// menuItem casts whatever item carries this text. A plain item with that text would throw
		// ClassCastException, and no such item gives null.
		JCheckBoxMenuItem adc = menuItem(f.bean("mainFrame", JFrame.class).getJMenuBar(), "Monitor ADC");
		assertTrue(adc.isSelected());
		// The item must start selected, and while it is on, the query text must appear in what
		// f.received(1000) returns.
		assertTrue(f.received(1000).contains("3e14i"));
		EventQueue.invokeAndWait(adc::doClick);
		try {
			// The pause gives queries sent before the click time to pass, so the following check
			// looks at traffic after Monitor ADC was switched off.
			Thread.sleep(300);
			assertFalse(f.received(1000).contains("3e14i"));
		} finally {
			// Clicking again turns Monitor ADC back on, which the first assertTrue of any later
			// run expects.
			EventQueue.invokeAndWait(adc::doClick);
		}
	}

	/**
	 * Looks only at the direct items of each top-level menu, not at submenus. getItem returns null
	 * for separators, hence the null check. The method returns null when no item has the text.
	 */
	private static JCheckBoxMenuItem menuItem(JMenuBar bar, String text) {
		for (int m = 0; m < bar.getMenuCount(); m++) {
			for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
				JMenuItem item = bar.getMenu(m).getItem(i);
				if (item != null && text.equals(item.getText())) {
					return (JCheckBoxMenuItem) item;
				}
			}
		}
		return null;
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
		// The scan keeps the last row whose first column equals Integer 0. It stays -1 when none
		// matches, and the assertion then reports the row count.
		int row = -1;
		for (int i = 0; i < model.getRowCount(); i++) {
			if (Integer.valueOf(0).equals(model.getValueAt(i, 0))) {
				row = i;
			}
		}
		assertTrue(row >= 0, "no cal table 0 in " + model.getRowCount() + " rows");
		// Column 1 of that row must equal the boxed Integer 0, so a value of another numeric type
		// would fail.
		assertEquals(0, model.getValueAt(row, 1));
	}
}
