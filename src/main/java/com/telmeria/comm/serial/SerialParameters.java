/*
 * Holds the five settings of a serial link as plain int codes shared with SerialValues and the
 * SerialParam classes, and converts them to and from those typed objects and display strings.
 * Every constructor and setter checks a value with the matching SerialParam valid method, so an
 * invalid int is dropped rather than stored. The string setters first map text to a code through
 * the matching parse method. The getters return the raw code, a fresh typed object, or a string
 * built from the SerialValues text constants, and equality and hashing cover all five fields.
 */
package com.telmeria.comm.serial;

import java.io.Serializable;

/**
 * A class for storing the parameters of a serial connection. The default
 * connection parameters are 9600 baudrate, N81, and no flow control.
 */
public class SerialParameters implements Serializable
{

    /******************************************************/
    /********     Protected Class Variables    ************/
    /******************************************************/
    protected int baud, data, stop, prty, flow;


    /******************************************************/
    /********************   Constructors   ****************/
    /******************************************************/
    /**
     * Creates a default SerialParameters with baudrate 9600, N81, and no flow
     * control.
     */
    public SerialParameters()
    {
        // These must stay equal to the default constructors of the SerialParam classes.
        baud = SerialValues.BAUDRATE_9600;
        data = SerialValues.DATABITS_8;
        stop = SerialValues.STOPBITS_1;
        prty = SerialValues.PARITY_NONE;
        flow = SerialValues.FLOWCONTROL_NONE;
    }

    /**
     * Creates SerialParameters from the given parameter objects.
     *
     * @param rate
     * @param databits
     * @param stopbits
     * @param parity
     * @param flowcontrol
     */
    public SerialParameters(
            SerialParamBaudRate rate,
            SerialParamDatabits databits,
            SerialParamStopbits stopbits,
            SerialParamParity parity,
            SerialParamFlowcontrol flowcontrol)
    {
        // Each typed object was checked when it was built, so its code is copied without checking
        // it again; a null argument throws NullPointerException.
        this.baud = rate.getBaudRate();
        this.data = databits.getDatabits();
        this.stop = stopbits.getStopbits();
        this.prty = parity.getParity();
        this.flow = flowcontrol.getFlowcontrol();
    }

    /**
     * Creates SerialParameters from the given values; any invalid value
     * keeps its default.
     *
     * @param baud the baudrate
     * @param data the databits
     * @param stop the stopbits
     * @param prty the parity
     * @param flow the flow control
     */
    public SerialParameters(int baud, int data, int stop, int prty, int flow)
    {
        // Starting from the defaults lets each check below fall back on its own: new
        // SerialParameters(14400, 7, 1, 2, 0) keeps baud 9600 because 14400 fails the baud check,
        // yet still takes 7 data bits and even parity.
        this();
        if(SerialParamBaudRate.valid(baud))
            this.baud = baud;
        if(SerialParamDatabits.valid(data))
            this.data = data;
        if(SerialParamStopbits.valid(stop))
            this.stop = stop;
        if(SerialParamParity.valid(prty))
            this.prty = prty;
        if(SerialParamFlowcontrol.valid(flow))
            this.flow = flow;
    }

    /**
     * Copy constructor
     *
     * @param params other SerialParameters to copy
     */
    public SerialParameters(SerialParameters params)
    {
        // Fields are read directly, so a subclass instance is copied as a plain SerialParameters
        // holding only these five codes.
        this.baud = params.baud;
        this.data = params.data;
        this.stop = params.stop;
        this.prty = params.prty;
        this.flow = params.flow;
    }


    /******************************************************/
    /********************    Methods      *****************/
    /******************************************************/
    public int getBaudRate()
    {
        return baud;
    }
    
    /**
     * Throws IllegalArgumentException if the field holds a code outside the valid set; the
     * constructors and setters here never store such a code, but a subclass can write the
     * protected field directly.
     */
    public SerialParamBaudRate toSerialParamBaudRate()
    {
        return new SerialParamBaudRate(baud);
    }

    public String getBaudRateString()
    {
        // The decimal text matches the BAUDRATE_*_STRING constants, so the result round-trips
        // through setBaudRateString.
        return String.valueOf(baud);
    }

    /**
     * Unlike the int setter, text naming an unsupported rate is not ignored: parse turns "14400"
     * into 9600, which is then stored. Text that is not an integer makes Integer.valueOf throw
     * NumberFormatException and leaves the field unchanged.
     */
    public void setBaudRateString(final String rate)
    {
        setBaudRate(SerialParamBaudRate.parse(rate));
    }

    public void setBaudRate(int baudRate)
    {
        // An unsupported rate is ignored without an error, keeping the previous value.
        if(SerialParamBaudRate.valid(baudRate))
            this.baud = baudRate;
    }

    //*****************************************************
    public int getDataBits()
    {
        return data;
    }
    public SerialParamDatabits toSerialParamDatabits()
    {
        return new SerialParamDatabits(data);
    }

    public String getDataBitsString()
    {
        return String.valueOf(data);
    }

    /**
     * Text matching none of "5", "6" or "7" becomes 8 in parse, so any unknown string resets the
     * field to 8 data bits.
     */
    public void setDataBitsString(final String databits)
    {
        setDataBits(SerialParamDatabits.parse(databits));
    }

    public void setDataBits(int dataBits)
    {
        if(SerialParamDatabits.valid(dataBits))
            this.data = dataBits;
    }


    //*******************************************************
    public int getStopBits()
    {
        return stop;
    }
    public SerialParamStopbits toSerialParamStopbits()
    {
        return new SerialParamStopbits(stop);
    }

    public String getStopBitsString()
    {
        StringBuilder buf = new StringBuilder();
        // Code 3 becomes "1.5" because the int field cannot hold a fraction; a code outside the
        // three cases leaves the builder empty and returns an empty string.
        switch(stop)
        {
            case SerialValues.STOPBITS_2:
                buf.append(SerialValues.STOPBITS_2_STRING);
                break;
            case SerialValues.STOPBITS_1_5:
                buf.append(SerialValues.STOPBITS_1_5_STRING);
                break;
            case SerialValues.STOPBITS_1:
                buf.append(SerialValues.STOPBITS_1_STRING);
                break;
        }

       return buf.toString();
    }

    public void setStopBitsString(final String stopBits)
    {
        // Unknown text parses to STOPBITS_1 and resets the field to one stop bit; "1.5" parses to
        // code 3, making this the inverse of getStopBitsString.
        setStopBits(SerialParamStopbits.parse(stopBits));
    }

    public void setStopBits(int stopBits)
    {
        if(SerialParamStopbits.valid(stopBits))
            this.stop = stopBits;
    }


    //*******************************************************
    public int getParity()
    {
        return prty;
    }
    
    public SerialParamParity toSerialParamParity()
    {
        return new SerialParamParity(prty);
    }

    public String getParityString()
    {
        StringBuilder buf = new StringBuilder();

        // Returns the localized text from SerialValues, which setParityString matches exactly, so
        // the pair round-trips; a code outside the five cases yields an empty string.
        switch(prty)
        {
            case SerialValues.PARITY_NONE:
                buf.append(SerialValues.PARITY_NONE_STRING);
                break;
            case SerialValues.PARITY_ODD:
                buf.append(SerialValues.PARITY_ODD_STRING);
                break;
            case SerialValues.PARITY_EVEN:
                buf.append(SerialValues.PARITY_EVEN_STRING);
                break;
            case SerialValues.PARITY_MARK:
                buf.append(SerialValues.PARITY_MARK_STRING);
                break;
            case SerialValues.PARITY_SPACE:
                buf.append(SerialValues.PARITY_SPACE_STRING);
                break;
        }

        return buf.toString();
    }

    public void setParityString(String str)
    {
        // Text not equal to one of the localized parity strings parses to PARITY_NONE, so it
        // clears parity rather than being ignored.
        setParity(SerialParamParity.parse(str));
    }

    public void setParity(int parity)
    {
        if(SerialParamParity.valid(parity))
            this.prty = parity;
    }


    //*******************************************************
    public int getFlowControl()
    {
        return flow;
    }
    public SerialParamFlowcontrol toSerialParamFlowcontrol()
    {
        return new SerialParamFlowcontrol(flow);
    }

    public String getFlowControlString()
    {
        StringBuilder buf = new StringBuilder();
        // Same mapping as parity: localized text for codes 0, 1 and 12, and an empty string for
        // any other code.
        switch(flow)
        {
            case SerialValues.FLOWCONTROL_NONE:
                buf.append(SerialValues.FLOWCONTROL_NONE_STRING);
                break;
            case SerialValues.FLOWCONTROL_HARDWARE:
                buf.append(SerialValues.FLOWCONTROL_HARDWARE_STRING);
                break;
            case SerialValues.FLOWCONTROL_SOFTWARE:
                buf.append(SerialValues.FLOWCONTROL_SOFTWARE_STRING);
                break;
        }

        return buf.toString();
    }

    public void setFlowControlString(final String flow)
    {
        // Unmatched text parses to FLOWCONTROL_NONE and turns flow control off.
        setFlowControl(SerialParamFlowcontrol.parse(flow));
    }

    public void setFlowControl(int control)
    {
        if(SerialParamFlowcontrol.valid(control))
            this.flow = control;
    }

    
    @Override
    public boolean equals(Object obj)
    {
        if(obj==null)
            return false;
        // Comparing exact classes means a subclass instance never equals a plain SerialParameters
        // with the same five codes, which keeps equals symmetric.
        if(getClass()!=obj.getClass())
            return false;

        final SerialParameters sp = (SerialParameters)obj;
        if(this.baud!=sp.baud)
            return false;
        if(this.data!=sp.data)
            return false;
        if(this.stop!=sp.stop)
            return false;
        if(this.prty!=sp.prty)
            return false;
        if(this.flow!=sp.flow)
            return false;
        
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        // Each step multiplies by 89 before adding the next field, so the order of the fields
        // matters; for the defaults this first step gives 7*89+9600 = 10223. Later steps may
        // overflow, and int arithmetic simply wraps.
        hash = 89 * hash + this.baud;
        hash = 89 * hash + this.data;
        hash = 89 * hash + this.stop;
        hash = 89 * hash + this.prty;
        hash = 89 * hash + this.flow;
        return hash;
    }
    
    @Override
    public String toString()
    {
        // No separator is placed between fields, so the defaults print as
        // SerialParameters{baud=9600data=8stop=1prty=0flow=0}.
        return "SerialParameters{" + "baud=" + baud + "data=" + data +
            "stop=" + stop + "prty=" + prty + "flow=" + flow + '}';
    }

}
