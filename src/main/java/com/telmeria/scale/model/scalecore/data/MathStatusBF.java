/*
 * Holds an immutable math status byte in which each bit is an independent flag, from wrong
 * expression at bit 7 down to underload at bit 0. It is built from a raw byte or from eight
 * booleans, and each is accessor reads back one bit, so the boolean form round-trips. Equality and
 * hashing depend only on the byte.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

/**
 * Math Status Byte.
 * <pre>
 * Bit 7: Wrong Expression
 * Bit 6: Value is in Calibration
 * Bit 5: Uncalibrated
 * Bit 4: Value is Disabled
 * Bit 3: Value is in Overrange
 * Bit 2: Value is in Underrange
 * Bit 1: Value is in Overload
 * Bit 0: Value is in Underload
 * </pre>
 * 
 */
public final class MathStatusBF {

    private final int value;

    public MathStatusBF() {
        this.value = 0x00;
    }

    public MathStatusBF(int value) {
        super();
        // The range 0x00 to 0xFF is checked by ArgsValidation before the value is stored.
        ArgsValidation.checkforRange(value, 0x00, 0xFF);
        this.value = value;
    }

    /**
     * Arguments follow the bits from bit 7 down to bit 0; with only over and ol true, the value is
     * 0x08 | 0x02 = 0x0A.
     */
    public MathStatusBF(boolean wrongExpression, boolean inCalibration, boolean unCal, boolean disabled, boolean over, boolean under, boolean ol, boolean ul) {
        int newValue = 0x00;

        if (wrongExpression) newValue |= 0x80;
        if (inCalibration) newValue |= 0x40;
        if (unCal) newValue |= 0x20;
        if (disabled) newValue |= 0x10;
        if (over) newValue |= 0x08;
        if (under) newValue |= 0x04;
        if (ol) newValue |= 0x02;
        if (ul) newValue |= 0x01;

        this.value = newValue;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isWrongExpression() {
        // Masking a single bit and shifting it to position 0 leaves 0 or 1; for 0x0A, isOverrange
        // sees (0x0A & 0x08) >> 3 = 1 and isWrongExpression sees 0.
        return ((this.value & 0x80) >> 7) == 1;
    }

    public boolean isInCal() {
        return ((this.value & 0x40) >> 6) == 1;
    }

    public boolean isUnCal() {
        return ((this.value & 0x20) >> 5) == 1;
    }

    public boolean isDisabled() {
        return ((this.value & 0x10) >> 4) == 1;
    }

    public boolean isOverrange() {
        return ((this.value & 0x08) >> 3) == 1;
    }

    public boolean isUnderrange() {
        return ((this.value & 0x04) >> 2) == 1;
    }

    public boolean isOverload() {
        return ((this.value & 0x02) >> 1) == 1;
    }

    public boolean isUnderload() {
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
        final MathStatusBF other = (MathStatusBF) obj;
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
