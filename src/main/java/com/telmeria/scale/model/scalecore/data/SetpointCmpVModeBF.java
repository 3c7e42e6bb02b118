/*
 * Immutable bit field for one setpoint. Bit 7 is enabled, bits 5–4 hold the comparison logic
 * (SPLogicEnum codes) and bits 1–0 the value mode (SPValModeEnum codes). The enum getters turn the
 * raw fields back into constants, and equality and hashing use the packed value.
 */
package com.telmeria.scale.model.scalecore.data;

public final class SetpointCmpVModeBF {

    public SetpointCmpVModeBF() {
        // 0x11 decodes as disabled, comparison code 1 (GREATER_THEN) and value mode 1 (GROSS).
        this.value = 0x11;
    }

    public SetpointCmpVModeBF(boolean enabled,
            SPLogicEnum cmpLogic, SPValModeEnum valMode) {
        // Enum values are passed through as codes. A null enum throws NullPointerException.
        this(enabled, cmpLogic.getValue(), valMode.getValue());
    }

    public SetpointCmpVModeBF(boolean enabled,
            int cmpLogic, int valMode) {

        int val = 0;

        if (enabled) {
            val |= 0x80;
        }

        // Code 0 is accepted and leaves bits 5–4 clear, although no SPLogicEnum constant has value
        // 0.
        switch (cmpLogic) {

            case 0:
                break;
            case 1:
                val |= 0x10;
                break;
            case 2:
                val |= 0x20;
                break;
            default:
                throw new IllegalArgumentException(
                        "Invalid cmpLogic: " + cmpLogic);
        }

        switch (valMode) {

            case 0:
                break;
            case 1:
                val |= 0x01;
                break;
            case 2:
                val |= 0x02;
                break;
            case 3:
                val |= 0x03;
                break;
            default:
                throw new IllegalArgumentException(
                        "Invalid valMode: " + valMode);
        }

        this.value = val;
    }

    /**
     * No range check is made here, so any int, including higher bits, is stored as given.
     */
    public SetpointCmpVModeBF(int value) {
        this.value = value;
    }

    public SetpointCmpVModeBF(SetpointCmpVModeBF spCmpVModeBF) {
        this.value = spCmpVModeBF.value;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return ((value & 0x80) >> 7) == 1;
    }

    public int getCmpLogic() {
        // The 0x70 mask reads three bits, so bit 6 from a raw value shows up here. For example,
        // 0x40 gives 4.
        return ((value & 0x70) >> 4);
    }

    public SPLogicEnum getSPLogicEnum() {
        // Only code 2 maps to LESS_THEN. Codes 0, 1 and any other result map to GREATER_THEN.
        if ((getCmpLogic()) == SPLogicEnum.LESS_THEN.getValue()) {
            return SPLogicEnum.LESS_THEN;
        } else {
            return SPLogicEnum.GREATER_THEN;
        }
    }

    public int getValMode() {
        // The 0x0F mask reads four bits, so bits 2–3 from a raw value can push the result above 3.
        return (value & 0x0F);
    }

    public SPValModeEnum getSPValModeEnum() {
        // Codes 1 to 3 map to their constants. Anything else, 0 included, maps to CURRENT.
        if ((getValMode()) == SPValModeEnum.TOTAL_CNT.getValue()) {
            return SPValModeEnum.TOTAL_CNT;
        } else if ((getValMode()) == SPValModeEnum.TOTAL.getValue()) {
            return SPValModeEnum.TOTAL;
        } else if ((getValMode()) == SPValModeEnum.GROSS.getValue()) {
            return SPValModeEnum.GROSS;
        } else {
            return SPValModeEnum.CURRENT;
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final SetpointCmpVModeBF other = (SetpointCmpVModeBF) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 67 * hash + this.value;
        return hash;
    }

    @Override
    public String toString() {
        // Example: the default 0x11 prints "SP:false,1,1".
        return "SP:"+isEnabled()+","+getCmpLogic()+","+getValMode();
    }
    private final int value;
}
