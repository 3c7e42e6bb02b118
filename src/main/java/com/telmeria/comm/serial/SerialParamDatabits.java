package com.telmeria.comm.serial;

/**
 * Immutable holder for a data bit count from 5 to 8; constructed instances always hold a value
 * accepted by valid().
 */
public final class SerialParamDatabits
{

    /******************************************************/
    /**************     Constants     *********************/
    /******************************************************/
    public static final int DATABITS_5 = 5;
    public static final int DATABITS_6 = 6;
    public static final int DATABITS_7 = 7;
    public static final int DATABITS_8 = 8;


    /******************************************************/
    /********     Private Class Variables    **************/
    /******************************************************/
    private final int databits;


    /******************************************************/
    /********************   Constructors   ****************/
    /******************************************************/
    /**
     * Default constructor
     */
    public SerialParamDatabits()
    {
        this.databits = DATABITS_8;
    }

    /**
     * Constructor for SerialParamDatabits
     *
     * @param databits the databits to set
     */
    public SerialParamDatabits(int databits)
    {
        if(valid(databits))
            this.databits = databits;
        else
            throw new IllegalArgumentException("Invalid databits: " +
                    databits);
    }


    /******************************************************/
    /********************   Accessors   *******************/
    /******************************************************/
    /**
     * Returns the databits. 
     *
     * @return the databits
     */
    public int getDatabits()
    {
        return databits;
    }


    /******************************************************/
    /********************   Methods     *******************/
    /******************************************************/
    /**
     * Returns the String representation of the SerialParamDatabits
     *
     * @return the SerialParamDatabits values as a string
     */
    @Override
    public String toString()
    {
        // Only valid values can be stored, so the default branch is reached only for 8.
        switch(databits)
        {
            case DATABITS_5: return "5";
            case DATABITS_6: return "6";
            case DATABITS_7: return "7";
            default: return "8";
        }
    }

    /**
     * Returns all SerialParamDatabits values in an array
     *
     * @return array of SerialParamDatabits values
     */
    public static SerialParamDatabits[] values()
    {
        // The order runs from 8 down to 5, the reverse of the numeric order, and must match
        // valueStrings() index for index.
        SerialParamDatabits values[] = new SerialParamDatabits[]
        {
            new SerialParamDatabits(DATABITS_8),
            new SerialParamDatabits(DATABITS_7),
            new SerialParamDatabits(DATABITS_6),
            new SerialParamDatabits(DATABITS_5)
        };

        return values;
    }

    /**
     * Returns an array of strings of all SerialParamDatabits values
     *
     * @return array of strings of the SerialParamDatabits values
     */
    public static String[] valueStrings()
    {
        // Entries must line up with values() by index.
        String valueStrings[] = new String[]
        {
            SerialValues.DATABITS_8_STRING,
            SerialValues.DATABITS_7_STRING,
            SerialValues.DATABITS_6_STRING,
            SerialValues.DATABITS_5_STRING
        };

        return valueStrings;
    }

    /**
     * Parses an integer value for a SerialParamDatabits
     *
     * @param str the string the parse
     * @return the integer representation of the SerialParamDatabits object
     * that the string is of
     */
    public static int parse(String str)
    {
        // Any string other than "7", "6" or "5", including an empty string, gives 8; a null string
        // throws NullPointerException on the first equals call.
        int val = DATABITS_8;
        // The checks are independent and at most one can match, so their order does not change the
        // result.
        if(str.equals(SerialValues.DATABITS_7_STRING))
            val = DATABITS_7;
        if(str.equals(SerialValues.DATABITS_6_STRING))
            val = DATABITS_6;
        if(str.equals(SerialValues.DATABITS_5_STRING))
            val = DATABITS_5;

        return val;
    }

    /**
     * Determines if the value of databits is valid
     *
     * @param databits
     * @return whether the value is valid
     */
    public static boolean valid(int databits)
    {
        boolean valid = false;
        // Cases fall through; values outside 5 to 8 leave the result false.
        switch(databits)
        {
            case DATABITS_5:
            case DATABITS_6:
            case DATABITS_7:
            case DATABITS_8:
                valid = true;
        }

        return valid;
    }

    /**
     * Returns whether this object is equal to another
     *
     * @param obj the other object
     *
     * @return whether equal
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj==null)
            return false;
        if(getClass()!=obj.getClass())
            return false;

        final SerialParamDatabits other = (SerialParamDatabits)obj;
        if(this.databits!=other.databits)
            return false;

        return true;
    }

    /**
     * Creates and returns the hashcode
     *
     * @return the hashcode
     */
    @Override
    public int hashCode()
    {
        int hash = 7;
        // For example 8 bits gives 73 * 7 + 8 = 519.
        hash = 73 * hash + this.databits;
        return hash;
    }

}
