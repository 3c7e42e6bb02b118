package com.telmeria.scale.model.scalecore.data.model;

/**
 * The SCMdlCalPoint class represents a calibration point in a scale calibration table.
 * This model class is used in the scalecore code.
 */
public class SCMdlCalPoint implements Comparable<SCMdlCalPoint>
{
    // ************************************************************************
    // Instance Variables
    // ************************************************************************
    /**
     * The calibration table that this calibration item is part of.
     */
    private int calTableNmbr;

    /**
      * The calibration point is stored in which record.
      */
    private int calPoint;

    /**
     * The adc count for this calibration point.
     */
    private int adcCount;

    /**
     * The value/weight for this calibration point.
     */
    private double value;


    // ************************************************************************
    // Constructors
    // ************************************************************************
    /**
     * Create a new instance of SCMdlCalPoint.
     */
    public SCMdlCalPoint()
    {
        super();
    }


    /**
     * Create a new instance of SCMdlCalPoint.
     *
     * @param calTableNumber The calibration table that this calibration point belongs to.
     * @param calPoint	  The calibration point in the table that this is.
     * @param adcCount	  The original ADC Count for this calibration point
     * @param value	  The current weight value of this calibration point.
     */
    public SCMdlCalPoint(
        final int calTableNumber,
        final int calPoint,
        final int adcCount,
        final double value)
    {
        super();
        this.calTableNmbr = calTableNumber;
        this.calPoint = calPoint;
        this.adcCount = adcCount;
        this.value = value;
    }


    /**
     * Copy constructor for SCMdlCalPoint.
     *
     * @param calpt The Cal Point to copy
     */
    public SCMdlCalPoint(
        final SCMdlCalPoint calpt)
    {
        // Every field is a primitive, so a field-by-field copy shares no state with the source.
        this.calTableNmbr = calpt.calTableNmbr;
        this.calPoint = calpt.calPoint;
        this.adcCount = calpt.adcCount;
        this.value = calpt.value;
    }

    // ************************************************************************
    // Public Methods
    // ************************************************************************
    /**
     * Return the ADC count for the calibration point.
     *
     * @return The ADC count
     */
    public int getAdcCount()
    {
        return adcCount;
    }


    /**
     * Set the ADC count for the calibration point.
     *
     * @param adcCount The new ADC count
     */
    public void setAdcCount(
        final int adcCount)
    {
        this.adcCount = adcCount;
    }


    /**
     * Return the calibration point number.
     *
     * @return The calibration point number
     */
    public int getCalPoint()
    {
        return calPoint;
    }


    /**
     * Set the calibration point number.
     * The calibration point number is just the point in the table that it resides.
     *
     * @param calPoint The new calibration point number
     */
    public void setCalPoint(
        final int calPoint)
    {
        this.calPoint = calPoint;
    }


    /**
     * Return the calibration table number that this point is part of.
     *
     * @return The calibration table number
     */
    public int getCalTableNmbr()
    {
        return calTableNmbr;
    }


    /**
     * Set the calibration number that this point is part of.
     *
     * @param calTableNmbr The new cal table number
     */
    public void setCalTableNmbr(
        final int calTableNmbr)
    {
        this.calTableNmbr = calTableNmbr;
    }


    /**
     * Return the value of the calibration point.
     *
     * @return The value of the cal point
     */
    public double getValue()
    {
        return value;
    }


    /**
     * Set the value of the calibration point.
     *
     * @param value The new value
     */
    public void setValue(
        final double value)
    {
        this.value = value;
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

        final SCMdlCalPoint other = (SCMdlCalPoint)o;

        if (this.calTableNmbr != other.calTableNmbr)
        {
            return false;
        }

        if (this.calPoint != other.calPoint)
        {
            return false;
        }

        if (this.adcCount != other.adcCount)
        {
            return false;
        }

        // A NaN value makes a point unequal to itself, so keep NaN out of value when points serve
        // as keys or sit in sets.
        if (this.value != other.value)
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
        int hash = 7;
        hash = (83 * hash) + this.calTableNmbr;
        hash = (83 * hash) + this.calPoint;
        hash = (83 * hash) + this.adcCount;
        // Hashes the bits of the double, so 0.0 and -0.0 give different hashes even though equals
        // calls them equal.
        hash = (83 * hash) + (int)(Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32));

        return hash;
    }


    // string representation
    @Override
    public String toString()
    {
        final StringBuilder stringRep = new StringBuilder();

        stringRep.append("CalPoint: ");
        stringRep.append(calTableNmbr).append("-");
        // Reads as "CalPoint: table-point adc,value", e.g. "CalPoint: 1-2 5000,10.0".
        stringRep.append(calPoint).append(" ");
        stringRep.append(adcCount).append(",");
        stringRep.append(value);

        return stringRep.toString();
    }


    /**
     * Compare two Cal Points by their cal point number.
     *
     * @param calpt The Cal Point to compare to
     *
     * @return Less 0, if less than, greater than 0 if greater than
     */
    public int compareTo(
        final SCMdlCalPoint calpt)
    {
        // The ordering is by calPoint alone, which SCMdlCalTable relies on when it sorts points
        // before storing them.
        final Integer calPtA = new Integer(this.calPoint);
        final Integer calPtB = new Integer(calpt.calPoint);

        return calPtA.compareTo(calPtB);
    }
}
