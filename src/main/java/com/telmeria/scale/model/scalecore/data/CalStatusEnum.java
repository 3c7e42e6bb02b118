package com.telmeria.scale.model.scalecore.data;

/**
 * Calibration status codes.
 *
 */
public enum CalStatusEnum {

    /**
     * 0xFF - uncal
     */
    CAL_STATUS_UNCAL(0xFF),
    /**
     * 0xFE - completed
     */
    CAL_STATUS_COMPLETED(0xFE),
    /**
     * 0xE0 - got unit
     */
    CAL_STATUS_GOT_UNIT(0xE0),
    /**
     * 0xDF - got unit cap.
     */
    CAL_STATUS_GOT_UNIT_CAP(0xDF),
    /**
     * 0xDE - get count by.
     */
    CAL_STATUS_GET_COUNTBY(0xDE),
    /**
     * 0xDD - got count by.
     */
    CAL_STATUS_GOT_COUNTBY(0xDD),
    /**
     * got test load cell point 9.
     */
    CAL_STATUS_GOT_SPANPOINT9(0x09),
    /**
     * got test load cell point 8.
     */
    CAL_STATUS_GOT_SPANPOINT8(0x08),
    /**
     * got test load cell point 7.
     */
    CAL_STATUS_GOT_SPANPOINT7(0x07),
    /**
     * got test load cell point 6.
     */
    CAL_STATUS_GOT_SPANPOINT6(0x06),
    /**
     * got test load cell point 5.
     */
    CAL_STATUS_GOT_SPANPOINT5(0x05),
    /**
     * got test load cell point 4.
     */
    CAL_STATUS_GOT_SPANPOINT4(0x04),
    /**
     * got test load cell point 3.
     */
    CAL_STATUS_GOT_SPANPOINT3(0x03),
    /**
     * got test load cell point 2.
     */
    CAL_STATUS_GOT_SPANPOINT2(0x02),
    /**
     * got test load cell point 1.
     */
    CAL_STATUS_GOT_SPANPOINT1(0x01),
    /**
     * got zero.
     */
    CAL_STATUS_GOT_ZERO(0x00);

    /**
     * Raw status byte. Values 0x00 to 0x09 count the captured points, zero first, and 0xDD to 0xFF
     * mark setup and final states.
     */
    private final int value;

    private CalStatusEnum(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a status byte to its constant. Values 0x0A to 0xDC, 0xE1 to 0xFD and negatives have no
     * case and throw IndexOutOfBoundsException. Constant order differs from the codes, so
     * ordinal() must never stand in for getValue().
     */
    public static CalStatusEnum parseValue(int v) throws IndexOutOfBoundsException {
        switch (v) {
            case 0x00:
                return CAL_STATUS_GOT_ZERO;

            case 0x01:
                return CAL_STATUS_GOT_SPANPOINT1;

            case 0x02:
                return CAL_STATUS_GOT_SPANPOINT2;

            case 0x03:
                return CAL_STATUS_GOT_SPANPOINT3;

            case 0x04:
                return CAL_STATUS_GOT_SPANPOINT4;

            case 0x05:
                return CAL_STATUS_GOT_SPANPOINT5;

            case 0x06:
                return CAL_STATUS_GOT_SPANPOINT6;

            case 0x07:
                return CAL_STATUS_GOT_SPANPOINT7;

            case 0x08:
                return CAL_STATUS_GOT_SPANPOINT8;

            case 0x09:
                return CAL_STATUS_GOT_SPANPOINT9;

            case 0xDD:
                return CAL_STATUS_GOT_COUNTBY;

            case 0xDE:
                return CAL_STATUS_GET_COUNTBY;

            case 0xDF:
                return CAL_STATUS_GOT_UNIT_CAP;

            case 0xE0:
                return CAL_STATUS_GOT_UNIT;

            case 0xFE:
                return CAL_STATUS_COMPLETED;

            case 0xFF:
                return CAL_STATUS_UNCAL;

            default:
                throw new IndexOutOfBoundsException("Invalid value: " + v);
        }
    }
}
