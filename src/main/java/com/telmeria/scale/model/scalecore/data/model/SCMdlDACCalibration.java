package com.telmeria.scale.model.scalecore.data.model;

/**
 * The SCMdlDACCalibration class represents a dac calibration for a scale.
 */
public class SCMdlDACCalibration implements Comparable<SCMdlDACCalibration>
{
    // ************************************************************************
    // Instance Variables
    // ************************************************************************
    /**
     * The dac channel for the calibration.
     */
    private int dacchannel;

    /**
     * The dac offset for the calibration.
     */
    private int offset;

    /**
     * The gain for the calibration.
     */
    private int gain;

    /**
     * The minimum span for the calibration.
     */
    private int minspan;

    /**
     * The maximum span for the calibration.
     */
    private int maxspan;

    // ************************************************************************
    // Constructors
    // ************************************************************************
    /**
     * Create a new instance of SCMdlDACCalibration.
     */
    public SCMdlDACCalibration()
    {
    }


    /**
     * Create a new instance of SCMdlDACCalibration.
     *
     * @param newDACChannel The dac channel for the calibration
     * @param newOffest The dac offset for the calibration
     * @param newGain The gain for the calibration
     * @param newMinSpan The minimum span for the calibration
     * @param newMaxSpan The maximum span for the calibration
     */
    public SCMdlDACCalibration(final int newDACChannel,
                               final int newOffest,
                               final int newGain,
                               final int newMinSpan,
                               final int newMaxSpan)
    {
        dacchannel = newDACChannel;
        offset = newOffest;
        gain = newGain;
        minspan = newMinSpan;
        maxspan = newMaxSpan;
    }


    /**
     * Create a new instance of SCMdlDACCalibration.
     *
     * @param model The instance to replicate
     */
    public SCMdlDACCalibration(final SCMdlDACCalibration model)
    {
        // Every field is an int, so this copy is fully independent.
        dacchannel = model.dacchannel;
        offset = model.offset;
        gain = model.gain;
        minspan = model.minspan;
        maxspan = model.maxspan;
    }


    // *************************************************************************
    // Public Methods
    // *************************************************************************
    public int getDacchannel()
    {
        return dacchannel;
    }


    public void setDacchannel(final int dacchannel)
    {
        this.dacchannel = dacchannel;
    }


    public int getGain()
    {
        return gain;
    }


    public void setGain(final int gain)
    {
        this.gain = gain;
    }


    public int getMaxspan()
    {
        return maxspan;
    }


    public void setMaxspan(final int maxspan)
    {
        this.maxspan = maxspan;
    }


    public int getMinspan()
    {
        return minspan;
    }


    public void setMinspan(final int minspan)
    {
        this.minspan = minspan;
    }


    public int getOffset()
    {
        return offset;
    }


    public void setOffset(final int offset)
    {
        this.offset = offset;
    }


    /**
     * Determine equality.
     * Equality is only determined by comparing all of the instance
     * variables.
     *
     * @param o The object to determine equality with
     *
     * @return True If the object is equal, false otherwise
     */
    @Override
    public boolean equals(
        final Object o)
    {
        if (o == null)
        {
            return false;
        }

        if (getClass() != o.getClass())
        {
            return false;
        }

        final SCMdlDACCalibration other = (SCMdlDACCalibration)o;

        if (this.dacchannel != other.dacchannel)
        {
            return false;
        }

        if (this.offset != other.offset)
        {
            return false;
        }

        if (this.gain != other.gain)
        {
            return false;
        }

        if (this.minspan != other.minspan)
        {
            return false;
        }

        if (this.maxspan != other.maxspan)
        {
            return false;
        }

        return true;
    }


    /**
     * Return the hash code value for this object.
     *
     * @return The hash code
     */
    @Override
    public int hashCode()
    {
        // The fields fold in as hash = 67 * hash + field, with int overflow wrapping silently.
        int hash = 7;
        hash = (67 * hash) + this.dacchannel;
        hash = (67 * hash) + this.offset;
        hash = (67 * hash) + this.gain;
        hash = (67 * hash) + this.minspan;
        hash = (67 * hash) + this.maxspan;

        return hash;
    }


    /**
     * Compare two calibration items.
     * This method compares two calibration items by just their dac channels.
     *
     * @param o The calibration item to compare to
     *
     * @return The result of the compareTo of the two dac channels
     */
    public int compareTo(
        final SCMdlDACCalibration o)
    {
        // The ordering is by channel alone, while equals compares every field.
        final Integer dacChannel = new Integer(this.dacchannel);

        return dacChannel.compareTo(o.dacchannel);
    }
}
