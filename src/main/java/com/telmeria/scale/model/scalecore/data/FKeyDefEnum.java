/*
 * Maps each function-key definition to its byte code 0x00 through 0x0D and back. getValue gives
 * the code, and parseValue turns a received code into a constant and rejects anything outside that
 * range.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Function Key Definition Enumeration.
 * 
 *
 */
public enum FKeyDefEnum {
    FUNC_KEY_DISABLED(0x00),
    FUNC_KEY_TEST(0x01),
    FUNC_KEY_TOTAL(0x02),
    FUNC_KEY_VIEW_TOTAL(0x03),
    FUNC_KEY_NET_GROSS(0x04),
    FUNC_KEY_LEARN(0x05),
    FUNC_KEY_PHOLD(0x06),
    FUNC_KEY_UNIT(0x07),
    FUNC_KEY_5UNITS(0x08),
    FUNC_KEY_HIRES(0x09),
    FUNC_KEY_PRINT(0x0A),
    FUNC_KEY_TARE(0x0B),
    FUNC_KEY_NEXT_LOADCELL(0x0C),
    FUNC_KEY_NEXT_SUM_MODE(0x0D);

    private final int value;

    private FKeyDefEnum(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }

    /**
     * Each code has its own case, so a new constant also needs a case here, or parsing its code
     * throws. For example, 0x0B returns FUNC_KEY_TARE, while 0x0E or any negative number reaches
     * the default and throws IndexOutOfBoundsException.
     */
    public static FKeyDefEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0x00: return FUNC_KEY_DISABLED;
            case 0x01: return FUNC_KEY_TEST;
            case 0x02: return FUNC_KEY_TOTAL;
            case 0x03: return FUNC_KEY_VIEW_TOTAL;
            case 0x04: return FUNC_KEY_NET_GROSS;
            case 0x05: return FUNC_KEY_LEARN;
            case 0x06: return FUNC_KEY_PHOLD;
            case 0x07: return FUNC_KEY_UNIT;
            case 0x08: return FUNC_KEY_5UNITS;
            case 0x09: return FUNC_KEY_HIRES;
            case 0x0A: return FUNC_KEY_PRINT;
            case 0x0B: return FUNC_KEY_TARE;
            case 0x0C: return FUNC_KEY_NEXT_LOADCELL;
            case 0x0D: return FUNC_KEY_NEXT_SUM_MODE;
            default: throw new IndexOutOfBoundsException("Invalid Value: " + value);
        }
    }
}
