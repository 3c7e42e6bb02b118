package com.telmeria.comm.serial;

import java.util.ResourceBundle;

/**
 * Immutable parity setting with codes 0 to 4. The numbering puts ODD at 1 and EVEN at 2, which
 * differs from the order used by values().
 */
public final class SerialParamParity
{

    /******************************************************/
    /********************   Constants    ******************/
    /******************************************************/
    public static final int PARITY_NONE = 0;
    /**
     * EVEN is 2 and ODD is 1. These must stay equal to the SerialValues constants, because
     * SerialParameters stores the raw int and maps it through SerialValues.
     */
    public static final int PARITY_EVEN = 2;
    public static final int PARITY_ODD = 1;
    public static final int PARITY_MARK = 3;
    public static final int PARITY_SPACE = 4;


    /******************************************************/
    /********     Private Class Variabes    ***************/
    /******************************************************/
    private final int parity;


    /******************************************************/
    /********************   Constructors   ****************/
    /******************************************************/
    /**
     * Default constructor
     */
    public SerialParamParity()
    {
        this.parity = PARITY_NONE;
    }

    /**
     * Constructor for SerialParamParity
     *
     * @param parity the parity to set
     */
    public SerialParamParity(final int parity)
    {
        if(valid(parity))
            this.parity = parity;
        else
            throw new IllegalArgumentException("Invalid parity: " + parity);
    }


    /******************************************************/
    /********************   Accessors    ******************/
    /******************************************************/
    /**
     * Returns the parity. 
     *
     * @return the parity
     */
    public int getParity()
    {
        return parity;
    }


    /******************************************************/
    /********************   Methods    ********************/
    /******************************************************/
    /**
     * Converts a SerialParamParity to a string
     *
     * @return the String representation of the parity
     */
    @Override
    public String toString()
    {
        // Labels come from the resource bundle on each call; NONE is handled by the default
        // branch, since no other value can be stored.
        switch(parity)
        {
            case PARITY_ODD: 
                return ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").getString(
                    "param.parity.odd");
            case PARITY_EVEN: 
                return ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").getString(
                    "param.parity.even");
            case PARITY_MARK:
                return ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").getString(
                    "param.parity.mark");
            case PARITY_SPACE:
                return ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").getString(
                    "param.parity.space");
            default:
                return ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").getString(
                    "param.parity.none");
        }
    }

    /**
     * Returns all values of a SerialParamParity as an array
     *
     * @return the values as an array
     */
    public static SerialParamParity[] values()
    {
        // The order NONE, EVEN, ODD, MARK, SPACE follows the display order rather than the numeric
        // codes, and it must match valueStrings().
        SerialParamParity values[] = new SerialParamParity[]
        {
            new SerialParamParity(PARITY_NONE),
            new SerialParamParity(PARITY_EVEN),
            new SerialParamParity(PARITY_ODD),
            new SerialParamParity(PARITY_MARK),
            new SerialParamParity(PARITY_SPACE)
        };
        return values;
    }

    /**
     * Returns the values of a SerialParamParity as an array of Strings
     *
     * @return as an array of strings
     */
    public static String[] valueStrings()
    {
        // These are localized labels fixed when SerialValues is loaded; they must stay in step
        // with values() by index.
        String valueStrings[] = new String[]
        {
            SerialValues.PARITY_NONE_STRING,
            SerialValues.PARITY_EVEN_STRING,
            SerialValues.PARITY_ODD_STRING,
            SerialValues.PARITY_MARK_STRING,
            SerialValues.PARITY_SPACE_STRING
        };

        return valueStrings;
    }

    /**
     * Parses a string for the parity value
     *
     * @param str the string to parse
     * @return the parity of the string
     */
    public static int parse(final String str)
    {
        // An unmatched string falls back to NONE; a null string throws NullPointerException.
        int val = PARITY_NONE;
        // If two localized labels were identical, the later check would win, so the order of these
        // checks matters only in that case.
        if(str.equals(SerialValues.PARITY_EVEN_STRING))
            val = PARITY_EVEN;
        if(str.equals(SerialValues.PARITY_ODD_STRING))
            val = PARITY_ODD;
        if(str.equals(SerialValues.PARITY_MARK_STRING))
            val = PARITY_MARK;
        if(str.equals(SerialValues.PARITY_SPACE_STRING))
            val = PARITY_SPACE;
        
        return val;
    }

    /**
     * Returns whether the parity value is valid
     *
     * @param parity the parity value
     * @return whether valid
     */
    public static boolean valid(final int parity)
    {
        boolean valid = false;
        // Cases fall through; anything outside 0 to 4 is rejected.
        switch(parity)
        {
            case PARITY_EVEN:
            case PARITY_ODD:
            case PARITY_NONE:
            case PARITY_MARK:
            case PARITY_SPACE:
                valid = true;
        }

        return valid;
    }

    /**
     * Determines whether this parity is equal to the passed one
     *
     * @param obj the other object
     * @return whether equal
     */
    @Override
    public boolean equals(final Object obj)
    {
        if(obj==null)
            return false;
        if(getClass()!=obj.getClass())
            return false;

        final SerialParamParity val = (SerialParamParity)obj;
        if(this.parity!=val.parity)
            return false;

        return true;
    }

    /**
     * Generates a hashcode for this object
     *
     * @return the hashcode
     */
    @Override
    public int hashCode()
    {
        int hash = 3;
        // For example EVEN gives 71 * 3 + 2 = 215.
        hash = 71 * hash + this.parity;
        return hash;
    }

}
