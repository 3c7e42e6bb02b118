/*
 * Subscribes the standard mode bean to STANDARD configuration events. It passes the StandardModeBF
 * from each event to setStandardModeBF, which fires changes only for values that differ.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventStandardMode;

public class SCStandardModeBeanE extends SCStandardModeBean
								 implements SCConfigModelEventHandler
{
	private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[] { AbstractSCConfigModelEvent.TYPE.STANDARD };
	
	@Override
	public AbstractSCConfigModelEvent.TYPE[] getTypes()
	{
		return types;
	}
	
	@Override
	public void handleSCConfigModelEvent(  AbstractSCConfigModelEvent scCfgMdlEvent )
	{
		// Any event of another class throws ClassCastException at this cast.
		SCConfigModelEventStandardMode scCfgMdlEventStandardMode = (SCConfigModelEventStandardMode)scCfgMdlEvent;
		
		super.setStandardModeBF( scCfgMdlEventStandardMode.getStandardModeBF() );
	}
}
