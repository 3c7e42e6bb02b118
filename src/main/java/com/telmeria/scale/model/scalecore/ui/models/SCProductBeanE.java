/*
 * Subscribes the product bean to PRODUCT configuration events and hands the product carried by
 * each event to setSCMdlProduct, which queues changes only for fields that differ.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.AbstractSCConfigModelEvent;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventHandler;
import com.telmeria.scale.model.scalecore.data.model.SCConfigModelEventProduct;

import java.io.Serializable;

public class SCProductBeanE extends SCProductBean
							implements SCConfigModelEventHandler,
									   Serializable
{
	private AbstractSCConfigModelEvent.TYPE[] types = new AbstractSCConfigModelEvent.TYPE[] { AbstractSCConfigModelEvent.TYPE.PRODUCT };
		
	@Override
	public AbstractSCConfigModelEvent.TYPE[] getTypes()
	{
		return types;
	}
	
	@Override
	public void handleSCConfigModelEvent(	AbstractSCConfigModelEvent scCfgMdlEvent )
	{
		// An event of any other class throws ClassCastException at this cast.
		SCConfigModelEventProduct scCfgMdlEventProduct = (SCConfigModelEventProduct)scCfgMdlEvent;
		
		super.setSCMdlProduct( scCfgMdlEventProduct.getProduct() );
	}

}
