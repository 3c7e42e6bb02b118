/*
 * Comparison logic codes for a setpoint: code 1 is GREATER_THEN and code 2 is LESS_THEN.
 * parseValue turns a raw code back into a constant and throws IndexOutOfBoundsException for
 * anything else, 0 included.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SPLogicEnum {

    LESS_THEN(2),
    GREATER_THEN(1);

    private SPLogicEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SPLogicEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 1:
                return SPLogicEnum.GREATER_THEN;
            case 2:
                return SPLogicEnum.LESS_THEN;
            default:
                throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
    private final int value;
}
