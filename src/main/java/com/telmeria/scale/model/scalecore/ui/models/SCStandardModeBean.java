/*
 * Holds the standard mode settings as bean properties: the motion detection flag, the AZM flag,
 * the zero at power up flag and the mode number. setStandardModeBF reads them from a
 * StandardModeBF. For each value that differs from the stored one, it updates the field and fires
 * a property change through EDTPropertyChange.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;

import java.io.Serializable;

public class SCStandardModeBean extends AbstractPropertyChangeBean
								implements Serializable
{
	// PROPERTIES
	public static final String PROP_MTN = "mtnEnabled";
	public static final String PROP_AZM = "azmEnabled";
	public static final String PROP_ZPWRUP = "zPwrUpEnabled";
	public static final String PROP_MODE = "mode";
	
	//FIELDS
	private boolean mtnEnabled;	
	/**
	 * All fields start at Java defaults, false and 0, so the first call fires events only for
	 * values that come in true or nonzero.
	 */
	private boolean azmEnabled;
	private boolean zPwrUpEnabled;
	private int mode;		
	
	
	public boolean isAzmEnabled()
	{
		return azmEnabled;
	}
	public int getMode()
	{
		return mode;
	}
	public boolean isMtnEnabled()
	{
		return mtnEnabled;
	}
	public boolean iszPwrUpEnabled()
	{
		return zPwrUpEnabled;
	}
	
	public void setStandardModeBF(StandardModeBF bf)
	{
		if(this.mtnEnabled != bf.isMotionDetectEnabled())
		{
			boolean oldMtnEnabled = this.mtnEnabled;
			this.mtnEnabled = bf.isMotionDetectEnabled();
			EDTPropertyChange(	PROP_MTN, Boolean.valueOf(oldMtnEnabled), Boolean.valueOf(mtnEnabled) );
		}
		
		if(this.azmEnabled != bf.isAZMEnabled())
		{
			boolean oldAzmEnabled = this.azmEnabled;
			this.azmEnabled = bf.isAZMEnabled();
			EDTPropertyChange(	PROP_AZM, Boolean.valueOf(oldAzmEnabled), Boolean.valueOf(azmEnabled) );
		}
		
		if(this.zPwrUpEnabled != bf.isZeroPwrUpEnabled())
		{
			boolean oldZPwrUpEnabled = this.zPwrUpEnabled;
			this.zPwrUpEnabled = bf.isZeroPwrUpEnabled();
			EDTPropertyChange(	PROP_ZPWRUP, Boolean.valueOf(oldZPwrUpEnabled), Boolean.valueOf(zPwrUpEnabled) );
		}
		
		if(this.mode != bf.getStandardMode())
		{
			int oldMode = this.mode;
			this.mode = bf.getStandardMode();
			// The int mode values are boxed to Integer for the event, like the flags above.
			EDTPropertyChange(	PROP_MODE, oldMode, mode );
		}
	}
}
