package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.util.ArgsValidation;

/**
 * The SCMdlBargraphConfig class represents the bargraph for a scale.
 */
public class SCMdlBargraphConfig
{
    // ************************************************************************
    // Instance Variables
    // ************************************************************************
    /**
     * The Sensor ID that this object is associated with.
     */
    private int sensorID;

    /**
     * The Value (Gross or Net) of the sensor.
     */
    private SensorValueTypeEnum valueType;

    /**
     * The units to display the value in.
     */
    private SensorUnitEnum units;

    /**
     * The maximum number of segments in the bargraph.
     */
    private int maxSegments;

    /**
     * The first segement.
     */
    private double firstSegment;

    /**
     * The last segement.
     */
    private double lastSegment;


    // ************************************************************************
    // Constructors
    // ************************************************************************
    /**
     * Create a new instance of SCMdlBargraphConfig.
     */
    public SCMdlBargraphConfig()
    {
        // Without these defaults a fresh instance would hold null enums, which the setters and the
        // full constructor never allow; sensorID, maxSegments and both segment values start at 0.
        valueType = SensorValueTypeEnum.GROSS_NOF;
        units = SensorUnitEnum.LB;
    }


    /**
     * Create a new instance of SCMdlBargraphConfig.
     *
     * @param sensorID The Sensor ID that this object is associated with.
     * @param valueType The Value (Gross or Net) of the sensor.
     * @param units The units to display the value in.
     * @param maxSegments The maximum number of segments in the bargraph.
     * @param firstSegment The first segement.
     * @param lastSegment The last segement.
     */
    public SCMdlBargraphConfig(
        final int sensorID,
        final SensorValueTypeEnum valueType,
        final SensorUnitEnum units,
        final int maxSegments,
        final double firstSegment,
        final double lastSegment)
    {
        super();

        // Both enums are checked before any field is assigned, so a failed check leaves no partly
        // built object behind.
        ArgsValidation.checkforNull(valueType);
        ArgsValidation.checkforNull(units);

        this.sensorID = sensorID;
        this.valueType = valueType;
        this.units = units;
        this.maxSegments = maxSegments;
        this.firstSegment = firstSegment;
        this.lastSegment = lastSegment;
    }


    /**
     * Copy Constructor for BargraphConfig.
     *
     * @param config The bargraph configuration to copy
     */
    public SCMdlBargraphConfig(final SCMdlBargraphConfig config)
    {
        // The copy goes through the full constructor, so a source holding a null enum fails the
        // same checks instead of being copied as is.
        this(config.sensorID, config.valueType, config.units, config.maxSegments, config.firstSegment,
             config.lastSegment);
    }


    // ************************************************************************
    // Public Methods
    // ************************************************************************
    /**
     * Return the first segment value for the bargraph.
     *
     * @return The First Segment
     */
    public double getFirstSegment()
    {
        return firstSegment;
    }


    /**
     * Set the first segment value.
     *
     * @param firstSegment The first segment
     */
    public void setFirstSegment(final double firstSegment)
    {
        this.firstSegment = firstSegment;
    }


    /**
     * Return the last segment of the bargraph.
     *
     * @return The last segment
     */
    public double getLastSegment()
    {
        return lastSegment;
    }


    /**
     * Set the last segment value.
     *
     * @param lastSegment The last segment to set
     */
    public void setLastSegment(final double lastSegment)
    {
        this.lastSegment = lastSegment;
    }


    /**
     * Return the maximum number of segments.
     *
     * @return The max number of segments
     */
    public int getMaxSegments()
    {
        return maxSegments;
    }


    /**
     * Set the maximum number of segments to display.
     *
     * @param maxSegements The max number of segments to display
     */
    public void setMaxSegments(final int maxSegements)
    {
        // No range check is made, so zero or a negative count is stored as given.
        maxSegments = maxSegements;
    }


    /**
     * Return the sensor ID for this bargraph.
     *
     * @return The Sensor ID
     */
    public int getSensorID()
    {
        return sensorID;
    }


    /**
     * Set the Sensor ID for this bargraph.
     *
     * @param sensorID The Sensor ID
     */
    public void setSensorID(final int sensorID)
    {
        this.sensorID = sensorID;
    }


    /**
     * Return the units for the bargraph.
     *
     * @return The units
     */
    public SensorUnitEnum getUnits()
    {
        return units;
    }


    /**
     * Set the units for the bargraph.
     *
     * @param units The units to set
     */
    public void setUnits(final SensorUnitEnum units)
    {
        // Null is refused here so units keeps the non-null rule that the constructors set up.
        ArgsValidation.checkforNull(units);
        this.units = units;
    }


    /**
     * Return the value type of the bargraph.
     *
     * @return The value type (gross or net)
     */
    public SensorValueTypeEnum getValueType()
    {
        return valueType;
    }


    /**
     * Set the value type of the bargraph.
     *
     * @param valueType The value type (gross or net)
     */
    public void setValueType(final SensorValueTypeEnum valueType)
    {
        ArgsValidation.checkforNull(valueType);
        this.valueType = valueType;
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

        final SCMdlBargraphConfig other = (SCMdlBargraphConfig)o;

        if (this.sensorID != other.sensorID)
        {
            return false;
        }

        // Enum values are singletons, so the reference test settles most cases; the null branch
        // only matters if a field were ever left null.
        if ((this.valueType != other.valueType) && ((this.valueType == null) || (!this.valueType.equals(other.valueType))))
        {
            return false;
        }

        if ((this.units != other.units) && ((this.units == null) || (!this.units.equals(other.units))))
        {
            return false;
        }

        if (this.maxSegments != other.maxSegments)
        {
            return false;
        }

        // Doubles are compared with !=, so NaN never equals itself while 0.0 and -0.0 count as
        // equal; hashCode hashes raw bits, where the reverse holds, so keep these fields free of
        // NaN and -0.0.
        if (this.firstSegment != other.firstSegment)
        {
            return false;
        }

        if (this.lastSegment != other.lastSegment)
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
        // Each field folds in as hash = 47 * hash + field, so reordering these lines changes every
        // hash value.
        int hash = 7;
        hash = (47 * hash) + this.sensorID;
        hash = (47 * hash) + ((this.valueType != null) ? this.valueType.hashCode() : 0);
        hash = (47 * hash) + ((this.units != null) ? this.units.hashCode() : 0);
        hash = (47 * hash) + this.maxSegments;
        // Folds the 64 bits of the double into an int by XOR of its high and low halves, the same
        // way Double.hashCode does.
        hash = (47 * hash) + (int)(Double.doubleToLongBits(this.firstSegment) ^ (Double.doubleToLongBits(this.firstSegment) >>> 32));
        hash = (47 * hash) + (int)(Double.doubleToLongBits(this.lastSegment) ^ (Double.doubleToLongBits(this.lastSegment) >>> 32));

        return hash;
    }


    /**
     * Return a string representation.
     *
     * @return A String representation
     */
    @Override
    public String toString()
    {
        final StringBuilder stringRep = new StringBuilder();
        // The output is a comma-separated list in field order, e.g. "Bargraph:
        // 1,GROSS_NOF,LB,10,0.0,100.0".
        stringRep.append("Bargraph: ");
        stringRep.append(sensorID).append(",");
        stringRep.append(valueType).append(",");
        stringRep.append(units).append(",");
        stringRep.append(maxSegments).append(",");
        stringRep.append(firstSegment).append(",");
        stringRep.append(lastSegment);

        return stringRep.toString();
    }
}
