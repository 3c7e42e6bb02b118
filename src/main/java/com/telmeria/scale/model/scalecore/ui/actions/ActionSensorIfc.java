/*
 * Declares one accessor returning the int sensor identifier that an action works on.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

public interface ActionSensorIfc {

    int getActionSensor();

}
