/*
 * Measurement unit codes. The first seven, LB to KNWT (0–6), double as row and column indexes into
 * the SCUtils conversion matrices.
 */
package com.telmeria.scale.model.scalecore.data;

public enum SensorUnitEnum {

    LB(0),
    KG(1),
    TON(2),
    MTON(3),
    OZ(4),
    GRAM(5),
    KNWT(6),
    /**
     * From V onward the codes fall outside the 7×7 conversion matrices, so passing these to
     * SCUtils conversions overflows the array.
     */
    V(7),
    AMP(8),
    TEMPC(9),
    TEMPF(10),
    TEMPK(11);

    private SensorUnitEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes fall back to LB without an error, so a bad code cannot be told apart from a
     * real LB here.
     */
    public static SensorUnitEnum parseValue(int value) {
        switch (value) {
            case 0:
                return SensorUnitEnum.LB;
            case 1:
                return SensorUnitEnum.KG;
            case 2:
                return SensorUnitEnum.TON;
            case 3:
                return SensorUnitEnum.MTON;
            case 4:
                return SensorUnitEnum.OZ;
            case 5:
                return SensorUnitEnum.GRAM;
            case 6:
                return SensorUnitEnum.KNWT;
            case 7:
                return SensorUnitEnum.V;
            case 8:
                return SensorUnitEnum.AMP;
            case 9:
                return SensorUnitEnum.TEMPC;
            case 10:
                return SensorUnitEnum.TEMPF;
            case 11:
                return SensorUnitEnum.TEMPK;
            default:
                return SensorUnitEnum.LB;
        }
    }

    //get the load cell units.(lb,kg,ton,metric ton,oz,gram,kn)
    public static SensorUnitEnum[] getLoadCellUnits(){
        // A new array is built on each call, in index order 0–6, which matches the matrix order
        // SCUtils expects. Callers may change the result without affecting later calls.
        SensorUnitEnum[] units = new SensorUnitEnum[7];
        units[0] =  SensorUnitEnum.LB;
        units[1] =  SensorUnitEnum.KG;
        units[2] =  SensorUnitEnum.TON;
        units[3] =  SensorUnitEnum.MTON;
        units[4] =  SensorUnitEnum.OZ;
        units[5] =  SensorUnitEnum.GRAM;
        units[6] =  SensorUnitEnum.KNWT;
        return units;
    }
    private final int value;
};
