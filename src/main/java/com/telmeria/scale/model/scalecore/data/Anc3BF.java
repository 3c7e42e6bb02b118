/*
 * Wraps one immutable status byte and reports each of its eight bits as a flag, from
 * isUncalibrated on bit 7 (0x80) down to isGotNewPeakValue on bit 0 (0x01). Two instances are
 * equal exactly when their bytes match.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

public final class Anc3BF {

    private final int value;

    public Anc3BF() {
        this.value = 0x00;
    }

    public Anc3BF(int i) {
        // Stores the byte only after a range check against 0x00..0xFF.
        ArgsValidation.checkforRange(i, 0x00, 0xFF);
        this.value = i;
    }

    public int getValue() {
        return value;
    }

    public boolean isUncalibrated() {
        // Example: value 0x88 makes this method and isNetMode (0x08) return true, and every other
        // flag false.
        return ((value & 0x80) >> 7) == 0x01;
    }

    public boolean isInputsDisabled() {
        return ((value & 0x40) >> 6) == 0x01;
    }

    public boolean isOverRange() {
        return ((value & 0x20) >> 5) == 0x01;
    }

    public boolean isUnderRange() {
        return ((value & 0x10) >> 4) == 0x01;
    }

    public boolean isNetMode() {
        return ((value & 0x08) >> 3) == 0x01;
    }

    public boolean isWrongMathExpression() {
        return ((value & 0x04) >> 2) == 0x01;
    }

    public boolean isADCBusy() {
        return ((value & 0x02) >> 1) == 0x01;
    }

    public boolean isGotNewPeakValue() {
        return (value & 0x01) == 0x01;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final Anc3BF bf = (Anc3BF) o;
        if (this.value != bf.value)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The hash is 133 + value, so 0x00 gives 133 and 0xFF gives 388, with no two bytes
        // colliding.
        hash = 19 * hash + this.value;
        return hash;
    }
}
