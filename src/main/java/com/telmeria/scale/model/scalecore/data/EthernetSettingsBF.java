/*
 * Wraps one settings byte and reads two flags from it: bit 7 through isEnabled and bit 6 through
 * isInstalled. The other bits are kept in the value but have no accessor. Equality and hashing
 * depend on the raw byte alone.
 */
package com.telmeria.scale.model.scalecore.data;

import com.telmeria.util.ArgsValidation;

/**
 * Ethernet Settings Bit Field.
 * <pre>
 * [b7]: Ethernet is enabled.
 * [b6]: Ethernet is currently installed.
 * </pre>
 * 
 */
public final class EthernetSettingsBF {

    private final int value;

    public EthernetSettingsBF() {
        this.value = 0x00;
    }

    public EthernetSettingsBF(int value) {
        super();
        // The value is passed with bounds 0x00 and 0xFF to ArgsValidation before it is stored.
        ArgsValidation.checkforRange(value, 0x00, 0xFF);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        // Masking one bit and shifting it down leaves 0 or 1, so the comparison is exact; for
        // 0xC0, (0xC0 & 0x80) >> 7 = 1.
        return ((this.value & 0x80) >> 7) == 1;
    }

    public boolean isInstalled() {
        return ((this.value & 0x40) >> 6) == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EthernetSettingsBF other = (EthernetSettingsBF) obj;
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
