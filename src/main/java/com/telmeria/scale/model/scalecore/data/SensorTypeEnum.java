/*
 * Sensor type codes. Codes 0 to 7 name concrete types and 0xFF is UNDEFINED.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SensorTypeEnum {
    LOADCELL(0),
    VOLTMON(1),
    CURRENT(2),
    TEMP(3),
    LIGHT(4),
    REMOTE(5),
    MATH(6), 
    RCAL(7), 
    UNDEFINED(0xFF);

    private SensorTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any unmatched code, including 0xFF and negative numbers, maps to UNDEFINED instead of
     * throwing. The same holds for codes 8 to 254.
     */
    public static SensorTypeEnum parseValue(int type) {
        switch (type) {
            case 0:
                return SensorTypeEnum.LOADCELL;
            case 1:
                return SensorTypeEnum.VOLTMON;
            case 2:
                return SensorTypeEnum.CURRENT;
            case 3:
                return SensorTypeEnum.TEMP;
            case 4:
                return SensorTypeEnum.LIGHT;
            case 5:
                return SensorTypeEnum.REMOTE;
            case 6:
                return SensorTypeEnum.MATH;
            case 7:
                return SensorTypeEnum.RCAL;
            default:
                return SensorTypeEnum.UNDEFINED;
        }
    }
    private final int value;
}
