/*
 * Lets the user edit the display configuration of the selected load-cell sensor and then apply it
 * to the device in a background step. doPreAction works with the user first. It reads the selected
 * sensor, opens a dialog on its display config and, when capacity or units changed, warns about
 * setpoints above the new capacity. It then builds an EditDisplayCfgAction. doBackgroundAction
 * runs that action with this object listening for progress text, and the callbacks report how it
 * ended. The selection source, parent window and device controller must be set before the action
 * fires.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditDisplayCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogDisplayConfig;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class SCEditDisplayCfgAction extends BackgroundAction<Object> implements
		BackgroundActionCallback<Object>, SCActionListener {

	private static final Logger logger = LoggerFactory
			.getLogger(SCEditDisplayCfgAction.class.getName());

	private DeviceController deviceController;
	/**
	 * Owner window for the dialogs and for failure reporting; it may be left unset, in which case
	 * JOptionPane falls back to its default frame.
	 */
	private Window parent;
	/**
	 * Set by doPreAction only after the dialog is confirmed; doBackgroundAction dereferences it,
	 * so the pre-action step must have returned true first.
	 */
	private AbstractSCAction editAction = null;
	/**
	 * Supplies the current selection; doPreAction reads the selected sensor from it, so it must be
	 * set before the action runs.
	 */
	private SCSelectedValueIfc sCSelectedValueIfc;

	public SCEditDisplayCfgAction() {
		// Set Action properties
		putValue(Action.NAME, "Edit Display");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.display");
		putValue(Action.SHORT_DESCRIPTION,
				"Edit sensor display configuration settings");
		putValue(Action.SMALL_ICON,
				IconResource
						.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
		putValue(Action.LARGE_ICON_KEY,
				IconResource
						.load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
		// Registers this object as its own callback so backgroundSuccess and backgroundFail below
		// receive the outcome of doBackgroundAction.
		this.setCallback(this);
	}
	
	/**
	 * @param sCSelectedValueIfc
	 */
	public void setsCSelectedValueIfc(SCSelectedValueIfc sCSelectedValueIfc) {
		this.sCSelectedValueIfc = sCSelectedValueIfc;
	}
	
	public void setParent(Window parent) {
		this.parent = parent;
	}

	/**
	 * @return the deviceController
	 */
	public DeviceController getDeviceController() {
		return deviceController;
	}

	/**
	 * @param deviceController
	 *            the deviceController to set
	 */
	public void setDeviceController(DeviceController deviceController) {
		this.deviceController = deviceController;
	}

	/**
     * Clears deviceController.
     */
    public void clearDeviceController() {
    	deviceController = null;
    }  

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telmeria.appframework.action.BackgroundAction#doPreAction()
	 */
	@Override
	public boolean doPreAction() {
		SCMdlLCSensor sensor = sCSelectedValueIfc.getSelectedSCMdlLCSensor();
		// With nothing selected the user is told so and false is returned, leaving editAction as
		// it was.
		if (sensor == null) {
			JOptionPane.showMessageDialog(parent, "No sensor selected.");
			return false;
		}
		SCMdlSensorDisplayConfig displayCfg = sensor.getDisplayCfg();

		JDialogDisplayConfig dlg = new JDialogDisplayConfig(parent, displayCfg);
		dlg.setSize(500, 280);
		dlg.setLocationRelativeTo(parent);
		// The status and the edited config are read right after setVisible, so this flow relies on
		// the dialog blocking until it is closed.
		dlg.setVisible(true);
		// Canceled?
		if (dlg.getDialogStatus() != 0) {
			return false;
		}

		// Must check if recommended to change setpoint values

		SCMdlSensorDisplayConfig cfg = dlg.getSCMdlSensorDisplayConfig();

		// Check to see if capacity or units were modified.
		boolean capacityChanged = Double.compare(displayCfg.getCapacity(),
				cfg.getCapacity()) != 0;
		// Capacity uses Double.compare, so an old 1000.0 and a new 500.0 count as changed; a
		// change in either capacity or units triggers the setpoint check below.
		boolean unitsChanged = displayCfg.getCbUnits() != cfg.getCbUnits();
		logger.info("User Changed Capacity {}, Units{}.", capacityChanged,
				unitsChanged);
		if (capacityChanged || unitsChanged) {
			// Check to see if a warning should be displayed.
			boolean showWarning = false;
			// The message shows the new capacity, formatted by SCUtils from the count-by settings,
			// followed by the units.
			StringBuilder warning = new StringBuilder(
					"Recommend changing setpoint values based on new display\n");
			warning.append("configuration. Setpoint values should be less than display\n");
			warning.append("capacity. ");
			warning.append("New Display Capacity: ");
			warning.append(
					(SCUtils.formatScaleCapacityString(cfg.getCapacity(),
							cfg.getCountbyi(), cfg.getCountbydp())))
					.append(cfg.getCbUnits())
					.append("\n\n");
			// Lists each setpoint whose value is strictly above the new capacity. With capacity
			// 500.0, a setpoint at 600.0 is listed and one at exactly 500.0 is not. Reading the
			// setpoints needs deviceController to be set.
			for (SCMdlSetpointConfig setpoint : deviceController
					.getDeviceModel().getSCConfigurationModel()
					.listSCMdlSetpointConfig()) {
				if (Double.compare(setpoint.getValue(), cfg.getCapacity()) > 0) {
					showWarning = true;
					warning.append("Setpoint: ").append((setpoint.getNumber()))
							.append("   ");
					warning.append("Value: ").append((Double.toString(setpoint.getValue())));
					warning.append("\n");
				}
			}
			// The warning is advisory only: whether or not it appears, the method goes on to build
			// the edit action and return true.
			if (showWarning) {
				JOptionPane.showMessageDialog(parent, warning.toString(),
						"Warning", JOptionPane.WARNING_MESSAGE);
			}
		}

		this.editAction = new EditDisplayCfgAction(cfg, deviceController);
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.telmeria.appframework.action.BackgroundAction#doBackgroundAction
	 * ()
	 */
	@Override
	public Object doBackgroundAction() throws Exception {
		// Registering here means every progress message from the edit action reaches setMessage
		// through update.
		editAction.addSCActionListener(this);
		editAction.doAction();
		return null;
	}

	@Override
	public void backgroundSuccess(Object result) {
		setMessage("Complete");
	}

	@Override
	public void backgroundFail(String mesg, Exception ex) {
		// Failure handling is passed to the inherited failDefault, with the parent window as owner
		// of any message it shows.
		failDefault(mesg, ex, parent);
	}

	/* (non-Javadoc)
	 * @see com.telmeria.scale.model.scalecore.lang.actions.SCActionListener#update(java.lang.String)
	 */
	@Override
	public void update(String mesg) {
		// Progress text from the running edit action becomes this action's current message.
		setMessage(mesg);
	}

}
