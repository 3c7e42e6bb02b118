package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.util.ArgsValidation;

/**
 * The SCMdlCalTableOverhead class represents a calibration table overhead
 * of a scale.
 * This model class is used in the scalecore code.
 */
public class SCMdlCalTableOverhead implements Comparable<SCMdlCalTableOverhead>
{
    // ************************************************************************
    // Instance Variables
    // ************************************************************************
    /**
     * The calibration table that this calibration item is part of.
     */
    private int calTableNmbr;

    /**
     * The sensor that this calibration table contains.
     */
    private int sensorID;


    /**
     * The calibration status of the calibration table.
     */
    private CalStatusEnum calStatus;

    /**
     * The capacity of the calibration table.
     */
    private double capacity;

    /**
     * The countby increment value of the calibration table.
     */
    private int countbyi;

    /**
     * The datapoints (decimal places) that the scale datapoints (included in countby).
     */
    private int countbydp;

    /**
     * The weight units that the scale capacity (and calibration points) are in.
     */
    private SensorUnitEnum units;

    /**
     * The temperature the table was made at, according to the constructor documentation.
     */
    private double tempzone;

    // ************************************************************************
    // Constructors
    // ************************************************************************
    /**
     * Create a new instance of SCMdlCalTableOverhead.
     */
    public SCMdlCalTableOverhead()
    {
        super();
        // The defaults keep the enum fields non-null, which the setters and the full constructor
        // require; every numeric field starts at 0.
        calStatus = CalStatusEnum.CAL_STATUS_UNCAL;
        units = SensorUnitEnum.LB;
    }


    /**
     * Create a new instance of SCMdlCalTableOverhead.
     *
     * @param calTableNmbr The calibration table that this calibration item is part of.
     * @param sensorID The sensor that this calibration table contains.
     * @param calStatus The calibration status of the calibration table.
     * @param capacity The capacity of the calibration table.
     * @param countbyi The countby increment value of the calibration table.
     * @param countbydp The datapoints (decimal places) that the scale datapoints.
     * @param units The weight units that the scale capacity is in.
     * @param tempzone The temperature that the calibration table was created in
     */
    public SCMdlCalTableOverhead(
        final int calTableNmbr,
        final int sensorID,
        final CalStatusEnum calStatus,
        final double capacity,
        final int countbyi,
        final int countbydp,
        final SensorUnitEnum units,
        final double tempzone)
    {
        super();

        // Only the enums are checked; the numeric fields take any value, including negative or
        // zero capacity.
        ArgsValidation.checkforNull(calStatus);
        ArgsValidation.checkforNull(units);

        this.calTableNmbr = calTableNmbr;
        this.sensorID = sensorID;
        this.calStatus = calStatus;
        this.capacity = capacity;
        this.countbyi = countbyi;
        this.countbydp = countbydp;
        this.units = units;
        this.tempzone = tempzone;
    }


    /**
     * Copy constructor for SCMdlCalTableOverhead.
     *
     * @param overhead The Calibration Overhead to copy
     */
    public SCMdlCalTableOverhead(
        final SCMdlCalTableOverhead overhead)
    {
        super();

        // Every field is a primitive or an enum, so copying fields one by one leaves nothing
        // shared that can change.
        calTableNmbr = overhead.calTableNmbr;
        sensorID = overhead.sensorID;
        calStatus = overhead.calStatus;
        capacity = overhead.capacity;
        countbyi = overhead.countbyi;
        countbydp = overhead.countbydp;
        units = overhead.units;
        tempzone = overhead.tempzone;
    }


    // ************************************************************************
    // Public Methods
    // ************************************************************************
    /**
     * Return the calibration status of the calibration table.
     *
     * @return The calibration status
     */
    public CalStatusEnum getCalStatus()
    {
        return calStatus;
    }


    /**
     * Set the calibration status of the calibration table.
     *
     * @param calStatus The calibration status of the calibration table.
     */
    public void setCalStatus(
        final CalStatusEnum calStatus)
    {
        ArgsValidation.checkforNull(calStatus);

        this.calStatus = calStatus;
    }


    /**
     * Return the Cal Table number that this table represents.
     *
     * @return The Cal table number
     */
    public int getCalTableNmbr()
    {
        return calTableNmbr;
    }


    /**
     * Set the calibration table number that this table represents.
     *
     * @param calTableNumber The calibration table number.
     */
    public void setCalTableNmbr(
        final int calTableNumber)
    {
        this.calTableNmbr = calTableNumber;
    }


    /**
     * Return the capacity of the calibration table.
     *
     * @return The calibration table capacity
     */
    public double getCapacity()
    {
        return capacity;
    }


    /**
     * Set the capacity of the calibration table.
     *
     * @param capacity The calibration table capacity.
     */
    public void setCapacity(
        final double capacity)
    {
        this.capacity = capacity;
    }


    /**
     * Return the datapoints (decimal places) for the calibration table.
     *
     * @return The calibration table datapoints.
     */
    public int getCountbydp()
    {
        return countbydp;
    }


    /**
     * Set the datapoints (decimal places) for the calibration table.
     *
     * @param countbydp The datapoints
     */
    public void setCountbydp(
        final int countbydp)
    {
        this.countbydp = countbydp;
    }


    /**
     * Return the countby increment value for the scale.
     *
     * @return The calibration table countby increment
     */
    public int getCountbyi()
    {
        return countbyi;
    }


    /**
     * Set the countby increment value for the scale calibration table.
     *
     * @param countbyi The countby increment value
     */
    public void setCountbyi(
        final int countbyi)
    {
        this.countbyi = countbyi;
    }


    /**
     * Return the SensorID for the scale.
     *
     * @return The SensorID
     */
    public int getSensorID()
    {
        return sensorID;
    }


    /**
     * Set the SensorID for the scale.
     *
     * @param sensorID The SensorID
     */
    public void setSensorID(
        final int sensorID)
    {
        this.sensorID = sensorID;
    }


    /**
     * Return the temperature that the scale was calibrated at.
     *
     * @return The scale's calibration temperature
     */
    public double getTempzone()
    {
        return tempzone;
    }


    /**
     * Set the temperature that the scale was calibrated at.
     *
     * @param tempzone The scale's calibration temperature
     */
    public void setTempzone(
        final double tempzone)
    {
        this.tempzone = tempzone;
    }


    /**
     * Return the units that the scale capacity is in.
     *
     * @return The units
     */
    public SensorUnitEnum getUnits()
    {
        return units;
    }


    /**
     * Set the units that the scale capacity is in.
     *
     * @param units The units that the scale capacity is in
     */
    public void setUnits(
        final SensorUnitEnum units)
    {
        ArgsValidation.checkforNull(units);

        this.units = units;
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

        final SCMdlCalTableOverhead other = (SCMdlCalTableOverhead)o;

        if (this.calTableNmbr != other.calTableNmbr)
        {
            return false;
        }

        if (this.sensorID != other.sensorID)
        {
            return false;
        }

        if ((this.calStatus != other.calStatus) && ((this.calStatus == null) || (!this.calStatus.equals(other.calStatus))))
        {
            return false;
        }

        // capacity and tempzone are compared with !=, so NaN makes an overhead unequal to itself.
        if (this.capacity != other.capacity)
        {
            return false;
        }

        if (this.countbyi != other.countbyi)
        {
            return false;
        }

        if (this.countbydp != other.countbydp)
        {
            return false;
        }

        if ((this.units != other.units) && ((this.units == null) || (!this.units.equals(other.units))))
        {
            return false;
        }

        if (this.tempzone != other.tempzone)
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
        // The fields fold in as hash = 23 * hash + field, in the same order that equals checks
        // them.
        int hash = 7;
        hash = (23 * hash) + this.calTableNmbr;
        hash = (23 * hash) + this.sensorID;
        hash = (23 * hash) + ((this.calStatus != null) ? this.calStatus.hashCode() : 0);
        hash = (23 * hash) + (int)(Double.doubleToLongBits(this.capacity) ^ (Double.doubleToLongBits(this.capacity) >>> 32));
        hash = (23 * hash) + this.countbyi;
        hash = (23 * hash) + this.countbydp;
        hash = (23 * hash) + ((this.units != null) ? this.units.hashCode() : 0);
        hash = (23 * hash) + (int)(Double.doubleToLongBits(this.tempzone) ^ (Double.doubleToLongBits(this.tempzone) >>> 32));

        return hash;
    }


    /**
     * Return a string representation of the Cal Table Overhead.
     *
     * @return The string representation
     */
    @Override
    public String toString()
    {
        final StringBuilder stringRep = new StringBuilder();
        stringRep.append("CalTable(").append(this.calTableNmbr).append("): ");
        stringRep.append(this.sensorID).append(",");
        stringRep.append(calStatus).append(" ");
        // The capacity is printed through the countby so its decimals match the table; tempzone is
        // left out of the output.
        stringRep.append(SCUtils.formatScaleCapacityString(capacity, this.countbyi, this.countbydp)).append(" ");
        stringRep.append(this.units);

        return stringRep.toString();
    }


    /**
     * This method compares two Cal Table Overheads by just their calTableNmbr values.
     *
     * @param o The Cal table overhead to compare to
     *
     * @return The result of the compareTo of the two calTableNmbr values
     */
    public int compareTo(
        final SCMdlCalTableOverhead o)
    {
        // Sorting by calTableNmbr alone means two overheads for different sensors with the same
        // table number compare as 0.
        final Integer tblNmbr = new Integer(this.calTableNmbr);

        return tblNmbr.compareTo(o.calTableNmbr);
    }
}
