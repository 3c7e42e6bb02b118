/*
 * Maps the peak-hold modes DISABLED, ENABLED and CLEAR to codes 0, 1 and 2 and back.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Peak-Hold Operation Mode Enumeration.
 * 
 *
 */
public enum PeakHoldOpModeEnum {

    /**
     * Literals with a leading zero are octal in Java, which for 0 to 2 gives the same numbers as
     * decimal.
     */
    DISABLED(00),
    ENABLED(01),
    CLEAR(02);

    private final int value;

    private PeakHoldOpModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static PeakHoldOpModeEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 00: return DISABLED;
            case 01: return ENABLED;
            case 02: return CLEAR;
            default: throw new IndexOutOfBoundsException("Invalid Value: " + value);
        }
    }


}
