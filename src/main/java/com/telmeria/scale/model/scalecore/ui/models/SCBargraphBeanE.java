/*
 * Extends the bargraph bean into a configuration-model event handler for BARGRAPH events. It adds
 * two string properties that hold the first and last segment values as display text. A direct call
 * to setSCMdlBargraphConfig renders them with Double.toString. Events go through BargraphChanged
 * instead, which formats them with display settings looked up from the event's source model and
 * falls back to Double.toString on any exception. The string notifications are queued on every
 * call, whether or not the text changed.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventBargraph;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;

import java.io.Serializable;

import javax.swing.SwingUtilities;

/**
 * bargraph bean that updates itself from configuration model events,
 * using the event source to format the segment values
 */
public class SCBargraphBeanE extends SCBargraphBean implements SCConfigModelEventHandler, Serializable
{
    /**
     * This handler receives only BARGRAPH events.
     */
    private AbstractSCConfigModelEvent.TYPE[] types = {AbstractSCConfigModelEvent.TYPE.BARGRAPH};
    
    public static final String PROP_FIRSTSEGMENT_STRING = "firstSegment_String";
    /**
     * Both strings start empty, so the first update always carries a differing old value.
     */
    private String firstSegment_String = "";
    public static final String PROP_LASTSEGMENT_STRING = "lastSegment_String";
    private String lastSegment_String = "";
    
    public String getFirstSegment_String()
    {
        return firstSegment_String;
    }

    public String getLastSegment_String()
    {
        return lastSegment_String;
    }        

    @Override
    public void setSCMdlBargraphConfig(SCMdlBargraphConfig newValue)
    {
        // The base class copies the numeric fields and queues their change events before the
        // string properties are derived.
        super.setSCMdlBargraphConfig(newValue);
        
        String oldFirstSegment_String = this.firstSegment_String;
        // Plain rendering; for example, 12.5 gives "12.5" and 100 gives "100.0".
        this.firstSegment_String = Double.toString(newValue.getFirstSegment());
        SwingUtilities.invokeLater(new EDTUpdate(
                    PROP_FIRSTSEGMENT_STRING, 
                    oldFirstSegment_String, 
                    firstSegment_String));

        String oldLastSegment_String = this.lastSegment_String;
        this.lastSegment_String = Double.toString(newValue.getLastSegment());
        SwingUtilities.invokeLater(new EDTUpdate(
                    PROP_LASTSEGMENT_STRING, 
                    oldLastSegment_String, 
                    lastSegment_String));
    }
    
    @Override
    public AbstractSCConfigModelEvent.TYPE[] getTypes()
    {
        return types;
    }

    @Override
    public void handleSCConfigModelEvent(AbstractSCConfigModelEvent event)
    {
        // The cast expects every delivered event to be a SCConfigModelEventBargraph; any other
        // type throws ClassCastException. The event source supplies the model used for formatting.
        BargraphChanged(event.getSource(), ((SCConfigModelEventBargraph)event).getBargraph());
    }
    
    private void BargraphChanged(SCConfigurationModel model, SCMdlBargraphConfig newValue)
    {
        // Calls the base setter, not this class's override, so the plain Double.toString strings
        // are skipped and the formatted ones below are used instead.
        super.setSCMdlBargraphConfig(newValue);

        String oldFirstSegment_String = this.firstSegment_String;
        // The sensor lookup runs once per argument; an unknown sensor, missing display settings or
        // a formatting error falls through to the catch.
        try
        {
            this.firstSegment_String = SCUtils.formatWeighValue(newValue.getFirstSegment(), 
                model.getSCMdlLCSensor(newValue.getSensorID()).getDisplayCfg().getCountbyi(),
                model.getSCMdlLCSensor(newValue.getSensorID()).getDisplayCfg().getCountbydp());
        }
        catch (Exception e)
        {
            this.firstSegment_String = Double.toString(newValue.getFirstSegment());
        }
        SwingUtilities.invokeLater(new EDTUpdate(
                    PROP_FIRSTSEGMENT_STRING, 
                    oldFirstSegment_String, 
                    firstSegment_String));

        // The last segment follows the same format-or-fallback steps, independently, so one value
        // can be formatted while the other falls back.
        String oldLastSegment_String = this.lastSegment_String;
        try
        {
            this.lastSegment_String = SCUtils.formatWeighValue(newValue.getLastSegment(), 
                model.getSCMdlLCSensor(newValue.getSensorID()).getDisplayCfg().getCountbyi(),
                model.getSCMdlLCSensor(newValue.getSensorID()).getDisplayCfg().getCountbydp());
        }
        catch(Exception e)
        {
            this.lastSegment_String = Double.toString(newValue.getLastSegment());
        }
        SwingUtilities.invokeLater(new EDTUpdate(
                    PROP_LASTSEGMENT_STRING, 
                    oldLastSegment_String, 
                    lastSegment_String));
    }
    
}
