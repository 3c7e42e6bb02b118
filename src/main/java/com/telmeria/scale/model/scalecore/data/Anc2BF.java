/*
 * Decodes one immutable status byte into eight boolean flags, from isGotValidWgt on bit 7 (0x80)
 * down to isUnderload on bit 0 (0x01). Equality and hash follow the raw byte.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

public final class Anc2BF {

    private final int value;

    /**
     * In the default instance every flag reads false.
     */
    public Anc2BF() {
        this.value = 0x00;
    }

    public Anc2BF(int i) {
        // The range check on 0x00..0xFF before storing keeps value within the single byte that the
        // bit masks below cover.
        ArgsValidation.checkforRange(i, 0x00, 0xFF);
        this.value = i;
    }

    public int getValue() {
        return value;
    }

    public boolean isGotValidWgt() {
        return ((value & 0x80) >> 7) == 0x01;
    }

    public boolean isGotCalWgt() {
        return ((value & 0x40) >> 6) == 0x01;
    }

    public boolean isMotion() {
        return ((value & 0x20) >> 5) == 0x01;
    }

    public boolean isCOZ() {
        return ((value & 0x10) >> 4) == 0x01;
    }

    public boolean isOK2Total() {
        return ((value & 0x08) >> 3) == 0x01;
    }

    public boolean isNewTotal() {
        return ((value & 0x04) >> 2) == 0x01;
    }

    public boolean isOverload() {
        // Each flag reads its own bit independently, so 0x03 makes both isOverload and isUnderload
        // true at once.
        return ((value & 0x02) >> 1) == 0x01;
    }

    public boolean isUnderload() {
        return (value & 0x01) == 0x01;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final Anc2BF bf = (Anc2BF) o;
        if (this.value != bf.value)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 19 * hash + this.value;
        return hash;
    }
}
