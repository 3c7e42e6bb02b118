package com.telmeria.app.sccmp2.ui.actions;

import com.telmeria.app.sccmp2.ui.model.SCCMPViewModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class SCCMPViewDualAction extends AbstractAction {

    private SCCMPViewModel viewModel;

    /**
     * Action that switches the view model to the dual meter display, labelled "ABC Meter" in
     * menus.
     */
    public SCCMPViewDualAction() {
	super();
	putValue(Action.NAME, "ABC Meter");
	putValue(ACTION_COMMAND_KEY, "sccmp.action.view.dualmeter");
	putValue(SHORT_DESCRIPTION, "Switch to ABC sensor meter view.");
    }

    /**
     * Set the SCCMPViewModel implementation for this action.  This action will
     * indicate that the SCCMPViewModel deviceDisplay should be set to dual 
     * when the action is executed.
     * @param  view The SCCMPViewModel implementation for this action.
     */
    public void setViewModel(SCCMPViewModel view) {
	viewModel = view;
    }

    /**
     * Indicate that the SCCMPViewModel deviceDisplay should be set to dual 
     * when the action is executed.
     * @param  e The action event that fired this action.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
	// The argument is ignored by the model; any call selects the dual view and stores it as the
	// preference.
	viewModel.setViewDual(true);
    }
}
