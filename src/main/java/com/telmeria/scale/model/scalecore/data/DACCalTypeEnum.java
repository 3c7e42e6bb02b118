/*
 * Maps DAC calibration steps (offset, gain, min and max span, save, abort) to one-byte codes, and
 * parseValue turns a code back into its constant.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Declaration order differs from code order, so ordinal() is not the code; OFFSET is ordinal 0 but
 * value 0x02.
 */
public enum DACCalTypeEnum {

    /**
     * Offset calibration.
     */
    OFFSET(0x02),
    /**
     * Gain calibration.
     */
    GAIN(0x03),
    /**
     * Min Span calibration.
     */
    MINSPAN(0x04),
    /**
     * Max Span calibration.
     */
    MAXSPAN(0x05),
    /**
     * save the data.
     */
    SAVE(0x01),
    /**
     * abort calibration.
     */
    ABORT(0x00);

    private final int value;

    private DACCalTypeEnum(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 0x00 to 0x05 map one to one, and any other value throws IndexOutOfBoundsException
     * instead of returning null.
     */
    public static DACCalTypeEnum parseValue(int v)
            throws IndexOutOfBoundsException {
        switch (v) {
            case 0x00:
                return ABORT;

            case 0x01:
                return SAVE;

            case 0x02:
                return OFFSET;

            case 0x03:
                return GAIN;

            case 0x04:
                return MINSPAN;

            case 0x05:
                return MAXSPAN;

            default:
                throw new IndexOutOfBoundsException("Invalid value: " + v);
        }
    }
}
