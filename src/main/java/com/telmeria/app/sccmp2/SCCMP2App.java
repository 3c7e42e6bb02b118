/*
 * Starts the program and runs its life cycle around one Spring context. main makes the app the
 * default handler for uncaught exceptions and starts the inherited life cycle. initialize loads
 * the context on the event dispatch thread, wires the listeners that the XML does not set, and
 * then opens the comm link if the stored config asks for it. showUI takes the main frame and
 * display from the context. finish releases the comm driver, saves preferences, shuts down the
 * embedded Derby database and closes the context. Every method after loadContext reads beans from
 * the context field, so loadContext must have run first.
 */
package com.telmeria.app.sccmp2;

import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.net.URI;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.prefs.BackingStoreException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.GenericXmlApplicationContext;

import com.telmeria.app.sccmp2.ui.actions.OpenAutoDetectSCAction;
import com.telmeria.app.sccmp2.ui.model.SCCMPViewModel;
import com.telmeria.appframework.AbstractSingleFrameApplication;
import com.telmeria.appframework.model.AboutModel;
import com.telmeria.appframework.window.DynamicUIFrame;
import com.telmeria.comm.CommDeviceChanger;
import com.telmeria.comm.CommDriverFactory;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.persistence.CommConfigDAOIfc;
import com.telmeria.comm.persistence.CommConfigEntity;
import com.telmeria.comm.persistence.CommConfigEntityConverter;
import com.telmeria.comm.persistence.CommConfigSerialEntity;
import com.telmeria.comm.persistence.CommConfigTCPClientEntity;
import com.telmeria.comm.tcpsocket.TCPParameters;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.ui.actions.AutoDetectSerialSCAction;
import com.telmeria.sql.DataAccessException;

/**
 * SCCMP2 start class: loads the Spring context, makes the registrations that are not bean
 * properties, and shows the main window.
 */
public class SCCMP2App extends AbstractSingleFrameApplication {

	private static final Logger logger = LoggerFactory.getLogger(SCCMP2App.class.getName());

	/** The Spring context that holds every bean of the program. */
	public static final String CONTEXT = "com/telmeria/app/sccmp2/sccmp2-context.xml";

	/** The identity the comm config is stored under. */
	public static final String COMM_IDENTITY = "SCCMP2";

	/**
	 * Set by loadContext on the event dispatch thread; null until then.
	 */
	private GenericXmlApplicationContext context;

	public static void main(String[] args) {
		SCCMP2App app = new SCCMP2App();
		// Any thread that has no handler of its own reports uncaught exceptions to the app.
		Thread.setDefaultUncaughtExceptionHandler(app);
		app.startLifeCycle();
	}

	public GenericXmlApplicationContext getContext() {
		return context;
	}

	@Override
	protected void initialize() {
		try {
			// Swing beans are built at refresh, so the context is loaded on the EDT.
			EventQueue.invokeAndWait(this::loadContext);
		} catch (Exception e) {
			// A failure inside loadContext arrives wrapped by invokeAndWait; rethrowing it
			// unchecked stops initialize before openAtStart can read an unloaded context.
			throw new IllegalStateException("Cannot load " + CONTEXT, e);
		}
		openAtStart();
	}

	/**
	 * Loads the context and makes the registrations that are not setters.
	 */
	void loadContext() {
		context = new GenericXmlApplicationContext();
		context.load(CONTEXT);
		// Registered before refresh, so these objects already exist when the XML beans are created
		// and can be used by name.
		context.getBeanFactory().registerSingleton("toggleFullscreenAction", new AbstractAction("Fullscreen") {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The undecorated state is the toggle: an undecorated window goes back to
				// windowed, and a decorated one goes full screen.
				setFullscreen(!getMainWindow().isUndecorated());
			}
		});
		context.getBeanFactory().registerSingleton("websiteAction", new AbstractAction("Website") {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The website is read from the aboutModel bean at each click, not once at
				// registration.
				String web = context.getBean("aboutModel", AboutModel.class).getWebsite();
				try {
					Desktop.getDesktop().browse(new URI(web));
				} catch (Exception ex) {
					// If there is no desktop browser or the address is not a valid URI, the
					// address is shown in a message dialog instead.
					logger.warn(web, ex);
					JOptionPane.showMessageDialog(getMainWindow(), web);
				}
			}
		});
		// Creates the beans. The wiring below needs them, so it can only run after this call.
		context.refresh();

		DeviceController dc = context.getBean("deviceController", DeviceController.class);
		dc.addCHICtrlrAdminListener(context.getBean("viewModel", SCCMPViewModel.class));
		context.getBean("autoDetectSerialSCAction", AutoDetectSerialSCAction.class)
				.addAutoDetectResultsActionIfc(context.getBean("openAutoDetectSCAction", OpenAutoDetectSCAction.class));
	}

	/**
	 * Stores a default comm config (TCP, TCPParameters' defaults) when none is stored, and opens
	 * the link when the stored config says auto start.
	 */
	void openAtStart() {
		CommConfigDAOIfc dao = context.getBean("commConfigDAO", CommConfigDAOIfc.class);
		try {
			CommConfigEntity cfg;
			try {
				// A DataAccessException from select is taken to mean that nothing is stored under
				// COMM_IDENTITY.
				cfg = dao.select(COMM_IDENTITY);
			} catch (DataAccessException e) {
				// On first start this stores a TCP client config with autostart false, so no link
				// is opened below.
				cfg = dao.insert(new CommConfigTCPClientEntity(new TCPParameters(), COMM_IDENTITY, false));
			}
			if (cfg.isAutostart()) {
				// A serial entity goes to the serial converter, and any other entity is cast to
				// the TCP client entity.
				CommDeviceChanger.Change(context.getBean("deviceController", DeviceController.class),
						cfg instanceof CommConfigSerialEntity
								? CommConfigEntityConverter.convertEntity((CommConfigSerialEntity) cfg)
								: CommConfigEntityConverter.convertEntity((CommConfigTCPClientEntity) cfg), true);
			}
		} catch (Exception e) {
			// Any failure here is only logged, including one from insert, and startup continues
			// without a link.
			logger.warn("Comm config", e);
		}
	}

	@Override
	protected void showUI() {
		DynamicUIFrame frame = context.getBean("mainFrame", DynamicUIFrame.class);
		// The frame is handed to the framework before the display fills and shows it.
		setMainFrame(frame);
		SCCMP2MainDisplay display = context.getBean("mainDisplay", SCCMP2MainDisplay.class);
		display.setMessages(ResourceBundle.getBundle("com/telmeria/app/sccmp2/app"));
		display.showUI();
	}

	@Override
	public void finish() {
		DeviceController dc = context.getBean("deviceController", DeviceController.class);
		CommDriverInterface old = dc.getCommDriverInterface();
		// The controller is detached from the driver before the driver is recycled. old is null
		// when no link was ever opened.
		dc.clearCommDriverInterface();
		if (old != null) {
			CommDriverFactory.recycleCommInterface(old);
		}
		try {
			SCCMP2PreferencesFactory.getPreferences().flush();
		} catch (BackingStoreException e) {
			// A failed flush is only logged, so shutdown still reaches the database and context
			// steps.
			logger.warn(null, e);
		}
		try {
			EmbeddedDataSource ds = context.getBean("profileDataSource", EmbeddedDataSource.class);
			ds.setShutdownDatabase("shutdown");
			// The connection request with the shutdown attribute set is what makes Derby shut the
			// database down.
			ds.getConnection();
		} catch (SQLException e) {
			// Derby reports a clean shutdown with an SQLException.
			logger.info(e.getMessage());
		}
		// Closed last, because every step above reads beans from it.
		context.close();
	}
}
