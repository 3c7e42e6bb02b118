/*
 * Lets the user edit the device's system features configuration and apply it in a background step.
 * doPreAction first checks that the configuration model supports features; if it does not, it
 * returns false without telling the user. Otherwise it wraps the current features config in an
 * editor and shows it in an EditorDialog. On confirmation it keeps the edited value and builds an
 * EditFeaturesCfgAction, which doBackgroundAction runs with this object receiving progress text. A
 * device controller must be set beforehand, since doPreAction reads the model through it.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.EditorDialog;
import com.telmeria.appframework.util.IconResource;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.actions.AbstractSCAction;
import com.telmeria.scale.model.scalecore.lang.actions.EditFeaturesCfgAction;
import com.telmeria.scale.model.scalecore.lang.actions.SCActionListener;
import com.telmeria.scale.model.scalecore.ui.editors.SCMdlFeaturesEditor;

import java.awt.Window;

import javax.swing.Action;

@SuppressWarnings("serial")
public class SCEditFeaturesAction extends BackgroundAction<Object> implements
		BackgroundActionCallback<Object>, SCActionListener {

	private DeviceController deviceController;
	private Window parent;
	/**
	 * Set by doPreAction only on the confirmed path and dereferenced by doBackgroundAction.
	 */
	private AbstractSCAction editAction = null;
	
	/**
	 * Edited features config from the last confirmed dialog; it is handed to the edit action.
	 */
	private SCMdlFeaturesConfig config;
	
	public SCEditFeaturesAction() {
		// Set Action properties
		putValue(Action.NAME, "Edit Features");
		putValue(Action.ACTION_COMMAND_KEY, "action.sc.edit.features");
		putValue(Action.SHORT_DESCRIPTION, "Edit system features.");
                putValue(Action.SMALL_ICON,
                                IconResource
                                                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
                putValue(Action.LARGE_ICON_KEY,
                                IconResource
                                                .load("/com/telmeria/scale/model/scalecore/ui/actions/resources/configure_16.png"));
		// Makes this object the receiver of backgroundSuccess and backgroundFail.
		this.setCallback(this);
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
		// Unsupported models end the action here with no message, and editAction keeps its
		// previous value.
		if (!deviceController.getDeviceModel().getSCConfigurationModel().supportsSCMdlFeaturesConfig()) {
			return false;
		}
		SCMdlFeaturesEditor editor = new SCMdlFeaturesEditor(deviceController
				.getDeviceModel().getSCConfigurationModel()
				.getSCMdlFeaturesConfig());
		editor.resetUserInput();
		EditorDialog dlg = new EditorDialog<>(parent, true,
				editor);
		dlg.setSize(360, 220);
		// The status and the edited value are read right after setVisible, so this relies on the
		// dialog being modal.
		dlg.setVisible(true);
		// Canceled?
		if (dlg.getDialogStatus() != 0) {
			return false;
		}
		// The result is taken from the editor, not the dialog, and becomes the payload of the edit
		// action.
		this.config = editor.getEditedValue();

		this.editAction = new EditFeaturesCfgAction(config,
				deviceController);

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
		// Registers this object so the edit action's progress text reaches setMessage through
		// update.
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
		// Failure handling is passed to the inherited failDefault, owned by the parent window.
		failDefault(mesg, ex, parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.telmeria.scale.model.scalecore.lang.actions.SCActionListener#update
	 * (java.lang.String)
	 */
	@Override
	public void update(String mesg) {
		setMessage(mesg);
	}
}
