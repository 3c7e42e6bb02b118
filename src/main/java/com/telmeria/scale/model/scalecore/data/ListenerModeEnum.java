/*
 * Converts listener modes to and from codes 0 through 9, covering disabled, command and interval
 * modes, several ADC test modes, CUSTOMER_SPECIAL and user print strings.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Listener Mode Enumeration.
 * 
 *
 */
public enum ListenerModeEnum {

    /**
     * Constants are declared with decimal codes while parseValue matches hex literals; both denote
     * the same numbers 0 to 9.
     */
    DISABLED(0),
    COMMAND(1),
    INTERVAL(2),
    ADC_TEST(3),
    ADC_TEST_CMD_PACKET(4),
    ADC_TEST_INTERVAL_PACKET(5),
    ADC_TEST_FILTERED_INPUT(6),
    CUSTOMER_SPECIAL(7),
    ADC_TEST_UNFILTERED_INPUT(8),
    USER_PRINT_STRINGS(9);

    private final int value;

    private ListenerModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * For example, 8 returns ADC_TEST_UNFILTERED_INPUT, and 10 throws IndexOutOfBoundsException.
     */
    public static ListenerModeEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0x00: return DISABLED;
            case 0x01: return COMMAND;
            case 0x02: return INTERVAL;
            case 0x03: return ADC_TEST;
            case 0x04: return ADC_TEST_CMD_PACKET;
            case 0x05: return ADC_TEST_INTERVAL_PACKET;
            case 0x06: return ADC_TEST_FILTERED_INPUT;
            case 0x07: return CUSTOMER_SPECIAL;
            case 0x08: return ADC_TEST_UNFILTERED_INPUT;
            case 0x09: return USER_PRINT_STRINGS;
            default: throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
}
