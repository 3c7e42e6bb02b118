/*
 * Converts between LED sleep modes and their codes: 0x00 is DISABLED, and 0x01 to 0x03 select the
 * three timeouts named in the constants.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * LED Sleep Mode Enumeration.
 * 
 *
 */
public enum LedSleepModeEnum {

    DISABLED(0x00),
    OFFIN_5MIN(0x01),
    OFFIN_15MIN(0x02),
    OFFIN_30MIN(0x03);

    /**
     * Value of Enumeration.
     */
    private final int value;

    private LedSleepModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any code below zero or above 0x03 throws IndexOutOfBoundsException; for example, 0x02
     * returns OFFIN_15MIN.
     */
    public static LedSleepModeEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0x00: return DISABLED;
            case 0x01: return OFFIN_5MIN;
            case 0x02: return OFFIN_15MIN;
            case 0x03: return OFFIN_30MIN;
            default: throw new IndexOutOfBoundsException("Invalid Value: " + value);
        }
    }
}
