/*
 * Makes the device bean a configuration-model event handler that takes the device from each DEVICE
 * event and applies it through the base setter, which notifies only for changed fields.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventDevice;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;

import java.io.Serializable;

public class SCDeviceBeanE extends SCDeviceBean
        implements SCConfigModelEventHandler, Serializable
{
    /**
     * Subscribes to DEVICE events only.
     */
    private AbstractSCConfigModelEvent.TYPE[] types = { AbstractSCConfigModelEvent.TYPE.DEVICE } ;
    
    public SCDeviceBeanE()
    {
         super();
    }

    @Override
    public AbstractSCConfigModelEvent.TYPE[] getTypes()
    {
        return types;
    }
    
    @Override
    public void handleSCConfigModelEvent(AbstractSCConfigModelEvent event)
    {
        // The cast expects a SCConfigModelEventDevice; any other event type throws
        // ClassCastException.
        super.setSCMdlDevice(((SCConfigModelEventDevice)event).getDevice());
    }
    
}
