package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.Countby;
import com.telmeria.scale.model.scalecore.data.SCUtils;

/**
 * The SCMdlCalCBOption class represents a Countby Option.
 * A Countby is an option for a Calibration table: an increment value
 * together with its number of decimal places.
 */
public class SCMdlCalCBOption implements Comparable<SCMdlCalCBOption>
{
    // ************************************************************************
    // Instance Variables
    // ************************************************************************
    private int sensorID;

    /**
     * The index which this option is stored in the list.
     */
    private int index;

    /**
     * The list which this option can be used.
     */
    private int list;

    /**
     * The value of this increment.
     */
    private int value;

    /**
     * The number of decimal places for this option.
     */
    private int dp;


    // ************************************************************************
    // Constructors
    // ************************************************************************
    /**
     * Create a new instance of SCMdlCalCBOption.
     */
    public SCMdlCalCBOption()
    {
        // Every field starts at 0 in a new instance.
        super();
    }


    /**
     * Create a new instance of SCMdlCalCBOption.
     *
     * @param sensorID The sensor id for this option
     * @param index The index of this option
     * @param list The list which this option belongs to.
     * @param value The value of this increment.
     * @param dp The number of decimal places for this option.
     */
    public SCMdlCalCBOption(
        final int sensorID,
        final int index,
        final int list,
        final int value,
        final int dp)
    {
        super();
        this.sensorID = sensorID;
        this.index = index;
        this.list = list;
        this.value = value;
        this.dp = dp;
    }


    // ************************************************************************
    // Public Methods
    // ************************************************************************
    /**
     * Return the number of decimal places for this option.
     *
     * @return The number decimal places
     */
    public int getDp()
    {
        return dp;
    }


    /**
     * Set the number of decimal places for this option.
     *
     * @param dp The number of decimal places
     */
    public void setDp(final int dp)
    {
        this.dp = dp;
    }


    /**
     * Return the index of this option in the list.
     *
     * @return The index of this option
     */
    public int getIndex()
    {
        return index;
    }


    /**
     * Set the index value of this option.
     *
     * @param index The index value of this option
     */
    public void setIndex(final int index)
    {
        this.index = index;
    }


    /**
     * Return the list that this option belongs to.
     *
     * @return The list
     */
    public int getList()
    {
        return list;
    }


    /**
     * Set the list that this option belongs to.
     *
     * @param list The list
     */
    public void setList(final int list)
    {
        this.list = list;
    }


    /**
     * Return the sensor ID for this option.
     *
     * @return The Sensor ID
     */
    public int getSensorID()
    {
        return sensorID;
    }


    /**
     * Set the sensor ID for this option.
     *
     * @param sensorID The sensor ID
     */
    public void setSensorID(final int sensorID)
    {
        this.sensorID = sensorID;
    }


    /**
     * Return the value of this option.
     *
     * @return The value of this option
     */
    public int getValue()
    {
        return value;
    }


    /**
     * Set the value of this option.
     *
     * @param value The value of this option
     */
    public void setValue(final int value)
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

        final SCMdlCalCBOption other = (SCMdlCalCBOption)o;

        if (this.sensorID != other.sensorID)
        {
            return false;
        }

        if (this.index != other.index)
        {
            return false;
        }

        if (this.list != other.list)
        {
            return false;
        }

        if (this.value != other.value)
        {
            return false;
        }

        if (this.dp != other.dp)
        {
            return false;
        }

        return true;
    }


    /**
     * Generate a hash code value for this class.
     *
     * @return The hash code value
     */
    @Override
    public int hashCode()
    {
        int hash = 5;
        // Every field folds in as hash = 17 * hash + field, with int overflow wrapping silently.
        hash = (17 * hash) + sensorID;
        hash = (17 * hash) + this.index;
        hash = (17 * hash) + this.list;
        hash = (17 * hash) + this.value;
        hash = (17 * hash) + this.dp;

        return hash;
    }


    /**
     * Compare two countby options by their index.
     *
     * @param countbyOption The option to compare to
     *
     * @return The result of the compareTo of the two index values
     */
    public int compareTo(
        final SCMdlCalCBOption countbyOption)
    {
        // Comparing only index keeps options in their stored list order when they are sorted.
        final Integer myIndex = new Integer(index);

        // The int is auto-boxed for the compare; a null argument throws NullPointerException.
        return myIndex.compareTo(countbyOption.index);
    }


    /**
     * Return a Countby representation of this option.
     *
     * @return The countby for this option
     */
    public Countby toCountby()
    {
        // Builds a new Countby on every call, so changes made to it are not written back to this
        // option.
        return new Countby(value, dp);
    }


    /**
     * Return a string representation for this countby option.
     *
     * @return A string rep
     */
    @Override
    public String toString()
    {
        final StringBuilder str = new StringBuilder();
        // Reads as "index of list: countby", e.g. "2 of 3: " and then the formatted countby.
        str.append(index).append(" of ").append(list).append(": ");
        str.append(SCUtils.formatCountby(value, dp));
        return str.toString();
    }
}
