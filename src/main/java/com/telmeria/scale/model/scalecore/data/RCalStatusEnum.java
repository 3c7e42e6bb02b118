package com.telmeria.scale.model.scalecore.data;

/**
 * Routine Calibration Status Enumeration.
 * 
 *
 */
public enum RCalStatusEnum {

    /**
     * ENABLE is declared first, so ordinal() does not match getValue(). Use getValue for the wire
     * value.
     */
    ENABLE(1),
    DISABLE(0);

    private final int val;

    private RCalStatusEnum(int value) {
        this.val = value;
    }

    public int getValue() {
        return this.val;
    }

    /**
     * Get status using a value.
     * <pre>
     * 1 - enable
     * 0 - disable
     * </pre>
     * @param value
     * @return
     * @throws IndexOutOfBoundsException invalid value
     */
    public static RCalStatusEnum parseValue(int value) throws IndexOutOfBoundsException {
        // Only 0 and 1 parse; any other value throws.
        switch (value) {
            case 1: return ENABLE;
            case 0: return DISABLE;
            default: throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
}
