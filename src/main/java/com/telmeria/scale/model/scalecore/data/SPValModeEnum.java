/*
 * Value modes a setpoint can compare against, numbered 0 to 3. SetpointCmpVModeBF stores them in
 * its low bits.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SPValModeEnum {

    CURRENT(0),
    GROSS(1),
    TOTAL(2),
    TOTAL_CNT(3);

    private SPValModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 0 to 3 match the constants' values; any other code throws IndexOutOfBoundsException.
     */
    public static SPValModeEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0:
                return SPValModeEnum.CURRENT;
            case 1:
                return SPValModeEnum.GROSS;
            case 2:
                return SPValModeEnum.TOTAL;
            case 3:
                return SPValModeEnum.TOTAL_CNT;
            default:
                throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
    private final int value;
}
