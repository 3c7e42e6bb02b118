/*
 * Receives the online flag, status message and chosen view together.
 */
package com.telmeria.app.sccmp2.ui.model;

public interface SCCMPViewModelListener {
    void setDisplay(boolean online, String nodevicemsg, SCCMPViewModel.DEVICEDISPLAY devdisplay);
}
