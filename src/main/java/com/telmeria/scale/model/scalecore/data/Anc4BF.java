/*
 * Wraps one immutable status byte and decodes seven of its bits. Bits 7 to 4 (0x80 to 0x10) give
 * the voltage, temperature and hires flags, and bits 2 to 0 give the SP2, SP1 and SP0 trips. Bit 3
 * (0x08) has no accessor here, but it stays in value, getValue and equals.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

public final class Anc4BF {

    private final int value;

    public Anc4BF() {
        this.value = 0x00;
    }

    public Anc4BF(int i) {
        // A range check against 0x00..0xFF runs before the byte is stored.
        ArgsValidation.checkforRange(i, 0x00, 0xFF);
        this.value = i;
    }

    public int getValue() {
        return value;
    }

    public boolean isUnderVoltage() {
        return ((value & 0x80) >> 7) == 0x01;
    }

    public boolean isOverTemperature() {
        return ((value & 0x40) >> 6) == 0x01;
    }

    public boolean isUnderTemperature() {
        return ((value & 0x20) >> 5) == 0x01;
    }

    public boolean isHiresMode() {
        return ((value & 0x10) >> 4) == 0x01;
    }

    public boolean isSP2Trip() {
        // Set-point trips sit on the three lowest bits, so 0x05 means SP2 and SP0 tripped while
        // SP1 did not.
        return ((value & 0x04) >> 2) == 0x01;
    }

    public boolean isSP1Trip() {
        return ((value & 0x02) >> 1) == 0x01;
    }

    public boolean isSP0Trip() {
        return (value & 0x01) == 0x01;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final Anc4BF bf = (Anc4BF) o;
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
