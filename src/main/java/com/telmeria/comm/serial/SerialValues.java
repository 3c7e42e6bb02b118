/*
 * Collects the int codes and display strings for the five serial settings in one constant
 * interface. SerialParameters switches on these codes, and the SerialParam classes' parse and
 * valueStrings methods compare against these strings. The int codes repeat the constants declared
 * in each SerialParam class, so the two sets must change together. Baud, data-bit and stop-bit
 * texts are fixed, while the parity and flow-control texts are read from the SerialMessages
 * resource bundle when the interface is first initialized.
 */
package com.telmeria.comm.serial;

import java.util.ResourceBundle;

public interface SerialValues
{
    
    /**
     * baudrate definitions
     */
    public static final int BAUDRATE_1200 = 1200;
    public static final int BAUDRATE_2400 = 2400;
    public static final int BAUDRATE_4800 = 4800;
    public static final int BAUDRATE_9600 = 9600;
    public static final int BAUDRATE_19200 = 19200;
    public static final int BAUDRATE_38400 = 38400;
    public static final int BAUDRATE_57600 = 57600;
    public static final int BAUDRATE_115200 = 115200;
    /**
     * Each string is the decimal form of the code above, so String.valueOf output and
     * SerialParamBaudRate.parse input agree with these texts.
     */
    public static final String BAUDRATE_1200_STRING = "1200";
    public static final String BAUDRATE_2400_STRING = "2400";
    public static final String BAUDRATE_4800_STRING = "4800";
    public static final String BAUDRATE_9600_STRING = "9600";
    public static final String BAUDRATE_19200_STRING = "19200";
    public static final String BAUDRATE_38400_STRING = "38400";
    public static final String BAUDRATE_57600_STRING = "57600";
    public static final String BAUDRATE_115200_STRING = "115200";

    /**
     * parity definitions
     */
    public static final String PARITY_NONE_STRING = ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.parity.none");
    /**
     * These texts depend on the default locale when the interface is initialized. Text saved under
     * one locale may not match after a change of locale, and parse then returns the default code.
     * A missing bundle or key throws MissingResourceException, so initialization of this interface
     * fails.
     */
    public static final String PARITY_EVEN_STRING = ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.parity.even");
    public static final String PARITY_ODD_STRING = ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.parity.odd");
    public static final String PARITY_MARK_STRING =ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.parity.mark");
    public static final String PARITY_SPACE_STRING =ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.parity.space");
    public static final int PARITY_NONE = 0;
    /**
     * Even is 2 and odd is 1; SerialParamParity uses the same numbers, and the codes stored in
     * SerialParameters depend on that match.
     */
    public static final int PARITY_EVEN = 2;
    public static final int PARITY_ODD = 1;
    public static final int PARITY_MARK = 3;
    public static final int PARITY_SPACE = 4;

    /**
     * possible databits
     */
    public static final String DATABITS_5_STRING = "5";
    public static final String DATABITS_6_STRING = "6";
    public static final String DATABITS_7_STRING = "7";
    public static final String DATABITS_8_STRING = "8";
    /**
     * Data-bit codes equal the bit counts themselves, which is why getDataBitsString can use
     * String.valueOf instead of a lookup.
     */
    public static final int DATABITS_5 = 5;
    public static final int DATABITS_6 = 6;
    public static final int DATABITS_7 = 7;
    public static final int DATABITS_8 = 8;

    /**
     * stopbits definitions
     */
    public static final String STOPBITS_2_STRING = "2";
    public static final String STOPBITS_1_5_STRING = "1.5";
    public static final String STOPBITS_1_STRING = "1";
    public static final int STOPBITS_2 = 2;
    /**
     * 1.5 stop bits is stored as code 3 because the codes are ints; the string methods translate
     * it back to "1.5".
     */
    public static final int STOPBITS_1_5 = 3;
    public static final int STOPBITS_1 = 1;

    /**
     * flow control definitions
     */
    public static final String FLOWCONTROL_NONE_STRING = ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.flow.none");
    /**
     * Read from the bundle under the ctsrts and xonxoff keys, the same keys
     * SerialParamFlowcontrol.toString uses, so both produce identical text.
     */
    public static final String FLOWCONTROL_HARDWARE_STRING = ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.flow.ctsrts");
    public static final String FLOWCONTROL_SOFTWARE_STRING = ResourceBundle.getBundle(
                    "com/telmeria/comm/serial/SerialMessages").
                    getString("param.flow.xonxoff");
    /**
     * Codes 0, 1 and 12 match SerialParamFlowcontrol, whose valid method accepts exactly these
     * three.
     */
    public static final int FLOWCONTROL_NONE = 0;
    public static final int FLOWCONTROL_HARDWARE = 1;
    public static final int FLOWCONTROL_SOFTWARE = 12;

}
