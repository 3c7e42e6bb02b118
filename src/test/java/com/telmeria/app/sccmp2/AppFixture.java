package com.telmeria.app.sccmp2;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JOptionPane;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionStatusListener;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.persistence.CommConfigDAOIfc;
import com.telmeria.comm.persistence.CommConfigTCPClientEntity;
import com.telmeria.comm.tcpsocket.TCPParameters;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.device.DeviceController.CtrlrState;
import com.telmeria.scale.model.scalecore.device.DeviceCtrlrAdminListener;

import devicestandin.ScaleCoreDevice;

/**
 * The program's context and main window as SCCMP2App joins them, with a device stand-in on a free
 * port; one per test run.
 */
public final class AppFixture {

	/**
	 * One instance serves the whole run. A connection, App ID or stored link left by one test is
	 * what the next test starts from.
	 */
	private static AppFixture instance;

	public final SCCMP2App app = new SCCMP2App();
	public final ScaleCoreDevice device = new ScaleCoreDevice(0);

	/**
	 * Synchronized so concurrent callers build only one app and device. If construction throws,
	 * instance stays null and the next call tries again.
	 */
	public static synchronized AppFixture get() throws Exception {
		if (instance == null) {
			instance = new AppFixture();
		}
		return instance;
	}

	private AppFixture() throws Exception {
		device.start();
		// invokeAndWait returns only once loadContext has finished on the EDT, so openAtStart runs
		// on a loaded context.
		EventQueue.invokeAndWait(app::loadContext);
		app.openAtStart();
		app.showUI();
		// The empty task returns once everything queued on the EDT before it, including what
		// showUI posted, has run.
		EventQueue.invokeAndWait(() -> { });
	}

	public <T> T bean(String name, Class<T> type) {
		return app.getContext().getBean(name, type);
	}

	public DeviceController dc() {
		return bean("deviceController", DeviceController.class);
	}

	/**
	 * Points the stored link at the stand-in and opens it through File > Open Communications,
	 * pressing OK in its dialog; returns once the device is read.
	 */
	public DeviceController connect() throws Exception {
		// A link left open by an earlier test is reused, so the stored config is not rewritten.
		if (dc().getCtrlrState() == DeviceController.CtrlrState.NORMAL) {
			return dc();
		}
		CommConfigDAOIfc dao = bean("commConfigDAO", CommConfigDAOIfc.class);
		dao.update(dao.select(SCCMP2App.COMM_IDENTITY), new CommConfigTCPClientEntity(
				new TCPParameters("127.0.0.1", device.getPort()), SCCMP2App.COMM_IDENTITY, false));
		run("openCommDeviceAction");
		press("OK");
		return awaitNormal();
	}

	public DeviceController awaitNormal() throws Exception {
		await(() -> dc().getCtrlrState() == DeviceController.CtrlrState.NORMAL, 30000);
		return dc();
	}

	/** Runs Read Device and returns once the device is read again. */
	public DeviceController readDevice() throws Exception {
		CountDownLatch read = new CountDownLatch(1);
		DeviceCtrlrAdminListener listener = new DeviceCtrlrAdminListener() {
			@Override
			public void DeviceControllerStateChanged(DeviceController dc, CtrlrState oldState, CtrlrState newState) {
				// Only the DISCOVERY to NORMAL change counts, so an already NORMAL controller does
				// not release the latch early.
				if (oldState == CtrlrState.DISCOVERY && newState == CtrlrState.NORMAL) {
					read.countDown();
				}
			}

			@Override
			public void DeviceIDChanged(DeviceController dc, DeviceID id) {
			}
		};
		// The listener is registered before the action runs, so a quick DISCOVERY to NORMAL change
		// cannot be missed.
		dc().addCHICtrlrAdminListener(listener);
		try {
			run("readDeviceAction");
			if (!read.await(30, TimeUnit.SECONDS)) {
				throw new AssertionError("Read Device did not end");
			}
		} finally {
			dc().removeCHICtrlrAdminListener(listener);
		}
		return dc();
	}

	/** What the device sends the program over a time, as text. */
	public String received(long ms) throws InterruptedException {
		// This thread only sleeps, so appends come from another thread. StringBuffer synchronizes
		// them with the final read.
		StringBuffer text = new StringBuffer();
		CommDriverListener listener = new CommDriverListener() {
			@Override
			public void commDriverStateChange(CommDriverInterface cdi, CommDriverState oldStatus, CommDriverState newStatus) {
			}

			@Override
			public void commReceiveData(CommDriverInterface cdi, UByteString rxdata) {
				text.append(rxdata);
			}
		};
		CommDriverInterface driver = dc().getCommDriverInterface();
		driver.addCommDriverListener(listener);
		try {
			Thread.sleep(ms);
		} finally {
			driver.removeCommDriverListener(listener);
		}
		return text.toString();
	}

	/** Runs a bean's action on the EDT, as a menu item or button does. */
	public void run(String actionBean) {
		Action a = bean(actionBean, Action.class);
		// invokeLater returns at once, so a modal dialog the action opens does not block the test
		// thread.
		EventQueue.invokeLater(() -> a.actionPerformed(null));
	}

	/** Waits for a showing window with an enabled button of this text and presses it. */
	public static void press(String text) throws Exception {
		AbstractButton[] found = new AbstractButton[1];
		// The one-element array carries the result out of the lambda, which can only capture
		// effectively final locals.
		await(() -> (found[0] = findButton(text)) != null, 10000);
		EventQueue.invokeAndWait(found[0]::doClick);
	}

	/** Waits for a showing window of a type. */
	public static <T extends Window> T window(Class<T> type) throws Exception {
		Object[] found = new Object[1];
		await(() -> {
			for (Window w : Window.getWindows()) {
				// The last matching window in Window.getWindows() order wins, not the first.
				if (type.isInstance(w) && w.isShowing()) {
					found[0] = w;
				}
			}
			return found[0] != null;
		}, 20000);
		return type.cast(found[0]);
	}

	/** Waits for a showing message or input box. */
	public static JOptionPane optionPane() throws Exception {
		JOptionPane[] pane = new JOptionPane[1];
		await(() -> {
			for (Window w : Window.getWindows()) {
				// The slot is overwritten for each window, so a hidden window never leaves a stale
				// result.
				pane[0] = w.isShowing() ? find(w, JOptionPane.class) : null;
				if (pane[0] != null) {
					return true;
				}
			}
			return false;
		}, 20000);
		return pane[0];
	}

	/** Waits for a showing message box, closes it and returns its message. */
	public static String message() throws Exception {
		JOptionPane pane = optionPane();
		// Setting the value closes the dialog built by JOptionPane's show methods, as pressing OK
		// would.
		EventQueue.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
		// A null message comes back as "null".
		return String.valueOf(pane.getMessage());
	}

	public interface Steps {
		void run() throws Exception;
	}

	/** Starts a background action, does the dialog steps, then waits for its background work to end. */
	public static void runAndWait(BackgroundAction<?> a, Runnable start, Steps steps) throws Exception {
		CountDownLatch ended = new CountDownLatch(1);
		BackgroundActionStatusListener l = new BackgroundActionStatusListener() {
			@Override
			public void bkgrndStarted() {
			}

			@Override
			public void updateMessage(String message) {
			}

			@Override
			public void bkgrndEnded() {
				ended.countDown();
			}
		};
		// The listener is registered on the EDT before start runs, so bkgrndEnded cannot fire
		// unseen.
		EventQueue.invokeAndWait(() -> a.addBackgroundActionStatusListener(l));
		try {
			start.run();
			steps.run();
			if (!ended.await(30, TimeUnit.SECONDS)) {
				throw new AssertionError(a.getValue(Action.NAME) + " did not end");
			}
		} finally {
			EventQueue.invokeAndWait(() -> a.removeBackgroundActionStatusListener(l));
		}
	}

	public static AbstractButton findButton(String text) {
		for (Window w : Window.getWindows()) {
			AbstractButton b = w.isShowing() ? findButton(w, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	public static AbstractButton findButton(Container c, String text) {
		for (Component k : c.getComponents()) {
			// Only enabled buttons with exactly this text match, so press keeps waiting while the
			// button is disabled.
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()) && k.isEnabled()) {
				return (AbstractButton) k;
			}
			AbstractButton b = k instanceof Container ? findButton((Container) k, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** Waits for a showing component of this type and name (setName) in any window. */
	public static <T extends Component> T named(Class<T> type, String name) throws Exception {
		Object[] found = new Object[1];
		await(() -> {
			for (Window w : Window.getWindows()) {
				found[0] = w.isShowing() ? find(w, type, name) : null;
				if (found[0] != null) {
					return true;
				}
			}
			return false;
		}, 10000);
		return type.cast(found[0]);
	}

	/** The first component of a type and name (setName) inside a container, depth first. */
	public static <T extends Component> T find(Container c, Class<T> type, String name) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && name.equals(k.getName())) {
				return type.cast(k);
			}
			T t = k instanceof Container ? find((Container) k, type, name) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** The first component of a type inside a container, depth first. */
	public static <T extends Component> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				return type.cast(k);
			}
			T t = k instanceof Container ? find((Container) k, type) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** Polls a condition until it holds; fails after the timeout. */
	public static void await(Callable<Boolean> condition, long timeoutMs) throws Exception {
		// Uses wall-clock time. The condition is checked at least once even with a zero timeout. A
		// null result counts as false, and an exception from the condition ends the wait at once.
		long end = System.currentTimeMillis() + timeoutMs;
		while (!Boolean.TRUE.equals(condition.call())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Timed out waiting");
			}
			Thread.sleep(50);
		}
	}
}
