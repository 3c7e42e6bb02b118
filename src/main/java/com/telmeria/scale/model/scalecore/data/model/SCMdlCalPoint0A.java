package com.telmeria.scale.model.scalecore.data.model;

/**
 * The SCMdlCalPoint0A class represents a calibration point of a sensor.
 * This model class is used in the scalecore code.
 */
public class SCMdlCalPoint0A implements Comparable<SCMdlCalPoint0A>
{
    // ************************************************************************
    // Instance Variables
    // ************************************************************************
    private int sensorID;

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
     * Create a new instance of SCMdlCalPoint0A.
     */
    public SCMdlCalPoint0A()
    {
        super();
    }


    /**
     * Create a new instance of SCMdlCalPoint0A.
     *
     * @param sensorID The Sensor ID that this point belongs to.
     * @param calPoint	  The calibration point in the table that this is.
     * @param adcCount	  The original ADC Count for this calibration point
     * @param value	  The current weight value of this calibration point.
     */
    public SCMdlCalPoint0A(
        final int sensorID,
        final int calPoint,
        final int adcCount,
        final double value)
    {
        super();
        this.sensorID = sensorID;
        this.calPoint = calPoint;
        this.adcCount = adcCount;
        this.value = value;
    }


    /**
     * Copy constructor for SCMdlCalPoint0A.
     *
     * @param calpt The Cal Point to copy
     */
    public SCMdlCalPoint0A(
        final SCMdlCalPoint0A calpt)
    {
        // Every field is a primitive, so this copy is independent of the source.
        this.sensorID = calpt.sensorID;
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
     * Return the Sensor ID for this calibration point.
     *
     * @return The Sensor ID
     */
    public int getSensorID()
    {
        return sensorID;
    }


    /**
     * Set the Sensor ID for this calibration point.
     *
     * @param sensorID The Sensor ID
     */
    public void setSensorID(
        final int sensorID)
    {
        this.sensorID = sensorID;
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

        final SCMdlCalPoint0A other = (SCMdlCalPoint0A)o;

        if (this.sensorID != other.sensorID)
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

        // Doubles are compared with !=, so NaN never equals itself and 0.0 equals -0.0, while
        // hashCode hashes raw bits.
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
        hash = (83 * hash) + this.sensorID;
        hash = (83 * hash) + this.calPoint;
        hash = (83 * hash) + this.adcCount;
        hash = (83 * hash) + (int)(Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32));

        return hash;
    }


    // string representation
    @Override
    public String toString()
    {
        final StringBuilder stringRep = new StringBuilder();

        stringRep.append("CalPoint0A: ");
        // Reads as "CalPoint0A: sensor-point adc,value".
        stringRep.append(sensorID).append("-");
        stringRep.append(calPoint).append(" ");
        stringRep.append(adcCount).append(",");
        stringRep.append(value);

        return stringRep.toString();
    }


    /**
     * Compare two Cal Points by their sensor ID.
     *
     * @param calpt The Cal Point to compare to
     *
     * @return Less 0, if less than, greater than 0 if greater than
     */
    public int compareTo(
        final SCMdlCalPoint0A calpt)
    {
        // Points sharing a sensorID compare as 0 even when their calPoint differs, so a sort keeps
        // them in no set order among themselves.
        final Integer sensorIdA = new Integer(this.sensorID);
        final Integer sensorIdB = new Integer(calpt.sensorID);

        return sensorIdA.compareTo(sensorIdB);
    }
}
