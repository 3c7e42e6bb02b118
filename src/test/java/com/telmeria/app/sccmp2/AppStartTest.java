package com.telmeria.app.sccmp2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.telmeria.app.sccmp2.ui.model.SCCMPViewModel;
import com.telmeria.comm.persistence.CommConfigDAOIfc;
import com.telmeria.comm.persistence.CommConfigSerialEntity;
import com.telmeria.comm.serial.SerialChannel;
import com.telmeria.scale.model.scalecore.data.model.SCSensorDataModel;
import com.telmeria.scale.model.scalecore.device.DeviceController;

import devicestandin.ScaleCoreDevice;

/**
 * The start as SCCMP2App joins it: Open Communications, Auto Detect Serial and a meter action.
 */
public class AppStartTest {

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
		EventQueue.invokeAndWait(() -> f.bean("viewModel", SCCMPViewModel.class).setViewSingle(true));
		AppFixture.await(() -> data.getGrossWeight() > 20, 20000);
		double gross = data.getGrossWeight();
		f.run("tareAction");
		AppFixture.await(data::isNetMode, 5000);
		assertTrue(data.getNetWeight() < gross, "net " + data.getNetWeight() + " gross " + gross);
		f.run("tareClearAction");
		AppFixture.await(() -> !data.isNetMode(), 5000);
	}

	@Test
	public void autoDetectFindsTheDeviceOnAPseudoTerminal() throws Exception {
		assumeTrue(new ProcessBuilder("which", "socat").start().waitFor() == 0, "socat is not installed");
		AppFixture f = AppFixture.get();
		ScaleCoreDevice serialDevice = new ScaleCoreDevice(0);
		serialDevice.start();
		Path tty = dir.resolve("ttySC0");
		Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + tty,
				"tcp:127.0.0.1:" + serialDevice.getPort()).start();
		try {
			AppFixture.await(() -> Files.exists(tty), 5000);
			System.setProperty("javax.comm.ports", tty.toString());
			f.run("autoDetectSerialSCAction");
			AppFixture.await(() -> AppFixture.findButton("Open") != null, 30000);
			AbstractButton open = AppFixture.findButton("Open");
			JTable results = AppFixture.find(SwingUtilities.getWindowAncestor(open), JTable.class);
			int row = -1;
			for (int i = 0; i < results.getRowCount(); i++) {
				if (tty.toString().equals(results.getValueAt(i, 0)) && results.getValueAt(i, 3) != null
						&& !results.getValueAt(i, 3).toString().isEmpty()) {
					row = i;
				}
			}
			assertTrue(row >= 0, "no result on " + tty);
			int selected = row;
			EventQueue.invokeAndWait(() -> results.setRowSelectionInterval(selected, selected));
			AppFixture.press("Open");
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
