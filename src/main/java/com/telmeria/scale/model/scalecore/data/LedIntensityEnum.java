/*
 * Maps LED intensity settings AUTO, LOW1, LOW2, HIGH1 and HIGH2 to codes 0x00 through 0x04 and
 * back.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * LED Intensity Enumeration.
 * 
 */
public enum LedIntensityEnum {

    AUTO(0x00),
    LOW1(0x01),
    LOW2(0x02),
    HIGH1(0x03),
    HIGH2(0x04);

    private final int value;

    private LedIntensityEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Codes outside 0 to 4 throw IndexOutOfBoundsException; for example, 0x03 returns HIGH1.
     */
    public static LedIntensityEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0x00: return AUTO;
            case 0x01: return LOW1;
            case 0x02: return LOW2;
            case 0x03: return HIGH1;
            case 0x04: return HIGH2;
            default: throw new IndexOutOfBoundsException("Invalid Value: " + value);
        }
    }
}
