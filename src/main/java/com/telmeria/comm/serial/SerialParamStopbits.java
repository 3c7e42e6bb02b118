package com.telmeria.comm.serial;

/**
 * Immutable stop bit setting. 1.5 stop bits cannot be held in an int, so it is coded as 3; the
 * stored number is not the actual stop bit count.
 */
public final class SerialParamStopbits
{

    /******************************************************/
    /************     Constants     ***********************/
    /******************************************************/
    public static final int STOPBITS_2 = 2;
    /**
     * Code 3 stands for 1.5 stop bits, and toString renders it as "1.5". It must stay equal to
     * SerialValues.STOPBITS_1_5.
     */
    public static final int STOPBITS_1_5 = 3;
    public static final int STOPBITS_1 = 1;


    /******************************************************/
    /********     Private Class Variables    **************/
    /******************************************************/
    private final int stopbits;


    /******************************************************/
    /********************   Constructors   ****************/
    /******************************************************/
    /**
     * Default constructor
     */
    public SerialParamStopbits()
    {
        this.stopbits = STOPBITS_1;
    }

    /**
     * Constructor for SerialParamStopbits
     *
     * @param stopbits the stop bits to set
     */
    public SerialParamStopbits(int stopbits)
    {
        if(valid(stopbits))
            this.stopbits = stopbits;
        else
            throw new IllegalArgumentException("Invalid stopbits: " +
                    stopbits);
    }


    /******************************************************/
    /********************   Accessors   *******************/
    /******************************************************/
    /**
     * Returns the stopbits. 
     *
     * @return the stopbits
     */
    public int getStopbits()
    {
        return stopbits;
    }


    /******************************************************/
    /********************   Methods     *******************/
    /******************************************************/
    /**
     * Returns the String representation of the SerialParamStopbits
     *
     * @return this SerialParamStopbits as a string
     */
    @Override
    public String toString()
    {
        // Only valid codes can be stored, so the default branch means 1.
        switch(stopbits)
        {
            case STOPBITS_2: return "2";
            case STOPBITS_1_5: return "1.5";
            default: return "1";
        }
    }

    /**
     * Returns all values of the SerialParamStopbits in an array
     *
     * @return array of all the SerialParamStopbits values
     */
    public static SerialParamStopbits[] values()
    {
        // The order 1, 1.5, 2 must match valueStrings() by index.
        SerialParamStopbits values[] = new SerialParamStopbits[]
        {
            new SerialParamStopbits(STOPBITS_1),
            new SerialParamStopbits(STOPBITS_1_5),
            new SerialParamStopbits(STOPBITS_2)
        };

        return values;
    }

    /**
     * Returns all values of the SerialParamStopbits in an array of strings
     *
     * @return array of all the SerialParamStopbits values as strings
     */
    public static String[] valueStrings()
    {
        String valueStrings[] = new String[]
        {
            SerialValues.STOPBITS_1_STRING,
            SerialValues.STOPBITS_1_5_STRING,
            SerialValues.STOPBITS_2_STRING
        };

        return valueStrings;
    }

    /**
     * Parses a string for the SerialParamStopbits value
     *
     * @param str the string to parse for the stopbits
     * @return the stopbits
     */
    public static int parse(String str)
    {
        // Any string other than "1.5" or "2" gives 1; a null string throws NullPointerException.
        int val = STOPBITS_1;
        if(str.equals(SerialValues.STOPBITS_1_5_STRING))
            val = STOPBITS_1_5;
        if(str.equals(SerialValues.STOPBITS_2_STRING))
            val = STOPBITS_2;
        
        return val;
    }

    /**
     * Returns whether the stopbits is valid
     *
     * @param stopBits the stopbits
     * @return whether valid
     */
    public static boolean valid(int stopBits)
    {
        boolean valid = false;
        // Cases fall through; for example 0 or 4 is rejected.
        switch(stopBits)
        {
            case STOPBITS_1:
            case STOPBITS_1_5:
            case STOPBITS_2:
                valid = true;
        }

        return valid;
    }

    /**
     * Returns whether this object is equal to another
     *
     * @param obj the other object
     * @return whether equal
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj==null)
            return false;
        if(getClass()!=obj.getClass())
            return false;
        
        final SerialParamStopbits other = (SerialParamStopbits)obj;
        if(this.stopbits!=other.stopbits)
            return false;

        return true;
    }

    /**
     * Returns and generates a hashcode
     *
     * @return the hashcode
     */
    @Override
    public int hashCode()
    {
        int hash = 7;
        // For example 1.5 stop bits, stored as 3, gives 59 * 7 + 3 = 416.
        hash = 59 * hash + this.stopbits;
        return hash;
    }

}
