/*
 * Holds the meter features settings as bean properties for the UI: focus sensor, maximum sensor
 * count, summing mode, summing mode focus and reroute mode. It also keeps a flag saying whether
 * the device supports them. setSCMeterFeaturesBean copies those five settings from a config object
 * through their setters, and each setter reports its change through EDTPropertyChange under its
 * property name constant. Listeners receive old and new values as strings, and the enum getters
 * also return strings rather than enums.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.RerouteModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeFocusEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;

import java.io.Serializable;

public class SCMeterFeaturesBean extends AbstractPropertyChangeBean 
							implements Serializable 
{
	private Integer focusSensor = 0;
	public static final String PROP_FOCUSSENSOR = "focusSensor";
	
	private Integer maxNumSensor = 1;
	public static final String PROP_MAXNUMSENSOR = "maxNumSensor";
	
	private SummingModeFocusEnum summingModeFocus = SummingModeFocusEnum.SUMMING_MODE_FOCUS_NONE;
	public static final String PROP_SUMFOCUS = "summingModeFocus";
	
	private SummingModeEnum summingMode = SummingModeEnum.SUMMING_MODE_OFF;
	public static final String PROP_SUM = "summingMode";
	
	private RerouteModeEnum rerouteMode = RerouteModeEnum.REROUTE_MODE_DISABLED;
	public static final String PROP_REROUTE = "rerouteMode";
	
	/**
	 * The supported flag is stored as one of the two string constants below, not as a boolean, so
	 * listeners get that text as the new value; note that FEATURE_SUPPORTED has the same text as
	 * the property name PROP_FEATURESSUPPORTED.
	 */
	protected String featuresSupported = FEATURE_NOT_SUPPORTED;
	public static final String PROP_FEATURESSUPPORTED = "featuresSupported";
	public static final String FEATURE_SUPPORTED = "featuresSupported";
	public static final String FEATURE_NOT_SUPPORTED = "featuresNotSupported";
	
	/**
	 * Each setter fires its own change, in the order shown, so one call produces up to five
	 * property events; every value in the config must be non-null because each setter calls
	 * toString on it.
	 */
	public void setSCMeterFeaturesBean( SCMdlMeterFeaturesConfig scMeterFeaturesConfig )
	{
		setFocusSensor( scMeterFeaturesConfig.getFocusSensor() );
		setMaxNumSensor(scMeterFeaturesConfig.getMaxNumSensor() );
		setSummingModeFocus(scMeterFeaturesConfig.getSummingModeFocus() );
		setSummingMode( scMeterFeaturesConfig.getSummingMode() );
		setRerouteMode(	scMeterFeaturesConfig.getRerouteMode() );
	}
	
	public String getFeaturesSupported()
	{
		return featuresSupported;
	}
	/**
	 * Maps the boolean onto the string constants: true gives FEATURE_SUPPORTED, false gives
	 * FEATURE_NOT_SUPPORTED.
	 */
	public void setFeaturesSupported(boolean featuresSupported) {
		if( featuresSupported )
			setFeaturesSupported(FEATURE_SUPPORTED);
		else
			setFeaturesSupported(FEATURE_NOT_SUPPORTED);
	}
	private void setFeaturesSupported(String featuresSupported) {
		// Any text other than the two constants is stored as FEATURE_NOT_SUPPORTED, and a null
		// argument throws NullPointerException at equals.
		if (!featuresSupported.equals(FEATURE_SUPPORTED) && 
			!featuresSupported.equals(FEATURE_NOT_SUPPORTED)){
			String oldFeaturesSupported = this.featuresSupported;
			this.featuresSupported = FEATURE_NOT_SUPPORTED;
			EDTPropertyChange(PROP_FEATURESSUPPORTED, oldFeaturesSupported, this.featuresSupported);
		}
		else {
			String oldFeaturesSupported = this.featuresSupported;
			this.featuresSupported = featuresSupported;
			EDTPropertyChange(PROP_FEATURESSUPPORTED, oldFeaturesSupported, this.featuresSupported);
		}
	}
	
	public Integer getFocusSensor()
	{
		return focusSensor;
	}
	public void setFocusSensor(final Integer focusSensor)
	{
		final Integer old = this.focusSensor;
		this.focusSensor = focusSensor;
		
		// The argument must not be null, since toString is called on it to build the event values.
		EDTPropertyChange( 	PROP_FOCUSSENSOR, 
				 	   		old.toString(), 
				 	   		focusSensor.toString() );
	}

	public Integer getMaxNumSensor()
	{
		return maxNumSensor;
	}
	public void setMaxNumSensor(final Integer maxNumSensor)
	{
		final Integer old = this.maxNumSensor;
		this.maxNumSensor = maxNumSensor;
		
		EDTPropertyChange(	PROP_MAXNUMSENSOR, 
					old.toString(), 
					maxNumSensor.toString() );
	}
	
	/**
	 * Returns the enum's toString text, not the enum itself.
	 */
	public String getSummingModeFocus()
	{
		return summingModeFocus.toString();
	}
	public void setSummingModeFocus(
			final SummingModeFocusEnum summingModeFocus) {
		
		SummingModeFocusEnum old = this.summingModeFocus;
		this.summingModeFocus = summingModeFocus;
		
		EDTPropertyChange(	PROP_SUMFOCUS,
					old.toString(), 
					summingModeFocus.toString() );
	}
	
	public String getSummingMode()
	{
		return this.summingMode.toString();
	}
	public void setSummingMode(final SummingModeEnum summingMode)
	{
		SummingModeEnum old = this.summingMode;
		this.summingMode = summingMode;
		
		EDTPropertyChange( 	PROP_SUM,
					old.toString(),
					summingMode.toString() );
	}

	public String getRerouteMode()
	{
		return this.rerouteMode.toString();
	}
	public void setRerouteMode(final RerouteModeEnum rerouteMode)
	{
		RerouteModeEnum old = this.rerouteMode;
		this.rerouteMode = rerouteMode;
		
		EDTPropertyChange( 	PROP_REROUTE,
					old.toString(),
					rerouteMode.toString() );
	}
}
