package com.telmeria.comm.serial;

import java.util.ResourceBundle;

/**
 * Immutable flow control setting. The codes are 0, 1 and 12, not a contiguous range, so they must
 * be checked with valid() rather than compared as a range.
 */
public final class SerialParamFlowcontrol
{

    /******************************************************/
    /***************     Constants    *********************/
    /******************************************************/
    public static final int FLOWCONTROL_NONE = 0;
    public static final int FLOWCONTROL_HARDWARE = 1;
    /**
     * 12 is used as a code here and in SerialValues; the two definitions must stay equal, because
     * SerialParameters compares its stored int against the SerialValues copy.
     */
    public static final int FLOWCONTROL_SOFTWARE = 12;


    /******************************************************/
    /********     Private Class Variables    **************/
    /******************************************************/
    private final int flowcontrol;


    /******************************************************/
    /********************   Constructors   ****************/
    /******************************************************/
    /**
     * Default constructor
     */
    public SerialParamFlowcontrol()
    {
        this.flowcontrol = FLOWCONTROL_NONE;
    }

    /**
     * Constructor for SerialParamFlowcontrol
     *
     * @param flowcontrol the flowcontrol to set
     */
    public SerialParamFlowcontrol(int flowcontrol)
    {
        if(valid(flowcontrol))
            this.flowcontrol = flowcontrol;
        else
            throw new IllegalArgumentException("Invalid flow control: " +
                    flowcontrol);
    }


    /******************************************************/
    /********************    Accessors    *****************/
    /******************************************************/
    /**
     * Returns the flowcontrol. 
     *
     * @return the flowcontrol
     */
    public int getFlowcontrol()
    {
        return flowcontrol;
    }


    /******************************************************/
    /********************    Methods      *****************/
    /******************************************************/
    /**
     * Returns the String representation of the flowcontrol
     *
     * @return the SerialParamFlowcontrol as a string
     */
    @Override
    public String toString()
    {
        // Each call loads the resource bundle and returns the text for the default locale. Values
        // that are not valid cannot be stored, so the default branch covers only NONE.
        switch(flowcontrol)
        {
            case FLOWCONTROL_HARDWARE:
                return ResourceBundle.getBundle(
                        "com/telmeria/comm/serial/SerialMessages").
                        getString("param.flow.ctsrts");
            case FLOWCONTROL_SOFTWARE:
                return ResourceBundle.getBundle(
                        "com/telmeria/comm/serial/SerialMessages").
                        getString("param.flow.xonxoff");
            // If the bundle or key is missing, getBundle or getString throws
            // MissingResourceException instead of returning a fallback.
            default:return ResourceBundle.getBundle(
                        "com/telmeria/comm/serial/SerialMessages").
                        getString("param.flow.none");
        }
    }

    /**
     * Returns all values of flow control in an array
     *
     * @return array of flow control values
     */
    public static SerialParamFlowcontrol[] values()
    {
        // The order NONE, HARDWARE, SOFTWARE must match valueStrings() by index.
        SerialParamFlowcontrol values[] = new SerialParamFlowcontrol[]
        {
            new SerialParamFlowcontrol(FLOWCONTROL_NONE),
            new SerialParamFlowcontrol(FLOWCONTROL_HARDWARE),
            new SerialParamFlowcontrol(FLOWCONTROL_SOFTWARE)
        };
        return values;
    }

    /**
     * Returns the values of flow control as an array of strings
     *
     * @return array of strings of the flow control values
     */
    public static String[] valueStrings()
    {
        // These strings come from the resource bundle, so they depend on the locale in effect when
        // SerialValues is first loaded.
        String valuesStrings[] = new String[]
        {
            SerialValues.FLOWCONTROL_NONE_STRING,
            SerialValues.FLOWCONTROL_HARDWARE_STRING,
            SerialValues.FLOWCONTROL_SOFTWARE_STRING
        };
        return valuesStrings;
    }

    /**
     * Parses a string for the flow control values
     *
     * @param str the string to parse
     * @return integer value of the flow control
     */
    public static int parse(String str)
    {
        // Any string that matches neither localized label gives NONE; a null string throws
        // NullPointerException.
        int val = FLOWCONTROL_NONE;
        // Matching is exact and case-sensitive against the localized labels, so text saved under
        // another locale may parse as NONE.
        if(str.equals(SerialValues.FLOWCONTROL_HARDWARE_STRING))
            val = FLOWCONTROL_HARDWARE;
        if(str.equals(SerialValues.FLOWCONTROL_SOFTWARE_STRING))
            val = FLOWCONTROL_SOFTWARE;

        return val;
    }

    /**
     * Returns whether the given flow control is valid
     *
     * @param flowcontrol the flow control
     * @return whether valid
     */
    public static boolean valid(int flowcontrol)
    {
        boolean valid = false;
        // Cases fall through; any other code, such as 2, is rejected.
        switch(flowcontrol)
        {
            case FLOWCONTROL_NONE:
            case FLOWCONTROL_HARDWARE:
            case FLOWCONTROL_SOFTWARE:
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
        
        final SerialParamFlowcontrol val = (SerialParamFlowcontrol)obj;
        if(this.flowcontrol!=val.flowcontrol)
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
        int hash = 7;
        // For example HARDWARE gives 83 * 7 + 1 = 582.
        hash = 83 * hash + this.flowcontrol;
        return hash;
    }

}
