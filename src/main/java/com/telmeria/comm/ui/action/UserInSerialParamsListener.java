package com.telmeria.comm.ui.action;

import com.telmeria.comm.serial.SerialParameters;

/**
 * Any User input interfaces that allow user input as to which Serial Port and
 * Parameters to use must implement this interface to be notified when inputs
 * change.
 */
public interface UserInSerialParamsListener {

    /**
     * This method is called when a user selects new/different Serial Port and
     * Parameters.
     *
     * @param portname the String name of the Serial Port.
     * @param serialParameters the SerialParameters of the Serial Port.
     */
    public void uiSerialParams(String portname, SerialParameters serialParameters);

}
