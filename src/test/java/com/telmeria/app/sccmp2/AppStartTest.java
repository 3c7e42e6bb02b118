package com.telmeria.app.sccmp2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.telmeria.app.sccmp2.ui.model.SCCMPViewModel;
import com.telmeria.appframework.dialog.AboutDialog;
import com.telmeria.appframework.dialog.JDialogSystemInfo;
import com.telmeria.comm.persistence.CommConfigDAOIfc;
import com.telmeria.comm.persistence.CommConfigSerialEntity;
import com.telmeria.comm.serial.CommConfigSerial;
import com.telmeria.comm.serial.SerialChannel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.device.DeviceController;

import devicestandin.ScaleCoreDevice;

/**
 * The start as SCCMP2App joins it: Open Communications and its error, App ID, Auto Detect Serial,
 * a meter action, About and System Information.
 */
public class AppStartTest {

	/**
	 * JUnit gives each test a fresh temporary directory, used here for port paths.
	 */
	@TempDir
	Path dir;

	@Test
	public void openCommunicationsReadsTheDevice() throws Exception {
		DeviceController dc = AppFixture.get().connect();
		assertEquals("SC-StandIn", dc.getDeviceModel().getSCConfigurationModel().getSCMdlDevice().getUserModelName());
		assertEquals(5, dc.getDeviceModel().getSCConfigurationModel().sizeSCMdlSensorConfig());
	}

	@Test
	public void tareFromTheSingleMeterTakesTheLoad() throws Exception {
		AppFixture f = AppFixture.get();
		SCSensorDataModel data = f.connect().getDeviceModel().getScDataModel().getSensorData(0);
		// invokeAndWait makes sure the single-sensor view is switched on before the tare action is
		// started.
		EventQueue.invokeAndWait(() -> f.bean("viewModel", SCCMPViewModel.class).setViewSingle(true));
		// Waits for a gross reading above 20 so the tare has a load; the net weight must then fall
		// below the gross captured here.
		AppFixture.await(() -> data.getGrossWeight() > 20, 20000);
		double gross = data.getGrossWeight();
		f.run("tareAction");
		AppFixture.await(data::isNetMode, 5000);
		assertTrue(data.getNetWeight() < gross, "net " + data.getNetWeight() + " gross " + gross);
		// Clearing the tare puts the shared device back in gross mode.
		f.run("tareClearAction");
		AppFixture.await(() -> !data.isNetMode(), 5000);
	}

	/** File > Open Communications on a serial port that cannot be opened says so. */
	@Test
	public void openCommunicationsOnAPortThatCannotOpenShowsTheError() throws Exception {
		AppFixture f = AppFixture.get();
		String missing = dir.resolve("ttyNone").toString();
		// The port list property and the stored serial entry both name a path inside the temporary
		// directory that is never created, so opening it fails.
		System.setProperty("javax.comm.ports", missing);
		CommConfigSerial serial = new CommConfigSerial();
		serial.setPortname(missing);
		CommConfigDAOIfc dao = f.bean("commConfigDAO", CommConfigDAOIfc.class);
		// This replaces the shared stored link with a serial one; a later connect() rewrites it to
		// TCP.
		dao.update(dao.select(SCCMP2App.COMM_IDENTITY), new CommConfigSerialEntity(serial, SCCMP2App.COMM_IDENTITY, false));
		f.run("openCommDeviceAction");
		AppFixture.press("OK");
		// message() waits for the error box and closes it; only the DORMANT state is asserted, not
		// the text.
		AppFixture.message();
		assertEquals(DeviceController.CtrlrState.DORMANT, f.dc().getCtrlrState());
	}

	/** Edit > App ID: the device answers the new source id. */
	@Test
	public void appIdIsTheSourceThatTheDeviceAnswers() throws Exception {
		AppFixture f = AppFixture.get();
		DeviceController dc = f.connect();
		try {
			f.run("appDeviceIDAction");
			JTextField id = AppFixture.find(AppFixture.optionPane(), JTextField.class);
			EventQueue.invokeAndWait(() -> id.setText("61"));
			AppFixture.press("OK");
			// 61 is 3d in hex, the value looked for in the received text below; 3e must not
			// appear.
			AppFixture.await(() -> dc.getAppDeviceID().getValue() == 61, 5000);
			Thread.sleep(300);
			String received = f.received(1000);
			assertTrue(received.contains("{013d") && !received.contains("{013e"), received);
			assertEquals(DeviceController.CtrlrState.NORMAL, dc.getCtrlrState());
		} finally {
			// Restores the default id even on failure, so the shared controller is not left on 61.
			dc.setAppDeviceID(DeviceController.DEFAULT_DEVICEID);
		}
	}

	/** Help > About shows the name and version of aboutModel; System Information lists java.version. */
	@Test
	public void aboutAndSystemInformationShowTheProgramAndTheHost() throws Exception {
		AppFixture f = AppFixture.get();
		f.run("showAboutAction");
		AboutDialog about = AppFixture.window(AboutDialog.class);
		assertEquals("SCCMP2 ScaleCore Configuration Manager", about.getTitle());
		assertTrue(labels(about).contains("Version: 2.0"), labels(about));
		// Each dialog is closed on the EDT so it does not stay showing in the shared program.
		EventQueue.invokeAndWait(about::close);

		f.run("systemInfoAction");
		JDialogSystemInfo info = AppFixture.window(JDialogSystemInfo.class);
		JTable table = AppFixture.find(info, JTable.class);
		boolean listed = false;
		for (int i = 0; i < table.getRowCount(); i++) {
			// Every row is scanned; |= keeps listed true once a row names java.version with this
			// JVM's value beside it.
			listed |= "java.version".equals(table.getValueAt(i, 0))
					&& System.getProperty("java.version").equals(table.getValueAt(i, 1));
		}
		EventQueue.invokeAndWait(info::close);
		assertTrue(listed);
	}

	/**
	 * Joins the text of every JLabel under the container, depth first, one per line; a JLabel's
	 * own children are not searched.
	 */
	private static String labels(Container c) {
		StringBuilder text = new StringBuilder();
		for (Component k : c.getComponents()) {
			text.append(k instanceof JLabel ? ((JLabel) k).getText() + "\n" : k instanceof Container ? labels((Container) k) : "");
		}
		return text.toString();
	}

	@Test
	public void autoDetectFindsTheDeviceOnAPseudoTerminal() throws Exception {
		// `which` exits 0 only when it finds socat, so the test is skipped, not failed, without
		// it.
		assumeTrue(new ProcessBuilder("which", "socat").start().waitFor() == 0, "socat is not installed");
		AppFixture f = AppFixture.get();
		ScaleCoreDevice serialDevice = new ScaleCoreDevice(0);
		serialDevice.start();
		Path tty = dir.resolve("ttySC0");
		Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + tty,
				"tcp:127.0.0.1:" + serialDevice.getPort()).start();
		try {
			// The link exists only once socat is running.
			AppFixture.await(() -> Files.exists(tty), 5000);
			System.setProperty("javax.comm.ports", tty.toString());
			f.run("autoDetectSerialSCAction");
			AppFixture.await(() -> AppFixture.findButton("Open") != null, 30000);
			AbstractButton open = AppFixture.findButton("Open");
			JTable results = AppFixture.find(SwingUtilities.getWindowAncestor(open), JTable.class);
			int row = -1;
			// Keeps the last row whose column 0 is the tty path and whose column 3 holds non-empty
			// text.
			for (int i = 0; i < results.getRowCount(); i++) {
				if (tty.toString().equals(results.getValueAt(i, 0)) && results.getValueAt(i, 3) != null
						&& !results.getValueAt(i, 3).toString().isEmpty()) {
					row = i;
				}
			}
			assertTrue(row >= 0, "no result on " + tty);
			// Copied to a final local so the lambda can use it.
			int selected = row;
			EventQueue.invokeAndWait(() -> results.setRowSelectionInterval(selected, selected));
			AppFixture.press("Open");
			// NORMAL alone could mean the earlier TCP link, so the driver must also be a
			// SerialChannel.
			AppFixture.await(() -> f.dc().getCtrlrState() == DeviceController.CtrlrState.NORMAL
					&& f.dc().getCommDriverInterface() instanceof SerialChannel, 30000);
			CommConfigSerialEntity stored = (CommConfigSerialEntity) f.bean("commConfigDAO", CommConfigDAOIfc.class)
					.select(SCCMP2App.COMM_IDENTITY);
			assertEquals(tty.toString(), stored.getPortname());
			f.run("closeCommDeviceAction");
			AppFixture.await(() -> f.dc().getCtrlrState() == DeviceController.CtrlrState.DORMANT, 10000);
		} finally {
			socat.destroy();
			serialDevice.close();
		}
	}
}
