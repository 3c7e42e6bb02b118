package com.telmeria.scale.model.scalecore.data;

/**
 * Calibration error codes.
 *
 */
public enum CalErrorEnum {

    // 0xff = Internal Error: Can't do cal at this time!
    CAL_ERROR_NOT_ALLOW(0xFF),
    /**
     * 0xec = Not Allow to change count-by after cal!
     */
    CAL_ERROR_CANNOT_CHANGE_COUNTBY(0xEC),
    /**
     * 0xeb = You need to change "CalSeq" opt!
     */
    CAL_ERROR_WRONG_CAL_SEQUENCE(0xEB),
    /**
     * 0xea = Invalid cal weights / test load in Metric!
     */
    CAL_ERROR_INVALID_CAL_INFO(0xEA),
    /**
     * 0xe9 = Incorrect Sensor ID!
     */
    CAL_ERROR_WRONG_SENSOR_ID(0xE9),
    /**
     * 0xe3 = Count are too small; cp/d ratio must be >= 4!
     */
    CAL_ERROR_LESS_THAN_4CNT_PER_D(0xE3),
    /**
     * 0xe2 = Diff Weight Values are assigned to the same calpt!
     */
    CAL_ERROR_DIFFERENT_VALUE_ON_SAME_LOAD(0xE2),
    /**
     * 0xe1 = Not Allow to change Unit after this point!
     */
    CAL_ERROR_CANNOT_CHANGE_UNIT(0xE1),
    /**
     * 0xe0 = You didn't set proper unit!
     */
    CAL_ERROR_NEED_UNIT(0xE0),
    /**
     * 0xdf = You need to select Capacities and/or Unit sets!
     */
    CAL_ERROR_NEED_UNIT_CAP(0xDF),
    /**
     * 0xdd = You need to set the count-by first!
     */
    CAL_ERROR_NEED_COUNTBY(0xDD),
    /**
     * 0xdc = Calibration Failed!
     */
    CAL_ERROR_FAILED_CAL(0xDC),
    /**
     * 0xd2 = Captured weight too small!
     */
    CAL_ERROR_TEST_LOAD_TOO_SMALL(0xD2),
    /**
     * 0xd1 = Invalid capacity setting, capacity too small!
     */
    CAL_ERROR_INVALID_CAPACITY(0xD1),
    /**
     * 0xD0 = No Allow to Change Capacity after Cal!
     */
    CAL_ERROR_CANNOT_CHANGE_CAPACITY(0xD0),
    /**
     * 0x00 = Operation success
     */
    CAL_ERROR_NONE(0x00),
    /**
     * 0xED - Flash memory fail = Corrupt
     */
    CAL_ERROR_NV_MEMORY_FAIL(0xED),
    /**
     * 0xEE - EEPROM memory fail = Corrupt
     */
    CAL_ERROR_EEMEM_FAIL(0xEE),
    /**
     * 0xef - FRAM memory fail = Corrupt
     */
    CAL_ERROR_FRAM_FAIL(0xEF);

    /**
     * Raw byte code for the error; parseValue maps it back to the constant.
     */
    private final int value;

    private CalErrorEnum(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }

    /**
     * Translates a raw code into its constant. Any code without a case, including the gaps between
     * listed codes such as 0xD3 or 0xE4, throws IndexOutOfBoundsException instead of returning
     * null. A new constant must also get a case here, or its code cannot be parsed.
     */
    public static CalErrorEnum parseValue(int v) throws IndexOutOfBoundsException {
        switch (v) {
            case 0x00:
                return CAL_ERROR_NONE;

            case 0xD0:
                return CAL_ERROR_CANNOT_CHANGE_CAPACITY;

            case 0xD1:
                return CAL_ERROR_INVALID_CAPACITY;

            case 0xD2:
                return CAL_ERROR_TEST_LOAD_TOO_SMALL;

            case 0xDC:
                return CAL_ERROR_FAILED_CAL;

            case 0xDD:
                return CAL_ERROR_NEED_COUNTBY;

            case 0xDF:
                return CAL_ERROR_NEED_UNIT_CAP;

            case 0xE0:
                return CAL_ERROR_NEED_UNIT;

            case 0xE1:
                return CAL_ERROR_CANNOT_CHANGE_UNIT;

            case 0xE2:
                return CAL_ERROR_DIFFERENT_VALUE_ON_SAME_LOAD;

            case 0xE3:
                return CAL_ERROR_LESS_THAN_4CNT_PER_D;

            case 0xE9:
                return CAL_ERROR_WRONG_SENSOR_ID;

            case 0xEA:
                return CAL_ERROR_INVALID_CAL_INFO;

            case 0xEB:
                return CAL_ERROR_WRONG_CAL_SEQUENCE;

            case 0xEC:
                return CAL_ERROR_CANNOT_CHANGE_COUNTBY;

            case 0xED:
                return CAL_ERROR_NV_MEMORY_FAIL;

            case 0xEE:
                return CAL_ERROR_EEMEM_FAIL;

            case 0xEF:
                return CAL_ERROR_FRAM_FAIL;

            case 0xFF:
                return CAL_ERROR_NOT_ALLOW;

            // Unknown codes fail loudly, so callers must catch the exception or send only listed
            // codes.
            default:
                throw new IndexOutOfBoundsException("Invalid value: " + v);
        }
    }
}
