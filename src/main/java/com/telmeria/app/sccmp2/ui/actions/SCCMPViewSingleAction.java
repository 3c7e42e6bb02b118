package com.telmeria.app.sccmp2.ui.actions;

import com.telmeria.app.sccmp2.ui.model.SCCMPViewModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class SCCMPViewSingleAction extends AbstractAction {

    private SCCMPViewModel viewModel;

    /**
     * Action that switches the view model to the single meter display when it is fired.
     */
    public SCCMPViewSingleAction() {
	super();
	putValue(Action.NAME, "Single Meter");
	putValue(ACTION_COMMAND_KEY, "sccmp.action.view.singlemeter");
	putValue(SHORT_DESCRIPTION, "Switch to single sensor meter view.");
    }

    /**
     * Set the SCCMPViewModel implementation for this action.  This action will
     * indicate that the SCCMPViewModel deviceDisplay should be set to single 
     * when the action is executed.
     * @param  view The SCCMPViewModel implementation for this action.
     */
    public void setViewModel(SCCMPViewModel view) {
	viewModel = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	// The argument is ignored by the model; any call selects the single view and stores it as the
	// preference.
	viewModel.setViewSingle(true);
    }
}
