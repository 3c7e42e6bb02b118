/*
 * Connects the meter features bean to METERFEATURES configuration events. On each event it sets
 * the supported flag first, then copies the carried meter features configuration through the
 * inherited setters, which fire one property change per setting.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventMeterFeatures;

import java.io.Serializable;

public class SCMeterFeaturesBeanE extends SCMeterFeaturesBean
								  implements SCConfigModelEventHandler,
								  		Serializable
{
	private final AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[] { AbstractSCConfigModelEvent.TYPE.METERFEATURES };
	
	@Override
	public AbstractSCConfigModelEvent.TYPE[] getTypes()
	{
		return types;
	}
	
	@Override
	public void handleSCConfigModelEvent( AbstractSCConfigModelEvent scCfgMdlEvent )
	{
		// Any event that is not a SCConfigModelEventMeterFeatures throws ClassCastException at
		// this cast.
		SCConfigModelEventMeterFeatures scCfgMdlEventMeterFeatures = (SCConfigModelEventMeterFeatures)scCfgMdlEvent;
		
		setFeaturesSupported( scCfgMdlEventMeterFeatures.isSupportsMeterFeatures() );
		
		setSCMeterFeaturesBean(scCfgMdlEventMeterFeatures.getMeterFeatures());	
	}
}
