/*
 * Holds a device's feature settings as enums and exposes them to the UI as text.
 * setSCMdlFeaturesConfig pushes five values through private setters. Each setter stores its value,
 * then reports the before and after text through EDTPropertyChange. This happens on every call,
 * even when the value is unchanged. A separate two-valued text flag records whether features are
 * supported, and it is set only through a boolean.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.FKeyDefEnum;
import com.telmeria.scale.model.scalecore.data.LedIntensityEnum;
import com.telmeria.scale.model.scalecore.data.LedSleepModeEnum;
import com.telmeria.scale.model.scalecore.data.SysPowerOffModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;

import java.io.Serializable;

public class SCFeaturesBean
        extends AbstractPropertyChangeBean
        implements Serializable
{
    /**
     * Fields are protected, so subclasses may read or assign them directly and bypass the
     * notifying setters.
     */
    protected FKeyDefEnum fkey1;
    public static final String PROP_FKEY1 = "fkey1";
    protected FKeyDefEnum fkey2;
    public static final String PROP_FKEY2 = "fkey2";
    protected SysPowerOffModeEnum sysPowerOffMode;
    public static final String PROP_SYSPOWEROFFMODE = "sysPowerOffMode";
    protected LedSleepModeEnum ledSleepMode;
    public static final String PROP_LEDSLEEPMODE = "ledSleepMode";
    protected LedIntensityEnum ledIntensity;
    public static final String PROP_LEDINTENSITY = "ledIntensity";
    
    protected String featuresSupported;
    public static final String PROP_FEATURESSUPPORTED = "featuresSupported";
    
    /**
     * The two allowed values of featuresSupported; no other text is ever stored there.
     */
    public static final String FEATURE_SUPPORTED = "featuresSupported";
    public static final String FEATURE_NOT_SUPPORTED = "featuresNotSupported";
    
    /**
     * Every field gets a non-null default, so the getters' toString calls are safe before the
     * first configuration is applied.
     */
    public SCFeaturesBean() 
    {
        fkey1 = FKeyDefEnum.FUNC_KEY_DISABLED;
        fkey2 = FKeyDefEnum.FUNC_KEY_DISABLED;
        sysPowerOffMode = SysPowerOffModeEnum.DISABLED;
        ledSleepMode = LedSleepModeEnum.DISABLED;
        ledIntensity = LedIntensityEnum.AUTO;
        featuresSupported = FEATURE_NOT_SUPPORTED;
    }
    
    /**
     * config must be non-null. The settings are applied in this order: function key 1, function
     * key 2, power-off mode, LED intensity, LED sleep mode. Each value must be non-null, because
     * its setter calls toString on it.
     */
    public void setSCMdlFeaturesConfig(SCMdlFeaturesConfig config)
    {
        setFkey1(config.getfKeyDefEnum1());
        setFkey2(config.getfKeyDefEnum2());
        setSysPowerOffMode(config.getSysPowerOffModeEnum());
        setLedIntensity(config.getLedIntensityEnum());
        setLedSleepMode(config.getLedSleepModeEnum());
    }

    public String getFeaturesSupported() 
    {        
            
        return this.featuresSupported;
    }

    /**
     * Maps true to FEATURE_SUPPORTED and false to FEATURE_NOT_SUPPORTED.
     */
    public void setFeaturesSupported(boolean hasFeatures)
    {
        if (hasFeatures)
            setFeaturesSupported(FEATURE_SUPPORTED);
        else
            setFeaturesSupported(FEATURE_NOT_SUPPORTED);
    }
    
    private void setFeaturesSupported(String aString)
    {
        
        String beforeValue;
        
        // Text other than the two constants is coerced to FEATURE_NOT_SUPPORTED. Either way, a
        // notification is sent even if the stored value is unchanged.
        if ( (!aString.equals(FEATURE_SUPPORTED)) && 
                (!aString.equals(FEATURE_NOT_SUPPORTED)) )
        {
            beforeValue = this.featuresSupported;
            this.featuresSupported = FEATURE_NOT_SUPPORTED;
            EDTPropertyChange(PROP_FEATURESSUPPORTED, beforeValue, this.featuresSupported);
        }
        else
        {
            beforeValue = this.featuresSupported;
            this.featuresSupported = aString;
            EDTPropertyChange(PROP_FEATURESSUPPORTED, beforeValue, this.featuresSupported);
        }

    }

    
    public String getLedIntensity()
    {
        return this.ledIntensity.toString();
    }

    /**
     * The change is reported as enum text, not enum values, to match the String type of the
     * getter.
     */
    private void setLedIntensity(LedIntensityEnum ledIntensity)
    {
        LedIntensityEnum beforeValue = this.ledIntensity;
        this.ledIntensity = ledIntensity;
        EDTPropertyChange(PROP_LEDINTENSITY, beforeValue.toString(), ledIntensity.toString());
    }

    
    public String  getLedSleepMode()
    {
        return this.ledSleepMode.toString();
    }

    private void setLedSleepMode(LedSleepModeEnum ledSleepMode)
    {
        LedSleepModeEnum beforeValue = this.ledSleepMode;
        this.ledSleepMode = ledSleepMode;
        EDTPropertyChange(PROP_LEDSLEEPMODE, beforeValue.toString(), ledSleepMode.toString());
    }

    public String getSysPowerOffMode()
    {
        return this.sysPowerOffMode.toString();
    }

    private void setSysPowerOffMode(SysPowerOffModeEnum sysPowerOffMode)
    {
        SysPowerOffModeEnum beforeValue = this.sysPowerOffMode;
        this.sysPowerOffMode = sysPowerOffMode;
        EDTPropertyChange(PROP_SYSPOWEROFFMODE, beforeValue.toString(), sysPowerOffMode.toString());
    }
    
    public String getFkey2()
    {
        return this.fkey2.toString();
    }

    /**
     * The field is assigned before toString is called on the new value, so a null argument is
     * stored and then throws.
     */
    private void setFkey2(FKeyDefEnum fkey2)
    {
        FKeyDefEnum beforeValue = this.fkey2;
        this.fkey2 = fkey2;
        EDTPropertyChange(PROP_FKEY2, beforeValue.toString(), fkey2.toString());
    }
    
    public String getFkey1()
    {
        return this.fkey1.toString();
    }
    
    private void setFkey1(FKeyDefEnum fkey1)
    {
        FKeyDefEnum beforeValue = this.fkey1;
        this.fkey1 = fkey1;
        EDTPropertyChange(PROP_FKEY1, beforeValue.toString(), fkey1.toString());
    }
    

    
}
