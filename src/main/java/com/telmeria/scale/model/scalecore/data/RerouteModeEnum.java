/*
 * A two-state reroute setting in which code 0x00 is disabled and 0x01 is enabled.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Reroute Mode Enumeration.
 * 
 *
 */
public enum RerouteModeEnum {

    REROUTE_MODE_DISABLED(0x00),
    REROUTE_MODE_ENABLED(0x01);

    private final int val;

    private RerouteModeEnum(int value) {
        this.val = value;
    }

    public int getValue() {
        return this.val;
    }

    /**
     * Only 0 and 1 parse; any other code, such as 2, throws IndexOutOfBoundsException with the
     * value in its message.
     */
    public static RerouteModeEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0x00: return REROUTE_MODE_DISABLED;
            case 0x01: return REROUTE_MODE_ENABLED;
            default: throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
}
