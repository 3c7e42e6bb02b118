package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

/**
 * LC Service Status Bit Field.
 * <pre>
 * Bit 0: logic1 = lift count ok, logic0 = lift count needs attention
 * Bit 1: logic1 = user has acknowledged not ok (ignores bit 0)
 * Bit 2: logic1 = if ok
 * Bit 3:logic1 = user has acknowledeg (ignore bit 2)
 *
 * Bit 4-7: NULL
 * </pre>
 * 
 */
public final class LCServiceStatusBF {

    private final int value;

    public LCServiceStatusBF() {
        this.value = 0x00;
    }
    
    /**
     * Only the byte range is checked. Bits 7 to 4 are kept as given and do take part in equals.
     */
    public LCServiceStatusBF(int value) {
        super();
        ArgsValidation.checkforRange(value, 0x00, 0xFF);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reads bit 3, the acknowledge flag that goes with the overload-count bit 2.
     */
    public boolean isOverloadCntUserAck() {
        return ((this.value & 0x08) >> 3) == 1;
    }

    /**
     * Reads bit 2.
     */
    public boolean isOverloadCntOK() {
        return ((this.value & 0x04) >> 2) == 1;
    }

    public boolean isLiftCountUserAck() {
        return ((this.value & 0x02) >> 1) == 1;
    }

    /**
     * No shift is needed for bit 0; the mask alone yields 0 or 1.
     */
    public boolean isLiftCountOK() {
        return ((this.value & 0x01) ) == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final LCServiceStatusBF other = (LCServiceStatusBF) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 19 * hash + this.value;
        return hash;
    }

}
