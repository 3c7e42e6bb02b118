package com.telmeria.comm.serial;

/**
 * Immutable holder for one of eight fixed baud rates; every constructed instance holds a value
 * accepted by valid(), so getBaudRate never returns an unlisted rate.
 */
public final class SerialParamBaudRate
{

    /******************************************************/
    /****************     Constants     *******************/
    /******************************************************/
    public static final int BAUDRATE_1200 = 1200;
    public static final int BAUDRATE_2400 = 2400;
    public static final int BAUDRATE_4800 = 4800;
    public static final int BAUDRATE_9600 = 9600;
    public static final int BAUDRATE_19200 = 19200;
    public static final int BAUDRATE_38400 = 38400;
    public static final int BAUDRATE_57600 = 57600;
    public static final int BAUDRATE_115200 = 115200;


    /******************************************************/
    /********     Private Class Variables    **************/
    /******************************************************/
    private final int baudrate;


    /******************************************************/
    /********************   Constructors   ****************/
    /******************************************************/
    /**
     * Default constructor
     */
    public SerialParamBaudRate()
    {
        // The default of 9600 matches the fallback parse() uses for an unlisted rate.
        this.baudrate = BAUDRATE_9600;
    }

    /**
     * Constructor for SerialParamBaudRate
     *
     * @param baudrate the baudrate to set
     */
    public SerialParamBaudRate(int baudrate)
    {
        // An unlisted rate fails here with IllegalArgumentException instead of being replaced by a
        // default, unlike parse() and the SerialParameters setters.
        if(valid(baudrate))
            this.baudrate = baudrate;
        else
            throw new IllegalArgumentException("Invalid baud rate: " +
                    baudrate);
    }


    /******************************************************/
    /********************   Accessors   *******************/
    /******************************************************/
    /**
     * Returns the baudrate. 
     *
     * @return the baudrate
     */
    public int getBaudRate()
    {
        return baudrate;
    }


    /******************************************************/
    /********************   Methods     *******************/
    /******************************************************/
    /**
     * Returns the String representation of the baudrate.
     *
     * @return the baudrate in a string.
     */
    @Override
    public String toString()
    {
        return String.valueOf(baudrate);
    }

    /**
     * Returns all baudrates in an array
     *
     * @return array of baudrates
     */
    public static SerialParamBaudRate[] values()
    {
        // A new array of new instances is built on each call, so callers may change the array
        // without affecting later calls; order runs from slowest to fastest.
        SerialParamBaudRate values[] = new SerialParamBaudRate[]
        {
            new SerialParamBaudRate(BAUDRATE_1200),
            new SerialParamBaudRate(BAUDRATE_2400),
            new SerialParamBaudRate(BAUDRATE_4800),
            new SerialParamBaudRate(BAUDRATE_9600),
            new SerialParamBaudRate(BAUDRATE_19200),
            new SerialParamBaudRate(BAUDRATE_38400),
            new SerialParamBaudRate(BAUDRATE_57600),
            new SerialParamBaudRate(BAUDRATE_115200)
        };

        return values;
    }

    /**
     * Returns an array of strings of all the values of the baudrates
     *
     * @return array of strings of the baudrates
     */
    public static String[] valueStrings()
    {
        // Entries must stay in the same order as values() so an index picked from one array
        // matches the other.
        String valueStrings[] = new String[]
        {
            SerialValues.BAUDRATE_1200_STRING,
            SerialValues.BAUDRATE_2400_STRING,
            SerialValues.BAUDRATE_4800_STRING,
            SerialValues.BAUDRATE_9600_STRING,
            SerialValues.BAUDRATE_19200_STRING,
            SerialValues.BAUDRATE_38400_STRING,
            SerialValues.BAUDRATE_57600_STRING,
            SerialValues.BAUDRATE_115200_STRING
        };

        return valueStrings;
    }

    /**
     * Parses an integer value for a SerialParamBaudRate
     *
     * @param str the string to parse
     * @return integer representation of baudrate contained in the string,
     * or 9600 if that baudrate is not valid
     */
    public static int parse(String str)
    {
        // A null or non-numeric string throws NumberFormatException here; only a well-formed
        // number that is not a listed rate falls back to 9600, for example "300" gives 9600.
        int rate = Integer.valueOf(str);
        if(valid(rate))
            return rate;

        return BAUDRATE_9600;
    }

    /**
     * Returns whether the baudrate is valid
     *
     * @param baudrate
     * @return whether valid
     */
    public static boolean valid(int baudrate)
    {
        boolean valid = false;
        // Cases fall through to a single assignment; any value not listed, including zero and
        // negatives, stays false.
        switch(baudrate)
        {
            case BAUDRATE_1200:
            case BAUDRATE_2400:
            case BAUDRATE_4800:
            case BAUDRATE_9600:
            case BAUDRATE_19200:
            case BAUDRATE_38400:
            case BAUDRATE_57600:
            case BAUDRATE_115200:
                valid = true;
        }

        return valid;
    }

    /**
     * Returns whether this baudrate is equal to another
     *
     * @param obj the other baudrate
     *
     * @return whether equal
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj==null)
            return false;
        // Exact class match is required; since the class is final this is the same as an
        // instanceof check.
        if(getClass()!=obj.getClass())
            return false;

        final SerialParamBaudRate rate = (SerialParamBaudRate)obj;
        if(this.baudrate!=rate.baudrate)
            return false;

        return true;
    }

    /**
     * Returns the hashcode
     *
     * @return the hashcode of this object
     */
    @Override
    public int hashCode()
    {
        int hash = 3;
        // Equal rates give equal hashes, for example 9600 gives 79 * 3 + 9600 = 9837.
        hash = 79 * hash + this.baudrate;
        return hash;
    }


}
