/*
 * Wraps one immutable status byte and exposes each of its eight bits as a named boolean, from bit
 * 7 (0x80) for isEnabled down to bit 0 (0x01) for isZeroPwrUp. equals and hashCode use the raw
 * byte.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

public final class Anc1BF {

    private final int value;

    public Anc1BF() {
        this.value = 0x00;
    }

    public Anc1BF(int i) {
        // The argument passes a range check against 0x00..0xFF before it is stored, so value fits
        // in one byte.
        ArgsValidation.checkforRange(i, 0x00, 0xFF);
        this.value = i;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        // Masks the bit and shifts it down to position 0; for example, 0xA0 gives true here and in
        // isNormalActive (0x20) but false in isInCal (0x40).
        return ((value & 0x80) >> 7) == 0x01;
    }

    public boolean isInCal() {
        return ((value & 0x40) >> 6) == 0x01;
    }

    public boolean isNormalActive() {
        return ((value & 0x20) >> 5) == 0x01;
    }

    public boolean isPeakHoldEnabled() {
        return ((value & 0x10) >> 4) == 0x01;
    }

    public boolean isPendingZero() {
        return ((value & 0x08) >> 3) == 0x01;
    }

    public boolean isPendingTare() {
        return ((value & 0x04) >> 2) == 0x01;
    }

    public boolean isPendingTotal() {
        return ((value & 0x02) >> 1) == 0x01;
    }

    public boolean isZeroPwrUp() {
        return (value & 0x01) == 0x01;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final Anc1BF bf = (Anc1BF) o;
        if (this.value != bf.value)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Gives 7 * 19 + value, so 0x80 hashes to 261 and each byte value gets its own hash.
        hash = 19 * hash + this.value;
        return hash;
    }
}
