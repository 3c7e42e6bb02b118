package com.telmeria.app.sccmp2.ui.actions;

import com.telmeria.app.sccmp2.ui.model.SCCMPViewModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class SCCMPViewAdvancedAction extends AbstractAction {

    private SCCMPViewModel viewModel;

    /**
     * Action that switches the view model to the advanced configuration display when it is fired.
     */
    public SCCMPViewAdvancedAction() {
	super();
	putValue(Action.NAME, "Configuration");
	putValue(ACTION_COMMAND_KEY, "sccmp.action.view.advanced");
	putValue(SHORT_DESCRIPTION, "Switch to advanced device configuration view.");
    }

    /**
     * Set the SCCMPViewModel implementation for this action.  This action will
     * indicate that the SCCMPViewModel deviceDisplay should be set to advanced 
     * when the action is executed.
     * @param  view The SCCMPViewModel implementation for this action.
     */
    public void setViewModel(SCCMPViewModel view) {
	viewModel = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	// The argument is ignored by the model; any call selects the advanced view and stores it as
	// the preference.
	viewModel.setViewAdvanced(true);
    }
}
