/*
 * Builds and runs the application's main Swing window, fetching every view, action and model by
 * name from the Spring context. Spring supplies the context, and the shared no-device view and
 * status panel are fetched from it at that point. showUI then builds the menu bar, installs those
 * panels, restores the view model's preferences and shows the frame, with the Edit menu's check
 * boxes bound both ways to the DCPreferencesModel. setDisplay, the view-model listener callback,
 * swaps the center and south panels, and getActionSensor reports the action sensor of the visible
 * meter view.
 */
package com.telmeria.app.sccmp2;

import com.telmeria.app.sccmp2.ui.model.SCCMPViewModel;
import com.telmeria.app.sccmp2.ui.model.SCCMPViewModelListener;
import com.telmeria.app.sccmp2.ui.views.ABCSensorMeterView;
import com.telmeria.app.sccmp2.ui.views.NoDeviceView;
import com.telmeria.app.sccmp2.ui.views.SCConfigModelEditView;
import com.telmeria.app.sccmp2.ui.views.SCSensorDataView;
import com.telmeria.app.sccmp2.ui.views.SingleSensorMeterView;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.appframework.window.DynamicUIFrame;
import com.telmeria.gui.builder.MenuBarBuilder;
import com.telmeria.gui.panel.StatusPanel;
import com.telmeria.scale.model.scalecore.ui.actions.ActionSensorIfc;
import com.telmeria.scale.model.scalecore.ui.view.SCPacketStatsView;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Main display class.   It links a shared no-device JPanel across
 * main display panels in a central location
 */
public class SCCMP2MainDisplay implements ApplicationContextAware, SCCMPViewModelListener, ActionSensorIfc {

	private static final Logger logger = LoggerFactory.getLogger(SCCMP2MainDisplay.class.getName());
	/**
	 * Set by Spring before showUI or any listener call, and every bean lookup in this class goes
	 * through it.
	 */
	private ApplicationContext applicationContext;
	
	/**
	 * Supplies the title and the icon resource path used in showUI, so it must be set before
	 * showUI runs.
	 */
	private ResourceBundle messages;

	/**
	 * The frame whose center and south slots showUI and setDisplay fill.
	 */
	private DynamicUIFrame mainFrame;

	
	/** A single NoDevice message that is used by all other view elements */
	private NoDeviceView noDeviceView;
	
	/** Status Panel is obtained from the spring context */
	private StatusPanel statusPanel;
	
	public void setDynamicUIFrame(DynamicUIFrame fr) {
		this.mainFrame = fr;
	}
	
	
	@Override
	public void setApplicationContext(ApplicationContext ap) throws BeansException {
		this.applicationContext = ap;
		// Both beans are fetched as soon as the context is injected, so they must already be
		// defined in it, and a bean of another type fails here with a ClassCastException.
		this.noDeviceView = (NoDeviceView) applicationContext.getBean("noDeviceView");
		this.statusPanel = (StatusPanel) applicationContext.getBean("statusPanel");
	}
	
	public void setMessages(ResourceBundle messages) {
		this.messages = messages;
	}
	
	public DynamicUIFrame getMainframe() {
		return mainFrame;
	}
	
	/** Builds and shows the main frame on the event dispatch thread */
	public void showUI() {
		EventQueue.invokeLater(new Runnable() {
			
			@Override
			public void run() {
				mainFrame.setTitle(messages.getString("app.title"));
				mainFrame.setIconImage(IconResource.load(messages.getString("app.icon")).getImage());
				mainFrame.setJMenuBar(buildMainMenu());
				
				// The no-device panel fills the center until setDisplay replaces it.
				mainFrame.setCenterPanel(noDeviceView.getPanel());
				mainFrame.setSouthPanel(statusPanel);

				// The view model is fetched and its preferences restored only after the panels and
				// menu bar are in place.
				SCCMPViewModel viewModel = (SCCMPViewModel) applicationContext.getBean("viewModel");
				viewModel.restorePreferences();	

				// Minimum and preferred size are both 800 by 600, and a null reference component
				// centers the frame on the screen.
				mainFrame.setMinimumSize(new Dimension(800,600));
				mainFrame.setPreferredSize(new Dimension(800,600));
				mainFrame.setLocationRelativeTo(null);
				mainFrame.setVisible(true);

			}
		});
	}
	
	/**
	 * Holds the four check box bindings built in buildMainMenu, and it is bound once the menu is
	 * complete.
	 */
	private BindingGroup bindingGroup = new BindingGroup();
	
	/**
	 * Menus are built in the order File, Edit, View, Help. Each item is an Action bean, except the
	 * four Edit check boxes tied to the polling settings.
	 */
	private JMenuBar buildMainMenu() {
		JMenuBar menubar = new JMenuBar();
		
		MenuBarBuilder mb = new MenuBarBuilder(menubar);
		mb.addMenu("File", 'F');
		mb.addMenuItem("File",(Action) applicationContext.getBean("autoDetectSerialSCAction"));
		mb.addSeparator("File");
		mb.addMenuItem("File", (Action) applicationContext.getBean("openCommDeviceAction"));
		mb.addMenuItem("File", (Action) applicationContext.getBean("closeCommDeviceAction"));
		mb.addSeparator("File");
		mb.addMenuItem("File",(Action) applicationContext.getBean("exitAction"));
		
		mb.addMenu("Edit", 'E');
		mb.addMenuItem("Edit", (Action) applicationContext.getBean("appDeviceIDAction"));
		mb.addSeparator("Edit");
		mb.addMenuItem("Edit",(Action) applicationContext.getBean("profileAction"));
		mb.addSeparator("Edit");
		DCPreferencesModel dcp = (DCPreferencesModel) applicationContext.getBean("dcPreferences");
		
		JCheckBoxMenuItem adcItem = new JCheckBoxMenuItem();
		adcItem.setText("Monitor ADC");
		adcItem.setName("jCheckBoxMenuItem1"); // NOI18N
		// The initial selection is copied from the preferences model. The READ_WRITE binding then
		// keeps both sides in step: ticking the box calls setPollADCCountActive, which updates the
		// controller and saves the preference, and a change event from the model updates the box.
		adcItem.setSelected(dcp.isPollADCCountActive());
		AutoBinding adcBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				dcp, ELProperty.create("${pollADCCountActive}")
				, adcItem,BeanProperty.create("selected"));
		bindingGroup.addBinding(adcBinding);		
		mb.addCheckBoxMenuItem("Edit", adcItem);
		
		JCheckBoxMenuItem pollVoltage = new JCheckBoxMenuItem();
		pollVoltage.setText("Monitor Voltage");
		pollVoltage.setName("jCheckBoxMenuItem4"); // NOI18N
		pollVoltage.setSelected(dcp.isPollVoltage());
		AutoBinding voltageBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				dcp, ELProperty.create("${pollVoltage}"), pollVoltage, BeanProperty.create("selected"));
		bindingGroup.addBinding(voltageBinding);
		mb.addCheckBoxMenuItem("Edit", pollVoltage);
		
		JCheckBoxMenuItem pollTotals = new JCheckBoxMenuItem();
		pollTotals.setText("Monitor Total/Statistics");
		pollTotals.setName("jCheckBoxMenuItem2"); // NOI18N
		pollTotals.setSelected(dcp.isPollTotal());
		AutoBinding totalBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
						dcp, ELProperty.create("${pollTotal}"), pollTotals, BeanProperty.create("selected"));
		bindingGroup.addBinding(totalBinding);
		mb.addCheckBoxMenuItem("Edit", pollTotals);
		
		
		JCheckBoxMenuItem pollTemp = new JCheckBoxMenuItem();
		pollTemp.setText("Monitor Temperature");
		pollTemp.setName("jCheckBoxMenuItem3"); // NOI18N
		pollTemp.setSelected(dcp.isPollTemperature());
		AutoBinding temperatureBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				dcp, ELProperty.create("${pollTemperature}"), pollTemp, BeanProperty.create("selected"));
		bindingGroup.addBinding(temperatureBinding);
		mb.addCheckBoxMenuItem("Edit", pollTemp);
		
		
		mb.addMenu("View", 'V');
		mb.addMenuItem("View",(Action) applicationContext.getBean("viewAdvancedAction"));
		mb.addMenuItem("View",(Action) applicationContext.getBean("viewDataAction"));
		
		mb.addMenuItem("View",(Action) applicationContext.getBean("viewSingleAction"));
		mb.addMenuItem("View",(Action) applicationContext.getBean("viewDualAction"));
		
		
		mb.addSeparator("View");
		mb.addMenuItem("View",(Action) applicationContext.getBean("viewNetworkInterfacesAction"));
		
		mb.addSeparator("View");
		mb.addMenuItem("View",(Action) applicationContext.getBean("toggleFullscreenAction"));
		
		mb.addMenu("Help", 'H');
		mb.addMenuItem("Help",(Action) applicationContext.getBean("websiteAction"));
		mb.addMenuItem("Help", (Action) applicationContext.getBean("systemInfoAction"));
		mb.addSeparator("Help");
		
		mb.addMenuItem("Help",(Action) applicationContext.getBean("showAboutAction"));
		
		// Bindings in the group have no effect until bind is called, so this call must follow
		// every addBinding above.
		bindingGroup.bind();
		
		return menubar;
	}

	/**
	 * Returns the action sensor of the single or dual sensor view currently shown,
	 * or -1 for any other view.
	 */
	@Override
	public int getActionSensor() {
		// The view model is looked up on each call. If both the single and dual flags were set,
		// the single view would win because it is checked first.
		SCCMPViewModel vm = (SCCMPViewModel) applicationContext.getBean("viewModel");
		if (vm.isViewSingle()) {
			SingleSensorMeterView sensorView = (SingleSensorMeterView) applicationContext.getBean("singleSensorMeterView");
			return sensorView.getActionSensor();
		} else if (vm.isViewDual()) {
			ABCSensorMeterView abcView = (ABCSensorMeterView) applicationContext.getBean("abcSensorMeterView");
			return abcView.getActionSensor();
		}

		return -1;
	}


	/** Swaps the center and south panels to match the connection state and selected view */
	@Override
	public void setDisplay(boolean connected, String msg, SCCMPViewModel.DEVICEDISPLAY dd) {
		logger.info("SCCMP Display: {} {} {}", connected, msg, dd);
		// Stays null if the device is connected but the display type matches none of the cases
		// below, in which case null is passed to setCenterPanel.
		JPanel displayPanel = null;
		if (connected) {
			switch (dd) {
			case ADVANCED:
				// The advanced view gets the packet statistics view attached, and the status panel
				// takes the south slot.
				displayPanel = ((SCConfigModelEditView) applicationContext.getBean("scConfigModelEditView")).getPanel(); 
				((SCConfigModelEditView) applicationContext.getBean("scConfigModelEditView")).setScPacketStatsView((SCPacketStatsView) applicationContext.getBean("scPacketStatsView"));
				mainFrame.setSouthPanel(this.statusPanel);
			break;
				
			case DATA:
				displayPanel = ((SCSensorDataView) applicationContext.getBean("scSensorDataView")).getPanel();
				// In the data view, the packet statistics panel replaces the status panel in the
				// south slot.
				mainFrame.setSouthPanel(((SCPacketStatsView) applicationContext.getBean("scPacketStatsView")).getPanel());
			break;
			
			case DUAL:
				displayPanel = ((ABCSensorMeterView) applicationContext.getBean("abcSensorMeterView")).getPanel();
				// The dual and single meter views clear the south slot.
				mainFrame.removeSouthPanel();
			break;
			
			case SINGLE:
				displayPanel = ((SingleSensorMeterView) applicationContext.getBean("singleSensorMeterView")).getPanel();
				mainFrame.removeSouthPanel();
			break;
			}
			
		} else {
			// When disconnected, the message goes into the shared no-device view, which is shown
			// with the status panel below it.
			noDeviceView.setMessage(msg);
			displayPanel = noDeviceView.getPanel();
			mainFrame.setSouthPanel(this.statusPanel);
		}
	
		mainFrame.setCenterPanel(displayPanel);
	}
	
		
}
