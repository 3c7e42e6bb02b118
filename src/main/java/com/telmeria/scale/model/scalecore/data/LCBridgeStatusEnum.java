/*
 * Names the loadcell bridge status codes 0x00 through 0x0B, with 0x00 as the good state and each
 * other code an open bridge, offset, span tolerance or ADC chip condition. getValue gives the code
 * and parseValue recovers the constant from it.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Loadcell Bridge Status Enumeration.
 * 
 *
 */
public enum LCBridgeStatusEnum {
    LCBS_IS_GOOD(0x00),
    LCBS_POS_SIG_LOWER_BRIDGE_OPEN(0x01),
    LCBS_POS_SIG_UPPER_BRIDGE_OPEN(0x02),
    LCBS_NEG_SIG_LOWER_BRIDGE_OPEN(0x03),
    LCBS_NEG_SIG_UPPER_BRIDGE_OPEN(0x04),
    LCBS_POS_SIG_EXCESSIVE_POS_OFFSET(0x05),
    LCBS_POS_SIG_EXCESSIVE_NEG_OFFSET(0x06),
    LCBS_NEG_SIG_EXCESSIVE_POS_OFFSET(0x07),
    LCBS_NEG_SIG_EXCESSIVE_NEG_OFFSET(0x08),
    LCBS_SPAN_POS_OFFSET_OUT_TOLERANCE_POS(0x09),
    LCBS_SPAN_POS_OFFSET_OUT_TOLERANCE_NEG(0x0A),
    LCBS_BAD_OR_NO_ADC_CHIP(0x0B);

    private final int value;

    private LCBridgeStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Matching is by explicit case rather than ordinal, so reordering the constants does not
     * change parsing. For example, 0x07 yields LCBS_NEG_SIG_EXCESSIVE_POS_OFFSET, and 0x0C throws
     * IndexOutOfBoundsException with the value in its message.
     */
    public static LCBridgeStatusEnum parseValue(int value) throws IndexOutOfBoundsException {
        switch (value) {
            case 0x00: return LCBS_IS_GOOD;
            case 0x01: return LCBS_POS_SIG_LOWER_BRIDGE_OPEN;
            case 0x02: return LCBS_POS_SIG_UPPER_BRIDGE_OPEN;
            case 0x03: return LCBS_NEG_SIG_LOWER_BRIDGE_OPEN;
            case 0x04: return LCBS_NEG_SIG_UPPER_BRIDGE_OPEN;
            case 0x05: return LCBS_POS_SIG_EXCESSIVE_POS_OFFSET;
            case 0x06: return LCBS_POS_SIG_EXCESSIVE_NEG_OFFSET;
            case 0x07: return LCBS_NEG_SIG_EXCESSIVE_POS_OFFSET;
            case 0x08: return LCBS_NEG_SIG_EXCESSIVE_NEG_OFFSET;
            case 0x09: return LCBS_SPAN_POS_OFFSET_OUT_TOLERANCE_POS;
            case 0x0A: return LCBS_SPAN_POS_OFFSET_OUT_TOLERANCE_NEG;
            case 0x0B: return LCBS_BAD_OR_NO_ADC_CHIP;
            default: throw new IndexOutOfBoundsException("Invalid value: " + value);
        }
    }
}
