/*
 * Connects the features bean to configuration model events: it asks only for FEATURES events, and
 * on each one it copies the event's supported flag and then its features configuration into the
 * inherited bean setters.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventFeatures;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;

import java.io.Serializable;

public class SCFeaturesBeanE extends SCFeaturesBean
									   implements SCConfigModelEventHandler,
									   		 Serializable
{
	private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[] { AbstractSCConfigModelEvent.TYPE.FEATURES };
		
	@Override
	public AbstractSCConfigModelEvent.TYPE[] getTypes()
	{
		return types;
	}
	
	@Override
	public void handleSCConfigModelEvent(	AbstractSCConfigModelEvent scCfgMdlEvent )
	{
		// The cast works only for a SCConfigModelEventFeatures; an event of any other class throws
		// ClassCastException here.
		SCConfigModelEventFeatures scCfgMdlEventFeatures = (SCConfigModelEventFeatures)scCfgMdlEvent;
		
		setFeaturesSupported( scCfgMdlEventFeatures.isSupportsFeatures() );
		
		setSCMdlFeaturesConfig( scCfgMdlEventFeatures.getFeatures() );
	}

}
