/*
 * Receives SCDeviceModel connection-state transitions, with old and new state.
 */
package com.telmeria.scale.model.scalecore.data.model;

public interface SCDeviceModelListener {
    
    public void ModelStateChanged(SCDeviceModel source, SCDeviceModel.ModelState oldState, SCDeviceModel.ModelState newState);
}
