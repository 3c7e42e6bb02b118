package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.PeakHoldOpModeEnum;

/**
 * Information for a peak hold sensor.
 * @UMLModel extends Object
 */
public class SCMdlPeakConfig implements Comparable<SCMdlPeakConfig>
{

    private int sensorID;  //Sensor Unique ID
    private PeakHoldOpModeEnum opMode; //Operating Mode for peak hold
    private int sampleSpeed; //Sample Speed for peak hold

    //Constructors
    public SCMdlPeakConfig()
    {
        // Sensor ID and sample speed stay at 0, and only the mode gets a non-null default of
        // DISABLED.
        this.opMode = PeakHoldOpModeEnum.DISABLED;
    }

    public SCMdlPeakConfig(int sensorID, PeakHoldOpModeEnum opMode, int sampleSpeed)
    {
        this.sensorID = sensorID;
        this.opMode = opMode;
        this.sampleSpeed = sampleSpeed;
    }

    /**
     * Field-by-field copy of a sensor ID, a shared enum constant and a sample speed; a null source
     * throws.
     */
    public SCMdlPeakConfig(SCMdlPeakConfig copy)
    {
        this.sensorID = copy.sensorID;
        this.opMode = copy.opMode;
        this.sampleSpeed = copy.sampleSpeed;

    }

    /**
     * All three fields take part here, while compareTo orders by sensorID alone, so two configs
     * can compare as 0 without being equal.
     */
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
        final SCMdlPeakConfig other = (SCMdlPeakConfig) obj;
        if (this.sensorID != other.sensorID)
        {
            return false;
        }
        if (this.opMode != other.opMode)
        {
            return false;
        }
        if (this.sampleSpeed != other.sampleSpeed)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        hash = 23 * hash + this.sensorID;
        hash = 23 * hash + (this.opMode != null ? this.opMode.hashCode() : 0);
        hash = 23 * hash + this.sampleSpeed;
        return hash;
    }

    @Override
    public String toString()
    {
        return "SCMdlPeakConfig{" + "sensorID=" + sensorID + ", opMode=" + opMode + ", sampleSpeed=" + sampleSpeed + '}';
    }


    /**
     * Access method for the opMode property.
     *
     * @return   the current value of the opMode property
     */
    public PeakHoldOpModeEnum getOpMode()
    {
        return opMode;
    }

    /**
     * Sets the value of the opMode property.
     *
     * @param opMode the new value of the opMode property
     */
    public void setOpMode(PeakHoldOpModeEnum opMode)
    {
        this.opMode = opMode;
    }

    /**
     * Access method for the sampleSpeed property.
     *
     * @return   the current value of the sampleSpeed property
     */
    public int getSampleSpeed()
    {
        return sampleSpeed;
    }

    /**
     * Sets the value of the sampleSpeed property.
     *
     * @param sampleSpeed the new value of the sampleSpeed property
     */
    public void setSampleSpeed(int sampleSpeed)
    {
        this.sampleSpeed = sampleSpeed;
    }

    /**
     * Access method for the sensorID property.
     *
     * @return   the current value of the sensorID property
     */
    public int getSensorID()
    {
        return sensorID;
    }

    /**
     * Sets the value of the sensorID property.
     *
     * @param sensorID the new value of the sensorID property
     */
    public void setSensorID(int sensorID)
    {
        this.sensorID = sensorID;
    }

    /**
     * Orders by sensor ID only, ascending, so sorted collections keep one entry per sensor ID.
     */
    @Override
    public int compareTo(SCMdlPeakConfig other)
    {

        // Boxing both sides and using Integer.compareTo avoids the overflow that subtracting the
        // two IDs could cause.
        final Integer thisId = new Integer(sensorID);
        final Integer otherId = Integer.valueOf(other.sensorID);
        return thisId.compareTo(otherId);
    }
}
