/*
 * Pairs each DAC output range, four voltage and three current, with its one-byte mode code.
 * getValue gives the code for a constant, and parseValue turns a code back into the constant or
 * throws.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Constants for DAC output mode options.
 *
 */
public enum DACOutputModeEnum {

    /**
     * 0 to 5 V
     */
    SPI_DAC_MODERANGE_VOLTAGE_0to5(0x00),
    /**
     * 0 to 10 V
     */
    SPI_DAC_MODERANGE_VOLTAGE_0to10(0x01),
    /**
     * +-5 V
     */
    SPI_DAC_MODERANGE_VOLTAGE_pm5(0x02),
    /**
     * +-10 V
     */
    SPI_DAC_MODERANGE_VOLTAGE_pm10(0x03),
    /**
     * 4 to 20 mA
     */
    SPI_DAC_MODERANGE_CURRENT_4to20(0x05),
    /**
     * 0 to 20 mA
     */
    SPI_DAC_MODERANGE_CURRENT_0to20(0x06),
    /**
     * 0 to 24 mA
     */
    SPI_DAC_MODERANGE_CURRENT_0to24(0x07);

    /**
     * This is the mode code, and from the current ranges on it differs from ordinal();
     * SPI_DAC_MODERANGE_CURRENT_4to20 is ordinal 4 but code 0x05, so store getValue rather than
     * ordinal().
     */
    private final int value;

    private DACOutputModeEnum(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }

    /**
     * Code 0x04 has no constant, so parseValue(4) throws IndexOutOfBoundsException just like any
     * value outside 0x00..0x07.
     */
    public static DACOutputModeEnum parseValue(int v)
            throws IndexOutOfBoundsException {
        switch (v) {
            case 0x00:
                return SPI_DAC_MODERANGE_VOLTAGE_0to5;

            case 0x01:
                return SPI_DAC_MODERANGE_VOLTAGE_0to10;

            case 0x02:
                return SPI_DAC_MODERANGE_VOLTAGE_pm5;

            case 0x03:
                return SPI_DAC_MODERANGE_VOLTAGE_pm10;

            case 0x05:
                return SPI_DAC_MODERANGE_CURRENT_4to20;

            case 0x06:
                return SPI_DAC_MODERANGE_CURRENT_0to20;

            case 0x07:
                return SPI_DAC_MODERANGE_CURRENT_0to24;

            default:
                throw new IndexOutOfBoundsException("Invalid value: " + v);
        }
    }
}
