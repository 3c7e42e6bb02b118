/*
 * Converts the print control modes DISABLED, COMMAND, STABLELOAD and CONTINUOUS to codes 0x00
 * through 0x03 and back.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Printer Control Modes Enumeration.
 * 
 *
 */
public enum PrintControlModeEnum {

    DISABLED(0x00),
    COMMAND(0x01),
    STABLELOAD(0x02),
    CONTINUOUS(0x03);

    private final int value;

    private PrintControlModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Codes beyond 0x03 or below zero throw IndexOutOfBoundsException; for example, 0x02 returns
     * STABLELOAD.
     */
    public static PrintControlModeEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0x00: return DISABLED;
            case 0x01: return COMMAND;
            case 0x02: return STABLELOAD;
            case 0x03: return CONTINUOUS;
            default: throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
}
