package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.RerouteModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeFocusEnum;

import java.io.Serializable;

/**
 * Meter Features Configurations
 * @UMLModel extends Object
 *
 */
public class SCMdlMeterFeaturesConfig implements Serializable
{
    private Integer focusSensor; //Priority Sensor number
    private Integer maxNumSensor; //Max number of configured Sensors
    private SummingModeFocusEnum summingModeFocus; //Summation or Quantization mode focus
    private SummingModeEnum summingMode; //Summation or Quantization mode
    private RerouteModeEnum rerouteMode; //Enable drop demand on the Focus Sensor

    //Constructors
    public SCMdlMeterFeaturesConfig()
    {
        // Defaults give one configured sensor, no focus, and summing and rerouting both off.
        this.focusSensor = 0;
        this.maxNumSensor = 1;
        this.summingModeFocus = SummingModeFocusEnum.SUMMING_MODE_FOCUS_NONE;
        this.summingMode = SummingModeEnum.SUMMING_MODE_OFF;
        this.rerouteMode = RerouteModeEnum.REROUTE_MODE_DISABLED;
    }

    /**
     * No argument is checked, so any field may be null here; equals and hashCode both accept
     * nulls.
     */
    public SCMdlMeterFeaturesConfig(Integer focusSensor, Integer maxNumSensor, SummingModeFocusEnum summingModeFocus, SummingModeEnum summingMode, RerouteModeEnum rerouteMode)
    {
        this.focusSensor = focusSensor;
        this.maxNumSensor = maxNumSensor;
        this.summingModeFocus = summingModeFocus;
        this.summingMode = summingMode;
        this.rerouteMode = rerouteMode;
    }

    /**
     * Shallow copy: the Integer and enum values are shared with the source, and a null copy
     * argument throws.
     */
    public SCMdlMeterFeaturesConfig(SCMdlMeterFeaturesConfig copy)
    {
        this.focusSensor = copy.focusSensor;
        this.maxNumSensor = copy.maxNumSensor;
        this.summingModeFocus = copy.summingModeFocus;
        this.summingMode = copy.summingMode;
        this.rerouteMode = copy.rerouteMode;
    }

    /**
     * @return The Priority Sensor number
     */
    public Integer getFocusSensor()
    {
        return focusSensor;
    }

    /**
     * @param focusSensor The Priority Sensor number
     */
    public void setFocusSensor(Integer focusSensor)
    {
        this.focusSensor = focusSensor;
    }

    /**
     * @return The Max number of configured Sensors
     */
    public Integer getMaxNumSensor()
    {
        return maxNumSensor;
    }

    /**
     * @param maxNumSensor The Max number of configured Sensors
     */
    public void setMaxNumSensor(Integer maxNumSensor)
    {
        this.maxNumSensor = maxNumSensor;
    }

    /**
     * @return the Summation or Quantization mode focus
     */
    public SummingModeFocusEnum getSummingModeFocus()
    {
        return summingModeFocus;
    }

    /**
     * @param summingModeFocus the Summation or Quantization mode focus
     */
    public void setSummingModeFocus(SummingModeFocusEnum summingModeFocus)
    {
        this.summingModeFocus = summingModeFocus;
    }

    /**
     * @return The Summation or Quantization mode
     */
    public SummingModeEnum getSummingMode()
    {
        return summingMode;
    }

    /**
     * @param summingMode The Summation or Quantization mode
     */
    public void setSummingMode(SummingModeEnum summingMode)
    {
        this.summingMode = summingMode;
    }

    /**
     * @return The drop demand on the Focus Sensor enable
     */
    public RerouteModeEnum getRerouteMode()
    {
        return rerouteMode;
    }

    /**
     * @param rerouteMode The drop demand on the Focus Sensor enable
     */
    public void setRerouteMode(RerouteModeEnum rerouteMode)
    {
        this.rerouteMode = rerouteMode;
    }

    /**
     * Must stay in step with equals: every field that equals compares is mixed in here, with null
     * counted as 0.
     */
    @Override
    public int hashCode()
    {
        int hash = 3;
        hash = 79 * hash + (this.focusSensor != null ? this.focusSensor.hashCode() : 0);
        hash = 79 * hash + (this.maxNumSensor != null ? this.maxNumSensor.hashCode() : 0);
        hash = 79 * hash + (this.summingModeFocus != null ? this.summingModeFocus.hashCode() : 0);
        hash = 79 * hash + (this.summingMode != null ? this.summingMode.hashCode() : 0);
        hash = 79 * hash + (this.rerouteMode != null ? this.rerouteMode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final SCMdlMeterFeaturesConfig other = (SCMdlMeterFeaturesConfig) obj;
        // The reference test first lets two nulls match, and equals() then compares boxed values,
        // since != on Integer compares references.
        if (this.focusSensor != other.focusSensor && (this.focusSensor == null || !this.focusSensor.equals(other.focusSensor)))
        {
            return false;
        }
        if (this.maxNumSensor != other.maxNumSensor && (this.maxNumSensor == null || !this.maxNumSensor.equals(other.maxNumSensor)))
        {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough for the three mode
        // fields.
        if (this.summingModeFocus != other.summingModeFocus)
        {
            return false;
        }
        if (this.summingMode != other.summingMode)
        {
            return false;
        }
        if (this.rerouteMode != other.rerouteMode)
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // The label for the second field reads MaxNumSensor, capitalised, unlike the field name.
        return "SCMdlMeterFeaturesConfig{" + "focusSensor=" + focusSensor + ", MaxNumSensor=" + maxNumSensor + ", summingModeFocus=" + summingModeFocus + ", summingMode=" + summingMode + ", rerouteMode=" + rerouteMode + '}';
    }
}
