/*
 * Immutable bit field of weighing-standard settings. Bit 7 is motion detect, bit 6 AZM and bit 5
 * zero at power-up. Bits 1–0 hold a standard-mode code that getStdMode and convert translate to
 * and from StdMode. Equality and hashing use the packed byte.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

public final class StandardModeBF {

    public StandardModeBF() {
        this.value = 0;
    }

    public StandardModeBF(boolean motionDetect, boolean azm, boolean zeroPwrUp, int standardMode) {

        int val = 0;

        if (motionDetect) {
            val |= 0x80;
        }

        if (azm) {
            val |= 0x40;
        }

        if (zeroPwrUp) {
            val |= 0x20;
        }

        // Mode codes 0–3 go straight into the low two bits; others throw.
        switch (standardMode) {

            case 0:
                break; //Nothing, all bits are zero.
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
                        "Invalid Standard Mode: " + standardMode);
        }

        this.value = val;
    }

    public StandardModeBF(int value) {
        // The byte is range-checked against 0–255 before storing, and unused bits 2–4 are kept as
        // given.
        ArgsValidation.checkforRange(value, 0, 255);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isMotionDetectEnabled() {
        return ((value & 0x80) >> 7) == 1;
    }

    public boolean isAZMEnabled() {
        return ((value & 0x40) >> 6) == 1;
    }

    public boolean isZeroPwrUpEnabled() {
        return ((value & 0x20) >> 5) == 1;
    }

    public int getStandardMode() {
        return (value & 0x03);
    }

    public StdMode getStdMode() {
        // Codes map as 1 NTEP, 2 OIML and 3 ONEUNIT, and 0 falls to INDUSTRY. These codes differ
        // from the StdMode ordinals (OIML is ordinal 1, NTEP is 2), so ordinal() must not be
        // stored as a mode code.
        switch (getStandardMode()) {
            case 1:
                return StdMode.NTEP;
            case 2:
                return StdMode.OIML;
            case 3:
                return StdMode.ONEUNIT;
            default:
                return StdMode.INDUSTRY;
        }
    }

    public static int convert(StdMode stdMode) {
        // This is the inverse of getStdMode, e.g. NTEP gives 1. A null stdMode throws
        // NullPointerException when the switch runs.
        switch (stdMode) {
            case ONEUNIT:
                return 3;
            case OIML:
                return 2;
            case NTEP:
                return 1;
            case INDUSTRY:
            default:
                return 0;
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
        final StandardModeBF other = (StandardModeBF) obj;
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

    public enum StdMode {

        INDUSTRY,
        OIML,
        NTEP,
        ONEUNIT;
    }
    private final int value;
}
