package com.telmeria.scale.model.scalecore.data;

/**
 * RF Device Type Enumeration.
 * 
 *
 */
public enum RFDeviceTypeEnum {

    /**
     * XBEE is the only type, so parseValue accepts only 0.
     */
    XBEE(0x00);

    private final int val;

    private RFDeviceTypeEnum(int value) {
        this.val = value;
    }

    public int getValue() {
        return this.val;
    }

    /**
     * Get Device using a value.
     * <pre>
     *   {@link RFDeviceTypeEnum}
     *   0x00 - XBEE
     * </pre>
     * @param value
     * @return
     * @throws IndexOutOfBoundsException invalid value
     */
    public static RFDeviceTypeEnum parseValue(int value) throws IndexOutOfBoundsException {
        // Any value other than 0x00 throws IndexOutOfBoundsException.
        switch (value) {
            case 0x00: return XBEE;
            default: throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
}
